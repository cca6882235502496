/**
 * Texture FXTexWaterPistol from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexWaterPistol extends FXTexture
{
	FXTexWaterPistol()
	{
		Texture("FXTexWaterPistol");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
