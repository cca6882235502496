/**
 * Thrown item that brings in a UFO. Creating it sets its collision, tilt and speed, then builds a
 * companion UFOObject with the ufo mesh, registers it with the module and initialises it. SetFirst
 * hides that companion and parks it far below the track. A collision stops the item and deletes it
 * shortly after.
 */
public class UFO extends ThrowItem
{
	static	float		_UFO_SPEED = 300.0f;
	static	float		_SCALE_AFTER_COLLECT_UFO = 1.1f;
	static	float		_SCALE_BEFORE_COLLECT_UFO = 0.3f;

	UFOObject		m_UFOObject = null;

	public void OnCollisionFullInfo(ControlObject Object,Vector point,Vector normal)
	{
		// Physics stops at the first contact, and the item deletes itself through DeleteObj 0.2
		// seconds later rather than at once.
		SetPhysicsActive(false);
		SetFlag(32);
		DisableCallMethod("DeleteObj");
		CallMethodIn("DeleteObj",0.2f);
	}

	void	DeleteObj()
	{
		delete();
	}

	void	SetFirst()
	{
		super.SetFirst();

		m_UFOObject.SetPhysicsType(0);
		m_UFOObject.SetPhysicsActive(false);
		m_UFOObject.SetFlag(4);
		m_UFOObject.SetFlag(2);
		m_UFOObject.EnableRendering(false);
		m_UFOObject.SetCollType(0);
		m_UFOObject.SetCollFlags(8192);
		m_UFOObject.SetCollFlags(4096);
		m_UFOObject.SetCollFlags(16384);
		m_UFOObject.SetCollHandler(0);
		m_UFOObject.ClearFlag(32);
		m_UFOObject.SetPosition(new Vector(1000,-10000,1000));
	}

	public void OnCreate()
	{
		super.OnCreate();

		m_iClassID = _CLASS_UFO;

		ClearFlag(4);
		ClearFlag(2);
		SetCollFlags(131072);
		SetCollHandler(768);
		SetCollFlags(16384);
		SetCollFlags(8192);

		m_XRot = 40;
		m_YRot = -30;
		m_ZRot = -80;
		SetRotAndScale();

		m_fSpeed = _UFO_SPEED;

		m_UFOObject = (UFOObject) RacerModule.m_Mod.CreateObjectNoInit("UFOObject");
		m_UFOObject.MeshName = "Data\\Meshes\\Objects\\ufo.3da";
		m_UFOObject.LoadMesh(m_UFOObject.MeshName);

		RacerModule.m_Mod.AddControlObject(m_UFOObject);
		m_UFOObject.InitObject();
	}
}
