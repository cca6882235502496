/**
 * Texture FXTexBombExplosion from BombExplosion.png, shared with FXTexRocketExplosion, 256 square.
 */
public class FXTexBombExplosion extends FXTexture
{
	FXTexBombExplosion()
	{
		Texture("FXTexBombExplosion");
		File("Data\\FX\\BombExplosion.png");
		Rect(0, 0, 256, 256);
	}
}
