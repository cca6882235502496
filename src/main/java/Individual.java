/**
 * Drives an actor through the verbs and transitions of a species as a timed chain of animations
 * and sounds, and SetSpecies must run before Start. Each verb plays a start animation and then its
 * inner animation. Its end animation leads to VerbExit, which starts the selected transition, and
 * TransExit then starts that transition's target verb. Steps are scheduled by method name with
 * CallMethodIn, each first cancelled with DisableCallMethod so only one call of a name is pending.
 * The current context picks the best animation and sound at each step, and m_currGO points at the
 * active verb or transition.
 */
public class Individual extends Actor
{
    String m_sName = "No_name";
    AdverbSpace m_advSpace;
    Context m_currContext = null;
    Verb m_initVerb = null;
    GraphObject m_currGO = null;
    Verb m_currVerb = null;
    Transition m_currTrans = null;
    Transition m_selectTrans = null;
    Animation m_currAnim = null;
    int m_currAnimId;
    Sound m_currSound = null;
    int m_currSoundId;
    boolean m_bIsPlaying = false;

	/**
	 * Sound starts first, then physics is set from the active node and is switched off explicitly
	 * when that node does not use it.
	 */
	public void StartGraphObject() 
	{
		StartSound();
		if( m_currGO.m_bPhysic )
		{
			SetPhysicsActive( true );
			SetPhysicsType( m_currGO.m_nPhysicType );
		}
		else
		{
			SetPhysicsActive( false );
		}
	}

    /**
     * Registers each start, inner and end animation of every verb and every transition animation
     * with the mesh by name and frame range, so PlayAnim can later use the name.
     */
    void InitMeshAnimations(Species  species)
    {
        Verb verb;
        Transition trans;
        Animation anim;
        for (int i = 0; i < species.GetVerbCount(); ++i) 
        {
        	verb = species.GetVerb(i);
        	for (int j = 0; j < verb.GetStartAnimCount(); ++ j) 
        	{
        		anim = verb.GetStartAnimation(j);
        		InitAnimSeq( anim.GetName(), anim.GetStart(), anim.GetEnd() );
        	}
        	for (int j = 0; j < verb.GetInnerAnimCount(); ++ j) 
        	{
        		anim = verb.GetInnerAnimation(j);
        		InitAnimSeq( anim.GetName(), anim.GetStart(), anim.GetEnd() );
        	}
        	for (int j = 0; j < verb.GetEndAnimCount(); ++ j) 
        	{
        		anim = verb.GetEndAnimation(j);
        		InitAnimSeq( anim.GetName(), anim.GetStart(), anim.GetEnd() );
        	}
        }
        for (int i = 0; i < species.GetTransCount(); ++ i) 
        {
        	trans = species.GetTransition(i);
        	for (int j = 0; j < trans.GetAnimCount(); ++ j)  
        	{
        		anim = trans.GetAnimation(j);
        		InitAnimSeq( anim.GetName(), anim.GetStart(), anim.GetEnd() );
        	}
        }
    }

    public void StartTransition()
    {
        StartGraphObject();
        if( m_currTrans.m_animations != null )
        {
            m_currAnim = (Animation) m_currTrans.m_animations.FindBest( m_currContext );
            if( m_currAnim != null )
            {
                // The exit fires early by the morph time so the blend overlaps the clip's tail: a
                // 2.0 s clip with 0.5 s morph calls TransExit at 1.5 s.
                float fNextTime = GetAnimLength( m_currAnim.GetName() );
                fNextTime -= m_currTrans.m_fMorphTime;
                if( m_currTrans.m_bPhysic )
                	SetLocalSpeed( new Vector( 0.0f, 0.0f, m_currAnim.m_fSpeed ) );
                PlayAnim( m_currAnim.GetName(), 1 );
                DisableCallMethod("TransExit");
                CallMethodIn("TransExit",fNextTime);
            }
            else TransExit();
        }
        else TransExit();
    }

