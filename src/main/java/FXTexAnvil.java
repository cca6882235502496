/**
 * Texture FXTexAnvil reads CollectAnvil.png, 0,0 to 256,128, like FXTexCollectAnvil.
 */
public class FXTexAnvil extends FXTexture
{
	FXTexAnvil()
	{
		Texture("FXTexAnvil");
		File("Data\\FX\\CollectAnvil.png");
		Rect(0, 0, 256, 128);
	}
}
