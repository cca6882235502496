/**
 * Texture FXTexCollectWaterPistol from CollectWaterPistol.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectWaterPistol extends FXTexture
{
	FXTexCollectWaterPistol()
	{
		Texture("FXTexCollectWaterPistol");
		File("Data\\FX\\CollectWaterPistol.png");
		Rect(0, 0, 256, 128);
	}
}
