/**
 * Shows a failure screen with one OK button over a background panel, and sends the player on when
 * it is confirmed. Init builds the background, the OK button and a child window that carries the
 * failure picture. Show sets the module to ignore keys for a moment, hides the module background
 * and refreshes the screen. Both handled key codes and the button end in ButtonPushed. When the
 * module's menu context is 1, ButtonPushed either returns to the main menu or rebuilds the menu
 * stack and opens the track map.
 */
public class KidsFailureMenuWindow extends KidsMenuWindow
{

	int							bkTex0 		= -1;
	String 						m_TexName	= "Data/Textures/Menu/b/PlanszaNiebieska.png";
	
	String 						m_TexFailure= "Data/Textures/Menu/a/NiestetyPrzegralesMenuEkranPoWygraniu.png";
	
	int 						btnOK		= -1;
	InitKidsButton 				btnOKInit 	= new InitKidsButton(97);
	
	void ButtonsOnTop()
	{

	}

	public void OnKeyReleased(int	nKey, char	nAsci)
	{	
		if(!CanProcessMouseMove())
			return;

		if(m_Module.CanIgnoreKeys())
			return;

		// Both key codes trigger the same OK action, because this screen offers no other choice.
		switch(nKey)
		{
		case 28:
			ButtonPushed(btnOK); 
			break;
		case 1:
			ButtonPushed(btnOK); 
			break;
		}
	}

	public void ButtonPushed(int		id)
	{	
		CoreLogic		log = RacerGame.GetCoreLogic();

		KidsMapTracksMenuWindow wnd;

		super.ButtonPushed(id);
		
		if(id == btnOK)
		{
			// Only context 1 is handled. For any other value, an OK press runs just the base
			// handling and the window stays active.
			switch(m_Module.GetMenuCX())
			{
			case 1:
				if(!log.m_bAdventureInProgress)
				{
					DisactivateWindow();
					m_Module.ClearStack(); 
					m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MainMenuWindow);			
				}
				else
				{
					DisactivateWindow();
					// Pushing the main, single player and lands menus first lets back navigation
					// from the track map unwind through them in that order.
					m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
					m_Module.PushMenu(KidsSimpleMenuModule._SinglePlayerMenuWindow);
					m_Module.PushMenu(KidsSimpleMenuModule._MapLandsMenuWindow);
					wnd = (KidsMapTracksMenuWindow) m_Module.GetWindowAt(KidsSimpleMenuModule._MapTracksMenuWindow);
					// Integer division groups the passed tracks in sixes. For example, 13 passed
					// tracks gives land 2 and 5 gives land 0.
					wnd.m_CurrentLand = log.m_nPassedTracks/6;
					m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapTracksMenuWindow);
				}
				break;
			}

			return;
		}
	}

	public void Hide()
	{	
		super.Hide();
		ProcessKb(false);
	}

	public void Show()
	{	
		// The ignore-keys count is set before the base Show, so a key release still pending from
		// the previous screen cannot press OK at once.
		m_Module.SetIgnoreKeys(2);

		super.Show();
		ProcessKb(true);

		((KidsSimpleMenuModule) m_Module).ShowBackground(false, false);
		
		RefreshControls();
	}

	 void 	RefreshControls()
	{

	}
	 
	void Init(KidsMenuModule _module, int _id)
	{
		KidsMenuWindow	wnd;

		super.Init(_module, _id);

		// tekstury bazowe
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0, 0, 640/1024.f, 600/640.f), m_TexName);
		m_TexturesList.SetTexture(this, bkTex0);
		
		KidsButton bt = (KidsButton) CreateObject("KidsButton");
		btnOK = Add(bt);
		btnOKInit.bMoveButton	= true;
		btnOKInit.xpos = 0.2375f;
		btnOKInit.ypos = 0.8333333f;
		btnOKInit.width = 0.1484f;
		btnOKInit.height = 0.18334f;	
		bt.Init(m_Module, this, btnOK, btnOKInit);
		bt.ProcessMouse(true);

		wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
		int 		t = Add(wnd);
		wnd.Init(m_Module, t);
		wnd.AddWindowTexture(wnd.AddTexture(m_TexFailure, true, true), new Rect(0, 0, 1, 1), m_TexFailure);
		wnd.SetSizeAndPos(0.4f, 0.26666668f, 0.6375f, 0.25833333f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
				
		// pozycja
		SetSizeAndPos(1, 1, 0 ,0, false);
		RefreshSetSizeAndPos();
		ProcessKb(true);
			

		SetAlphaForAll(1);
	}


}
