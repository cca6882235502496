/**
 * Marks a track object as a water pool, with physics off and no collision handler.
 */
public class WaterPool extends Tree
{
	public void OnCreate()
	{
		m_iClassID = TrackObject._CLASS_WATER_POOL;

		SetPhysicsType(0);
		SetPhysicsActive(false);
		ClearFlag(32);
        
        SetCollType(1);
        SetCollHandler (0);
	}
}
