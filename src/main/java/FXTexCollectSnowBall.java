/**
 * Texture FXTexCollectSnowBall from CollectSnowBall.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectSnowBall extends FXTexture
{
	FXTexCollectSnowBall()
	{
		Texture("FXTexCollectSnowBall");
		File("Data\\FX\\CollectSnowBall.png");
		Rect(0, 0, 256, 128);
	}
}
