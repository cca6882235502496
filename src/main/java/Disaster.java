/////////////////////////////////////////////////////////////////////////////////////////////
// Disaster descendants are used to implement %ATMOSPHERE CHANGES%                         //
// Currently it supports these kinds of atmosphere changes:                                //
// - RAIN, RAIN STORM, BLIZZARDS, SANDSTORMS                                              //
// Currently can be applied to player's vehicle only                                       //
/////////////////////////////////////////////////////////////////////////////////////////////
public abstract class Disaster
{
/////////////////////////////////////////////////////////////////////////////////////////////
//                      Generic features + basic constants                                 //
/////////////////////////////////////////////////////////////////////////////////////////////
	boolean		m_Initialized	=	false;
	
	/**
	 * Kind codes stored in m_DisasterKind; _NONE makes Update return true at once without
	 * initializing anything.
	 */
	static final  int _NONE			=	0;//no kind of disaster
	static final  int _STORM		=	1;
	static final  int _ROCKS_RAIN	=	2;
	static final  int _BLIZZARD		=	4;
	static final  int _SANDSTORM	=	5;
	/**
	 * PlayThunder picks one of these at random, so entries can be added or removed without
	 * touching it.
	 */
	static String []_THUNDER		=	new String[] {"Data\\Sounds\\Piorun1.wav", "Data\\Sounds\\Piorun2.wav", "Data\\Sounds\\Piorun3.wav", "Data\\Sounds\\Piorun4.wav"};
	static String _STORM_SOUND		=	"Data\\Sounds\\deszcz.wav";
	static String _BLIZZARD_SOUND	=	"Data\\Sounds\\Zimaloop.wav";
	static String _SANDSTORM_SOUND	=	"Data\\Sounds\\sniezyca.wav";
	static String _ROCKS_RAIN_SOUND	=	"Data\\Sounds\\wicher2.wav";
	
	/**
	 * Darkening coefficient at full strength; DarkenOrLighten moves between m_DarkenHigh and this
	 * over m_DarkenTime.
	 */
	float		m_DarkenLow  	=	0.5f;	//below this value rain darkens entire world
	float		m_DarkenHigh	=	4.0f;	//above this value rain doesn't darken entire world
	/**
	 * Length of the fade-in and of the fade-out in DarkenOrLighten, in the same units as gametime
	 * differences.
	 */
	float		m_DarkenTime	=	4;		//time for darkening particular object
	float		m_MaxDivisor	=	0.0f;	//up to this value clouds divide texture elements to get dark/light zones
	float		m_fYellowStart	=	0.0f;
	float		m_fYellowMiddle	=	0.0f;
	float		m_fYellowEnd	=	0.0f;

// lightning load *********************************************************************/////
	boolean		m_Flashes		=	false;  //are flashes active
	float		m_FlashMinPeriod=	10;		//MINIMAL period of flashes
	float		m_FlashMaxPeriod=	15;		//MAXIMAL period of flashes
	/**
	 * Starts at the minimum period, so the first flash comes m_FlashMinPeriod after flashes start
	 * counting.
	 */
	float		m_ToFlash		=	m_FlashMinPeriod;
//**********************************************************************************/////

	boolean		m_DarkenOrLighten	=	false; 
	
	
	String		m_RainName		=	null;
	float		m_MaxParticles	=	2000;	//total number of particles to be rendered by rain system	
	
