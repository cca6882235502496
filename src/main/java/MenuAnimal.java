// Klasa dziecka pierwszego menu

public class MenuAnimal extends Actor
{
	/**
	 * Index of "talk" in ChooseAnimalIdleAnim; LaunchChooseAnimalIdle compares the wrapped index
	 * against it to decide whether to add a voice line.
	 */
	final static int _IDLE_TALK = 2;

	/**
	 * Eight names; LaunchChooseAnimalIdle wraps any index into this range, so the even slots play
	 * a named action and the odd slots return to "idle", e.g. 10 % 8 = 2 gives "talk".
	 */
	String[] ChooseAnimalIdleAnim = { "yawn", "idle",  "talk", "idle", "watch","idle",  "whistle", "idle" };

	// Animacja stalej idli
	String sConstIdle = "idlec";
	int nConstIdleID = -1;

	/**
	 * Filled by SetSoundsIdle with four entries; it stays null for a kind SetSoundsIdle does not
	 * know, and PlaySoundIdle then does nothing.
	 */
	String[] m_SoundsIdle = null;
	String[] m_SoundsInvite = null;
	/**
	 * SetSoundsIdle sets this and m_SoundChoosen only for known kinds; otherwise they stay null
	 * and PlaySoundJoy and PlaySoundChoosen skip playback.
	 */
	String m_SoundJoy = null;
	String m_SoundChoosen = null;
	Vector m_BackGroundColor = null;


	// Pozycje kamery dla menu i kierunki patrzenia
	static float[] CAMERARADIUS = { 250f, 270f, 200f, 180f, 200f, 310f, 340f, 280f, 310f, 300f, 220f, 300f };
	/**
	 * Each camera array has twelve entries, one per kind constant _PANTHER (0) to _LION (11), so
	 * the three arrays must grow together if a kind is added.
	 */
	static float[] CAMERAHEIGHT = { 40f, 50f, 45f, 45f, 45f, 40f, 50f, 40f, 50f, 50f, 40f, 40f };
	static float[] CAMERADIRHEIGHT = { 10f, 30f, 10f, 10f, 10f, 30f, 40f, 40f, 30f, 20f, 10f, 35f };

	/**
	 * These kind numbers are also the row order of every per-kind table below (meshes, icons,
	 * cars, engines and voices), so reordering them means reordering all of those arrays.
	 */
	static final int _PANTHER	= 0;
	static final int _DINO		= 1;
	static final int _CHICKEN	= 2;
	static final int _FROG		= 3;
	static final int _TURTLE	= 4;
	static final int _SHARK		= 5;
	static final int _BULL		= 6;
	static final int _GIRAFFE	= 7;
	static final int _POLARBEAR	= 8;
	static final int _GORILLA	= 9;
	static final int _ROBO		= 10;
	static final int _LION		= 11;


	/**
	 * Plays the one-frame "stop" sequence (frame 78, the first frame of "yawn") once, which
	 * freezes the model on a fixed pose.
	 */
	public void ResetAnim()
	{
		PlayAnim("", "stop", 1);
	}

	/**
	 * Starts one of the m_aAnims actions nCount times with a 0.5 morph, cutting in over whatever
	 * is playing.
	 */
	public void PlayAnimalAnim(int iAnimNum, int nCount)
	{
		// Switches off the named PlayConstantIdle method call before starting the new action, so
		// the constant idle does not take over while it plays.
		DisableCallMethod("PlayConstantIdle");
		StopAnim("");
		SetAnimMorphTime(0.5f);
		// Wraps the index into the 11 names, e.g. 13 % 11 = 2 gives "righthandle"; a negative
		// index stays negative after % and would throw ArrayIndexOutOfBoundsException, so callers
		// must pass zero or more.
		iAnimNum %= m_aAnims.length;
		PlayAnim("", m_aAnims[iAnimNum], nCount);	
	}


	/**
	 * Any animation end falls back to the constant idle; if this is also called when "idlec"
	 * itself ends, idlec restarts, which keeps the model looping on it.
	 */
	void OnAnimEnd(int anim)
	{
		PlayConstantIdle();
	}

	/**
	 * "idlec" is frames 202 to 212 at frequency 10 (set in OnCreate), a short slice from the start
	 * of "talk" that serves as the resting loop.
	 */
	void PlayConstantIdle()
	{
		StopAnim("");
		SetAnimMorphTime(0.5f);
		PlayAnim("", "idlec", 1);	
	}


