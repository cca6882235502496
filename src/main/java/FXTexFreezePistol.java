/**
 * Texture FXTexFreezePistol from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexFreezePistol extends FXTexture
{
	FXTexFreezePistol()
	{
		Texture("FXTexFreezePistol");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
