/**
 * Menu built from "MenuButton" keys; buttons whose id is "Standard" or "Info" are templates only,
 * never added as children.
 */
public class UIMenu extends UIControlObject{

	UIMenuButton  m_cInitBtn=null;
	
	UIMenuButton m_cStandardBtnPatt=null;  //wzorzec zwyk³ego przycisku
	UIMenuButton m_cInfoBtnPatt=null; //wzorzec nieaktywnego przycisku
	
	
	UIMenu()
	{
		
	}

	/**
	 * Only enabled-role buttons take focus: a button whose role is "Standard" qualifies, "Info"
	 * and "Init" buttons never do.
	 */
	boolean CanFocus(UIWindow wnd)
	{
		
		if (wnd instanceof UIMenuButton && ((UIMenuButton)wnd).m_sRole.equals("Standard"))
		{
			return true;
		}
		else
		{
			return false;
		}
			
	}
	
	void RefreshOnScreen()
	{
		super.RefreshOnScreen();
	}
	
	boolean Load(ParseKeyword wndKey)
	{
		ParseKeyword paramKey;
		GameObject.LogLine("Menu---------------------------------------");
		
		
	
		
			// Buttons are created before super.Load, so templates must appear in the file before
			// the buttons that copy them.
			paramKey = wndKey.GetChild();
		
		
		
		while (paramKey!= null)  //Pêtla zapêtlaj¹ca daj¹ca klucze
		{
			if (paramKey.Equals("MenuButton"))
			{
				GameObject.LogLine("Menu button ------------");
				LoadOption(paramKey);
			}

			
			paramKey = paramKey.GetNext(); 
		}
	
		super.Load(wndKey);
		
		return true;
	}
		
	void OnUICommand(UIWindow cSender, int nCommand)
	{
		super.OnUICommand(cSender, nCommand);
		
		// Command 0 is forwarded as 2 and command 1 as 3 to the current member; nothing happens
		// when no member is current.
		if (nCommand == 0 && m_cCurrMember != null) Command(m_cCurrMember,2);
		if (nCommand == 1 && m_cCurrMember != null) Command(m_cCurrMember,3);
		
	}
	
	void OnCreate()
	{
		super.OnCreate();
	}
	
	UIMenuButton LoadOption(ParseKeyword key)
	{
		// Params: 0 id, 1 text, 2 role, 3 type ("Regular" copies a template, "Specific" loads on
		// its own).
		UIMenuButton btn=(UIMenuButton)CreateObject("UIMenuButton");
	
		//Przydzielenie paramsów
		btn.m_sId=key.GetSParam(0);
		btn.m_sText=key.GetSParam(1);
		btn.m_sRole=key.GetSParam(2);
		String sType=key.GetSParam(3);
		
		GameObject.LogLine("Przydzielilem paramsy");
		GameObject.LogLine("Button prams: "+btn.m_sId+" "+btn.m_sText+" "+btn.m_sRole+" "+sType);
		
		
		if (btn.m_sId.equals("Standard"))  //SPECJALNE Typy przycisków
		{
			
			// A "Regular" template needs the supervisor's pattern button; if that is null, no
			// template is set.
			if (sType.equals("Regular") && m_cSupervisor.m_cPattButton != null)  //Je¿eli uczono jakiœ specjalny zwyk³y przycisk
			{
				m_cSupervisor.m_cPattButton.Copy(btn,m_cSupervisor.m_cPattButton);
				btn.Load(key);
				m_cStandardBtnPatt=btn;  //Wprowadzenie tego standardowego przycisku do systemu.
			}
			if (sType.equals("Specific"))  //Je¿eli uczono jakiœ specjalny zwyk³y przycisk
			{
				
				
				btn.Load(key);
				m_cStandardBtnPatt=btn;  //Wprowadzenie tego standardowego przycisku do systemu.
				
			}	
			
			
			
		}
		else if (btn.m_sId.equals("Info"))
		{
			if (sType.equals("Regular") && m_cSupervisor.m_cPattButton != null)  //Je¿eli uczono jakiœ specjalny zwyk³y przycisk
			{
				m_cSupervisor.m_cPattButton.Copy(btn,m_cSupervisor.m_cPattButton);
				btn.Load(key);
				m_cInfoBtnPatt=btn;  //Wprowadzenie tego nieaktywnego przycisku do systemu.
			}
			if (sType.equals("Specific"))  //Je¿eli uczono jakiœ specjalny zwyk³y przycisk
			{
				
				
				btn.Load(key);
				m_cInfoBtnPatt=btn;  //Wprowadzenie tego nieaktywnego przycisku do systemu.
				
			}	
			
		}
		else
		{
			GameObject.LogLine("Przycisk Standardowy "+btn.m_sId);
			if (sType.equals("Regular"))  //Zwyk³y przycisk
			{
				// A "Regular" button whose template is still null is created but never added.
				if (btn.m_sRole.equals("Standard") && m_cStandardBtnPatt!=null)
				{
					btn.Copy(btn,m_cStandardBtnPatt);
					if (btn.Load(key))
					{
						AddChild(btn);
					}
					
				}
				
				// Info buttons fall back to the standard template and are always disabled after a
				// successful load.
				if (btn.m_sRole.equals("Info") && (m_cInfoBtnPatt!=null || m_cStandardBtnPatt!=null))  //Je¿eli zosta³ nauczony nieaktywny przycisk tpu Info
				{
					if (m_cInfoBtnPatt!=null)
					{
						btn.Copy(btn,m_cInfoBtnPatt);
						if (btn.Load(key))
						{
							btn.m_bDisabled=true;
							AddChild(btn);
						}
					}
					else if (m_cStandardBtnPatt!=null)
					{
						btn.Copy(btn,m_cStandardBtnPatt);
						btn.m_bDisabled=true;
						if (btn.Load(key))
						{
							btn.m_bDisabled=true;
							AddChild(btn);
						}
					}
				}
				
				
				// The init button is remembered only if it loads; a later init button replaces it.
				if (btn.m_sRole.equals("Init") && m_cStandardBtnPatt!=null)  //Zwyk³y przycisk To¿samy ze standardowym
				{
					btn.Copy(btn,m_cStandardBtnPatt);
					if (btn.Load(key))
					{
						m_cInitBtn=btn;
						AddChild(btn);
					}
				}
			}
			
			if (sType.equals("Specific"))  //Indywidualny Przycisk
			{
				GameObject.LogLine("Przycisk individualny "+btn.m_sId);
				if (btn.Load(key))
				{
					if (btn.m_sRole.equals("Init"))  //Je¿eli przyciskiem inicjalizacyjnym jest ten indywidualny
					{
						m_cInitBtn=btn;
					}
					else   //Nic mu nie przydzielamy
					{
						// Specific Info buttons are disabled too, so CanFocus and SetFocus skip
						// them.
						if (btn.m_sRole.equals("Info")) btn.m_bDisabled=true;
						GameObject.LogLine("Oczywiscie nie INIT");
					}
					AddChild(btn);
				}
			}
			
		}
		
		
		
		return btn;
	}
}
