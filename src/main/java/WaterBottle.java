// Puszka, z ktorej drogi zawodnik
// moze pic
//
public class WaterBottle extends ThrowItem
{
	static float _WATERBOTTLE_SPEED = 300;			// predkosc puszki

	static float _SCALE_BEFORE_COLLECT_BOTTLE = 0.3f;		// skala przed zebraniem woadki
	static float _SCALE_AFTER_COLLECT_BOTTLE = 1;	// puszki po zebraniu przez zawodnika

	boolean		m_bWaitingForObject = false;	// czy czeka na kolizje z pojazdem
	boolean		m_bDeactivate = false;			// czy robi DeleteTraces()
	int			m_nTrace = -1;					// trace

	// Wywolywane, gdy nastapi kolizja
	// ControlObject* pObj1 - obiekt, ktory zderzyl sie z puszka
	// const Vector& vPos	- poz. kolizji
	// const Vector& vNorm	- normalna z pow. w miejscu kolizji
	public void OnCollisionFullInfo( ControlObject pObj1, Vector vPos, Vector vNorm)
	{
		// Once deactivated, further collisions are ignored so the object is not deleted or scored
		// twice.
		if(m_bDeactivate) return;

		// The first collision is the bottle landing; only later collisions are checked for a
		// vehicle driving over the spill.
		if (! m_bWaitingForObject)
		{
			// Zaczekaj na kolizje z pojazdem
			m_bWaitingForObject = true;
			// Physics stops so the spill stays where it landed and waits for vehicles.
			SetPhysicsActive (false);
			SetFlag (32);
			SetFlag (4096);

			// kasowanie puszki
			DestroyObjectIn(RacerModule.m_Mod.m_fNowTime,10f + 50f);
			
			// rozpryskujacy sie plyn na ziemi
			Vector v = GetPosition();
			
			// Guards against starting a second trace; DeleteTraces resets this to -1.
			if(m_nTrace==-1)
			{
				m_nTrace = ExecuteFXTrace( "FXWaterBottle", v, vNorm);
			}
			
			// dzwiek i przestanie istnienie
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_WATER]);
			// Hidden but still collidable, so the spill can still catch a passing vehicle.
			EnableRendering (false);
		}
		else
		{
			TrackObject obj = (TrackObject)pObj1;

			// Only vehicles react to the spill; other objects leave it waiting.
			if (obj.m_iClassID != TrackObject._CLASS_VEHICLE)
				return;

			Vehicle vehicle = (Vehicle) pObj1;
			// A protected vehicle drives through without effect and the spill stays active.
			if(vehicle.m_bProtection)
				return;

			// Handler 0 stops further collision callbacks for this bottle.
			SetCollHandler (0);
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_SLIDEONWATER]);

			// zeby natrysknalo na woze
			ExecuteFX (pObj1, "FXWaterSplash");
			ExecuteParticleSystem("WaterChlup", GetPosition(), Vector.Up);

			if(((TrackObject)pObj1).m_iClassID==TrackObject._CLASS_VEHICLE)
				((Vehicle)pObj1).RotateVehicleVertical();

			m_bHitSomebody = true;
			super.OnCollision();
		
			// Set before the delayed delete so collisions arriving in the next 0.1 s return at
			// once.
			m_bDeactivate = true;
			DeleteTraces();
			CallMethodIn("DeleteObj", 0.1f);
		}
	}

	void DeleteObj(){
		DeleteTraces();
		delete();
	}

	public void DeleteTraces()
	{
		if(m_nTrace!=-1)
		{
			DeleteFXTrace(m_nTrace);
			m_nTrace=-1;
		}
	}

	public void OnCreate()
	{
		// Podstawowa inicjalizacja obiektu
		// wykonuje sie raz, przy tworzeniu

		super.OnCreate();

		m_iClassID = TrackObject._CLASS_WATERBOTTLE;

		// procedura kolizji
		ClearFlag (4);
		ClearFlag (2);
        SetCollFlags(131072);
        SetCollHandler (768);

		SetCollFlags (16384);
		SetCollFlags (8192);

		m_fSpeed = _WATERBOTTLE_SPEED;

		// obrot
		m_XRot = -85.0f;
		m_YRot = -5.0f;
		m_ZRot = -50.0f;

		SetRotAndScale();
	}
}
