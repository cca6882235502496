/**
 * Texture FXTexSmoke from Smoke.png, rectangle 0,0 to 256,256.
 */
public class FXTexSmoke extends FXTexture
{
	FXTexSmoke()
	{
		Texture("FXTexSmoke");
		File("Data\\FX\\Smoke.png");
		Rect(0, 0, 256, 256);
	}
}