	/**
	 * Always asks for two repetitions of the chosen m_aAnims entry.
	 */
	void LaunchIdle(int nAnimType)
	{
		PlayAnimalAnim(nAnimType, 2);	
	}

	void LaunchChooseAnimalIdle(int nAnimType)
	{
		StopAnim("");
		SetAnimMorphTime(0.5f);
		// Same wrap as in PlayAnimalAnim, so a negative nAnimType is not allowed here either.
		nAnimType %= ChooseAnimalIdleAnim.length;
		PlayAnim("", ChooseAnimalIdleAnim[nAnimType], 1);

		if(nAnimType == _IDLE_TALK)
		{
			// The random value is scaled by 100 and truncated before PlaySoundIdle wraps it by the
			// four idle sounds, e.g. 0.37 gives 37, and 37 % 4 = 1 picks the second sound.
			PlaySoundIdle((int)(100 * RacerGame.GetRandom())); 
		}
	}

	/**
	 * Returns silently when there is no table, the table is empty or the chosen slot is null;
	 * otherwise it wraps nNum by the table length.
	 */
	void PlaySoundIdle(int nNum)
	{
		if(m_SoundsIdle == null || m_SoundsIdle.length <= 0) return;
		nNum %= m_SoundsIdle.length;
		if(m_SoundsIdle[nNum] == null) return;
		PlaySound(m_SoundsIdle[nNum]);
	}

	/**
	 * Returns how long the caller should wait for the invite voice: the clip's duration raised to
	 * at least 0.5, e.g. a 0.3 clip yields 0.5 and a 1.4 clip yields 1.4; with no sounds it
	 * returns 0.5 and plays nothing.
	 */
	float PlaySoundInvite(int nNum)
	{
		if(m_SoundsInvite == null || m_SoundsInvite.length <= 0) return 0.5f;
		nNum %= m_SoundsInvite.length;
		if(m_SoundsIdle[nNum] == null) return 0.5f;
		float fDur = GetWaveDuration(m_SoundsInvite[nNum]);
		// The lower bound keeps a zero or negative duration from the wave query from turning into
		// a zero wait.
		if(fDur < 0.5) fDur = 0.5f;
		PlaySound(m_SoundsInvite[nNum]);
		return fDur;
	}

	void PlaySoundJoy()
	{
		if(m_SoundJoy != null)
		{
			PlaySound(m_SoundJoy);
		}
	}

	/**
	 * Plays the selection voice through the first-menu module's camera sound rather than on this
	 * actor, which is why vec is not used; it does nothing if there is no sound or no module.
	 */
	void PlaySoundChoosen(Vector vec)
	{
		// Ignorujemy parametr 
		if(m_SoundChoosen == null || RacerGame.firstMenuModule == null) return;
		RacerGame.firstMenuModule.PlayCameraSound(m_SoundChoosen);
	}

	/**
	 * Gives the selection clip's duration plus a 0.5 margin, e.g. 1.2 becomes 1.7; with no clip it
	 * returns only the 0.5 margin.
	 */
	float GetChoosenSoundLen()
	{
		if(m_SoundChoosen == null) return 0.5f;
		return GetWaveDuration(m_SoundChoosen) + 0.5f;
	}

	/**
	 * Runs the base Actor setup first, then registers the frame ranges that every menu animal
	 * shares; the per-kind "idle" range is added later by InitAnimIdle.
	 */
	public void OnCreate()
	{
		super.OnCreate();

		ClearFlag(4);
		ClearFlag(2);
		ClearFlag(32);

		SetFlag(256);
		// wlaczamy oswietlenie
		SetLighting(true);

		InitAnimSeq("walk",			0, 67);

		// The action ranges sit end to end (talk ends at 341 where watch begins, and so on up to
		// joy ending at 786), and each per-kind "idle" starts at 786.
		InitAnimSeq("yawn",			78, 182);
		InitAnimSeq("talk",			202, 341);
		InitAnimSeq("watch",		341,432);
		InitAnimSeq("whistle",		432, 546);
		InitAnimSeq("stomp",		546, 671);
		InitAnimSeq("joy",			671, 786);

		// Deliberately overlaps the first ten frames of "talk" and is slowed with its own
		// frequency to form the constant idle.
		InitAnimSeq("idlec",		202, 212);
		SetAnimFreq("idlec", 10);

		InitAnimSeq("stop",	78, 78);
	}

