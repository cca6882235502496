//--------------------------------------------------------------------------------------------------
// KidsTimer
//--------------------------------------------------------------------------------------------------
public class KidsTimer
{
	/**
	 * Delay between random idle animations is this minimum plus GetRandom() scaled by the value
	 * below; with a random of 0.5 that is 5 + 5 = 10 seconds.
	 */
	static float _UPDATE_ANIM_TIME = 1.0f;
	static float _MIN_TIME_BTW_ANIMS = 5.0f;
	static float _ADD_TIME_BTW_ANIMS = 10.0f;


	/**
	 * Order matters: InitHud gives entry k the k-th frame range, and RandomNextAnim picks an entry
	 * by index.
	 */
	static String[] _ANIM_SEQ = { "kiwa_sie","tupie_noga","smutny", "macha_lapkami", "zdolowany", "rozglada_sie"};

	public void InitHud(Module _module)
	{
		m_Module = _module;

		m_Timer = ((Actor)_module.CreateObjectNoInit("Actor"));

		m_Timer.MeshName = m_TimerMesh;
		m_Timer.SetAnimMorphTime(0.2f);
		m_Timer.LoadMesh(m_Timer.MeshName);
		m_Timer.SetPosition(new Vector());
		m_Timer.InitObject();
		m_Timer.SetLighting(false);

		// Builds 40 digit meshes in four blocks of ten: mesh i shows digit i % 10 and hangs on
		// dummy slot i / 10, so mesh 23 is digit 3 in slot 2 (Dummy02); all start hidden.
		for(int i=0;i<m_DigitsMeshes.length;i++)
		{
			m_DigitsMeshes[i] = (MeshObject)_module.CreateObjectNoInit("MeshObject");
			m_DigitsMeshes[i].MeshName = "Data/Meshes/Objects/c_"+ (i % 10) +".3da";
			m_DigitsMeshes[i].LoadMesh(m_DigitsMeshes[i].MeshName);
			m_DigitsMeshes[i].InitObject();
			m_DigitsMeshes[i].SetFlag(4);
			m_DigitsMeshes[i].SetFlag(2);
			_module.AddControlObject(m_DigitsMeshes[i]);

			m_Timer.AttachChild(m_DigitsMeshes[i], "Dummy0"+(i / 10));

			m_DigitsMeshes[i].SetPosition(new Vector(0,0,0));
			m_DigitsMeshes[i].EnableRendering(false);
			m_DigitsMeshes[i].SetFlag(512);
		}

		m_Timer.ClearFlag(4);
		m_Timer.ClearFlag(2);

		m_Timer.InitAnimSeq(_ANIM_SEQ[0], 0, 30);
		m_Timer.InitAnimSeq(_ANIM_SEQ[1], 30, 110);
		m_Timer.InitAnimSeq(_ANIM_SEQ[2], 110, 190);
		m_Timer.InitAnimSeq(_ANIM_SEQ[3], 190, 230);
		m_Timer.InitAnimSeq(_ANIM_SEQ[4], 230, 270);
		m_Timer.InitAnimSeq(_ANIM_SEQ[5], 270, 330);

		m_Timer.SetAnimMorphTime(0.0f);
		m_Timer.ClearFlag(32);
		m_Timer.SetFlag(512);

		_module.AddControlObject(m_Timer);

		// Because m_iTime starts at -1, this first call always passes the same-second check and
		// shows 00:00; its RandomNextAnim call only clears bInit.
		SetTime(0.0f);

		m_Timer.SetAnimFreq("", 80);
	}

	public void SetTime(float time)
	{
		// Truncates to whole seconds and does nothing until the second changes; expects time >= 0,
		// since a negative value would give negative mesh indices.
		int iCurrTime = (int)time;

		if(m_iTime == iCurrTime)
			return;

		m_iTime = iCurrTime;

		for(int i=0;i<m_ActiveDigitsNums.length;i++)
		{
			m_DigitsMeshes[m_ActiveDigitsNums[i]].EnableRendering(false);
		}

		// Example: 754 s gives 12 minutes 34 seconds, digits 1, 2, 3, 4 and mesh indices 1, 12,
		// 23, 34; minutes wrap at 100, so 6000 s shows 00:00.
		int iMinutes = iCurrTime / 60;
		int iSeconds = iCurrTime - iMinutes * 60;
		iMinutes %= 100;

		m_ActiveDigitsNums[0] = iMinutes / 10;
		m_ActiveDigitsNums[1] = iMinutes - (m_ActiveDigitsNums[0] * 10);

		m_ActiveDigitsNums[2] = iSeconds / 10;
		m_ActiveDigitsNums[3] = iSeconds - (m_ActiveDigitsNums[2] * 10);

		// each digit slot has its own block of 10 meshes
		m_ActiveDigitsNums[1] += 10;
		m_ActiveDigitsNums[2] += 20;
		m_ActiveDigitsNums[3] += 30;


		for(int i=0;i<m_ActiveDigitsNums.length;i++)
		{
			m_DigitsMeshes[m_ActiveDigitsNums[i]].EnableRendering(true);
		}	


		RandomNextAnim();
	}

	public void PlayLoopTimerAnim()
	{
	}

	/**
	 * Skips its first call, then, once the scheduled time has passed, tries one random animation
	 * and reschedules only if it started, so a busy timer retries on the next second change.
	 */
	public void RandomNextAnim()
	{
		if(bInit)
		{
			bInit = false;
			return;
		}

		if(m_fNextPlayAnimTime < RacerModule.m_Mod.m_fNowTime)
		{
			int iNextAnim = RacerGame.GetRandom(_ANIM_SEQ.length);

			if(PlayTimerAnim(_ANIM_SEQ[iNextAnim]))
			{
				m_fNextPlayAnimTime = RacerModule.m_Mod.m_fNowTime + _MIN_TIME_BTW_ANIMS + RacerGame.GetRandom() * _ADD_TIME_BTW_ANIMS;
			}
		}
	}

	public void SetDirAndPos(Camera cam)
	{
		m_Camera = cam;
		m_Camera.SetClipNear(1.0f);
		Vector cup = cam.GetUpVector();
		Vector cpos = cam.GetPosition();

		// Forward points from the timer's fixed position toward the camera, so the timer faces the
		// viewer.
		Vector tfwd = new Vector(cpos);
		tfwd.Sub(m_TimerPos);
		tfwd.Normalize();

		m_Timer.FromUpForwardPos(cup, tfwd, m_TimerPos);
	}

	/**
	 * Returns false while the previous animation is still playing; otherwise starts the named one
	 * and keeps its handle for the next check.
	 */
	boolean PlayTimerAnim(String animName)
	{
		if(iCurrPlayingAnim != -1)
		{
			if(m_Timer.IsPlaying(iCurrPlayingAnim))
				return false;

			iCurrPlayingAnim = -1;
		}

		iCurrPlayingAnim = m_Timer.PlayAnim("", animName, 3);
		return true;
	}


	String m_TimerMesh = "Data/Meshes/Objects/zegarek.3DA";
	Actor m_Timer = null;

	Vector m_TimerPos = new Vector(0.0f,8.0f,160.0f);
	MeshObject[] m_DigitsMeshes = new MeshObject[10 * 4];
	int[] m_ActiveDigitsNums = new int[4];

	Camera m_Camera = null;

	Module m_Module = null;

	int m_iTime = -1;
	int iCurrPlayingAnim = -1;

	float m_fNextPlayAnimTime = 0;

	boolean bInit = true;
}