    public void ChangeActivity( String sActivity )
    {
        // If no successor matches, m_selectTrans is null and VerbExit stops after the end
        // animation.
        m_selectTrans = m_currVerb.GetSuccessor( sActivity );
        PlayEndAnim();
    }

    public void TransExit()
    {
        EndGraphObject();
        // The finished transition's morph time blends into the verb that follows it.
        SetAnimMorphTime( m_currTrans.m_fMorphTime );
        m_currGO = m_currTrans.m_verb;
        m_currVerb = m_currTrans.m_verb;
        StartVerb();
    }

    public void ChangeActivityRand()
    {
        // With no successors the verb keeps playing and no end animation starts, and with exactly
        // one the random draw is skipped.
        int nSize  = m_currVerb.GetSuccCount();
        if( nSize == 0 ) m_selectTrans = null;
        else
        {
            if( nSize == 1 ) m_selectTrans = m_currVerb.GetSuccessor( 0 );
            else m_selectTrans = m_currVerb.GetSuccessor( GameObject.RandomInt(nSize) );
            PlayEndAnim();
        }

    }

    void StartSound()
    {
        if( m_currGO.m_sounds != null )
        {
            m_currSound = (Sound) m_currGO.m_sounds.FindBest( m_currContext );
			if( m_currSound != null )
            {
                m_currSoundId = AttachSound( m_currSound.GetName(),
                                             m_currSound.m_fRangeMin,
                                             m_currSound.m_fRangeMax );
                m_bIsPlaying = true;
                // EndSound detaches a non-cyclic sound after its length. A cyclic sound with a
                // pause is stopped after its length and restarted by PlayCyclic every pause plus
                // length, so length 2 and pause 3 repeat every 5 s. A cyclic sound without a pause
                // gets no scheduled call.
                if( !m_currSound.m_bIsCyclic )
                {
    		        CallMethodIn("EndSound", m_currSound.m_fLength );
                }
                else if( m_currSound.m_bIsCyclic && m_currSound.m_fPause > 0.0f )
                {
				    DisableCallMethod("EndSound");
				    CallMethodIn( "EndSound", m_currSound.m_fLength );
				    DisableCallMethod("PlayCyclic");
    			    CallMethodEvery("PlayCyclic", m_currSound.m_fPause + m_currSound.m_fLength );
                }
            }
		}
    }

    void PlayInnerAnim()
    {
        if( m_currVerb.m_innerAnims != null )
        {
            m_currAnim = (Animation) m_currVerb.m_innerAnims.FindBest( m_currContext );
            if( m_currAnim != null )
            {
                float fNextTime = GetAnimLength( m_currAnim.GetName() );
                fNextTime -= m_currVerb.m_fMorphTime;
                if( m_currVerb.m_bPhysic )
                	SetLocalSpeed( new Vector( 0.0f, 0.0f, m_currAnim.m_fSpeed ) );
                // Played with -1, and unlike start and end animations no follow-up call is
                // scheduled.
                PlayAnim( m_currAnim.GetName(), -1 );
            }
        }
        // An unstable verb picks a successor at once, so its end animation replaces the inner one
        // immediately.
        if( !m_currVerb.m_bStable) ChangeActivityRand();
    }

    void PlayEndAnim()
    {
        if( m_currVerb.m_endAnims != null )
        {
            m_currAnim = (Animation) m_currVerb.m_endAnims.FindBest( m_currContext );
            if( m_currAnim != null )
            {
                float fNextTime = GetAnimLength( m_currAnim.GetName() );
                fNextTime -= m_currVerb.m_fMorphTime;
                if( m_currVerb.m_bPhysic )
                	SetLocalSpeed( new Vector( 0.0f, 0.0f, m_currAnim.m_fSpeed ) );
                PlayAnim( m_currAnim.GetName(), 1 );
                DisableCallMethod("VerbExit");
                CallMethodIn("VerbExit",fNextTime);
            }
            else VerbExit();
        }
        else VerbExit();
    }