	/**
	 * Must be set to something other than _NONE before Update will call InitDisaster or
	 * UpdateDisaster.
	 */
	int			m_DisasterKind =	_NONE;
	float		m_LastTime		=	0.0f;
	/**
	 * Total run time used for the fade-out: once m_LastTime is within m_DarkenTime of this value,
	 * rain and sound fade down.
	 */
	float		m_MaxLastTime	=	0.0f;	//used for lighten of clouds
	float		m_RefreshTime	=	0.0f;
	boolean		m_InitSafe		=	false; //it means that all flags were set, and if they are not - they have to be set just in time
	
	
/////////////////////////////////////////////////////////////////////////////////////////////
//                      Low level function for chosing the rain particles rate             //
/////////////////////////////////////////////////////////////////////////////////////////////
	void SetParticles(int number)
	{ 
		// Without a rain system name there is nothing to set, so the density call is skipped.
		if(m_RainName==null) return;
		Module mod = RacerGame.GetRacerModule();
		// Density is clamped to at least 1, so a zero from a fade edge still leaves one particle.
		if(number<1) number=1;
		mod.SetRainDensity(m_RainName,number);
	}
	
	
/////////////////////////////////////////////////////////////////////////////////////////////
//                      Update cycle for disaster                                          //
/////////////////////////////////////////////////////////////////////////////////////////////
	final boolean Update(float gametime)
	{ 
		//return value means that the disaster was stopped in this cycle
		if(m_DisasterKind==_NONE) return true;
		// First Update runs InitDisaster once and takes gametime as the reference, so the first
		// elapsed time is 0.
		if(!m_Initialized)
		{ m_RefreshTime=gametime;
		  InitDisaster();//initialize disaster, must be implemented in descendants
		  m_Initialized=true;
		  if(!m_InitSafe) m_InitSafe=true;
		}
		// Elapsed time since the previous Update; m_RefreshTime is moved forward after the
		// descendant and flash updates have used it.
		float time=gametime-m_RefreshTime;
		//Call disaster's Update function
		
		boolean ret = UpdateDisaster(time, m_LastTime);//call of virtual function
		// Now execute features of Disaster itself
		UpdateFlash(time);
		// m_LastTime is advanced after UpdateDisaster, so the descendant gets the total run time
		// from before this cycle.
		m_LastTime += time;

		m_RefreshTime=gametime;
		//fill darkening
		DarkenOrLighten();
		// FinalDisaster is called in the same cycle the descendant reports the end, after the last
		// darkening step.
		if(ret) FinalDisaster();
		return ret;
	}
	
	void SetDarken(boolean darken)
	{
		m_DarkenOrLighten = darken;
	}
	
/////////////////////////////////////////////////////////////////////////////////////////////
//                      Low level function -> play one sound and destroy previous 3DE      //
/////////////////////////////////////////////////////////////////////////////////////////////
	void PlayDisasterSound(String wavefile)
	{
		RacerModule mod = RacerGame.GetRacerModule();
		RacerCamera cam = mod.GetRacerCamera();

		if(wavefile != null)
			cam.PlayDisasterSound(wavefile);
		else
			cam.DetachDisasterSound();
	}

	void PlayThunder()
	{
		// A random value in 0..16 cut to an int and taken modulo the array length gives a valid
		// index: with 4 sounds, 0 to 3.
		int rndThunder = (int)RacerGame.GetRandom(0,16)%_THUNDER.length;
		RacerGame.GetRacerModule().PlaySound(_THUNDER[rndThunder]);
	}
	
