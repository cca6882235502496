/**
 * Plays the end-of-race outro scene. InitModule builds an opaque black fade window and twelve
 * animals at fixed spots, and swaps the winner into slot 0. It also sets up the splash and camera,
 * starts the forest loop sounds and music, and enters phase 0. OnFrame measures the time between
 * frames and passes it to CheckPhase, which runs the phases in order. Phase 0 fades in, phase 1
 * plays celebration animations and cheering for 30 s, and phase 2 fades out. Reaching phase 3 ends
 * the outro through the game. The music loop and the cheering chain each reschedule themselves
 * until OnDeactivate cancels them.
 */
public class OutroModule extends Module{
	
	
	/**
	 * PlayOutroJoySound picks one of these at random for each cheer.
	 */
	static String[] _WAV_JOY = {
		"Data/Sounds/joy1_m.wav",
		"Data/Sounds/joy2_m.wav",
		"Data/Sounds/joy3_m.wav",
		"Data/Sounds/joy4_m.wav"
	};
	
	
	// index of the winning animal, set from outside this module
	static int m_Winner = 0; 
	
	IntroCamera cam = null; 
	/**
	 * -1 means no view is added; OnDeactivate only removes a view when this is set.
	 */
	int camid = -1; 
	KidsLoadingMenuWindow Splash = null;	//okno (menu) ladowania
	Window m_Fade = null;
	
	float m_TotalTime = 0.0f;
	float m_LastTime = 0.0f;
	boolean m_bStarted = false;
	
	//animations params
	Vector campos = new Vector( 1356.0f, 150.0f, 2361.0f); //pozycja kamery
	//stage params
	IntroAnimal[] animals = new IntroAnimal[12];
	/**
	 * Entry i is the standing spot of animals[i]; slot 0 is where the winner is placed after the
	 * swap in InitModule.
	 */
	Vector[] anmpos = {
		new Vector(1702.0f, 52.0f, 1912.0f),// 0
		new Vector(1984.0f, 0.0f, 1917.0f),
		new Vector(1918.0f, 0.0f, 1961.0f),
		
		new Vector(2029.0f, 0.0f, 1971.0f),// 3
		new Vector(2019.0f, 0.0f, 2025.0f),
		new Vector(1959.0f, 0.0f, 2065.0f),
		
		new Vector(2077.0f, 0.0f, 2106.0f),// 6
		new Vector(1859.0f, 0.0f, 2121.0f),
		new Vector(1986.0f, 0.0f, 2152.0f),
		
		new Vector(1898.0f, 0.0f, 2195.0f),//9
		new Vector(1862.0f, 0.0f, 2283.0f),
		new Vector(1965.0f, 0.0f, 2266.0f),
	};
	
	
	/**
	 * Starting at -1 makes the first NextPhase call, at the end of InitModule, enter phase 0.
	 */
	int m_Phase = -1;
	float m_PhaseTime = 0.0f;
	float m_MaxPhaseTime = -1.0f;			//max phase time, if -1 then phase function end this and manage to next phase in time
	
	int[] m_Barrier = new int[5];			//barierki otwierajace i zamykajace sie (nie ma tego wiec nie wywoluje zadnej animacji)
	
