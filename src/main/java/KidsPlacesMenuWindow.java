/**
 * Runs the podium screen shown after a race. Show places up to three animals from the race time
 * list on fixed spots, aims the camera at the first spot, picks the extra-text picture or holds a
 * bonus screen for later, and works out whether the player's animal won. One second later,
 * BeforeEndWindow plays music and a different animation for each place. EndWindow is reached
 * through Escape or the exit button. It stores any new record, saves the settings and, based on
 * the module's menu context (GetMenuCX), moves on to the outro, main menu, failure, progress,
 * map-tracks or lands window. Hide clears the race flags and the time list in CoreLogic.
 */
public class KidsPlacesMenuWindow extends KidsMenuWindow {
	/**
	 * Texture indices for the extra-text child window, in the order Init adds its two textures:
	 * the bonus text first, the not-first text second.
	 */
	final static int _BONUS = 0;
	final static int _NOTFIRST = 1;
	
	int bkTex0 = -1;

	/**
	 * Set by Show only in context 1 when CoreLogic reports an added bonus. EndWindow then sends
	 * the player to the bonus screen before the next window, and clears the flag so that screen is
	 * not shown twice.
	 */
	boolean m_bShowEXTRAWindow = false;
	int m_LastBonus = -1;
	
	String m_TexName = "Data/Textures/Menu/b/MenuCharakter.png";

	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(45);
	
	/**
	 * Podium spots in place order: index 0 is first place, and Show also uses it to aim the
	 * camera.
	 */
	Vector m_AnimalsPos[] = {
		new Vector(2130.0f, 96.0f, 1931.0f),
		new Vector(2066.0f, 81.0f, 1868.0f),
		new Vector(2194.0f, 66.0f, 1996.0f),
	};
	Vector m_CameraPos = new Vector(2426.0f, 350.0f, 1646.0f);
	
	MenuAnimal[] m_Animals = null; 

	int wndExtraText = -1;
	float ExtraTextPosX = 0.7625f;
	float ExtraTextPosY = 0.16666667f;
	float ExtraTextWidth = 0.4f;
	float ExtraTextHeight = 0.26666668f;
	String ExtraTextBonusTex = "Data/Textures/Menu/a/WygralesDodatkowy.png";
	String ExtraTextNoFirstTex = "Data/Textures/Menu/a/NiestetyNieZdobyles.png";
	
	boolean m_bFirst = false;

	void ButtonsOnTop()
	{
		m_List.SetOnTop(btnExit);
	}
	
	/**
	 * Resets and hides each animal before dropping the references, so none of them stays animated
	 * or visible in the scene after this window is done with them.
	 */
	public void HideAnimals()
	{
		if (m_Animals != null)
		{			
			for (int i=0; i<m_Animals.length; i++)
				if (m_Animals[i] != null)
				{
					m_Animals[i].ResetAnim();
					m_Animals[i].EnableRendering(false);
					m_Animals[i] = null;
				}
				
			m_Animals = null;
		}
	}
	
	/**
	 * Zeroes the height part of the camera's forward vector, so the animal turns to match the
	 * camera's horizontal heading without tilting up or down.
	 */
	void SetDirToCamera(MenuAnimal anim)
	{
		Camera cam = m_Module.m_Camera;
		Vector v = cam.GetForwardVector(); 
		v.fY = 0.0f;
		anim.SetDir(v);
	}

