/**
 * A rectangle given by its left, top, right and bottom edges (texture coordinates or pixels).
 */
public class Rect
{
	float fLeft;
	float fTop;
	float fRight;
	float fBottom;

	/**
	 * All four edges stay 0.
	 */
	public Rect()
	{
	}

	public Rect( float fLeft, float fTop, float fRight, float fBottom )
	{
		this.fLeft = fLeft;
		this.fTop = fTop;
		this.fRight = fRight;
		this.fBottom = fBottom;
	}
}
