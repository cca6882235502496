/**
 * Tracks game time on top of GameObject.GetTime. Update adds elapsed time, scaled by the speed-up,
 * only once it reaches _MIN_UPDATE_TIME, and rounds it down to the set precision. The clock starts
 * stopped, so Start must be called before time counts.
 */
public class Clock
{
	static float _MIN_UPDATE_TIME = 1.0f/10.0f;

	float m_fTime, m_fLastTime, m_fTempPeriod;
	boolean m_bStop;
	float m_SpeedUp = 1.0f;

	private float   m_Precision = 0.001f;

		void SetPrecision(float prec)
	{
		// Precision is clamped to the range 0.0001–1.
		if(prec < 0.0001f)
		{
			prec = 0.0001f;
		}
		if(prec > 1.0f)
		{
			prec = 1.0f;
		}
		m_Precision= prec;
	}

	float Update()
	{
		if( m_bStop )
		{
			return( 0 );
		}

		float CurTime = GameObject.GetTime();
		float Period  = CurTime - m_fLastTime;

		Period *= m_SpeedUp;

		if(Period >= _MIN_UPDATE_TIME)
		{
			m_fTempPeriod = 0.0f;

			// Example with speed-up 1 and precision 0.001: a period of 1.2345 leaves a remainder
			// of 0.0005. The clock adds 1.234 and moves m_fLastTime back by 0.0005, so the
			// remainder counts next time.
			float rem = Period % 1.0f % m_Precision;
			Period -= rem;
			m_fTime += Period;

			m_fLastTime = CurTime - rem;
		} 
		else 
		{
			// Short periods are kept so that Start can carry them over after a stop.
			m_fTempPeriod = Period;
			Period = 0.0f;
		}

		return( Period );
	}

	Clock()
	{
		Reset( 0.0f );
	}

	float Stop()
	{
		float Period = Update();
		m_bStop = true;

		return( Period );
	}

	float GetMissionTime()
	{
		return( m_fTime );
	}

	float GetMissionExactTime()
	{
		if( m_bStop )
		{
			return( m_fTime );
		}
		return( m_fTime + m_SpeedUp * (GameObject.GetTime() - m_fLastTime));
	}

	void Reset( float StartHour )
	{
		// Reset leaves the clock stopped until Start is called.
		m_bStop = true;

		m_fTime = 0.0f;
		m_fLastTime = GameObject.GetTime();
		m_fTempPeriod = 0.0f;
	}

	void SetSpeedUp( float speed )
	{
		m_SpeedUp = speed;	
	}

	void Start()
	{
		if( !m_bStop )
		{
			return;
		}
		m_fLastTime = GameObject.GetTime() - m_fTempPeriod;
		m_fTempPeriod = 0.0f;
		m_bStop = false;
	}
}
