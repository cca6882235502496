/**
 * Drives a third-person chase camera that follows one observed Vehicle, and keeps a sound emitter
 * at the camera's position. OnPostUpdate runs the per-frame logic in a fixed order: a first-frame
 * snap, then a delayed intro swing, then UFO capture, then the post-finish orbit and zoom, and
 * finally normal following by physics mode. Each of these ends in SetCamPosDir, which turns a
 * direction into stored angles, a camera basis and a position. Distances, heights and tilt come
 * from the vehicle's parameter tables, indexed by m_iFromCarCameraDist and split by single or
 * multiplayer mode. GetCurrentGadgetIcon maps the vehicle's visible bonus to a HUD icon id.
 */
class RacerCamera extends BaseCamera {
	/**
	 * Reference Y component for SetCamPosDir: the further the negated direction's fY is from this
	 * value, the higher and further back the camera is pushed.
	 */
	static float _DEFAULT_FY_VALUE = 0.4f;
	float _START_TIME_BEF_ROTATE = 1f;
    float _START_ROTATE_COEF = 180f;
	float _ROTATE_SPEED_COEF = 1f;
    /**
     * Lag of the camera direction: each frame the current direction closes frameTime / 0.5 of the
     * gap to its target, so a 0.02 frame time closes 4% of it.
     */
    float _CAM_DIR_DELAY = 0.5f;
    /**
     * After a finish, the orbit and zoom wait this many seconds; the zoom then ramps from 0 to 1
     * over _AFTER_RACE_ZOOM_TIME seconds.
     */
    static float _BRAKE_APROX_TIME = 3;
    static float _AFTER_RACE_ZOOM_TIME = 3;
	Vehicle 			m_Observed = null;
	/**
	 * Index into every per-vehicle _CAM_* table, so it must stay within those arrays' bounds.
	 */
	int					m_iFromCarCameraDist = 0;
	float 				m_fObservedSightVAngle = 3,
						m_fOverObservedHeight = 180,
						m_fOverObservedBack = 150;
	/**
	 * Smoothed ratio of the vehicle's vertical angle to its _MAX_VERT_DEV, moved only by
	 * CalculateCurrDevAngle.
	 */
	float 				m_fLastRotate = 0;
	
	boolean m_b1UpdateAfterSomething = true;
	boolean m_b1UpdateAfterUFO = true;
	boolean m_bFirstUpdate = true;
	/**
	 * m_fStartRotate accumulates the intro swing up to 180. A m_fStartUpdateTime of 0 means the
	 * swing has not been scheduled yet.
	 */
	float	m_fStartRotate = 0,
			m_fStartUpdateTime = 0;
	float m_fCurrUpdateTime = 0f;
	
	ControlObject coSpeaker = null;
	/**
	 * -1 means no disaster sound is attached to coSpeaker.
	 */
	int nDisasterSound = -1;
	
	/**
	 * Keeps an already attached sound instead of replacing it. coSpeaker must already exist, which
	 * OnCreate ensures.
	 */
	void PlayDisasterSound( String wavefile ) {
		if(nDisasterSound != -1) return;
		nDisasterSound = coSpeaker.AttachSound( wavefile );
	}
	void SetDisasterSoundVolume( float volume ) {
		if(nDisasterSound == -1) return;
		if(volume < 0f) volume = 0f;
		if(volume > 1f) volume = 1f;
		coSpeaker.SetSoundVolume( nDisasterSound, volume );
	}
	/**
	 * Unlike PlayDisasterSound, this replaces any sound that is already attached.
	 */
	void AttachDisasterSound( String wavefile ) {
		DetachDisasterSound();
		nDisasterSound = coSpeaker.AttachSound( wavefile );
	}
	/**
	 * Clears the handle even when coSpeaker is null, so a later Play call can attach again.
	 */
	void DetachDisasterSound() {
		if(nDisasterSound == -1) return;
		if(coSpeaker != null)
			coSpeaker.DetachSound( nDisasterSound );
		nDisasterSound = -1;
	}
	
