/**
 * Runs one race level. It reads track checkpoint chunks from the map stream into a driving track
 * and a derived AI track. InitModule then builds the views, HUD, players and AI racers from the
 * cameras OnCreate made, so OnCreate must come first. Each OnFrame updates every vehicle, the
 * mission clock, scripted weather events and the HUD, while CalcPos reranks racers and rebalances
 * top speeds on a timer. Music replays itself by scheduling PlayMusicLoop after each wave's
 * duration, and OnActivate/OnDeactivate register and release camera input and music; m_Cams and
 * m_Mod are static and so shared across instances.
 */
class RacerModule extends Module
{
	/**
	 * OnLoadChunk reacts to these three IDs: the first creates the main track, the second adds
	 * flags to it and the third loads extra layers and builds the AI track. The second and third
	 * dereference m_Track, so they only work after the first has been read.
	 */
	final static int	CHK_RACE_CHECKPOINT = 10030;
	final static int	CHK_RACE_CHECKPOINT2 = 10031;
	final static int	CHK_RACE_CHECKPOINT3 = 10032;

	/**
	 * At 0.1 this gives about ten CalcPos runs per second through CallMethodEvery.
	 */
	static float	_PLACES_UPDATE = 0.1f; // aktualizacja co ile sekund
	
	static float	_POWER_RACE_LOPS = 10.0f;
	
	/**
	 * Seconds between OnActivate and its scheduled StartRace call, which starts the HUD lights.
	 */
	static float	_TIME_BEFORE_RACE = 2.0f;

	/**
	 * Slot 0 holds the main camera in every mode; slot 1 is filled only in non-demo multiplayer.
	 * m_CamsIDs keeps the view IDs returned by AddView in the same order.
	 */
	public static Camera[] m_Cams = new Camera[2];
	public static int[] m_CamsIDs = new int[2];

	/**
	 * Set through SetDemoModule; it picks the demo camera in OnCreate, skips keyboard controllers
	 * and human players in InitModule, and enables camera points.
	 */
	static boolean m_bIsDemo = false;

	public Track m_Track = null;

	/**
	 * Holds copies of only those m_Track points flagged as AI points, built when the third
	 * checkpoint chunk loads.
	 */
	public Track m_AITrack = null;

	public BonusItem[] m_BonusTab = null;

	public RaceParams m_RaceParams = null;

	float m_fNowTime = 0;

	float m_fFrameTime = 0;

	float m_fLastUpdateTime = 0;

	/**
	 * Assigned in OnCreate; CalcPos reads the lap count through it.
	 */
	static RacerModule m_Mod = null;

	/**
	 * Target of AddRot and SetRot, which both do nothing while it is null.
	 */
	static UseItem m_CurrBonus = null;

	Clock m_Clock = new Clock();

	Weather m_Weather = new Weather();

	ScriptedEventList m_Events = new ScriptedEventList();

	KidsHud m_Hud = null;

	BarrelDummie dummie = null;

	public void OnFrame()
	{
		m_fNowTime = GameObject.GetTime();
		// Frame time is taken before m_fLastUpdateTime is overwritten below, so it is the gap
		// since the previous OnFrame.
		m_fFrameTime = m_fNowTime - m_fLastUpdateTime;

		for(int i = 0; i < m_RaceParams.m_PlayersTab.size(); i++)
			((Vehicle) m_RaceParams.m_PlayersTab.elementAt(i)).UpdateVehicle();

		for(int i = 0; i < m_RaceParams.m_AITab.size(); i++)
			((VehicleAI) m_RaceParams.m_AITab.elementAt(i)).m_Vehicle.UpdateVehicle();		
		m_fLastUpdateTime = m_fNowTime;

		// Update returns the elapsed clock time; events and weather advance only when it is
		// positive.
		float dtime = m_Clock.Update();
		if(dtime > 0)
		{
			// CheckAndActivate is called until it returns false, so every event due at the current
			// mission time fires in this same frame, not one per frame.
			if(m_Events != null)
			{
				while(m_Events.CheckAndActivate(m_Clock.GetMissionTime()));
			}

			float fTime = m_Clock.GetMissionTime();

			m_Weather.UpdateWeather(fTime);
		}

		// The HUD is created in InitModule, so frames before that skip it.
		if(m_Hud != null)
			m_Hud.Update(m_Clock.GetMissionExactTime());
	}

