/**
 * Runs a map picker screen: a full-screen character backdrop, a map preview window, and previous,
 * next, OK and exit buttons. ChangeMap moves the core logic's next-track index with wraparound,
 * and SetCurrentMap shows that index as the preview texture. Show resets the track and laps state
 * for the current menu context, and in context 1 it hides the arrow buttons. OK either opens the
 * laps menu or clears the menu stack and starts the race module. Init must run before Show or
 * SetCurrentMap, because it stores the child indices those methods look up in m_List.
 */
public class KidsMapMenuWindow extends KidsMenuWindow {
	int 	  bkTex0 = -1;
	  
	String	  m_TexMenuCharacter = "Data/Textures/Menu/b/MenuCharakter.png";
	
	int 	  wndMap = -1;
		
	// sizes relative to original child map
	final static float wndMapWidth = 0.5908f, wndMapHeight = 0.625f;
	final static float wndMapPosX  = 0.5f, wndMapPosY  = 0.4208f;
  
	// Buttons
	int		  btnPrev = -1   , btnNext = -1;
	int		  btnOK = -1     , btnExit       = -1;

	InitKidsButton btnPrevInit 	    = new InitKidsButton (7);
	InitKidsButton btnNextInit 	    = new InitKidsButton (8);
	InitKidsButton btnOKInit 	    = new InitKidsButton (9);
	InitKidsButton btnExitInit 	    = new InitKidsButton (37);
	
	/**
	 * Raises the four buttons above the other children of m_List, in this order.
	 */
	void ButtonsOnTop() {
		m_List.SetOnTop(btnPrev);
		m_List.SetOnTop(btnNext);
		
		m_List.SetOnTop(btnOK);
		m_List.SetOnTop(btnExit);
	}
	
	/**
	 * Example with 4 available maps: next from 3 gives 4, which wraps to 0, and previous from 0
	 * gives -1, which wraps to 3. With 0 maps, next yields 0 and previous yields -1.
	 */
	void ChangeMap (boolean bNext) {
		CoreLogic log = RacerGame.GetCoreLogic();
		int nMapId;
		if (bNext) {
			nMapId = log.GetNextTrack() + 1;
			if (nMapId >= log.GetAvailableMaps())
				nMapId = 0;
		}
		else {
			nMapId = log.GetNextTrack() - 1;
			if (nMapId < 0)
				nMapId = log.GetAvailableMaps() - 1;
		}
		log.SetNextTrack(nMapId);
		SetCurrentMap();
	}
	
	/**
	 * Keyboard input goes through ButtonPushed, so keys and mouse clicks share one path. The prev
	 * and next keys are ignored in the _ADVENTURE context, where Show also hides those buttons.
	 */
	public void OnKeyReleased(int nKey, char nAsci) {
        if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys())
        	return;

