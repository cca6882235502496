/**
 * Storm disaster of kind 1 that lasts 2000 by default or a given maximum time. InitDisaster starts
 * the rain, darkening, particles and sound, and FinalDisaster reverses each of these.
 * UpdateDisaster plays the storm sound on every call and reports that the storm has ended once
 * last + time reaches m_MaxLastTime. For example, with a maximum of 2000, last 1995 and time 10,
 * it returns true.
 */
public class Storm extends Disaster
{
	Storm()
	{
		m_DisasterKind = 1;
		m_MaxLastTime = 2000;
	}

	/**
	 *  constructor
	 *  @param  float maxtime: tiempo maximo
	 */
	Storm(float maxtime)
	{
		m_DisasterKind = 1;
		m_MaxLastTime = maxtime;
	}

	void InitDisaster()
	{
		RacerModule Game = RacerGame.GetRacerModule();

		m_RainName = "Rain_Effect";
		Game.StartRain(m_RainName);
		m_DarkenLow = 0.2f;
		m_DarkenHigh = 1.0f;
		m_DarkenTime = 7;
		SetDarken(true);
		m_MaxParticles = 2000;
		SetParticles(1);

		AttachDisasterSound(Disaster._STORM_SOUND);
	}

	void FinalDisaster()
	{
		Module Game;

		Game = RacerGame.GetRacerModule();
		Game.StopRain("Rain_Effect");
		SetDarken(false);

		m_MaxParticles = 4000;
		SetParticles(0);

		AttachDisasterSound(null);

	}

	boolean UpdateDisaster(float time, float last)
	{
    
		PlayDisasterSound(Disaster._STORM_SOUND);

		if ((last + time) >= m_MaxLastTime)
			return true;
		else
			return false;
	}
}
