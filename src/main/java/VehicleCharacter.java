/**
  * Vehicle character.
  * The class represents base, character physics and animation logic
  * (included states definition).
  * Animations are defined by text names and they have own morph time.
  * Class overrides the onCreate logic.
  */

public class VehicleCharacter extends MeshObject {
	
	float 	_MAX_ROTATE_COS_ANGLE 	= 0.5f;
	static float _TURN_TO_AIM_SPEED			= 120.0f;	// Kąt w stopniach
	static float _SPINE_COEF				= 0.5f;
	static float _NECK_COEF					= 0.2f;
	static float _HEAD_COEF					= 2.5f;
	static float _INERTIA					= 10.0f;

	float m_fCurrHAngle = 0.0f;
	float m_fCurrVAngle = 0.0f;
	float m_fCurrAimAngle = 0.0f;
	
	String m_AnimName 		= null;	// Animacja będąca w użyciu.
	String m_Node 			= null;
	String m_MorphToAnimName= null;
	String m_SoundName 		= null;
	java.util.Vector m_AnimsString 	= new java.util.Vector(); // tablica z nazwami animacji stringow.
	float  m_fMorphTime 	= 0.0f;
	int m_iNofLoops = 1;	// -1:pętla, inaczej liczba cykli
	boolean m_bFinishState = false;
	boolean m_bStateFinished = true;		// Jak false - nie działa DefInitAction.
	boolean m_bRightForward = false;
	
	// Stan posiadanych itemków wyrzucalnych.
	boolean m_bKeepBonusRight 	= false;
	boolean m_bKeepBonusLeft 	= false;

	/**
	  * Function hides the held item and queues a reaction animation
	  * chosen by the stop cause.
	  */
	
	boolean m_bItemHidden = false;
	
	public void HideItem( int iStopCause ) {
		// Repeated calls are ignored until UnhideItem clears the flag, so the reaction queue is
		// built only once per hide.
		if( m_bItemHidden ) return;
		m_bItemHidden = true;
		
		// The queue is cleared first so the reaction plays right after the hide animation instead
		// of after stale entries; cause 5 and unlisted causes queue nothing.
		m_AnimsString.removeAllElements();
		switch( iStopCause ) {
		case 0:
			AddNextStateAnim( "smiech" );
			break;
		case 1:
			AddNextStateAnim( "przepedzenie" );
			break;
		case 2:
			AddNextStateAnim( "otrzepywanie" );
			break;
		case 3:
			AddNextStateAnim( "gwiazdki" );
			break;
		case 4:
			AddNextStateAnim( "otrzepywanie" );
			break;
		case 5:
			break;
		}
		// Only one hand is hidden: the left item takes precedence, and the right item is hidden
		// only when no left item is held.
		if( m_bKeepBonusLeft ) HideLeftItem();
		else HideRightItem();
	}

	/**
	 * An action may start only when the previous state has finished and neither hand holds an
	 * item; on success it claims the slot so later calls are refused until LeaveState sets
	 * m_bStateFinished back to true.
	 */
	public boolean DefInitAction() { if( m_bStateFinished && ! m_bKeepBonusRight && ! m_bKeepBonusLeft ) { m_bStateFinished = false; m_bFinishState = false; return true; } return false; }

	void SetStateSound( String SoundName ) { m_SoundName = SoundName; }

	void SetStateAnim( String Node, String AnimName, boolean bLoop ) {
		m_Node = Node;
		m_AnimName = AnimName;
		// A looping state is stored as -1 loops, which OnEnter uses to choose the sound and
		// end-check path.
		if( bLoop ) m_iNofLoops = -1;
		else m_iNofLoops = 1;
	}

	void SetStateAnim( String AnimName, boolean bLoop ) {
		m_Node = "";
		m_AnimName = AnimName;
		if( bLoop ) m_iNofLoops = -1;
		else m_iNofLoops = 1;
	}

	void SetStateAnim( String AnimName, int iNofLoops ) {
		m_Node = "";
		m_AnimName = AnimName;
		m_iNofLoops = iNofLoops;
	}

	// Dodaje animację do kolejki odtwarzanej po bieżącym stanie.
	void AddNextStateAnim( String NextStateAnim ) { m_AnimsString.addElement( NextStateAnim ); }

	/*
	 * STANY
	 */
	
	public class DefaultState extends State {
		public void OnEnter() {}
	}
	
	public class OneAnimState extends State {
		
		int iNofAnim = -1;
		int iNofSound = 0;
		
