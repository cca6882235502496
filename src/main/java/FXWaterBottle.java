//THROWITEM BUTELKA WODY - POCISK
public class FXWaterBottle extends FX {
  FXWaterBottle(){

    // Two traces are defined before the splash sequence: the bottle itself at size 300, and
    // FXWaterDropple, a 50-sized water sprite.
    Trace("FXWaterBottle");
    Texture("FXTexWaterBottle");
    Duration(1000000);
    TextureRepeat(1000.0f);
    TowardsToCamera(0);
    Size(); v(300.0f,300.0f);

    // This name is what ParticleTrace in WaterChlup refers to, so the two strings must stay
    // identical.
    Trace("FXWaterDropple");
    Texture("FXTexWater");
    Duration(1000000);
    TowardsToCamera(0);
    Size(); v(50.0f,50.0f);

    Sequence("FXWaterSplash");

    int iWysokosc = 100;
    int iRozmiar = 250;
    int iCzasSekwencji = 400;
    // The splash lasts 400, the same as its Expl. It grows from 0 to 250 and back to 0 at height
    // 100 as alpha ends at 0.
    SeqDuration(iCzasSekwencji);

    Expl();
    Texture("FXTexSplashBlue");
    Duration(iCzasSekwencji);
    Size(); v(0.0f,0.0f); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar); v(0.0f,0.0f);
    Position(); v(0.0f,iWysokosc,0.0f);
    Alpha(); v(1.0f); v(1.0f); v(0.0f);
    ParticleSystem("WaterChlup");
      EmiterSize(50.0f,50.0f);
      EmiterLifeTime(2000);
      ParticleLifeTime(2000);
      EmiterParticleCount(12);
      EmiterContinuous(0);
      ParticleMass(1.0f);
      ParticleVelocity(600);
      ParticleForce(_GRAVITY);
      // Each of the 12 single-shot particles, launched at 600 under gravity, draws the
      // FXWaterDropple trace.
      ParticleTrace("FXWaterDropple");
      ParticleDirVariation(90.f,90.f);
      Particle(1);
      Texture("FXTexWater");
      TextureRepeat(1.0f);
      Alpha(); v(1.0f); v(0.7f); v(0.0f);
      RandomSize(); v(30.0f,30.0f); v(50.0f,50.0f);
      RandomRotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,360.0f);
  }
}