	/**
	 * 0 means no music wave is playing, the same value PlayWave gives when it fails.
	 */
	int m_iLoopMusicID = 0;
	String m_sLoopMusicName = null;
	float m_fMusicVolume = 0.0f;
	/**
	 * Starts at 1, matching the fade window's initial full opacity.
	 */
	float m_CurrentAlpha = 1.0f;
	
	
	/**
	 * Resets the phase clock, advances one phase and sets up its animations, sounds and time
	 * limit. It returns true only when it enters phase 3; any phase above 3 returns false.
	 */
	boolean NextPhase(){
		
		m_PhaseTime = 0.0f;
		m_Phase++;
		
		switch(m_Phase){
			case 0: 
					m_CurrentAlpha = 1.0f;
					m_MaxPhaseTime = -1.0f;
				break;
			case 1: //baw sie, cieszcie sie zwierzatka oto koniec zywota wirtualnego ...
				
					animals[0].PlayAnim("", "joy", -1);
					animals[1].PlayAnim("", "joy", -1);
					animals[2].PlayAnim("", "yawn", -1);
					
					animals[3].PlayAnim("", "talk", -1);
					animals[4].PlayAnim("", "joy", -1);
					animals[5].PlayAnim("", "watch", -1);
					
					animals[6].PlayAnim("", "joy", -1);
					animals[7].PlayAnim("", "stomp", -1);
					animals[8].PlayAnim("", "joy", -1);
					
					animals[9].PlayAnim("", "watch", -1);
					animals[10].PlayAnim("", "joy", -1);
					animals[11].PlayAnim("", "watch", -1);
					
					// The bound check keeps the index inside the winners' sound table.
					if(m_Winner >= 0 && m_Winner < IntroAnimal._WAV_WINNERS.length)//jezli wybrany wygrany
						PlayOutroWav(IntroAnimal._WAV_WINNERS[m_Winner]);
					
					// The pending cheer is cancelled first so only one self-rescheduling chain
					// runs.
					DisableCallMethod("PlayOutroJoySound");
					CallMethodIn("PlayOutroJoySound", 1.0f);
					
					// Phase 1 ends only through this timer in CheckPhase; phases 0 and 2 end when
					// their fade completes.
					m_MaxPhaseTime = 30.0f;
				break;	
			case 2: 
					m_CurrentAlpha = 0.0f;
					m_MaxPhaseTime = -1.0f;
		
				break;
			case 3:
					return(true);
			default: return(false);
		}
		
		return(false);
	}
	
	/**
	 * Removes the camera view, turns key input off, and stops the music and cheering chains so
	 * nothing keeps playing after the module leaves.
	 */
	public void OnDeactivate() {
		
		if(camid != -1)
		{
			DeactivateView(camid);
			RemoveView(camid);
			camid = -1;
		}
		
		UnregisterKeyRequest();
		m_bStarted = false;
		
		
		StopMusicLoop();
		
		DisableCallMethod("PlayOutroJoySound");

		EndOutro();
		
		
	}

	public void OnActivate() {
		
		//przygotuj widoki
		cam.InitObject();
		camid = AddView(cam, 0.0f, 0.0f, 1.0f, 1.0f);
		ActivateView(camid);
		
		//wlacz nasluchiwanie klawiszy
		RegisterKeyRequest();
		
		// Clearing this makes the next OnFrame only record the time, so the time spent inactive
		// does not show up as one huge frame step.
		m_bStarted = false;
		
	}

	
	public void PlayOutroJoySound(){
		
		int r = RacerGame.GetRandom(0, 100);
		
		// The modulo maps the random value onto an index 0 to 3; for example 57 % 4 = 1.
		r %= _WAV_JOY.length;
		
		PlayWave(_WAV_JOY[r]);
		
		// Reschedules itself after 0.5 s plus a random 0 to 1 s, which gives an irregular cheering
		// rhythm.
		CallMethodIn("PlayOutroJoySound", 0.5f+RacerGame.GetRandom(0.0f, 1.0f));
		
	}
	
	

	/////////////////////////
	//MUSIC LOOP  player
	
	void StopMusicLoop(){
		// With nothing playing there is nothing to stop; otherwise the pending restart is also
		// cancelled so the loop ends.
		if(m_iLoopMusicID == 0)
			return;
		StopWave(m_iLoopMusicID);
		m_iLoopMusicID = 0;
		
		m_sLoopMusicName = null;
		
		DisableCallMethod("PlayMusicLoop");
	}
	
	
	
	//////////////////////////
	
	
	
	void EndOutro(){
				
		
		DisableCallMethod("PlayOutroJoySound");
		
		
		
	}
	
	
	//---------------------------------------------------------------------------------------------
	void SetLoopVolume(float fVolume)
	{
		// The volume is only stored and applied while a wave is playing.
		if(m_iLoopMusicID != 0)
		{
			m_fMusicVolume = fVolume;
			SetWaveVolume(m_iLoopMusicID, fVolume);
		}
	}
	
