/**
 * Texture FXTexSpray from FunnyGas.png, same file and rectangle as FXTexFunnyGas.
 */
public class FXTexSpray extends FXTexture
{
	FXTexSpray()
	{
		Texture("FXTexSpray");
		File("Data\\FX\\FunnyGas.png");
		Rect(0, 0, 256, 128);
	}
}
