/**
 * throwing anvil
 */
public class Anvil extends ThrowItem {

    /**
     * Copied into m_fSpeed by OnCreate.
     */
    static float _ANVIL_SPEED = 300.0f;
    static float _SCALE_BEFORE_COLLECT_ANVIL = 0.3f;
    static float _SCALE_AFTER_COLLECT_ANVIL = 0.8f;

    // FLAGS
    boolean m_bWaitingForObject = false;
    boolean m_bSolid = true;

    /**
     * Works in two phases. The first contact lands the anvil: physics stops, flags are set, the
     * effect and sound play, and it turns to a resting pose. Later contacts act only for vehicles
     * without protection. They stop collision handling, hide the anvil, mark the hit, run the base
     * collision and schedule DeleteObj 0.5 later.
     */
    public void OnCollisionFullInfo(ControlObject obj, Vector vPoint, Vector vNormal) {
        if (!m_bWaitingForObject) {
            m_bWaitingForObject = true;
            SetPhysicsActive(false);
            SetFlag(32);
            SetFlag(4096);
            ExecuteFX(this, "FXAnvil");

            PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_ANVIL]);
            m_XRot = -35.0f;
            m_YRot = -85.0f;
            m_ZRot = -30.0f;
            SetRotAndScale();

        } else {
            TrackObject trackObj = (TrackObject) obj;
            // Objects other than vehicles do not trigger the hit.
            if (trackObj.m_iClassID != TrackObject._CLASS_VEHICLE) {
                return;
            }
            Vehicle vehicle = (Vehicle) obj;
            if (vehicle.m_bProtection) {
                return;
            }

            SetCollHandler(0);
            ClearFlag(32);
            EnableRendering(false);
            PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_DRIVEINANVIL]);

            m_bHitSomebody = true;
            super.OnCollision();
            CallMethodIn("DeleteObj", 0.5f);
        }
    }

    /**
     * Sets the class id and collision settings, copies the speed, and applies the in-flight
     * rotation that replaces the landing pose.
     */
    public void OnCreate() {
        super.OnCreate();
        m_iClassID = TrackObject._CLASS_ANVIL;
        ClearFlag(4);
        ClearFlag(2);
        SetCollFlags(131072);
        SetCollHandler(768);
        SetCollFlags(16384);

        m_fSpeed = _ANVIL_SPEED;

        m_XRot = -105.0f;
        m_YRot = -10.0f;
        m_ZRot = -30.0f;
        SetRotAndScale();
    }
}
