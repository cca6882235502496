/**
 * Race countdown and finish overlay. InitHud loads the four countdown textures in order and then
 * the finish texture last. StartLights clears any running countdown, calls Accelerate on every AI
 * vehicle and schedules ChangeLights after three periods. Each ChangeLights then shows and sounds
 * the next light and schedules itself again. ShowFinish swaps in the finish texture and sets the
 * per-racer lock flags.
 */
public class KidsStartLights extends KidsMenuWindow {

    static final float _LIGHT_PERIOD = 1;
    static final float _FINISH_PERIOD = 2;

    static String[] m_LightsTexturesNames = {
        "Data/Textures/Hud/3start.png",
        "Data/Textures/Hud/2start.png",
        "Data/Textures/Hud/1start.png",
        "Data/Textures/Hud/start.png"
    };

    static String m_FinishTextureName = "Data/Textures/Hud/finish.png";
    static String[] m_Sounds = {
    	"Data/Sounds/1start.wav",
    	"Data/Sounds/2start.wav",
    	"Data/Sounds/3start.wav",
    	"Data/Sounds/4start.wav"
    };
    
    static final float width = .20100002f;
    static final float height = .20100002f;
    static final float xpos = .5f;
    static final float ypos = .5f;
        
    int m_CurrentLight = -1; // 3,2,1,start
    boolean m_bLockLargeNumber0 = true;
    boolean m_bLockLargeNumber1 = true;

    /**
     * Trace from -1: calls advance the light to 0, 1 and 2, each rescheduling. At 3 the race
     * starts, the clock resets and starts, and one more call is scheduled. That call finds 3,
     * resets to -1, hides the overlay, plays nothing and stops rescheduling.
     */
    public void ChangeLights() {
        if(m_CurrentLight<3) {
            ++m_CurrentLight;
            // przy starcie :
            if(m_CurrentLight==3) {
            	RacerModule mod = RacerModule.m_Mod;
                mod.m_RaceParams.StartRace();
                mod.m_Clock.Reset(0);
                mod.m_Clock.Start();
            }
            CallMethodIn("ChangeLights", _LIGHT_PERIOD);
        } else {
            m_CurrentLight = -1;
        }
        
        ShowLight(m_CurrentLight);
        PlayLightSound(m_CurrentLight);
        
    }
    
    void InitHud(Module _module) {
        super.InitHud(_module);
        
        for(int i=0; i<m_LightsTexturesNames.length; i++) {
            m_TexturesList.AddTexture(AddTexture(m_LightsTexturesNames[i], true, true), new Rect(0,0,1,1), m_LightsTexturesNames[i]);
        }
        m_TexturesList.AddTexture(AddTexture(m_FinishTextureName, true, true), new Rect(0,0,1,1), m_FinishTextureName);
        
        SetSizeAndPos(width, height, xpos, ypos, true);
        RefreshSetSizeAndPos();
        
        SetAlpha(1.0f);
    }
    
    void DisableLights() {
        // Cancels any pending ChangeLights so that a restarted countdown does not run twice.
        DisableCallMethod("ChangeLights");
        m_CurrentLight = -1;
        ShowLight(m_CurrentLight);
    }

    void ShowFinish(float fTime, int racerno) {
        
    	// The caller's fTime decides: below _FINISH_PERIOD the finish image shows and that racer's
    	// lock flag is set, otherwise the overlay hides and the flag is cleared. Any racerno other
    	// than 0 uses flag 1.
    	if( fTime < _FINISH_PERIOD ) {
    		Show();
        	// The finish texture was added last in InitHud, so it sits at the final index.
        	m_TexturesList.SetTexture(this, m_TexturesList.GetTexturesNum()-1);
        	
        	if(racerno==0) {
        		m_bLockLargeNumber0 = true;
        	} else {
        		m_bLockLargeNumber1 = true;
        	}
        	
    	} else {
    		
    		Hide();
    		if(racerno==0) {
        		m_bLockLargeNumber0 = false;
        	} else {
        		m_bLockLargeNumber1 = false;
        	}
    	}
    }
    
    void PlayLightSound(int light) {
    	if( light>=0 && light<m_Sounds.length ) {
    		module.PlaySound( m_Sounds[m_CurrentLight]);
    	}
    }
    
    void StartLights() {
        DisableLights();
        for(int i=0; i<RacerModule.m_Mod.m_RaceParams.m_AITab.size(); i++) {
            ((VehicleAI) RacerModule.m_Mod.m_RaceParams.m_AITab.elementAt(i)).m_Vehicle.Accelerate();
        }
        CallMethodIn("ChangeLights", _LIGHT_PERIOD*3);
    }
    
    void ShowLight(int light) {
        // Any index outside the countdown textures, including -1 and the finish index, hides the
        // overlay.
        if(light>=0 && light<m_LightsTexturesNames.length) {
            Show();
            m_TexturesList.SetTexture(this, light);
        } else {
            Hide();
        }
    }
}
