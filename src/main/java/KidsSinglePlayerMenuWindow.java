/**
 * Builds the single-player menu: Adventure, Race, Extra and Exit buttons over a background and a
 * logo window. Adventure and Extra are disabled when the core logic's m_bIsLocked is set at Init
 * time. Adventure and Race push this window, set the module's menu CX value (1 and 0) and move on.
 * Show resets that value to -1, so it only carries a choice made from this screen. Adventure opens
 * the new/continue window when an adventure is already in progress, and otherwise the animal
 * choice window, the same window Race opens.
 */
public class KidsSinglePlayerMenuWindow extends KidsMenuWindow
{
	//////////////////////////////////////			
	//Texturki ///////////////////////////
	int bkTex0 = -1;
	String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	String m_TexLogo = "Data/Textures/Menu/a/LogoPetRacer.png";
	//Fullscreen, nie modyfikuj wymiar√≥w
		
	int btnAdventure = -1;
	InitKidsButton btnAdventureInit = new InitKidsButton(13); 
		
	int btnRace = -1;
	InitKidsButton btnRaceInit = new InitKidsButton(14); 
		
	int btnExtra = -1;
	InitKidsButton btnExtraInit = new InitKidsButton(15); 
	
	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(56); 
	
	/**
	 * Adventure is created before the logo window and the others after it. Raising all four here
	 * on Show keeps every button above the logo and the cars manager.
	 */
	void ButtonsOnTop()
	{
		m_List.SetOnTop(btnAdventure);
		m_List.SetOnTop(btnRace);
		m_List.SetOnTop(btnExtra);
		m_List.SetOnTop(btnExit);
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys()) 
			return;
		
