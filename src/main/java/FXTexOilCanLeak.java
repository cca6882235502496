/**
 * Texture FXTexOilCanLeak from OilCanLeak.png, rectangle 0,0 to 128,128.
 */
public class FXTexOilCanLeak extends FXTexture
{
	FXTexOilCanLeak()
	{
		Texture("FXTexOilCanLeak");
		File("Data\\FX\\OilCanLeak.png");
		Rect(0, 0, 128, 128);
	}
}
