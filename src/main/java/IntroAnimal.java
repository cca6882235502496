/**
 * Controls an animal in the intro scene. Init supplies the Module used for terrain height. Each
 * Update moves the animal toward m_Destination at m_AnimalSpeed, which SetSpeedToPoint derives,
 * until it arrives and switches to idle. Animations are scheduled by name through CallMethodIn,
 * with random delays, and cancelled through DisableCallMethod, so a pending idle restart does not
 * override talk, walk or joy. Head turning is split in two: SetFaceTo works out and records the
 * turn straight away, and the delayed RotateHead applies it to bone 4.
 */
public class IntroAnimal extends MenuAnimal
{
	/**
	 * Height added above the terrain at creation and after every step of MoveToPoint.
	 */
	float	_UP_CORR	= 2.0f;

	static final float _LIMIT = 0.5f;

	Vector		m_Destination	= null;
	float		m_AnimalSpeed	= 0.0f;

	boolean		m_bInMove	= false;

	Module		m_Mod		= null;


	int		m_BarrierIndex	= 0;


	static final String [] _WAV_WINNERS =
	{
		"Data/Sounds/Voices/Pantera/Pantera8.wav",
		"Data/Sounds/Voices/Dino/Dino8.wav",
		"Data/Sounds/Voices/Kurczak/Kurczak8.wav",
		"Data/Sounds/Voices/Zaba/Zaba8.wav",
		"Data/Sounds/Voices/Zolw/Zolw8.wav",
		"Data/Sounds/Voices/Rekin/Rekin8.wav",
		"Data/Sounds/Voices/Byk/Byk8.wav",
		"Data/Sounds/Voices/Zyrafa/Zyrafa8.wav",
		"Data/Sounds/Voices/Mis/Mis8.wav",
		"Data/Sounds/Voices/Goryl/Goryl8.wav",
		"Data/Sounds/Voices/Robo/Robo8.wav",
		"Data/Sounds/Voices/Lew/Lew8.wav"
	};

	/**
	 * These frequencies are applied to the talk and idle1 sequences through SetAnimFreq.
	 */
	float fTalkFreq = 15.0f;

	int nTalkAnim = -1;

	float fIdleFreq = 3.0f;
	
	/**
	 * Holds the id returned by PlayAnim for the current idle1, or -1 when none is current.
	 * OnAnimEnd restarts idle only for this id.
	 */
	int nIdleAnim = -1;

	static final Vector vAlongXAxis = new Vector(1.0f, 0.0f, 0.0f);
	static final Vector vAlongYAxis = new Vector(0.0f, 1.0f, 0.0f);
	
	float fCurHAngle = 0.0f;	// how much am I currently turned?
	float fHAngle = 0.0f;		// how _much_ should I turn?

	void Update(float dtime)
	{
		if (m_Destination != null)
			MoveToPoint(dtime);
	}

	void SetDestDirToPoint(Vector vdest)
	{
		Vector v = new Vector(vdest);
		v.Sub(GetPosition());
		
		// A destination within 0.01 leaves the current direction unchanged rather than normalizing
		// a near-zero vector.
		if (v.Len() >= 0.01f)
		{
			v.Normalize();
			SetMaxAngSpeed(90.0f);
			SetDestDir(v);
		}
		
	}

