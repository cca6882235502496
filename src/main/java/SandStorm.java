//
// Sandstorm class
//
public class SandStorm extends Disaster
{   
/**
 * Disaster kind 5 with a default limit of 20; the other constructor takes the limit.
 */
SandStorm()
	{
	m_DisasterKind = 5;
	m_MaxLastTime = 20.0f;
	}


SandStorm(float maxtime)
	{
	m_DisasterKind = 5;
	m_MaxLastTime = maxtime;
	}


	/**
	 * Starts the Sand_Effect rain, darkening between 0.5 and 1.0 over 8, a yellow tint, up to 2000
	 * particles and the sandstorm sound; FinalDisaster undoes the rain, darkening, tint and sound.
	 */
	void InitDisaster()
	{
	Module module = RacerGame.GetRacerModule();
	
		m_RainName = "Sand_Effect";
		module.StartRain(m_RainName);
		m_DarkenLow = 0.5f;
		m_DarkenHigh = 1.0f;
		m_DarkenTime = 8.0f;
		SetDarken(true);
		SetYellow(0.0f, 0.2f, 0.185f, 15.0f);
		m_MaxParticles = 2000.0f;
		SetParticles(1);
		AttachDisasterSound(Disaster._SANDSTORM_SOUND);
	}
	
	void FinalDisaster()
	{
	RacerModule module = RacerGame.GetRacerModule();
	
		module.StopRain("Sand_Effect");
		SetDarken(false);
		SetYellow(0.0f, 0.0f, 0.0f, 0.0f);
		SetParticles(1);
		AttachDisasterSound(null);
	}

	/**
	 * Returns true to end the disaster once last + time reaches m_MaxLastTime, e.g. 19.5 + 0.5
	 * with a limit of 20.
	 */
	boolean UpdateDisaster(float time, float last)
	{
		PlayDisasterSound(Disaster._SANDSTORM_SOUND);
		if (last + time >= m_MaxLastTime)
			return true;
			
		return false;
	}
	
}
