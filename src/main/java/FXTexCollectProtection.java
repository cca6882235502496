/**
 * Texture FXTexCollectProtection from CollectProtection.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectProtection extends FXTexture
{
	FXTexCollectProtection()
	{
		Texture("FXTexCollectProtection");
		File("Data\\FX\\CollectProtection.png");
		Rect(0, 0, 256, 128);
	}
}