	void SetFaceTo(Vector vLookTo)
	{
		if (vLookTo == null)
		{
			// Rotates the head back by the whole accumulated turn and then records it as centred.
			BoneRotate((byte)4, vAlongXAxis, -fCurHAngle, true); // head bone
			
			fCurHAngle = 0.0f;
			
			return;
		}
		
		// horizontal angle (turn in place, preferred)
		Vector vForward = GetForwardVector();
		Vector vHForward = new Vector(vForward);	// hF(orward)
		vHForward.fY = 0.0f;	// (horizontal component)
		vHForward.Normalize();

		Vector vHLook = new Vector(vLookTo);		// hL(ook)
		vHLook.fY = 0.0f;	// (horizontal component)
		vHLook.Normalize();
		
		float fHDot = vHLook.Dot(vHForward);
		// The angle between the two horizontal directions is converted from radians to degrees,
		// giving a value from 0 to 180.
		fHAngle = (float)Math.acos(fHDot)*180.0f/3.1415927f;
		
		// A look direction on the right side of the body gives a negative angle.
		if (vHLook.Dot(GetRightVector()) > 0.0f)
			fHAngle *= -1.0f;
		
		// Turn left, right or not at all?
		if (fHAngle > 0.0f)
			fHAngle = 20.0f;		// head turned right (as seen by observer); sign taken into account by bone rotation
		else if (fHAngle < 0.0f)
			fHAngle = -20.0f;	// head turned left (j.w.)
		else	// = 0.0
			fHAngle = 0.0f;

		// Don't double-turn left if already turned left (or right). Watch out for zero (fHAngle is 'undecided' then).
		if (fCurHAngle != 0.0f)
		{
			// Example: with the head already at +20 and a new target on the other side, -20
			// doubles to -40, and fCurHAngle becomes -20. With the head already at +20 and another
			// target on the same side, no turn is made.
			if (fCurHAngle > 0.0f)
			{
				if (fHAngle > 0.0f)			// already turned far right
					fHAngle = 0.0f;
				else if (fHAngle < 0.0f)	// turning back to the other side
					fHAngle *= 2.0f;
			}
			else	// fCurHAngle < 0.0f
			{
				if (fHAngle < 0.0f)			// already turned far left
					fHAngle = 0.0f;
				else if (fHAngle > 0.0f)	// turning back to the other side
					fHAngle *= 2.0f;
			}
		}
		
		// All right then, rotate already.
		fCurHAngle += fHAngle;
		
		// fCurHAngle is updated now, but the bone only turns when RotateHead runs after a delay
		// from RandomFloat(0.5f).
		CallMethodIn("RotateHead", RandomFloat(0.5f));
	}




	/**
	 * Only the end of the current idle animation schedules the next one, so idle keeps repeating
	 * with a short random pause.
	 */
	void OnAnimEnd(int iAnimID)
	{
		if (iAnimID == nIdleAnim)
			CallMethodIn("PlayIdleAnim", RandomFloat(0.75f));
	}



	void PlayIdleAnim()
	{
		// Cancels any queued idle request, so a direct call here and a delayed one do not both
		// restart the animation.
		DisableCallMethod("PlayIdleAnim"); 	// pending request
		StopAnim("");
		SetAnimFreq("idle1", fIdleFreq);
		SetAnimMorphTime(0.75f);
		nIdleAnim = PlayAnim("", "idle1", 1);
	}

	void StopTalkAnim()
	{
		if (IsPlaying(""))
			PlayIdleAnim();
	}

	void PlayWalkAnim()
	{
		StopAnim("");
		PlayAnim("", "walk", -1);
	}
	
	void PlayJoyAnim()
	{
		PlayAnim("", "joy", -1);
	}
	
	void RotateHead()
	{
		BoneRotate((byte)4, vAlongXAxis, fHAngle, true); // head bone
	}

	void SetDirTo(ControlObject obj)
	{
		Vector p = obj.GetPosition();
		p.Sub(GetPosition());
		if (p.Len() > 0.0f)
		{
			p.Normalize();
			SetDir(p);
		}
	}

	public void OnCreate()
	{
		super.OnCreate();

		ClearFlag(16);
		ClearFlag(32);
		ClearFlag(4);
		
		ClearFlag(2);
		
		SetAnimType((byte)4, (byte)3, false);
		SetPhysicsActive(false);
		SetCollFlags(1 << 15); // internal set-bit ID




		SetAnimMorphTime(0.2f);
		SetLocalSpeed(new Vector(0.0f, 0.0f, 0.0f));
		SetFlag(256);

		
		Vector vMinExtent = new Vector();
		Vector vMaxExtent = new Vector();
		// The blob map size is 60% of the mesh's world-space width on x. For example, a width of 2
		// gives 1.2.
		GetMeshExtentsInWorld(vMinExtent, vMaxExtent);
		vMaxExtent.Sub(vMinExtent);
		SetBlobMapSize(vMaxExtent.fX * 0.6f);


		SetLighting(true);
		// The trailing numbers are frame counts. idle1 uses frames 202 to 212, which lie inside
		// the talk range.
		InitAnimSeq("walk", 0, 67);			// 67
		InitAnimSeq("yawn", 78, 182);		// 104
		InitAnimSeq("talk", 202, 341);		// 139
		SetAnimFreq("talk", fTalkFreq);
		InitAnimSeq("watch", 341, 432);		// 91
		InitAnimSeq("whistle", 432, 546);	// 114
		InitAnimSeq("stomp", 546, 671);		// 125
		InitAnimSeq("joy", 671, 786);		// 115
		InitAnimSeq("idle1", 202, 212);		// 10
		InitAnimSeq("stop", 78, 78);		// 0
		SetAnimFreq("walk", 30f);			// frames per second

		// The animal starts _UP_CORR above its placed position, matching the offset MoveToPoint
		// applies.
		Vector vPos = GetPosition();
		vPos.fY += _UP_CORR;
		SetPosition(vPos);
		
		RegisterKeyRequest();	// get keyboard messages
	}

