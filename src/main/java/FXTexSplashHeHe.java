/**
 * Texture FXTexSplashHeHe from SplashHeHe.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplashHeHe extends FXTexture
{
	FXTexSplashHeHe()
	{
		Texture("FXTexSplashHeHe");
		File("Data\\FX\\SplashHeHe.png");
		Rect(0, 0, 256, 256);
	}
}