	void SetUpCameraPoints()
	{
		if(m_bIsDemo)
			TrackCameraPoint.SetUpCameraPoints(this);
	}

	/**
	 * Undoes OnActivate: stops music and clock, hides the HUD and drops the four input requests
	 * registered on camera 0.
	 */
	void OnDeactivate()
	{
		StopMusicLoop();
		m_Hud.Hide();
		m_Clock.Stop();
		Camera	pCam = m_Cams[0];

		pCam.UnregisterKeyRequest();
		pCam.UnregisterMouseAxisRequest();
		pCam.UnregisterJoyAxisRequest();
		pCam.UnregisterJoyButtonRequest();
	}

	void StopMusicLoop()
	{
		// ID 0 means no loop is playing. Disabling PlayMusicLoop cancels the pending replay so the
		// loop cannot restart itself.
		if(m_iLoopMusicID == 0) return;
		StopWave(m_iLoopMusicID);
		m_iLoopMusicID = 0;
		m_sLoopMusicName = null;

		DisableCallMethod("PlayMusicLoop");
	}

	/**
	 * Deletes every BonusItem in the world, then clears bonus references on the points of both
	 * tracks; m_AITrack must already exist.
	 */
	void DeleteBonuses()
	{
		GameObject[] ObjTab = GameObject.GetObjectsFromClass("BonusItem");
		for(int i = 0; i < ObjTab.length; i++)
		{
			((BonusItem) ObjTab[i]).delete();
			ObjTab[i] = null;
		}
		m_Track.DeletePointsBonuses();
		m_AITrack.DeletePointsBonuses();
	}

	void PlayMusic(int iWaveNum, float fVolume)
	{
		// Stopping first cancels any running loop and its scheduled replay before the new file
		// starts.
		StopMusicLoop();

		String CDDir = "Data\\";

		m_fMusicVolume = fVolume;

		// The path is "Data\\" followed by the CoreLogic wave name at iWaveNum; PlayMusicLoop then
		// starts it and applies the stored volume.
		m_sLoopMusicName = new StringBuffer().append(CDDir).append(CoreLogic.m_sWaveMusic[iWaveNum]).toString();
		GameObject.LogLine(new StringBuffer().append("RacerModule::PlayMusic: ").append(m_fMusicVolume).toString());
		PlayMusicLoop();
	}

	static final int _KROLEWSKA = 0;

	static final int _KSIEZYC1 = 1;
	static final int _KSIEZYC2 = 2;
	static final int _KSIEZYC3 = 3;

	static final int _LAS1 = 4;
	static final int _LAS2 = 5;
	static final int _LAS3 = 6;

	static final int _PUSTYNIA1 = 7;
	static final int _PUSTYNIA2 = 8;
	static final int _PUSTYNIA3 = 9;

	static final int _TROPIK1 = 10;
	static final int _TROPIK2 = 11;
	static final int _TROPIK3 = 12;

	static final int _ZIMA1 = 13;
	static final int _ZIMA2 = 14;
	static final int _ZIMA3 = 15;

	static final int _TEST = 16;
	static final int _TESTTRACK = 17;

	/**
	 * Thirty-one menu texture paths, grouped in the same order as MAPNAMES.
	 */
	static String[] MAPTEXNAMES = { "Data/Textures/Menu/Las1.png",
			"Data/Textures/Menu/Maps/Las2.png",
			"Data/Textures/Menu/Maps/Las3.png",
			"Data/Textures/Menu/Maps/Las1.png",
			"Data/Textures/Menu/Maps/Las2.png",
			"Data/Textures/Menu/Maps/Las3.png",
			"Data/Textures/Menu/Maps/Pustynia1.png",
			"Data/Textures/Menu/Maps/Pustynia2.png",
			"Data/Textures/Menu/Maps/Pustynia3.png",
			"Data/Textures/Menu/Maps/Pustynia1.png",
			"Data/Textures/Menu/Maps/Pustynia2.png",
			"Data/Textures/Menu/Maps/Pustynia3.png",
			"Data/Textures/Menu/Maps/Zima1.png",
			"Data/Textures/Menu/Maps/Zima2.png",
			"Data/Textures/Menu/Maps/Zima3.png",
			"Data/Textures/Menu/Maps/Zima1.png",
			"Data/Textures/Menu/Maps/Zima2.png",
			"Data/Textures/Menu/Maps/Zima3.png",
			"Data/Textures/Menu/Maps/Tropik1.png",
			"Data/Textures/Menu/Maps/Tropik2.png",
			"Data/Textures/Menu/Maps/Tropik3.png",
			"Data/Textures/Menu/Maps/Tropik1.png",
			"Data/Textures/Menu/Maps/Tropik2.png",
			"Data/Textures/Menu/Maps/Tropik3.png",
			"Data/Textures/Menu/Maps/Ksiezyc1.png",
			"Data/Textures/Menu/Maps/Ksiezyc2.png",
			"Data/Textures/Menu/Maps/Ksiezyc3.png",
			"Data/Textures/Menu/Maps/Ksiezyc1.png",
			"Data/Textures/Menu/Maps/Ksiezyc2.png",
			"Data/Textures/Menu/Maps/Ksiezyc3.png",
			"Data/Textures/Menu/Maps/Krolewska.png" };

