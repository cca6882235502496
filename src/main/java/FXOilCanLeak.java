//==============================================
public class FXOilCanLeak extends FX
{
	//----------------------------------------------
	FXOilCanLeak()
	{
		//----------------------------------------------										
      Trace("FXOilCanLeak");
			//--
			Texture("FXTexOilCanLeak");
			Duration(1000000);
			TowardsToCamera(0);
			Size(); v(300,300);

      // Registered under this name so that ParticleTrace("FXOilDropple") in the Oil particle
      // system below can refer to it.
      Trace("FXOilDropple");
			//--
			Texture("FXTexOilCanLeak");
			// Same texture and Duration as FXOilCanLeak; only the size differs, 50x50 against
			// 300x300.
			Duration(1000000);
			TowardsToCamera(0);
			Size(); v(50,50);
			
		//--------------------------------------------------------------------

		Sequence("FXOilSplash");
		int iWysokosc=100;
		int iRozmiar=250;
		// 400, twice the 200 used by FXHit.
		int iCzasSekwencji=400;
		SeqDuration(iCzasSekwencji);
		//--------------------------------------------------------------------
		Expl();
		Texture("FXTexSplashOil");
		Duration(iCzasSekwencji);
		Size(); v(0,0); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar); v(0,0);
		Position(); v(0,iWysokosc,0);		
		Alpha(); v(1.0); v(1.0); 
		v(0);
		
		
		//----------------------------------------------										
		ParticleSystem("Oil");
		EmiterSize(50,50);
		EmiterLifeTime(2000);		
		ParticleLifeTime(2000);
		// 12 particles with EmiterContinuous at 0; particle lifetime matches the emitter's 2000.
		EmiterParticleCount(12);
		EmiterContinuous(0);
		
		ParticleMass(1);
		ParticleVelocity(600);
		ParticleForce(_GRAVITY);		

		ParticleTrace("FXOilDropple");
		
		ParticleDirVariation(90,90);

		Particle(1);
			Texture("FXTexOil");
			TextureRepeat(1);
			Alpha();
			v(1.0); v(0.7f); v(0.0);			
			RandomSize();
			// Size entries 30x30 and 50x50, rotation entries 0 and 360 in the third component.
			v(30,30); v(50,50);
			RandomRotation();
			v(0,0,0); v(0,0,360);
				

	}								
}
