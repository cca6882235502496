/**
 * Texture FXTexCollectTomatoLauncher from CollectTomatoLauncher.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectTomatoLauncher extends FXTexture
{
	FXTexCollectTomatoLauncher()
	{
		Texture("FXTexCollectTomatoLauncher");
		File("Data\\FX\\CollectTomatoLauncher.png");
		Rect(0, 0, 256, 128);
	}
}
