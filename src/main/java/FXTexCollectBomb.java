/**
 * Texture FXTexCollectBomb from CollectBomb.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectBomb extends FXTexture
{
	FXTexCollectBomb()
	{
		Texture("FXTexCollectBomb");
		File("Data\\FX\\CollectBomb.png");
		Rect(0, 0, 256, 128);
	}
}