	/**
	 * The argument order is start, end, middle, unlike the field declaration order.
	 */
	void SetYellow(float start, float end, float middle, float divisor)
	{
		m_fYellowStart	=	start;
		m_fYellowEnd	=	end;
		m_fYellowMiddle	=	middle;
		m_MaxDivisor	=	divisor;
	}	
/////////////////////////////////////////////////////////////////////////////////////////////
//       Low level function for fading rain particles and disaster sound in and out         //
/////////////////////////////////////////////////////////////////////////////////////////////
	void DarkenOrLighten()
	{ if(!m_DarkenOrLighten) return;
	  float coeff=1;
	  float particles=0;
	  float divisor=1.0f;
	  float yellow=0;
	  float volume=0;
	  // Fade-in phase: while total run time is under m_DarkenTime, values rise linearly. With time
	  // 2 and m_DarkenTime 4: particles 1000 of 2000, volume 0.5, coeff 0.5+3.5*0.5 = 2.25.
	  float fdiff=m_LastTime;
	  if( fdiff< m_DarkenTime)
	  { 
		  divisor = 1.0f + (m_MaxDivisor) * (fdiff/m_LastTime);
		  yellow = m_fYellowStart + ((m_fYellowEnd - m_fYellowStart) * fdiff)/m_DarkenTime;
	  	  coeff=m_DarkenLow + (m_DarkenHigh-m_DarkenLow)*(1.0f - fdiff/m_DarkenTime);	  	  
	  	  particles=m_MaxParticles*(fdiff/m_DarkenTime);
	  	  volume=(fdiff/m_DarkenTime);	  	  
	  }
	  else
	  { fdiff=m_MaxLastTime - m_LastTime;
	    if(fdiff<0) fdiff=0;
	    if(fdiff < m_DarkenTime)
	    { 
	    	divisor = 1.0f + (m_MaxDivisor) * (fdiff/m_LastTime);
			yellow = m_fYellowStart + ((m_fYellowEnd - m_fYellowStart) * fdiff)/m_DarkenTime;
		  	coeff=m_DarkenLow + (m_DarkenHigh-m_DarkenLow)*(1.0f - fdiff/m_DarkenTime);	 	  	 	
	  	  	particles=m_MaxParticles*(fdiff/m_DarkenTime);
	  	  	volume=(fdiff/m_DarkenTime);
	    }
	    else
	    {
	    	// Full strength between the fades: maximum particles and volume, and a yellow value
	    	// chosen at random again on every call.
	    	divisor = 1.0f + m_MaxDivisor;
	    	yellow = RacerGame.GetRandom(m_fYellowMiddle,m_fYellowEnd);
	  	  	coeff=m_DarkenLow;  
	  	  	particles=m_MaxParticles;
	  	  	volume=1.0f;
	    }
	  }
	  // Particles and volume are applied on every call in all three phases.
	  SetParticles((int)particles);  // works with rain system
	  SetSoundVolume(volume);
	}
	
/////////////////////////////////////////////////////////////////////////////////////////////
//                      Low level function for binding a 3DE sound to the vehicle          //
/////////////////////////////////////////////////////////////////////////////////////////////
	void AttachDisasterSound(String wavefile)
	{ RacerModule mod = RacerGame.GetRacerModule();
	  RacerCamera cam = mod.GetRacerCamera();
	  
	  if(wavefile != null)
	   cam.AttachDisasterSound(wavefile);
	  else
	   cam.DetachDisasterSound();  
	}

/////////////////////////////////////////////////////////////////////////////////////////////
//                Low level function for initializing disaster process                     //
/////////////////////////////////////////////////////////////////////////////////////////////
	
	abstract void InitDisaster();

/////////////////////////////////////////////////////////////////////////////////////////////
//                Low level function for finalizing disaster process                       //
/////////////////////////////////////////////////////////////////////////////////////////////

	abstract void FinalDisaster();

/////////////////////////////////////////////////////////////////////////////////////////////
//                Activate flashes -> turn it off/on.                                      //
/////////////////////////////////////////////////////////////////////////////////////////////
	void SetFlashes(boolean state)
	{ m_Flashes=state;
	  // Each toggle restarts the countdown at the minimum period.
	  m_ToFlash=m_FlashMinPeriod;
	}
	
/////////////////////////////////////////////////////////////////////////////////////////////
//                Set sound volume.                                                        //
/////////////////////////////////////////////////////////////////////////////////////////////
	void SetSoundVolume(float volume)
	{ RacerModule mod = RacerGame.GetRacerModule();
	  RacerCamera cam = mod.GetRacerCamera();
	  cam.SetDisasterSoundVolume(volume); 
	}

	
	/**
	 * Gets the elapsed time of this cycle and the run time before it; returning true ends the
	 * disaster and triggers FinalDisaster.
	 */
	abstract boolean UpdateDisaster(float time, float lastTime);

/////////////////////////////////////////////////////////////////////////////////////////////
//                Update flashes.                                                          //
/////////////////////////////////////////////////////////////////////////////////////////////
	void UpdateFlash(float time)
	{ if(!m_Flashes) return;
	  m_ToFlash-=time;
	  // After each flash the next one is scheduled at a random period between the minimum and
	  // maximum.
	  if(m_ToFlash <= 0.0f)
	  { m_ToFlash = RacerGame.GetRandom(m_FlashMinPeriod, m_FlashMaxPeriod);
	    RacerModule mod = RacerGame.GetRacerModule();
		RacerCamera cam = mod.GetRacerCamera();
		cam.Flash(4, .5f);
		PlayThunder();
	  }	
	}

}
