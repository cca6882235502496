/**
 * Texture FXTexCollectCorkPistol from CollectCorkPistol.png, rectangle 0,0 to 256,128.
 */
public class FXTexCollectCorkPistol extends FXTexture
{
	FXTexCollectCorkPistol()
	{
		Texture("FXTexCollectCorkPistol");
		File("Data\\FX\\CollectCorkPistol.png");
		Rect(0, 0, 256, 128);
	}
}
