/**
 * Texture FXTexCollectCookie from CollectCookie.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectCookie extends FXTexture
{
	FXTexCollectCookie()
	{
		Texture("FXTexCollectCookie");
		File("Data\\FX\\CollectCookie.png");
		Rect(0, 0, 256, 128);
	}
}
