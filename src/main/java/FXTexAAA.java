/**
 * Texture FXTexAAA from AAA.png, rectangle 0,0 to 256,256.
 */
public class FXTexAAA extends FXTexture
{
	FXTexAAA()
	{
		Texture("FXTexAAA");
		File("Data\\FX\\AAA.png");
		Rect(0, 0, 256, 256);
	}
}
