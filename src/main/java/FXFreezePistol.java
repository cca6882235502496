//==============================================
public class FXFreezePistol extends FX
{
	//----------------------------------------------
	FXFreezePistol()
	{
		//----------------------------------------------										
		Sequence("FXFreezePistol");
		// First sequence: a 500 explosion pulsing between 200 and 150 inside 1000.
		SeqDuration(1000);
		//--------------------------------------------------------------------
		Expl();
		//--
		Texture("FXTexFreezePistol");
		Duration(500);
		//--
		Position(); v(0,100,0);
		// Seven size entries match the seven alpha entries: 200 pairs with alpha 1, 150 with 0.5,
		// and both ends are zero.
		Size(); v(0,0); v(200,200); v(150,150); v(200,200); v(150,150); v(200,200); v(0,0);
		Alpha(); v(0); v(1); v(0.5); v(1); v(0.5); v(1); v(0);

    //--------------------------------------------------------------------
		Sequence("FXFreezePistolSplash");
		// Lasts 5000, the same as the FXTexFreeze explosion's Duration below.
		SeqDuration(5000);
		Expl();
		//--
		int iWysokosc=70;
		int iRozmiar=250;
		int iCzasSekwencji=200;
		Texture("FXTexSplashFreeze"); Duration(iCzasSekwencji);
		Size(); v(0,0); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar); v(0,0);
		Position(); v(0,iWysokosc,0);
		Alpha(); v(1.0); v(1.0); v(0);
		
		//--------------------------------------------------------------------		
		Delay(300);
		Expl();
		//--
		int iSize=130;
		// Integer arithmetic: iPositionY is 65, and the first entries use iSize/3 = 43 and
		// iPositionY/3 = 21.
		int iPositionY=iSize/2;
		Texture("FXTexFreeze"); Duration(5000);
		Size(); v(iSize/3,iSize/3); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize);
		Position(); v(0,iPositionY/3,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0); v(0,iPositionY,0);
		Alpha(); v(0.0); v(1.0); v(1.0); v(1.0); v(1.0); v(1.0); v(1.0); v(1.0); v(1.0); v(1.0);
		//--------------------------------------------------------------------		
		//--
		ParticleSystem("FreezePistolShoot");
		// Flat 50x10 emitter with no ParticleForce call, unlike IceBreak below, which adds
		// _GRAVITY.
		EmiterSize(50,10);
		EmiterLifeTime(600.0);		
		ParticleLifeTime(600.0);
		EmiterParticleCount(10);
		EmiterContinuous(0);
		
		ParticleMass(1);
		// 3000 against 650 for IceBreak; in both systems particle lifetime equals emitter
		// lifetime.
		ParticleVelocity(3000);

		ParticleDirVariation(50,30);

		Particle(1);
			Texture("FXTexIce"); TextureRepeat(1);
			Alpha(); v(1.0); v(0.0); v(0.0);
			// One pair, 15 and 80, where FXCookie passes two pairs.
			RandomSize();	v(15,80);
			RandomRotation();	v(0,0,0); v(0,0,360);
			
		//--------------------------------------------------------------------
		ParticleSystem("IceBreak");
		EmiterSize(50,50);
		EmiterLifeTime(1000);
		ParticleLifeTime(1000);
		EmiterParticleCount(15);
		EmiterContinuous(0);
		
		ParticleMass(1);
		ParticleVelocity(650);
		ParticleForce(_GRAVITY);		

		// Wider than the 50 and 30 used for FreezePistolShoot.
		ParticleDirVariation(150,150);

		Particle(1);
  		Texture("FXTexIce"); TextureRepeat(1);
			Alpha();
			v(1.0f); v(0.7f); v(0.0f);			
			RandomSize();
			v(15, 80);
			RandomRotation();
			v(0, 0, 0); v(0, 0, 360);
				
	}								
}
