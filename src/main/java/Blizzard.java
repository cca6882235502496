/**
 * A snow disaster: InitDisaster starts the snow rain effect, darkening from 0.5 to 1.0, particles
 * and the blizzard sound, FinalDisaster undoes each of these, and UpdateDisaster keeps the sound
 * playing until elapsed time reaches the limit (2000 by default).
 */
public class Blizzard extends Disaster{	
	
	Blizzard(float maxtime)
	{
		m_DisasterKind=4;
		m_MaxLastTime=maxtime;
	}
	
	Blizzard()
	{
		m_DisasterKind=4;
		m_MaxLastTime=2000;
	}
	
	void InitDisaster()
	{
		Module module=RacerGame.GetRacerModule();
		m_RainName="Snow_Effect";
		module.StartRain(m_RainName);
		m_DarkenLow=0.5f;
		m_DarkenHigh=1.0f;
		m_DarkenTime=3.0f;
		SetDarken(true);
		m_MaxParticles=2000;
		SetParticles(1);
		AttachDisasterSound(Disaster._BLIZZARD_SOUND);
	}

	void FinalDisaster()
	{
		Module module=RacerGame.GetRacerModule();
		module.StopRain("Snow_Effect");
		SetDarken(false);
		SetParticles(0);
		AttachDisasterSound(null);
	}

	//return false if disaster continues or true if disaster stopped
	boolean UpdateDisaster(float time,float last)
	{


		PlayDisasterSound(Disaster._BLIZZARD_SOUND);

		// The disaster ends once the elapsed time plus this step reaches the limit, e.g. last 1990
		// plus time 15 gives 2005, which is at least 2000, so it returns true.
		if (last+time>=m_MaxLastTime)
			return true;
		
		return false;
	}
}
