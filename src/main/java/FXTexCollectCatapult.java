/**
 * Texture FXTexCollectCatapult from CollectCatapult.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectCatapult extends FXTexture
{
	FXTexCollectCatapult()
	{
		Texture("FXTexCollectCatapult");
		File("Data\\FX\\CollectCatapult.png");
		Rect(0, 0, 256, 128);
	}
}
