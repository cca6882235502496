/**
 * Runs a track picker for one land, selected by m_CurrentLand, which this class reads but never
 * sets. Thirty-three track buttons are laid out as five blocks of six plus a last block of three,
 * so global track i sits at slot i % 6 of land i / 6. The position arrays, btnTracks and
 * btnTracksInit all line up by that index. Show sets the boss logo for the land, disables and
 * hides every track button, then shows the land's block and enables only the range allowed for the
 * current context, skipping locked tracks. Picking a track stores i as the next track, then opens
 * the laps menu, starts the race, or opens a boss taunt screen.
 */
public class KidsMapTracksMenuWindow extends KidsMenuWindow {
	int 	  bkTex0 = -1;
	  
	String	  m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	
	// Buttons	  
	int		  btnExit = -1;

	InitKidsButton btnExitInit 	    = new InitKidsButton (57);
	
	// Bosses
	
	int		  m_CurrentLand = -1;

	int 	  wndBoss = -1;
	
	/**
	 * Worked values: the height is about 0.5333 and the Y position is about 0.3167, as fractions
	 * of the parent.
	 */
	static float wndBossWidth = 0.4f, wndBossHeight = 0.4f * 1.333333333333f;
	static float wndBossPosX  = 0.2625f, wndBossPosY  = 0.4f - 0.08333333f;
	
	static String[] BossesTextures = {
		"Data/Textures/Menu/a/LogoByczyBor.png",
		"Data/Textures/Menu/a/LogoSucheZiemieZyrafy.png",
		"Data/Textures/Menu/a/LogoMisiaZimowisko.png",
		"Data/Textures/Menu/a/LogoDzikaGorylaDzungla.png",
		"Data/Textures/Menu/a/LogoKsiezycSzalonegoRobota.png",
		"Data/Textures/Menu/a/LogoKrolestwoLwa.png",
		};
	
	
	/**
	 * Every block of six repeats the same positions, so each land uses one layout. The last three
	 * entries belong to the three-track land.
	 */
	float 	btnPosX[] = {
			0.675f, 0.8125f, 0.81875f, 0.64375f, 0.39375f, 0.14375f,
			0.675f, 0.8125f, 0.81875f, 0.64375f, 0.39375f, 0.14375f, 
			0.675f, 0.8125f, 0.81875f, 0.64375f, 0.39375f, 0.14375f, 
			0.675f, 0.8125f, 0.81875f, 0.64375f, 0.39375f, 0.14375f, 
			0.675f, 0.8125f, 0.81875f, 0.64375f, 0.39375f, 0.14375f,

			0.66875f, 0.725f, 0.3875f
	};
	
	float 	btnPosY[] = {
			0.13333334f, 0.31666666f, 0.59166664f, 0.8f, 0.76666665f, 0.81666666f,
			0.13333334f, 0.31666666f, 0.59166664f, 0.8f, 0.76666665f, 0.81666666f,
			0.13333334f, 0.31666666f, 0.59166664f, 0.8f, 0.76666665f, 0.81666666f,
			0.13333334f, 0.31666666f, 0.59166664f, 0.8f, 0.76666665f, 0.81666666f,
			0.13333334f, 0.31666666f, 0.59166664f, 0.8f, 0.76666665f, 0.81666666f,
			
			0.2f, 0.60833335f, 0.8f
	};
	
	/**
	 * About 0.117 wide and 0.15625 tall. The same values are copied into every track button's init
	 * in Init.
	 */
	float 	btnWidth 	= 0.75f / 6.4f;
	float 	btnHeight	= 1.0f / 6.4f;
	
	float	btnXRatio	= 1.7066667f;
	float	btnYRatio 	= 1.7066667f;
	
	/**
	 * Each entry holds the m_List index of the button for global track i, filled in by Init. Until
	 * then every entry is -1.
	 */
	int[] 	btnTracks = {
			-1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1,
			
			-1, -1, -1
	};
	
	InitKidsButton[] btnTracksInit = {
		new InitKidsButton (64), new InitKidsButton (65), new InitKidsButton (66), new InitKidsButton (67), new InitKidsButton (68), new InitKidsButton (69), 
		new InitKidsButton (70), new InitKidsButton (71), new InitKidsButton (72), new InitKidsButton (73), new InitKidsButton (74), new InitKidsButton (75),
		new InitKidsButton (76), new InitKidsButton (77), new InitKidsButton (78), new InitKidsButton (79), new InitKidsButton (80), new InitKidsButton (81),
		new InitKidsButton (82), new InitKidsButton (83), new InitKidsButton (84), new InitKidsButton (85), new InitKidsButton (86), new InitKidsButton (87),
		new InitKidsButton (88), new InitKidsButton (89), new InitKidsButton (90), new InitKidsButton (91), new InitKidsButton (92), new InitKidsButton (93),
		
		new InitKidsButton (94), new InitKidsButton (95), new InitKidsButton (96)
	};		
	
	void ButtonsOnTop() {
	}
	
