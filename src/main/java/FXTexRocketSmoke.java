/**
 * Texture FXTexRocketSmoke from Smoke2.png, 256 by 128, as FXTexCorkPistol.
 */
public class FXTexRocketSmoke extends FXTexture
{
	FXTexRocketSmoke()
	{
		Texture("FXTexRocketSmoke");
		File("Data\\FX\\Smoke2.png");
		Rect(0, 0, 256, 128);
	}
}
