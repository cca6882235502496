// Movie Module
public class IntroModule extends Module {


    /**
     * Serves two roles: phase 0 fades at a rate of fFadeInTime alpha per second, which takes
     * 1/fFadeInTime seconds, and phase 1 subtracts it from its 5.5 s minimum; at the default 1.0
     * both come to one second.
     */
    float fFadeInTime=1.0f;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //SOUNDS
    static final int _WAV_BEGIN=0;
    static final int _WAV_FROG1=1;//intro zaba1
    static final int _WAV_CHICKEN1=2;//intro kurczak1
    static final int _WAV_TURTLE1=3;//intro zolw1
    static final int _WAV_DINO1=4;//intro dino1
    static final int _WAV_FROG2=5;//intro zaba2
    static final int _WAV_CHICKEN2=6;//intro chicken2
    static final int _WAV_LION1=7;//intro lion1
    static final int _WAV_PANTHER1=8; //intro pantera1
    static final int _WAV_LION2=9;//intro lion2
    static final int _WAV_LAUGHTER1=10;
    static final int _WAV_LAUGHTER2=11;
    static final int _WAV_LAUGHTER3=12;

    String sSoundNamesTab[]={
            "Data/Sounds/Voices/intro_ang.wav",
            "Data/Sounds/Voices/Zaba/ZabaIntro1.wav",
            "Data/Sounds/Voices/Kurczak/KurczakIntro1.wav",
            "Data/Sounds/Voices/Zolw/ZolwIntro.wav",
            "Data/Sounds/Voices/Dino/DinoIntro.wav",
            "Data/Sounds/Voices/Zaba/ZabaIntro2.wav",
            "Data/Sounds/Voices/Kurczak/KurczakIntro2.wav",
            "Data/Sounds/Voices/Lew/LewIntro1.wav",
            "Data/Sounds/Voices/Pantera/PanteraIntro.wav",
            "Data/Sounds/Voices/Lew/LewIntro2.wav",
            "Data/Sounds/Voices/Zyrafa/Zyrafa9.wav",
            "Data/Sounds/Voices/Rekin/Rekin9.wav",
            "Data/Sounds/Voices/Zolw/Zolw9.wav",
    };
    /**
     * Durations in seconds, filled by InitSounds from the file names; NextPhase uses them as phase
     * lengths, so InitSounds must run before phase 1 starts.
     */
    float fSoundTimesTab[]=new float[sSoundNamesTab.length];

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //CAMERAS
    static final int CAMERA_1=0;
    /**
     * Filled by name in InitModule, Camera01 to Camera06 into slots 0 to 5; the phases activate
     * slots 0, 2, 3, 4 and 5.
     */
    TrackCamera cams[]=new TrackCamera[6];

    KidsLoadingMenuWindow Splash=null;
    /**
     * Full-screen black overlay whose alpha covers the scene: 1 is fully black, 0 is fully clear.
     */
    Window m_Fade=null;
    float m_TotalTime=0.0f;
    float m_LastTime=0.0f;
    /**
     * While false, the next OnFrame only records the time, so the first dtime is not measured from
     * a stale timestamp.
     */
    boolean m_bStarted=false;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //ANIMALS
    static final int _SHARK=0,_PANTHER=1,_FROG=2,_TURTLE=3,_DINO=4,_CHICKEN=5;
    /**
     * Indexed by the _SHARK.._CHICKEN constants; lion is kept apart, so loops over animals[] never
     * touch it.
     */
    IntroAnimal animals[]=new IntroAnimal[6];
    IntroAnimal lion=null;
    // walk destinations, indexed like animals[]
    Vector anmpos[]={
            new Vector(1877,0,1990),     //shark 0
            new Vector(1793,0,2048),  //pantera 1
            new Vector(1904,0,2070),  //frog 2
            new Vector(1845,0,2126),  //turtle 3
            new Vector(1926,0,2190),  //dino 4
            new Vector(1747,0,2182)};  //chicken 5