	public void Init(Module mod)
	{
		m_Mod = mod;
	}

	void SetSpeedToPoint(float time, Vector vsrc, Vector vdest)
	{
		Vector v = new Vector(vdest);
		v.Sub(vsrc);

		float len = v.Len();
		if (len > 0.01f)
		{
			// Speed is distance divided by time. For example, 10 units in 4 seconds gives 2.5 per
			// second. Unlike IntroCamera, the start point comes from vsrc, not from the current
			// position.
			m_AnimalSpeed = len / time;
		}
		else
		{
			SetLocalSpeed(new Vector(0.0f, 0.0f, 0.0f));
			m_AnimalSpeed = 0.0f;
		}
	}

	void PlayTalkAnim(int cnt, float fTime)
	{
		DisableCallMethod("PlayIdleAnim");

		// Clearing the id stops the end of the current idle from scheduling another idle during
		// talk.
		nIdleAnim = -1;

		PlayAnim("", "talk", -1);

		// StopTalkAnim goes back to idle after fTime, and only if something is still playing.
		CallMethodIn("StopTalkAnim", fTime);
	}

	void StartWalkAnim(float fWalkFreq)
	{
		// The head is centred before walking starts.
		SetFaceTo(null);
		SetAnimFreq("walk", fWalkFreq);
		DisableCallMethod("PlayIdleAnim");
		
		CallMethodIn("PlayWalkAnim", RandomFloat(0.5f));
	}

	void StartJoyAnim()
	{
		DisableCallMethod("PlayIdleAnim");
		CallMethodIn("PlayJoyAnim", RandomFloat(0.5f));
	}
	
	void StartIdleAnim()
	{
		CallMethodIn("PlayIdleAnim", RandomFloat(0.5f));
	}

	void MoveToPoint(float dtime)
	{
		Vector v = GetPosition();

		Vector pos = new Vector(v);

		v.Sub(m_Destination);
		v.Negate();

		// Arrival test: if the remaining distance fits within this frame's step, the animal snaps
		// to the destination. For example, at speed 2 with dtime 0.1, any distance up to 0.2
		// counts as arrived.
		if (v.Len() <= dtime * m_AnimalSpeed)
		{
			pos.Set(m_Destination);
			m_AnimalSpeed = 0.0f;
			
			m_Destination = null;
			
			GetForwardVector();
			
			PlayIdleAnim();
			// On arrival the facing is taken from the current forward vector, so the final SetDir
			// keeps the animal's heading.
			v.Set(GetForwardVector());
		}
		else
		{
			v.Normalize();
			v.Mul(m_AnimalSpeed*dtime);
			pos.Add(v);
		}
		
		// keep the animal on the terrain, facing horizontally
		pos.fY = m_Mod.TerrainHeight(pos.fX, pos.fZ);
		v.fY = 0.0f;
		v.Normalize();
		pos.fY += _UP_CORR;
		
		SetPosition(pos);
		SetDir(v);
	}

	void FaceToPoint(Vector to)
	{
		Vector look = null;

		if (to != null)
		{
			look = new Vector(GetPosition());
			look.Sub(to);

			look.Normalize();
			SetFaceTo(look);
		}
		else
			SetFaceTo(null);
	}
}
