/**
 * Texture FXTexSnowBall from SnowballPieces.png, rectangle 0,0 to 64,64.
 */
public class FXTexSnowBall extends FXTexture
{
	FXTexSnowBall()
	{
		Texture("FXTexSnowBall");
		File("Data\\FX\\SnowballPieces.png");
		Rect(0, 0, 64, 64);
	}
}
