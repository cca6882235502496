/**
 * Texture FXTexProtection from Tarcza.png, rectangle 0,0 to 128,128.
 */
public class FXTexProtection extends FXTexture
{
	FXTexProtection()
	{
		Texture("FXTexProtection");
		File("Data\\FX\\Tarcza.png");
		Rect(0, 0, 128, 128);
	}
}
