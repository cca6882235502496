/**
 * Texture FXTexCorkPistolBullet from the shared SI_plomienie_PS.png, 128 by 128.
 */
public class FXTexCorkPistolBullet extends FXTexture
{
	FXTexCorkPistolBullet()
	{
		Texture("FXTexCorkPistolBullet");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
