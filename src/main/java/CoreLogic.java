/*
 * Keeps the game's progress state: which tracks and animals are unlocked, the extra-race bonus
 * levels, the best time per track, adventure progress and the animal lineup for the coming race,
 * plus a list of named PlayerSave objects. Race setup fills m_nNextTrack and m_SelectedAnimals
 * through PrepareForAdventure, SetTrackBeforeExtra or FillRandomAnimals, and
 * PrepareTrackBeforeRace then applies direction, weather and music. Results pushed by AddNewTime
 * are read back by MakeProgressAfterAdventureRace, CheckExtraPrize and GetNewRecordPlayer.
 * UpdatePlayer copies a named save into this object and UpdatePlayerSave copies it back, and Save
 * and Load move the records and saves in one fixed order between markers 1100 and 1104. The lock
 * arrays and m_bIsLocked are static, so all instances share them.
 */
import java.io.IOException;

public class CoreLogic
	{
	static String _PET_RACER_CD_NAME = "PetRacer";

	/**
	 * Each MUSIC_ constant is an index into m_sWaveMusic, so MUSIC_MENU (7) selects entry 7, the
	 * menu wave.
	 */
	static final int MUSIC_TRACK01		= 0;
	static final int MUSIC_TRACK02		= 1;
	static final int MUSIC_TRACK03		= 2;
	static final int MUSIC_TRACK04		= 3;
	static final int MUSIC_TRACK05		= 4;
	static final int MUSIC_TRACK06		= 5;
	static final int MUSIC_TRACK07		= 6;

	static final int MUSIC_MENU			= 7;
	static final int MUSIC_INTRO		= 8;
	static final int MUSIC_OUTRO		= 9;

	static final int MUSIC_RACEWIN		= 10;
	static final int MUSIC_RACELOST		= 11;


	/**
	 * Entry order must match the MUSIC_ constants above, since the constants index this array
	 * directly.
	 */
	static String[] m_sWaveMusic = 
		{
		"Music\\"+"track01.wav",		//0
		"Music\\"+"track02.wav",		//1
		"Music\\"+"track03.wav",		//2
		"Music\\"+"track04.wav",		//3
		"Music\\"+"track05.wav",		//4
		"Music\\"+"track06.wav",		//5
		"Music\\"+"track07.wav",		//6
		"Music\\"+"menu.wav",			//7
		"Music\\"+"intro.wav",			//8
		"Music\\"+"outro.wav",			//9
		"Music\\"+"win.wav",			//10
		"Music\\"+"lost.wav",			//11
		};

	//fields
	boolean m_bFirstPosition = false;
	/**
	 * Within this class the flag is only ever cleared, at the start of
	 * MakeProgressAfterAdventureRace.
	 */
	boolean m_bFailedLand = false;

	/**
	 * PrepareTrackBeforeRace only sets values 0..6, the seven track-music entries.
	 */
	int m_iCurrWaveNum;

	//extras
	static final int _EXTRA_AVAILABLE = 1;
	/**
	 * Each m_ExtraAvailable slot holds 0 (not won), _EXTRA_AVAILABLE (1) or _EXTRA_FIRST_PRIZE
	 * (2), and AddBonus never lowers a 2 back to 1.
	 */
	static final int _EXTRA_FIRST_PRIZE = 2;

	//adventure
	java.util.Vector m_Players = new java.util.Vector();

	/**
	 * Name of the active save; while it is null UpdatePlayerSave does nothing.
	 */
	String m_Name = null;

	static final int _EXTRA_RACES = 15;
	/**
	 * One level per extra race, indexed by the 0..14 value from ConvertExtraToOrd.
	 */
	int[] m_ExtraAvailable = new int[_EXTRA_RACES];

	//------------------------------------------
	// adventure
	static final int _MAX_DIFF_LEVEL = 1;
	
	/**
	 * IncreaseDiffLevel saturates this at _MAX_DIFF_LEVEL, so it stays 0 or 1.
	 */
	int m_nAdventureDiffLevel = 0;
	boolean m_bAdventureInProgress = false;
	/**
	 * Count of adventure races won; PrepareForAdventure also passes it to SetNextTrack, so it
	 * doubles as the index of the next adventure track.
	 */
	int m_nPassedTracks = 0;

	//------------------------------------------
	// animals
	static final int _MAX_ANIMALS_IN_RACE = 6;
	/**
	 * Adventure lineup: slot 0 is the player's animal and only the first m_AnimalsCntInRace
	 * entries take part.
	 */
	int m_aCurrentAnimals[] = new int[_MAX_ANIMALS_IN_RACE];
	/**
	 * Snapshot of the six-animal lineup, taken before a boss duel and copied back after it.
	 */
	int m_aStoredAnimals[] = new int[_MAX_ANIMALS_IN_RACE];

	int m_AnimalsCntInRace = _MAX_ANIMALS_IN_RACE;
	int m_StoredAnimalsCntInRace = _MAX_ANIMALS_IN_RACE;

	//------------------------------------------
	static final int _ALL_TRACKS = 31;
	static final int _ALL_ANIMALS = 12;

	/**
	 * Raised by AddNewTrack and capped at _ALL_TRACKS.
	 */
	int m_nAvailableTracks = 1; //how many tracks are available to play
	int m_nAvailableAnimals = 6; //how many animals are available to play

	/**
	 * When true, SetLocked raises both unlock counts to their full values.
	 */
	static boolean m_bIsLocked = false;
	static boolean m_bPLLocked = false;

	/**
	 * These static arrays are only read in this class; the Is...Locked methods treat any
	 * out-of-range index as locked.
	 */
	static boolean m_aAnimalLock[] = new boolean[_ALL_ANIMALS];
	/**
	 * Two extra slots give indexes 0..32, the same range PrepareTrackBeforeRace handles.
	 */
	static boolean m_aTrackLock[] = new boolean[_ALL_TRACKS + 2];
	static boolean m_aLandLock[] = new boolean[_MAX_DIFF_LEVEL + 5];

	//------------------------------------------
	RecordEntry m_aRecords[] = new RecordEntry[_ALL_TRACKS];
	
	/**
	 * -1 means no animal chosen; SelectAnimal writes both fields.
	 */
	int m_SelectedAnimalID_0 = -1;
	int m_SelectedAnimalID_1 = -1;
	boolean m_bMultiplayer = false;
	/**
	 * Racers for the next race; index 0 is the first human player and, in mode 3, index 1 is the
	 * second.
	 */
	IntList m_SelectedAnimals = null;

	/**
	 * -1 until laps are chosen; adventure setup always forces 3.
	 */
	int m_Laps = (int) -1;
	boolean m_bReverseTrack = false;

	/**
	 * Entry 0 is taken as the race winner by MakeProgressAfterAdventureRace and CheckExtraPrize.
	 */
	TimeList m_TimeList = new TimeList(9);

	//------------------------------------------
	// adventure settings
	boolean m_bPlayOutro = false;
	/**
	 * Kept within 0..30 by SetNextTrack; it also picks the m_aRecords slot for SetNewRecord and
	 * GetNewRecordPlayer.
	 */
	int m_nNextTrack = 0;
	boolean m_bEndAdventure = false;

	//------------------------------------------
	//last bonus
	int m_LastBonus = -1;
	boolean m_bBonusAdded = false;

	//------------------------------------------
	int m_TrackMusic = MUSIC_TRACK01;

	//------------------------------------------
	void PrepareTrackBeforeRace(int num)
		{
		// Reverse direction is set on this instance, but the music and the reverse check go
		// through the object returned by RacerGame.GetCoreLogic(). A num outside 0..32 matches no
		// case and leaves the previous direction and music in place.
		CoreLogic log = RacerGame.GetCoreLogic();
		switch(num)
			{
			case 0:
				SetReverseTrack(false);
				log.SetCurrWaveNum(1);
				break;
			case 1:
				SetReverseTrack(false);
				log.SetCurrWaveNum(6);
				break;
			case 2:
				SetReverseTrack(false);
				log.SetCurrWaveNum(0);
				break;
			case 3:
				SetReverseTrack(true);
				// Weather calls pass an id and a float to the active level module; track 3 adds
				// three of them in a row.
				RacerGame.activeLevelModule.AddWeather(5, 5.0F);
				RacerGame.activeLevelModule.AddWeather(6, 40.0F);
				RacerGame.activeLevelModule.AddWeather(1, 120.0F);
				log.SetCurrWaveNum(6);
				break;
			case 4:
				SetReverseTrack(true);
				log.SetCurrWaveNum(1);
				break;
			case 5:
				SetReverseTrack(true);
				RacerGame.activeLevelModule.AddWeather(1, 1.0F);
				log.SetCurrWaveNum(6);
				break;
			case 6:
				SetReverseTrack(false);
				log.SetCurrWaveNum(2);
				break;
			case 7:
				SetReverseTrack(false);
				log.SetCurrWaveNum(0);
				break;
			case 8:
				SetReverseTrack(false);
				log.SetCurrWaveNum(2);
				break;
			case 9:
				SetReverseTrack(true);
				log.SetCurrWaveNum(1);
				break;
			case 10:
				SetReverseTrack(true);
				log.SetCurrWaveNum(2);
				break;
			case 11:
				SetReverseTrack(true);
				log.SetCurrWaveNum(2);
				break;
			case 12:
				SetReverseTrack(true);
				log.SetCurrWaveNum(5);
				break;
			case 13:
				SetReverseTrack(false);
				log.SetCurrWaveNum(1);
				break;
			case 14:
				SetReverseTrack(false);
				log.SetCurrWaveNum(5);
				break;
			case 15:
				SetReverseTrack(false);
				RacerGame.activeLevelModule.AddWeather(2, 1.0F);
				log.SetCurrWaveNum(0);
				break;
			case 16:
				SetReverseTrack(true);
				log.SetCurrWaveNum(5);
				break;
			case 17:
				SetReverseTrack(true);
				RacerGame.activeLevelModule.AddWeather(2, 1.0F);
				log.SetCurrWaveNum(5);
				break;
			case 18:
				SetReverseTrack(false);
				log.SetCurrWaveNum(3);
				break;
			case 19:
				SetReverseTrack(false);
				log.SetCurrWaveNum(0);
				break;
			case 20:
				SetReverseTrack(false);
				log.SetCurrWaveNum(3);
				break;
			case 21:
				SetReverseTrack(true);
				RacerGame.activeLevelModule.AddWeather(1, 1.0F);
				log.SetCurrWaveNum(3);
				break;
			case 22:
				SetReverseTrack(true);
				log.SetCurrWaveNum(1);
				break;
			case 23:
				SetReverseTrack(true);
				RacerGame.activeLevelModule.AddWeather(1, 1.0F);
				log.SetCurrWaveNum(3);
				break;
			case 24:
				SetReverseTrack(false);
				log.SetCurrWaveNum(4);
				break;
			case 25:
				SetReverseTrack(false);
				log.SetCurrWaveNum(1);
				break;
			case 26:
				SetReverseTrack(false);
				log.SetCurrWaveNum(4);
				break;
			case 27:
				SetReverseTrack(true);
				log.SetCurrWaveNum(0);
				break;
			case 28:
				SetReverseTrack(true);
				log.SetCurrWaveNum(4);
				break;
			case 29:
				SetReverseTrack(true);
				log.SetCurrWaveNum(4);
				break;
			case 30:
				SetReverseTrack(false);
				log.SetCurrWaveNum(6);
				break;
			case 31:
				SetReverseTrack(true);
				log.SetCurrWaveNum(0);
				break;
			case 32:
				SetReverseTrack(false);
				log.SetCurrWaveNum(3);
				break;
			}
		// Runs after the switch, so the reverse flag it reads is the one just chosen for this
		// track.
		if(log.IsReverseTrack())
			RacerModule.m_Mod.ReverseTrack();
		}

	boolean UpdatePlayerSave()
		{
		// Returns false when no name is active or no save matches it; otherwise the save takes a
		// copy of this object's state.
		if(m_Name == null)
			return false;
		PlayerSave player = null;
		player = FindPlayerSaveByName(m_Name);
		if(player == null)
			{ return false; }
		player.CopyFromLog(this);
		return true;
		}

	void AddNewTime(int playerpos, int animalid, float time)
		{
		// Results collect in m_TimeList until ClearTimeList empties it.
		TimeEntry te = new TimeEntry(playerpos, animalid, time);
		m_TimeList.Push(te);
		}

	IntList GetSelectedAnimals()
		{ return m_SelectedAnimals; }

	void StoreAnimals()
		{
		// Copies element by element, so later boss changes to m_aCurrentAnimals leave the snapshot
		// untouched.
		for(int i=0 ; i<_MAX_ANIMALS_IN_RACE ; i++)
			m_aStoredAnimals[i] = m_aCurrentAnimals[i];
		m_StoredAnimalsCntInRace = m_AnimalsCntInRace;
		}

	void AdventureMissionSettings(int what, int num)
		{
		switch(what)
			{
			case 0:
				switch(num)
					{
					case 0:
						break;
					}
				break;
			}
		}

	/**
	 * Linear scan that returns the first save whose name matches ignoring case, so "Ann" and "ANN"
	 * share a save; a null name matches nothing because equalsIgnoreCase(null) is false.
	 */
	PlayerSave FindPlayerSaveByName(String name)
		{
		PlayerSave player = null;
		int cnt = m_Players.size();
		for(int i=0 ; i<cnt ; i++)
			{
			player = (PlayerSave)m_Players.elementAt(i);
			if(player.m_Name.equalsIgnoreCase(name))
				return player;
			}
		return null;
		}

	void RestoreAnimals()
		{
		for(int i=0 ; i<_MAX_ANIMALS_IN_RACE ; i++)
			m_aCurrentAnimals[i] = m_aStoredAnimals[i];
		m_AnimalsCntInRace = m_StoredAnimalsCntInRace;
		}

	void CreatePlayersForAdventure(int selectedanimalid)
		{
		m_SelectedAnimalID_0 = selectedanimalid;

		// Starts from the identity lineup 0..5 and swaps the chosen animal into slot 0; for
		// example, a selection of 3 gives [3,1,2,0,4,5]. The id must be 0..5, or the swap indexes
		// past the array.
		for(int i=0 ; i<_MAX_ANIMALS_IN_RACE ; i++)
			m_aCurrentAnimals[i] = i;

		m_aCurrentAnimals[0] = selectedanimalid;
		m_aCurrentAnimals[selectedanimalid] = 0;
		m_AnimalsCntInRace = _MAX_ANIMALS_IN_RACE;
		m_SelectedAnimals = IntList.MakeIntListFromIntArray(m_aCurrentAnimals, 
			m_AnimalsCntInRace);

		// Restarts the adventure at track 0 with 3 laps.
		m_bAdventureInProgress = true;
		m_nNextTrack = 0;
		m_nPassedTracks = 0;
		m_Laps = 3;
		}

	void AddBonus(int num)
		{
		// Out-of-range indexes are ignored. A valid one sets the bonus flag even when the extra
		// was already won, and only raises a 0 to 1.
		if(num < 0 || num >= m_ExtraAvailable.length)
			return;
		m_bBonusAdded = true;
		m_LastBonus = num;
		if(m_ExtraAvailable[num] < _EXTRA_AVAILABLE)
			m_ExtraAvailable[num] = _EXTRA_AVAILABLE;
		}

	boolean IsExtraFirstPrize(int cx)
		{
		// No bounds check here, so cx must already be 0..14.
		if(m_ExtraAvailable[cx] < _EXTRA_FIRST_PRIZE)
			return false;
		return true;
		}

	void SetNextTrack(int num)
		{
		// Clamps into 0..30; for example, 40 becomes 30 and -2 becomes 0.
		if(num < 0)
			num = 0;
		if(num >= _ALL_TRACKS)
			num = _ALL_TRACKS - 1;
		m_nNextTrack = num;
		}

	void AddNewAnimal(int animal)
		{
		// The count is only ever raised, never lowered. The upper clamp to _ALL_ANIMALS also
		// applies.
		if(animal > m_nAvailableAnimals)
			m_nAvailableAnimals = animal;
		if(m_nAvailableAnimals > _ALL_ANIMALS)
			m_nAvailableAnimals = _ALL_ANIMALS;
		}

	void SetLapsNo(int laps)
		{ m_Laps = laps; }

	void IncreaseDiffLevel()
		{
		m_nAdventureDiffLevel++;
		if(m_nAdventureDiffLevel > _MAX_DIFF_LEVEL)
			m_nAdventureDiffLevel = _MAX_DIFF_LEVEL;
		}

	void MakeProgressAfterAdventureRace()
		{
		m_bFailedLand = false;

		// Progress counts only when menu entry 1 launched the race; entry 1 is the adventure,
		// because ConvertExtraToOrd maps it to -1.
		if(RacerGame.firstMenuModule.GetMenuCX() != 1)
			return;
		if(m_TimeList == null)
			return;
		if(m_TimeList.GetCnt() < 1)
			return;
		boolean winorlost = false;
		// The player wins when the animal in first place has the same id as the player's animal;
		// the player's position is not checked.
		if(m_TimeList.GetAt(0).m_AnimalID == GetSelectedAnimals().GetAt(0))
			winorlost = true;
		m_bFirstPosition = winorlost;
		if(winorlost)
			{
			// Each win raises m_nPassedTracks and unlocks one more track. Wins 4, 10, 16, 22 and
			// 28 save the lineup and set up a one-on-one boss race, and the next win brings the
			// six-animal lineup back with that boss in it.
			switch(m_nPassedTracks)
				{
				case 0:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 1:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(0);
					break;

				case 2:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 3:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(3);
					break;

				case 4:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					// Count 7 makes animal 6 selectable, the same boss that InsertNewBossOnly puts
					// into the next race.
					AddNewAnimal(7);
					// The snapshot has to come before InsertNewBossOnly, which cuts the lineup to
					// two.
					StoreAnimals();
					InsertNewBossOnly(6);
					break;

				case 5:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					// The restore comes first so InsertNewBoss swaps the beaten boss into the full
					// six-animal lineup, where it stays for later races.
					RestoreAnimals();
					InsertNewBoss(6);
					AddBonus(6);
					break;

				case 6:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 7:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(9);
					break;

				case 8:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 9:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(1);
					break;

				case 10:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					StoreAnimals();
					InsertNewBossOnly(7);
					break;

				case 11:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddNewAnimal(8);
					RestoreAnimals();
					InsertNewBoss(7);
					AddBonus(12);
					break;

				case 12:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 13:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(7);
					break;

				case 14:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 15:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(10);
					break;

				case 16:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					StoreAnimals();
					InsertNewBossOnly(8);
					break;

				case 17:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddNewAnimal(9);
					RestoreAnimals();
					InsertNewBoss(8);
					AddBonus(4);
					break;

				case 18:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 19:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(11);
					break;

				case 20:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 21:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(13);
					break;

				case 22:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					StoreAnimals();
					InsertNewBossOnly(9);
					break;

				case 23:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddNewAnimal(10);
					RestoreAnimals();
					InsertNewBoss(9);
					AddBonus(2);
					break;

				case 24:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 25:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(8);
					break;

				case 26:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 27:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddBonus(5);
					break;

				case 28:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					StoreAnimals();
					InsertNewBossOnly(10);
					break;

				case 29:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					AddNewAnimal(11);
					AddBonus(14);
					// Boss 11 takes InsertNewBoss's two-animal branch, so the final races stay
					// one-on-one.
					InsertNewBoss(11);
					break;

				case 30:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;
					
				case 31:
					m_nPassedTracks++;
					AddNewTrack(m_nPassedTracks);
					break;

				case 32:
					m_nPassedTracks++;
					// m_nPassedTracks is 33 here and AddNewTrack caps the unlock at 31; the
					// counter is then reset so a new adventure starts from track 0.
					AddNewTrack(m_nPassedTracks);
					IncreaseDiffLevel();
					m_nPassedTracks = 0;
					m_bAdventureInProgress = false;
					AddNewAnimal(_ALL_ANIMALS);
					m_bPlayOutro = true;
					SetEndAdventure(true);
					break;
					}
			}
		else // looser
			{
			switch(m_nPassedTracks)
				{
				case 0:
					break;
				}
			}
		}

	void SetCheatAllTracks()
		{ m_nAvailableTracks = _ALL_TRACKS; }

	void ClearTimeList()
		{ m_TimeList.Clear(); }

	TimeList GetTimeList()
		{ return m_TimeList;}

	void SetLocked()
		{
		if(m_bIsLocked)
			{
			// Overrides any earlier progress with full access whenever the static flag is set.
			m_nAvailableTracks = _ALL_TRACKS;
			m_nAvailableAnimals = _ALL_ANIMALS;
			}
		}

	void SetCurrWaveNum(int iNum)
		{
		m_iCurrWaveNum = iNum;
		}

	void FillRandomAnimals(int mode, int cnt)
		{
		// cnt is the total number of racers; crunscnt is how many computer racers to add after the
		// human ones (one fewer in mode 3, which has two humans).
		int crunscnt = cnt - 1;
		if(mode == 3)
			crunscnt--;

		IntList ret = new IntList(cnt);

		IntList aux = null;
		aux = new IntList(m_nAvailableAnimals);
		// The pool holds every unlocked id except the human picks; for example, 6 unlocked with
		// player 0 on 2 gives [0,1,3,4,5].
		for(int i=0 ; i<m_nAvailableAnimals ; i++)
			{
			if(m_SelectedAnimalID_0 == i)
				continue;
			if(mode == 3)
				if(m_SelectedAnimalID_1 == i)
					continue;
			aux.Add(i);
			}
		// Makes as many random swaps as the pool has entries; an empty pool skips the loop, so the
		// modulo never divides by zero.
		for(int i=0 ; i<aux.m_Cnt ; i++)
			{
			int r = RacerGame.GetRandom(0, 100)%aux.m_Cnt;
			int l = RacerGame.GetRandom(0, 100)%aux.m_Cnt;
			aux.SwapElems(r, l);
			}

		ret.Add(m_SelectedAnimalID_0);
		if(mode == 3)
			ret.Add(m_SelectedAnimalID_1);
		for(int i=0 ; i<crunscnt ; i++)
			{
			// Pops computer racers from the shuffled pool; with cnt 6 in mode 0 it pops five,
			// giving six racers in all.
			ret.Add(aux.Pop());
			}
		m_SelectedAnimals = ret;
		}

	void SetCheatAllAnimals()
		{ m_nAvailableAnimals = _ALL_ANIMALS; }

	//------------------------------------------
	boolean _CompareTimeEntries(TimeEntry now, int track)
		{
		if(now == null)
			return false;
		// A strict less-than, so a time equal to the record does not count as a new record.
		if(now.m_Time < m_aRecords[track].m_Time)
			return true;
		return false;
		}

	static int ConvertFromLapsToSlider(int laps)
		{
		// Laps 3, 5 and 7 map to slider positions 0, 1 and 2; any other value maps to 0.
		switch(laps)
			{
			case 3:
				return 0;
			case 5:
				return 1;
			case 7:
				return 2;
			}
		return 0;
		}

	boolean IsLandLocked(int land)
		{
		// Indexes outside the array's 6 slots count as locked.
		if(land < 0 || land >= m_aLandLock.length)
			return true;
		return m_aLandLock[land];
		}

	int GetCurrWaveNum()
		{
		return m_iCurrWaveNum;
		}

	public void SetDefault()
		{
		// Resets progress, unlocks and records for a fresh start. The static lock arrays, the
		// animal selections, the time list and the laps keep their values.
		m_Players.removeAllElements();
		m_Name = new String("default");

		for(int i=0 ; i<_EXTRA_RACES ; i++)
			m_ExtraAvailable[i] = 0;
		m_nAdventureDiffLevel = 0;
		m_bAdventureInProgress = false;
		m_nPassedTracks = 0;

		for(int i=0 ; i<_MAX_ANIMALS_IN_RACE ; i++)
			m_aCurrentAnimals[i] = i;

		for(int i=0 ; i<_MAX_ANIMALS_IN_RACE ; i++)
			m_aStoredAnimals[i] = i;
		m_AnimalsCntInRace = _MAX_ANIMALS_IN_RACE;
		m_StoredAnimalsCntInRace = _MAX_ANIMALS_IN_RACE;

		m_nAvailableTracks = 1; //how many tracks are available to play
		m_nAvailableAnimals = 6; //how many animals are available to play

		// Gives every slot a new RecordEntry, so no record is null.
		for(int i=0 ; i<_ALL_TRACKS ; i++)
			{
			m_aRecords[i] = new RecordEntry();
			}
		}

	void PrepareForAdventure()
		{
		if(!m_bAdventureInProgress)
			return;
		// Rebuilds the racer list from the current lineup, so a boss duel yields a two-entry list.
		m_SelectedAnimals = IntList.MakeIntListFromIntArray(m_aCurrentAnimals, 
			m_AnimalsCntInRace);
		m_Laps = 3;
		SetNextTrack(m_nPassedTracks);
		}

	boolean IsReverseTrack()
		{ return m_bReverseTrack; }

	void SetReverseTrack(boolean on)
		{ m_bReverseTrack = on; }
	
	int GetNextTrack()
		{ return m_nNextTrack; }
	
	int GetLapsNo()
		{ return m_Laps; }

	//------------------------------------------
	boolean Load(KidsStream s)
		{
		try{
			// The read order must match Save exactly. On a failed read, the records and the player
			// list may already have been partly replaced.
			if(!s.ReadMarker(1100))
				return false;

			for(int i=0 ; i<_ALL_TRACKS ; i++)
				{
				m_aRecords[i] = new RecordEntry();
				m_aRecords[i].m_Name = s.in.readUTF();
				m_aRecords[i].m_Time = s.in.readFloat();
				}

			PlayerSave player = null;
			m_Players.removeAllElements();
			int cnt = s.in.readInt();
			for(int i=0 ; i<cnt ; i++)
				{
				player = new PlayerSave();
				// A player that fails to load stops the whole load before it reaches the closing
				// 1104 marker.
				if(!player.Load(s))
					return false;
				m_Players.addElement(player);
				}
			return s.ReadMarker(1104);
		} catch(IOException ex)
			{
			GameObject.LogLine("CoreLogic::Save() - IOException");
			}
		return false;
		}
	
	void SetNewRecord(RecordEntry an)
		{
		// Stores the record under the current next-track index; an index outside the array is
		// ignored.
		if(m_nNextTrack < 0 || m_nNextTrack >= m_aRecords.length)
			return;
		m_aRecords[m_nNextTrack] = an;
		}

	void InsertNewBossOnly(int bossanimal)
		{
		// Turns the race into a duel: slot 0 keeps the player's animal and slot 1 gets the boss.
		m_AnimalsCntInRace = 2;
		m_aCurrentAnimals[1] = bossanimal;
		}

	boolean IsAdventureInProgress()
		{ return m_bAdventureInProgress; }

	// maps the extra race menu entries 4..18 to extra indexes 0..14
	int ConvertExtraToOrd(int extra)
		{
		switch(extra)
			{
			case 4:
				return 0;
			case 5:
				return 1;
			case 6:
				return 2;
			case 7:
				return 3;
			case 8:
				return 4;
			case 9:
				return 5;
			case 10:
				return 6;
			case 11:
				return 7;
			case 12:
				return 8;
			case 13:
				return 9;
			case 14:
				return 10;
			case 15:
				return 11;
			case 16:
				return 12;
			case 17:
				return 13;
			case 18:
				return 14;
			}
		// Any entry outside 4..18, such as the adventure entry 1, returns -1, which
		// CheckExtraPrize treats as no extra race.
		return -1;
		}

	boolean CanPlayOutro()
		{
		// A one-shot read: the first call after the flag is set returns true and clears it.
		if(m_bPlayOutro)
			{
			m_bPlayOutro = false;
			return true;
			}
		return false;
		}

	TimeEntry _FindTimeByPlayer(int player)
		{
		TimeEntry te = null;
		// Finds the first result whose m_AnimalPos equals player; returns null if that player has
		// no result.
		for(int i=0 ; i<m_TimeList.GetCnt() ; i++)
			{
			te = m_TimeList.GetAt(i);
			if(te.m_AnimalPos == player)
				return te;
			}
		return null;
		}

	void SetMultiplayer(boolean set)
		{ m_bMultiplayer = set; }

	boolean IsMultiplayer()
		{ return m_bMultiplayer; }

	IntList GetAvailableAnimals(int mode, boolean selectmulti)
		{
		IntList ret = null;

		// Modes 0 and 4..18 offer every unlocked animal, and mode 1 always offers 0..5. Mode 3
		// leaves out player 0's pick when selectmulti is set, and any other mode returns null.
		switch(mode)
			{
			case 0:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				ret = new IntList(m_nAvailableAnimals);
				for(int i=0 ; i<m_nAvailableAnimals ; i++)
					ret.Add(i);
				break;

			case 1:
				ret = new IntList(6);
				ret.Add(0);
				ret.Add(1);
				ret.Add(2);
				ret.Add(3);
				ret.Add(4);
				ret.Add(5);
				break;
			case 3:
				ret = new IntList(m_nAvailableAnimals);
				for(int i=0 ; i<m_nAvailableAnimals ; i++)
					{
					if(selectmulti && m_SelectedAnimalID_0 == i)
						continue;
					ret.Add(i);
					}
				break;
			}
		return ret;
		}

	void SetSelectedAnimals(IntList animals)
		{ m_SelectedAnimals = animals; }

	static int ConvertFromSliderToLaps(int num)
		{
		// Inverse of ConvertFromLapsToSlider; an unknown position falls back to 3 laps.
		switch(num)
			{
			case 0: return 3;
			case 1: return 5;
			case 2: return 7;
			}
		return 3;
		}

	void Save(KidsStream s)
		{
		// Copies the active player's current progress into its save first, so the saves written
		// below include it.
		UpdatePlayerSave(); //update player before save to capture changes

		try{
			s.WriteMarker(1100);
			for(int i=0 ; i<_ALL_TRACKS ; i++)
				{
				s.out.writeUTF(m_aRecords[i].m_Name);
				s.out.writeFloat(m_aRecords[i].m_Time);
				}
			s.out.writeInt(m_Players.size());
			PlayerSave player = null;
			int cnt = m_Players.size();
			for(int i=0 ; i<cnt ; i++)
				{
				player = (PlayerSave)m_Players.elementAt(i);
				player.Save(s);
				}
			s.WriteMarker(1104);
			s.out.flush();
			} catch(IOException ex)
				{
				GameObject.LogLine("CoreLogic::Save() - IOException");
				}
		}

	boolean IsExtraAvailable(int cx)
		{
		// Counts both levels 1 and 2 as available; cx must already be 0..14.
		if(m_ExtraAvailable[cx] <= 0)
			return false;
		return true;
		}

	TimeEntry GetNewRecordPlayer()
		{
		TimeEntry te = null;
		TimeEntry te0 = null;
		// Returns whichever player beat the track record with the lower time, or null. For
		// example, with a record of 60, player 0 at 58 and player 1 at 55, player 1 is returned.
		te0 = _FindTimeByPlayer(0);
		if(_CompareTimeEntries(te0, m_nNextTrack))
			te = te0;
		if(m_bMultiplayer)
			{
			TimeEntry te1 = null;
			te1 = _FindTimeByPlayer(1);
			if(_CompareTimeEntries(te1, m_nNextTrack))
				if(te == null || te1.m_Time < te.m_Time)
					te = te1;
			}
		return te;
		}

	void UpdatePlayer(String name)
		{
		PlayerSave player = null;
		// With a null name the lookup is skipped, so each such call adds another save named
		// "DEFAULT".
		if(name != null)
			player = FindPlayerSaveByName(name);
		else
			name = "DEFAULT";
		if(player == null)
			{
			player = new PlayerSave();
			player.SetDefault();
			player.m_Name = new String(name);
			m_Players.addElement(player);
			}
		// Whether found or just created, the save is copied into this object, which replaces the
		// current progress.
		if(player != null)
			player.CopyToLog(this);
		}

	boolean IsTrackLocked(int track)
		{
		if(track < 0 || track >= m_aTrackLock.length)
			return true;
		return m_aTrackLock[track];
		}

	boolean IsAnimalLocked(int animal)
		{
		if(animal < 0 || animal >= m_aAnimalLock.length)
			return true;
		return m_aAnimalLock[animal];
		}

	void SelectAnimal(int playerid, int animalid)
		{
		switch(playerid)
			{
			// Choosing player 0 clears player 1's choice, and any other player id clears both.
			case 0: m_SelectedAnimalID_0 = animalid; m_SelectedAnimalID_1 = -1; break;
			case 1: m_SelectedAnimalID_1 = animalid; break;
			default: m_SelectedAnimalID_0 = m_SelectedAnimalID_1 = -1;
			}
		}

	//------------------------------------------
	CoreLogic()
		{
		// Fills the records so they are never null after construction.
		SetDefault();
		}

	void SetEndAdventure(boolean end)
		{ m_bEndAdventure = end; }

	void PrepareTrackBeforeExtra(int extra)
		{
		switch(extra)
			{
			default:
				break;
			}
		}

	void SetCheatAdventure(int level)
		{
		// Jumps the adventure straight to track level, which must be 0..32. The player always gets
		// animal 1, and the lineup includes each boss beaten before that level; a boss level sets
		// up the two-animal duel and leaves the full lineup in the stored arrays.
		if(level < 0 || level > 32)
			{
			GameObject.LogLine("Bledna trasa");
			return;
			}
		m_nAdventureDiffLevel = 0;
		m_bAdventureInProgress = true;
		m_nPassedTracks = level;
		m_SelectedAnimalID_0 = 1;
		m_SelectedAnimalID_1 = -1;
		m_Laps = 3;
		switch(level)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				m_AnimalsCntInRace = 6;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 0;
				m_aCurrentAnimals[2] = 2;
				m_aCurrentAnimals[3] = 3;
				m_aCurrentAnimals[4] = 4;
				m_aCurrentAnimals[5] = 5;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 0;
				m_aStoredAnimals[2] = 2;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 5:
				//boss race
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 6;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 0;
				m_aStoredAnimals[2] = 2;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				m_AnimalsCntInRace = 6;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 6;
				m_aCurrentAnimals[2] = 2;
				m_aCurrentAnimals[3] = 3;
				m_aCurrentAnimals[4] = 4;
				m_aCurrentAnimals[5] = 5;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 2;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 11:
				//boss race
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 7;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 2;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				m_AnimalsCntInRace = 6;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 6;
				m_aCurrentAnimals[2] = 7;
				m_aCurrentAnimals[3] = 3;
				m_aCurrentAnimals[4] = 4;
				m_aCurrentAnimals[5] = 5;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 17:
				//boss race
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 8;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 3;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
				m_AnimalsCntInRace = 6;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 6;
				m_aCurrentAnimals[2] = 7;
				m_aCurrentAnimals[3] = 8;
				m_aCurrentAnimals[4] = 4;
				m_aCurrentAnimals[5] = 5;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 8;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 23:
				//boss race
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 9;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 8;
				m_aStoredAnimals[4] = 4;
				m_aStoredAnimals[5] = 5;
				break;
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
				m_AnimalsCntInRace = 6;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 6;
				m_aCurrentAnimals[2] = 7;
				m_aCurrentAnimals[3] = 8;
				m_aCurrentAnimals[4] = 9;
				m_aCurrentAnimals[5] = 5;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 8;
				m_aStoredAnimals[4] = 9;
				m_aStoredAnimals[5] = 5;
				break;
			case 29:
				//boss race
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 10;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 8;
				m_aStoredAnimals[4] = 9;
				m_aStoredAnimals[5] = 5;
				break;
			// From level 30 on, each race is a duel against animal 11, as after InsertNewBoss(11).
			case 30:
			case 31:
			case 32:
				m_AnimalsCntInRace = 2;
				m_aCurrentAnimals[0] = 1;
				m_aCurrentAnimals[1] = 11;
				m_StoredAnimalsCntInRace = 6;
				m_aStoredAnimals[0] = 1;
				m_aStoredAnimals[1] = 6;
				m_aStoredAnimals[2] = 7;
				m_aStoredAnimals[3] = 8;
				m_aStoredAnimals[4] = 9;
				m_aStoredAnimals[5] = 10;
				break;
			}
		}

	void InsertNewBoss(int bossanimal)
		{
		//the last boss races alone against the player, others replace a regular animal
		if(bossanimal == 11)
			{
			m_AnimalsCntInRace = 2;
			m_aCurrentAnimals[1] = bossanimal;			
			}
		else
			{
			m_AnimalsCntInRace = 6;
			// Returns -1 when the boss is already in the lineup, so the boss is never added twice.
			int oldanim = _FindAnimalToLeave(bossanimal);
			if(oldanim >= 0)
				m_aCurrentAnimals[oldanim] = bossanimal;
			}
		}

	boolean GetEndAdventure()
		{ return m_bEndAdventure; }

	void AddBonusFirstPrize(int cx)
		{
		// Out-of-range indexes are ignored; otherwise the level is set straight to the first-prize
		// value, whatever it was before.
		if(cx < 0 || cx >= m_ExtraAvailable.length)
			return;
		m_ExtraAvailable[cx] = _EXTRA_FIRST_PRIZE;
		}
	
	void SetTrackBeforeExtra(int extra)
		{
		CoreLogic log = RacerGame.GetCoreLogic();

		// Maps extra-race menu entries to fixed tracks; for example, entry 5 runs track 8.
		// Unmapped entries leave the next track as it was.
		switch(extra)
			{
			case 4:
				log.SetNextTrack(0);
				break;
			case 5:
				log.SetNextTrack(8);
				break;
			case 6:
				log.SetNextTrack(22);
				break;

			case 7:
				log.SetNextTrack(2);
				break;
			case 8:
				log.SetNextTrack(16);
				break;

			case 9:
				log.SetNextTrack(26);
				break;
			case 10:
				log.SetNextTrack(4);
				break;

			case 11:
				log.SetNextTrack(12);
				break;
			case 12:
				log.SetNextTrack(24);
				break;
			case 13:
				log.SetNextTrack(6);
				break;

			case 14:
				log.SetNextTrack(14);
				break;
			case 15:
				log.SetNextTrack(18);
				break;

			case 16:
				log.SetNextTrack(10);
				break;
			case 17:
				log.SetNextTrack(20);
				break;
			case 18:
				log.SetNextTrack(28);
				break;
			}
		}

	int GetDiffLevel()
		{ return m_nAdventureDiffLevel; }

	void AddNewTrack(int passedtracks)
		{
		// Only raises the count; for example, with 3 unlocked, passedtracks 2 keeps 3 and
		// passedtracks 5 makes 6.
		if(passedtracks >= m_nAvailableTracks-1)
			m_nAvailableTracks = passedtracks + 1;
		if(m_nAvailableTracks > _ALL_TRACKS)
			m_nAvailableTracks = _ALL_TRACKS;
		}

	void CheckExtraPrize()
		{
		// Uses the same first-place test as the adventure and only applies to menu entries 4..18.
		int cx = ConvertExtraToOrd(RacerGame.firstMenuModule.GetMenuCX());
		if(cx >= 0)
			{
			if(m_TimeList.GetAt(0).m_AnimalID == GetSelectedAnimals().GetAt(0))
				AddBonusFirstPrize(cx);
			}
		}

	void SetCheatAllBonusesFirstPrize()
		{
		for(int i=0 ; i<m_ExtraAvailable.length ; i++)
			m_ExtraAvailable[i] = _EXTRA_FIRST_PRIZE;
		}

	void SetCheatAllBonuses()
		{
		for(int i=0 ; i<m_ExtraAvailable.length ; i++)
			m_ExtraAvailable[i] = _EXTRA_AVAILABLE;
		}

	int GetAvailableMaps()
		{ return m_nAvailableTracks; }

	//------------------------------------------
	int _FindAnimalToLeave(int bossanimal)
		{
		// aux starts at a random value from the modulo by 5 and is then held within slots 1..5, so
		// slot 0, the player's animal, is never replaced.
		int i, aux = RacerGame.GetRandom(0, 100)%5;
		for(i=1 ; i<m_AnimalsCntInRace ; i++)
			{
			if(m_aCurrentAnimals[i] == bossanimal)
				{
				return -1; //already there
				}
			}
		// Walks forward from aux to the first slot holding an id below 6, one of the six starting
		// animals, so bosses already in the lineup stay. Once aux reaches 5 it stays clamped
		// there, and if no slot qualifies slot 5 is returned. For example, with [1,6,2,3,4,5] and
		// aux 1, slot 1 holds 6, so slot 2 is returned.
		for(i=0 ; i<20 ; i++) //max trials
			{
			if(aux<1)
				aux = 1;
			if(aux > 5)
				aux = 5;
			if(m_aCurrentAnimals[aux] < 6)
				return aux;
			aux++;
			}
		if(aux<1)
			aux = 1;
		if(aux > 5)
			aux = 5;
		return aux;
		}
	}
