/**
 * Builds the settings menu: a full-window background, a logo child window and three buttons that
 * lead to audio/video settings, control settings, or back. Init creates the children and puts the
 * buttons in a keyboard focus list. Show re-enables the keyboard, makes sure the shared cars
 * manager is active and shown on this window, and then raises the buttons again. Before opening a
 * sub-window, its buttons push this window's id on the module's menu stack, and Exit pops that
 * stack, so returning only works while pushes and pops stay paired.
 */
public class KidsSettingsMenuWindow extends KidsMenuWindow
{
	//////////////////////////////////////			
	//Texturki ///////////////////////////
	int bkTex0 = -1;
	String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";
	//Fullscreen, nie modyfikuj wymiar√≥w
		
	int btnAudioVideo = -1;
	InitKidsButton btnAudioVideoInit = new InitKidsButton(11); 
		
	int btnControls = -1;
	InitKidsButton btnControlsInit = new InitKidsButton(12); 
		
	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(38); 
	
	/**
	 * Runs at the end of Show, after the cars manager is shown on this window, so the buttons are
	 * raised again in m_List's order.
	 */
	void ButtonsOnTop()
	{
		m_List.SetOnTop(btnAudioVideo);
		m_List.SetOnTop(btnControls);
		m_List.SetOnTop(btnExit);
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		// Key releases are dropped while CanIgnoreKeys is true, and Show turns that on through
		// SetIgnoreKeys before the base Show.
		if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys()) 
			return;
		
		// Left and Right hide the cursor and move focus through m_Ctrl. Escape goes through the
		// same path as clicking Exit.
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
			ButtonPushed(btnExit);
		}
	}
	
		
	public void ButtonPushed(int id)
	{
		// The base handling runs before this window deactivates itself or switches.
		super.ButtonPushed(id);
		
		if(id == btnExit)
		{
			DisactivateWindow();
			// Reopens whatever id the window that opened this one pushed.
			m_Module.ActivateMenuWindow(m_Module.PopMenu());
		}
		else if(id == btnAudioVideo)
		{
			// The push comes before the sub-window is activated, so that window's own Exit can pop
			// back to this one.
			m_Module.PushMenu(m_WindowID);
			DisactivateWindow();
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AudioVideoMenuWindow);
		}
		else if(id == btnControls)
		{
			m_Module.PushMenu(m_WindowID);
			DisactivateWindow();
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._ControlsMenuWindow);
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

		// m_CarsManager is static on KidsMenuModule and shared across windows, so whichever window
		// is shown first activates it.
		if(!KidsMenuModule.m_CarsManager.IsInitialized())
			KidsMenuModule.m_CarsManager.ActivateCarsManager();
		
		KidsMenuModule.m_CarsManager.Show(this);
		
		ButtonsOnTop();
	}
	
	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		/////////////////////////////////
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0, 0, 0.625f, 0.9375f), m_TexName);
		m_TexturesList.SetTexture(this,bkTex0);	
		///////////////////////////////////		
		KidsButton bt;
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnAudioVideo = Add(bt);
		btnAudioVideoInit.bMoveButton = true;
		btnAudioVideoInit.xpos = 0.75f;
		btnAudioVideoInit.ypos = 0.433334f;
		btnAudioVideoInit.width = 0.1671875f;// 107/640
		btnAudioVideoInit.height = 0.22291666f; //107/480
		btnAudioVideoInit.ButtonWidth = 1.19626168f; //128 //107
		btnAudioVideoInit.ButtonHeight = 1.19626168f; //128 //107
		
		bt.Init(m_Module, this, btnAudioVideo, btnAudioVideoInit);
		bt.ProcessMouse(true);
			
		bt = (KidsButton)CreateObject("KidsButton");
		btnControls = Add(bt);
		btnControlsInit.bMoveButton = true;
		btnControlsInit.xpos = 0.7125f;
		btnControlsInit.ypos = 0.6166667f;
		btnControlsInit.width = 0.25f; //320/1280
		btnControlsInit.height = 0.1f;
		btnControlsInit.ButtonWidth = 1.6f;; //128
		btnControlsInit.ButtonHeight = 5.33333333f;; //128
		
		bt.Init(m_Module, this, btnControls, btnControlsInit);
		bt.ProcessMouse(true);
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		btnExitInit.xpos = 0.55f;
		btnExitInit.ypos = 0.8f;
		// The trailing comments give each size as pixels over a reference size, e.g. 162/1280 =
		// 0.1265625.
		btnExitInit.width = 0.12656250f;// 162/1280
		btnExitInit.height = 0.11666667f;// 70/600 // 56/480
		btnExitInit.ButtonWidth = 1.58024691f;//128
		btnExitInit.ButtonHeight = 2.28571429f;//128
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);
		
		
		KidsMenuWindow wnd;
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int wndId = Add(wnd);
		wnd.Init(m_Module, wndId);
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect(0, 0, 1, 1), m_TexLogoPetRacer);
		// Arguments are width, height, x and y, the same order the full-window call below uses
		// with 1, 1, 0, 0.
		wnd.SetSizeAndPos(0.4f, 0.53333336f, 0.2625f, 0.31666666f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		 
		/////////////////////////////////
		SetSizeAndPos(1.0f, 1.0f, 0, 0, false);
		// Runs once every child has been added, so the layout refresh covers all of them.
		RefreshSetSizeAndPos();
		
		ProcessKb(true);
		
		// Left and Right cycle focus in this push order: AudioVideo, Controls, Exit.
		m_Ctrl = new ControlWindowList(5);
		m_Ctrl.Push(m_List.WindowAt(btnAudioVideo));
		m_Ctrl.Push(m_List.WindowAt(btnControls));
		m_Ctrl.Push(m_List.WindowAt(btnExit));
		
		SetAlphaForAll(1);
	}
}
