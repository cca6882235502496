/**
 * Fills in the wind loop sample and its min and max before the base sound setup.
 */
public class WindSound extends SoundDummy
{
	public void InitSound()
	{
		m_Min=10000;
		m_Max=15000;
		sSound="Data/Sounds/wiatr_loop.wav";
		super.InitSound();
	}
}