	/**
	 * Disables every track button, so only the ranges later passed to SetEnabledButtons become
	 * usable.
	 */
	void SetDisabledButtons() {
		// must be enabled manually
		for (int i=0;i<btnTracks.length;i++)
			if (i>=0 && i <btnTracks.length)
				m_List.SetEnabledButton(btnTracks[i], false);
	}
	
	/**
	 * track is the last enabled slot inside the land. Example with 14 available tracks: land 2
	 * gives 14 / 6 = 2 <= 2, so track = 13 % 6 = 1 and buttons 12 to 13 are enabled. Land 1 keeps
	 * track 5 and enables 6 to 11. Land 5 is forced to 2 and enables 30 to 32.
	 */
	void SetStateForOthers() {
		CoreLogic log = RacerGame.GetCoreLogic();
		
		int track = 5;
		if (log.m_nAvailableTracks / 6 <= m_CurrentLand) 
			track = (log.m_nAvailableTracks-1) % 6;
		
		// the last land has only three tracks
		if (m_CurrentLand == 5) track = 2; 
		
		SetDisabledButtons();
		HideButtons();
		ShowButtons(m_CurrentLand);
		SetEnabledButtons(6 * m_CurrentLand, 6 * m_CurrentLand + track);		
	}
	
	/**
	 * Two key codes move m_Ctrl backward or forward through the controls pushed in Init, after
	 * turning off the module cursor. Key 1 acts as the exit button.
	 */
	public void OnKeyReleased(int nKey, char nAsci) {
        if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys())
        	return;

