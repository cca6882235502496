public class MultiSoundDummy extends MeshObject {

	
	
	String[] m_FileNames = null;
	
	/**
	 * Cancels any pending call first so calling InitSound again never runs two timer chains.
	 */
	public void InitSound(){
		DisableCallMethod("PlayRandomSound");
		CallMethodIn("PlayRandomSound", RacerGame.GetRandom(1.0f, 5.0f));//wywolaj dzwiek dzwiekow np. ptakow po losowym czasie
	}
	
	public void PlayRandomSound(){
	
		if(m_FileNames != null){
			
			// With 7 files, a draw of 100 gives 100 % 7 = 2, the third file; low indices come up
			// slightly more often.
			int rnd = RacerGame.GetRandom(0, 100);
			
			if(m_FileNames.length > 0){
				
				rnd %= m_FileNames.length;
				if(m_FileNames[rnd] != null){
					PlaySound(m_FileNames[rnd]);
				}
				
			}
		}
	
		// Reschedules on every call, even with no files, so the chain runs until the call is
		// disabled.
		CallMethodIn("PlayRandomSound", RacerGame.GetRandom(1.0f, 5.0f));//wywolaj dzwiek dzwiekow np. ptakow po losowym czasie
	}
	
	@Override
	public void OnCreate() {
		SetPhysicsType(0);
		SetPhysicsActive(false);
		EnableRendering(false);
		SetCollFlags(28672);
		
		ClearFlag(1);
		ClearFlag(8);
		ClearFlag(32);
		
	}
	
	
	
}
