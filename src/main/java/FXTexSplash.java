/**
 * Texture FXTexSplash from Splash.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplash extends FXTexture
{
	FXTexSplash()
	{
		Texture("FXTexSplash");
		File("Data\\FX\\Splash.png");
		Rect(0, 0, 256, 256);
	}
}
