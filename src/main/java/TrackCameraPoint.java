/**
 * An invisible marker object with no physics. When created it is raised 200 units above where it
 * was placed and added to a shared static list. SetUpCameraPoints creates or clears that list and
 * fills it with the existing objects of this class; until it runs, OnCreate does not register
 * anything.
 */
public class TrackCameraPoint extends TrackObject{

	static float _POINT_HEIGHT = 200.0f;
	static java.util.Vector m_ViewPoints = null;
	
	public void OnCreate() 
	{
		m_iClassID = _CLASS_VIEW_POINT;
		SetPhysicsType(0);
		SetPhysicsActive(false);
		ClearFlag(32);
		ClearFlag(8);
		SetCollFlags(16384);
		SetCollFlags(4096);
		SetCollFlags(8192);
		SetCollHandler(0);
		EnableRendering(false);
		Vector vPosition = GetPosition();
		vPosition.fY += _POINT_HEIGHT;
		SetPosition(vPosition);
		if(m_ViewPoints != null)
			m_ViewPoints.addElement(this);
	}

	static void SetUpCameraPoints(RacerModule mod) {
		if(m_ViewPoints != null) 
			m_ViewPoints.removeAllElements();
		else m_ViewPoints = new java.util.Vector();
		GameObject[] objs = GameObject.GetObjectsFromClass("TrackCameraPoint");
		for(int i=0; i<objs.length; i++) m_ViewPoints.addElement(objs[i]);
	}
}