	/**
	 * Thirty-one map paths; each base level appears as Track.map in a group of three, then
	 * Track2.map for the same three, with one final single entry.
	 */
	static String[] MAPNAMES = { "Data/Levels/Las1/Track.map",
			"Data/Levels/Las2/Track.map", "Data/Levels/Las3/Track.map",
			"Data/Levels/Las1/Track2.map", "Data/Levels/Las2/Track2.map",
			"Data/Levels/Las3/Track2.map", "Data/Levels/Pustynia1/Track.map",
			"Data/Levels/Pustynia2/Track.map",
			"Data/Levels/Pustynia3/Track.map",
			"Data/Levels/Pustynia1/Track2.map",
			"Data/Levels/Pustynia2/Track2.map",
			"Data/Levels/Pustynia3/Track2.map", "Data/Levels/Zima1/Track.map",
			"Data/Levels/Zima2/Track.map", "Data/Levels/Zima3/Track.map",
			"Data/Levels/Zima1/Track2.map", "Data/Levels/Zima2/Track2.map",
			"Data/Levels/Zima3/Track2.map", "Data/Levels/Tropik1/Track.map",
			"Data/Levels/Tropik2/Track.map",
			"Data/Levels/Tropik3/Track.map",
			"Data/Levels/Tropik1/Track2.map",
			"Data/Levels/Tropik2/Track2.map",
			"Data/Levels/Tropik3/Track2.map",
			"Data/Levels/Ksiezyc1/Track.map",
			"Data/Levels/Ksiezyc2/Track.map",
			"Data/Levels/Ksiezyc3/Track.map",
			"Data/Levels/Ksiezyc1/Track2.map",
			"Data/Levels/Ksiezyc2/Track2.map",
			"Data/Levels/Ksiezyc3/Track2.map",
			"Data/Levels/Krolewska/Track.map" };

	// MAPNAMES tablica nazw do map.

	static int GetMapsCnt()
	{
		// Returns 31 with the table as it stands.
		return MAPNAMES.length;
	}

	static String GetLevelFileName(int nLevel)
	{
		// Out-of-range indices give null instead of throwing; for example 31 returns null and 30
		// returns the last path.
		if((nLevel < 0) || (nLevel >= MAPNAMES.length)) return null;

		return MAPNAMES[nLevel];
	}

	/**
	 * An ID of 0 means no loop wave is playing. Name and volume persist between replays so
	 * PlayMusicLoop can restart the same file.
	 */
	int m_iLoopMusicID = 0;
	String m_sLoopMusicName = null;
	float m_fMusicVolume = 0;

	/**
	 * Adds offsets to the current bonus's rotation and scale and reapplies them; SetRot below sets
	 * absolute values instead.
	 */
	void AddRot(float x, float y, float z, float t)
	{
		if(m_CurrBonus == null) return;
		m_CurrBonus.m_XRot += x;
		m_CurrBonus.m_YRot += y;
		m_CurrBonus.m_ZRot += z;
		m_CurrBonus.m_Scale += t;
		m_CurrBonus.SetRotAndScale();
	}

	/**
	 * Rebuilds m_BonusTab from every BonusItem in the world, then lets the AI track, if loaded,
	 * assign them to its points. ReverseTrack calls it again for the reversed points.
	 */
	void GetBonusObjects()
	{
		GameObject[] ObjTab = GameObject.GetObjectsFromClass("BonusItem");

		m_BonusTab = new BonusItem[ObjTab.length];
		for(int i = 0; i < ObjTab.length; i++)
			m_BonusTab[i] = (BonusItem) ObjTab[i];

		if(m_AITrack != null)
			m_AITrack.AssignBonusObjectsToPoints();
	}

