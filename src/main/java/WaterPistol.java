// ----------------------------------------
// Pistolet na wode
//
public class WaterPistol extends ThrowItem 
{
	static float _WATERPISTOL_SPEED = 300;			// predkosc

	static float _SCALE_AFTER_COLLECT_WATERPISTOL = 2.5f;	// po zebraniu przez zawodnika
	static float _SCALE_BEFORE_COLLECT_WATERPISTOL = 1;	// przed zebraniem

	public  void	OnCollisionFullInfo(ControlObject pObj1, Vector vPos, Vector vNorm)
	{
		SetPhysicsActive (false);
		SetFlag (32);

		// Cancels any pending delete so repeated collisions restart the 0.2 s delay rather than
		// stacking calls.
		DisableCallMethod("DeleteObj");
		CallMethodIn("DeleteObj", 0.2f);
	}
	
	void DeleteObj(){
		delete();
	}
		
	public void OnCreate()
	{
		// Podstawowa inicjalizacja obiektu
		// wykonuje sie raz, przy tworzeniu

		super.OnCreate();

		m_iClassID = TrackObject._CLASS_WATERPISTOL;

		// procedura kolizji
		ClearFlag (4);
		ClearFlag (2);
		SetCollFlags(131072);
        SetCollHandler (768);

		SetCollFlags (16384);
		SetCollFlags (8192);

		m_XRot = 150.0f;
		m_YRot = 180.0f;
		m_ZRot = 5.0f;

		SetRotAndScale();

		m_fSpeed = _WATERPISTOL_SPEED;
	}

}