	/**
	 * Menu models, indexed by kind; CreateAndInit reads entry k for kind k.
	 */
	static String[] m_AnimalsMeshes = { 
		// modele dla pierwszego menu
		"Data/Meshes/Objects/Animals/pantera2.3DA",
		"Data/Meshes/Objects/Animals/dino2.3DA",
		"Data/Meshes/Objects/Animals/kurczak2.3DA",
		"Data/Meshes/Objects/Animals/zaba2.3DA",
		"Data/Meshes/Objects/Animals/zolw2.3DA",
		"Data/Meshes/Objects/Animals/rekin2.3DA",
		"Data/Meshes/Objects/Animals/byk2.3DA",
		"Data/Meshes/Objects/Animals/zyrafa2.3DA",
		"Data/Meshes/Objects/Animals/mis2.3DA",
		"Data/Meshes/Objects/Animals/goryl2.3DA",
		"Data/Meshes/Objects/Animals/robocik2.3DA",
		"Data/Meshes/Objects/Animals/lew2.3DA"

	};

	/**
	 * Race models (the same animals without the 2 suffix), served by GetAnimalMesh instead of the
	 * menu set.
	 */
	static String[] m_AnimalsMeshesInGame = {
		// modele w samym wyscigu 
		"Data/Meshes/Objects/Animals/pantera.3DA",
		"Data/Meshes/Objects/Animals/dino.3DA",
		"Data/Meshes/Objects/Animals/kurczak.3DA",
		"Data/Meshes/Objects/Animals/zaba.3DA",
		"Data/Meshes/Objects/Animals/zolw.3DA",
		"Data/Meshes/Objects/Animals/rekin.3DA",
		"Data/Meshes/Objects/Animals/byk.3DA",
		"Data/Meshes/Objects/Animals/zyrafa.3DA",
		"Data/Meshes/Objects/Animals/mis.3DA",
		"Data/Meshes/Objects/Animals/goryl.3DA",
		"Data/Meshes/Objects/Animals/robocik.3DA",
		"Data/Meshes/Objects/Animals/lew.3DA"
	};

	/**
	 * No range check: animalKind must be 0 to 11, or the array access throws.
	 */
	static String GetAnimalMesh(int animalKind) {
		return m_AnimalsMeshesInGame[animalKind];
	}

	// Ikonki zwierzat (ta normalna i z podswietleniem)
	static String[] sAnimalsFaces = { 
		"Data/Textures/Icons/Pantera.png",
		"Data/Textures/Icons/Dino.png",
		"Data/Textures/Icons/Kurczak.png",
		"Data/Textures/Icons/Zaba.png",
		"Data/Textures/Icons/Zolw.png",
		"Data/Textures/Icons/Rekin.png",
		"Data/Textures/Icons/byk.png",
		"Data/Textures/Icons/Zyrafa.png",
		"Data/Textures/Icons/Mis.png",
		"Data/Textures/Icons/Goryl.png",
		"Data/Textures/Icons/Robot.png",
		"Data/Textures/Icons/Lew.png"
	};

	/**
	 * Highlighted icon variants, in the same kind order as sAnimalsFaces.
	 */
	static String[] sAnimalsFacesHL = { 
		"Data/Textures/Icons/PanteraPods.png",
		"Data/Textures/Icons/DinoPods.png",
		"Data/Textures/Icons/KurczakPods.png",
		"Data/Textures/Icons/ZabaPods.png",
		"Data/Textures/Icons/ZolwPods.png",
		"Data/Textures/Icons/RekinPods.png",
		"Data/Textures/Icons/bykPods.png",
		"Data/Textures/Icons/ZyrafaPods.png",
		"Data/Textures/Icons/MisPods.png",
		"Data/Textures/Icons/GorylPods.png",
		"Data/Textures/Icons/RobotPods.png",
		"Data/Textures/Icons/LewPods.png"
	};

	/**
	 * Vehicle model per kind, in the same order as the kind constants.
	 */
	static String[] m_CarsMeshes = {
		"Data\\Meshes\\Vehicles\\pantera_sam.3da",
		"Data\\Meshes\\Vehicles\\dino_sam.3da",
		"Data\\Meshes\\Vehicles\\kurczak_sam.3da",
		"Data\\Meshes\\Vehicles\\zaba_sam.3da",
		"Data\\Meshes\\Vehicles\\zolw_sam.3da",
		"Data\\Meshes\\Vehicles\\rekin_sam.3da",
		"Data\\Meshes\\Vehicles\\byk_sam.3da",
		"Data\\Meshes\\Vehicles\\zyrafa_sam.3da",
		"Data\\Meshes\\Vehicles\\mis_sam.3da",
		"Data\\Meshes\\Vehicles\\goryl_sam.3da",
		"Data\\Meshes\\Vehicles\\robocik_sam.3da",
		"Data\\Meshes\\Vehicles\\lew_sam.3da"
	};


