/**
 * Keeps scripted events in a singly linked list sorted by trigger time, with m_EventList as its
 * head. AddEvent inserts a new event before the first one with an equal or later time, so times 2,
 * 5 plus a new 5 give 2, new 5, old 5; m_LastEvent changes only when an event is appended at the
 * tail. CheckAndActivate unlinks and activates only the head, and only once the given time reaches
 * its trigger time, returning true so callers repeat until false. NewEvent takes an absolute time,
 * while NewEventFromNow adds the delay to the clock's mission time.
 */
public class ScriptedEventList
{
	ScriptedEvent m_EventList = null;
	ScriptedEvent m_LastEvent = null;

	void AddEvent(ScriptedEvent Event)
	{
	ScriptedEvent current = m_EventList;
	ScriptedEvent last = null;

		while (current != null)
			{
			if (Event.m_TriggerTime <= current.m_TriggerTime)
				{
				Event.m_NextEvent = current;
				if (last != null)
					last.m_NextEvent = Event;
				else
					m_EventList = Event;	
				return;				
				}

			last = current;	
			current = current.m_NextEvent;
			}
			
			Event.m_NextEvent = null;

			if (last != null)
				last.m_NextEvent = Event;
			else
				m_EventList = Event;	
			
			m_LastEvent = Event;
	}

	boolean CheckAndActivate(float time) //check and activate event; returns true if an event was activated
	{
	ScriptedEvent ToActivate = null;

		if (m_EventList != null)
			if (time >= m_EventList.m_TriggerTime)
				{
				ToActivate = m_EventList;
				m_EventList = ToActivate.m_NextEvent;
				
				if (ToActivate == m_LastEvent)
					m_LastEvent = null; 
				ToActivate.m_NextEvent = null;
				ToActivate.Activate();
				
				return true; //to continue activations
				}
			
		return false;
	}


ScriptedEvent NewEventFromNow(int nType, float fTimeDelay)
{
ScriptedEvent event;
float fTriggerTime;

		fTriggerTime = RacerGame.GetRacerModule().GetClock().GetMissionTime() + fTimeDelay;
                
		event = new ScriptedEvent(nType, fTriggerTime);
		AddEvent(event);
		
		return event;
}

ScriptedEvent NewEventFromNow(int nType, float fTimeDelay, String sText, float fp1, float fp2, int np1, int np2)
{
ScriptedEvent event;
float fTriggerTime;

	fTriggerTime = RacerGame.GetRacerModule().GetClock().GetMissionTime() + fTimeDelay;

	event = new ScriptedEvent(nType, fTriggerTime, sText, fp1, fp2, np1, np2);
	AddEvent(event);
	return event;
}

ScriptedEvent NewEvent(int nType, float fTriggerTime)
{
ScriptedEvent event;

	event = new ScriptedEvent(nType, fTriggerTime);
	AddEvent(event);
	
	return event;
}

ScriptedEvent NewEvent(int nType, float fTriggerTime, String sText, float fp1, float fp2, int np1, int np2)
{
ScriptedEvent event;

	event = new ScriptedEvent(nType, fTriggerTime, sText, fp1, fp2, np1, np2);
	AddEvent(event);

	return event;
}

}
