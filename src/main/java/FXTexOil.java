/**
 * Texture FXTexOil from Oil.png, rectangle 0,0 to 64,64.
 */
public class FXTexOil extends FXTexture
{
	FXTexOil()
	{
		Texture("FXTexOil");
		File("Data\\FX\\Oil.png");
		Rect(0, 0, 64, 64);
	}
}
