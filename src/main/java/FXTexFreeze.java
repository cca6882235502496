/**
 * Texture FXTexFreeze from Freeze.png, rectangle 0,0 to 256,256.
 */
public class FXTexFreeze extends FXTexture
{
	FXTexFreeze()
	{
		Texture("FXTexFreeze");
		File("Data\\FX\\Freeze.png");
		Rect(0, 0, 256, 256);
	}
}
