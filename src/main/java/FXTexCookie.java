/**
 * Texture FXTexCookie from CookiePieces.png, rectangle 0,0 to 64,64.
 */
public class FXTexCookie extends FXTexture
{
	FXTexCookie()
	{
		Texture("FXTexCookie");
		File("Data\\FX\\CookiePieces.png");
		Rect(0, 0, 64, 64);
	}
}
