/**
 * Texture FXTexCollectWaterMelon from CollectWaterMelon.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectWaterMelon extends FXTexture
{
	FXTexCollectWaterMelon()
	{
		Texture("FXTexCollectWaterMelon");
		File("Data\\FX\\CollectWaterMelon.png");
		Rect(0, 0, 256, 128);
	}
}
