/**
 * Texture FXTexCollectFallingRock from CollectRock.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectFallingRock extends FXTexture
{
	FXTexCollectFallingRock()
	{
		Texture("FXTexCollectFallingRock");
		File("Data\\FX\\CollectRock.png");
		Rect(0, 0, 256, 128);
	}
}
