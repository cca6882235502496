/**
 * Texture FXTexTurbo from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexTurbo extends FXTexture
{
	FXTexTurbo()
	{
		Texture("FXTexTurbo");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