	//---------------------------------------------------------------------------------------------
	void PlayMusic(int iWaveNum, float fVolume)
	{
		String CDDir = "Data\\";

		StopMusicLoop();

		m_fMusicVolume = fVolume;
		// InitModule passes 9, so the path is "Data\" followed by entry 9 of the music table.
		m_sLoopMusicName = CDDir + CoreLogic.m_sWaveMusic[iWaveNum];


		PlayMusicLoop();
	}
	
	void SplashScreen(){		
		m_Fade.Hide();
		Splash.Show();
		ForceRender();
	}
	
	void PlayOutroWav(String name)
	{
		//tutaj jeszcze id do wave i jeszcze stopnia glosnosci
		if(name!=null)
		PlaySound(name);
	}
	
	
	
	
	/////////////////////
	// PLAY ONLY ONE MUSIC file(wav)
	//--------------------------------------
	public void PlayMusicLoop()
	{
		
		if(m_sLoopMusicName == null){
			
			GameObject.LogLine("Nazwa muzyki == null");
			
			return;
		}
		
		
		// Stops any wave still playing so two copies never overlap.
		if(m_iLoopMusicID != 0)	// for safety
		{
			StopWave(m_iLoopMusicID);
			m_iLoopMusicID = 0;
		}
		
		

		m_iLoopMusicID = PlayWave(m_sLoopMusicName);

		if(m_iLoopMusicID == 0)
		{
			GameObject.LogLine("Nie udalo sie odpalic dzwieku:"+m_sLoopMusicName);
			
			return;	// error, file dosent exists
		}
		
		// The stored volume is applied again because each restart gets a new wave ID.
		SetLoopVolume(m_fMusicVolume);
		float fMusicDuration = GetWaveDuration(m_iLoopMusicID);

		// Calls itself again when the track ends, which makes the loop.
		CallMethodIn("PlayMusicLoop", fMusicDuration);
	}
	
	
	/**
	 * Advances the phase clock by dtime and returns true once the outro is over. For example, when
	 * phase 2's fade finishes, NextPhase enters phase 3, but its true result is ignored there and
	 * this frame returns false. The next frame then reaches case 3 and returns true.
	 */
	boolean CheckPhase(float dtime){
		
		m_PhaseTime += dtime;//update czasu w fazie
		//jezeli maxtime >= 0 i czas w fazie wiekszy rowny
		if(m_MaxPhaseTime >= 0.0f && m_PhaseTime >= m_MaxPhaseTime){			//po czasie wychodzi z tego
			if(NextPhase()){			//jezeli nastepnej fazy nie ma to konczy
				return(true);	
			}
		}	
		
		
		switch(m_Phase){
			case 0:
						
					// The fade goes from alpha 1 down to 0 at 1 per second, so phase 0 lasts about
					// one second.
					if(Fade(0.0f, -1.0f, dtime)){
						NextPhase();
					}
					break;
			case 2:
					// The fade goes from alpha 0 back to 1 at 0.5 per second, so phase 2 takes
					// about two seconds.
					if(Fade(1.0f, 0.5f, dtime)){
						NextPhase();
					} else {
						return(false);
					}
					break;
			case 3: 
					return(true);
			default: break;
		}
		
		return(false);		
	}
	
	
	
	public void OnCreate() {
		Vector vLevelExtents = GetTerrainSize();
		vLevelExtents.fY += 100000.0f;
		SetExtents(vLevelExtents);

		// init particle system
		InitFXSystem();

		// Cameras
		cam = (IntroCamera)CreateObjectNoInit("IntroCamera");
	}
	
	
	/**
	 * Moves the alpha by speed × dtime and clamps it at dest in the direction of travel. It
	 * returns true on the call that reaches dest. For example, alpha 1, speed -1 and dtime 0.02
	 * give 0.98.
	 */
	boolean Fade(float dest, float speed, float dtime){
		
		boolean ret = false;
		
		m_CurrentAlpha += speed * dtime;
		
		if(speed >= 0.0f){			 
			if(m_CurrentAlpha >= dest){
				m_CurrentAlpha = dest;
				ret = true;		
			}
		} else {
			if(m_CurrentAlpha <= dest){
				m_CurrentAlpha = dest;
				ret = true;
			}
		}
		
		m_Fade.SetAlpha(m_CurrentAlpha);
		
		return ret;		
	}