	/**
	 * Same precondition as GetAnimalMesh: animalKind must be 0 to 11.
	 */
	static String GetCarMesh(int animalKind) {
		return m_CarsMeshes[animalKind];
	}

		/**
		 * Engine sound per kind, in the same order as the kind constants.
		 */
		static String[] m_CarsEngines = {
				"Data\\Sounds\\pantera_car.wav",
				"Data\\Sounds\\dino_car.wav",
				"Data\\Sounds\\kurczak_car.wav",
				"Data\\Sounds\\zaba_car.wav",
				"Data\\Sounds\\zolw_car.wav",
				"Data\\Sounds\\rekin_car.wav",
				"Data\\Sounds\\byk_car.wav",
				"Data\\Sounds\\zyrafa_car.wav",
				"Data\\Sounds\\mis_car.wav",
				"Data\\Sounds\\goryl_car.wav",
				"Data\\Sounds\\robo_car.wav",
				"Data\\Sounds\\lew_car.wav"
		};


		/**
		 * Same precondition: animalKind must be 0 to 11.
		 */
		static String GetCarEngine(int animalKind) {
			return m_CarsEngines[animalKind];
		}

	// Wysuwanie modelu na scene
	public void MoveTo(float fTime)
	{

		// Does nothing until m_bMoving is set, and m_DestPoint must be non-null from then on.
		if(!m_bMoving) return;
		Vector vPos = GetPosition();
		// Builds the offset in a new Vector so that Sub changes only the offset and not the stored
		// target.
		Vector vIncr = new Vector(m_DestPoint);
		vIncr.Sub(vPos);
		float fDelta = vIncr.Len();
		// Within 50 units the model snaps onto the target and stops, and hides itself if
		// m_bEndDisappear is set.
		if(fDelta < _MINLEN)
		{
			if(m_bEndDisappear) EnableRendering(false);
			m_bMoving = false;
			SetPosition(m_DestPoint);
			return;
		}
		// Rescales the offset to length m_Speed, so each call moves a fixed m_Speed units: at
		// distance 200 and speed 30 the step is 30.
		vIncr.Mul(m_Speed / fDelta);
		float fNewDelta = vIncr.Len();
		// If one step would reach or pass the target (speed 300 at distance 200 gives a step of
		// 300 ≥ 200), it snaps and stops instead of overshooting.
		if(fNewDelta >= fDelta)
		{
			if(m_bEndDisappear) EnableRendering(false);
			m_bMoving = false;
			SetPosition(m_DestPoint);
			return;
		}
		// Turns the model to face its direction of travel before advancing.
		SetDir(vIncr);
		vPos.Add(vIncr);
		SetPosition(vPos);	
	}

	Vector m_DestPoint = null;
	float m_Speed = 1;
	/**
	 * Arrival distance used by MoveTo; with an m_Speed below 50, the last step lands within this
	 * distance, and the next call snaps to the target.
	 */
	final static float _MINLEN = 50;

	boolean m_bMoving = false;
	// Zniknie po dojsciu
	boolean m_bEndDisappear = false;

	/**
	 * Eleven action names used by PlayAnimalAnim and LaunchIdle through a wrapped index.
	 */
	String[] m_aAnims = {"laughter","miss","righthandle","throwfwd","throwbkw","lefthandle","use2","stars","wave","water","watch"};

	void HideAnimal()
	{
		ResetAnim();
		EnableRendering(false);
	}

	/**
	 * Stays -1 until CreateAndInit stores the kind.
	 */
	int m_AnimalKind = -1;

