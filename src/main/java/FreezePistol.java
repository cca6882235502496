/**
 * A thrown freeze pistol projectile. On collision it turns physics off, sets flags 32 and 4096 and
 * schedules DeleteObj for 0.2 later. OnCreate sets its class ID, the same collision flags and
 * handler as FallingRock, and speed 300.
 */
public class FreezePistol extends ThrowItem {

  static float _FREEZEPISTOL_SPEED = 300.0F;
  static float _SCALE_BEFORE_COLLECT_FREEZEPISTOL = 0.30F;
  static float _SCALE_AFTER_COLLECT_FREEZEPISTOL = 1.0F;

   public void OnCollisionFullInfo(ControlObject obj,Vector vPoint,Vector vNormal) {

    SetPhysicsActive(false);
    SetFlag(32);
    SetFlag(4096);


    DisableCallMethod("DeleteObj");
    CallMethodIn("DeleteObj",0.2f);
  }

  void DeleteObj() {
    delete();
  }

  public void OnCreate() {
     super.OnCreate();

     m_iClassID = TrackObject._CLASS_FREEZEPISTOL;

     ClearFlag(4);
     ClearFlag(2);
     SetCollFlags(131072);
     SetCollHandler(768);
     SetCollFlags(16384);
     SetCollFlags(8192);

     m_fSpeed = _FREEZEPISTOL_SPEED;

      m_XRot = -245.0f;
      // 180 - 10 gives a yaw of 170.
      m_YRot = (float)(180 -10);
      m_ZRot = 0.0f;
      // This runs after all three rotation fields are assigned, so it applies -245, 170 and 0.
      SetRotAndScale();
  }
}