		if (nKey == EKey._LEFT) 
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Previous();
		} 
		else if (nKey == EKey._RIGHT) 
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Next();
		} 
		else if (nKey == EKey._ESCAPE)
		{
			// Escape goes through the same path as clicking Exit.
			ButtonPushed(btnExit);
		}
	}
	
		
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);
		
		if(id == btnExit)
		{
			DisactivateWindow();
			m_Module.ActivateMenuWindow(m_Module.PopMenu());
		}
		else if(id == btnAdventure)
		{
			// This window is pushed first so the next window can return here with PopMenu.
			m_Module.PushMenu(m_WindowID);
			
			// Adventure uses 1 and Race uses 0, written before the next window is activated so
			// that window sees it.
			m_Module.SetMenuCX(1);
			
			DisactivateWindow();
			
			CoreLogic log = RacerGame.GetCoreLogic();
			// Adventure in progress leads to the new/continue window, otherwise to the same animal
			// choice window as Race.
			if(log.IsAdventureInProgress())
			{
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._NewContinueMenuWindow);	
			}
			else
			{
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AnimalChoiceMenuWindow);
			}
		
		}
		else if(id == btnRace)
		{
			m_Module.PushMenu(m_WindowID);
			m_Module.SetMenuCX(0);
			
			DisactivateWindow();
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AnimalChoiceMenuWindow);
		}
		else if(id == btnExtra)
		{
			m_Module.PushMenu(m_WindowID);
			DisactivateWindow();
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._ExtraMenuWindow);
		}
	}
	public void Hide()
	{
		super.Hide();
		ProcessKb(false);
	}
	
	public void Show()
	{
		m_Module.SetIgnoreKeys(2);
		super.Show();
		ProcessKb(true);
		((KidsSimpleMenuModule)m_Module).ShowBackground(false, false);

		// Clears any value left by an earlier Adventure or Race choice each time this menu comes
		// back.
		m_Module.SetMenuCX(-1);
		
		if(!KidsMenuModule.m_CarsManager.IsInitialized())
			KidsMenuModule.m_CarsManager.ActivateCarsManager();
		
		KidsMenuModule.m_CarsManager.Show(this);
		
		ButtonsOnTop();
	}
	
	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		
		CoreLogic log = RacerGame.GetCoreLogic();
		// Read only once here. Neither Show nor any other method here checks the lock again, so
		// the button states stay as Init set them.
		boolean enable = !log.m_bIsLocked;
		
		/////////////////////////////////
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0, 0, 0.625f, 0.9375f), m_TexName);
		m_TexturesList.SetTexture(this,bkTex0);	
		///////////////////////////////////		
		KidsButton bt;
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnAdventure = Add(bt);
		btnAdventureInit.bMoveButton = true;
		btnAdventureInit.xpos = 0.7f;
		btnAdventureInit.ypos = 0.5333f;
		btnAdventureInit.width = 0.1f;// 128/1280 
		btnAdventureInit.height = 0.0667f;
		btnAdventureInit.ButtonWidth = 4.0f;//128
		btnAdventureInit.ButtonHeight = 4.0f;//128
		
		bt.Init(m_Module, this, btnAdventure, btnAdventureInit);
		bt.ProcessMouse(true);
		// A locked game disables Adventure and Extra, but Race and Exit stay enabled.
		bt.Enable(enable);
		
		KidsMenuWindow wnd;
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int wndId = Add(wnd);
		wnd.Init(m_Module, wndId);
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogo, true, true), new Rect(0, 0, 1, 1), m_TexLogo);
		wnd.SetSizeAndPos(0.4f, 0.53333336f, 0.2625f, 0.31666666f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnRace = Add(bt);
		btnRaceInit.xpos = 0.75f;
		btnRaceInit.ypos = 0.45f;
		btnRaceInit.width = 0.125f;// 160/1280 
		btnRaceInit.height = 0.0667f;
		btnRaceInit.ButtonWidth = 1.6f;//128
		btnRaceInit.ButtonHeight = 4.0f;//128
		// Setting bMoveButton last still counts, because it happens before bt.Init reads
		// btnRaceInit.
		btnRaceInit.bMoveButton = true;
		
		bt.Init(m_Module, this, btnRace, btnRaceInit);
		bt.ProcessMouse(true);
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnExtra = Add(bt);
		btnExtraInit.bMoveButton = true;
		btnExtraInit.xpos = 0.625f;
		btnExtraInit.ypos = 0.6333f;
		btnExtraInit.width = 0.1f;// 128/1280 
		btnExtraInit.height = 0.1f;
		btnExtraInit.ButtonWidth = 2.0f; //128
		btnExtraInit.ButtonHeight = 2.6667f; //80
		
		bt.Init(m_Module, this, btnExtra, btnExtraInit);
		bt.ProcessMouse(true);
		bt.Enable(enable);
		
		bt = (KidsButton) CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		btnExitInit.xpos = 0.6f;
		btnExitInit.ypos = 0.75f;
		btnExitInit.width = 0.1f;// 128/1280 
		btnExitInit.height = 0.1333f;// 80/600
		btnExitInit.ButtonWidth = 2.0f;//128
		btnExitInit.ButtonHeight = 2.0f; //80
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);
 
		SetSizeAndPos(1.0f, 1.0f, 0, 0, false);
		RefreshSetSizeAndPos();
		
		ProcessKb(true);
				
		// The focus order is Race, Adventure, Extra, Exit, which differs from the creation order,
		// and Left/Right follow this order. Disabled buttons are still pushed here.
		m_Ctrl = new ControlWindowList(5);
		m_Ctrl.Push(m_List.WindowAt(btnRace));
		m_Ctrl.Push(m_List.WindowAt(btnAdventure));
		m_Ctrl.Push(m_List.WindowAt(btnExtra));
		m_Ctrl.Push(m_List.WindowAt(btnExit));
		
		// SetAlphaForAll(1) comes last, after every child is added and the layout refreshed, so it
		// reaches all four buttons and the logo.
		SetAlphaForAll(1);
	}
}