    /**
     * Starts at -1 so the first NextPhase call enters phase 0.
     */
    int m_Phase=-1;
    float m_PhaseTime=0.0f;
    /**
     * A negative value means the phase has no timeout and ends only when its fade in CheckPhase
     * completes.
     */
    float m_MaxPhaseTime=-1.0f;
    /**
     * Seconds each animal takes to reach its destination; phase 13 (5 s) plus phase 14 (18 - 5 =
     * 13 s) together last exactly this long.
     */
    float fAnimalWalkTime=18.0f;
    float fWalkFreq=40.0f;

    /**
     * Zero means no loop is playing; PlayMusicLoop also treats a zero return from PlayWave as
     * failure.
     */
    int m_iLoopMusicID=0;
    String m_sLoopMusicName=null;
    float m_fMusicVolume=0.0f;
    float m_CurrentAlpha=1.0f;

    /**
     * Reaches DeleteMovieModule through a call by name with zero delay rather than calling it
     * directly.
     */
    public void CallDeleteMovieModule()
    {
        CallMethodIn("DeleteMovieModule",0.0f);
    }

    public void DeleteMovieModule()
    {
        RacerGame.game.DestroyMovieModule();
    }

    /**
     * Resets the phase clock, advances m_Phase and sets up the new phase, including its length in
     * m_MaxPhaseTime. Returns true only on entering phase 20, the end of the intro.
     */
    boolean NextPhase()
    {
        m_PhaseTime=0;
        m_Phase++;

        switch(m_Phase)
        {
            // Fade-in phase with no timeout; CheckPhase advances when the overlay reaches alpha 0.
            case 0:
                cams[CAMERA_1].SetClipNear(1.0f);
                CallMethodIn("PlayFirstWave",0.0f);
                m_CurrentAlpha=1.0f;
                m_MaxPhaseTime=-1.0f;
                cams[CAMERA_1].Play(0.0f,165.0f);
                for(int i=0;i<animals.length;i++)
                    animals[i].StartIdleAnim();
                lion.StartIdleAnim();
                break;
            case 1:
                // Waits for the opening voice. A short wave is stretched so that the fade plus
                // this phase give 5.5 s, e.g. a 3.0 s wave gives 5.5 - 1.0 = 4.5 s, while a 6.0 s
                // wave keeps 6.0 s.
                m_MaxPhaseTime=fSoundTimesTab[_WAV_BEGIN];
                if(m_MaxPhaseTime<5.5f)
                    m_MaxPhaseTime=5.5f-fFadeInTime;
                break;

                // Wprowadzenie przedstawienia zwierzakow
                //zaba
            case 2:
                // Each introduction is a pair: a short camera move with a 1 s or 0.5 s pause, then
                // a talking phase.
                cams[CAMERA_1].Play(166,195);
                m_MaxPhaseTime=1.0f;
                break;
            case 3:
                // The others turn to the speaker, and the talk animation gets the same length as
                // the phase so it stops as the phase ends; this first line is padded by 0.5 s.
                AllAnimalsLookAt(animals[_FROG]);
                PlayIntroWav(sSoundNamesTab[_WAV_FROG1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_FROG1]+0.5f;
                animals[_FROG].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 4:
                //kurczak
                cams[CAMERA_1].Play(196,225);
                m_MaxPhaseTime=1.0f;
                break;
            case 5:
                AllAnimalsLookAt(animals[_CHICKEN]);
                PlayIntroWav(sSoundNamesTab[_WAV_CHICKEN1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_CHICKEN1];
                animals[_CHICKEN].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 6:
                //zolw
                cams[CAMERA_1].Play(226,240);
                m_MaxPhaseTime=0.5f;
                break;
            case 7:
                AllAnimalsLookAt(animals[_TURTLE]);
                PlayIntroWav(sSoundNamesTab[_WAV_TURTLE1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_TURTLE1];
                animals[_TURTLE].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 8:
                //dino
                cams[CAMERA_1].Play(241,255);
                m_MaxPhaseTime=0.5f;
                break;
            case 9:
                AllAnimalsLookAt(animals[_DINO]);
                PlayIntroWav(sSoundNamesTab[_WAV_DINO1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_DINO1];
                animals[_DINO].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;

            case 10:
                cams[CAMERA_1].Play(256,285);
                m_MaxPhaseTime=1.0f;
                break;
            // The second lines of the frog and the chicken follow one another with no camera
            // change between them.
            case 11:
                AllAnimalsLookAt(animals[_FROG]);
                PlayIntroWav(sSoundNamesTab[_WAV_FROG2]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_FROG2];
                animals[_FROG].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 12:
                AllAnimalsLookAt(animals[_CHICKEN]);
                PlayIntroWav(sSoundNamesTab[_WAV_CHICKEN2]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_CHICKEN2];
                animals[_CHICKEN].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 13:
                // Every animal walks to its anmpos entry, timed by SetSpeedToPoint to take
                // fAnimalWalkTime, so all arrive together while phases 13 and 14 switch cameras.
                ActivateCamera(cams[2]);
                for(int i=0;i<animals.length;i++)
                {
                    animals[i].m_Destination=new Vector(anmpos[i]);
                    animals[i].SetSpeedToPoint(fAnimalWalkTime,animals[i].GetPosition(),animals[i].m_Destination);
                    animals[i].StartWalkAnim(fWalkFreq);
                }
                cams[2].Play(0,120);
                m_MaxPhaseTime=5.0f;
                break;
            case 14:
                ActivateCamera(cams[3]);
                cams[3].Play(0,120);
                m_MaxPhaseTime=fAnimalWalkTime-5.0f;
                break;


            case 15:
                // lion is not in animals[], so all six animals turn toward it.
                AllAnimalsLookAt(lion);
                PlayIntroWav(sSoundNamesTab[_WAV_LION1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_LION1];
                lion.PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 16:
                PlayIntroWav(sSoundNamesTab[_WAV_PANTHER1]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_PANTHER1];
                animals[_PANTHER].PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
            case 17:
                ActivateCamera(cams[4]);
                cams[4].Play(0,0);
                PlayIntroWav(sSoundNamesTab[_WAV_LION2]);
                m_MaxPhaseTime=fSoundTimesTab[_WAV_LION2];
                lion.PlayTalkAnim(-1,m_MaxPhaseTime);
                break;
                // wszyscy zaczynaja taniec zwycieskiej radosci
            case 18:
                ActivateCamera(cams[5]);
                cams[5].Play(0,0);

                for(int i=0;i<animals.length;i++)
                {
                    animals[i].StartJoyAnim();
                    SetLoopVolume(1);
                }
                // PlayIntroJoySound reschedules itself, so joy sounds keep coming after this
                // phase.
                PlayIntroJoySound();
                m_MaxPhaseTime=4.0f;
                break;
            case 19:
                // Sets the overlay to clear with no timeout; CheckPhase then fades to black at 0.5
                // per second, taking 2 s.
                m_CurrentAlpha=0.0f;
                m_MaxPhaseTime=-1.0f;
                break;
            case 20:
                return true;

        };

        return false;
    }

    /**
     * Releases keys, clears m_bStarted so a later activation re-syncs the clock, and stops the
     * music loop and the animals' scheduled calls.
     */
    public void OnDeactivate()
    {
        UnregisterKeyRequest();
        m_bStarted=false;
        StopMusicLoop();
        EndIntro();
    }

    /**
     * Matches animals by reference; the speaker itself gets null instead of its own position.
     */
    void AllAnimalsLookAt(MeshObject obj)
    {
        Vector point=obj.GetPosition();
        for(int i=0;i<animals.length;i++)
        {
            if(animals[i]!=obj)
                animals[i].FaceToPoint(point);
            else
                animals[i].FaceToPoint(null);
        }
    };

    public void OnActivate()
    {
        RegisterKeyRequest();
        m_bStarted=false;
        ActivateCamera(cams[0]);
    }


    void StopMusicLoop()
    {
        // Returns early when no loop is playing.
        if(m_iLoopMusicID==0) return;
        StopWave(m_iLoopMusicID);
        m_iLoopMusicID=0;
        m_sLoopMusicName=null;
        // Cancels the pending self-rescheduled PlayMusicLoop so the loop does not restart.
        DisableCallMethod("PlayMusicLoop");
    }

    void PlayFirstWave()
    {
        PlayWave(sSoundNamesTab[_WAV_BEGIN]);
    }

    void SetLoopVolume(float fVolume)
    {
        // The volume is stored only while a loop plays; otherwise the call has no effect.
        if(m_iLoopMusicID!=0)
        {
            m_fMusicVolume=fVolume;
            SetWaveVolume(m_iLoopMusicID,fVolume);
        }
    }

    void PlayMusic(int iWaveNum,float fVolume)
    {
        // Must come first, because StopMusicLoop clears m_sLoopMusicName, which the next lines
        // set.
        StopMusicLoop();
        String CDDir = "Data\\";
        m_fMusicVolume=fVolume;
        // The track name comes from the CoreLogic.m_sWaveMusic table, with the "Data\\" folder in
        // front.
        m_sLoopMusicName=CDDir+CoreLogic.m_sWaveMusic[iWaveNum];
        PlayMusicLoop();
    }

    void SplashScreen()
    {
        DeleteAllSounds();
        m_Fade.Hide();
        Splash.Show();
        ForceRender();
    }


    // plays the music and reschedules itself after the track's duration to loop it
    public void PlayMusicLoop()
    {
        // Returns without rescheduling, which ends the loop.
        if(m_sLoopMusicName==null)
        {
            GameObject.LogLine("Nazwa muzyki == null");
            return;
        }

        if(m_iLoopMusicID!=0)
        {
            // Stops the previous play so that only one instance sounds.
            StopWave(m_iLoopMusicID);
            m_iLoopMusicID=0;
        }

        m_iLoopMusicID=PlayWave(m_sLoopMusicName);
        // A failed start also returns without rescheduling, so the loop stops here.
        if(m_iLoopMusicID==0)
        {
            GameObject.LogLine("Nie udalo sie odpalic dzwieku:"+m_sLoopMusicName);
            return;
        }
        // Applies the stored volume to the new wave id, since each PlayWave gives a fresh id.
        SetLoopVolume(m_fMusicVolume);
        float fMusicDuration=GetWaveDuration(m_iLoopMusicID);
        // Schedules the next play after the full track length, which makes the loop.
        CallMethodIn("PlayMusicLoop",fMusicDuration);
    }


    /**
     * Adds dtime to the phase clock, moves to the next phase on timeout, then runs the fades of
     * phases 0 and 19 with the same dtime. Returns true when the intro is over.
     */
    boolean CheckPhase(float dtime)
    {
        m_PhaseTime+=dtime;
        if(m_MaxPhaseTime>=0 && m_PhaseTime>=m_MaxPhaseTime)
            if(NextPhase()) return true;
        switch(m_Phase)
        {
            case 0:
                // Moves alpha 1 to 0 at fFadeInTime per second.
                if(Fade(0.0f,-fFadeInTime,dtime))
                    NextPhase();
                break;
            case 19:
                if(Fade(1.0f,0.5f,dtime))
                {
                    // Enters phase 20 but returns false, so the fully black frame is shown once;
                    // m_MaxPhaseTime is still negative, so the next call reaches case 20 and
                    // returns true.
                    NextPhase();
                    return false;
                }
                break;
            case 20:
                return true;
        };
        return false;
    }

    void InitSounds()
    {
        for(int i=0;i<sSoundNamesTab.length;i++)
        {
            // Takes durations from the file names, before any wave is played.
            fSoundTimesTab[i] = GetWaveDuration(sSoundNamesTab[i]);
            GameObject.Log("Sound "+ sSoundNamesTab[i] + " time "+ fSoundTimesTab[i]);
        }
    }

    public void OnCreate()
    {
        Vector vLevelExtents=GetTerrainSize();
        // Raises the vertical extent by 100000 over the terrain size.
        vLevelExtents.fY+=100000;
        SetExtents(vLevelExtents);

        InitFXSystem();
    }

    public void PlayIntroJoySound()
    {
        // Picks an entry of OutroModule._WAV_JOY with a modulo, e.g. r = 57 with 4 entries gives
        // index 1; null entries are skipped, but the call still reschedules itself.
        int r=RacerGame.GetRandom(0,100);
        r%=OutroModule._WAV_JOY.length;
        if(OutroModule._WAV_JOY[r]!=null)
        {
            PlayWave(OutroModule._WAV_JOY[r]);
        }
        // The next joy sound comes 0.7 to 1.2 s later.
        CallMethodIn("PlayIntroJoySound",0.7f+RacerGame.GetRandom(0.0f,0.5f));
    }

    /**
     * Moves alpha by speed*dtime and clamps it at dest in the direction of speed, returning true
     * once dest is reached. For example, alpha 0.3, speed -1 and dtime 0.5 give -0.2, which is
     * clamped to 0 and returns true. The overlay is updated on every call.
     */
    boolean Fade(float dest,float speed,float dtime)
    {
        boolean ret=false;
        m_CurrentAlpha+=speed*dtime;
        if(speed>=0)
        {
            if(m_CurrentAlpha>=dest)
            {
                m_CurrentAlpha=dest;
                ret=true;
            }
        }
        else
        {
            if(m_CurrentAlpha<=dest)
            {
                m_CurrentAlpha=dest;
                ret=true;
            }
        }
        m_Fade.SetAlpha(m_CurrentAlpha);
        return ret;
    }

    void PlayIntroWav(String name)
    {
        // Logs before the null check, so a null name is logged as "null".
        GameObject.LogD(name+"\n");
        if(name!=null)
            PlayWave(name);
        else
            GameObject.Log("PlayIntroWav: name == null");
    }

    void EndIntro()
    {
        for(int i=0;i<animals.length;i++)
        {
            // Only the six animals in animals[] have their scheduled calls disabled.
            animals[i].DisableCallMethods();
        }
    }

    public void InitModule()
    {
        // The guard makes sure a later InitModule call does not add a second overlay; the overlay
        // starts fully black so phase 0 can fade it in.
        if(m_Fade==null)
        {
            m_Fade=(Window)CreateObject("Window");
            AddSprite(m_Fade);
            int tex=m_Fade.AddTexture("Data/Textures/Menu/blacktxt.png",true,true);
            m_Fade.SetTexture(tex,new Rect(0,0,1.0f,1.0f));
            m_Fade.SetSizeAndPos(1.0f,1.0f, 0, 0, false);
            m_Fade.RefreshSetSizeAndPos();
            m_Fade.SetAlphaForAll(1.0f);
            m_Fade.Show();
        }

        // The animals are found by object name. Phase 0 calls a method on every slot and on lion,
        // so the scene must contain all seven names.
        GameObject[] objs=GameObject.GetObjectsOfClass("IntroAnimal");
        for(int i=0;i<objs.length;i++)
        {
            if(objs[i].GetName().compareTo("rekin")==0)
            {
                animals[_SHARK]=(IntroAnimal)objs[i];
                animals[_SHARK].Init(this);
                MenuAnimal.InitAnimIdle(animals[_SHARK],5);
            }
            if(objs[i].GetName().compareTo("pantera")==0)
            {
                animals[_PANTHER]=(IntroAnimal)objs[i];
                animals[_PANTHER].Init(this);
                MenuAnimal.InitAnimIdle(animals[_PANTHER],0);
            }
            if(objs[i].GetName().compareTo("zaba")==0)
            {
                animals[_FROG]=(IntroAnimal)objs[i];
                animals[_FROG].Init(this);
                MenuAnimal.InitAnimIdle(animals[_FROG],3);
            }
            if(objs[i].GetName().compareTo("zolw")==0)
            {
                animals[_TURTLE]=(IntroAnimal)objs[i];
                animals[_TURTLE].Init(this);
                MenuAnimal.InitAnimIdle(animals[_TURTLE],4);
            }
            if(objs[i].GetName().compareTo("dino")==0)
            {
                animals[_DINO]=(IntroAnimal)objs[i];
                animals[_DINO].Init(this);
                MenuAnimal.InitAnimIdle(animals[_DINO],1);
            }
            if(objs[i].GetName().compareTo("kurczak")==0)
            {
                animals[_CHICKEN]=(IntroAnimal)objs[i];
                animals[_CHICKEN].Init(this);
                MenuAnimal.InitAnimIdle(animals[_CHICKEN],2);
            }
            if(objs[i].GetName().compareTo("lew")==0)
            {
                lion=(IntroAnimal)objs[i];
                lion.Init(this);
                MenuAnimal.InitAnimIdle(lion,11);
            }
        };

        objs=GameObject.GetObjectsOfClass("TrackCamera");
        for(int i=0;i<objs.length;i++)
        {
            if(objs[i].GetName().compareTo("Camera01")==0)
                cams[CAMERA_1]=(TrackCamera)objs[i];
            if(objs[i].GetName().compareTo("Camera02")==0)
                cams[1]=(TrackCamera)objs[i];
            if(objs[i].GetName().compareTo("Camera03")==0)
                cams[2]=(TrackCamera)objs[i];
            if(objs[i].GetName().compareTo("Camera04")==0)
                cams[3]=(TrackCamera)objs[i];
            if(objs[i].GetName().compareTo("Camera05")==0)
                cams[4]=(TrackCamera)objs[i];
            if(objs[i].GetName().compareTo("Camera06")==0)
                cams[5]=(TrackCamera)objs[i];
        };


        // The splash window is created hidden; only SplashScreen shows it.
        Splash=(KidsLoadingMenuWindow)CreateObject("KidsLoadingMenuWindow");
        AddSprite(Splash);
        Splash.Init(null,-1);
        Splash.Hide();

        // Durations must be known before NextPhase, since phase 1 onward reads them.
        InitSounds();
        GameObject[] forests=GameObject.GetObjectsOfClass("IntroLoopSound");
        if(forests!=null)
            for(int i=0;i<forests.length;i++)
                ((IntroLoopSound)forests[i]).InitSound();
        // Starts entry 8 of CoreLogic.m_sWaveMusic as the looping music at full volume.
        PlayMusic(8,1.0f);
        NextPhase();
    }

    public void OnFrame()
    {
        // The first frame after activation only stores the time and returns.
        if(!m_bStarted)
        {
            m_LastTime=GameObject.GetTime();
            m_bStarted=true;
            return;
        }

        float time=GameObject.GetTime();
        float dtime=time-m_LastTime;
        m_LastTime=time;
        // When the intro ends, control passes to RacerGame.game.EndIntro, and the animals are not
        // updated that frame.
        if(CheckPhase(dtime))
        {
            RacerGame.game.EndIntro();
            return;
        }

        for (int i=0;i<6;i++)
        {
            // Skips empty slots, so a missing animal does not break the per-frame update.
            if(animals[i]!=null)
                animals[i].Update(dtime);
        }
    }
}
