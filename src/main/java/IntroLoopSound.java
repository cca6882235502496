/**
 * Sets sSound to the forest loop file before SoundDummy's InitSound runs.
 */
public class IntroLoopSound extends SoundDummy
{
	public void InitSound()
	{
		sSound = "Data/Sounds/ForestLoop.wav";
		super.InitSound();
	}
}
