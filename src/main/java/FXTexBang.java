/**
 * Texture FXTexBang from Bang.png, rectangle 0,0 to 256,256.
 */
public class FXTexBang extends FXTexture
{
	FXTexBang()
	{
		Texture("FXTexBang");
		File("Data\\FX\\Bang.png");
		Rect(0, 0, 256, 256);
	}
}
