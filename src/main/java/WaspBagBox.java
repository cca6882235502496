// WaspBag Box tracking the locked vehicle

public class WaspBagBox extends TrackingDevice
{
	static final float _WASPBAGBOX_SPEED = 5500.0f;
	static final float _WASPBAGBOX_LIFE = 10.0f;

	static final float _LIFE_TIME_AFTER_HIT = 2.0f;
	
	public void OnMiss()
	{
		m_Parent.PlayMissedSound();
		m_Parent.m_Character.MissedAnim();
	}

	/**
	 * The effect is started at this device, and then the device itself stops rendering.
	 */
	public void FireFX()
	{
		ExecuteFX(this, "FXWaspBag");
		EnableRendering(false);
	}

	/**
	 * The base handling runs first; the wasp effect and stop apply only when a vehicle is locked,
	 * and otherwise only the base behaviour happens.
	 */
	public void OnReachTarget()
	{
	    super.OnReachTarget();
	    
	    if (m_LockedObject != null)
	    {
	    	ExecuteFX(m_LockedObject, "FXWaspAttack");
	    	m_LockedObject.StoppedByWaspBag();
	    }
	}

    public void OnCreate()
    {
        super.OnCreate();
    }
    
    // pri inicializaci nastavime zvuk
    void Init(Module mod, Vehicle source, Vehicle _LockedObject, float currspeed, float maxspeed, float life)
    {
    	// The base setup runs before the sound is attached, and the sound path is looked up in the
    	// shared table at index _SND_WASPBAG, which is 18.
    	super.Init(mod, source, _LockedObject, currspeed, maxspeed, life);
    	
    	// zvuk
    	AttachSound(VehicleParams._SOUNDS[VehicleParams._SND_WASPBAG]);
    }
}
