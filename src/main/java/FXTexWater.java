/**
 * Texture FXTexWater from Water.png, rectangle 0,0 to 64,64.
 */
public class FXTexWater extends FXTexture
{
	FXTexWater()
	{
		Texture("FXTexWater");
		File("Data\\FX\\Water.png");
		Rect(0, 0, 64, 64);
	}
}