	Clock GetClock()
	{
		// A null field is logged as a crash but is still returned.
		if(m_Clock == null) GameObject.CrashLog("m_Clock == null");
		return m_Clock;
	}

	Weather GetWeather()
	{
		if(m_Weather == null) GameObject.CrashLog("m_Weather == null");
		return m_Weather;
	}

	void AddWeather(int kind, float starttime)
	{
		// Queued events are activated from OnFrame, which passes the mission time to this list on
		// every clock tick.
		m_Events.NewEvent(kind, starttime);
	}

	public void StartCalculatePositions()
	{
		// Cancelling first keeps repeated calls from stacking two CalcPos timers.
		DisableCallMethod("CalcPos");
		CallMethodEvery("CalcPos", _PLACES_UPDATE);
	}

	public void StartRace()
	{
		// OnActivate schedules this call; disabling it cancels any further pending StartRace.
		DisableCallMethod("StartRace");
		m_Hud.StartLights();
	}

	public void StopCalculatePositions()
	{
		DisableCallMethod("CalcPos");
	}

	/**
	 * Polls once a second by rescheduling itself until menu 2 is active and the finish flag is
	 * set, then ends the module. With no active level module it returns without rescheduling,
	 * which stops the polling.
	 */
	public void CheckForRaceEnd()
	{
		if(RacerGame.activeLevelModule == null) return;

		if(RacerGame.game.activeMenu == 2 && RacerGame.game.m_bFinishRace)
		{
			RacerGame.game.EndModule();
		}
		else CallMethodIn("CheckForRaceEnd", 1.f);
	}

	void OnActivate()
	{
		m_Hud.Show();
		Camera pCam = m_Cams[0];
		pCam.RegisterMouseAxisRequest();
		pCam.RegisterKeyRequest();
		pCam.RegisterJoyAxisRequest();
		pCam.RegisterJoyButtonRequest();
		// StartRace runs _TIME_BEFORE_RACE seconds later, 2 by default; music uses core logic's
		// current wave at full volume.
		CallMethodIn("StartRace", _TIME_BEFORE_RACE);
		int iCurrWaveNum = RacerGame.GetCoreLogic().GetCurrWaveNum();
		PlayMusic(iCurrWaveNum, 1.0f);
		m_Hud.WrongWayHide();
	}

	RacerCamera GetRacerCamera()
	{
		if(m_Cams[0] == null) GameObject.CrashLog("m_Camera == null");
		// OnCreate always stores a RacerCamera, or a RacerDemoCamera cast to one, in slot 0, so
		// this cast holds once OnCreate has run.
		return (RacerCamera) m_Cams[0];
	}

	void SetRot(float x, float y, float z, float t)
	{
		if(m_CurrBonus == null) return;
		m_CurrBonus.m_XRot = x;
		m_CurrBonus.m_YRot = y;
		m_CurrBonus.m_ZRot = z;
		m_CurrBonus.m_Scale = t;
		m_CurrBonus.SetRotAndScale();
	}

	void SetLoopVolume(float fVolume)
	{
		// With no loop playing the stored volume is left unchanged too, so a later PlayMusicLoop
		// keeps the earlier volume.
		if(m_iLoopMusicID != 0)
		{
			m_fMusicVolume = fVolume;
			SetWaveVolume(m_iLoopMusicID, fVolume);
		}
	}

	public void OnLoadChunk(int nChkID, int nDataSize, MapInputStream cMapStream)
	{
		if(nChkID == CHK_RACE_CHECKPOINT)
		{
			m_Track = new Track();
			m_Track.Load(cMapStream);
			m_Track.SetModule(this);
		}

		// Needs m_Track from the first chunk.
		if(nChkID == CHK_RACE_CHECKPOINT2)
			m_Track.LoadBools(cMapStream);

		if(nChkID == CHK_RACE_CHECKPOINT3)
		{
			// The AI track copies the looped flag, module and layer count, then takes a slow copy
			// of only the AI-flagged points. For example, 40 points with 12 flagged yield a
			// 12-point AI track. Angles are computed once all points are added.
			m_Track.LoadAddLayers(cMapStream);
			m_AITrack = new Track();
			m_AITrack.m_bLooped = m_Track.m_bLooped;
			m_AITrack.m_Mod = m_Track.m_Mod;
			m_AITrack.m_iAddLayers = m_Track.m_iAddLayers;

			for(int i = 0; i < m_Track.m_TrackPoints.size(); i++)
				if(m_Track.GetPoint(i).m_bAIPoint)
				{
					TrackPoint tp = new TrackPoint();
					tp.SetSlow(m_Track.GetPoint(i));
					m_AITrack.AddPoint(tp);
				}

			m_AITrack.CalculateAngles();
			return;
		}
	}

