/**
 * Texture FXTexRocketExplosion from BombExplosion.png, same as FXTexBombExplosion, 256 square.
 */
public class FXTexRocketExplosion extends FXTexture
{
	FXTexRocketExplosion()
	{
		Texture("FXTexRocketExplosion");
		File("Data\\FX\\BombExplosion.png");
		Rect(0, 0, 256, 256);
	}
}
