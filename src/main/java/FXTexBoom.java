/**
 * Texture FXTexBoom from Boom.png, the largest rectangle here, 512,512.
 */
public class FXTexBoom extends FXTexture
{
	FXTexBoom()
	{
		Texture("FXTexBoom");
		File("Data\\FX\\Boom.png");
		Rect(0, 0, 512, 512);
	}
}
