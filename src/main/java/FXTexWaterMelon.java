/**
 * Texture FXTexWaterMelon from WaterMelonPieces.png, rectangle 0,0 to 64,64.
 */
public class FXTexWaterMelon extends FXTexture
{
	FXTexWaterMelon()
	{
		Texture("FXTexWaterMelon");
		File("Data\\FX\\WaterMelonPieces.png");
		Rect(0, 0, 64, 64);
	}
}
