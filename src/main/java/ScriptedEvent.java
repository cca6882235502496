/**
 * One timed event, linked to the next one through m_NextEvent by ScriptedEventList, holding a
 * kind, a trigger time, a text, two float parameters and two int parameters. Activate maps the
 * kind to a disaster and adds it to the racer module's weather: storm, blizzard, sandstorm and
 * rock rain are built with 1000 as their constructor argument, and the short and medium storms
 * with 15 and 60. _EVENT_NONE and any unknown kind do nothing. Activate reads neither the trigger
 * time nor the text and extra parameters.
 */
public class ScriptedEvent
{
//events kinds
	static final int _EVENT_NONE = 0;
		
	static final int _EVENT_STORM = 1;
	static final int _EVENT_BLIZZARD = 2;
	static final int _EVENT_SANDSTORM = 3;
	static final int _EVENT_ROCKS_RAIN = 4;
	
	static final int _EVENT_STORM_SHORT = 5;
	static final int _EVENT_STORM_MEDIUM = 6;
	
	
	ScriptedEvent m_NextEvent = null;

	float m_TriggerTime = 0.0f;
	
	int m_EventKind = _EVENT_NONE;

//parameters of the event
	String m_sText = null;
	float m_fParam1 = 0.0f;
	float m_fParam2 = 0.0f;
	int m_nParam1 = 0;
	int m_nParam2 = 0;


	ScriptedEvent()
	{
		m_EventKind = _EVENT_NONE;
		m_TriggerTime = 0.0f;
	}
	
	ScriptedEvent(int kind, float time)
	{
	m_EventKind = kind;
	m_TriggerTime = time;
	}

	ScriptedEvent(int kind, float time, String text, float fp1, float fp2, int np1, int np2)
	{
	m_EventKind = kind;
	m_TriggerTime = time;
	m_sText = text;
	m_fParam1 = fp1;
	m_fParam2 = fp2;
	m_nParam1 = np1;
	m_nParam2 = np2;
	}

	void Activate()
	{
	Disaster ds;

		switch(m_EventKind)
			{
			
			case _EVENT_STORM:
				ds = new Storm(1000.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;

			case _EVENT_BLIZZARD:
				ds = new Blizzard(1000.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;

			case _EVENT_SANDSTORM:
				ds = new SandStorm(1000.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;

			case _EVENT_ROCKS_RAIN:
				ds = new FlyingRocks(1000.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;

			case _EVENT_STORM_SHORT:
				ds = new Storm(15.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;
			
			case _EVENT_STORM_MEDIUM:
				ds = new Storm(60.0f);
				RacerGame.GetRacerModule().GetWeather().AddDisaster(ds);
				break;
					
			default:
				break;
			}
	}
	
}
