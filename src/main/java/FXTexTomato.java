/**
 * Texture FXTexTomato from TomatoPieces.png, rectangle 0,0 to 64,64.
 */
public class FXTexTomato extends FXTexture
{
	FXTexTomato()
	{
		Texture("FXTexTomato");
		File("Data\\FX\\TomatoPieces.png");
		Rect(0, 0, 64, 64);
	}
}