	public void CalcPos()
	{
		float fAvgDistance = 0;

		Object tmp = null;

		// Exchange sort into descending covered distance; the lead is slot 0.
		for(int i = 0; i < m_RaceParams.m_SortTable.size() - 1; i++)
		{
			fAvgDistance += ((Vehicle) m_RaceParams.m_SortTable.elementAt(i)).m_fCoveredDistance;

			// A finished vehicle at i is never swapped out, and finished vehicles at j are
			// skipped, so finished racers keep the places they had.
			if(!((Vehicle) m_RaceParams.m_SortTable.elementAt(i)).m_bRaceFinished)

				for(int j = i + 1; j < m_RaceParams.m_SortTable.size(); j++)
					if(!((Vehicle) m_RaceParams.m_SortTable.elementAt(j)).m_bRaceFinished)

						if(((Vehicle) m_RaceParams.m_SortTable.elementAt(i)).m_fCoveredDistance < ((Vehicle) m_RaceParams.m_SortTable.elementAt(j)).m_fCoveredDistance)
						{
							tmp = m_RaceParams.m_SortTable.elementAt(i);
							m_RaceParams.m_SortTable.setElementAt(m_RaceParams.m_SortTable.elementAt(j), i);
							m_RaceParams.m_SortTable.setElementAt(tmp, j);
						}
		}

		fAvgDistance /= m_RaceParams.m_SortTable.size();

		Vehicle v = null;

		// With human players, the reference becomes the farthest human's distance; starting at
		// -100 lets any real distance replace it.
		if(m_RaceParams.m_PlayersTab.size() > 0)
		{
			fAvgDistance = -100;
			for(int i = 0; i < m_RaceParams.m_PlayersTab.size(); i++)
			{
				v = (Vehicle) m_RaceParams.m_PlayersTab.elementAt(i);
				if(v.m_fCoveredDistance > fAvgDistance) fAvgDistance = v.m_fCoveredDistance;
			}
		}

		for(int i = 0; i < m_RaceParams.m_SortTable.size(); i++)
		{
			v = (Vehicle) m_RaceParams.m_SortTable.elementAt(i);
			// A smaller index than the stored place means the vehicle moved up, for example from
			// place 3 to 1, which plays the outrun sound.
			if(v.m_iCurrPlace > i) v.PlayOutrunSound();

			v.m_iCurrPlace = i;

			float fCoef = 0.0f;

			// The gap is mapped to 0..1: with MIN 10 and MAX 50, a gap of 30 gives (30-10)/40 =
			// 0.5; gaps above MAX give 1 and below MIN give 0.
			fCoef = Math.abs(fAvgDistance - v.m_fCoveredDistance);

			if(fCoef > v.m_Params._MAX_SPEED_LEVELING_DIST) fCoef = 1.0f;
			else if(fCoef < v.m_Params._MIN_SPEED_LEVELING_DIST) fCoef = 0.0f;
			else fCoef = (fCoef - v.m_Params._MIN_SPEED_LEVELING_DIST) / (v.m_Params._MAX_SPEED_LEVELING_DIST - v.m_Params._MIN_SPEED_LEVELING_DIST); // 0.f..1.f

			// Vehicles ahead of the reference get a negative coefficient. With 0.5 and a leveling
			// coefficient of 0.2, a trailing vehicle gets 1.1 times its default top speed and a
			// leading one 0.9 times.
			if(fAvgDistance - v.m_fCoveredDistance < 0)
				fCoef *= -1.0f;

			v.m_fCurrMaxSpeed = v.GetDefaultMaxSpeed() * (1.0f + fCoef * v.m_Params._SPEED_LEVELING_COEF);

			if(v.m_VehicleAI != null)
			{
				// The gap is scaled by the lap count, so a 0.1 gap over 3 laps gives 0.3, above
				// 0.2, and the AI's slide and turning modifiers rise two above its AI level;
				// otherwise they return to that level.
				if((fAvgDistance - v.m_fCoveredDistance) * m_Mod.m_RaceParams.m_iNofLoops > 0.2f)
				{
					v.m_VehicleAI.SetSlideModifier(v.m_VehicleAI.m_iAILevel + 2);
					v.m_VehicleAI.SetTurningLevelModifier(v.m_VehicleAI.m_iAILevel + 2);
				}
				else
				{
					v.m_VehicleAI.SetSlideModifier(v.m_VehicleAI.m_iAILevel);
					v.m_VehicleAI.SetTurningLevelModifier(v.m_VehicleAI.m_iAILevel);
				}

			}
		}

	}

