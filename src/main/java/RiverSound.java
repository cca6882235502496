/**
 * Sets the river sound file and m_Min and m_Max to 5000 and 7500 before the base SoundDummy setup.
 */
public class RiverSound extends SoundDummy
{

	public void InitSound()
	{
			sSound = "Data/Sounds/River.wav";
			m_Min = 5000.0f;
			m_Max = 7500.0f;
			super.InitSound();

	}
}
