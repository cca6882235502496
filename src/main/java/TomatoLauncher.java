/**
 * A thrown item that, on any collision, stops its physics and deletes itself a tenth of a second
 * later.
 */
public class TomatoLauncher extends ThrowItem
{
	static float 	_TOMATOLAUNCHER_SPEED	= 200.0f;

	public void OnCollisionFullInfo(ControlObject pObject, Vector vCollPos, Vector vCollNormal)
	{
		SetPhysicsActive(false);
		SetFlag(32);
		DisableCallMethod("DeleteObj");
		CallMethodIn("DeleteObj", 0.1f);
	}
	
	void DeleteObj()
	{
		delete();
	}

	public void OnCreate()
	{
		super.OnCreate();
		m_iClassID = TrackObject._CLASS_TOMATOLAUNCHER;
		ClearFlag(4);	
		ClearFlag(2);
		SetCollFlags(131072);
		SetCollHandler(768);
		SetCollFlags(16384);
		SetCollFlags(8192);		
		// Overrides ThrowItem's projectile speed, which Fly combines with the owner's speed.
		m_fSpeed = _TOMATOLAUNCHER_SPEED;
		m_XRot = 90;	m_YRot = 5;		m_ZRot = -10;
		SetRotAndScale();
	}
}
