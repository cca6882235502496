/**
 * Texture FXTexCollectTireSpikes from CollectTireSpikes.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectTireSpikes extends FXTexture
{
	FXTexCollectTireSpikes()
	{
		Texture("FXTexCollectTireSpikes");
		File("Data\\FX\\CollectTireSpikes.png");
		Rect(0, 0, 256, 128);
	}
}
