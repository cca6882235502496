/**
 * A thrown wasp bag that reacts to its first collision reported with no object: it stops its
 * physics and collision handling, then deletes itself a tenth of a second later.
 */
public class WaspBag extends ThrowItem
{
    static float _WASPBAG_SPEED = 500.0f; 
    
    boolean m_bWaitingForObject = false;
    boolean m_bDeactivate = false;
    
	public void OnCollisionFullInfo(ControlObject obj, Vector vPoint, Vector vNormal)
	{
	    // m_bDeactivate blocks any later collision callbacks during the 0.1 s before DeleteObj
	    // runs, so the timed deletion is scheduled only once.
	    if (m_bDeactivate)
	    {
	    	return;
	    }
		
		if (obj == null)
		{
		    m_bWaitingForObject = true;
		    SetPhysicsActive(false);
		    SetCollHandler(0);
		    
		    m_bDeactivate = true;
		    CallMethodIn("DeleteObj", 0.1f);
		    
			ClearFlag(32);
		}		
	}
	
	void DeleteObj()
	{
    	delete();
	}

    public void OnCreate()
    {
        super.OnCreate();
        
        m_iClassID = TrackObject._CLASS_WASPBAG;
        
        ClearFlag(4);
        ClearFlag(2);
                
        SetCollFlags(131072);
        SetCollHandler(768);
		SetCollFlags(16384);
		SetCollFlags(8192);
        
        m_fSpeed = _WASPBAG_SPEED;
        
		m_XRot = 125.0f;
		m_YRot = 20.0f;
		m_ZRot = 10.0f;
        
        SetRotAndScale();
    }
    
}
