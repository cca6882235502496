/**
 * Texture FXTexWaterMelonExplosion from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexWaterMelonExplosion extends FXTexture
{
	FXTexWaterMelonExplosion()
	{
		Texture("FXTexWaterMelonExplosion");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
