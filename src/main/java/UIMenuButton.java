/**
 * Menu button that carries a role string set by its menu; a disabled button refuses focus changes,
 * and loading, copying and creation defer to UIButton.
 */
public class UIMenuButton extends UIButton{

	
	
	//Informacje
	String m_sRole=null;
	
	UIMenuButton()
	{
		
	}
	
	
	void SetFocus(boolean bActive)
	{	
		// Disabled buttons, such as those given the Info role, ignore both gaining and losing
		// focus.
		if (m_bDisabled) return;
		else super.SetFocus(bActive);
		
	}

	
	
	
	UIMenu GetMenu()
	{
		if (m_cSupervisor instanceof UIMenu) return (UIMenu)m_cSupervisor;
		else return null;
		
	}
	
	boolean Load(ParseKeyword key)
	{
		
		return super.Load(key);
	}
	
	void Copy(UIMenuButton cDest,UIMenuButton cSrc)  //Kopiowanie
	{
		super.Copy(cDest, cSrc);
		
	}
	
	void OnCreate()
	{
		super.OnCreate();
	}
}
