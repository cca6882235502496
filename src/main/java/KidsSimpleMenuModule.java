/**
 * Builds and runs the menu module. OnCreate creates twelve menu animals, finds the scene's
 * animals, their cars and its billboards by exact object name, then creates the menu windows and
 * stores each window's list index in a static field. Later show, hide and dialog calls look
 * windows up through those fields. OnActivate and OnDeactivate show or hide the current menu,
 * start or stop the cars manager and start or stop looping music. The music repeats because
 * PlayMusicLoop schedules itself again after each track's duration, and StopMusicLoop cancels that
 * schedule. OnFrame advances the camera by the time elapsed since m_LastTime.
 */
public class KidsSimpleMenuModule extends KidsMenuModule
{
	/**
	 * Each window index below is the value m_WindowsList.Add returned in OnCreate. Each stays -1
	 * until then. _DemoScreenShotsWindow stays -1 whenever CoreLogic.m_bIsLocked is false. Being
	 * static, a later OnCreate overwrites the indices for every instance.
	 */
	static int			_BlackWindow = -1;
	static int			_MainMenuWindow = -1;
	static int			_SettingsMenuWindow = -1;
	static int			_AudioVideoMenuWindow = -1;
	static int			_YesNoDialog = -1;
	static int			_SinglePlayerMenuWindow = -1;
	static int			_NewContinueMenuWindow = -1;
	static int			_AnimalChoiceMenuWindow = -1;
	static int			_LapsMenuWindow = -1;
	static int			_ExtraMenuWindow = -1;
	static int			_RecordsMenuWindow = -1;
	static int			_CreditsMenuWindow = -1;
	static int			_ControlsMenuWindow = -1;
	static int			_PlacesMenuWindow = -1;
	static int			_EnterNameMenuWindow = -1;
	static int			_LoadingMenuWindow = -1;
	static int			_BackgroundMenuWindow = -1;
	static int			_CheckCDDialog = -1;
	static int			_BossTauntMenuWindow = -1;
	static int			_MapLandsMenuWindow = -1;
	static int			_MapTracksMenuWindow = -1;
	static int			_ProgressMenuWindow = -1;
	static int			_FailureMenuWindow = -1;
	static int			_ShowEXTRAMenuWindow = -1;
	static int			_DemoScreenShotsWindow = -1;
	
	/**
	 * Time stamp of the previous OnFrame. OnActivate resets it so the first frame after activation
	 * does not receive the whole inactive interval as its time step.
	 */
	float		m_LastTime = 0;
	/**
	 * Fog colour read once in OnCreate through FogGetColor.
	 */
	Vector		m_FogColor = null;
	
	// przechowuje informacje o wszystkich billboardach
	static MeshObject[]		Billboards = new MeshObject[12];
	
	// animal choice
	MenuAnimal	m_Animals[] = new MenuAnimal[12];
	// auta zwierzakow
	MeshObject  m_Cars[] = new MeshObject[12];
	
	/**
	 * Holds the twelve animals OnCreate creates with CreateAndInit. This is separate from
	 * m_Animals, which holds animals found in the scene by name. GetAnimal reads this list, and
	 * GetChoosenAnimal reads m_Animals.
	 */
	AnimalsList m_AnimalList = new AnimalsList(20);
	
	// indeksy zwierzakow w tablicy
	static int m_nPanther = -1;
	/**
	 * These fields and m_nPanther receive the position AddAnimal returns for each animal created
	 * in OnCreate. They stay -1 until OnCreate runs.
	 */
	static int m_nDino = -1;
	static int m_nChicken = -1;
	static int m_nFrog = -1;
	static int m_nTurtle = -1;
	static int m_nShark = -1;
	static int m_nBull = -1;
	static int m_nGiraffe = -1;
	static int m_nPolarBear = -1;
	static int m_nGorilla = -1;
	static int m_nRobo = -1;
	static int m_nLion = -1;

	/**
	 * music no CD
	 */
	int				m_iLoopMusicID = 0;
	/**
	 * Path of the track the loop replays. Null means there is nothing to play. m_iLoopMusicID is 0
	 * whenever no wave is playing.
	 */
	String			m_sLoopMusicName = null;
	/**
	 * Last requested loop volume, reapplied each time PlayMusicLoop restarts the track.
	 */
	float			m_fMusicVolume = 0.0f;
	