		public void EndState() {
			// Without a morph target the state ends at once; otherwise the morph animation plays
			// for m_fMorphTime and AfterMorphing leaves the state when it is over.
			if( m_MorphToAnimName == null ) LeaveState();
			else { SetAnimMorphTime( m_fMorphTime ); PlayAnim( "", m_MorphToAnimName, -1 ); CallMethodIn( "AfterMorphing", m_fMorphTime ); }
		}
		public void OnAnimCycle( int iNAnim, int iCount ) {
			if( iNAnim == iNofAnim ) {
				// With m_iNofLoops of -1 this never holds, so a looping animation ends only
				// through m_bFinishState in CheckForEnd.
				if( m_iNofLoops != -1 && iCount >= m_iNofLoops ) {
					StopAnim( m_Node );
					EndState();
				}
			}
		}
		public void OnAnimEnd( int iNAnim ) {
			if( iNAnim == iNofAnim ) {
				StopAnim( m_Node );
				EndState();
			}
		}

		/**
		 * Polls every 0.2 s; the pending call is disabled first so only one poll is ever
		 * scheduled.
		 */
		public void CheckForEnd() {
			// Wyłączamy sprawdzanie funkcją.
			DisableCallMethod( "CheckForEnd" );

			if( m_bFinishState ) EndState();
			else CallMethodIn( "CheckForEnd", 0.2f );
		}
		
		public void AttachLoopSound() { if( m_SoundName != null ) { iNofSound = AttachSound( m_SoundName ); } }
		
		public void OnEnter() {
			// pętla?
			if( m_iNofLoops == -1 ) {
				if( m_AnimName != null ) {
					iNofAnim = PlayAnim( m_Node, m_AnimName, m_iNofLoops );
					AttachLoopSound();
					CallMethodIn( "CheckForEnd", 0.2f );
				} else LeaveState();
			} else {
				if( m_AnimName != null ) {
					iNofAnim = PlayAnim( m_Node, m_AnimName, m_iNofLoops );
					if( m_SoundName != null ) PlaySound( m_SoundName, GetPosition() );
					CallMethodIn( "CheckForEnd", 0.2f );
				} else LeaveState();
			} 
		}

		public void LeaveState() {
			// Formacja stanu domyślnego aby nie stanowiła problemu.
			m_AnimName 			= null;
			m_MorphToAnimName 	= null;
			m_SoundName 		= null;
			iNofAnim 			= -1;
			DetachLoopSound();
			
			m_bFinishState = false;
			// Queued animations play one by one as non-looping states; the character becomes free
			// for new actions only once the queue is empty.
			if( m_AnimsString.size() > 0 ) {
				SetStateAnim( (String)m_AnimsString.elementAt( 0 ), false );
				m_AnimsString.removeElementAt( 0 );
				SetState( "OneAnimState" );	}
			else { SetState( "DefaultState" ); m_bStateFinished = true; }
		}

		/**
		 * A handle of 0 means no sound is attached.
		 */
		public void DetachLoopSound() { if( iNofSound != 0 ) DetachSound(iNofSound); iNofSound = 0; }
		
		public void AfterMorphing() {
			StopAnim( "" ); LeaveState();
		}
	}
	
	void SetMorphAnim( String MorphToAnimName, float fMorphTime ) { m_MorphToAnimName = MorphToAnimName; m_fMorphTime = fMorphTime; }

	//////////////////////////////////////////
	/////////// ANIMACJE I STANY.
	
	/**
	 * Chowa trzymany item.
	 */
	
	void HideRightItem() {
		// Formacja stanu domyślnego aby nie stanowiła problemu.
		m_bStateFinished = false;
		m_bFinishState = false;
		if( m_bRightForward ) SetStateAnim( "schowanie_prawa_przod", false );
		else SetStateAnim( "schowanie_prawa_tyl", false );
		SetState( "OneAnimState" );
	}

	void HideLeftItem() {
		// Formacja stanu domyślnego aby nie stanowiła problemu.
		m_bStateFinished = false;
		m_bFinishState = false;
		SetStateAnim( "schowanie_lewa", false );
		SetState( "OneAnimState" );
	}

	/**
	  * Function sets the left hand item use animation.
	  */

	public void UseLeftHandItem() { m_bKeepBonusLeft = false; m_bStateFinished = false; m_bFinishState = false; SetStateAnim( "uzycie_lewa", false ); SetState( "OneAnimState" ); }

	/**
	 * Function sets the hitting animation of the character and plays the hit effects.
	 */

	public void PlayHitAnim() {
		// Effects are played only when the animation actually starts.
		if( ! DefInitAction() ) return;
		SetStateAnim( "gwiazdki", false );
		SetState( "OneAnimState" );
		
		// Efekty czaderskości.
		ExecuteFX( this, "FXHit" );
		ExecuteFX( this, 5, "FXStars", new Vector( -20.0f, 0.0f, 0.0f ) );
	}

