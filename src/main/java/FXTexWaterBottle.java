/**
 * Texture FXTexWaterBottle from WaterBottle.png, rectangle 0,0 to 128,128.
 */
public class FXTexWaterBottle extends FXTexture
{
	FXTexWaterBottle()
	{
		Texture("FXTexWaterBottle");
		File("Data\\FX\\WaterBottle.png");
		Rect(0, 0, 128, 128);
	}
}