	void Flash( int frames, float fMBTime ) {
	}
	
	float GetAngle() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_ANGLE[ m_iFromCarCameraDist ];
		else
			return m_Observed.m_Params._CAM_SINGLE_ANGLE[ m_iFromCarCameraDist ];
	}
	/**
	 * Adds a per-animal offset, indexed by the observed vehicle's m_iAnimalID, to the table value.
	 */
	float GetBack() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_BACK[ m_iFromCarCameraDist ] +
							VehicleParams._CAM_MULTI_ANIMAL_BACK[ m_Observed.m_iAnimalID ];
		else
			return m_Observed.m_Params._CAM_SINGLE_BACK[ m_iFromCarCameraDist ] +
							VehicleParams._CAM_SINGLE_ANIMAL_BACK[ m_Observed.m_iAnimalID ];
	}
	float GetHeight() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_HEIGHT[ m_iFromCarCameraDist ];
		else
			return m_Observed.m_Params._CAM_SINGLE_HEIGHT[ m_iFromCarCameraDist ];
	}
	
	/**
	 * The GetMax* values scale the base value by a per-distance coefficient; they are the
	 * zoomed-out extremes used during respawn and finish transitions.
	 */
	float GetMaxAngle() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_ANGLE[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_ANGLE_COEF[ m_iFromCarCameraDist ];
		else
			return m_Observed.m_Params._CAM_SINGLE_ANGLE[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_ANGLE_COEF[ m_iFromCarCameraDist ];
	}
	float GetMaxBack() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_BACK[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_BACK_COEF[ m_iFromCarCameraDist ];
		else
			return m_Observed.m_Params._CAM_SINGLE_BACK[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_BACK_COEF[ m_iFromCarCameraDist ];
	}
	float GetMaxHeight() {
		if( RacerGame.GetCoreLogic().IsMultiplayer() )
			return m_Observed.m_Params._CAM_MULTI_HEIGHT[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_HEIGHT_COEF[ m_iFromCarCameraDist ];
		else
			return m_Observed.m_Params._CAM_SINGLE_HEIGHT[ m_iFromCarCameraDist ] *
					m_Observed.m_Params._CAM_MAX_HEIGHT_COEF[ m_iFromCarCameraDist ];
	}
	void UpdateCameraSettings() {
		m_fObservedSightVAngle = GetAngle();
		m_fOverObservedHeight = GetHeight();
		m_fOverObservedBack = GetBack();
	}
	/**
	 * The index is stored even with no observed vehicle, and SetObserved applies it later through
	 * UpdateCameraSettings.
	 */
	void SetCameraDistance( int iDist ) {
		m_iFromCarCameraDist = iDist;
		if( m_Observed == null ) return;
		UpdateCameraSettings();
	}
	void UpdateCoSpeaker(){
		if(coSpeaker != null)
		coSpeaker.SetPosition( GetPosition() );
	}

	void OnInputKey(int nKeyCode, boolean bKeyState, char nKeyAscii){}
	/**
	 * The speaker object is created only once, so calling OnCreate again reuses it.
	 */
	void OnCreate() {
		SetClipFar( PerformanceSettings._CAM_CLIP[ PerformanceSettings.m_iCurrQuality ] );
		SetClipNear( VehicleParams._CAMERA_CLIP_NEAR );
		SetFOV( VehicleParams._CAMERA_FOV );
		if( coSpeaker == null ) {
			coSpeaker = (ControlObject)RacerGame.GetRacerModule().CreateObject( "ControlObject" );
			coSpeaker.ActivateOnModule();
		}
	}

	/**
	 * Restores quality-based LOD on the previous vehicle and gives the new one first-person LOD.
	 * Obj is dereferenced, so it must not be null. The camera then snaps behind it.
	 */
	public void SetObserved( Vehicle Obj ) {
		if( m_Observed != null ) {
			m_Observed.m_bIsObservedByCamera = false;
			m_Observed.SetLODCoeff( PerformanceSettings._VEHICLE_LOD[ PerformanceSettings.m_iCurrQuality ] );
			m_Observed.m_Character.SetLODCoeff( PerformanceSettings._ANIMAL_LOD[ PerformanceSettings.m_iCurrQuality ] );
		}
		m_Observed = Obj;
		m_Observed.m_bIsObservedByCamera = true;
		m_Observed.SetLODCoeff( PerformanceSettings._FIRST_PERSON_LOD );
		m_Observed.m_Character.SetLODCoeff( PerformanceSettings._FIRST_PERSON_LOD );
		UpdateCameraSettings();
		SetCamPosDir( m_Observed.GetPosition(), m_Observed.GetForwardVector() );
	}
	
	/**
	 * Rate-limits m_fLastRotate toward the vehicle's normalised vertical angle. With a target of
	 * 0.5, a start of 0 and a 0.02 frame time, each call moves it by at most 0.02, so it reaches
	 * 0.5 after 25 calls.
	 */
	void CalculateCurrDevAngle() {
		float fTemp = m_Observed.m_fCurrVehicleVAngle;
		fTemp /= m_Observed.m_Params._MAX_VERT_DEV;
		float fDelta = fTemp - m_fLastRotate;
		float fCoef = _ROTATE_SPEED_COEF * RacerModule.m_Mod.m_fFrameTime;
		if( fDelta > 0f ) {
			if( fDelta > fCoef )
				fDelta = fCoef;
		}
		else {
			if( fDelta < -fCoef )
				fDelta = -fCoef;
		}
		m_fLastRotate += fDelta;
	}

	void SetCamPosDir( Vector vPos, Vector vDir ) {
		SetCamPosDir( vPos, vDir, 0f );
	}

	/**
	 * Changes the caller's vectors in place: vDir is negated and scaled, and vPos is raised and
	 * offset, so callers pass vectors they do not reuse. m_vCamBaseZ serves as the +Z reference
	 * until it is replaced.
	 */
	void SetCamPosDir( Vector vPos, Vector vDir, float fMoveCoef ) {
		Vector vBase = new Vector();
		m_vCamBaseZ.Set( 0f, 0f, 1f );
		vDir.Negate();

		// vertical angle, measured in the YZ plane
		vBase.Set( vDir );
		vBase.fX = 0f;
		vBase.Normalize();
		m_fCamVAngle = (float)Math.acos( vBase.Dot( m_vCamBaseZ ) );
		// acos only returns values from 0 to pi. The sign of the cross product's X decides which
		// side of +Z the direction lies on, turning the angle into a signed one.
		if( vBase.Cross( m_vCamBaseZ ).fX < 0f )
			m_fCamVAngle *= -1f;

		// horizontal angle, measured in the XZ plane
		vBase.Set( vDir );
		vBase.fY = 0f;
		vBase.Normalize();
		m_fCamHAngle = (float)Math.acos( vBase.Dot( m_vCamBaseZ ) );
		if( vBase.Cross( m_vCamBaseZ ).fY > 0f )
			m_fCamHAngle *= -1f;

		m_vCamBaseZ.Set( vDir );
		m_vCamBaseZ.Normalize();
		// pick a side vector that is not parallel to the view direction
		float fDot = Vector.Up.Dot( m_vCamBaseZ );
		// Exact ±1 means the direction is parallel to Up, where Up × Z would be zero, so Forward
		// is used to build the side vector instead.
		if( fDot == 1f )
			vBase.Set( m_vCamBaseZ.Cross( Vector.Forward ) );
		else if( fDot == -1f )
			vBase.Set( Vector.Forward.Cross( m_vCamBaseZ ) );
		else
			vBase.Set( Vector.Up.Cross( m_vCamBaseZ ) );
		vBase.Normalize();
		// The camera's up vector is perpendicular to both the view direction and the side vector.
		m_vCamBaseY.Set( m_vCamBaseZ.Cross( vBase ) );

		// With fY = 0.4 the modifier is 1. With fY = -0.1 it is 1.5, so both height and back
		// distance grow by half.
		float fModifier = 1f + Math.abs( vDir.fY - _DEFAULT_FY_VALUE );
		vPos.fY += m_fOverObservedHeight * fModifier;
		vDir.Mul( m_fOverObservedBack * fModifier + fMoveCoef );
		vPos.Add( vDir );
		FromForwardUpPos( m_vCamBaseZ, m_vCamBaseY, vPos );
	}

	void OnPostUpdate() {
		if( m_Observed == null ) {
			UpdateCoSpeaker();
			return;
		}

		// The negated current camera forward is the direction that SetCamPosDir negates back, so
		// it carries last frame's view into this frame.
		Vector vCurrCamDir = GetForwardVector();
		vCurrCamDir.Negate();
		Vector vCamPos = m_Observed.GetPosition();
		
		Vector vDestCamDir = new Vector( vCurrCamDir );
		// Runs every frame, including intro frames, so the deviation smoothing never lags behind.
		CalculateCurrDevAngle();
		// On the first frame the camera is placed directly from the vehicle's forward vector, with
		// no blending.
		if( m_bFirstUpdate ) {
			m_fStartRotate = 0;
			vCurrCamDir.Set( m_Observed.GetForwardVector() );
			vCurrCamDir.Negate();
			vDestCamDir.Set( vCurrCamDir );
			m_fStartUpdateTime = 0;
			m_bFirstUpdate = false;
			SetCamPosDir( vCamPos, vCurrCamDir );
			return;
		}
		if( m_fStartRotate < 180f ) {
			// The first intro frame only schedules the swing to begin _START_TIME_BEF_ROTATE
			// seconds later.
			if( m_fStartUpdateTime == 0f ) {
				m_fStartUpdateTime = RacerModule.m_Mod.m_fNowTime + _START_TIME_BEF_ROTATE;
				m_fCurrUpdateTime = m_fStartUpdateTime;
				return;
			}
			// Until the scheduled time arrives this difference is not positive, so the camera
			// stays still.
			float fRotation = RacerModule.m_Mod.m_fNowTime - m_fCurrUpdateTime;
			if(fRotation <= 0f) return;
			fRotation *= _START_ROTATE_COEF;
			float fTemp = RacerModule.m_Mod.m_fNowTime - m_fStartUpdateTime;
			// The step grows with the square of the time since the swing started. At 0.5 s in, a
			// 0.02 frame gives 0.02 × 180 × 0.25 = 0.9.
			fRotation *= fTemp * fTemp;
			
			m_fStartRotate += fRotation;
			// Trims the last step so the total swing ends at exactly 180.
			if( m_fStartRotate > 180f ) {
				fRotation -= (m_fStartRotate - 180f);
				m_fStartRotate = 180f;
			}

			vCurrCamDir = RotateVector( vCurrCamDir, fRotation, m_Observed.m_vVehicleNormal );
			SetCamPosDir( vCamPos, vCurrCamDir );
			m_fCurrUpdateTime = RacerModule.m_Mod.m_fNowTime;
			return;
		}
		// During UFO capture the camera is placed only once, 1000 units behind along the negated
		// forward and 600 up, aimed at the vehicle. The flag is re-armed once the vehicle is
		// released.
		if( m_Observed.m_bWasTakenByUFO ) {
			if( m_b1UpdateAfterUFO ) {
				vDestCamDir = m_Observed.GetForwardVector();
				Vector vTemp = new Vector( vDestCamDir );
				vTemp.Negate();
				vTemp.Mul( 1000f );
				vTemp.fY += 600f;
				Vector vPosition = new Vector( m_Observed.GetPosition() );
				vPosition.Add( vTemp );
				
				vDestCamDir.Set( m_Observed.m_vVehiclePosition );
				vDestCamDir.Sub( vPosition );
				vDestCamDir.Normalize();
				vDestCamDir.Negate();
					
				FromForwardUpPos( vDestCamDir, Vector.Up, vPosition );
				
				m_b1UpdateAfterUFO = false;
			}
			UpdateCoSpeaker();
			return;
		}
		m_b1UpdateAfterUFO = true;
		// After the finish, the camera zooms and orbits around Up. For example, 4.5 s after the
		// finish, fDeltaZoom = 1.5 / 3 = 0.5: back distance and tilt move halfway to their
		// targets, height a quarter of the way, and the orbit angle is 1.5 ×
		// _FINISH_CAM_ROT_SPEED.
		if( m_Observed.m_bRaceFinished ) {
			float fRotation = RacerModule.m_Mod.m_fNowTime - 
					m_Observed.m_fFinishTimeForCam - _BRAKE_APROX_TIME;
			fRotation *= m_Observed.m_Params._FINISH_CAM_ROT_SPEED;
			float fDeltaZoom = RacerModule.m_Mod.m_fNowTime - m_Observed.m_fFinishTimeForCam;
			fDeltaZoom -= _BRAKE_APROX_TIME;
			if( fDeltaZoom < 0f )
				fDeltaZoom = 0f;
			if( fRotation < 0f )
				fRotation = 0f;
			fDeltaZoom /= _AFTER_RACE_ZOOM_TIME;
			if( fDeltaZoom > 1f )
				fDeltaZoom = 1f;
				
			m_fOverObservedHeight = GetHeight() + (( GetMaxHeight() - GetHeight() ) * fDeltaZoom * 0.5f);
			m_fOverObservedBack = GetBack() + ( ( GetMaxBack() - GetBack() ) * fDeltaZoom );
			m_fObservedSightVAngle = GetAngle() + 
					(( VehicleParams._CAM_DEST_FINISH_ANGLE - GetAngle() ) * fDeltaZoom);
			vCurrCamDir = RotateVector( m_Observed.m_vVehicleForward, m_fObservedSightVAngle, 
												m_Observed.m_vVehicleRight );
			vCurrCamDir = RotateVector( vCurrCamDir, fRotation, Vector.Up );
			SetCamPosDir( vCamPos, vCurrCamDir, -m_fLastRotate * m_Observed.m_Params._CAM_MOVE_DELTA );
			UpdateCoSpeaker();
			return;
		}
		switch( m_Observed.m_iCurrPhysics ) {
			case 0:
				vDestCamDir = m_Observed.GetForwardVector();
				float fDeltaZoom = RacerModule.m_Mod.m_fNowTime - m_Observed.m_fZoomInTime;
				// In the respawn window the settings move from the max values back to normal as
				// fDeltaZoom goes from 0 to 1. The first frame of the window snaps the direction
				// to the target.
				if ( fDeltaZoom < m_Observed.m_Params._RESPAWN_MOVE_CAM_TIME ){
					if ( m_b1UpdateAfterSomething ) {
						vCurrCamDir.Set( vDestCamDir );
						m_b1UpdateAfterSomething = false;
					}
					fDeltaZoom /= m_Observed.m_Params._RESPAWN_MOVE_CAM_TIME;
					m_fOverObservedHeight = GetHeight() + 
							( ( GetMaxHeight() - GetHeight() ) * ( 1 - fDeltaZoom ) );
					m_fOverObservedBack = GetBack() + 
							( ( GetMaxBack() - GetBack() ) * ( 1 - fDeltaZoom ) );
					m_fObservedSightVAngle = GetAngle() + 
							( ( GetMaxAngle() - GetAngle() ) * ( 1 - fDeltaZoom ) );
				}
				else {
					m_b1UpdateAfterSomething = true;
					UpdateCameraSettings();
					// Normal following tilts the forward vector about the vehicle's right axis by
					// the sight angle plus a share of the smoothed deviation.
					float fAngle = m_fObservedSightVAngle + m_fLastRotate * m_Observed.m_Params._CAM_ANGLE_DELTA;
					vDestCamDir = RotateVector( vDestCamDir, fAngle, m_Observed.m_vVehicleRight );
				}
				break;
			case 2:
			{
				// Mode 2 drops the target point to terrain height. For any other mode the target
				// stays equal to the current direction, so the blend below does not change it.
				vCamPos.fY = TerrainHeight( vCamPos.fX, vCamPos.fZ );
				vDestCamDir.Set( m_Observed.GetForwardVector() );
			}
			break;
		}
		float fCoef = _CAM_DIR_DELAY / RacerModule.m_Mod.m_fFrameTime;
		vCurrCamDir.fX += (vDestCamDir.fX - vCurrCamDir.fX) / fCoef;
		vCurrCamDir.fY += (vDestCamDir.fY - vCurrCamDir.fY) / fCoef;
		vCurrCamDir.fZ += (vDestCamDir.fZ - vCurrCamDir.fZ) / fCoef;
		SetCamPosDir( vCamPos, vCurrCamDir, -m_fLastRotate * 
												m_Observed.m_Params._CAM_MOVE_DELTA );
		UpdateCoSpeaker();
	}

	/**
	 * Returns _GADGET_NONE when there is no bonus, when it is hidden from the HUD, or when its use
	 * type is not listed below, as with 9 or 21.
	 */
	int GetCurrentGadgetIcon() {
		if( m_Observed.m_CurrentBonus != null && m_Observed.m_CurrentBonus.m_bIsVisibleOnHud ) {
			if( m_Observed.m_CurrentBonus.m_UseType == 2 ) return KidsGadget._GADGET_TURBO;
			if( m_Observed.m_CurrentBonus.m_UseType == 3 ) return KidsGadget._GADGET_PROTECTION;
			if( m_Observed.m_CurrentBonus.m_UseType == 6 ) return KidsGadget._GADGET_TIRESPIKES;
			if( m_Observed.m_CurrentBonus.m_UseType == 12 ) return KidsGadget._GADGET_ANVIL;
			if( m_Observed.m_CurrentBonus.m_UseType == 10 ) return KidsGadget._GADGET_BANANA;
			if( m_Observed.m_CurrentBonus.m_UseType == 0 ) return KidsGadget._GADGET_BOMB;
			if( m_Observed.m_CurrentBonus.m_UseType == 1 ) return KidsGadget._GADGET_CATAPULT;
			if( m_Observed.m_CurrentBonus.m_UseType == 17 ) return KidsGadget._GADGET_COCONUT;
			if( m_Observed.m_CurrentBonus.m_UseType == 19 ) return KidsGadget._GADGET_COOKIE;
			if( m_Observed.m_CurrentBonus.m_UseType == 4 ) return KidsGadget._GADGET_CORKPISTOL;
			if( m_Observed.m_CurrentBonus.m_UseType == 15 ) return KidsGadget._GADGET_FREEZEPISTOL;
			if( m_Observed.m_CurrentBonus.m_UseType == 7 ) return KidsGadget._GADGET_FUNNYGAS;
			if( m_Observed.m_CurrentBonus.m_UseType == 5 ) return KidsGadget._GADGET_OILCAN;
			if( m_Observed.m_CurrentBonus.m_UseType == 20 ) return KidsGadget._GADGET_ROCKET;
			if( m_Observed.m_CurrentBonus.m_UseType == 18 ) return KidsGadget._GADGET_SNOWBALL;
			if( m_Observed.m_CurrentBonus.m_UseType == 13 ) return KidsGadget._GADGET_TOMATOLAUNCHER;
			if( m_Observed.m_CurrentBonus.m_UseType == 22 ) return KidsGadget._GADGET_UFO;
			if( m_Observed.m_CurrentBonus.m_UseType == 8 ) return KidsGadget._GADGET_WASPBAG;
			if( m_Observed.m_CurrentBonus.m_UseType == 11 ) return KidsGadget._GADGET_WATERBOTTLE;
			if( m_Observed.m_CurrentBonus.m_UseType == 14 ) return KidsGadget._GADGET_WATERMELON;
			if( m_Observed.m_CurrentBonus.m_UseType == 16 ) return KidsGadget._GADGET_WATERPISTOL;
		}
		return KidsGadget._GADGET_NONE;
	}
};
