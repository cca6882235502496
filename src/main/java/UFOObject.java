/**
 * Runs the UFO that abducts a vehicle as a phase machine, stepped by OnFrame once Init has given
 * it a vehicle. Phase 0 flies in from a far start position to hover above the vehicle. Unless the
 * vehicle is protected or already taken, phase 1 hovers there while timed calls run the beam, lift
 * the vehicle and hide it. Phase 2 flies back out, and Leave then parks the object, releases a
 * taken vehicle and deletes the object.
 */
public class UFOObject extends TrackObject
{
	static	Vector		_START_POSITION = new Vector(1000,100000,1000);
	static	float		_OVER_VEHICLE = 500.0f;
	static	float		_OVER_VEHICLE_TIME = 10.0f;
	static	float		_FLY_TIME = 5.0f;
	static	float		_LIGHT_TIME = 1.0f;
	static	float		_GET_OBJ_TIME = 2.0f;
	static	float		_UFO_OVER_VEHICLE_TIME = 4.0f;
	static	float		_UFO_HALF_HEIGHT = 400.0f;

	Vehicle			m_Parent;
	Vehicle			m_LockedObject;
	int			m_iPhase;
	Vector			m_vPosition;
	float			m_fTime;
	boolean			m_bUpdate;
	/**
	 * Set only when the vehicle was actually taken, so Leave releases it only in that case.
	 */
	boolean			m_bRelease;
	float			m_fGetObjectTime;
	float			m_fStartGetHeight;
	Vector			m_vLockedPosition;
	int			m_iNofEngineSound;
	int			m_iNofLightSound;

	public UFOObject()
	{
		m_Parent = null;
		m_LockedObject = null;
		m_iPhase = -1;
		m_vPosition = new Vector();
		m_fTime = 0;
		m_bUpdate = false;
		m_bRelease = false;
		m_fGetObjectTime = 0;
		m_fStartGetHeight = 0;
		m_vLockedPosition = new Vector();
		m_iNofEngineSound = 0;
		m_iNofLightSound = 0;
	}

	/**
	 * Scheduled four seconds into phase 1; it resets the timer so the phase 2 flight starts from
	 * zero.
	 */
	public void	ChangePhaseToTwo()
	{
		DisableCallMethod("ChangePhaseToTwo");
		m_fTime = RacerModule.m_Mod.m_fNowTime;
		m_iPhase = 2;
	}

	public void	HideLight()
	{
		DetachLightSound();
		m_LockedObject.EnableRendering(false);
		m_LockedObject.m_Character.EnableRendering(false);
		if (m_LockedObject.m_CurrentBonus != null)
			m_LockedObject.m_CurrentBonus.EnableRendering(false);
	}

	void	AttachEngineSound(String sName)
	{
		// A handle of zero means no sound is attached, so repeated calls do not stack another
		// copy.
		if (m_iNofEngineSound == 0)
			m_iNofEngineSound = AttachSound(sName);
	}

	void	DetachLightSound()
	{
		if (m_iNofLightSound != 0)
			DetachSound(m_iNofLightSound);
		m_iNofLightSound = 0;
	}

	void	DetachEngineSound()
	{
		if (m_iNofEngineSound != 0)
			DetachSound(m_iNofEngineSound);
		m_iNofEngineSound = 0;
	}

	void	Leave()
	{
		DetachEngineSound();
		m_vPosition.Set(_START_POSITION);
		SetPosition(m_vPosition);
		EnableRendering(false);
		m_bUpdate = false;
		if (m_bRelease)
			ReleaseVehicle();
		UseItem.DeleteObject(this);
	}
	
	/**
	 * Runs one second after the beam starts; the phase 1 lift then runs for two seconds until
	 * HideLight fires.
	 */
	public void	GetObject()
	{
		m_fGetObjectTime = RacerModule.m_Mod.m_fNowTime;
		m_LockedObject.ClearFlag(32);
		DisableCallMethod("GetObject");
		CallMethodIn("HideLight",_GET_OBJ_TIME);
	}

	void	ShowLight()
	{
		AttachLightSound(VehicleParams._SOUNDS[VehicleParams._SND_UFO_BEAM]);
		CallMethodIn("GetObject",_LIGHT_TIME);
		ExecuteFX(this,"FXUFO");
	}

	void	Enter()
	{
		AttachEngineSound(VehicleParams._SOUNDS[VehicleParams._SND_UFO]);
		// Without a vehicle there is nothing to fetch, so the object leaves at once.
		if (m_LockedObject == null)
		{
			Leave();
			return;
		}
		m_fTime = RacerModule.m_Mod.m_fNowTime;
		EnableRendering(true);
		m_bUpdate = true;
		m_iPhase = 0;
	}

	public void OnCreate()
	{
		m_iClassID = _CLASS_UNKNOWN;
		SetPhysicsType(0);
		SetPhysicsActive(false);
		ClearFlag(32);
		ClearFlag(8);
		SetCollHandler(0);
		SetCollFlags(4096);
		SetCollFlags(8192);
		SetCollFlags(16384);
		m_vPosition.Set(_START_POSITION);
		SetPosition(m_vPosition);
		EnableRendering(false);
	}

