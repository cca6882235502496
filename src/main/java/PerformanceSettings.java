/**
 * Holds the current quality level, from 0 to 2, and per-level LOD and clip-distance tables indexed
 * by it. SetQuality derives the level from a summed benchmark score, and SetCurrQuality sets it
 * directly within that range.
 */
public class PerformanceSettings
{
	static int _QUALITY_MIN = 0;
	static int _QUALITY_MED = 1;
	static int _QUALITY_MAX = 2;

	// LOD params
	static float _FIRST_PERSON_LOD = 0.05f;

	static float[] _VEHICLE_LOD = { 0.90f, 0.40f, 0.15f };
	static float[] _ANIMAL_LOD = { 0.90f, 0.40f, 0.15f };
	static float[] _TREES_LOD = { 0.90f, 0.50f, 0.40f };

	// clipping
	static float[] _CAM_CLIP = { 8000.0f, 15000.0f, 20000.0f };
	static float[] _TREES_CLIP = { 7000.0f, 13000.0f, 17000.0f };
	static float[] _OBJECTS_CLIP = { 7000.0f, 14000.0f, 18000.0f };

	static int m_iCurrQuality = _QUALITY_MED;

	//------------------------------------------------------------------------------------------
	// value is cumulative value
	static void SetQuality(float fCpu, float fVideo, float fMem)
	{
		GameObject.CrashLog("Benchmark:" + fCpu + "," + fVideo + "," + fMem);

		float fValue = fCpu + fVideo + fMem;

		// A lower sum gives higher quality. For example, 200+150+100 = 450 gives max, 1500 gives
		// medium, and 2000 or more gives min.
		if(fValue < 600)
			m_iCurrQuality = _QUALITY_MAX;
		else if(fValue < 2000)
			m_iCurrQuality = _QUALITY_MED;
		else
			m_iCurrQuality = _QUALITY_MIN;
	}

	//------------------------------------------------------------------------------------------
	static void SetCurrQuality(int iQuality)
	{
		m_iCurrQuality = iQuality;

		// Out-of-range input is clamped; for example, 5 becomes 2 and -1 becomes 0.
		if(m_iCurrQuality < 0) m_iCurrQuality = 0;
		if(m_iCurrQuality > 2) m_iCurrQuality = 2;
	}
}
