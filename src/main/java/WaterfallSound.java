/**
 * Fills in the waterfall sample and its min and max before the base sound setup.
 */
public class WaterfallSound extends SoundDummy
{
	public void InitSound()
	{
		sSound="Data/Sounds/Waterfall.wav";
		m_Min=5000;
		m_Max=10000;
		super.InitSound();
	}
}