		if (nKey == 203) {
			m_Module.DeactivateCursor();
			m_Ctrl.Previous();
		}
		else if (nKey == 205) {
			m_Module.DeactivateCursor();
			m_Ctrl.Next();
		}
        else if (nKey == 1) {
        	ButtonPushed(btnExit);
		}
	}
	
	/**
	 * Finds the pushed button by a linear search of btnTracks, so i is the global track index. In
	 * context 1, slots 0 and 5 open the boss taunt first. Example: land 2 and i = 17 give slot 5,
	 * so m_Boss = 8 and m_TauntType = 1.
	 */
	public void ButtonPushed(int id)
	{
		CoreLogic log = RacerGame.GetCoreLogic();

		super.ButtonPushed(id);
		
		if( id == btnExit ) {
			DisactivateWindow();
			m_Module.ActivateMenuWindow(m_Module.PopMenu());
			// wraca na poprzednia pozycje
		} else
			for (int i=0;i<btnTracks.length;i++)
				if (id == btnTracks[i]) {
					log.SetNextTrack(i);		
					log.SetMultiplayer(m_Module.GetMenuCX() == 3);

					switch(m_Module.GetMenuCX()) {
					case 0:
					case 3:
						m_Module.PushMenu(m_WindowID);
						DisactivateWindow();
						// With this static flag set, the laps menu is skipped: laps are fixed at
						// 3, the stack is cleared and the race starts at once.
						if( CoreLogic.m_bPLLocked )
						{
							log.SetLapsNo(3);
							m_Module.ClearStack();
				    		((KidsSimpleMenuModule)m_Module).ShowBackground(false,true);

							m_Module.m_CurrentMenu = -1;
							RacerGame.game.RunModule();
						}
						else
							m_Module.ActivateMenuWindow(KidsSimpleMenuModule._LapsMenuWindow);
						break;
						
					case 1:
						m_Module.ClearStack();
						
						DisactivateWindow();
						
						{
							int prev = i % 6;
							if (prev == 0 || prev == 5) {
								if (prev == 0) {
									KidsBossTauntMenuWindow wnd = (KidsBossTauntMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._BossTauntMenuWindow);
									wnd.m_Boss = m_CurrentLand + 6;
									wnd.m_TauntType = 0;
								}
								else {
									KidsBossTauntMenuWindow wnd = (KidsBossTauntMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._BossTauntMenuWindow);
									wnd.m_Boss = m_CurrentLand + 6;
									wnd.m_TauntType = 1;								
								}
								m_Module.PushMenu(m_WindowID);								
								DisactivateWindow();
								m_Module.ActivateMenuWindow(KidsSimpleMenuModule._BossTauntMenuWindow);
							}
							else {
								m_Module.m_CurrentMenu = -1;
								RacerGame.game.RunModule();
							}
						}
						break;
					default:
						break;
					}
				}
		
	}
	
	/**
	 * Adventure enables exactly one button, at global index m_nPassedTracks. For example, 7 passed
	 * tracks enables button 7, which is slot 1 of land 1, and it is visible only when
	 * m_CurrentLand is 1.
	 */
	void SetStateForAdventure() {
		CoreLogic log = RacerGame.GetCoreLogic();

		int track = log.m_nPassedTracks;
		SetDisabledButtons();
		HideButtons();
		ShowButtons(m_CurrentLand);
		SetEnabledButtons(track, track);
	}
		
	/**
	 * Hides all 33 track buttons and turns off their keyboard handling, before ShowButtons
	 * restores one land's block.
	 */
	void HideButtons() {
		for (int i=0;i<btnTracks.length;i++) {
			m_List.Hide(btnTracks[i]);
			m_List.ProcessKb(btnTracks[i], false);			
		}
	}
	
	public void Hide() {
		super.Hide();
		ProcessKb(false);
	}
	
	public void Show() {
		CoreLogic log = RacerGame.GetCoreLogic();

		m_Module.SetIgnoreKeys(2);

		super.Show();
		ProcessKb(true);
		
		((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);
		// The texture index is the land number, which matches the order of BossesTextures added in
		// Init.
		KidsMenuWindow wnd = (KidsMenuWindow) m_List.WindowAt(wndBoss);
		if( wnd != null )
			wnd.SetWindowTexture(m_CurrentLand);
		
		// Na ktorej mapie ktore buttony sa dostepne?
		if (m_Module.GetMenuCX() == 1) {
			SetStateForAdventure();
		}
		else {
			SetStateForOthers();
		}

		// The track and laps state is reset after the buttons are chosen, with the same
		// per-context rule as the map menu.
		if( log != null ) {
			if (m_Module.GetMenuCX() == 1) {
				log.PrepareForAdventure();
			} else {
				log.SetNextTrack(0);				
			}
			log.SetLapsNo(3);
		}

		// The cars manager is set up the first time it is needed, then shown over this window.
		if (!KidsMenuModule.m_CarsManager.IsInitialized())
			KidsMenuModule.m_CarsManager.ActivateCarsManager();
		KidsMenuModule.m_CarsManager.Show(this);						
		
		ButtonsOnTop();
	}

	/**
	 * Lands 0 to 4 show six buttons starting at nMap*6, and land 5 shows indices 30 to 32. Any
	 * other value shows nothing.
	 */
	void ShowButtons(int nMap) {
		switch (nMap)
		{
			case 0:
				for (int i=0;i<6;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;
			case 1:
				for (int i=0;i<6;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;

			case 2:
				for (int i=0;i<6;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;
			case 3:
				for (int i=0;i<6;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;

			case 4:
				for (int i=0;i<6;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;
				
			case 5:
				for (int i=0;i<3;i++) {
					m_List.Show(btnTracks[nMap*6+i]);
					m_List.ProcessKb(btnTracks[nMap*6+i], true);			
				}
				break;
		}
	}		

	void Init(KidsMenuModule _module, int _id) {

		super.Init(_module, _id);

		// The background is fitted to a 0.625 × 0.9375 rect and becomes this window's own texture.
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0,0,0.625f, 0.625f * 1.5f), m_TexName );
		
		m_TexturesList.SetTexture(this, bkTex0);	
	
		KidsButton bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);

		int i;
		// Each button's position and size must be written into its init struct before bt.Init
		// reads it. The struct at index i supplies button i.
		for (i=0;i<btnTracks.length;i++) {
			bt = (KidsButton)CreateObject("KidsButton");
			btnTracks[i] = Add(bt);
			
			btnTracksInit[i].bMoveButton = true;
			
			btnTracksInit[i].xpos = btnPosX[i];
			btnTracksInit[i].ypos = btnPosY[i];
			
			btnTracksInit[i].width 		 = btnWidth;
			btnTracksInit[i].height		 = btnHeight;
			btnTracksInit[i].ButtonWidth = btnXRatio;

			btnTracksInit[i].ButtonHeight= btnYRatio;

			bt.Init(m_Module, this, btnTracks[i], btnTracksInit[i]);
			bt.ProcessMouse(true);
		}
		
		// Boss logo window, holding one texture per land in BossesTextures order.
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndBoss = Add(wnd);
		wnd.Init(m_Module, wndBoss);
		for (i=0;i<BossesTextures.length;i++)
			wnd.AddWindowTexture(wnd.AddTexture(BossesTextures[i], true, true), new Rect(0,0,1,1), BossesTextures[i]);
		wnd.SetSizeAndPos(wndBossWidth, wndBossHeight, wndBossPosX, wndBossPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();		
			
		SetSizeAndPos(1.0f, 1.0f, 0f, 0f, false);

		RefreshSetSizeAndPos();		
		ProcessKb(true);

		// Previous and Next step through the 33 track buttons in index order, and then the exit
		// button.
		m_Ctrl = new ControlWindowList(40);
		for (i=0;i<btnTracks.length;i++)
			m_Ctrl.Push(m_List.WindowAt(btnTracks[i]));
		m_Ctrl.Push(m_List.WindowAt(btnExit));

		SetAlphaForAll(1);
	}

	void RefreshControls() {
	}

	/**
	 * The bounds are inclusive and clipped to the array. Indices whose track IsTrackLocked reports
	 * as locked stay disabled.
	 */
	void SetEnabledButtons(int lowerbound, int higherbound) {

		CoreLogic log = RacerGame.GetCoreLogic();
		
		for (int i=lowerbound;i<=higherbound;i++)
			if (i>=0 && i <btnTracks.length)
				// must not be locked either
				if (!log.IsTrackLocked(i))
					m_List.SetEnabledButton(btnTracks[i], true);
	}
}
