//THROWITEM POMIDOR
public class FXTomato extends FX {
  FXTomato(){
    Sequence("FXTomato");
    SeqDuration(1000);

    // The splash rises from the origin to height 150 while growing from 0 to 200, then holds that
    // size as alpha drops from 1 to 0.
    Expl();

    int iSize = 200;
    int iPositionY = 150;
    Texture("FXTexSplash");
    Duration(800);
    Size(); v(0.0f,0.0f); v(iSize,iSize); v(iSize,iSize); v(iSize,iSize);
    Position(); v(0.0f,0.0f,0.0f); v(0.0f,iPositionY,0.0f); v(0.0f,iPositionY,0.0f); v(0.0f,iPositionY,0.0f);
    Alpha(); v(1.0f); v(1.0f); v(0.0f);

    // The TomatoExplosion burst is single-shot (EmiterContinuous 0). It emits 16 gravity-pulled
    // particles at velocity 700, spread 90 by 90. Each particle gets a random size between 80 and
    // 120 and a random spin of 0 to 360 on the third axis.
    ParticleSystem("TomatoExplosion");
    EmiterSize(50.0f,50.0f);
    EmiterLifeTime(2000);
    ParticleLifeTime(2000);
    EmiterParticleCount(16);
    EmiterContinuous(0);
    ParticleMass(1.0f);
    ParticleVelocity(700);
    ParticleForce(_GRAVITY);
    ParticleDirVariation(90.f,90.f);
    Particle(1);
    Texture("FXTexTomato");
    TextureRepeat(1.0f);
    Alpha(); v(1.0f); v(0.7f); v(0.0f);
    RandomSize(); v(80.0f,80.0f); v(120.0f,120.0f);
    RandomRotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,360.0f);
  }
}
