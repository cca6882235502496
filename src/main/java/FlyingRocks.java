/**
 * A disaster of kind 2 whose length is m_MaxLastTime, 20 by default or the value passed in.
 * InitDisaster starts the "Rocks_Effect" rain, sets darkening between 0.2 and 1.0 over 7, caps
 * particles at 200 and attaches the rocks sound. FinalDisaster stops that rain, clears darkening
 * and restores the cap to 4000.
 */
public class FlyingRocks extends Disaster {

  FlyingRocks() {
    super();
    m_DisasterKind = 2;
    m_MaxLastTime = 20.0F;
  }

  FlyingRocks(float maxtime) {
    super();
    m_DisasterKind = 2;
    m_MaxLastTime = maxtime;
  }


  void InitDisaster() {
    RacerModule module = RacerGame.GetRacerModule();
    // The name is kept in m_RainName so FinalDisaster stops the same rain that was started here.
    m_RainName = "Rocks_Effect";
    module.StartRain(m_RainName);
    m_DarkenLow = 0.2f;
    m_DarkenHigh = 1.0f;
    m_DarkenTime = 7.0f;
    SetDarken(true);
    m_MaxParticles = 200.0f;
    SetParticles(1);
    AttachDisasterSound(Disaster._ROCKS_RAIN_SOUND);
  }

  void FinalDisaster() {
    Module module = RacerGame.GetRacerModule();
    module.StopRain(m_RainName);
    SetDarken(false);
    m_MaxParticles = 4000.0f;
    SetParticles(0);
    AttachDisasterSound(null);
  }

  boolean UpdateDisaster(float time, float last) {
    PlayDisasterSound(Disaster._STORM_SOUND);
    // With the default 20, last 19.9 plus time 0.2 gives 20.1, so this call returns true and
    // reports the disaster finished.
    if (last+time>=m_MaxLastTime) return true;
    return false;
  }
}