	/**
	 * Creates the actor without init, fills in the mesh, morph time, position, idle range and
	 * sounds, and only then calls InitObject and registers it with the module, so all setup is
	 * done before initialisation.
	 */
	static MenuAnimal CreateAndInit(int animalKind, Vector positionPoint, Module module) 
	{

		MenuAnimal animal = (MenuAnimal)module.CreateObjectNoInit("MenuAnimal");

		animal.m_AnimalKind = animalKind;
		switch(animalKind) 
		{
			case _PANTHER:
				// Kind k maps to m_AnimalsMeshes[k] in each case.
				animal.MeshName = m_AnimalsMeshes[0];
				break;
			case _DINO:
				animal.MeshName = m_AnimalsMeshes[1];
				break;
			case _CHICKEN:
				animal.MeshName = m_AnimalsMeshes[2];
				break;
			case _FROG:
				animal.MeshName = m_AnimalsMeshes[3];
				break;
			case _TURTLE:
				animal.MeshName = m_AnimalsMeshes[4];
				break;
			case _SHARK:
				animal.MeshName = m_AnimalsMeshes[5];
				break;
			case _BULL:
				animal.MeshName = m_AnimalsMeshes[6];
				break;
			case _GIRAFFE:
				animal.MeshName = m_AnimalsMeshes[7];
				break;
			case _POLARBEAR:
				animal.MeshName = m_AnimalsMeshes[8];
				break;
			case _GORILLA:
				animal.MeshName = m_AnimalsMeshes[9];
				break;
			case _ROBO:
				animal.MeshName = m_AnimalsMeshes[10];
				break;
			case _LION:
				animal.MeshName = m_AnimalsMeshes[11];
				break;
			default:
				// An unknown kind falls back to the race shark model, and InitAnimIdle then only
				// logs, leaving no idle range and no sounds.
				animal.MeshName = "Data/Meshes/Objects/Animals/rekin.3DA";
		}
		// Z mniejszymi roznicami w morfingu
		animal.SetAnimMorphTime(0.2f);
		// The morph time is set before the mesh is loaded and is 0.2, shorter than the 0.5 used
		// when animations switch later.
		animal.LoadMesh(animal.MeshName);
		animal.SetPosition(positionPoint);

		// Inicjujemy sekwencje animacji IDLE
		InitAnimIdle(animal, animalKind);

		animal.InitObject();
		module.AddControlObject(animal);

		// Only the robot kind clears this flag, and only after InitObject and registration.
		if(animal != null && animalKind == _ROBO)
		{
			animal.ClearFlag(4096);
		}
		
		
		return animal;
	}

	/**
	 * Although typed as MeshObject, every known kind casts the argument to MenuAnimal, so passing
	 * any other object throws ClassCastException.
	 */
	static void InitAnimIdle(MeshObject animal, int animalKind) 
	{
		switch(animalKind) {
			case _PANTHER:
			{
				// Each kind's "idle" runs from frame 786 to a kind-specific end, from 860 for the
				// turtle to 928 for the lion.
				animal.InitAnimSeq("idle", 786, 906);
				(((MenuAnimal)animal)).SetSoundsIdle(_PANTHER);
				break;
			}
			case _DINO:
			{
				animal.InitAnimSeq("idle", 786, 870);
				(((MenuAnimal)animal)).SetSoundsIdle(_DINO);
				break;
			}

			case _CHICKEN:
			{
				animal.InitAnimSeq("idle", 786, 889);
				(((MenuAnimal)animal)).SetSoundsIdle(_CHICKEN);
				break;
			}
			case _FROG:
			{
				animal.InitAnimSeq("idle", 786, 893);
				(((MenuAnimal)animal)).SetSoundsIdle(_FROG);
				break;
			}
			case _TURTLE:
			{
				animal.InitAnimSeq("idle", 786, 860);
				(((MenuAnimal)animal)).SetSoundsIdle(_TURTLE);
				break;
			}
			case _SHARK:
			{
				animal.InitAnimSeq("idle", 786, 900);
				(((MenuAnimal)animal)).SetSoundsIdle(_SHARK);
				break;
			}
			case _BULL:
			{
				animal.InitAnimSeq("idle", 786, 917);
				(((MenuAnimal)animal)).SetSoundsIdle(_BULL);
				break;
			}
			case _GIRAFFE:
			{
				animal.InitAnimSeq("idle", 786, 880);
				(((MenuAnimal)animal)).SetSoundsIdle(_GIRAFFE);
				break;
			}
			case _POLARBEAR:
			{
				animal.InitAnimSeq("idle", 786, 863);
				(((MenuAnimal)animal)).SetSoundsIdle(_POLARBEAR);
				break;
			}
			case _GORILLA:
			{
				animal.InitAnimSeq("idle", 786, 880);
				(((MenuAnimal)animal)).SetSoundsIdle(_GORILLA);
				break;
			}
			case _ROBO:
			{
				animal.InitAnimSeq("idle", 786, 891);
				(((MenuAnimal)animal)).SetSoundsIdle(_ROBO);
				break;
			}
			case _LION:
			{
				animal.InitAnimSeq("idle", 786, 928);
				(((MenuAnimal)animal)).SetSoundsIdle(_LION);
				break;
			}
			default:
			{
				// Unknown kinds only log a message; no "idle" range is registered and
				// SetSoundsIdle is not called.
				GameObject.LogLine("Nie zostala zdefiniowana sekwncja IDLE");	
			}
		}
	}

