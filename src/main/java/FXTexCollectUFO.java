/**
 * Texture FXTexCollectUFO from CollectUFO.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectUFO extends FXTexture
{
	FXTexCollectUFO()
	{
		Texture("FXTexCollectUFO");
		File("Data\\FX\\CollectUFO.png");
		Rect(0, 0, 256, 128);
	}
}