    void ClearSound()
    {
		// Pending calls are cancelled first so a stale EndSound or PlayCyclic cannot act on the
		// next node's sound.
		DisableCallMethod("EndSound");
		DisableCallMethod("PlayCyclic");
    	if( m_currSound != null )
    		DetachAllSounds();
    }

    public void StartVerb()
    {
        StartGraphObject();
        PlayStartAnim();
    }

    void PlayStartAnim()
    {
        if( m_currVerb.m_startAnims != null )
        {
            m_currAnim = (Animation) m_currVerb.m_startAnims.FindBest( m_currContext );
            if( m_currAnim != null )
            {
                float fNextTime = GetAnimLength( m_currAnim.GetName() );
                fNextTime -= m_currVerb.m_fMorphTime;
                if( m_currVerb.m_bPhysic )
                	SetLocalSpeed( new Vector( 0.0f, 0.0f, m_currAnim.m_fSpeed ) );
                PlayAnim( m_currAnim.GetName(), 1 );
                DisableCallMethod("PlayInnerAnim");
                CallMethodIn("PlayInnerAnim",fNextTime);
            }
            else PlayInnerAnim();
        }
        else PlayInnerAnim();
    }

    public String GetName()
    {
        return m_sName;
    }

    public void VerbExit()
    {
        EndGraphObject();
        SetAnimMorphTime( m_currVerb.m_fMorphTime );
        // With no selected transition the chain stops here, leaving the end animation with the
        // sound cleared.
        if( m_selectTrans != null )
        {
            m_currGO = m_selectTrans;
            m_currTrans = m_selectTrans;
            StartTransition();
        }
	}

    public void ChangeContext()
    {
		// Reselects sound and inner animation for the new context without replaying the start
		// animation.
		ClearSound();
        StartSound();
        PlayInnerAnim();
    }

    public void SetDestDir( Vector vDir, float fSpeed )
    {
        SetMaxAngSpeed( fSpeed );
        SetDestDir( vDir );
		GameObject.LogLine( "SET DEST DIR" );
    }

    public void SetSpecies( Species species )
    {
        m_advSpace = species.m_advSpace;
        // Verb 0 is the one Start begins with, and the context is sized to the adverb space's
        // dimension.
        m_initVerb = species.GetVerb( 0 );
        m_currContext = new Context( m_advSpace.GetDimension() );
        LoadMesh( species.m_sMeshFileName );
        InitMeshAnimations( species );
        ClearFlag( 4 );
        ClearFlag( 2 );
    }

    public void EndGraphObject()
    {
		ClearSound();
    }

    void PlayCyclic()
    {
    	// Replays only if EndSound stopped the sound, then schedules the next stop one length
    	// later.
    	if (!m_bIsPlaying)
    	{
    		PlaySound( m_currSoundId );
    		m_bIsPlaying = true;
    	}
    	DisableCallMethod("EndSound");
		CallMethodIn( "EndSound", m_currSound.m_fLength );
    }

	public void OnCreate()
	{
		UpdatePathMap( true );
		SetFlag(16);
        SetCollFlags(32768);
        SetEllipsoid(50.0f,0.0f,40.0f);
        SetCollType(0);
        SetCollAction(16);
	}

    void UpdateSpeed()
    {
		SetLocalSpeed( new Vector( 0.0f, 0.0f, m_currAnim.m_fSpeed ) );
    }

    void EndSound()
    {
		// Non-cyclic sounds are detached, while cyclic ones are only stopped and flagged so
		// PlayCyclic can replay the same id.
		if( !m_currSound.m_bIsCyclic )
			DetachSound( m_currSoundId );
		else if( m_bIsPlaying )
		{
			StopSound( m_currSoundId );
			m_bIsPlaying = false;
		}
	}

	public void Start()
	{
		// Needs SetSpecies first, which sets m_initVerb.
		m_currVerb = m_initVerb;
        m_currGO = m_initVerb;
        StartVerb();
	}

	public void SetName( String sName )
	{
		m_sName = sName;
	}
}
