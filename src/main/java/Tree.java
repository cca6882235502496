/**
 * Tags the object with the tree class id and makes it a static collider with physics turned off.
 */
public class Tree extends TrackObject  {
	public void OnCreate() {
		this.m_iClassID=TrackObject._CLASS_TREE;
		 SetPhysicsType(0);
		 SetPhysicsActive(false); //static
		 //
		SetCollAction(0);
		//
		SetCollFlags(16384);
		SetCollFlags(4096);
		SetCollFlags(8192);
		//
		SetCollType(2);
	}
}