	/**
	 * Clears any pending scheduled DeleteOutroModule call first, so repeated requests leave one
	 * deletion queued, then schedules it with zero delay instead of deleting inside the current
	 * call.
	 */
	void CallDeleteOutroModule()
	{
		DisableCallMethod("DeleteOutroModule");
		CallMethodIn("DeleteOutroModule", 0);
	}

	/**
	 * Public because it is invoked by name through CallMethodIn.
	 */
	public void DeleteOutroModule()
	{
		RacerGame.game.DeleteOutroModule();
	}
	/**
	 * dialog sprawdzania CD
	 */
	void CallCheckCDDialog(int _extraid, KidsMenuWindow _targetwnd)
	{
		// The cast throws ClassCastException if another window type sits at this index. A null
		// lookup simply skips the dialog.
		KidsCheckCDDialog		wnd = (KidsCheckCDDialog)m_WindowsList.WindowAt(KidsSimpleMenuModule._CheckCDDialog);
		
		if (wnd != null)
			wnd.DoModal(_extraid, _targetwnd);
	}
	
	/**
	 * Hides only the current menu window. StopMusicLoop also cancels the scheduled track restart,
	 * so music stays silent while deactivated.
	 */
	void OnDeactivate()
	{
		m_WindowsList.Hide(m_CurrentMenu);
		
		KidsMenuModule.m_CarsManager.DeactivateCarsManager();
		StopMusicLoop();
	}
	/**
	 * The forced render draws one frame showing only the loading window, with the cursor hidden
	 * for that frame. Afterwards the cursor is restored and every window is hidden again, so the
	 * loading window is not left shown in the list.
	 */
	void ShowLoadingScreen()
	{
		m_WindowsList.HideWindows();
		m_WindowsList.Show(KidsSimpleMenuModule._LoadingMenuWindow);
		m_Cursor.Hide();
		ForceRender();
		m_Cursor.Show();
		m_WindowsList.HideWindows();

	}
	
	/**
	 * Returns the scene animal in slot 0..11, or null if AddAnimals found no object with that
	 * slot's name. An index outside 0..11 throws ArrayIndexOutOfBoundsException.
	 */
	MenuAnimal GetChoosenAnimal(int index)
	{
		return m_Animals[index];
	}
	
	/**
	 * Hides every found animal together with its car. Slots left null by AddAnimals are skipped.
	 */
	void HideAllLevelAnimals()
	{
		for(int i = 0; i < m_Animals.length; ++i)
		{
			if(m_Animals[i] != null)
			{
				m_Animals[i].EnableRendering(false);
			}
			if(m_Cars[i] != null)
			{
				m_Cars[i].EnableRendering(false);
			}
		}
	}
	
	/**
	 * Music starts before anything else and m_LastTime is reset before super.OnActivate, so the
	 * first OnFrame measures a short step. The current menu is shown and given mouse processing
	 * only after the base activation.
	 */
	void OnActivate()
	{
		PlayMusic(7, 1.0f);
		
		GameSerializeSettings gss = RacerGame.GetGSS();
		
		m_LastTime = GetTime();
		super.OnActivate();
		m_WindowsList.Show(m_CurrentMenu);
		m_WindowsList.ProcessMouse(m_CurrentMenu, true);
		
		// Settings volumes are scaled by ten and truncated. For example, 0.7 gives 7 and 0.75 also
		// gives 7.
		SetAudioCDVolume((int)(gss.m_MusicVolume*10));
		SetAudioFXVolume((int)(gss.m_FXVolume*10));
		ApplyAudioSettings();
		
		// pokazuj auta
		KidsMenuModule.m_CarsManager.ActivateCarsManager();
		ButtonsOnTop();
	}
	/**
	 * The background window follows enable, while the scene layers follow bRender independently.
	 * The layers are touched only when a view exists (m_View is not -1).
	 */
	void ShowBackground(boolean enable,boolean bRender)
	{
		if (enable)
			m_WindowsList.Show(_BackgroundMenuWindow);
		else
			m_WindowsList.Hide(_BackgroundMenuWindow);

		if (m_View != -1)
		{
			ViewRenderTerrain(m_View,bRender);
			ViewRenderObjects(m_View,bRender);
			ViewRenderTrees(m_View,bRender);
			ViewRenderGrass(m_View,bRender);
			ViewRenderWater(m_View,bRender);
			ViewRenderSky(m_View,bRender);
		}
	}

