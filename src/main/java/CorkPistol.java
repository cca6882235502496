//====================================
// klasa korkownicy
//
public class CorkPistol extends ThrowItem
{
	static float _CORKPISTOL_SPEED			= 300.0f;
    static float _SCALE_BEFORE_COLLECT_CORK = 0.5f;
    static float _SCALE_AFTER_COLLECT_CORK  = 2.5f;

	public CorkPistol()
	{
	}
	//
	// powoduje usuniecie obiektu:
	public void OnCollisionFullInfo(ControlObject ctrlObject, Vector vPos, Vector vDir)
	{
			// Any collision turns physics off and sets flag 32, then schedules DeleteObj to run
			// 0.2 s later instead of deleting the object right away.
			SetPhysicsActive(false);
			SetFlag(32);
			
			DisableCallMethod("DeleteObj");
			CallMethodIn("DeleteObj",0.2f); 
	}
	
	void DeleteObj()
	{
		delete();
	}
	//
    //	ustawienia korka

	public void  OnCreate()
	{
		super.OnCreate();
		// The class ID is set after super.OnCreate().
		m_iClassID		= TrackObject._CLASS_CORKPISTOL;

		ClearFlag(4);
		ClearFlag(2);
		SetCollFlags(131072);
		
		SetCollHandler(768); 
		SetCollFlags(16384);
		SetCollFlags(8192);

		m_fSpeed		= _CORKPISTOL_SPEED;

		// The rotation is assigned before SetRotAndScale, as in the other projectiles.
		m_XRot = -40;
		m_YRot = 0.0f;
		m_ZRot = -170; 

		SetRotAndScale();	

	}

}
