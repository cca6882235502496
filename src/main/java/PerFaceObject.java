//-----------------------------------------------------------------------------
public class PerFaceObject extends TrackObject
{
	public void OnCreate()
	{
		// Tags the object with the per-face class ID and keeps it static, with physics off.
		m_iClassID = TrackObject._CLASS_PER_FACE;

		SetPhysicsType(0);
		SetPhysicsActive(false);

		ClearFlag(32);
		SetCollAction(0);
		SetFlag(8);
		SetTraceCollType(5);
	}
}