	/**
	  * Function sets the laughing animation as a reaction for gas situation.
	  */

	public void PlayGasLaughAnim() { if( ! DefInitAction() ) return; SetStateAnim( "smiech", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the shake animation.
	  */

	public void PlayShakeAnim() { if( ! DefInitAction() ) return; SetStateAnim( "otrzepywanie", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the waspa animation.
	  */

	public void PlayWaspAnim() { if( ! DefInitAction() ) return; SetStateAnim( "przepedzenie", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the looking around animation.
	  */

	public void LookAround() { if( ! DefInitAction() ) return; SetStateAnim( "rozgladanie", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the fail animation.
	  */

	public void MissedAnim() { if( ! DefInitAction() ) return; SetStateAnim( "niepowodzenie", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the laughing animation.
	  */

	public void PlayLaughAnim() { if( ! DefInitAction() ) return; SetStateAnim( "smiech", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the hand shaking animation. The state is marked finished at once,
	  * so further actions are not blocked.
	  */

	public void PlayHandShakeAnim() { if( ! DefInitAction() ) return; m_bStateFinished = true; SetStateAnim( "przepedzenie", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the triumph animation.
	  */

	public void TriumphAnim() { if( ! DefInitAction() ) return; SetStateAnim( "smiech", false ); SetState( "OneAnimState" ); }

	/**
	  * Function sets the throwing animation (forward or backward) and drops the held items.
	  */

	void ThrowItem( boolean bForward ) {
		// Both hands are emptied, which lets DefInitAction accept actions again after the throw.
		m_bKeepBonusRight = false; m_bKeepBonusLeft = false; 
		// Formacja stanu domyślnego aby nie stanowiła problemu.
		m_bStateFinished = false;
		m_bFinishState = false;

		if( bForward ) SetStateAnim( "rzut_przod", false );
		else SetStateAnim( "rzut_tyl", false );
		SetState( "OneAnimState" );
	}

	/**
	  * Function sets the taking animation of the right hand item (forward or backward).
	  */

	void TakeRightItem( boolean bForward ) {
		m_bKeepBonusRight = true;
		// Formacja stanu domyślnego aby nie stanowiła problemu.
		m_bStateFinished = false;
		m_bFinishState = false;
		
		// The direction is remembered so the matching hide animation and UnhideItem use the same
		// side.
		if( bForward ) { SetStateAnim( "wyciagniecie_prawa_przod", false ); m_bRightForward = true; }
		else { SetStateAnim( "wyciagniecie_prawa_tyl", false ); m_bRightForward = false; }
		SetState( "OneAnimState" );
	}

	/**
	  * Function sets the taking animation of the left hand item.
	  */

	void TakeLeftItem() {
		m_bKeepBonusLeft = true;
		// Formacja stanu domyślnego aby nie stanowiła problemu.
		m_bStateFinished = false;
		m_bFinishState = false;
		SetStateAnim( "wyciagniecie_lewa", false );
		SetState( "OneAnimState" );
	}

	/**
	  * Function makes the item visible again. It sets the taking anim of the held items.
	  */
	
	public void UnhideItem() {
		if( ! m_bItemHidden ) return;
		m_bItemHidden = false;
		// Both hands may be retaken; if both are held the right take replaces the left take state,
		// since each calls SetState.
		if( m_bKeepBonusLeft ) TakeLeftItem();
		if( m_bKeepBonusRight ) TakeRightItem( m_bRightForward );
	}
	
	void DecreaseAimAngle() {
		if( m_fCurrAimAngle == 0.0f ) return;
		// Moves toward zero at 120 degrees per second, clamping so it never overshoots; e.g. 30
		// degrees with a 0.1 s frame becomes 18.
		float fAngularItemVel = _TURN_TO_AIM_SPEED * RacerModule.m_Mod.m_fFrameTime;
		if( m_fCurrAimAngle > 0.0f ) {
			m_fCurrAimAngle -= fAngularItemVel;
			if( m_fCurrAimAngle < 0.0f ) m_fCurrAimAngle = 0.0f;
		} else {
			m_fCurrAimAngle += fAngularItemVel;
			if( m_fCurrAimAngle > 0.0f ) m_fCurrAimAngle = 0.0f;
		}
	}
	
	void AimUsingAngle( float fAimAngle ) {
		// Skips work only when already resting at zero; a nonzero target is reapplied every frame.
		if( m_fCurrAimAngle == fAimAngle && fAimAngle == 0.0f ) return;
		float fAngularItemVel = _TURN_TO_AIM_SPEED * RacerModule.m_Mod.m_fFrameTime;
		if( m_fCurrAimAngle > fAimAngle ) {
			m_fCurrAimAngle -= fAngularItemVel;
			if( m_fCurrAimAngle < fAimAngle ) m_fCurrAimAngle = fAimAngle;
		} else {
			m_fCurrAimAngle += fAngularItemVel;
			if( m_fCurrAimAngle > fAimAngle ) m_fCurrAimAngle = fAimAngle;
		}
		BoneRotate( (byte) 1, Vector.Right, m_fCurrAimAngle, false );
	}
	
	/////////////////////////////////
	//////////////// USTAWIANIE KĄTÓW!!!
	
	/**
	  * Function sets the vertical angle of the bone. Besides that the
	  * animation of neck and animation of head is rotated.
	  */

	void SetVAngle( float fAngle, float fFrameTime ) {
		// Exponential smoothing: the step is INERTIA times frame time, capped at 1 so long frames
		// snap to the target without overshoot; e.g. 0.05 s gives half the remaining gap.
		float fAngularItemVel = _INERTIA * fFrameTime; if( fAngularItemVel > 1.0f ) fAngularItemVel = 1.0f; fAngularItemVel *= fAngle - m_fCurrVAngle;
		m_fCurrVAngle += fAngularItemVel;
		
		BoneRotate( (byte) 4, Vector.Up, m_fCurrVAngle * _NECK_COEF );
		BoneRotate( (byte) 5, Vector.Up, m_fCurrVAngle * _HEAD_COEF );
	}

	/**
	  * Function sets the horizontal angle of the bone.
	  * Besides that the animation of neck is rotated.
	  */

	void SetHAngle( float fAngle, float fFrameTime ) {
		float fAngularItemVel = _INERTIA * fFrameTime; if( fAngularItemVel > 1.0f ) fAngularItemVel = 1.0f; fAngularItemVel *= fAngle - m_fCurrHAngle;
		m_fCurrHAngle += fAngularItemVel;


		// Re-applies the neck rotation from the vertical angle, not the horizontal one.
		BoneRotate( (byte) 4, Vector.Up, m_fCurrVAngle * _NECK_COEF, true );


		BoneRotate( (byte) 5, Vector.Forward, m_fCurrHAngle * _HEAD_COEF, true );
	}

	public void OnCreate() {
		super.OnCreate();
		SetLighting( true );
		ClearFlag( 4 ); ClearFlag( 2 );
		SetAnimType( (byte) 4, (byte) 3, false );
		SetAnimType( (byte) 5, (byte) 3, false );

		SetPhysicsType( 0 );
		SetCollAction( 0 );

		SetCollFlags( 4096 );
		SetCollFlags( 16384 );
		SetCollFlags( 8192 );
		SetCollHandler( 0 ); // Default collision handler.

		SetAnimMorphTime( 0.0f );
		ClearFlag( 4096 );
		SetState( "DefaultState" );

		// Each sequence is a start and end frame; sequences whose start is above their end, like
		// the hide animations, reuse the take frames in reverse.
		InitAnimSeq( "wyjsciowa"				, 0		, 1 		);
		InitAnimSeq( "smiech"					, 0		, 106+1 	);
		InitAnimSeq( "niepowodzenie"			, 152+1	, 320+1		);

		InitAnimSeq( "wyciagniecie_prawa_przod",555+1	, 604+1		);
		InitAnimSeq( "schowanie_prawa_przod"	,605+1	, 555+1		);
		InitAnimSeq( "rzut_przod"				,605+1	, 703+1		);

		InitAnimSeq( "wyciagniecie_prawa_tyl"	,749+1	, 833+1		);
		InitAnimSeq( "schowanie_prawa_tyl"		,833+1	, 749+1		);
		InitAnimSeq( "rzut_tyl"					,834+1	, 895+1		);

		InitAnimSeq( "wyciagniecie_lewa"		,1060+1	, 1110+1	);
		InitAnimSeq( "schowanie_lewa"			,1110+1	, 1060+1	);
		InitAnimSeq( "uzycie_lewa"				,1111+1	, 1198+1	);

		InitAnimSeq( "gwiazdki"					,1241+1	, 1576+1	);
		InitAnimSeq( "przepedzenie"				,1606+1	, 1729+1	);
		InitAnimSeq( "otrzepywanie"				,1761+1	, 1929+1	);
		InitAnimSeq( "rozgladanie"				,1939+1	, 2004+1	);

		// Sets the default rate for all animations before a few individual ones are slowed.
		SetAnimFreq( "", 100.0f );
		
		SetAnimFreq( "smiech", 60.0f );
		SetAnimFreq( "rozgladanie", 40.0f );
		
		SetAnimFreq( "rzut_przod", 100.0f );
	}
	
}
