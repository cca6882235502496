/**
 * Texture FXTexSplashBlue from SplashBlue.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplashBlue extends FXTexture
{
	FXTexSplashBlue()
	{
		Texture("FXTexSplashBlue");
		File("Data\\FX\\SplashBlue.png");
		Rect(0, 0, 256, 256);
	}
}
