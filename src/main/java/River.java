/**
 * When created, it gives the object the river class id, turns physics off, sets collision action
 * and type to 0, sets three collision flags and clears flag 32.
 */
public class River extends TrackObject
{
        public void OnCreate()
	{
      super.m_iClassID = TrackObject._CLASS_RIVER;
      super.SetPhysicsType(0);
      super.SetPhysicsActive(false);
      super.SetCollAction(0);
      super.SetCollFlags(0x4000);
      super.SetCollFlags(0x1000);
      super.SetCollFlags(0x2000);
      super.SetCollType(0);
      super.ClearFlag(32);
	}

}
