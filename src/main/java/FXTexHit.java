/**
 * Texture FXTexHit from Catapult.png, same file and rectangle as FXTexCatapult.
 */
public class FXTexHit extends FXTexture
{
	FXTexHit()
	{
		Texture("FXTexHit");
		File("Data\\FX\\Catapult.png");
		Rect(0, 0, 256, 256);
	}
}
