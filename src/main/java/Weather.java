/**
 * Holds at most one active Disaster and updates it until Update returns true. Adding a new one
 * first finalises the current one.
 */
public class Weather 
{
	Disaster m_Disaster = null;

	void AddDisaster(Disaster ds)
	{
		KillDisaster();
		m_Disaster = ds;
	}

	void UpdateWeather(float time)
	{
		if(m_Disaster == null)
			return;

		if(m_Disaster.Update(time) == true)
		{
			m_Disaster = null;
		}
	}

	void KillDisaster()
	{
		if(m_Disaster != null)
		{
			m_Disaster.FinalDisaster();
		}
	}
}
