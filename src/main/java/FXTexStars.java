/**
 * Texture FXTexStars from Star.png, 32 by 32; every FXStars block names it.
 */
public class FXTexStars extends FXTexture
{
	FXTexStars()
	{
		Texture("FXTexStars");
		File("Data\\FX\\Star.png");
		Rect(0, 0, 32, 32);
	}
}
