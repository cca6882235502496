/**
 * Texture FXTexUFO from UFO2.png, rectangle 0,0 to 64,64.
 */
public class FXTexUFO extends FXTexture
{
	FXTexUFO()
	{
		Texture("FXTexUFO");
		File("Data\\FX\\UFO2.png");
		Rect(0, 0, 64, 64);
	}
}