	public void PlayMusicLoop()
	{
		if(m_sLoopMusicName == null)
		{
			GameObject.LogLine("Nazwa muzyki == null");
			return;
		}

		// A still-playing instance is stopped so replays never overlap.
		if(m_iLoopMusicID != 0)
		{
			StopWave(m_iLoopMusicID);
			m_iLoopMusicID = 0;
		}
		m_iLoopMusicID = PlayWave(m_sLoopMusicName);
		// If the wave fails to start, no replay is scheduled, so the loop ends until PlayMusic is
		// called again.
		if(m_iLoopMusicID == 0)
		{
			GameObject.LogLine(new StringBuffer().append("Nie udalo sie odpalic dzwieku:").append(m_sLoopMusicName).toString());
			return;
		}
		SetLoopVolume(m_fMusicVolume);
		GameObject.LogLine(new StringBuffer().append("RacerModule::m_fMusicVolume: ").append(m_fMusicVolume).toString());
		float fMusicDuration = GetWaveDuration(m_iLoopMusicID);
		// Replay the loop once the current track has finished
		CallMethodIn("PlayMusicLoop", fMusicDuration);

	}

	ScriptedEventList GetEvents()
	{
		return m_Events;
	}

	/**
	 * Does nothing unless both tracks exist. Bonuses are reassigned to the reversed AI points and
	 * racers move to the reverse start position.
	 */
	void ReverseTrack()
	{
		if(m_Track == null || m_AITrack == null) return;
		m_Track.ReverseTrack();
		m_AITrack.ReverseTrack();
		GetBonusObjects();
		m_RaceParams.SetStartPos(m_RaceParams.m_vReverseStartPos);
	}

	/**
	 * Orients each AI vehicle and then each human vehicle from Vector.Up, Vector.Right and its
	 * current position before initializing its tracer.
	 */
	void InitTracers()
	{
		for(int i = 0; i < m_RaceParams.m_AITab.size(); i++)
		{
			((VehicleAI) m_RaceParams.m_AITab.elementAt(i)).m_Vehicle.FromUpForwardPos(Vector.Up, Vector.Right, ((VehicleAI) m_RaceParams.m_AITab.elementAt(i)).m_Vehicle.GetPosition());
			((VehicleAI) m_RaceParams.m_AITab.elementAt(i)).m_Vehicle.InitTracer();
		}

		for(int i = 0; i < m_RaceParams.m_PlayersTab.size(); i++)
		{
			((Vehicle) m_RaceParams.m_PlayersTab.elementAt(i)).FromUpForwardPos(Vector.Up, Vector.Right, ((Vehicle) m_RaceParams.m_PlayersTab.elementAt(i)).GetPosition());
			((Vehicle) m_RaceParams.m_PlayersTab.elementAt(i)).InitTracer();

		}
	}

