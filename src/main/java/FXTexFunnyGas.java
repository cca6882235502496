/**
 * Texture FXTexFunnyGas from FunnyGas.png, 256 by 128, as FXTexSpray.
 */
public class FXTexFunnyGas extends FXTexture
{
	FXTexFunnyGas()
	{
		Texture("FXTexFunnyGas");
		File("Data\\FX\\FunnyGas.png");
		Rect(0, 0, 256, 128);
	}
}
