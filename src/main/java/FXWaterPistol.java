//THROWITEM PISOLET NA WODE
public class FXWaterPistol extends FX {
  FXWaterPistol(){
    Sequence("FXWaterPistol");
    SeqDuration(1000);

    // The first sequence is a single camera-facing sprite of size 500 at full alpha for 1000.
    Expl();
    Texture("FXTexWaterPistol");
    Duration(1000);
    TextureRepeat(1.0f);
    TowardsToCamera(1);
    Size(); v(500.0f,500.0f);
    Alpha(); v(1.0f);

    Sequence("FXWaterPistolSplash");
    SeqDuration(1000);
    // The splash sequence is given Delay(300), unlike the first sequence.
    Delay(300);

    Expl();

    int iSize = 250;
    int iPositionY = 130;
    Texture("FXTexSplashBlue");
    Duration(800);
    // The third size value is iSize*2 by iSize, 500 by 250. The splash ends wider than tall as its
    // position returns from 130 to 0.
    Size(); v(0.0f,0.0f); v(iSize,iSize); v(iSize*2,iSize);
    Position(); v(0.0f,0.0f,0.0f); v(0.0f,iPositionY,0.0f); v(0.0f,0.0f,0.0f);
    Alpha(); v(1.0f); v(1.0f); v(0.0f);

    // This system gets no ParticleForce call, unlike the gravity-driven bursts in the other
    // effects. Its 60 particles go out at 3000 and live 600, spread 50 by 30.
    ParticleSystem("WaterPistolShoot");
    EmiterSize(50.0f,10.0f);
    EmiterLifeTime(600);
    ParticleLifeTime(600);
    EmiterParticleCount(60);
    EmiterContinuous(0);
    ParticleMass(1.0f);
    ParticleVelocity(3000);
    ParticleDirVariation(50.f,30.f);
    Particle(1);
    Texture("FXTexWater");
    TextureRepeat(1.0f);
    // Alpha drops from 1 to 0 by the second value and stays there.
    Alpha(); v(1.0f); v(0.0f); v(0.0f);
    RandomSize(); v(30.0f,80.0f);
    RandomRotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,360.0f);
  }
}