	public void OnKeyReleased(int nKey, char nAsci)
	{
		// Keys are ignored while the window cannot take input or while the module's ignore-keys
		// counter, set in Show, is active.
		if (!CanProcessMouseMove())
			return;
		
		if (m_Module.CanIgnoreKeys())
		{
			return;
		}
		
		// 203 = left arrow, 205 = right arrow, 1 = escape
		if (nKey == 203)
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Previous();
		}
		else if (nKey == 205)
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Next();
		}
		else if (nKey == 1)
		{
			ButtonPushed(btnExit);
		}
	}
	
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);
		
		if (id == btnExit)
		{
			EndWindow();
		}
	}
	
	/**
	 * Scheduled by Show to run one second after the window appears. Music 10 plays if the player's
	 * animal won and 11 otherwise. First place plays joy with its sound, second place whistles and
	 * third place stomps.
	 */
	public void BeforeEndWindow()
	{
		if (m_bFirst)
			((KidsSimpleMenuModule)m_Module).PlayMusic(10, 1.0f);
		else
			((KidsSimpleMenuModule)m_Module).PlayMusic(11, 1.0f);
			
		// All three slots are walked, but slots past the number of racers stay null and are
		// skipped.
		for (int i=0; i<m_Animals.length; i++)
			if (m_Animals[i] != null)
			{
				switch(i)
				{
					case 0:
						m_Animals[i].PlayAnim("", "joy", -1);
						m_Animals[i].PlaySoundJoy();
						break;
						
					case 1:
						m_Animals[i].PlayAnim("", "whistle", -1);
						break;
						
					case 2:
						m_Animals[i].PlayAnim("", "stomp", -1);
						break;
				}
			}
	}
	
	/**
	 * Clears the time list and resets the bonus, first-position and failed-land flags, so the next
	 * race does not see this race's results. The menu music (7) then resumes.
	 */
	public void Hide()
	{
		CoreLogic log = RacerGame.GetCoreLogic();
		
		if (log.m_TimeList != null)
			log.m_TimeList.Clear();

		HideAnimals();
		
		super.Hide();
		
		ProcessKb(false);

		log.m_bBonusAdded = false;
		log.m_bFirstPosition = false;
		log.m_bFailedLand = false;
		
		((KidsSimpleMenuModule)m_Module).PlayMusic(7, 1.0f);
	}
		
	public void Show()
	{
		m_Module.SetIgnoreKeys(2);
		HideAnimals();
		
		super.Show();
		
		ProcessKb(true);
		
		((KidsSimpleMenuModule)m_Module).ShowBackground(false, true);
		
		CoreLogic log = RacerGame.GetCoreLogic();
		
		m_Animals = new MenuAnimal[3];
		
		TimeList tl = log.GetTimeList();
		// Builds a unit vector from the first podium spot toward the camera: first the difference
		// (2130-2426, 96-350, 1931-1646) = (-296, -254, 285), which is normalized and then
		// negated. FromForwardUpPos receives it as the forward vector, with world up and the fixed
		// camera position.
		Vector vDes = new Vector(m_AnimalsPos[0]);
		vDes.Sub(m_CameraPos);
		vDes.Normalize();
		vDes.Negate();
		
		m_Module.m_Camera.InitObject();
		m_Module.m_Camera.FromForwardUpPos(vDes, new Vector(0.0f, 1.0f, 0.0f), m_CameraPos);
		m_Module.ActivateMenuCamera();

		// Clamps the number of places to the number of racers. With two entries, only slots 0 and
		// 1 get an animal and slot 2 stays null.
		int places = 3;
		if (tl.GetCnt() < 3)
			places = tl.GetCnt();
		
		m_Animals = new MenuAnimal[3];
		for (int i=0; i<places; i++)
		{
			TimeEntry te = tl.GetAt(i);
			MenuAnimal ma = ((KidsSimpleMenuModule)m_Module).GetAnimal(te.m_AnimalID);
			ma.SetPosition(m_AnimalsPos[i]);
			SetDirToCamera(ma);
			ma.EnableRendering(true);
			ma.PlayConstantIdle();
			
			m_Animals[i] = ma;
		}
		
		// The extra text starts hidden, and only context 1 can bring it back. An added bonus wins
		// over the not-first picture and is shown later through the bonus screen instead.
		SetExtraPicture(-1);
		
		if (m_Module.GetMenuCX() == 1)
		{
			m_bShowEXTRAWindow = false;
				
			if (log.m_bBonusAdded)
			{
				m_bShowEXTRAWindow = true;
				m_LastBonus = log.m_LastBonus;
			}
			else
			{
				if (!log.m_bFirstPosition)
					SetExtraPicture(_NOTFIRST);
			}
		}
		
		// The player counts as winner when the first time entry's animal is the first selected
		// animal, or, in context 3 only, the second selected one. This reads entry 0, so it
		// expects at least one time entry.
		m_bFirst = false;
		if (tl.GetAt(0).m_AnimalID == log.m_SelectedAnimals.GetAt(0))
			m_bFirst = true;
		if (m_Module.GetMenuCX() == 3)
			if (tl.GetAt(0).m_AnimalID == log.m_SelectedAnimals.GetAt(1))
				m_bFirst = true;
		
		((KidsSimpleMenuModule)m_Module).StopMusicLoop();
		
		// Any pending call is cancelled before scheduling, so showing the window again does not
		// fire BeforeEndWindow twice.
		DisableCallMethod("BeforeEndWindow");
		CallMethodIn("BeforeEndWindow", 1.0f);
	}
	
	public void EndWindow()
	{
		CoreLogic log = RacerGame.GetCoreLogic();
		// Cancels the delayed celebration so it cannot run after this window has closed.
		DisableCallMethod("BeforeEndWindow");
		
		int cx = m_Module.GetMenuCX();

		TimeEntry record = RacerGame.GetCoreLogic().GetNewRecordPlayer();
		
		// A new record is stored only in contexts 0 and 1, under the player's name from CoreLogic
		// and with the entry's time.
		if ((cx == 0) || (cx == 1))
			if (record != null)
			{
				TimeEntry te = log.GetNewRecordPlayer();
				
				if (te != null)
				{
					String name = new String(log.m_Name);
					RecordEntry re = new RecordEntry(name, te.m_Time);
					log.SetNewRecord(re);
				}
			}

		GameSerializeSettings gss = RacerGame.GetGSS();
		gss.Save();
		
		// Context 1 checks, in order: end of adventure (outro if allowed, else main menu), a
		// failed land without first place (failure window), first place on a track count divisible
		// by 6 (progress window), and otherwise the map-tracks window.
		if (cx == 1)
		{
			m_Module.ClearStack();
			if (log.GetEndAdventure())
			{
				log.SetEndAdventure(false);         
				
				if (log.CanPlayOutro())
				{
					DisactivateWindow();
					m_Module.SetMenuCX(-1);

					OutroModule.m_Winner = log.m_aCurrentAnimals[0];
					RacerGame.game.LoadOutroModule();
					RacerGame.game.activeMenu = 4;
					RacerGame.outroModule.Activate();
		
					return;
				}

				DisactivateWindow();
				m_Module.SetMenuCX(-1);
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MainMenuWindow);
				
				return;
			}
			if (!log.m_bFirstPosition && log.m_bFailedLand)
			{
				//failure screen
			
				DisactivateWindow();
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._FailureMenuWindow);
				
				return;
			}
			
			if (log.m_bFirstPosition && (log.m_nPassedTracks % 6 == 0))
			//the boss screen
				{
					KidsProgressMenuWindow wnd = (KidsProgressMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._ProgressMenuWindow);
					// Lands count from zero: after 6 tracks m_FinishedLand is 0, after 12 it is 1.
					wnd.m_FinishedLand = (log.m_nPassedTracks / 6) - 1;
					
					DisactivateWindow();

					if (m_bShowEXTRAWindow)
					{ 
						m_bShowEXTRAWindow = false;
						ShowEXTRAWindow(KidsSimpleMenuModule._ProgressMenuWindow, m_LastBonus);
					}
					else
						m_Module.ActivateMenuWindow(KidsSimpleMenuModule._ProgressMenuWindow);
					
					return;
				}

			DisactivateWindow();
			// Builds the back stack as main, single player, then lands, under the map-tracks
			// window that is about to open.
			m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
			m_Module.PushMenu(KidsSimpleMenuModule._SinglePlayerMenuWindow);
			m_Module.PushMenu(KidsSimpleMenuModule._MapLandsMenuWindow);
			
			KidsMapTracksMenuWindow wnd = (KidsMapTracksMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._MapTracksMenuWindow);
			// For example, 8 passed tracks give 8 / 6 = 1, which selects the second land.
			wnd.m_CurrentLand = log.m_nPassedTracks / 6;
			
			if (m_bShowEXTRAWindow)
			{ 
				m_bShowEXTRAWindow = false;
				ShowEXTRAWindow(KidsSimpleMenuModule._MapTracksMenuWindow, m_LastBonus);
			}
			else
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapTracksMenuWindow);
			
			return;
		}
		
		// Context 0 goes back to the lands window with a rebuilt stack. Every other context resets
		// to -1 and opens the main menu.
		if (cx == 0)
		{
			DisactivateWindow();
			
			m_Module.ClearStack();
			m_Module.SetMenuCX(0);
			m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
			m_Module.PushMenu(KidsSimpleMenuModule._SinglePlayerMenuWindow);
			m_Module.PushMenu(KidsSimpleMenuModule._AnimalChoiceMenuWindow);
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapLandsMenuWindow);
			
		}
		else
		{	
			DisactivateWindow();
			m_Module.ClearStack();
			m_Module.SetMenuCX(-1);
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MainMenuWindow);
		}
	}

	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		
		// The background uses the part (0, 0)–(0.625, 0.9375) of its texture.
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0.0f, 0.0f, 0.625f, 0.9375f), m_TexName);
		
		m_TexturesList.SetTexture(this, bkTex0);

		KidsButton bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add( bt );
		btnExitInit.bMoveButton = true;
		btnExitInit.xpos = 0.5f;
		btnExitInit.ypos = 0.86667f;
		btnExitInit.width = 0.1484f;
		btnExitInit.height = 0.13334f;
		btnExitInit.ButtonWidth = 1.3473f;
		btnExitInit.ButtonHeight = 2.00f;
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);		

		// Child window with the two extra-text textures at the indices named by _BONUS and
		// _NOTFIRST. It starts hidden until SetExtraPicture shows it.
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndExtraText = Add(wnd);
		wnd.Init(m_Module, wndExtraText);
		wnd.AddWindowTexture(wnd.AddTexture(ExtraTextBonusTex, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), ExtraTextBonusTex);
		wnd.AddWindowTexture(wnd.AddTexture(ExtraTextNoFirstTex, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), ExtraTextNoFirstTex);
		wnd.SetSizeAndPos(ExtraTextWidth, ExtraTextHeight, ExtraTextPosX, ExtraTextPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Hide();
		
		SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);
		RefreshSetSizeAndPos();

		ProcessKb(true);
		
		// The exit button is the only control in the list, so the arrow keys in OnKeyReleased have
		// just that one entry to move between.
		m_Ctrl = new ControlWindowList(5);
		m_Ctrl.Push(m_List.WindowAt(btnExit));

		SetAlphaForAll(1.0f);
	}
	
	/**
	 * Gives the bonus screen the window to open afterwards and the bonus picture to show, then
	 * activates it.
	 */
	void ShowEXTRAWindow(int nextwindow, int bonus)
	{
		KidsShowExtraMenuWindow wnd = (KidsShowExtraMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._ShowEXTRAMenuWindow);
		wnd.m_NextWindowToShow = nextwindow;
		wnd.m_ExtraPictureToShow = bonus;
		m_Module.ActivateMenuWindow(KidsSimpleMenuModule._ShowEXTRAMenuWindow);
	}
	
	/**
	 * A negative index hides the extra text; a valid index shows it and swaps in that texture.
	 */
	void SetExtraPicture(int texIndex)
	{
		if ((texIndex >= 0) && (wndExtraText > -1 ))
		{
			m_List.Show(wndExtraText);
			m_List.SetTexture(wndExtraText, texIndex);
		}
		else
			m_List.Hide(wndExtraText);
	}
	

}
