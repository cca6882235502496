/**
 * Texture FXTexCollectTurbo from CollectTurbo.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectTurbo extends FXTexture
{
	FXTexCollectTurbo()
	{
		Texture("FXTexCollectTurbo");
		File("Data\\FX\\CollectTurbo.png");
		Rect(0, 0, 256, 128);
	}
}