	/**
	 * Same cancel-then-schedule pattern as CallDeleteOutroModule, but with a 0.01 delay.
	 */
	void CallDeleteIntro()
	{
		DisableCallMethod("DeleteIntroModule");
		CallMethodIn("DeleteIntroModule", 0.01f);
	}
	
	/**
	 * Zatrzymuje muzyke po wczesniejszym uruchomieniu jej za pomoca PlayMusicLoop
	 */
	void StopMusicLoop()
	{
		// An ID of 0 means no loop is playing, so there is nothing to stop.
		if(m_iLoopMusicID == 0)
			return;
		
		StopWave(m_iLoopMusicID);
		m_iLoopMusicID = 0;
		m_sLoopMusicName = null;
		
		// Cancels the restart PlayMusicLoop scheduled for the end of the track. Without this, a
		// stopped loop would start again after the track's duration.
		DisableCallMethod("PlayMusicLoop");
	}
	
	/**
	 * Wylacza renderowanie i kolizje billboardu oraz czysci jego flagi
	 */
	void DisableBillboard(MeshObject obj)
	{
		// Hides the object, replaces its collision flags with a fixed mask and clears three flags.
		// AddBillboards applies this to each billboard it finds.
		obj.EnableRendering(false);
		obj.SetCollFlags(28672);
		obj.ClearFlag(1);
		obj.ClearFlag(8);
		obj.ClearFlag(32);
	}
	
	/**
	 * Replaces the fonts field with a fresh instance, initialised against this module.
	 */
	void LoadFonts()
	{
		fonts = new Fonts();
		fonts.Init(this);
	}
	
	/**
	 * A volume set while nothing plays is ignored entirely, not even stored. For that reason
	 * PlayMusic writes m_fMusicVolume directly, and PlayMusicLoop applies it once the wave starts.
	 */
	void SetLoopVolume(float fVolume)
	{
		if(m_iLoopMusicID != 0)
		{
			m_fMusicVolume = fVolume;
			
			SetWaveVolume(m_iLoopMusicID, fVolume);
		}
	}
	
	/**
	 * Stops any current loop, then builds the path from the Data folder plus table entry iWaveNum.
	 * For example, OnActivate's PlayMusic(7, 1.0f) plays "Data\" + CoreLogic.m_sWaveMusic[7] at
	 * full volume. An index outside the table throws.
	 */
	void PlayMusic(int iWaveNum, float fVolume )
	{
		StopMusicLoop();

		String	CDDir = "Data\\";
		
		m_fMusicVolume = fVolume;
		m_sLoopMusicName = CDDir + CoreLogic.m_sWaveMusic[iWaveNum];
		
		LogLine("MenuModule::PlayMusic: "+m_fMusicVolume);
		PlayMusicLoop();
	}
	
	/**
	 * Shows the animal and car in slot i, skipping whichever is null.
	 */
	void ShowLevelAnimal(int i)
	{
		if(m_Animals[i] != null)
		{
			m_Animals[i].EnableRendering(true);
		}
		if(m_Cars[i] != null)
		{
			m_Cars[i].EnableRendering(true);
		}
	}
	
	/**
	 * Reads from m_AnimalList, not from the scene slots in m_Animals.
	 */
	MenuAnimal GetAnimal(int index)
	{
		return m_AnimalList.GetAt(index);
	}
	
	/**
	 * Public because CallDeleteIntro invokes it by name.
	 */
	public void DeleteIntroModule()
	{
		RacerGame.game.DestroyIntroModule();
	}
	
