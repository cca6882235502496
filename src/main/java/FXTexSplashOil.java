/**
 * Texture FXTexSplashOil from SplashOil.png, rectangle 0,0 to 256,256.
 */
public class FXTexSplashOil extends FXTexture
{
	FXTexSplashOil()
	{
		Texture("FXTexSplashOil");
		File("Data\\FX\\SplashOil.png");
		Rect(0, 0, 256, 256);
	}
}
