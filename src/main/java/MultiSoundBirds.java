/**
 * Supplies seven bird sound files, then lets the base class schedule random playback of them.
 */
public class MultiSoundBirds extends MultiSoundDummy {

	public void InitSound(){
		
		m_FileNames = new String[]{"Data/Sounds/bird1.wav", "Data/Sounds/bird2.wav", "Data/Sounds/bird3.wav", "Data/Sounds/bird4.wav", "Data/Sounds/bird5.wav", "Data/Sounds/bird6.wav", "Data/Sounds/bird7.wav"};
			
		super.InitSound();
		
	}
}
