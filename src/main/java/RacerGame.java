/**
 * The game object: the engine creates it and starts it through OnPreInitialize and OnInitialize.
 * It owns the module flow (movie, intro, menu, races, outro), the saved settings and progress
 * (progress.cfg, through GameSerializeSettings) and the game's random numbers.
 * Modules are loaded by their class names; race levels by their map files (RacerModule.MAPNAMES).
 * The module that takes over schedules the deletion of the one before it.
 */
public class RacerGame extends Game
{
	static RacerGame			game = null;
	static Settings				settings = null;
	static boolean				m_bRecordAvi = false;
	static KidsSimpleMenuModule	firstMenuModule = null;		// the menu module, kept for the whole game
	static RacerModule			activeLevelModule = null;	// the race module, null outside a race
	static OutroModule			outroModule = null;
	static ExtraHudModule		extraHud = null;

	static GameSerializeSettings	gss = null;

	MovieModule		movie = null;
	IntroModule		intro = null;

	/**
	 * 0 start-up (movie, intro), 1 menu, 2 race running, 4 outro.
	 */
	int				activeMenu = 0;
	/**
	 * Set by Vehicle.ReturnToMenu when the race is over; RacerModule.CheckForRaceEnd then calls EndModule.
	 */
	boolean			m_bFinishRace = false;

	public void OnPreInitialize( String[] aParams )
	{
		// Set before anything else; the static accessors below rely on OnPreInitialize having run.
		game = this;
		settings = new Settings();
		gss = new GameSerializeSettings();
		// gss is created first because the screen size comes from its saved resolution.
		SetScreenParams( Settings.GetResolutionWidth( gss.m_Resolution ), Settings.GetResolutionHeight( gss.m_Resolution ), 16, 1 );
		SetGameName( CoreLogic._PET_RACER_CD_NAME );
	}

	public void OnInitialize()
	{
		settings.LoadSettings();
		gss.SetCurrentSettings();

		movie = (MovieModule)LoadModule( "MovieModule" );
		activeMenu = 0;
		movie.Activate();
	}

	// ------------------------------------------------------------------------------------------------
	// module flow

	/**
	 * Called by the movie module when the movie and the logo are over: the intro follows.
	 */
	void LoadFirstGameModule()
	{
		intro = (IntroModule)LoadModule( "IntroModule" );
		intro.InitModule();
		// The intro is loaded and activated before the movie goes. The movie is deleted later
		// through the intro, because the movie module is the caller of this method.
		movie.Deactivate();
		intro.Activate();
		intro.CallDeleteMovieModule();
	}

	void DestroyMovieModule()
	{
		if( movie != null )
		{
			movie.delete();
			movie = null;
		}
	}

	/**
	 * Called by the intro after its last phase: the menu module is loaded and shows its first window.
	 */
	void EndIntro()
	{
		// Runs once: a second call after the menu module exists returns at once.
		if( intro == null || firstMenuModule != null )
			return;
		intro.SplashScreen();
		intro.Deactivate();

		firstMenuModule = (KidsSimpleMenuModule)LoadModule( "KidsSimpleMenuModule" );
		firstMenuModule.InitModule();
		activeMenu = 1;
		firstMenuModule.Activate();
		firstMenuModule.CallDeleteIntro();
	}

	void DestroyIntroModule()
	{
		if( intro != null )
		{
			intro.delete();
			intro = null;
		}
	}

	/**
	 * Starts the race that the menu has set up in the CoreLogic (or the attract demo).
	 */
	void RunModule()
	{
		CoreLogic log = GetCoreLogic();
		int cx = firstMenuModule.GetMenuCX();
		boolean bDemo = RacerModule.m_bIsDemo;

		if( EMenuCX.IsExtra( cx ) )
		{
			// No menu picks the track or the laps of an extra race.
			log.SetTrackBeforeExtra( cx );
			log.PrepareTrackBeforeExtra( cx );
			log.SetLapsNo( 3 );
		}
		if( bDemo )
		{
			// The demo picks its own track and field.
			log.SetNextTrack( GetRandom( log.GetAvailableMaps() ) );
			log.SelectAnimal( 0, GetRandom( log.m_nAvailableAnimals ) );
			log.FillRandomAnimals( 0, 6 );
			log.SetLapsNo( 3 );
		}
		// A demo is never multiplayer, even under the multiplayer menu context.
		log.SetMultiplayer( cx == EMenuCX._MULTIPLAYER && !bDemo );

		firstMenuModule.ShowLoadingScreen();
		firstMenuModule.Deactivate();

		// Cleared before the level starts, so a flag left over from the last race cannot end this
		// one at once.
		m_bFinishRace = false;
		activeMenu = 2;

		int nTrack = log.GetNextTrack();
		activeLevelModule = (RacerModule)LoadModule( RacerModule.GetLevelFileName( nTrack ) );
		// The per-animal bonus lists, which the level's InitModule intersects with its own (Init2).
		AnimalBonusTypes.Init();
		activeLevelModule.InitModule();
		// In the adventure the step number tells the track's direction, music and weather.
		log.PrepareTrackBeforeRace( cx == EMenuCX._ADVENTURE ? log.m_nPassedTracks : nTrack );
		activeLevelModule.Activate();
		// The extra HUD draws the race clock (KidsHud.SetTime).
		if( extraHud == null )
			extraHud = (ExtraHudModule)LoadModule( "ExtraHudModule" );
		extraHud.Activate();
	}

