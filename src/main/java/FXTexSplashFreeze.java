/**
 * Texture FXTexSplashFreeze from SplashFreeze.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplashFreeze extends FXTexture
{
	FXTexSplashFreeze()
	{
		Texture("FXTexSplashFreeze");
		File("Data\\FX\\SplashFreeze.png");
		Rect(0, 0, 256, 256);
	}
}