	// Dzwieki idle, zaproszenia, radosci i wyboru dla kazdego zwierzecia

	void SetSoundsIdle(int nType)
	{
		// Allocates new idle and invite arrays on every call, replacing earlier ones; for an
		// unmatched type both stay full of nulls, which the play methods skip.
		m_SoundsIdle = new String[4];
		m_SoundsInvite = new String[2];
		switch(nType)
		{
			case _PANTHER:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Pantera/Pantera1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Pantera/Pantera2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Pantera/Pantera9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Pantera/Pantera10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Pantera/PanteraZaproszenie2.wav";
				// Both invite slots hold the same file for this kind, so PlaySoundInvite gives the
				// same clip for either index.
				m_SoundsInvite[1] = "Data/Sounds/Voices/Pantera/PanteraZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Pantera/Pantera8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Pantera/Pantera0.wav";
				m_BackGroundColor = new Vector(0, 132 , 102);
				break;
			}
			case _DINO:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Dino/Dino1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Dino/Dino2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Dino/Dino9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Dino/Dino10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Dino/DinoZaproszenie2.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Dino/DinoZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Dino/Dino8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Dino/Dino0.wav";
				m_BackGroundColor = new Vector(255, 197 , 131);
				break;
			}

			case _CHICKEN:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Kurczak/Kurczak1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Kurczak/Kurczak2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Kurczak/Kurczak9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Kurczak/Kurczak10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Kurczak/KurczakZaproszenie2.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Kurczak/KurczakZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Kurczak/Kurczak8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Kurczak/Kurczak0.wav";
				m_BackGroundColor = new Vector(157, 0 , 193);
				break;
			}
			case _FROG:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Zaba/Zaba1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Zaba/Zaba2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Zaba/Zaba9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Zaba/Zaba10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Zaba/ZabaZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Zaba/ZabaZaproszenie.wav";
				m_SoundJoy = "Data/Sounds/Voices/Zaba/Zaba8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Zaba/Zaba0.wav";
				m_BackGroundColor = new Vector(255, 152 , 54);
				break;
			}
			case _TURTLE:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Zolw/Zolw1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Zolw/Zolw2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Zolw/Zolw9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Zolw/Zolw10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Zolw/ZolwZaproszenie2.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Zolw/ZolwZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Zolw/Zolw8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Zolw/Zolw0.wav";
				m_BackGroundColor = new Vector(255, 145 , 12);
				break;
			}
			case _SHARK:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Rekin/Rekin1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Rekin/Rekin2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Rekin/Rekin9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Rekin/Rekin10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Rekin/RekinZaproszenie2.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Rekin/RekinZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Rekin/Rekin8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Rekin/Rekin0.wav";
				m_BackGroundColor = new Vector(121, 13 , 0);
				break;
			}
			case _BULL:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Byk/Byk1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Byk/Byk2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Byk/Byk9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Byk/Byk10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Byk/BykZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Byk/BykZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Byk/Byk8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Byk/Byk0.wav";
				m_BackGroundColor = new Vector(41, 80 , 0);
				break;
			}
			case _GIRAFFE:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Zyrafa/Zyrafa1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Zyrafa/Zyrafa2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Zyrafa/Zyrafa9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Zyrafa/Zyrafa10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Zyrafa/ZyrafaZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Zyrafa/ZyrafaZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Zyrafa/Zyrafa8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Zyrafa/Zyrafa0.wav";
				m_BackGroundColor = new Vector(109, 123 , 255);
				break;
			}
			case _POLARBEAR:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Mis/Mis1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Mis/Mis2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Mis/Mis9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Mis/Mis10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Mis/MisZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Mis/MisZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Mis/Mis8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Mis/Mis0.wav";
				m_BackGroundColor = new Vector(201, 230 , 255);
				break;
			}
			case _GORILLA:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Goryl/Goryl1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Goryl/Goryl2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Goryl/Goryl9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Goryl/Goryl10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Goryl/GorylZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Goryl/GorylZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Goryl/Goryl8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Goryl/Goryl0.wav";
				m_BackGroundColor = new Vector(0, 199 , 126);
				break;
			}
			case _ROBO:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Robo/Robo1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Robo/Robo2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Robo/Robo9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Robo/Robo10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Robo/RoboZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Robo/RoboZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Robo/Robo8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Robo/Robo0.wav";
				m_BackGroundColor = new Vector(94, 0 , 113);
				break;
			}
			case _LION:
			{
				m_SoundsIdle[0] = "Data/Sounds/Voices/Lew/Lew1.wav";
				m_SoundsIdle[1] = "Data/Sounds/Voices/Lew/Lew2.wav";
				m_SoundsIdle[2] = "Data/Sounds/Voices/Lew/Lew9.wav";
				m_SoundsIdle[3] = "Data/Sounds/Voices/Lew/Lew10.wav";
				m_SoundsInvite[0] = "Data/Sounds/Voices/Lew/LewZaproszenie.wav";
				m_SoundsInvite[1] = "Data/Sounds/Voices/Lew/LewZaproszenie2.wav";
				m_SoundJoy = "Data/Sounds/Voices/Lew/Lew8.wav";
				m_SoundChoosen = "Data/Sounds/Voices/Lew/Lew0.wav";
				m_BackGroundColor = new Vector(31, 0 , 210);
				break;
			}
		}
	}

	// Liczba dzwiekow OUTRUN na zwierze
	static int _NUM_OF_OUTRUN_SOUNDS_PER_ANIMAL = 3;
	/**
	 * Stored flat in groups of three in kind order, so sound i of kind k is at k * 3 + i, e.g.
	 * frog (3), sound 1 gives index 10.
	 */
	static String[] _OUTRUN_SOUNDS = {
		"Data\\sounds\\Voices\\Pantera\\Pantera3.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera15.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera16.wav",

		"Data\\sounds\\Voices\\Dino\\Dino3.wav",
		"Data\\sounds\\Voices\\Dino\\Dino15.wav",
		"Data\\sounds\\Voices\\Dino\\Dino16.wav",

		"Data\\sounds\\Voices\\Kurczak\\Kurczak3.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak15.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak16.wav",

		"Data\\sounds\\Voices\\Zaba\\Zaba3.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba15.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba16.wav",

		"Data\\sounds\\Voices\\Zolw\\Zolw3.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw15.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw16.wav",

		"Data\\sounds\\Voices\\Rekin\\Rekin3.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin15.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin16.wav",

		"Data\\sounds\\Voices\\Byk\\Byk3.wav",
		"Data\\sounds\\Voices\\Byk\\Byk15.wav",
		"Data\\sounds\\Voices\\Byk\\Byk16.wav",

		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa3.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa15.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa16.wav",

		"Data\\sounds\\Voices\\Mis\\Mis3.wav",
		"Data\\sounds\\Voices\\Mis\\Mis15.wav",
		"Data\\sounds\\Voices\\Mis\\Mis16.wav",

		"Data\\sounds\\Voices\\Goryl\\Goryl3.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl15.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl16.wav",

		"Data\\sounds\\Voices\\Robo\\Robo3.wav",
		"Data\\sounds\\Voices\\Robo\\Robo15.wav",
		"Data\\sounds\\Voices\\Robo\\Robo16.wav",

		"Data\\sounds\\Voices\\Lew\\Lew3.wav",
		"Data\\sounds\\Voices\\Lew\\Lew15.wav",
		"Data\\sounds\\Voices\\Lew\\Lew16.wav"
	};

	// Ich jest 6 per klasa
	static int _NUM_OF_THROW_SOUNDS_PER_ANIMAL = 6;
	/**
	 * Stored flat in groups of six in kind order, so sound i of kind k is at k * 6 + i, e.g. shark
	 * (5) uses indices 30 to 35.
	 */
	static String[] _THROW_SOUNDS = {
		"Data\\sounds\\Voices\\Pantera\\Pantera4.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera5.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera11.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera12.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera13.wav",
		"Data\\sounds\\Voices\\Pantera\\Pantera14.wav",

		"Data\\sounds\\Voices\\Dino\\Dino4.wav",
		"Data\\sounds\\Voices\\Dino\\Dino5.wav",
		"Data\\sounds\\Voices\\Dino\\Dino11.wav",
		"Data\\sounds\\Voices\\Dino\\Dino12.wav",
		"Data\\sounds\\Voices\\Dino\\Dino13.wav",
		"Data\\sounds\\Voices\\Dino\\Dino14.wav",

		"Data\\sounds\\Voices\\Kurczak\\Kurczak4.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak5.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak11.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak12.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak13.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak14.wav",

		"Data\\sounds\\Voices\\Zaba\\Zaba4.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba5.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba11.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba12.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba13.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba14.wav",

		"Data\\sounds\\Voices\\Zolw\\Zolw4.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw5.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw11.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw12.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw13.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw14.wav",

		"Data\\sounds\\Voices\\Rekin\\Rekin4.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin5.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin11.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin12.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin13.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin14.wav",

		"Data\\sounds\\Voices\\Byk\\Byk4.wav",
		"Data\\sounds\\Voices\\Byk\\Byk5.wav",
		"Data\\sounds\\Voices\\Byk\\Byk11.wav",
		"Data\\sounds\\Voices\\Byk\\Byk12.wav",
		"Data\\sounds\\Voices\\Byk\\Byk13.wav",
		"Data\\sounds\\Voices\\Byk\\Byk14.wav",

		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa4.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa5.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa11.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa12.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa13.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa14.wav",

		"Data\\sounds\\Voices\\Mis\\Mis4.wav",
		"Data\\sounds\\Voices\\Mis\\Mis5.wav",
		"Data\\sounds\\Voices\\Mis\\Mis11.wav",
		"Data\\sounds\\Voices\\Mis\\Mis12.wav",
		"Data\\sounds\\Voices\\Mis\\Mis13.wav",
		"Data\\sounds\\Voices\\Mis\\Mis14.wav",

		"Data\\sounds\\Voices\\Goryl\\Goryl4.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl5.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl11.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl12.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl13.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl14.wav",

		"Data\\sounds\\Voices\\Robo\\Robo4.wav",
		"Data\\sounds\\Voices\\Robo\\Robo5.wav",
		"Data\\sounds\\Voices\\Robo\\Robo11.wav",
		"Data\\sounds\\Voices\\Robo\\Robo12.wav",
		"Data\\sounds\\Voices\\Robo\\Robo13.wav",
		"Data\\sounds\\Voices\\Robo\\Robo14.wav",

		"Data\\sounds\\Voices\\Lew\\Lew4.wav",
		"Data\\sounds\\Voices\\Lew\\Lew5.wav",
		"Data\\sounds\\Voices\\Lew\\Lew11.wav",
		"Data\\sounds\\Voices\\Lew\\Lew12.wav",
		"Data\\sounds\\Voices\\Lew\\Lew13.wav",
		"Data\\sounds\\Voices\\Lew\\Lew14.wav"
	};

	// Jeden per klasa
	static String[] _HIT_SOUNDS = {
		"Data\\sounds\\Voices\\Pantera\\Pantera6.wav",
		"Data\\sounds\\Voices\\Dino\\Dino6.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak6.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba6.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw6.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin6.wav",
		"Data\\sounds\\Voices\\Byk\\Byk6.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa6.wav",
		"Data\\sounds\\Voices\\Mis\\Mis6.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl6.wav",
		"Data\\sounds\\Voices\\Robo\\Robo6.wav",
		"Data\\sounds\\Voices\\Lew\\Lew6.wav"
	};

	// Jeden per klasa
	static String[] _MISSED_SOUNDS = {
		"Data\\sounds\\Voices\\Pantera\\Pantera7.wav",
		"Data\\sounds\\Voices\\Dino\\Dino7.wav",
		"Data\\sounds\\Voices\\Kurczak\\Kurczak7.wav",
		"Data\\sounds\\Voices\\Zaba\\Zaba7.wav",
		"Data\\sounds\\Voices\\Zolw\\Zolw7.wav",
		"Data\\sounds\\Voices\\Rekin\\Rekin7.wav",
		"Data\\sounds\\Voices\\Byk\\Byk7.wav",
		"Data\\sounds\\Voices\\Zyrafa\\Zyrafa7.wav",
		"Data\\sounds\\Voices\\Mis\\Mis7.wav",
		"Data\\sounds\\Voices\\Goryl\\Goryl7.wav",
		"Data\\sounds\\Voices\\Robo\\Robo7.wav",
		"Data\\sounds\\Voices\\Lew\\Lew7.wav"
	};


	/**
	 * Instance fields with defaults of 600, 200 and 50, so each menu animal holds its own copy
	 * rather than sharing one static value.
	 */
	float m_ChooseAnimalRadius = 600f;
	float m_ChooseAnimalHeight = 200f;
	float m_ChooseAnimalAddHeight = 50;

}
