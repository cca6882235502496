/**
 * Texture FXTexBanana from BananaPieces.png, rectangle 0,0 to 64,64.
 */
public class FXTexBanana extends FXTexture
{
	FXTexBanana()
	{
		Texture("FXTexBanana");
		File("Data\\FX\\BananaPieces.png");
		Rect(0, 0, 64, 64);
	}
}
