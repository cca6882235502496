/**
 * Texture FXTexCollectOilCan from CollectOilCan.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectOilCan extends FXTexture
{
	FXTexCollectOilCan()
	{
		Texture("FXTexCollectOilCan");
		File("Data\\FX\\CollectOilCan.png");
		Rect(0, 0, 256, 128);
	}
}
