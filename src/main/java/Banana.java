/**
 * Banana
 *
 */
public class Banana extends ThrowItem {

    static float _BANANA_SPEED = 300.0f;

    /**
     * Becomes true on the first contact, which lands the banana. After that, contacts are treated
     * as vehicle hits.
     */
    boolean m_bWaitingForObject = false;    
    /**
     * Set after a vehicle hit so that contacts during the 0.5 delay before deletion are ignored,
     * and a single banana affects only one vehicle.
     */
    boolean m_bDeactivate = false;

    /**
     * The first contact puts the banana on the ground and schedules its removal. A later contact
     * with an unprotected vehicle spins that vehicle, plays the sound, effect and particles, runs
     * the base collision and schedules deletion.
     */
    public void OnCollisionFullInfo(ControlObject obj, Vector vPoint, Vector vNormal) {
        if (m_bDeactivate) {
            return;
        }
        if (!m_bWaitingForObject) {
            m_bWaitingForObject = true;
            SetPhysicsActive(false);
            SetFlag(32);
            SetFlag(4096);

            // Schedules removal 60 after the current module time, so a banana that no one hits is
            // still destroyed.
            DestroyObjectIn(RacerModule.m_Mod.m_fNowTime, 60.0f);
            // rotate banana on ground
            m_XRot = -80.0f;
            m_YRot = 0.0f;
            m_ZRot = -40.0f;
            SetRotAndScale();
        } else {
            TrackObject trackObj = (TrackObject) obj;
            if (trackObj.m_iClassID != TrackObject._CLASS_VEHICLE) {
                return;
            }
            Vehicle vehicle = (Vehicle) obj;
            if (vehicle.m_bProtection) {
                return;
            }
            // Clearing the handler stops further collision callbacks for this banana.
            SetCollHandler(0);
            vehicle.PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_BANANA]);
            if (((TrackObject) obj).m_iClassID == TrackObject._CLASS_VEHICLE) {
                ((Vehicle) obj).RotateVehicleVertical();
            }
            ExecuteFX(vehicle, "FXBanana");
            ExecuteParticleSystem("BananaExplosion", GetPosition(), Vector.Up);            
            m_bHitSomebody = true;
            super.OnCollision();
            m_bDeactivate = true;
            CallMethodIn("DeleteObj", 0.5f);
        }
    }

    /**
     * Invoked by name through CallMethodIn after a vehicle hit.
     */
    void DeleteObj() {
        this.delete();
    }

    /**
     * Sets the class id, collision flags and speed, then applies the in-flight rotation that
     * differs from the ground pose.
     */
    public void OnCreate() {
        super.OnCreate();
        m_iClassID = TrackObject._CLASS_BANANA;
        ClearFlag(4);
        ClearFlag(2);
        SetCollFlags(131072);
        SetCollHandler(768);
        SetCollFlags(16384);
        SetCollFlags(8192);
        m_fSpeed = _BANANA_SPEED;

        m_XRot = -75.0f;
        m_YRot = 0.0f;
        m_ZRot = -40.0f;
        SetRotAndScale();
    }
}