	/**
	 * An id outside 0..11 returns false and leaves the billboards untouched. A valid id first
	 * hides every billboard. Ids 0..6 share one object, so any of them shows the same billboard.
	 * For example, id 8 with no object named blb_zima hides everything and returns false.
	 */
	boolean ShowBillboard(int id)
	{
		if(id >= 0 && id < Billboards.length)
		{
			HideBillboards();
			
			if(Billboards[id] != null)
			{
				Billboards[id].EnableRendering(true);
			}
			// The return value reports only whether the slot was filled, not whether rendering
			// changed.
			if(Billboards[id] == null)
				return false;
			else
				return true;
		}else
			return false;
	}
	
	/**
	 * Public because it schedules itself by name.
	 */
	public void PlayMusicLoop()
	{
		if(m_sLoopMusicName == null)
		{
			LogLine("Nazwa muzyki == null");
			return;
		}

		// Stops the previous instance so a restart never plays two copies on top of each other.
		if(m_iLoopMusicID != 0)
		{
			StopWave(m_iLoopMusicID);
			m_iLoopMusicID = 0;
		}

		m_iLoopMusicID = PlayWave(m_sLoopMusicName);

		// PlayWave returns 0 on failure. Returning here skips the reschedule, so the loop ends
		// until PlayMusic is called again.
		if(m_iLoopMusicID == 0)
		{
			LogLine("Nie udalo sie odpalic dzwieku:"+m_sLoopMusicName);
			
			return;
		}
		// The ID is non-zero by now, so SetLoopVolume actually applies the stored volume.
		SetLoopVolume(m_fMusicVolume);
		
		LogLine("MenuModule::m_fMusicVolume: "+m_fMusicVolume);
		
		// For example, a 95-second track makes this method run again 95 seconds from now,
		// replaying it endlessly until StopMusicLoop cancels the call.
		float fMusicDuration = GetWaveDuration(m_iLoopMusicID);
		
		// odtworz ponownie po zakonczeniu utworu
		CallMethodIn("PlayMusicLoop", fMusicDuration);
	}
	
	void CallYesNoDialog(int _extraid, KidsMenuWindow _targetwnd)
	{
		// Same lookup-and-null-check as CallCheckCDDialog, for the yes/no dialog.
		KidsYesNoDialog		wnd = (KidsYesNoDialog)m_WindowsList.WindowAt(KidsSimpleMenuModule._YesNoDialog);
		
		if (wnd != null)
			wnd.DoModal(_extraid, _targetwnd);
	}
	
	/**
	 * 
	 * Znajdz i schowaj billboardy
	 * 
	 */
	void AddBillboards()
	{
		// Names are matched exactly with compareTo == 0. The object named blb_las fills slots
		// 0..6, and the other five names fill one slot each in 7..11. If two objects share a name,
		// the later one in the array wins. Unmatched slots keep their previous value, because the
		// array is static.
		MeshObject obj = null;
		
		GameObject[] objs = GameObject.GetObjectsOfClass("MeshObject");
		
		int i;
		
		for(i = 0; i < objs.length; ++i)
		{
			if(objs[i].GetName().compareTo("blb_las") == 0)
			{
				LogLine("Znaleziony billboard: LAS");
				obj = (MeshObject)objs[i];
				Billboards[0] = obj;
				Billboards[1] = obj;
				Billboards[2] = obj;
				Billboards[3] = obj;
				Billboards[4] = obj;
				Billboards[5] = obj;
				Billboards[6] = obj;
				
				DisableBillboard(obj);
			}
			if(objs[i].GetName().compareTo("blb_pustynia") == 0)
			{
				LogLine("Znaleziony billboard: PUSTYNIA");
				obj = (MeshObject)objs[i];
				Billboards[7] = obj;
				
				DisableBillboard(obj);
			}
			if(objs[i].GetName().compareTo("blb_zima") == 0)
			{
				LogLine("Znaleziony billboard: ZIMA");
				obj = (MeshObject)objs[i];
				Billboards[8] = obj;

				DisableBillboard(obj);
			}
			if(objs[i].GetName().compareTo("blb_dzungla") == 0)
			{
				LogLine("Znaleziony billboard: DZUNGLA");
				obj = (MeshObject)objs[i];
				Billboards[9] = obj;

				DisableBillboard(obj);
			}
			if(objs[i].GetName().compareTo("blb_ksiezyc") == 0)
			{
				LogLine("Znaleziony billboard: KSIEZYC");
				obj = (MeshObject)objs[i];
				Billboards[10] = obj;

				DisableBillboard(obj);
			}
			if(objs[i].GetName().compareTo("blb_krolestwo") == 0)
			{
				LogLine("Znaleziony billboard: KROLESTWO");
				obj = (MeshObject)objs[i];
				Billboards[11] = obj;

				DisableBillboard(obj);
			}
		}
	}
	
