/**
 * Texture FXTexCatapult from Catapult.png, 0,0 to 256,256, as FXTexHit.
 */
public class FXTexCatapult extends FXTexture
{
	FXTexCatapult()
	{
		Texture("FXTexCatapult");
		File("Data\\FX\\Catapult.png");
		Rect(0, 0, 256, 256);
	}
}