	public void InitModule()
	{
		int i , tex;
		IntroAnimal animal = null;
		IntroLoopSound loop = null;
		
		if(m_Winner < 0)//ujemny indeks zwyciezcy zamien na 0
			m_Winner = 0;
		
		cam.InitObject();
		
		// The fade window is created only once, so a later InitModule reuses it.
		if(m_Fade == null){
			m_Fade = (Window)CreateObject("Window");
			AddSprite(m_Fade);
			tex = m_Fade.AddTexture("Data/Textures/Menu/blacktxt.png", true, true);   
			m_Fade.SetTexture(tex, new Rect(0.0f, 0.0f, 1.0f, 1.0f));
			m_Fade.SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);
			m_Fade.RefreshSetSizeAndPos();
			m_Fade.SetAlphaForAll(1.0f);
			m_Fade.Show();
		}
		
		for(i=0;i<animals.length;i++){
			
			animal = (IntroAnimal)CreateObjectNoInit("IntroAnimal");
			
			// Animal i takes mesh and idle setup i from MenuAnimal, so those tables need at least
			// twelve entries.
			animal.MeshName = MenuAnimal.m_AnimalsMeshes[i];
			animal.LoadMesh(animal.MeshName);
			MenuAnimal.InitAnimIdle(animal, i);
			
			
			animal.SetAnimMorphTime(0.2f);//ustaw dobrze morphing i wychodzenie miedzy animacjami
			
			animal.SetPosition(anmpos[i]);
			
			animal.InitObject();
			AddControlObject(animal);
			
			animal.SetPhysicsActive(false);
			
			animals[i] = animal;
			
			if(i==10)
				animal.ClearFlag(4096);
		}
		
		//ustaw winnera na pozycji naprzeciw kamery
		if(m_Winner != 0){
			
			animal = animals[0];
			animals[0] = animals[m_Winner];
			animals[m_Winner] = animal;
			
			animals[0].SetPosition(anmpos[0]);
			animals[m_Winner].SetPosition(anmpos[m_Winner]);
		}
		
		Splash = (KidsLoadingMenuWindow)CreateObject("KidsLoadingMenuWindow");
		AddSprite(Splash);		
		
		Splash.Init(null, -1);	
		
		Splash.Hide();

		
		cam.SetPosition(campos);
		cam.SetObserved(animals[1]);
		cam.SetFOV(75.0f);
		
		//ustaw opowiedni kat
		
		for(i=1;i<animals.length;i++){
			animals[i].SetDirTo(animals[0]);
		}
		
		animals[0].SetDirTo(animals[1]);
		
		GameObject[] forests = GameObject.GetObjectsOfClass("IntroLoopSound");
		
		// The lookup can return null when no loop sounds exist.
		if (forests != null)
		{
			for (i = 0; i < forests.length; i++)
			{
				
				loop = ((IntroLoopSound)forests[i]);
				
				loop.InitSound();
			}
		}
		
		
		PlayMusic(9, 1.0f);
		
		
		NextPhase(); //przejdz po odpaleniu modulu w pierwsza faze
		
	}
	
	
	
	
	public void OnFrame()
	{
		
		// The first frame only records the time, because there is no earlier time to subtract yet.
		if(!m_bStarted)
		{
			m_LastTime = GameObject.GetTime();
			m_bStarted = true;
			return;
		}

		float time = GameObject.GetTime();
		float dtime = time - m_LastTime;
		m_LastTime = time;
		
		if(CheckPhase(dtime)){//po ostatniej fazie zakoncz outro
			
			RacerGame.game.EndOutro();
			
			return;
		}
		
		cam.Update(dtime);
	}
}
