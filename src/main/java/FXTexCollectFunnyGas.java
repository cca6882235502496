/**
 * Texture FXTexCollectFunnyGas from CollectFunnyGas.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectFunnyGas extends FXTexture
{
	FXTexCollectFunnyGas()
	{
		Texture("FXTexCollectFunnyGas");
		File("Data\\FX\\CollectFunnyGas.png");
		Rect(0, 0, 256, 128);
	}
}
