//==============================================
public class FXCookie extends FX
{
	//----------------------------------------------
	FXCookie()
	{
		//----------------------------------------------										

		Sequence("FXCookie");
		SeqDuration(1000);
		//--------------------------------------------------------------------
		Expl();
		// The splash grows from 0 to 200 while rising from the origin to 150, then holds size and
		// height for the last two entries as alpha drops from 1 to 0.
		int iSize=200;
		int iPositionY=150;
		Texture("FXTexSplashSoft"); Duration(800);
		Size(); v(0,0); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize);
		Position(); v(0,0,0); v(0,iPositionY,0); v(0,iPositionY,0);  v(0,iPositionY,0);
		Alpha(); v(1); v(1); 
		v(0);
		
		//--------------------------------------------------------------------
		ParticleSystem("CookieExplosion");
		EmiterSize(50,50);
		EmiterLifeTime(2000.0);		
		ParticleLifeTime(2000.0);
		// A single batch of 15 particles with EmiterContinuous at 0; particle lifetime equals the
		// emitter's 2000.
		EmiterParticleCount(15);
		EmiterContinuous(0);
		
		ParticleMass(1);
		ParticleVelocity(900);
		ParticleForce(_GRAVITY);		

		ParticleDirVariation(90,90);

		Particle(1);
			Texture("FXTexCookie");
			TextureRepeat(1);
			Alpha();
			v(1.0); v(0.7f); v(0.0);			
			RandomSize();
			// Size gets two entries, 40x40 and 80x80, and rotation two, 0 and 360 in the third
			// component.
			v(40,40); v(80,80);
			RandomRotation();
			v(0,0,0); v(0,0,360);
				

	}								
}