	void	Init(Vehicle LockedObject)
	{
		m_LockedObject = LockedObject;
		Enter();
	}

	void	AttachLightSound(String sName)
	{
		if (m_iNofLightSound == 0)
			m_iNofLightSound = AttachSound(sName);
	}

	public void	ReleaseVehicle()
	{
		m_LockedObject.EnableRendering(true);
		m_LockedObject.m_Character.EnableRendering(true);
		if (m_LockedObject.m_CurrentBonus != null)
			m_LockedObject.m_CurrentBonus.EnableRendering(true);
		// Undoes the hiding done by HideLight and sets flag 32 again, which GetObject cleared.
		m_LockedObject.GoAfterUFO();
		m_LockedObject.SetFlag(32);
	}

	public void OnFrame()
	{
		if (m_bUpdate == false)
			return;

		if (m_iPhase == 0)
		{
			if (RacerModule.m_Mod.m_fNowTime < m_fTime + _FLY_TIME)
			{
				// fly in from the start position, slowing down as the vehicle is reached
				Vector temp;
				Vector vVehiclePos = new Vector(m_LockedObject.m_vVehiclePosition);
				vVehiclePos.fY += _OVER_VEHICLE;
				temp = new Vector(vVehiclePos);
				temp.Sub(_START_POSITION);
				float kk = temp.Len();
				temp.Normalize();
				temp.Negate();
				// The offset back toward the start scales by (t/5 - 1)^4. It is 1 at t=0, so the
				// UFO is at the start, 0.0625 at 2.5 s and near 0 at 5 s, so the UFO slows as it
				// arrives above the vehicle.
				float k = (RacerModule.m_Mod.m_fNowTime - m_fTime)/_FLY_TIME;
				k -= 1;
				k *= k;
				k *= k;
				temp.Mul(kk*k);
				m_vPosition.Set(vVehiclePos);
				m_vPosition.Add(temp);
				SetPosition(m_vPosition);
			}
			else
			{
				// A protected or already abducted vehicle is skipped: the UFO goes straight to
				// phase 2 and m_bRelease stays false.
				if ((m_LockedObject.m_bProtection) || (m_LockedObject.m_bWasTakenByUFO))
				{
					m_iPhase = 2;
					m_fTime = RacerModule.m_Mod.m_fNowTime;
				}
				else
				{
					m_bRelease = true;
					m_iPhase = 1;
					m_fStartGetHeight = m_LockedObject.m_vVehiclePosition.fY;
					m_fTime = RacerModule.m_Mod.m_fNowTime;
					CallMethodIn("ChangePhaseToTwo",_UFO_OVER_VEHICLE_TIME);
					m_LockedObject.UFO();
					ShowLight();
				}
			}
		}
		else if (m_iPhase == 1)
		{
			m_vPosition.Set(m_LockedObject.m_vVehiclePosition);
			m_vPosition.fY += _OVER_VEHICLE;
			SetPosition(m_vPosition);
			if (RacerModule.m_Mod.m_fNowTime < m_fGetObjectTime + _GET_OBJ_TIME)
			{
				// lift the vehicle up towards the UFO
				m_vLockedPosition.Set(m_LockedObject.m_vVehiclePosition);
				m_vLockedPosition.fY = m_fStartGetHeight;
				// Height rises linearly over two seconds, from the start height to 400 above the
				// hover point. For example, a start of 100 with the UFO at 600 gives 550 after one
				// second.
				m_vLockedPosition.fY += (m_vPosition.fY + _UFO_HALF_HEIGHT -m_fStartGetHeight)*(RacerModule.m_Mod.m_fNowTime - m_fGetObjectTime)/_GET_OBJ_TIME;
				m_LockedObject.SetPosition(m_vLockedPosition);
			}
		}
		else if (m_iPhase == 2)
		{
			if (RacerModule.m_Mod.m_fNowTime < m_fTime + _FLY_TIME)
			{
				// fly back away to the start position, speeding up
				Vector temp;
				Vector vVehiclePos = new Vector(m_LockedObject.m_vVehiclePosition);
				vVehiclePos.fY += _OVER_VEHICLE;
				temp = new Vector(vVehiclePos);
				temp.Sub(_START_POSITION);
				float kk = temp.Len();
				temp.Normalize();
				temp.Negate();
				// Here the factor is (t/5)^4, 0 at first and 1 after 5 s, so the UFO leaves slowly
				// and speeds up toward the start position.
				float k = (RacerModule.m_Mod.m_fNowTime - m_fTime)/_FLY_TIME;
				k *= k;
				k *= k;
				temp.Mul(kk*k);
				m_vPosition.Set(vVehiclePos);
				m_vPosition.Add(temp);
				SetPosition(m_vPosition);
			}
			else
				Leave();
		}
	}
}
