//Obiekt bez modelu
public class NoMeshObject extends UseItem
{
	HelperObject m_HelperObject = null;	

	void DisableOnHud(){
		m_HelperObject.DisableOnHud();
	}
	
	
	void SetFirst(){ 
	}		
	
	/**
	 * Makes the helper, initialises and activates it, and parents it to this object; DisableOnHud
	 * and EnableOnHud need it to exist first.
	 */
	void CreateHelper()
	{		
		m_HelperObject = (HelperObject)RacerModule.m_Mod.CreateObjectNoInit("HelperObject");
		m_HelperObject.InitObject();
		m_HelperObject.ActivateOnModule();
		m_HelperObject.SetParent(this);
	}
	
	public void EnableOnHud(){
		m_HelperObject.EnableOnHud();
	}
	
}
