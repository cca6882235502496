/**
 * Builds a 1000-long sequence of one FXTexSplashBlue block of duration 800, then configures
 * ParticleSystem("SnowBallExplosion") with seven particles, EmiterContinuous(0), gravity force and
 * FXTexSnowBall particles.
 */
public class FXSnowBall extends FX
{
    FXSnowBall()
    {
        Sequence("FXSnowBall");
        SeqDuration(1000);

        Expl();

        int iSize = 150;
        int iPositionY = 170;

        Texture("FXTexSplashBlue");
        Duration(800);
        Size();
        // Size and Position both get four entries, zero then three copies of iSize (150) or
        // iPositionY (170), while Alpha gets three.
        v(0, 0); v(iSize, iSize); v(iSize, iSize); v(iSize, iSize);
        Position();
        v(0, 0, 0); v(0, iPositionY, 0); v(0, iPositionY, 0); v(0, iPositionY, 0);
        Alpha();
        v(1); v(1); v(0);

        ParticleSystem("SnowBallExplosion");
        EmiterSize(50, 50);
        EmiterLifeTime(2000);
        ParticleLifeTime(2000);
        EmiterParticleCount(7);
        EmiterContinuous(0);
        ParticleMass(1);
        ParticleVelocity(600);
        ParticleForce(FX._GRAVITY);
        ParticleDirVariation(90, 90);

        Particle(1);
        Texture("FXTexSnowBall");
        TextureRepeat(1);
        Alpha();
        v(1); v(0.7f); v(0);
        RandomSize();
        v(40, 60);
        RandomRotation();
        v(0, 0, 0); v(0, 0, 360);
    }
}