        if( nKey == 28) {
        	ButtonPushed(btnOK);
        }
        else if (nKey == 203 && m_Module.GetMenuCX() != EMenuCX._ADVENTURE) {
        	ButtonPushed(btnPrev);
		}
		else if (nKey == 205 && m_Module.GetMenuCX() != EMenuCX._ADVENTURE) {
			ButtonPushed(btnNext);
		}
        else if (nKey == 1) {
        	ButtonPushed(btnExit);
		}
	}
	
	/**
	 * The base handler runs first, and then this window dispatches on the child index stored in
	 * Init.
	 */
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);

		CoreLogic log = RacerGame.GetCoreLogic();
		
		if( id == btnExit ) {
			// The default case returns to whatever menu was pushed last. Context 1 instead empties
			// the stack and leaves only the main menu on it, so backing out of the single player
			// menu lands on the main menu.
			switch(m_Module.GetMenuCX()) {
			default:
				DisactivateWindow();
				m_Module.ActivateMenuWindow(m_Module.PopMenu());
				break;
			case 1:
				DisactivateWindow();
            	m_Module.ClearStack();
            	m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
            	m_Module.ActivateMenuWindow(KidsSimpleMenuModule._SinglePlayerMenuWindow);
				break;
			}
			// wraca na poprzednia pozycje
		}

		else if( id == btnNext ) {
			ChangeMap(true);
		}
		else if( id == btnPrev ) {
			ChangeMap(false);
		}
		else if( id == btnOK ) {
			// The multiplayer flag is set from the context before branching, so context 3 is the
			// only one that turns it on.
			log.SetMultiplayer(m_Module.GetMenuCX() == 3);

			switch(m_Module.GetMenuCX()) {
			case 0:
			case 3:
				// Pushing this window's ID lets the laps menu pop back to this screen.
				m_Module.PushMenu(m_WindowID);
				DisactivateWindow();
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._LapsMenuWindow);
				break;

			case 1:
				m_Module.ClearStack();

				DisactivateWindow();
				// The current menu index is set to -1 before the game module takes over.
				m_Module.m_CurrentMenu = -1;
				RacerGame.game.RunModule();
				break;
			default:
				break;
			}
		}
		
	}
	
	/**
	 * The track index is used directly as the texture index. Init adds map textures in MAPTEXNAMES
	 * order, so track i shows MAPTEXNAMES[i], and the track index must fall inside that array.
	 */
	void SetCurrentMap() {
		CoreLogic log = RacerGame.GetCoreLogic();
		KidsMenuWindow wnd = (KidsMenuWindow) m_List.WindowAt(wndMap);		
		wnd.SetWindowTexture( log.GetNextTrack() );
	}
	
	
	public void Hide() {
		super.Hide();
		ProcessKb(false);
	}

	public void Show() {

		// Sets the module's ignore-keys value, which OnKeyReleased checks through CanIgnoreKeys.
		m_Module.SetIgnoreKeys(2);

		super.Show();
		ProcessKb(true);	

		CoreLogic log = RacerGame.GetCoreLogic();

		if( log != null ) {
			if (m_Module.GetMenuCX() == 1)
			{
				KidsButton btt = (KidsButton)m_List.WindowAt(btnPrev);
				if (btt != null) btt.Hide();
				btt = (KidsButton)m_List.WindowAt(btnNext);
				if (btt != null) btt.Hide();

				log.PrepareForAdventure();
			} else {
				KidsButton btt = (KidsButton)m_List.WindowAt(btnPrev);
				if (btt != null) btt.Show();				
				btt = (KidsButton)m_List.WindowAt(btnNext);
				if (btt != null) btt.Show();
				
				// Outside context 1, the selection restarts at the first track every time the
				// window is shown.
				log.SetNextTrack(0);
			}
			log.SetLapsNo(3);
		}
		((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);

		// Runs after the track index is reset above, so the preview matches it.
		SetCurrentMap();
	}

	void Init(KidsMenuModule _module, int _id) {

		super.Init(_module, _id);

		KidsButton bt = (KidsButton)CreateObject("KidsButton");
		btnPrev = Add(bt);
		btnPrevInit.bMoveButton = true;
		bt.Init(m_Module, this, btnPrev, btnPrevInit);
		bt.ProcessMouse(true);
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnNext = Add(bt);
		btnNextInit.bMoveButton = true;
		bt.Init(m_Module, this, btnNext, btnNextInit);
		bt.ProcessMouse(true);

		bt = (KidsButton)CreateObject("KidsButton");
		btnOK = Add(bt);
		btnOKInit.bMoveButton = true;
		btnOKInit.xpos = 0.5f; btnOKInit.ypos = 0.88f;
		bt.Init(m_Module, this, btnOK, btnOKInit);
		bt.ProcessMouse(true);

		bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		btnExitInit.xpos = 0.1f; btnExitInit.ypos = 0.88f;
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);
		
		
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		// wndMap briefly holds this backdrop's index and is reassigned below, so after Init it
		// refers to the map preview. The backdrop texture is fitted to a 0.625 × 0.9375 rect.
		int wndIndex = wndMap = Add(wnd);
		wnd.Init(m_Module, wndIndex);
		// size of texture will be fitted to this size
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexMenuCharacter, true, true), new Rect(0,0,wndMapHeight, wndMapHeight * 1.5f), m_TexMenuCharacter);
		// The backdrop covers the whole parent, at size 1 × 1 from position 0,0.
		wnd.SetSizeAndPos(1, 1, 0, 0, false);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndMap = Add(wnd);
		wnd.Init(m_Module, wndMap);
		// Adds one texture per map name, in array order, which is the order SetCurrentMap relies
		// on.
		for (int i=0;i<RacerModule.MAPTEXNAMES.length;i++) {
			wnd.AddWindowTexture(wnd.AddTexture(RacerModule.MAPTEXNAMES[i], true, true), new Rect(0,0,1,1), RacerModule.MAPTEXNAMES[i]);
		}
		wnd.SetSizeAndPos(wndMapWidth, wndMapHeight, wndMapPosX, wndMapPosY, true);
		// Safe to call here only because wndMap now holds the preview window's index.
		SetCurrentMap();
		wnd.Show();
			
		SetSizeAndPos(1.0f, 1.0f, 0f, 0f, false);

		RefreshSetSizeAndPos();		
		ProcessKb(true);

		SetAlphaForAll(1);
	}
	
}
