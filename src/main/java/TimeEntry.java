/**
 * Holds an animal position, ID and time; TimeList keeps these sorted by ascending time.
 */
public class  TimeEntry
{	
	int		m_AnimalPos;
	int		m_AnimalID;
	float	m_Time;
	
	// Constructor
	TimeEntry()
	{
		m_AnimalPos = -1;
		m_AnimalID = -1;
		m_Time = 1000000;
	}
	
	TimeEntry(int animalPos, int animalID, float time)
	{
		m_AnimalPos = animalPos;
		m_AnimalID = animalID;
		m_Time = time;
	}
}