	public void OnCreate()
	{
		// The base creation runs first. Animals and scene lookups come before the windows, and the
		// cars manager comes last.
		super.OnCreate();
		
		m_FogColor = FogGetColor();
		
		LoadFonts();

		KidsMenuWindow		wnd = null;

		// All twelve created animals share this spawn point.
		Vector pos = new Vector(18960, 7843, 15296);	// DEFAULTOWY PUNKT WYSTAWIENIA ZWIERZAK0W
		MenuAnimal anm = null;
		
		// Kind numbers 0..11 are passed in order. Each animal is hidden immediately so nothing
		// appears until a window shows it.
		anm = MenuAnimal.CreateAndInit(0, pos, this);
		m_nPanther = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);

		anm = MenuAnimal.CreateAndInit(1, pos, this);
		m_nDino = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);

		anm = MenuAnimal.CreateAndInit(2, pos, this);
		m_nChicken = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(3, pos, this);
		m_nFrog = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(4, pos, this);
		m_nTurtle = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(5, pos, this);
		m_nShark = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(6, pos, this);
		m_nBull = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(7, pos, this);
		m_nGiraffe = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);

		anm = MenuAnimal.CreateAndInit(8, pos, this);
		m_nPolarBear = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(9, pos, this);
		m_nGorilla = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		anm = MenuAnimal.CreateAndInit(10, pos, this);
		m_nRobo = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		// The same flag is cleared on the scene animal in slot 10 inside AddAnimals.
		anm.ClearFlag(4096);
		
		anm = MenuAnimal.CreateAndInit(11, pos, this);
		m_nLion = m_AnimalList.AddAnimal(anm);
		anm.EnableRendering(false);
		
		// The scene lookups run after the twelve created animals exist.
		AddAnimals();
		AddBillboards();
		
		// Every window follows the same steps: create it, register it as a sprite, add it to
		// m_WindowsList to obtain its index, and pass that index to Init. The order of the Add
		// calls decides the indices.
		wnd = (KidsLoadingMenuWindow)CreateObject("KidsLoadingMenuWindow");
		
		AddSprite(wnd);
		// The static index is assigned before Init, so Init receives the same value other code
		// later uses to find this window.
		_LoadingMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _LoadingMenuWindow);
		
		wnd = (KidsBlackMenuWindow)CreateObject("KidsBlackMenuWindow");
		
		AddSprite(wnd);
		_BlackWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _BlackWindow);
		
		
		wnd = (KidsYesNoDialog)CreateObject("KidsYesNoDialog");
		AddSprite(wnd);
		_YesNoDialog = m_WindowsList.Add(wnd);
		wnd.Init(this, _YesNoDialog);
		
		/**
		 * dialog sprawdzania CD
		 */
		wnd = (KidsCheckCDDialog)CreateObject("KidsCheckCDDialog");
		AddSprite(wnd);
		_CheckCDDialog = m_WindowsList.Add(wnd);
		wnd.Init(this, _CheckCDDialog);
		
		
		wnd = (KidsMainMenuWindow)CreateObject("KidsMainMenuWindow");
		
		AddSprite(wnd);
		_MainMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _MainMenuWindow);
		
		
		wnd = (KidsSettingsMenuWindow)CreateObject("KidsSettingsMenuWindow");
		AddSprite(wnd);
		_SettingsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _SettingsMenuWindow);
		
		wnd = (KidsAudioVideoMenuWindow)CreateObject("KidsAudioVideoMenuWindow");
		AddSprite(wnd);
		_AudioVideoMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _AudioVideoMenuWindow);
		
		
		wnd = (KidsSinglePlayerMenuWindow)CreateObject("KidsSinglePlayerMenuWindow");
		AddSprite(wnd);
		_SinglePlayerMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _SinglePlayerMenuWindow);
		
		
		wnd = (KidsNewContinueMenuWindow)CreateObject("KidsNewContinueMenuWindow");
		
		AddSprite(wnd);
		_NewContinueMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _NewContinueMenuWindow);
		
		
		wnd = (KidsAnimalChoiceMenuWindow)CreateObject("KidsAnimalChoiceMenuWindow");
		
		AddSprite(wnd);
		_AnimalChoiceMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _AnimalChoiceMenuWindow);
		
		wnd = (KidsMapLandsMenuWindow)CreateObject("KidsMapLandsMenuWindow");
		
		AddSprite(wnd);
		_MapLandsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _MapLandsMenuWindow);
		
		wnd = (KidsMapTracksMenuWindow)CreateObject("KidsMapTracksMenuWindow");
		
		AddSprite(wnd);
		_MapTracksMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _MapTracksMenuWindow);
		
		
		wnd = (KidsLapsMenuWindow)CreateObject("KidsLapsMenuWindow");
		
		AddSprite(wnd);
		_LapsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _LapsMenuWindow);
		
		
		wnd = (KidsExtraMenuWindow)CreateObject("KidsExtraMenuWindow");
		
		AddSprite(wnd);
		_ExtraMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _ExtraMenuWindow);
		
		wnd = (KidsRecordsMenuWindow)CreateObject("KidsRecordsMenuWindow");
		
		AddSprite(wnd);
		_RecordsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _RecordsMenuWindow);
		
		wnd = (KidsCreditsMenuWindow)CreateObject("KidsCreditsMenuWindow");
		AddSprite(wnd);
		_CreditsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _CreditsMenuWindow);
		
		
		wnd = (KidsControlsMenuWindow)CreateObject("KidsControlsMenuWindow");
		
		AddSprite(wnd);
		_ControlsMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _ControlsMenuWindow);
		
		
		wnd = (KidsPlacesMenuWindow)CreateObject("KidsPlacesMenuWindow");
		
		AddSprite(wnd);
		_PlacesMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _PlacesMenuWindow);
		
		
		wnd = (KidsEnterNameMenuWindow)CreateObject("KidsEnterNameMenuWindow");
		
		AddSprite(wnd);
		_EnterNameMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _EnterNameMenuWindow);

		wnd = (KidsBossTauntMenuWindow)CreateObject("KidsBossTauntMenuWindow");
		
		AddSprite(wnd);
		_BossTauntMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _BossTauntMenuWindow);

		wnd = (KidsProgressMenuWindow)CreateObject("KidsProgressMenuWindow");
		AddSprite(wnd);
		_ProgressMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _ProgressMenuWindow);
		
		wnd = (KidsFailureMenuWindow)CreateObject("KidsFailureMenuWindow");
		AddSprite(wnd);
		_FailureMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _FailureMenuWindow);
		
		wnd = (KidsShowExtraMenuWindow)CreateObject("KidsShowExtraMenuWindow");
		AddSprite(wnd);
		_ShowEXTRAMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _ShowEXTRAMenuWindow);

		// The screenshots window is created only when CoreLogic.m_bIsLocked is true. Otherwise its
		// index stays -1.
		if (CoreLogic.m_bIsLocked)
		{
			wnd = (KidsScreenShots)CreateObject("KidsScreenShots");
			AddSprite(wnd);
			_DemoScreenShotsWindow = m_WindowsList.Add(wnd);
			wnd.Init(this, _DemoScreenShotsWindow);
		}
		
		wnd = (KidsBackgroundMenuWindow)CreateObject("KidsBackgroundMenuWindow");
		
		AddSprite(wnd);
		_BackgroundMenuWindow = m_WindowsList.Add(wnd);
		wnd.Init(this, _BackgroundMenuWindow);

		// The camera is initialised only after all windows exist. OnFrame updates it every frame.
		m_Camera.InitObject();

		// Everything starts hidden. The enter-name window becomes the current menu, and OnActivate
		// is what shows it.
		HideAllWindows();

		// ustaw menu na wstepne
		m_CurrentMenu = KidsSimpleMenuModule._EnterNameMenuWindow;

		// Stored in a static field of KidsMenuModule. OnActivate and OnDeactivate activate and
		// deactivate it.
		KidsMenuModule.m_CarsManager = (CarsManager) CreateObject("CarsManager");
		KidsMenuModule.m_CarsManager.ActivateOnModule();
	}
	
	/**
	 * 
	 * Schowaj wszystkie billboardy aby pokazac tylko zyczonego
	 * 
	 */
	void HideBillboards()
	{
		// Slots 0..6 hold the same object, so it is disabled several times, with the same outcome
		// each time.
		for(int i = 0; i < Billboards.length; ++i)
		{
			if(Billboards[i] != null)
			{
				Billboards[i].EnableRendering(false);
			}
		}
	}
	
	/**
	 * Compares by reference and returns the first matching slot, or -1 if none matches. A null obj
	 * matches the first empty slot, if there is one.
	 */
	int GetLevelAnimalByRef(MenuAnimal obj)
	{
		for(int i = 0; i < m_Animals.length; ++i)
		{
			if(m_Animals[i] == obj)
				return i;
		}
		return -1;
	}
	
	/**
	 * 
	 * Znajdz zwierzaki i ich auta
	 * 
	 */
	void AddAnimals()
	{
		// Each exact name maps to one slot. That slot index is also used as the animal kind and as
		// the index into the three camera tables. Lighting is enabled and the idle animation
		// started for each match. A later object with the same name replaces the earlier one.
		GameObject[] objs = GameObject.GetObjectsOfClass("MenuAnimal");
		
		int i;
		
		for(i = 0; i < objs.length; ++i)
		{
			if(objs[i].GetName().compareTo("MenuPantera") == 0)
			{
				m_Animals[0] = (MenuAnimal)objs[i];
				m_Animals[0].m_AnimalKind = 0;
				
				m_Animals[0].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[0];
				m_Animals[0].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[0];
				m_Animals[0].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[0];
				m_Animals[0].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 0);
			}
			if(objs[i].GetName().compareTo("MenuDino") == 0)
			{
				m_Animals[1] = (MenuAnimal)objs[i];
				m_Animals[1].m_AnimalKind = 1;
				m_Animals[1].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[1];
				m_Animals[1].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[1];
				m_Animals[1].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[1];
				m_Animals[1].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 1);
			}
			if(objs[i].GetName().compareTo("MenuKurczak") == 0)
			{
				m_Animals[2] = (MenuAnimal)objs[i];
				m_Animals[2].m_AnimalKind = 2;
				m_Animals[2].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[2];
				m_Animals[2].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[2];
				m_Animals[2].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[2];
				m_Animals[2].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 2);
			}
			if(objs[i].GetName().compareTo("MenuZaba") == 0)
			{
				m_Animals[3] = (MenuAnimal)objs[i];
				m_Animals[3].m_AnimalKind = 3;
				m_Animals[3].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[3];
				m_Animals[3].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[3];
				m_Animals[3].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[3];
				m_Animals[3].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 3);
			}
			if(objs[i].GetName().compareTo("MenuZolw") == 0)
			{
				m_Animals[4] = (MenuAnimal)objs[i];
				m_Animals[4].m_AnimalKind = 4;
				m_Animals[4].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[4];
				m_Animals[4].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[4];
				m_Animals[4].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[4];
				m_Animals[4].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 4);
			}
			if(objs[i].GetName().compareTo("MenuRekin") == 0)
			{
				m_Animals[5] = (MenuAnimal)objs[i];
				m_Animals[5].m_AnimalKind = 5;
				m_Animals[5].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[5];
				m_Animals[5].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[5];
				m_Animals[5].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[5];
				m_Animals[5].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 5);
			}
			if(objs[i].GetName().compareTo("MenuByk") == 0)
			{
				m_Animals[6] = (MenuAnimal)objs[i];
				m_Animals[6].m_AnimalKind = 6;
				m_Animals[6].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[6];
				m_Animals[6].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[6];
				m_Animals[6].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[6];
				m_Animals[6].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 6);
			}
			if(objs[i].GetName().compareTo("MenuZyrafa") == 0)
			{
				m_Animals[7] = (MenuAnimal)objs[i];
				m_Animals[7].m_AnimalKind = 7;
				m_Animals[7].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[7];
				m_Animals[7].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[7];
				m_Animals[7].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[7];
				m_Animals[7].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 7);
			}
			if(objs[i].GetName().compareTo("MenuMis") == 0)
			{
				m_Animals[8] = (MenuAnimal)objs[i];
				m_Animals[8].m_AnimalKind = 8;
				m_Animals[8].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[8];
				m_Animals[8].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[8];
				m_Animals[8].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[8];
				m_Animals[8].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 8);
			}
			if(objs[i].GetName().compareTo("MenuGoryl") == 0)
			{
				m_Animals[9] = (MenuAnimal)objs[i];
				m_Animals[9].m_AnimalKind = 9;
				m_Animals[9].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[9];
				m_Animals[9].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[9];
				m_Animals[9].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[9];
				m_Animals[9].SetLighting(true);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 9);
			}
			if(objs[i].GetName().compareTo("MenuRobocik") == 0)
			{
				m_Animals[10] = (MenuAnimal)objs[i];
				m_Animals[10].m_AnimalKind = 10;
				m_Animals[10].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[10];
				m_Animals[10].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[10];
				m_Animals[10].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[10];
				m_Animals[10].SetLighting(true);
				// Slot 10 also clears flag 4096, matching what OnCreate does for the created
				// animal of kind 10.
				m_Animals[10].ClearFlag(4096);
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 10);
			}
			if(objs[i].GetName().compareTo("MenuLew") == 0)
			{
				m_Animals[11] = (MenuAnimal)objs[i];
				m_Animals[11].m_AnimalKind = 11;
				
				m_Animals[11].m_ChooseAnimalRadius = MenuAnimal.CAMERARADIUS[11];
				m_Animals[11].m_ChooseAnimalHeight = MenuAnimal.CAMERAHEIGHT[11];
				m_Animals[11].m_ChooseAnimalAddHeight = MenuAnimal.CAMERADIRHEIGHT[11];		
				m_Animals[11].SetLighting(true);
				
				MenuAnimal.InitAnimIdle((MenuAnimal)objs[i], 11);
			}
		}
		
		// The car names fill m_Cars at the same indices as their animals, so ShowLevelAnimal and
		// HideAllLevelAnimals handle each animal with its own car. A car that is not found leaves
		// its slot null.
		objs = GameObject.GetObjectsFromClass("MeshObject");
		
		for(i = 0; i < objs.length; ++i)
		{
			if(objs[i].GetName().compareTo("pantera_sam01") == 0)
			{
				m_Cars[0] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("dino_sam01") == 0)
			{
				m_Cars[1] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("kurczak_sam01") == 0)
			{
				m_Cars[2] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("zaba_sam01") == 0)
			{
				m_Cars[3] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("zolw_sam01") == 0)
			{
				m_Cars[4] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("rekin_sam01") == 0)
			{
				m_Cars[5] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("byk_sam01") == 0)
			{
				m_Cars[6] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("zyrafa_sam01") == 0)
			{
				m_Cars[7] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("mis_sam01") == 0)
			{
				m_Cars[8] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("goryl_sam01") == 0)
			{
				m_Cars[9] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("robocik_sam01") == 0)
			{
				m_Cars[10] = (MeshObject)objs[i];
			}
			if(objs[i].GetName().compareTo("lew_sam01") == 0)
			{
				m_Cars[11] = (MeshObject)objs[i];
			}
		}
		
	}
	
	public void InitModule()
	{
	    // Adds nothing beyond the base initialisation.
	    super.InitModule();
		
	}
	
	public void OnFrame()
	{
		// The base frame handling runs before the camera update.
		super.OnFrame();
		
		// nowy czas
		float time = GetTime();
		// For example, with a last time of 10.0 and a current time of 10.016, the camera advances
		// by 0.016. m_LastTime is updated before the camera update, so the next frame measures
		// from this one.
		float dtime = time-m_LastTime;
		m_LastTime = time;
		m_Camera.Update(dtime);
	}
}
