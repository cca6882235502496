/**
 * When created, it marks the object as a respawn object with physics off, collision type 2 and
 * rendering disabled.
 */
public class RespawnObject extends TrackObject
{

        public void OnCreate()
	{
      super.m_iClassID = TrackObject._CLASS_RESPAWN;
	super.SetPhysicsType(0);
      super.SetPhysicsActive(false);
	super.SetCollType(2);
      super.EnableRendering(false);
	}
}
