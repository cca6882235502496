/**
 * Texture FXTexCoconut from the shared SI_plomienie_PS.png, rectangle 0,0 to 128,128.
 */
public class FXTexCoconut extends FXTexture
{
	FXTexCoconut()
	{
		Texture("FXTexCoconut");
		File("Data\\FX\\SI_plomienie_PS.png");
		Rect(0, 0, 128, 128);
	}
}
