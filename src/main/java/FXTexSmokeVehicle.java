/**
 * Texture FXTexSmokeVehicle from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexSmokeVehicle extends FXTexture
{
	FXTexSmokeVehicle()
	{
		Texture("FXTexSmokeVehicle");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
