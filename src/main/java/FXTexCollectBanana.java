/**
 * Texture FXTexCollectBanana from CollectBanana.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectBanana extends FXTexture
{
	FXTexCollectBanana()
	{
		Texture("FXTexCollectBanana");
		File("Data\\FX\\CollectBanana.png");
		Rect(0, 0, 256, 128);
	}
}
