/**
 * Pairs a FXTexSplashSoft sprite, 800 long in a 1000 sequence, with a BananaExplosion particle
 * system of 12 particles under _GRAVITY.
 */
public class FXBanana extends FX 
{	
	FXBanana()
	{
		int iSize = 200;
		int iPositionY = 150;
		
		Sequence("FXBanana");
		SeqDuration(1000.0);
		Expl();
		Texture("FXTexSplashSoft");
		Duration(800.0);
		Size();
		v(0.0, 0.0);
		v(iSize, iSize);
		v(iSize, iSize);
		v(iSize, iSize);
		Position();
		v(0.0, 0.0, 0.0);
		v(0.0, iPositionY, 0.0);
		v(0.0, iPositionY, 0.0);
		v(0.0, iPositionY, 0.0);
		Alpha();
		v(1.0);
		v(1.0);
		v(0.0);
		ParticleSystem("BananaExplosion");
		EmiterSize(50.0, 50.0);
		EmiterLifeTime(2000.0);
		ParticleLifeTime(2000.0);
		EmiterParticleCount(12);
		EmiterContinuous(0);
		ParticleMass(1.0);
		ParticleVelocity(900.0);
		ParticleForce(_GRAVITY);
		ParticleDirVariation(90.0, 90.0);
		Particle(FX._PARTICLE_QUAD);
		// This Texture and the Alpha below come after ParticleSystem, so by call order they belong
		// to the particle part, not to the sprite.
		Texture("FXTexBanana");
		TextureRepeat(1.0);
		Alpha();
		v(1.0);
		// 0.7f is a float widened to double, giving 0.699999988..., not exactly 0.7.
		v(0.7f);
		v(0.0);
		RandomSize();
		v(40.0, 40.0); 
		v(70.0, 70.0); 
		RandomRotation();
		v(0.0, 0.0, 0.0); 
		v(0.0, 0.0, 360.0); 
	}   
}