	void OnCreate()
	{
		GameSerializeSettings gss = RacerGame.GetGSS();

		/// Inicjalizacja rozmiarow terenu
		Vector vLevelExtents = GetTerrainSize();
		// The height extent is raised by 100000 units above the terrain size before it becomes the
		// level extents.
		vLevelExtents.fY += 100000.0f;
		SetExtents(vLevelExtents);

		BaseCamera.SetModule(this);
		RacerCamera racerCam = null;
		// CreateObjectNoInit leaves InitObject for InitModule. Both cameras use m_CameraDistance0,
		// and the second is created only for non-demo multiplayer.
		if(m_bIsDemo) racerCam = (RacerCamera) CreateObjectNoInit("RacerDemoCamera");
		else racerCam = (RacerCamera) CreateObjectNoInit("RacerCamera");
		racerCam.SetCameraDistance(gss.m_CameraDistance0);
		m_Cams[0] = racerCam;

		if(RacerGame.GetCoreLogic().IsMultiplayer() && !m_bIsDemo)
		{
			racerCam = (RacerCamera) CreateObjectNoInit("RacerCamera");
			racerCam.SetCameraDistance(gss.m_CameraDistance0);
			m_Cams[1] = racerCam;
		}

		InitFXSystem();

		m_fLastUpdateTime = GameObject.GetTime();

		// Makes this instance reachable through the static handle CalcPos uses.
		m_Mod = this;
		dummie = UseItem.CreateBarrelDummie(null);
	}

	void OnInputKey(int nKeyCode, boolean bKeyState, char nKeyAscii)
	{}

	/**
	 * Applies the equalized speed and acceleration update to every vehicle in m_Vehicles; the
	 * method below applies the ordinary update.
	 */
	void UpdateVehiclesParamsEqual()
	{
		for(int i = 0; i < m_RaceParams.m_Vehicles.size(); i++)
			((Vehicle) m_RaceParams.m_Vehicles.elementAt(i)).UpdateMaxSpeedAccelEqualAll();
	}

	void UpdateVehiclesParams()
	{
		for(int i = 0; i < m_RaceParams.m_Vehicles.size(); i++)
			((Vehicle) m_RaceParams.m_Vehicles.elementAt(i)).UpdateMaxSpeedAccel();
	}

	/**
	 * True when EMenuCX classes the first menu module's current cx value as extra.
	 */
	boolean IsTrackExtra()
	{
		int cx = RacerGame.firstMenuModule.GetMenuCX();
		if(EMenuCX.IsExtra(cx)) return true;
		return false;
	}

	static void SetDemoModule(boolean bDemo)
	{
		m_bIsDemo = bDemo;
	}

