//
// Record entry
//
public class RecordEntry
{
	static final float _TIME_LIMIT = 1000000.0f;
	String m_Name = "";
	float m_Time = 0.0f;

/**
 * An empty entry has the name "---" and time _TIME_LIMIT.
 */
RecordEntry()
	{
	m_Name = "---";
	m_Time = _TIME_LIMIT;
	}

RecordEntry(String name, float time)
	{
		// A null name is stored as an empty string.
		if (name == null)
			m_Name = "";
		else
			m_Name = new String(name);
		
		m_Time = time;
      }
}
