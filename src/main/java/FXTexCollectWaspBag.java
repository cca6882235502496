/**
 * Texture FXTexCollectWaspBag from CollectWaspBag.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectWaspBag extends FXTexture
{
	FXTexCollectWaspBag()
	{
		Texture("FXTexCollectWaspBag");
		File("Data\\FX\\CollectWaspBag.png");
		Rect(0, 0, 256, 128);
	}
}