	public void InitModule()
	{
		CoreLogic log = RacerGame.GetCoreLogic();

		/// Ustawienia dla trav i w ogole
		SetTreesLODSelectionFactor(PerformanceSettings._TREES_LOD[PerformanceSettings.m_iCurrQuality]);
		SetTreesVisibilityRange(PerformanceSettings._TREES_CLIP[PerformanceSettings.m_iCurrQuality]);
		SetObjectsVisibilityRange(0.8f * PerformanceSettings._OBJECTS_CLIP[PerformanceSettings.m_iCurrQuality], PerformanceSettings._OBJECTS_CLIP[PerformanceSettings.m_iCurrQuality]);
		m_Cams[0].InitObject();
		// One full-screen view in single player. In multiplayer the screen is split into halves
		// along Y: view 0 gets origin 0.5 and height 0.5, and view 1 gets origin 0.
		m_CamsIDs[0] = AddView(m_Cams[0], 0.0f, 0.0f, 1.0f, 1.0f);
		ListenerOnViewActive(m_CamsIDs[0], true);

		if(RacerGame.GetCoreLogic().IsMultiplayer())
		{
			SetViewSize(m_CamsIDs[0], 1.0f, 0.5f);
			SetViewOrigin(m_CamsIDs[0], 0.0f, 0.5f);
			m_Cams[1].InitObject();
			m_CamsIDs[1] = AddView(m_Cams[1], 0.0f, 0.0f, 1.0f, 0.5f);
			ListenerOnViewActive(m_CamsIDs[1], true);
		}

		// Bonus objects are collected before RaceParams is created and before any racer is added.
		GetBonusObjects();
		m_RaceParams = new RaceParams(this);
		if(!m_bIsDemo)
		{
			RacerGame.GetKb0().AttachToController(this, m_RaceParams, 0);
			if(RacerGame.GetCoreLogic().IsMultiplayer()) RacerGame.GetKb1().AttachToController(this, m_RaceParams, 1);
		}

		m_Hud = (KidsHud) CreateObject("KidsHud");
		AddSprite(m_Hud);
		m_Hud.InitHud(this, log.IsMultiplayer());
		m_RaceParams.m_Params = new VehicleParams(RacerGame.GetCoreLogic().GetLapsNo());
		IntList animalList = RacerGame.GetCoreLogic().GetSelectedAnimals();
		m_RaceParams.m_NextNo = 0;

		// The first one or two animal entries become human players and the rest AI; in demo all
		// are AI. For example, multiplayer with 6 animals gives players 0 and 1 and AI racers 2 to
		// 5.
		int iAIStart = 1;
		if(!m_bIsDemo)
		{
			if(animalList.m_Cnt > 0) m_RaceParams.AddPlayer(animalList.GetAt(0));

			if(RacerGame.GetCoreLogic().IsMultiplayer())
			{
				m_RaceParams.AddPlayer(animalList.GetAt(1));
				iAIStart = 2;
			}
		}
		else iAIStart = 0;
		for(int i = iAIStart; i < animalList.m_Cnt; i++)
			m_RaceParams.AddAI(animalList.GetAt(i));
		m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
		CallMethodIn("CheckForRaceEnd", 1.0f);

		if(m_bIsDemo)
		{
			RacerDemoCamera rdc = (RacerDemoCamera) m_Cams[0];
			rdc.SetNextObserved();
		}

		SetUpCameraPoints();

		{
			// ConvertExtraToOrd gives -1 for non-extra tracks. Ranges 0–2 allow only bonus type 3,
			// 3–5 only type 0, 6–8 no types and every bonus deleted, and 9–11 extra gravity; all
			// of these force 3 laps, while 12–14 use _POWER_RACE_LOPS laps.
			int iTemp = RacerGame.firstMenuModule.GetMenuCX();
			iTemp = RacerGame.GetCoreLogic().ConvertExtraToOrd(iTemp);
			if(iTemp != -1)
			{
				if(iTemp >= 0 && iTemp <= 2)
				{
					m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
					m_RaceParams.m_AvailableBonuses.AddBonusType(3);
					RacerGame.GetCoreLogic().SetLapsNo(3);
					m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
				}
				if(iTemp >= 3 && iTemp <= 5)
				{
					m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
					m_RaceParams.m_AvailableBonuses.AddBonusType(0);
					RacerGame.GetCoreLogic().SetLapsNo(3);
					m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
				}
				if(iTemp >= 6 && iTemp <= 8)
				{
					m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
					DeleteBonuses();
					RacerGame.GetCoreLogic().SetLapsNo(3);
					m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
				}
				if(iTemp >= 9 && iTemp <= 11)
				{
					m_RaceParams.m_Params._GRAVITY_ACCEL = VehicleParams._EXTRA_GRAVITY_ACCEL;
					RacerGame.GetCoreLogic().SetLapsNo(3);
					m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
				}
				if(iTemp >= 12 && iTemp <= 14)
				{
					RacerGame.GetCoreLogic().SetLapsNo(VehicleParams._POWER_RACE_LOPS);
					m_RaceParams.m_iNofLoops = RacerGame.GetCoreLogic().GetLapsNo();
				}
			}
		}

		///Rzeki:
		GameObject[] rivers = GameObject.GetObjectsOfClass("RiverSound");
		int i;
		if(rivers != null)
			for(i = 0; i < rivers.length; i++)
				((RiverSound) rivers[i]).InitSound();
		/// Wodospady:
		GameObject[] waterfalls = GameObject.GetObjectsOfClass("WaterfallSound");
		if(waterfalls != null)
			for(i = 0; i < waterfalls.length; i++)
				((WaterfallSound) waterfalls[i]).InitSound();
		/// Wiatr:
		GameObject[] winds = GameObject.GetObjectsOfClass("WindSound");
		if(winds != null)
			for(i = 0; i < winds.length; i++)
				((WindSound) winds[i]).InitSound();
		/// Dzwieki animowane:
		GameObject[] multisounds = GameObject.GetObjectsFromClass("MultiSoundDummy");
		if(multisounds != null)
			for(i = 0; i < multisounds.length; i++)
				((MultiSoundDummy) multisounds[i]).InitSound();
		/// Petle dzwiekow
		GameObject[] introloop = GameObject.GetObjectsOfClass("IntroLoopSound");
		if(introloop != null)
			for(i = 0; i < introloop.length; i++)
				((IntroLoopSound) introloop[i]).InitSound();

		// Views are activated last, once racers, HUD and sounds are ready.
		ActivateView(m_CamsIDs[0]);
		if(RacerGame.GetCoreLogic().IsMultiplayer())
		{
			ActivateView(m_CamsIDs[1]);
		}
	}
}
