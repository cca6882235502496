/**
 * An Explosion sequence of three Expl parts within 3000: a FXTexBoom sprite, a FXTexBombExplosion
 * part, then FXTexSmoke lasting 2500.
 */
public class FXBombExplosion extends FX 
{	
	FXBombExplosion()
	{
		Sequence("Explosion");
		SeqDuration(3000.0);
		Expl();
		Texture("FXTexBoom");
		Duration(400.0);
		TowardsToCamera(1);
		Position();
		v(0.0, 100.0, 0.0);
		v(0.0, 300.0, 0.0);
		v(0.0, 100.0, 0.0);
		Size();
		v(0.0, 0.0);
		v(1500.0, 1500.0);
		v(0.0, 0.0);
		Alpha();
		v(1.0);
		Rotation();
		v(0.0, 0.0, 0.0);
		Delay(100.0);
		Expl();
		Texture("FXTexBombExplosion");
		Duration(350.0);
		// _BLEND_ADD is 1, and only this middle part sets a blend mode.
		BlendMode(FX._BLEND_ADD);
		Position();
		v(0.0, 50.0, 0.0);
		Size();
		v(0.0, 0.0);
		v(1500.0, 1500.0);
		Alpha();
		v(1.0);
		v(0.0);
		Expl();
		Texture("FXTexSmoke");
		// TowardsToCamera is set for each part separately; the middle part never sets it.
		TowardsToCamera(1);
		Duration(2500.0);
		Position();
		v(0.0, 0.0, 0.0);
		v(0.0, 500.0, 0.0);
		Size();
		v(50.0, 50.0);
		v(445.0, 445.0);
		v(755.0, 660.0);
		v(1300.0, 700.0);
		Alpha();
		v(0.5);
		v(1.0);
		v(0.0);
	}
}
