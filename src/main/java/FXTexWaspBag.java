/**
 * Texture FXTexWaspBag from WaspBack.png, rectangle 0,0 to 64,64.
 */
public class FXTexWaspBag extends FXTexture
{
	FXTexWaspBag()
	{
		Texture("FXTexWaspBag");
		File("Data\\FX\\WaspBack.png");
		Rect(0, 0, 64, 64);
	}
}
