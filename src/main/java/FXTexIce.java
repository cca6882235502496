/**
 * Texture FXTexIce from Ice.png, rectangle 0,0 to 64,64.
 */
public class FXTexIce extends FXTexture
{
	FXTexIce()
	{
		Texture("FXTexIce");
		File("Data\\FX\\Ice.png");
		Rect(0, 0, 64, 64);
	}
}