	/**
	 * Called by the race module when the race is over: progress is made and the podium follows.
	 */
	void EndModule()
	{
		CoreLogic log = GetCoreLogic();
		boolean bDemo = RacerModule.m_bIsDemo;

		// The level is handed to the menu module for deletion rather than deleted here, because
		// the race module is the caller.
		activeLevelModule.Deactivate();
		extraHud.Deactivate();
		// A demo race makes no progress and wins no prize.
		if( !bDemo )
		{
			log.MakeProgressAfterAdventureRace();
			log.CheckExtraPrize();
		}

		firstMenuModule.m_LevelModuleToDelete = activeLevelModule;
		firstMenuModule.DeleteRacerModule();
		activeLevelModule = null;

		m_bFinishRace = false;
		activeMenu = 1;

		// After a demo the menu comes back on its current window; after a real race it goes to the
		// places window.
		if( bDemo )
		{
			RacerModule.SetDemoModule( false );
			firstMenuModule.Activate();
			return;
		}
		firstMenuModule.Activate();
		firstMenuModule.ActivateMenuWindow( KidsSimpleMenuModule._PlacesMenuWindow );
	}

	/**
	 * Called by the podium when the adventure is won: the caller activates the outro.
	 */
	void LoadOutroModule()
	{
		firstMenuModule.ShowLoadingScreen();
		firstMenuModule.Deactivate();
		// activeMenu is not set to 4 here, and EndOutro does nothing until it is.
		outroModule = (OutroModule)LoadModule( "OutroModule" );
		outroModule.InitModule();
	}

	/**
	 * Called by the outro after its last phase: back to the main menu.
	 */
	void EndOutro()
	{
		if( outroModule == null || activeMenu != 4 )
			return;
		outroModule.SplashScreen();
		outroModule.Deactivate();
		activeMenu = 1;
		firstMenuModule.m_CurrentMenu = -1;
		firstMenuModule.ActivateMenuWindow( KidsSimpleMenuModule._MainMenuWindow );
		firstMenuModule.Activate();
		firstMenuModule.CallDeleteOutroModule();
	}

	void DeleteOutroModule()
	{
		if( outroModule != null )
		{
			outroModule.delete();
			outroModule = null;
		}
	}

	// ------------------------------------------------------------------------------------------------
	// progress and settings, kept by the one GameSerializeSettings

	static CoreLogic GetCoreLogic()
	{
		return GameSerializeSettings.Logic;
	}

	static GameSerializeSettings GetGSS()
	{
		return gss;
	}

	static RacerModule GetRacerModule()
	{
		return RacerModule.m_Mod;
	}

	static KbSettings GetKb0()
	{
		return gss.m_Kb0;
	}

	static KbSettings GetKb1()
	{
		return gss.m_Kb1;
	}

	static void SaveAttrib()
	{
		gss.Save();
	}

	static int GetResolution()
	{
		// The stored value is clamped only when read: a saved 5 reads as 2, and -1 as 0.
		// SetResolution stores it unchecked.
		return Math.max( 0, Math.min( 2, gss.m_Resolution ) );
	}

	static void SetResolution( int nResolution )
	{
		gss.m_Resolution = nResolution;
	}

	static int GetDetails()
	{
		return gss.m_Details;
	}

	static void SetDetails( int nDetails )
	{
		gss.m_Details = nDetails;
	}

	/**
	 * Both players' cameras use the one saved distance.
	 */
	static int GetCameraDistance( int nPlayer )
	{
		// nPlayer is ignored; the setter below writes the same field.
		return gss.m_CameraDistance0;
	}

	static void SetCameraDistance( int nPlayer, int nDistance )
	{
		gss.m_CameraDistance0 = nDistance;
	}

	static float GetMusicVolume()
	{
		return gss.m_MusicVolume;
	}

	static void SetMusicVolume( float fVolume )
	{
		gss.m_MusicVolume = fVolume;
	}

	static float GetFXVolume()
	{
		return gss.m_FXVolume;
	}

	static void SetFXVolume( float fVolume )
	{
		gss.m_FXVolume = fVolume;
	}

	// ------------------------------------------------------------------------------------------------
	// random numbers, from GameObject's seeded generator

	/**
	 * Returns a value in [0, 1).
	 */
	static float GetRandom()
	{
		return RandomFloat( 1.0f );
	}

	/**
	 * Returns a value in [0, fMax).
	 */
	static float GetRandom( float fMax )
	{
		return RandomFloat( fMax );
	}

	/**
	 * Returns an index in [0, n), or 0 when n is not positive.
	 */
	static int GetRandom( int n )
	{
		// RandomInt is never called with a count below 1.
		return n > 0 ? RandomInt( n ) : 0;
	}

	/**
	 * Returns a value in [nMin, nMax], both included.
	 */
	static int GetRandom( int nMin, int nMax )
	{
		// (3, 5) gives 3 plus an index in [0, 3), so 3, 4 or 5. With nMax below nMin the count is
		// not positive and nMin is returned.
		return nMin + GetRandom( nMax - nMin + 1 );
	}

	/**
	 * Returns a value in [fMin, fMax).
	 */
	static float GetRandom( float fMin, float fMax )
	{
		return fMin + RandomFloat( fMax - fMin );
	}
}
