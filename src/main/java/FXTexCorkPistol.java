/**
 * Texture FXTexCorkPistol from Smoke2.png, 256 by 128, as FXTexRocketSmoke.
 */
public class FXTexCorkPistol extends FXTexture
{
	FXTexCorkPistol()
	{
		Texture("FXTexCorkPistol");
		File("Data\\FX\\Smoke2.png");
		Rect(0, 0, 256, 128);
	}
}
