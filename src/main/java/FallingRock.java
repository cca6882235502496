/**
 * A thrown rock that, on its first collision, turns physics off, sets flag 32 and schedules
 * DeleteObj to run 0.2 later. OnCreate gives it its class ID, collision flags and handler, zero
 * rotation and speed 300.
 */
public class FallingRock extends ThrowItem {

  static float _FALLINGROCK_SPEED = 300.0F;
  static float _SCALE_AFTER_COLLECT_FALLINGROCK = 2.50F;
  static float _SCALE_BEFORE_COLLECT_FALLINGROCK = 1.0F;

  public void OnCollisionFullInfo(ControlObject obj,Vector vPoint,Vector vNormal) {

    SetPhysicsActive(false);
    SetFlag(32);

    DisableCallMethod("DeleteObj");
    CallMethodIn("DeleteObj",0.2f);
  }

  void DeleteObj() {
    delete();
  }

  public void OnCreate() {
    // super.OnCreate runs first, so the values assigned below are applied after ThrowItem's own
    // setup.
    super.OnCreate();

    m_iClassID = TrackObject._CLASS_FALLINGROCK;

    ClearFlag(4);
    ClearFlag(2);
    SetCollFlags(131072);
    SetCollHandler(768);
    SetCollFlags(16384);
    SetCollFlags(8192);

    m_XRot = 0;
    m_YRot = 0;
    m_ZRot = 0;
    SetRotAndScale();
    m_fSpeed = _FALLINGROCK_SPEED;
  }
}
