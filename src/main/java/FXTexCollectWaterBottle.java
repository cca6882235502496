/**
 * Texture FXTexCollectWaterBottle from CollectWaterBottle.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectWaterBottle extends FXTexture
{
	FXTexCollectWaterBottle()
	{
		Texture("FXTexCollectWaterBottle");
		File("Data\\FX\\CollectWaterBottle.png");
		Rect(0, 0, 256, 128);
	}
}
