/**
 * Texture FXTexCollectFreezePistol from CollectFreezePistol.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectFreezePistol extends FXTexture
{
	FXTexCollectFreezePistol()
	{
		Texture("FXTexCollectFreezePistol");
		File("Data\\FX\\CollectFreezePistol.png");
		Rect(0, 0, 256, 128);
	}
}
