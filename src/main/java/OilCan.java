/**
 * A thrown oil can that becomes a ground trap. The first collision lands it: physics stops, a
 * fixed pose is set, a 60-second destroy timer starts, one oil trace is placed at terrain height
 * and a sound plays. After that, the first unprotected vehicle that touches it gets a splash and a
 * vehicle rotation, and the base collision handling runs. The can then stops handling collisions,
 * removes its trace and deletes itself 0.1 s later. m_bWaitingForObject and m_bDeactivate mark
 * these two stages in order.
 */
public class OilCan extends ThrowItem
{
	static float _OILCAN_SPEED = 700.0f;

	boolean m_bWaitingForObject = false;	// if flying or already on ground
	boolean m_bDeactivate = false;			// deactivate on first vehicle that enter collision
	int m_nTrace = -1;
		
	//------------------------------------------------------------------------------------------
	public void OnCollisionFullInfo(ControlObject obj, Vector vPoint, Vector vNormal)		
	{
		// The can lives another 0.1 s after it triggers, so later contacts in that time are
		// ignored here.
		if(m_bDeactivate) return;

		if(!m_bWaitingForObject)
		{
			m_bWaitingForObject = true;
			SetPhysicsActive(false);
			SetFlag(32);
			SetFlag(4096);
			m_XRot = -5.0f;
			m_YRot = 50.0f;
			m_ZRot = -95.0f;
			m_Scale = 3.0f;
			SetRotAndScale();
			DestroyObjectIn(RacerModule.m_Mod.m_fNowTime, 60.0f);
			
			// traces effect
			if(m_nTrace == -1)
			{
				Vector vTemp = GetPosition();
				// The trace is placed on the ground directly under the can, not at the can's own
				// height.
				vTemp.fY = TerrainHeight(vTemp.fX, vTemp.fZ);
				m_nTrace = ExecuteFXTrace("FXOilCanLeak", vTemp, vNormal);
			}
			
			// it collided so it is hit, play sound
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_CAN]);
		}
		else	// trap waiting on ground
		{			
			TrackObject trackObj = (TrackObject) obj;
			// Only vehicles spring the trap; other objects leave it armed.
			if(trackObj.m_iClassID != TrackObject._CLASS_VEHICLE) return;

			Vehicle vehicle = (Vehicle) obj;

			// A protected vehicle passes without effect, and the trap stays armed for the next
			// one.
			if(vehicle.m_bProtection) return;

			SetCollHandler(0);		// first collision, deactivate the collision

			ExecuteFX(obj, "FXOilSplash");
			ExecuteParticleSystem("Oil", GetPosition(), Vector.Up);

			vehicle.RotateVehicleVertical();
			vehicle.PlayBrakeSound();

			m_bHitSomebody = true;
			
			super.OnCollision();

			m_bDeactivate = true;

			DeleteTraces();
			CallMethodIn("DeleteObj", 0.1f);
		}
	}

	void DeleteObj()
	{
		DeleteTraces();	// safety check
		delete();
	}

	public void DeleteTraces()
	{
		// Resetting to -1 lets this run more than once, so DeleteObj can repeat it without harm.
		if(m_nTrace != -1)
		{
			DeleteFXTrace(m_nTrace);
			m_nTrace = -1;
		}
	}

	//------------------------------------------------------------------------------------------
	public void OnCreate()
	{
		super.OnCreate();
		m_iClassID = TrackObject._CLASS_OILCAN;
		
		// flags
		ClearFlag(4);
		ClearFlag(2);
		SetCollFlags(131072);
		SetCollHandler(768);
		SetCollFlags(16384);
		SetCollFlags(8192);

		//properties
		m_fSpeed = _OILCAN_SPEED;
		m_XRot = -5.0f;
		m_YRot = 50.0f;
		m_ZRot = -95.0f;
		m_Scale = 3.0f;
		SetRotAndScale();
	}
}
