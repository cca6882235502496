/**
 * Texture FXTexCollectRocket from CollectMissile.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectRocket extends FXTexture
{
	FXTexCollectRocket()
	{
		Texture("FXTexCollectRocket");
		File("Data\\FX\\CollectMissile.png");
		Rect(0, 0, 256, 128);
	}
}
