/**
 * Texture FXTexSplashSoft from SplashSoft.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplashSoft extends FXTexture
{
	FXTexSplashSoft()
	{
		Texture("FXTexSplashSoft");
		File("Data\\FX\\SplashSoft.png");
		Rect(0, 0, 256, 256);
	}
}
