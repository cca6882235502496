//THROWITEM MELON - WODNY WYBUCH
public class FXWaterMelonExplosion extends FX {
  FXWaterMelonExplosion(){
    // This has the same structure as FXTomato but with the soft splash texture.
    Sequence("FXWaterMelonExplosion");
    SeqDuration(1000);

    Expl();

    int iSize = 250;
    int iPositionY = 180;
    Texture("FXTexSplashSoft");
    Duration(800);
    // The splash grows from 0 to 250 and then holds, while rising to 180.
    Size(); v(0.0f,0.0f); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize);
    Position(); v(0.0f,0.0f,0.0f); v(0.0f,iPositionY,0.0f); v(0.0f,iPositionY,0.0f); v(0.0f,iPositionY,0.0f);
    Alpha(); v(1.0f); v(1.0f); v(0.0f);

    ParticleSystem("WaterMelonExplosion");
    EmiterSize(50.0f,50.0f);
    EmiterLifeTime(2000);
    ParticleLifeTime(2000);
    // The burst emits 14 particles at velocity 670, against FXTomato's 16 at 700.
    EmiterParticleCount(14);
    EmiterContinuous(0);
    ParticleMass(1.0f);
    ParticleVelocity(670);
    ParticleForce(_GRAVITY);
    ParticleDirVariation(90.f,90.f);
    Particle(1);
    Texture("FXTexWaterMelon");
    TextureRepeat(1.0f);
    Alpha(); v(1.0f); v(0.7f); v(0.0f);
    // Random particle sizes run from 80 to 120, and random spin from 0 to 360 on the third axis.
    RandomSize(); v(80.0f,80.0f); v(120.0f,120.0f);
    RandomRotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,360.0f);
  }
}
