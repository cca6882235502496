/**
 * Texture FXTexCollectAnvil from CollectAnvil.png, same file and rectangle as FXTexAnvil.
 */
public class FXTexCollectAnvil extends FXTexture
{
	FXTexCollectAnvil()
	{
		Texture("FXTexCollectAnvil");
		File("Data\\FX\\CollectAnvil.png");
		Rect(0, 0, 256, 128);
	}
}
