/**
 * Texture FXTexCollectCoconut from CollectCoconut.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectCoconut extends FXTexture
{
	FXTexCollectCoconut()
	{
		Texture("FXTexCollectCoconut");
		File("Data\\FX\\CollectCoconut.png");
		Rect(0, 0, 256, 128);
	}
}
