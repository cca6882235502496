public class Vehicle extends TrackObject
{
/**
 * Extra fraction of the ray length in FallDown: the ray runs from one suspension height above the
 * position to 1.2 suspension heights below it, so ground slightly under the wheels is still found.
 */
final float _FALL_DOWN_TEST_COEF = 0.2f;
/**
 * Set in OnCreate from the height of the first wheel element above the object origin;
 * CalculateSprings adds it to every spring target.
 */
float _HALF_WHEEL_SIZE = 0;
/**
 * Small lift added to a hit point after ground contact, so the next trace starts above the surface
 * instead of inside it.
 */
static final float _CORRECTION = 0.01f;
/**
 * Gates checked ahead of the current one per search pass in UpdateCurrentGate; the search runs two
 * passes.
 */
static int _GATES_F_SEARCH_RANGE = 3;
/**
 * Gates checked behind the current one per search pass in UpdateCurrentGate.
 */
static int _GATES_B_SEARCH_RANGE = 2;
/**
 * Degrees; AimAtEnemy locks a target only while the wanted aim angle is within [-30, 30) of the
 * character's current aim angle.
 */
static float _AIM_PRECISION = 30f;
/**
 * Seconds between UpdateCurrentGate calls, scheduled by InitTracer.
 */
static float _GATES_CHECK_TIME = 0.1f;
/**
 * Seconds between AimAtEnemy runs while a bonus is being aimed.
 */
static float _AIM_UPDATE_TIME = 0.1f;
/**
 * Polling interval in seconds for CheckForStop and CheckForStopByUFO.
 */
static float _CHECK_GO_UPDATE_TIME = 0.1f;
/**
 * Polling interval in seconds for GoAfterAnim while the character animation is still running.
 */
static float _CHECK_FOR_GO_ANIM = 0.1f;

// Przyczyny zatrzymania pojazdu
static final int _CAUSE_NOTHING = -1;
/**
 * Values stored in m_iStopCause; PlayStopAnim picks the character animation from them and
 * _CAUSE_RACE_END makes StopByObstacle skip the animation.
 */
static final int _CAUSE_GAS = 0;
static final int _CAUSE_WASP_BAG = 1;
static final int _CAUSE_WATER = 2;
static final int _CAUSE_STARS = 3;
static final int _CAUSE_TOMATO_OR_COOKIE = 4;
static final int _CAUSE_RACE_END = 5;

// Rodzaje fizyki
static final int _PHYSICS_NORMAL = 0;
/**
 * Values of m_iCurrPhysics: UpdateVehicle gives explosion, fall under ground and slide their own
 * update, freeze and UFO skip every update, and any other value runs the normal input and physics
 * path.
 */
static final int _PHYSICS_EXPLOSION = 1;
static final int _PHYSICS_FALL_UNDER_GROUND = 2;
static final int _PHYSICS_SLIDE = 3;
static final int _PHYSICS_FREEZE = 4;
static final int _PHYSICS_UFO = 5;

static final float _NEUTRAL_REV_ACC_COEF = 2f;
static final float _NEUTRAL_REV_COEF = 1f;
/**
 * Tree hits closer together than this many seconds count as one continuous contact in
 * OnCollisionFullInfoMove.
 */
static final float _MIN_TIME_BTW_TREE_COLL = 0.15f;
/**
 * Once continuous tree contact lasts longer than this many seconds, the vehicle is flagged for a
 * respawn.
 */
static final float _MAX_TREE_COLL_TIME = 2f;
static final float _MODIFY_SPEED_TIME = 0.1f;
static final float _TURBO_SOUND_ADD = 1f;
/**
 * Interval of the repeating CheckForWaterPool call started in OnCreate.
 */
static final float _WATER_POOL_CHECK_TIME = 0.5f;
/**
 * Interval of the repeating CheckForBridge call, started only when the scene has Bridge objects.
 */
static final float _BRIDGE_CHECK_TIME = 0.5f;
/**
 * Minimum seconds between two acceleration sounds in PlayAccelSound.
 */
static final float _TIME_BTW_ACCEL_SOUNDS = 0.5f;
/**
 * RandomProperPos keeps a respawn point at least this far, on the XZ plane, from every other
 * vehicle.
 */
static final float _MIN_DIST_BTW_CARS = 300f;
static final float _ACCELERATION_MOD = 3f;
static final float _TIME_BTW_FX_WATER_SPLASH = 0.5f;

/**
 * Tuning values read by nearly every method, OnCreate included, so they must be assigned before
 * OnCreate runs.
 */
VehicleParams m_Params = null;
/**
 * Seconds spent without ground contact; past _REAL_FLY_TIME_CONTROL throttle and brake lose effect
 * and steering is scaled down, past _REAL_FLY_TIME the vehicle switches to the flying state.
 */
float m_fFlyingTime = 0;
/**
 * Countdown started by FallDown on first ground contact; when it runs out the flying state ends.
 */
float m_fLandingTime = 0;
/**
 * Cleared when braking or reverse throttle brings speed through zero and set again by EnableBack
 * after _TIME_TO_GOING_BACK, so the vehicle pauses before changing direction.
 */
boolean m_bEnableBack = true;
/**
 * Push away from steep surfaces set by SetBounceVector, never longer than _MAX_BOUNCE_RANGE,
 * shortened each frame by DecreaseSlide and added to the move in MoveVehicle.
 */
Vector m_vSlideVector = new Vector();
/**
 * Effective controls in the range 0..1 that the physics reads; only the input methods,
 * RestoreKbState and the system stop or turbo paths write them.
 */
float m_fAccelerate = 0;
float m_fBrake = 0;
float m_fTurnLeft = 0;
float m_fTurnRight = 0;
/**
 * Signed speed along the forward vector: positive forward, negative in reverse down to the limit
 * _MIN_SPEED.
 */
float m_fCurrSpeed = 0;
/**
 * Speed gained from gravity while there is no ground under the vehicle; any ground hit resets it
 * to 0.
 */
float m_fCurrGravity = 0;
/**
 * Steering angle, negative to the left and positive to the right, limited by the turn input times
 * GetDefaultMaxTurnAngle; TurnVehicle uses it as a yaw rate per second.
 */
float m_fCurrDirAngle = 0;
/**
 * Cleared at the start of each physics frame and set by MoveVehicle when the downward trace finds
 * no ground.
 */
boolean m_bIsFlyingOnFrame = false;
/**
 * Wheel element IDs in the order filled by OnCreate; indices 0 and 1 are steered in
 * UpdateVehicleWheels and are the pair TwoWheelsSmokeFX uses.
 */
int[] m_Wheels = {-1, -1, -1, -1};
/**
 * Wheel base element IDs in the same order as m_Wheels, used as the ray origins for the spring
 * traces.
 */
int[] m_WheelsBase = {-1, -1, -1, -1};
/**
 * Scratch vectors: ray start points first, then the ground normals found under each wheel in
 * CalculateNewNormal.
 */
Vector[] vWheelTmp = new Vector[4];
/**
 * Current spring lengths, moved toward m_SpringsNew by AlignSprings and added to the wheel heights
 * in UpdateVehicleWheels.
 */
float[] m_Springs = new float[4];
float[] m_SpringsNew = new float[4];
/**
 * Accumulated wheel spin angle, grown by speed each frame unless the tires are blocked.
 */
float m_fWheelRotationSpeed = 0;
boolean m_bFlying = false;
boolean m_bLanding = false;
/**
 * Sideways drift built up by steering in AddSlideFromTurning; it is already a per-frame offset and
 * is left out of the move while tire spikes are active.
 */
Vector m_vTurningSlide = new Vector();
/**
 * Visual roll (H) and pitch (V) lean of the body in degrees; they only tilt the drawn body and the
 * character and never change the movement direction.
 */
float m_fCurrVehicleHAngle = 0;
float m_fCurrVehicleVAngle = 0;
/**
 * Orientation basis of the body; the T variants carry the pitch and roll lean added by
 * SetVehiclePosAndOrientation.
 */
Vector m_vVehicleNormal = null;
Vector m_vVehicleForward = null;
Vector m_vVehicleRight = null;
Vector m_vVehicleTForward = null;
Vector m_vVehicleTNormal = null;
Vector m_vVehiclePosition = null;
/**
 * Push from collisions added to each move, limited to m_fCollCoef in length and faded by
 * SupressCollVector.
 */
Vector m_vCollisionVector = null;
/**
 * Displacement of the current frame; during vehicle collisions it is scaled to a per-second value
 * for a moment and then put back.
 */
Vector m_vMoveDir = null;
/**
 * Set on the other vehicle during a vehicle collision so its own handler skips the same contact
 * once.
 */
boolean m_bGotCollision = false;
float m_fLastAccelFXTime = 0;
float m_fLastBrakeFXTime = 0;
float m_fLastSlideFXTime = 0;
/**
 * Sound handles follow one rule: 0 means nothing attached, and each Attach method only attaches
 * while its handle is 0.
 */
int m_iNofEngineSound = 0;
VehicleCharacter m_Character = null;
/**
 * Index of the track gate the vehicle is in, or -1 when it is off track or before InitTracer runs.
 */
int m_iCurrTrackPoint = -1;
boolean m_bIsOnTrack = true;
/**
 * The one bonus slot; null means empty, and CollectBonus refuses a new bonus until a timed
 * callback sets it back to null.
 */
UseItem m_CurrentBonus = null;
int m_iCurrPhysics = _PHYSICS_NORMAL;
/**
 * Degrees of spin still to apply in explosion or slide physics.
 */
float m_fAddTurnAngle = 0;
boolean m_bTurbo = false;
boolean m_bTireSpikes = false;
boolean m_bProtection = false;
/**
 * Completed laps; starts at -1 so the first crossing of the start line brings it to 0.
 */
int m_iCurrLoop = -1;
float m_fBrakePressTime = 0;
int m_iNofOffRoadSound = 0;
int m_iNofRoadSound = 0;
int m_iNofProtectionSound = 0;
boolean m_bRaceFinished = false;
float m_fLastCollisionSound = 0;
float m_fCollectBonusTime = 0;
/**
 * While false, the input methods update only the raw m_fIn* values and leave the effective
 * controls alone.
 */
boolean m_bGetInput = false;
/**
 * While false, UpdateMovementParams returns at once, so speed and steering do not change at all.
 */
boolean m_bUpdateInput = false;
int m_iCurrPlace = -1;
/**
 * Progress through the whole race as a fraction from 0 to 1, used for ranking and to estimate the
 * race time.
 */
float m_fCoveredDistance = 0;
/**
 * Result of the last TestTrack; every trace method overwrites it, so it must be read straight
 * after the call.
 */
CollInfo m_collInfo = new CollInfo();
float m_fLastLookAroundTime = 0;
int m_iAnimalID = -1;
/**
 * Signed aim angle in degrees toward the best target, or 0 when there is none; m_vAimVector holds
 * the flat direction to that target.
 */
float m_fAimAngle = 0;
Vector m_vAimVector = new Vector();
/**
 * Remaining yaw in degrees that TurnVehicleUsingAngle uses up while direct steering is on.
 */
float m_fAngleToTurn = 0;
boolean m_bDirectSteer = false;
VehicleAI m_VehicleAI = null;
int m_iStopCause = _CAUSE_NOTHING;
Vector m_vSlidePhysicsDir = new Vector();
/**
 * Engine revolution from 0 to 1, mapped to the engine sound frequency.
 */
float m_fCurrRevolution = 0;
/**
 * Length of the last move before MoveByEllipsoid; tree hits use it as the bounce strength.
 */
float m_fBeforeMoveSpeed = 0;
/**
 * Time of the last voice line; CanPlayTalkSound allows the next one only after _MIN_TIME_BETW_TALK
 * seconds.
 */
float m_fLastTalkTime = 3f;
boolean m_bIsPlayer = false;
float m_fZoomInTime = 0;
/**
 * Target locked by AimAtEnemy, or null; the bonus shots use it as their target.
 */
Vehicle m_LockedObject = null;
boolean m_bWrongWay = false;
/**
 * Raw control state kept even while input is disabled, so RestoreKbState can put back keys still
 * held.
 */
float m_fInAccelerate = 0;
float m_fInBrake = 0;
float m_fInTurnLeft = 0;
float m_fInTurnRight = 0;
boolean m_bStopped = false;
int m_iAIUpdatePointNo = -1;
int m_iAIUpdatePointForwardNo = -1;
boolean m_bCanUseBonus = true;
/**
 * Current speed limit and the per-vehicle defaults set by UpdateMaxSpeedAccel from the params and
 * the animal's coefficients.
 */
float m_fCurrMaxSpeed = 0;
/**
 * Length limit of m_vCollisionVector, one fifth of the default maximum speed.
 */
float m_fCollCoef = 0;
float m_fDefaultMaxSpeed = 0;
float m_fDefaultMaxTurnAngle = 0;
float m_fDefaultMaxAccel = 0;
float m_fDefaultMinAccel = 0;
float m_fLastTreeCollTime = 0;
float m_fTreeCollTime = 0;
/**
 * Set by the tree-contact timer in the collision handler and carried out at the end of
 * MoveVehicle, after the move is done.
 */
boolean m_bMustRespawn = false;
/**
 * Offset of plus or minus 3% of the maximum speed added to the target speed; its sign flips each
 * time speed reaches the target, so the target alternates above and below the nominal maximum.
 */
float m_fCurrSpeedModifier = 0;
int m_Index = -1;
boolean m_bInWaterPool = false;
float m_fSlideSoundTime = 0;
/**
 * Factor on all acceleration: 1.4 minus a random amount at creation, then set to 1 by
 * DisableRandomAccel after _DISABLE_ACCEL_TIME, so the starts differ.
 */
float m_fRandomStartCoef = 0;
int m_iBridgeSound = 0;
float m_fLastAccelTime = 0;
float m_fLastAccelPressTime = 0;
float m_fLastRightPressTime = 0;
float m_fLastLeftPressTime = 0;
boolean m_bWasTakenByUFO = false;
/**
 * Brake sound requested by the system paths; UpdateVehiclePhysics plays it after the move, and
 * only when the vehicle is on the ground.
 */
boolean m_bPlayBrakeSound = false;
int m_iNofWaterPoolSound = 0;
/**
 * Race clock time at the finish, or 0 while still racing; CalculateRaceTime returns it once it is
 * set.
 */
float m_fFinishClockRaceTime = 0;
float m_fFinishTimeForCam = 0;
/**
 * Acceleration factor from the slope, set each physics frame by CalculateSlopeAffect.
 */
float m_fSlopeAccelCoef = 1;
boolean m_bIsObservedByCamera = false;
float m_fLastSplashTime = 0;
float m_fLastTurnSlideValue = 0;
boolean m_bSlideIncreasing = false;
String m_HornSound = "Data/Sounds/horn.wav";

void SetCharacter(VehicleCharacter obj)
{
	m_Character = obj;
}

// Wheels and Springs
void AlignSprings()
{
	// Moves each spring toward its target by _SPRING_TIME_MOVE_COEF per second without
	// overshooting, then clamps it to [_SPRING_MIN, _SPRING_MAX]; for example a rate of 10 at 0.02
	// s per frame moves a spring 0.2 per frame.
	int i;
	for (i = 0; i < 4; ++i)
	{
		if (m_Springs[i] < m_SpringsNew[i])
		{
			m_Springs[i] += m_Params._SPRING_TIME_MOVE_COEF * RacerModule.m_Mod.m_fFrameTime;
			if (m_Springs[i]>m_SpringsNew[i]) m_Springs[i] = m_SpringsNew[i];
		}
		else
		{
			m_Springs[i] -= m_Params._SPRING_TIME_MOVE_COEF * RacerModule.m_Mod.m_fFrameTime;
			if (m_Springs[i] < m_SpringsNew[i]) m_Springs[i] = m_SpringsNew[i];
		}
		// Clamp
		if (m_Springs[i] < m_Params._SPRING_MIN) m_Springs[i] = m_Params._SPRING_MIN;
		if (m_Springs[i] > m_Params._SPRING_MAX) m_Springs[i] = m_Params._SPRING_MAX;
	}
}

// Sounds
void AttachRoadSound(String sName)
{
	// Attaches only when no road loop is running, so calling it every gate update keeps a single
	// instance.
	if (m_iNofRoadSound == 0)
	{
		m_iNofRoadSound = AttachSound(sName);
	}
}
void AttachProtectionSound(String sName)
{
	// Overwrites the handle without checking it first, unlike the other Attach methods.
	m_iNofProtectionSound = AttachSound(sName);
}

void PlayHitSound()
{
	// CanPlayTalkSound uses up the talk slot before the random roll, so a line skipped by the roll
	// still delays the next line.
	if (!CanPlayTalkSound()) return;
	if (RacerGame.GetRandom() > m_Params._PROB_PLAY_HIT_SOUND) { return; }
	AttachOneShotSound(MenuAnimal._HIT_SOUNDS[m_iAnimalID],VehicleParams._MIN_TALK_RANGE,VehicleParams._MAX_TALK_RANGE);
}

float GetMaxSpeed()
{
	return m_fCurrMaxSpeed;
}
float GetDefaultMaxSpeed()
{
	return m_fDefaultMaxSpeed;
}

void AttachWaterSound(String sName)
{
	if (m_iNofWaterPoolSound == 0) m_iNofWaterPoolSound = AttachSound(sName);
}

void PlayBrakeSound()
{
	// Picks the road or off-road brake sound from the on-track flag set by UpdateCurrentGate.
	if (m_bIsOnTrack)	PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._BRAKE_ROAD]); else
					PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._BRAKE_OFF_ROAD]);
}

void PlayAccelSound()
{
	// Plays at most once per _TIME_BTW_ACCEL_SOUNDS seconds, the road or off-road variant.
	if (RacerModule.m_Mod.m_fNowTime>m_fLastAccelTime + _TIME_BTW_ACCEL_SOUNDS)
	{
		m_fLastAccelTime = RacerModule.m_Mod.m_fNowTime;
		if (!m_bIsOnTrack)
		{
			PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._ACCEL_OFF_ROAD]);
		}
		else
		{
			PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._ACCEL_ROAD]);
		}
	}
}

public void ReturnToMenu()
{
	// Cancels the repeating and pending callbacks this class schedules by name, so none of them
	// run after the race screen closes.
	DisableCallMethod("DisableTurbo");

	DisableCallMethod("DisableProtection");
	
	DisableCallMethod("EnableBack");

	DisableCallMethod("CheckForNearPlayers");

	DisableCallMethod("UpdateCurrentGate");

	DisableCallMethod("CheckForStop");

	DisableCallMethod("CheckIfCanGoAfterBrake");

	DisableCallMethod("ThrowGunAway");

	DisableCallMethod("DisableTireSpikes");

	DisableCallMethod("AimAtEnemy");
	
	DisableCallMethod("CheckForWaterPool");

	DisableCallMethod("CheckForBridge");
	
	// Marks the race as finished for the game loop.
	RacerGame.game.m_bFinishRace = true;

	// Gives the first camera view the whole screen again; in split screen the second view is
	// switched off and removed.
	RacerModule.m_Mod.SetViewSize(RacerModule.m_CamsIDs[0],1,1);
	RacerModule.m_Mod.SetViewOrigin(RacerModule.m_CamsIDs[0],0,0);
	if (RacerGame.GetCoreLogic().IsMultiplayer())
	{
		RacerModule.m_Mod.DeactivateView(RacerModule.m_CamsIDs[1]);
		RacerModule.m_Mod.RemoveView(RacerModule.m_CamsIDs[1]);
	}
}

// Respawn
void Respawn()
{
	// Clears all motion state, then steps back two track points so the vehicle reappears behind
	// where it left the track.
	ZeroRespawnParams();
	PlayRespawnSound();
	m_iCurrTrackPoint = RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint);
	m_iCurrTrackPoint = RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint);

	// Brak punktu - ignoruj
	if (m_iCurrTrackPoint == -1) return;

	// Drops a ray from 10000 above the point to 12000 below the terrain, so TestTrack finds the
	// top surface, bridges included, and the vehicle is put _RESPAWN_HEIGHT above it.
	Vector vTemp = new Vector(RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint));
	if (vTemp != null)
	{
		// Moves the point away from other vehicles before it is used.
		vTemp = RandomProperPos(vTemp);
		m_vVehiclePosition.Set(vTemp);
		Vector vStart = new Vector(m_vVehiclePosition);
		vStart.fY += 10000;
		m_vVehiclePosition.fY = RacerModule.m_Mod.TerrainHeight(m_vVehiclePosition.fX,m_vVehiclePosition.fZ) - 12000;
		TestTrack(vStart,m_vVehiclePosition);
		m_vVehiclePosition.Set(m_collInfo.vEnd);
		m_vVehiclePosition.fY += m_Params._RESPAWN_HEIGHT;

		// Faces the vehicle toward the next point on the flat XZ plane, with the body level.
		m_iCurrTrackPoint = RacerModule.m_Mod.m_Track.GetNextPointNum(m_iCurrTrackPoint);
		if (m_iCurrTrackPoint == -1) return;
		vTemp.Set(RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint));
		vTemp.Sub(m_vVehiclePosition);
		vTemp.fY = 0;
		vTemp.Normalize();
		m_vVehicleForward.Set(vTemp);

		m_vVehicleNormal.Set(Vector.Up);
	}

	// Pierwszy punkt widoczny dla AI
	m_iAIUpdatePointNo = m_iCurrTrackPoint;
	// Walks forward until a point that the AI can see.
	while (!RacerModule.m_Mod.m_Track.IsPointVisibleByAI(m_iAIUpdatePointNo))
	{
		m_iAIUpdatePointNo = RacerModule.m_Mod.m_Track.GetNextPointNum(m_iAIUpdatePointNo);
	}

	// Stores the time for the camera zoom-in after a respawn.
	m_fZoomInTime = RacerModule.m_Mod.m_fNowTime;

	// A respawn whose next point is 0 places the vehicle before the start line, so one lap is
	// taken off to balance the increment UpdateCurrentGate makes on the next crossing.
	if (m_iCurrTrackPoint == 0) m_iCurrLoop--;
}

void AccelerateRelease()
{
	// The raw value is always cleared so RestoreKbState later sees the release; the effective
	// throttle stays on during turbo or while input is disabled.
	m_fInAccelerate = 0;

	// Wylaczone mechaniki
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fAccelerate = 0;
}

boolean MustRespawn()
{
	// Works on the XZ plane between the previous and current track points: it measures the
	// vehicle's distance from the centre line and the distance from the centre line to the edge on
	// the vehicle's side, interpolated at the same point along the segment, and reports true when
	// the vehicle is farther out than the edge. For example, an edge 400 from the centre and a
	// vehicle 450 from it gives true.
	Vector vTempA = new Vector();
	Vector vTempB = new Vector();
	Vector vVehiclePosition = new Vector(m_vVehiclePosition);
	vVehiclePosition.fY = 0;
	int iPrevPoint = RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint);
	// With no previous point there is no segment to test, so a respawn is never asked for.
	if (iPrevPoint == -1) return false;
	vTempA.Set(RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint));
	vTempA.Sub(RacerModule.m_Mod.m_Track.GetPointPos(iPrevPoint));
	// Segment length, kept for turning the projected length into a fraction along the segment.
	float fCoef = vTempA.Len();
	vTempB.Set(vVehiclePosition);
	vTempB.Sub(RacerModule.m_Mod.m_Track.GetPointPos(iPrevPoint));
	boolean bLeft = false;
	// The sign of the Y part of the cross product tells which side of the segment the vehicle is
	// on, and so which edge to test.
	if (vTempA.Cross(vTempB).fY>0) bLeft = true;
	vTempA.Normalize();
	// VehicleAI.ProjVector's result is treated as an offset from the previous point, since that
	// point is added back below; dividing its length by the segment length gives the fraction t.
	vTempB = VehicleAI.ProjVector(RacerModule.m_Mod.m_Track.GetPointPos(iPrevPoint),vVehiclePosition,vTempA);
	fCoef = vTempB.Len()/fCoef;
	// punkt vVehiclePosition ma wspolrzedne zredukowane do ZX, Y = 0
	vTempB.Add(RacerModule.m_Mod.m_Track.GetPointPos(iPrevPoint));
	vTempB.Sub(vVehiclePosition);
	float fVehGateDist = vTempB.Len(); // odleglosc pojazdu od osi trasy

	int iLayerNo = 0;
	// Tracks with two extra layers take the edges from layer 1, all others from layer 0.
	if (RacerModule.m_Mod.m_Track.m_iAddLayers == 2) iLayerNo = 1;
	if (bLeft)
	{
		vTempA.Set(RacerModule.m_Mod.m_Track.GetPoint(m_iCurrTrackPoint).GetLayerPoint(iLayerNo).m_vLeft);
		vTempA.Sub(RacerModule.m_Mod.m_Track.GetPoint(iPrevPoint).GetLayerPoint(iLayerNo).m_vLeft);
		vTempA.Mul(fCoef);
		vTempA.Add(RacerModule.m_Mod.m_Track.GetPoint(iPrevPoint).GetLayerPoint(iLayerNo).m_vLeft);
	}
	else
	{
		vTempA.Set(RacerModule.m_Mod.m_Track.GetPoint(m_iCurrTrackPoint).GetLayerPoint(iLayerNo).m_vRight);
		vTempA.Sub(RacerModule.m_Mod.m_Track.GetPoint(iPrevPoint).GetLayerPoint(iLayerNo).m_vRight);
		vTempA.Mul(fCoef);
		vTempA.Add(RacerModule.m_Mod.m_Track.GetPoint(iPrevPoint).GetLayerPoint(iLayerNo).m_vRight);
	}
	// vTempA ma wspolrzedne na brzegowej prostej
	vTempB.Add(vVehiclePosition);
	vTempB.Sub(vTempA);
	// The vehicle is outside when its distance from the centre line is larger than the half-width
	// at that place.
	if (fVehGateDist > vTempB.Len()) return true;

	return false;
}

void DecreaseVehicleVAngle()
{
	// Returns the pitch toward 0 at _VERT_DEV_ACCEL degrees per second and stops at 0 instead of
	// passing it.
	if (m_fCurrVehicleVAngle >= 0)
	{
		m_fCurrVehicleVAngle -= RacerModule.m_Mod.m_fFrameTime * m_Params._VERT_DEV_ACCEL;
		if (m_fCurrVehicleVAngle < 0) m_fCurrVehicleVAngle = 0;
	}
	else
	{
		m_fCurrVehicleVAngle += RacerModule.m_Mod.m_fFrameTime * m_Params._VERT_DEV_ACCEL;
		if (m_fCurrVehicleVAngle > 0) m_fCurrVehicleVAngle = 0;
	}
}

void DecreaseVehicleHAngle()
{
	// Returns the roll toward 0 at _HORIZ_DEV_ACCEL degrees per second and stops at 0.
	if (m_fCurrVehicleHAngle >= 0)
	{
		m_fCurrVehicleHAngle -= RacerModule.m_Mod.m_fFrameTime * m_Params._HORIZ_DEV_ACCEL;
		if (m_fCurrVehicleHAngle < 0) m_fCurrVehicleHAngle = 0;
	}
	else
	{
		m_fCurrVehicleHAngle += RacerModule.m_Mod.m_fFrameTime * m_Params._HORIZ_DEV_ACCEL;
		if (m_fCurrVehicleHAngle > 0) m_fCurrVehicleHAngle = 0;
	}
}

float GetDefaultMaxTurnAngle()
{
	// AI-driven vehicles scale the turn limit by their skill modifier; player vehicles use the
	// default.
	float fReturn = m_fDefaultMaxTurnAngle;
	if (m_VehicleAI != null) fReturn *= m_VehicleAI.GetTurningLevelModifier();
	return fReturn;
}

public void GoAfterUFO()
{
	// Undoes what CheckForStopByUFO set: flag 256 again and normal physics, then plays the respawn
	// sound and lets the vehicle drive.
	m_bWasTakenByUFO = false;
	SetFlag(256);
	m_iCurrPhysics = _PHYSICS_NORMAL;
	m_fZoomInTime = RacerModule.m_Mod.m_fNowTime;
	PlayRespawnSound();
	Go();
}

void DecreaseTurning()
{
	// Only unwinds the steering while no turn input is held; the product of the old and new value
	// goes negative when zero is passed, which snaps the angle to 0. For example 2 minus a step of
	// 5 gives -3 and becomes 0.
	if ((m_fTurnRight == 0)&&(m_fTurnLeft == 0))
	{
		if (m_fCurrDirAngle != 0)
		{
			float fNewValue;
			if (m_fCurrDirAngle < 0) fNewValue = m_fCurrDirAngle + m_Params._DECREASE_TURNING_SPEED * RacerModule.m_Mod.m_fFrameTime;
			else					fNewValue = m_fCurrDirAngle - m_Params._DECREASE_TURNING_SPEED * RacerModule.m_Mod.m_fFrameTime;
			// Przekroczylo zero
			if (fNewValue * m_fCurrDirAngle < 0) fNewValue = 0;
			m_fCurrDirAngle = fNewValue;
		}
	}
}

void DecreaseSlide()
{
	// Shortens the slide by _SLIDE_TIME_COEF per second and keeps its direction, never going below
	// 0.
	float fNewValue = m_vSlideVector.Len() - m_Params._SLIDE_TIME_COEF * RacerModule.m_Mod.m_fFrameTime;
	if (fNewValue < 0) fNewValue = 0;
	m_vSlideVector.Normalize();
	m_vSlideVector.Mul(fNewValue);
}

public void ThrowGunAway()
{
	// Runs as a timed callback after a hand-held bonus is used: it marks the bonus used, plays the
	// throw animation and throws the item.
	m_CurrentBonus.m_bWasUsed = true;
	m_Character.ThrowItem(false);
	m_CurrentBonus.Throw(this,false);
}

void BrakeAnalog(float fValue)
{
	// W powietrzu - brak reakcji
	if (m_bIsFlyingOnFrame) return;

	// The raw state is recorded even when the brake is not applied below, so RestoreKbState sees
	// it later.
	m_fInBrake = fValue;
	m_fInAccelerate = 0;

	// Wylaczone mechaniki
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fBrake = fValue;
	m_fAccelerate = 0;
}

void UpdateExplosionPhysics()
{
   // Vertical velocity starts at _EXPLOSION_ACCEL (set by ExplosionEffect) and changes by
   // _GRAVITY_ACCEL per second; the vehicle moves along Vector.Up by that velocity times the frame
   // time.
   m_bFlying = true;
	SetEngineNeutralFreq();

	Vector vCurrGravity = new Vector(Vector.Up);
	m_fCurrGravity += m_Params._GRAVITY_ACCEL * RacerModule.m_Mod.m_fFrameTime;
	vCurrGravity.Mul(RacerModule.m_Mod.m_fFrameTime * m_fCurrGravity);
	Vector vStart = new Vector(m_vVehiclePosition);
	Vector vEnd = new Vector(vStart);
	vEnd.Add(vCurrGravity);

	TestTrack(vStart,vEnd);

	vEnd.Set(m_collInfo.vEnd);
	// Landing after the blast: steep ground adds a bounce, the hit animation plays, physics goes
	// back to normal, input stays disabled and Go is scheduled two seconds later.
	if (m_collInfo.coll != null)
	{
		if (Vector.Up.Dot(m_collInfo.coll.vNormal)<m_Params._MAX_SLOPE_ANGLE) SetBounceVector(m_collInfo.coll.vNormal);
		vEnd.fY += _CORRECTION;
		m_Character.PlayHitAnim();
		m_fCurrGravity = 0;
		m_iCurrPhysics = _PHYSICS_NORMAL;
		InputsRelease();
		UpdateVehicleInput(false);
		m_bStopped = true;
		m_bCanUseBonus = false;
		CallMethodIn("Go",2f);
	}
	m_vVehiclePosition.Set(vEnd);

	// Rotation after explosion
	if (m_fAddTurnAngle > 0)
	{
		// Spins about the right axis until the remaining angle is used up; the last step is cut to
		// fit, for example 10 remaining with a 15 step rotates 10 and leaves 0.
		float fRotation = RacerModule.m_Mod.m_fFrameTime * m_Params._HIT_ROTATION_SPEED;
      m_fAddTurnAngle -= fRotation;

      if (m_fAddTurnAngle < 0)
      {
      	fRotation += m_fAddTurnAngle;
      	m_fAddTurnAngle = 0;
      }

		m_vVehicleNormal = RotateVector(m_vVehicleNormal,fRotation,m_vVehicleRight);
		m_vVehicleForward = RotateVector(m_vVehicleForward,fRotation,m_vVehicleRight);
	}

   DecreaseVehicleHAngle();
	DecreaseVehicleVAngle();

	m_Character.SetVAngle(m_fCurrVehicleVAngle,RacerModule.m_Mod.m_fFrameTime);
	m_Character.SetHAngle(-m_fCurrVehicleHAngle,RacerModule.m_Mod.m_fFrameTime);

	// Places the body directly from normal and forward, without the lean or spring update that
	// SetVehiclePosAndOrientation adds.
	FromUpForwardPos(m_vVehicleNormal,m_vVehicleForward,m_vVehiclePosition);
}

void SetEngineFreq()
{
	// The revolution is stored even without an engine sound; the frequency is linear between the
	// minimum and maximum, so with 20000 and 40000 a revolution of 0.5 gives 30000.
	m_fCurrRevolution = CalcCurrRevolution();
	if (m_iNofEngineSound == 0) return;

	float fTemp = m_fCurrRevolution;
	fTemp *= (m_Params._MAX_SOUND_FREQ - m_Params._MIN_SOUND_FREQ);
	fTemp += m_Params._MIN_SOUND_FREQ;
	SetSoundFreq(m_iNofEngineSound,fTemp);
}

void CalculateSprings()
{
	// Calculating Spring calculation points
	Vector vSuspensionDir = new Vector(m_vVehicleTNormal);
	// Ray origins sit two suspension heights above each wheel base along the tilted normal, and
	// the rays then run four suspension heights downward.
	vSuspensionDir.Mul(2 * m_Params._SUSPENSION_HEIGHT);

	int i;
	for (i = 0; i < 4; ++i)
	{
		vWheelTmp[i].Set(GetElementPos(m_WheelsBase[i]));
		vWheelTmp[i].Add(vSuspensionDir);
	}

	vSuspensionDir.Negate();
	vSuspensionDir.Mul(2);

	Vector vEnd = null;
	for (i = 0; i < 4; ++i)
	{
		vEnd = new Vector(vSuspensionDir);
		vEnd.Add(vWheelTmp[i]);

		TestTrack(vWheelTmp[i],vEnd);

		vEnd.Set(m_collInfo.vEnd);
		if (m_collInfo.coll != null)
		{
			vEnd.Sub(vWheelTmp[i]);
			// The spring target is the ray's start height plus half a wheel minus the distance to
			// the hit; for example suspension 20, half wheel 10 and a hit 35 down give 40 + 10 -
			// 35 = 15.
			m_SpringsNew[i] = 2 * m_Params._SUSPENSION_HEIGHT + _HALF_WHEEL_SIZE - vEnd.Len();
		}
		else
		{
			// With no ground under a wheel the spring goes to its rest length.
			m_SpringsNew[i] = m_Params._SPRING_NORMAL;
		}
	}
}

void FallingRock()
{
	// Stops the vehicle at once with zero speed and no slide, and schedules GoAfterRock after
	// WAIT_AFTER_ROCK_TIME.
	m_bStopped = true;
	m_bCanUseBonus = false;
	InputsRelease();
	UpdateVehicleInput(false);
	ZeroVehicleParams();
	CallMethodIn("GoAfterRock",m_Params.WAIT_AFTER_ROCK_TIME);		
}

void TurnRight()
{
	// The press time is recorded only on a change from released to pressed.
	if (m_fInTurnRight == 0) m_fLastRightPressTime = RacerModule.m_Mod.m_fNowTime;
	m_fInTurnRight = 1;
	m_fInTurnLeft = 0;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnRight = 1;
	m_fTurnLeft = 0;
}

public void GoAfterRock()
{
	// Cancels any second pending call before restoring input through Go.
	DisableCallMethod("GoAfterRock");
	m_fZoomInTime = RacerModule.m_Mod.m_fNowTime;
	Go();
}

// Input
void UpdateVehicleInput(boolean bUpdate)
{
	// When input is enabled again, the raw state is copied back, so a key held during a stop acts
	// at once.
	m_bGetInput = bUpdate;

	if (bUpdate)
	{
		RestoreKbState();
	}
}

void CalculateVehicleInput(boolean bUpdate)
{
	m_bUpdateInput = bUpdate;
}

void TurnLeft()
{
	if (m_fInTurnLeft == 0) m_fLastLeftPressTime = RacerModule.m_Mod.m_fNowTime;
	m_fInTurnLeft = 1;
	m_fInTurnRight = 0;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnLeft = 1;
	m_fTurnRight = 0;
}

float CalcCurrRevolution()
{
	// Forward speed as a fraction of the maximum is mapped inside its gear band [shift[i-1],
	// shift[i]], so the revolution climbs to 1 within each gear and drops at each shift; for
	// example shifts {0, 0.3, 0.6, 1} with zero mods and a fraction of 0.45 give (0.45 - 0.3) /
	// 0.3 = 0.5.
	float fTemp = m_fCurrSpeed;
	if (fTemp > 0)
	{
		fTemp /= m_fCurrMaxSpeed;
		for (int i=1; i<m_Params._GEAR_SHIFT.length; ++i)
		{
			if (fTemp<=m_Params._GEAR_SHIFT[i]) return (fTemp - m_Params._GEAR_SHIFT[i-1]+m_Params._GEAR_SHIFT_MOD[i-1])/(m_Params._GEAR_SHIFT[i]-m_Params._GEAR_SHIFT[i-1]+m_Params._GEAR_SHIFT_MOD[i-1]);
		}
		// Above the last shift point the engine stays at full revolution.
		if (fTemp>m_Params._GEAR_SHIFT[m_Params._GEAR_SHIFT.length-1]) return 1;
		return 0;
	}
	else
	{
		// Reverse speed is divided by the reverse limit _MIN_SPEED, giving 0 at rest and 1 at full
		// reverse.
		return fTemp /= m_Params._MIN_SPEED;
	}
}

void CalculateSlopeAffect()
{
	// Forward pointing down a slope has a negative Y and raises the factor above 1, and pointing
	// up lowers it; for example a forward Y of 0.2 gives 0.8.
	m_fSlopeAccelCoef = 1 - m_vVehicleForward.fY;
}

void InputsRelease()
{
	// Clears only the effective controls; the raw m_fIn* values stay, so RestoreKbState can put
	// back the held keys.
	m_fAccelerate = 0;
	m_fBrake = 0;
	m_fTurnLeft = 0;
	m_fTurnRight = 0;
}

void ChangeBonusSize(boolean bEnlarge)
{
	// Shows the item after the size change by default.
	ChangeBonusSize(bEnlarge,true);
}

void ChangeBonusSize(boolean bEnlarge, boolean bShowAfter)
{
	// Types 3, 2 and 6 are not held in a hand (see CollectBonus), so there is no size to change.
	if ((m_CurrentBonus.m_UseType == 3) || (m_CurrentBonus.m_UseType == 2)||(m_CurrentBonus.m_UseType == 6)) return;
	m_CurrentBonus.m_bShowAfterScaleChange = bShowAfter;

	// Growing runs from each item's before-collect scale to its after-collect scale with a
	// positive DeltaSize, and shrinking runs the same pair backward; types without their own
	// constants use 0.5 and 1.5.
	if (bEnlarge)
	{
		if (m_CurrentBonus.m_UseType == 4)
		{
			m_CurrentBonus.m_Scale = CorkPistol._SCALE_BEFORE_COLLECT_CORK;
			m_CurrentBonus.m_DestinationSize = CorkPistol._SCALE_AFTER_COLLECT_CORK;
		}
		else
		if (m_CurrentBonus.m_UseType == 16)
		{
			m_CurrentBonus.m_Scale = WaterPistol._SCALE_BEFORE_COLLECT_WATERPISTOL;
			m_CurrentBonus.m_DestinationSize = WaterPistol._SCALE_AFTER_COLLECT_WATERPISTOL;
		}
		else
		if (m_CurrentBonus.m_UseType == 21)
		{
			m_CurrentBonus.m_Scale = FallingRock._SCALE_BEFORE_COLLECT_FALLINGROCK;
			m_CurrentBonus.m_DestinationSize = FallingRock._SCALE_AFTER_COLLECT_FALLINGROCK;
		}
		else
		if (m_CurrentBonus.m_UseType == 22)
		{
			m_CurrentBonus.m_Scale = UFO._SCALE_BEFORE_COLLECT_UFO;
			m_CurrentBonus.m_DestinationSize = UFO._SCALE_AFTER_COLLECT_UFO;
		}
		else
		if (m_CurrentBonus.m_UseType == 15)
		{
			m_CurrentBonus.m_Scale = FreezePistol._SCALE_BEFORE_COLLECT_FREEZEPISTOL;
			m_CurrentBonus.m_DestinationSize = FreezePistol._SCALE_AFTER_COLLECT_FREEZEPISTOL;
		}
		else
		if (m_CurrentBonus.m_UseType == 17)
		{
			m_CurrentBonus.m_Scale = 0.3f;
			m_CurrentBonus.m_DestinationSize = 0.8f;
		}
		else
		if (m_CurrentBonus.m_UseType == 18)
		{
			m_CurrentBonus.m_Scale = SnowBall._SCALE_BEFORE_COLLECT_SNOWBALL;
			m_CurrentBonus.m_DestinationSize = SnowBall._SCALE_AFTER_COLLECT_SNOWBALL;
		}
		else
		if (m_CurrentBonus.m_UseType == 20)
		{
			m_CurrentBonus.m_Scale = Rocket._SCALE_BEFORE_COLLECT_ROCKET;
			m_CurrentBonus.m_DestinationSize = Rocket._SCALE_AFTER_COLLECT_ROCKET;
		}
		else
		if (m_CurrentBonus.m_UseType == 11)
		{
			m_CurrentBonus.m_Scale = WaterBottle._SCALE_BEFORE_COLLECT_BOTTLE;
			m_CurrentBonus.m_DestinationSize = WaterBottle._SCALE_AFTER_COLLECT_BOTTLE;
		}
		else if (m_CurrentBonus.m_UseType == 7)
		{
			m_CurrentBonus.m_Scale = FunnyGas._SCALE_BEFORE_COLLECT_GAS;
			m_CurrentBonus.m_DestinationSize = FunnyGas._SCALE_AFTER_COLLECT_GAS;
		}
		else if (m_CurrentBonus.m_UseType == 12)
		{
			m_CurrentBonus.m_Scale = Anvil._SCALE_BEFORE_COLLECT_ANVIL;
			m_CurrentBonus.m_DestinationSize = Anvil._SCALE_AFTER_COLLECT_ANVIL;
		}
		else
		{
			m_CurrentBonus.m_Scale = 0.5f;
			m_CurrentBonus.m_DestinationSize = 1.5f;
		}

		m_CurrentBonus.m_DeltaSize = 3;
		m_CurrentBonus.m_bChangeSize = true;
	}
	else
	{
		if (m_CurrentBonus.m_UseType == 4)
		{
			m_CurrentBonus.m_Scale = CorkPistol._SCALE_AFTER_COLLECT_CORK;
			m_CurrentBonus.m_DestinationSize = CorkPistol._SCALE_BEFORE_COLLECT_CORK;
		}
		else
		if (m_CurrentBonus.m_UseType == 16)
		{
			m_CurrentBonus.m_Scale = WaterPistol._SCALE_AFTER_COLLECT_WATERPISTOL;
			m_CurrentBonus.m_DestinationSize = WaterPistol._SCALE_BEFORE_COLLECT_WATERPISTOL;
		}
		else
		if (m_CurrentBonus.m_UseType == 21)
		{
			m_CurrentBonus.m_Scale = FallingRock._SCALE_AFTER_COLLECT_FALLINGROCK;
			m_CurrentBonus.m_DestinationSize = FallingRock._SCALE_BEFORE_COLLECT_FALLINGROCK;
		}
		else
		if (m_CurrentBonus.m_UseType == 22)
		{
			m_CurrentBonus.m_Scale = UFO._SCALE_AFTER_COLLECT_UFO;
			m_CurrentBonus.m_DestinationSize = UFO._SCALE_BEFORE_COLLECT_UFO;
		}
		else
		if (m_CurrentBonus.m_UseType == 15)
		{
			m_CurrentBonus.m_Scale = FreezePistol._SCALE_AFTER_COLLECT_FREEZEPISTOL;
			m_CurrentBonus.m_DestinationSize = FreezePistol._SCALE_BEFORE_COLLECT_FREEZEPISTOL;
		}
		else
		if (m_CurrentBonus.m_UseType == 17)
		{
			m_CurrentBonus.m_Scale = 0.8f;
			m_CurrentBonus.m_DestinationSize = 0.3f;
		}
		else
		if (m_CurrentBonus.m_UseType == 18)
		{
			m_CurrentBonus.m_Scale = SnowBall._SCALE_AFTER_COLLECT_SNOWBALL;
			m_CurrentBonus.m_DestinationSize = SnowBall._SCALE_BEFORE_COLLECT_SNOWBALL;
		}
		else
		if (m_CurrentBonus.m_UseType == 20)
		{
			m_CurrentBonus.m_Scale = Rocket._SCALE_AFTER_COLLECT_ROCKET;
			m_CurrentBonus.m_DestinationSize = Rocket._SCALE_BEFORE_COLLECT_ROCKET;
		}
		else
		if (m_CurrentBonus.m_UseType == 11)
		{
			m_CurrentBonus.m_Scale = WaterBottle._SCALE_AFTER_COLLECT_BOTTLE;
			m_CurrentBonus.m_DestinationSize = WaterBottle._SCALE_BEFORE_COLLECT_BOTTLE;
		}
		else if (m_CurrentBonus.m_UseType == 7)
		{
			m_CurrentBonus.m_Scale = FunnyGas._SCALE_AFTER_COLLECT_GAS;
			m_CurrentBonus.m_DestinationSize = FunnyGas._SCALE_BEFORE_COLLECT_GAS;
		}
		else if (m_CurrentBonus.m_UseType == 12)
		{
			m_CurrentBonus.m_Scale = Anvil._SCALE_AFTER_COLLECT_ANVIL;
			m_CurrentBonus.m_DestinationSize = Anvil._SCALE_BEFORE_COLLECT_ANVIL;
		}
		else
		{
			m_CurrentBonus.m_Scale = 1.5f;
			m_CurrentBonus.m_DestinationSize = 0.5f;
		}

		m_CurrentBonus.m_DeltaSize = -3;
		m_CurrentBonus.m_bChangeSize = true;
	}
}

public void OnCollisionFullInfoMove(ControlObject obj,Vector vPoint,Vector vNormal,Vector vMove)
{	float fCollTime = 0;

	// While blown up, the flight ignores all contacts.
	if (m_iCurrPhysics == _PHYSICS_EXPLOSION)
	{
		return;
	}

	int iClass = _CLASS_UNKNOWN;	
	TrackObject trackobj = null;

	// A null obstacle comes from terrain or world geometry and is handled like a tree.
	if (obj == null)
	{
		// brak obiektu - traktowane jak drzewo
		iClass = _CLASS_TREE;
		fCollTime = RacerModule.m_Mod.m_fNowTime;
	}
	else
	{
		trackobj = (TrackObject)obj;
		iClass = trackobj.m_iClassID;
	}
	
	// Water pools do not block; CheckForWaterPool handles them.
	if (iClass == _CLASS_WATER_POOL)
	{
		return;
	}
	
	if (iClass == _CLASS_VEHICLE)
	{
		Vehicle vehicle = (Vehicle)obj;

		// The other vehicle already handled this contact and marked this one, so only the flag is
		// cleared.
		if (m_bGotCollision)
		{
			m_bGotCollision = false;
			return;
		}

		// Sound
		if (RacerModule.m_Mod.m_fNowTime - m_fLastCollisionSound > m_Params._TIME_BETWEEN_HIT_SOUNDS)
		{
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_CRASH_CAR]);
			m_fLastCollisionSound = RacerModule.m_Mod.m_fNowTime;
		}

		// Both moves are turned into per-second values so the collision push does not depend on
		// frame time; both are put back at the end of this branch.
		m_vMoveDir.Mul(1 / RacerModule.m_Mod.m_fFrameTime);
		vehicle.m_vMoveDir.Mul(1 / RacerModule.m_Mod.m_fFrameTime);

		// Stops the other vehicle's handler from handling this same contact again.
		vehicle.m_bGotCollision = true;

		// Parts of each vehicle's move along the contact normal: this vehicle's toward the other,
		// and the other's away from it.
		Vector vNormalReverse = new Vector(vNormal);
		vNormalReverse.Negate();
		Vector vMoveHitting = new Vector(vPoint);
		vMoveHitting.Add(m_vMoveDir);
		vMoveHitting.Set(VehicleAI.ProjVector(vPoint,vMoveHitting,vNormalReverse));

		Vector vMoveHit = new Vector(vPoint);
		vMoveHit.Add(vehicle.m_vMoveDir);
		vMoveHit.Set(VehicleAI.ProjVector(vPoint,vMoveHit,vNormal));

		// Side parts are each move minus its normal part.
		Vector vSideHitting = new Vector(vMoveHitting);
		vSideHitting.Negate();
		vSideHitting.Add(m_vMoveDir);
		Vector vSideHit = new Vector(vMoveHit);
		vSideHit.Negate();
		vSideHit.Add(vehicle.m_vMoveDir);

		Vector vTemp = new Vector();
		// If the other vehicle has no normal part or both normal parts point the same way (a hit
		// from behind), the normal parts are swapped and only this vehicle slows; otherwise
		// (head-on) both get the sum and both slow. The loss is _OBJ_HIT_SPEED_SUPR times the
		// frame time, at most all of the speed; for example 5 at 0.02 s removes 10% per frame.
		if ((vMoveHit.Len2() == 0)||(vMoveHit.Dot(vMoveHitting)>0))
		{
			vTemp.Set(vMoveHitting);
			vMoveHitting.Set(vMoveHit);
			vMoveHit.Set(vTemp);
			float fDelta = m_Params._OBJ_HIT_SPEED_SUPR * RacerModule.m_Mod.m_fFrameTime;
			if (fDelta>1) fDelta = 1;
			m_fCurrSpeed -= fDelta * m_fCurrSpeed;
		}
		else
		{
			vMoveHit.Add(vMoveHitting);
			vMoveHitting.Set(vMoveHit);
			float fDelta = m_Params._OBJ_HIT_SPEED_SUPR * RacerModule.m_Mod.m_fFrameTime;
			if (fDelta>1) fDelta = 1;
			m_fCurrSpeed -= fDelta * m_fCurrSpeed;
			vehicle.m_fCurrSpeed -= fDelta * vehicle.m_fCurrSpeed;
		}

		// Each push is the normal part plus the side part, scaled by _OBJ_HIT_SUPR per second and
		// added to the collision vector, which is then limited to m_fCollCoef.
		vTemp.Set(vMoveHitting);
		vTemp.Add(vSideHitting);
		vTemp.Mul(m_Params._OBJ_HIT_SUPR * RacerModule.m_Mod.m_fFrameTime);
		m_vCollisionVector.Add(vTemp);
		if (m_vCollisionVector.Len()>m_fCollCoef)
		{
			m_vCollisionVector.Normalize();
			m_vCollisionVector.Mul(m_fCollCoef);
		}

		vTemp.Set(vMoveHit);
		vTemp.Add(vSideHit);
		vTemp.Mul(m_Params._OBJ_HIT_SUPR * RacerModule.m_Mod.m_fFrameTime);
		// The other vehicle's push is also limited with this vehicle's m_fCollCoef.
		vehicle.m_vCollisionVector.Add(vTemp);
		if (vehicle.m_vCollisionVector.Len()>m_fCollCoef)
		{
			vehicle.m_vCollisionVector.Normalize();
			vehicle.m_vCollisionVector.Mul(m_fCollCoef);
		}

		// This vehicle's move becomes the engine's remaining move and the other's is scaled back
		// to per-frame.
		m_vMoveDir.Set(vMove);
		vehicle.m_vMoveDir.Mul(RacerModule.m_Mod.m_fFrameTime);
	}
	else if ((iClass == _CLASS_TREE)||((iClass == _CLASS_ANVIL)&&(((Anvil)(trackobj)).m_bSolid)))
	{
		// A solid anvil stops the vehicle with the stars animation; a tree only plays the hit
		// animation above half the maximum speed.
		if ((iClass == _CLASS_ANVIL)&&(((Anvil)(trackobj)).m_bSolid))
		{
		 	m_iStopCause = _CAUSE_STARS;
		 	StopByObstacle();
		}
		else
		{
			if (m_fCurrSpeed>m_fCurrMaxSpeed * 0.5f) m_Character.PlayHitAnim();
		}

		// Sound
		if (RacerModule.m_Mod.m_fNowTime - m_fLastCollisionSound > m_Params._TIME_BETWEEN_HIT_SOUNDS)
		{
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_CRASH]);
			m_fLastCollisionSound = RacerModule.m_Mod.m_fNowTime;
		}

		// Collision from trees / terrain
		if (fCollTime > 0)
		{
			// Hits less than _MIN_TIME_BTW_TREE_COLL apart add the time between them, and a longer
			// gap starts the count again; for example a hit every 0.1 s for 2.1 s passes
			// _MAX_TREE_COLL_TIME and asks for a respawn.
			if (m_fLastTreeCollTime + _MIN_TIME_BTW_TREE_COLL>RacerModule.m_Mod.m_fNowTime) m_fTreeCollTime += (RacerModule.m_Mod.m_fNowTime - m_fLastTreeCollTime);
			else m_fTreeCollTime = 0;
			if (m_fTreeCollTime>_MAX_TREE_COLL_TIME)
			{
				m_fTreeCollTime = 0;
				m_bMustRespawn = true;
			}
			m_fLastTreeCollTime = fCollTime;
		}

		// Builds a bounce only when the engine reports a move.
		if (vMove.Len2()>0)
		{
			Vector vBounceDir = null;
			m_vMoveDir.Set(vMove);
			Vector vMoveDirNorm = new Vector(m_vMoveDir);
			vMoveDirNorm.Normalize();
			Vector vUp = new Vector(Vector.Up);
		 	// A wall-like normal (dot with up below 0.95) is flattened and used; a nearly flat one
		 	// is replaced by the reversed move direction.
		 	if (vNormal.Dot(vUp)<0.95f)
			{
		 		// Use it as bounce dir
				vNormal.fY = 0;
				vNormal.Normalize();
		  	}
		  	else
		  	{
				// Assume reverse dir
				vNormal.Set(m_vMoveDir);
				vNormal.fY = 0;
				vNormal.Negate();
				vNormal.Normalize();
		  	}
		  	// Rotating the normal about up by 180 minus the angle between normal and move, signed
		  	// by the cross product, mirrors the move off the surface; 57.29 turns radians into
		  	// degrees.
		  	float fAngle = 180 - (float)Math.acos(vNormal.Dot(vMoveDirNorm)) * 57.29f;
		  	if (vNormal.Cross(vMoveDirNorm).fY<0) fAngle *= -1;
			vBounceDir = RotateVector(vNormal,fAngle,vUp);
			// Bounce strength is the last move length times _TREE_HIT_SUPR, added to the collision
			// vector within m_fCollCoef.
			vBounceDir.Mul(m_fBeforeMoveSpeed);
			vBounceDir.Mul(m_Params._TREE_HIT_SUPR);
			m_vCollisionVector.Add(vBounceDir);
			if (m_vCollisionVector.Len()>m_fCollCoef)
			{
				m_vCollisionVector.Normalize();
				m_vCollisionVector.Mul(m_fCollCoef);
			}
		}

		// The forward drive stops dead; only the bounce push moves the vehicle on.
		m_fCurrSpeed = 0;
	}
	else if (iClass == _CLASS_RESPAWN)
	{
		// Respawn objects move the vehicle to its current track point.
		RespawnForward();
	}
	else if (iClass == _CLASS_POLE)
	{
		// A pole breaks with a sound and effect and keeps a _POLE_HIT_COEF fraction of the speed.
		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_BREAK_WOOD]);
		ExecuteFX(this, "FXHit");
		m_fCurrSpeed *= m_Params._POLE_HIT_COEF;
	}
}

void StopByObstacle()
{
	// Every stop cause goes through here: input off, full brake with turbo cancelled, and no bonus
	// use until Go.
	InputsRelease();
	UpdateVehicleInput(false);
	SystemBrake();
	m_bCanUseBonus = false;

	// FINISH!!!
	if ((m_iStopCause == _CAUSE_RACE_END) || (m_bRaceFinished))
	{
		CheckForStop();
		return;
	}

	// Nieuzyty bonus chowamy na czas animacji
	if ((m_CurrentBonus != null)&&(!m_CurrentBonus.m_bWasUsed))
	{
		ChangeBonusSize(false,false);
	 	m_Character.HideItem(m_iStopCause);
		// GoAfterAnim polls until the hiding animation ends, then shows the item again and
		// restarts the vehicle.
		CallMethodIn("GoAfterAnim",_CHECK_FOR_GO_ANIM);
	}
	else PlayStopAnim();
	// Keeps the brake on until the speed reaches 0.
	CheckForStop();
}

public void FinishRace()
{
	// Stops position updates and fills the result list; each entry divides the race time by the
	// lap count, so it is the time per lap.
	RacerModule.m_Mod.StopCalculatePositions();

	Vehicle vehicle = null;
	RacerGame.GetCoreLogic().ClearTimeList();
	for (int i=0; i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size(); ++i)
	{
		vehicle = (Vehicle)RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i);
		RacerGame.GetCoreLogic().AddNewTime(vehicle.m_Index,vehicle.m_iAnimalID,vehicle.CalculateRaceTime()/RacerModule.m_Mod.m_RaceParams.m_iNofLoops);
	}
	// Leaves for the menu after _STOP_TIME_AFTER_RACE.
	CallMethodIn("ReturnToMenu",m_Params._STOP_TIME_AFTER_RACE);
}

float GetCurrAccel(float fSpeedCoef)
{
	// The speed fraction is clamped to 0..1 and (f - 1) squared blends from the highest
	// acceleration at rest to the lowest at the target speed; for example min 100, max 300 and f =
	// 0.5 give 100 + 0.25 * 200 = 150, then times the random start factor.
	if (fSpeedCoef> 1) fSpeedCoef = 1;
	if (fSpeedCoef< 0) fSpeedCoef = 0;
	float fCoef = fSpeedCoef - 1;
	fCoef *= fCoef;
	return (m_fDefaultMinAccel + fCoef * (m_fDefaultMaxAccel - m_fDefaultMinAccel)) * m_fRandomStartCoef;
}

public void DisableRandomAccel()
{
	m_fRandomStartCoef = 1;
}

void DisableTurbo()
{
	// Cancels the pending call, since SystemBrake can end turbo early.
	DisableCallMethod("DisableTurbo");
	m_CurrentBonus.DisableOnHud();
	m_bTurbo = false;
	m_CurrentBonus = null;
	// Turbo held full throttle, so the real keys are put back.
	RestoreKbState();
}

float CalculateRaceTime()
{
	// While still racing the time is extrapolated from progress: elapsed plus remaining fraction
	// times elapsed over covered, so 60 s at 0.5 covered gives 60 + 0.5 * 60 / 0.5 = 120.
	if (m_fFinishClockRaceTime>0)
	{
		return m_fFinishClockRaceTime;
	}
	else
	{
		return RacerModule.m_Mod.GetClock().GetMissionTime() + (1 - m_fCoveredDistance) * RacerModule.m_Mod.GetClock().GetMissionTime()/(m_fCoveredDistance);
	}
}

void UpdateVehicleCharacter()
{
	// The roll is passed negated to the character.
	m_Character.SetVAngle(m_fCurrVehicleVAngle,RacerModule.m_Mod.m_fFrameTime);
	m_Character.SetHAngle(-m_fCurrVehicleHAngle,RacerModule.m_Mod.m_fFrameTime);
	m_Character.AimUsingAngle(m_fAimAngle);
}

public void CheckForStopByUFO()
{
	// Polls until the vehicle has stopped, then switches to UFO physics, in which UpdateVehicle
	// skips all updates, and clears flag 256 until GoAfterUFO sets it again.
	m_bStopped = true;
	DisableCallMethod("CheckForStopByUFO");
	if (m_fCurrSpeed<=0)
	{
		m_iCurrPhysics = _PHYSICS_UFO;
		ClearFlag(256);
		m_fBrake = 0;
	}
	else CallMethodIn("CheckForStopByUFO",_CHECK_GO_UPDATE_TIME);
}

void UpdateSpringsAndWheels()
{
	// Order matters: targets first, then springs moved toward them, then wheels placed from the
	// springs.
	CalculateSprings();
	AlignSprings();
	UpdateVehicleWheels();
}

void SlowDown()
{
	// Slowing is proportional to the slide length relative to _MAX_BOUNCE_RANGE, and each sign is
	// clamped at 0 so speed never changes direction; for example a coefficient of 2 at full slide
	// removes 4% per 0.02 s frame.
	float fValue = (m_Params._SLIDE_SPEED_COEF * m_vSlideVector.Len()) / m_Params._MAX_BOUNCE_RANGE;
	if (m_fCurrSpeed>=0)
	{
		m_fCurrSpeed -= (m_fCurrSpeed * RacerModule.m_Mod.m_fFrameTime) * fValue;
		if (m_fCurrSpeed < 0) m_fCurrSpeed = 0;
	}
	else
	{
		m_fCurrSpeed -= (m_fCurrSpeed * RacerModule.m_Mod.m_fFrameTime) * fValue;
		if (m_fCurrSpeed > 0) m_fCurrSpeed = 0;
	}
}

void FallDown()
{
	// The ray starts one suspension height above the position along the normal and ends 1.2
	// suspension heights below it.
	Vector vStart = new Vector(m_vVehicleNormal);
	vStart.Mul(m_Params._SUSPENSION_HEIGHT);
	vStart.Add(m_vVehiclePosition);
	Vector vEnd = new Vector(m_vVehiclePosition);
	vEnd.Sub(vStart);
	vEnd.Mul(2 + _FALL_DOWN_TEST_COEF);
	vEnd.Add(vStart);

	// Ladowanie
	if (m_bLanding)
	{
		// The landing lasts _MAX_LANDING_TIME; when it runs out flying ends, whether or not ground
		// is found.
		m_fLandingTime -= RacerModule.m_Mod.m_fFrameTime;
		if (m_fLandingTime <= 0)
		{
			m_fLandingTime = 0;
			m_fFlyingTime = 0;
			m_bFlying = false;
			m_bLanding = false;
			return;
		}
	}

	TestTrack(vStart,vEnd);

	vEnd.Set(m_collInfo.vEnd);
	if (m_collInfo.coll != null)
	{
		// The fall sound and the landing countdown start only on the first contact.
		if (!m_bLanding)
		{
			m_bLanding = true;
			m_fLandingTime = m_Params._MAX_LANDING_TIME;
			PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_FALL]);
		}
		// Blends the normal toward the averaged ground normal at _GROUND_FLY_ALIGN_INERTIA per
		// second.
		Vector vProduct = CalculateNewNormal();
		if (vProduct.Len2() == 0)
		{
			AlignToUp();
			return;
		}
		vProduct.Mul(m_Params._GROUND_FLY_ALIGN_INERTIA * RacerModule.m_Mod.m_fFrameTime);
		vProduct.Add(m_vVehicleNormal);
		vProduct.Normalize();
		m_vVehicleNormal.Set(vProduct);
		SetVehiclePosAndOrientation();
	}
	else
	{
		// Without ground, the body rights itself toward world up.
		AlignToUp();
	}
}

void Brake()
{
	// W powietrzu - brak reakcji
	if (m_bIsFlyingOnFrame) return;

	// The raw state is recorded before the turbo and input checks so RestoreKbState can use it.
	m_fInBrake = 1;
	m_fInAccelerate = 0;

	// Wylaczone mechaniki
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fBrake = 1;
	m_fAccelerate = 0;

	// The brake sound plays only while braking forward motion, at most once per
	// _TIME_BETWEEN_BRAKE_SOUNDS.
	if (m_fCurrSpeed>0)
	{
		if (RacerModule.m_Mod.m_fNowTime - m_fBrakePressTime > m_Params._TIME_BETWEEN_BRAKE_SOUNDS)
		{
			PlayBrakeSound();
			m_fBrakePressTime = RacerModule.m_Mod.m_fNowTime;
		}
	}
}

void SystemBrake()
{
	// Turbo would keep full throttle, so it is cancelled before braking.
	if (m_bTurbo) DisableTurbo();

	m_fBrake = 1;
	m_fAccelerate = 0;

	if (RacerModule.m_Mod.m_fNowTime - m_fBrakePressTime > m_Params._TIME_BETWEEN_BRAKE_SOUNDS)
	{
		// The sound is only requested here; UpdateVehiclePhysics plays it after the move if the
		// vehicle is on the ground.
		m_bPlayBrakeSound = true;
		m_fBrakePressTime = RacerModule.m_Mod.m_fNowTime;
	}
}

void DriveInIce()
{
	// The vehicle sinks with no collision until RespawnAfterFalling lifts it back after
	// _FALL_TIME.
	m_iCurrPhysics = _PHYSICS_FALL_UNDER_GROUND;
	m_bCanUseBonus = false;
	CallMethodIn("RespawnAfterFalling",m_Params._FALL_TIME);
}

public void CheckForBridge()
{
	// The bridge sound is only for moving vehicles seen by a camera.
	if ((m_fCurrSpeed == 0)||(!m_bIsObservedByCamera))
	{
		DetachBridgeSound();
		return;
	}
				
	// The ray starts 30 above the vehicle and ends 70 below it.
	Vector vStart = new Vector(m_vVehiclePosition);
	vStart.fY += 30;
	Vector vEnd = new Vector(vStart);
	vEnd.fY -= 100;
	Collision colObj = TraceObjects(vStart,vEnd);
	if (colObj != null)
	{
		TrackObject obj = (TrackObject)colObj.Obstacle;
		
		if (obj.m_iClassID == _CLASS_BRIDGE)
		{
			AttachBridgeSound(VehicleParams._SOUNDS[VehicleParams._SND_BRIDGE]);
			return;
		}
		else if (obj.m_iClassID == _CLASS_STONE_BRIDGE)
		{
			AttachBridgeSound(VehicleParams._SOUNDS[VehicleParams._SND_STONE_BRIDGE]);
			return;
		}
	}

	// Nothing bridge-like below, so the bridge loop is removed, which also restarts the road
	// sound.
	DetachBridgeSound();
}

void AttachEngineSound(String sName)
{
	if (m_iNofEngineSound == 0) m_iNofEngineSound = AttachSound(sName);
}

void AttachBridgeSound(String sName)
{
	// The first attach replaces the road and off-road loops; later calls do nothing until the
	// handle is cleared.
	if (m_iBridgeSound == 0)
	{
		DetachOffRoadSound();
		DetachRoadSound();
		m_iBridgeSound = AttachSound(sName);
	}
}

void AttachOffRoadSound(String sName)
{
	if (m_iNofOffRoadSound == 0) m_iNofOffRoadSound = AttachSound(sName);
}

void StoppedByWaspBag()
{
	m_iStopCause = Vehicle._CAUSE_WASP_BAG;
	StopByObstacle();
}

void PlayThrowSound()
{
	if (!CanPlayTalkSound()) return;
	if (RacerGame.GetRandom() > m_Params._PROB_PLAY_THROW_SOUND) { return; }
	// Throw sounds are stored per animal in blocks of _NUM_OF_THROW_SOUNDS_PER_ANIMAL; the animal
	// ID picks the block and the random value picks within it.
	AttachOneShotSound(MenuAnimal._THROW_SOUNDS[m_iAnimalID * MenuAnimal._NUM_OF_THROW_SOUNDS_PER_ANIMAL + RacerGame.GetRandom(MenuAnimal._NUM_OF_THROW_SOUNDS_PER_ANIMAL)]);
}

void PlayMissedSound()
{
	if (!CanPlayTalkSound()) return;
	if (RacerGame.GetRandom() > m_Params._PROB_PLAY_MISSED_SOUND) { return; }
	AttachOneShotSound(MenuAnimal._MISSED_SOUNDS[m_iAnimalID],VehicleParams._MIN_TALK_RANGE,VehicleParams._MAX_TALK_RANGE);
}

boolean CanPlayTalkSound()
{
	// A limiter on voice lines: a true result uses up the slot.
	if (RacerModule.m_Mod.m_fNowTime - m_fLastTalkTime < VehicleParams._MIN_TIME_BETW_TALK) { return false; }
	m_fLastTalkTime = RacerModule.m_Mod.m_fNowTime;
	return true;
}

void PlayRespawnSound()
{
	// The respawn sound plays only for a vehicle followed by a camera, on each of the two
	// split-screen cameras.
	if (((RacerCamera)RacerModule.m_Cams[0]).m_Observed == this)
	{
		PlayWave(VehicleParams._SOUNDS[VehicleParams._SND_RESPAWN]);
	}
	if ((RacerModule.m_Cams[1] != null)&&(((RacerCamera)RacerModule.m_Cams[1]).m_Observed == this))
	{
		PlayWave(VehicleParams._SOUNDS[VehicleParams._SND_RESPAWN]);
	}
}

void PlaySlideSound()
{
	if (!m_bIsObservedByCamera) return;

	// At most one slide sound per _TIME_BETWEEN_SLIDE_SOUNDS, road or off-road.
	if ((RacerModule.m_Mod.m_fNowTime - m_fSlideSoundTime) > m_Params._TIME_BETWEEN_SLIDE_SOUNDS)
	{
		if (!m_bIsOnTrack)	PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._SLIDE_OFF_ROAD]); else
						PlaySound(VehicleParams._CAR_SOUNDS[VehicleParams._SLIDE_ROAD]);
		m_fSlideSoundTime = RacerModule.m_Mod.m_fNowTime;
	}
}

void BrakeRelease()
{
	// The raw state is always cleared; the effective brake is left as is during turbo or while
	// input is disabled.
	m_fInBrake = 0;

	// Wylaczone mechaniki - czyli wszystko zostaje bez zmian
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fBrake = 0;
}

public void StoppedByTomatoOrCookie()
{
	m_iStopCause = _CAUSE_TOMATO_OR_COOKIE;
	StopByObstacle();
}

void ExecuteSmokeFxs()
{
	// Turbo smokes all four wheels even in the air, since it runs before the flying check.
	if (m_bTurbo) FourWheelsSmokeFX();

	// Jesli w powietrzu, to zero smoke fxow!
	if (m_bFlying) return;

	if (m_fAccelerate>0)
	{
		// Wheelspin at low forward speed (under 1/20 of the maximum) smokes the front pair, and
		// the acceleration sound plays only within 0.1 s of the throttle press.
		if ((m_fCurrSpeed>0)&&(m_fCurrSpeed<m_fCurrMaxSpeed/20))
		{
			TwoWheelsSmokeFX();
			if ((!m_bIsFlyingOnFrame)&&(RacerModule.m_Mod.m_fNowTime-m_fLastAccelPressTime<0.1f)) PlayAccelSound();
		}
		// Throttle against reverse motion skids and smokes all four wheels.
		if (m_fCurrSpeed<0) FourWheelsSmokeFX();
	}
	if (m_fBrake>0)
	{
		// The reverse mirror of the wheelspin case, using 1/20 of the reverse limit.
		if ((m_fCurrSpeed<0)&&(m_fCurrSpeed>m_Params._MIN_SPEED/20))
		{
			TwoWheelsSmokeFX();
			if ((!m_bIsFlyingOnFrame)&&(RacerModule.m_Mod.m_fNowTime-m_fLastAccelPressTime<0.1f)) PlayAccelSound();
		}
		if (m_fCurrSpeed>0) FourWheelsSmokeFX();
	}

}

public void CheckForNearPlayers()
{
	// The character looks around once for each vehicle within _MIN_LOOK_DISTANCE on the XZ plane;
	// with none near it still looks with a 20% chance.
	boolean bLookedAround = false;
	Vehicle vehicle;
	Vector vTemp = new Vector();
	for (int i=0; i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size(); ++i)
	{
		vehicle = (Vehicle)RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i);
		vTemp.Set(vehicle.m_vVehiclePosition);
		vTemp.Sub(m_vVehiclePosition);
		vTemp.fY = 0;
		if (vTemp.Len()<m_Params._MIN_LOOK_DISTANCE)
		{
			m_Character.LookAround();
			bLookedAround = true;
		}
	}
	if (!bLookedAround)
	{
		if (RacerGame.GetRandom()<0.2f)
		{
			m_Character.LookAround();
		}
	}
	// Reschedules itself after a random time between the minimum and maximum look intervals.
	CallMethodIn("CheckForNearPlayers",m_Params._MIN_TIME_BETWEEN_LOOK + (m_Params._MAX_TIME_BETWEEN_LOOK - m_Params._MIN_TIME_BETWEEN_LOOK) * RacerGame.GetRandom());
}

void StopAim()
{
	m_fAimAngle = 0;
	m_LockedObject = null;
	// Stops the repeating aim started by StartAim.
	DisableCallMethod("AimAtEnemy");
}

public void AimAtEnemy()
{
	// Picks, among unprotected other vehicles within _MIN_AIM_DISTANCE, the one most nearly ahead
	// (largest cosine between the flat direction to it and forward).
	Vehicle vehicle = null;
	Vector vTemp = new Vector();
	float fMaxCos = -1;
	float fCurrCos = -1;
	Vehicle foundvehicle = null;
	m_LockedObject = null;
	for (int i=0; i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size(); ++i)
	{
		vehicle = (Vehicle)RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i);
		if ((vehicle != this)&&(!vehicle.m_bProtection))
		{
			vTemp.Set(vehicle.m_vVehiclePosition);
			vTemp.Sub(m_vVehiclePosition);
			vTemp.fY = 0;
			if (vTemp.Len()>m_Params._MIN_AIM_DISTANCE) continue;
			vTemp.Normalize();

			fCurrCos = vTemp.Dot(m_vVehicleForward);
			if (fCurrCos > fMaxCos)
			{
				fMaxCos = fCurrCos;
				m_vAimVector.Set(vTemp);
				foundvehicle = vehicle;
			}
		}
	}
	
	// Aims only when that cosine passes the character's rotation limit; the angle is in degrees
	// with the sign from the cross product, for example a cosine of 0.866 gives about 30.
	if (fMaxCos>m_Character._MAX_ROTATE_COS_ANGLE)
	{
		// wykryty wrog!
		m_fAimAngle = (float)Math.acos(fMaxCos) * 57.29f;
		if (m_vVehicleForward.Cross(m_vAimVector).fY<0) m_fAimAngle *= -1;

		// Wiaze przeciwnika
		float sub = m_fAimAngle - m_Character.m_fCurrAimAngle;
		if ((sub >= -_AIM_PRECISION)&&(sub < _AIM_PRECISION)) m_LockedObject = foundvehicle;

	}
	else
	{
		m_fAimAngle = 0;
		m_vAimVector.Set(Vector.Zero);
	}

	// Repeats until StopAim cancels it.
	CallMethodIn("AimAtEnemy",_AIM_UPDATE_TIME);
}

public void GoAfterAnim()
{
	// Polls until the character's stop animation ends, then shows the item, grows an unused bonus
	// back, and schedules Go after WAIT_AFTER_BONUS_TIME in either case.
	DisableCallMethod("GoAfterAnim");
	if (m_Character.m_bStateFinished)
	{
		m_Character.UnhideItem();
		if ((m_CurrentBonus != null)&&(m_CurrentBonus.m_bWasUsed == false))
		{
			ChangeBonusSize(true,true);
			CallMethodIn("Go",m_Params.WAIT_AFTER_BONUS_TIME);
		}
		else
		{
			CallMethodIn("Go",m_Params.WAIT_AFTER_BONUS_TIME);
		}
	}
	else CallMethodIn("GoAfterAnim",_CHECK_FOR_GO_ANIM);
}

void StoppedByMole()
{
	// Same sinking path as DriveInIce.
	m_iCurrPhysics = _PHYSICS_FALL_UNDER_GROUND;
	m_bCanUseBonus = false;
	CallMethodIn("RespawnAfterFalling",m_Params._FALL_TIME);
}

void TestTrack(Vector vStart, Vector vEnd)
{
	// A start point under the terrain is lifted 3 above it so the terrain trace begins on top;
	// this changes the caller's vector.
	float fTerrHeight = TerrainHeight(vStart.fX,vStart.fZ);
	if (vStart.fY < fTerrHeight)
	{
		vStart.fY = fTerrHeight + 3;
	}
	// m_collInfo.vEnd copies vEnd as it stands after the terrain trace; callers use it as the end
	// of their movement.
	m_collInfo.coll = TraceTerrain(vStart,vEnd);
	m_collInfo.vEnd.Set(vEnd);
	Collision colObj = TraceObjects(vStart,vEnd);
	if (colObj != null)
	{
		TrackObject obj = (TrackObject)colObj.Obstacle;
		// Of the objects, only per-face meshes and both bridge kinds count as ground and replace
		// the terrain hit; other objects are left to the collision handler.
		if ((obj.m_iClassID == _CLASS_PER_FACE)||(obj.m_iClassID == _CLASS_BRIDGE)||(obj.m_iClassID == _CLASS_STONE_BRIDGE))
		{
			m_collInfo.coll = colObj;
			m_collInfo.vEnd.Set(vEnd);
		}
	}
}

void UpdateCurrDistance()
{
	// Off track the last value is kept.
	if (m_iCurrTrackPoint == -1) return;
	// Before the first crossing progress is 0, and after the last lap it is 1.
	if (m_iCurrLoop < 0)
	{
		m_fCoveredDistance = 0;
		return;
	}
	if (m_iCurrLoop == RacerModule.m_Mod.m_RaceParams.m_iNofLoops)
	{
		m_fCoveredDistance = 1;
		return;
	}

	// Gates passed: the current index minus 1, or the last index when the current gate is 0.
	float fCoef = 0;
	if (m_iCurrTrackPoint == 0)
	{
		if (m_iCurrLoop == -1) fCoef = 0;
		else fCoef = RacerModule.m_Mod.m_Track.m_TrackPoints.size()-1;
	}
	else fCoef = m_iCurrTrackPoint - 1;
	// Progress is gates passed over points per lap over laps, plus completed laps over laps, plus
	// the fraction between the previous and current gate; for example 20 points, 3 laps, lap 1,
	// gate 5 and halfway give 4/20/3 + 1/3 + 0.5/60, about 0.408.
	m_fCoveredDistance = (fCoef)/RacerModule.m_Mod.m_Track.m_TrackPoints.size()/RacerModule.m_Mod.m_RaceParams.m_iNofLoops;
	if (m_iCurrLoop > -1) m_fCoveredDistance += (float)m_iCurrLoop/(float)(RacerModule.m_Mod.m_RaceParams.m_iNofLoops);

	// Dorobka w postaci ciagle zwiekszajacej sie liczby
	Vector vCurrPointPos = RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint);
	Vector vTemp = new Vector(vCurrPointPos);
	vTemp.Sub(m_vVehiclePosition);
	vTemp.fY = 0;
	float fToNextLen = vTemp.Len();
	vTemp.Set(m_vVehiclePosition);
	vTemp.Sub(RacerModule.m_Mod.m_Track.GetPointPos(RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint)));
	vTemp.fY = 0;
	float fToPrevLen = vTemp.Len();
	m_fCoveredDistance += (fToPrevLen / (fToPrevLen + fToNextLen)) / (float)(RacerModule.m_Mod.m_Track.m_TrackPoints.size() * RacerModule.m_Mod.m_RaceParams.m_iNofLoops);
}

public void Unfreeze()
{
	// Plays the ice break effect at the vehicle and lets it drive again.
	ExecuteParticleSystem("IceBreak", GetPosition(), Vector.Up);
	
	DisableCallMethod("Unfreeze");
	Go();
}

public void OnCreate()
{
	// Registers the vehicle class and the engine settings for lighting, physics and collision.
	m_iClassID = _CLASS_VEHICLE;
	SetLighting(true);
	SetPhysicsType(0);
	SetCollAction(0);
	SetCollFlags(4096);
	SetCollHandler(1024);
	ClearFlag(8);
	SetFlag(256);
	ClearFlag(4096);
	m_fCurrGravity = 0;

	// Fills the wheel slots in the order the rest of the class relies on: steering uses indices 0
	// and 1.
	m_Wheels[0] = GetElementID("kolo_PP");
	m_Wheels[1] = GetElementID("kolo_LP");
	m_Wheels[2] = GetElementID("kolo_LT");
	m_Wheels[3] = GetElementID("kolo_PT");
	m_WheelsBase[0] = GetElementID("kolobase_PP");
	m_WheelsBase[1] = GetElementID("kolobase_LP");
	m_WheelsBase[2] = GetElementID("kolobase_LT");
	m_WheelsBase[3] = GetElementID("kolobase_PT");
	Vector vTemp = null;
	// Half the wheel height is taken from the first wheel's height above the object origin.
	vTemp = GetElementPos(m_Wheels[0]);
	vTemp.Sub(GetPosition());
	_HALF_WHEEL_SIZE = vTemp.fY;
	m_vVehicleNormal = new Vector(Vector.Up);
	m_vVehicleRight = GetRightVector();
	m_vVehicleTForward = new Vector(m_vVehicleForward);
	m_vVehicleTNormal = new Vector(m_vVehicleNormal);
	m_vVehiclePosition = GetPosition();
	for (int i=0; i<4; ++i)	vWheelTmp[i] = new Vector(0,0,0);
	m_vCollisionVector = new Vector();
	m_vMoveDir = new Vector(GetForwardVector());

	// Speed, turn and acceleration limits come from the params and the animal's coefficients.
	UpdateMaxSpeedAccel();

	AttachEngineSound(MenuAnimal.GetCarEngine(m_iAnimalID));
	SetEngineFreq();

	CallMethodIn("CheckForNearPlayers",m_Params._MIN_TIME_BETWEEN_LOOK + (m_Params._MAX_TIME_BETWEEN_LOOK - m_Params._MIN_TIME_BETWEEN_LOOK) * RacerGame.GetRandom());

	Vector vMinExtent = new Vector();
	Vector vMaxExtent = new Vector();
	GetMeshExtentsInWorld(vMinExtent,vMaxExtent);
	vMaxExtent.Sub(vMinExtent);
	// The blob shadow is sized to 90% of the mesh width on X.
	SetBlobMapSize(vMaxExtent.fX*0.9f);

	CallMethodEvery("CheckForWaterPool",_WATER_POOL_CHECK_TIME);
	
	// A random start factor is applied to acceleration until DisableRandomAccel resets it.
	m_fRandomStartCoef = 1.4f - RacerGame.GetRandom(0.8f);
	CallMethodIn("DisableRandomAccel",m_Params._DISABLE_ACCEL_TIME);
	// Bridge sound checks are scheduled only if the scene contains Bridge objects.
	if (GameObject.GetObjectsOfClass("Bridge").length > 0)
	{
		CallMethodEvery("CheckForBridge",_BRIDGE_CHECK_TIME);
	}
}

void RestoreKbState()
{
	// Copies the raw state into the effective controls.
	m_fAccelerate = m_fInAccelerate;
	m_fBrake = m_fInBrake;
	m_fTurnLeft = m_fInTurnLeft;
	m_fTurnRight = m_fInTurnRight;
}

void SetEngineFreqMax()
{
	if (m_iNofEngineSound != 0) SetSoundFreq(m_iNofEngineSound,m_Params._MAX_SOUND_FREQ);
}

void UpdateFallUnderGroundPhysics()
{
   // The vehicle sinks along Vector.Up by the growing gravity speed, with no collision, until
   // RespawnAfterFalling.
   m_bFlying = true;
	SetEngineNeutralFreq();

	Vector vCurrGravity = new Vector(Vector.Up);
	m_fCurrGravity += m_Params._GRAVITY_ACCEL * RacerModule.m_Mod.m_fFrameTime;
	vCurrGravity.Mul(RacerModule.m_Mod.m_fFrameTime * m_fCurrGravity);
	m_vVehiclePosition.Add(vCurrGravity);
	SetPosition(m_vVehiclePosition);
}

void AccelVAngle(boolean bAccel)
{
  	// At rest the pitch only returns to level.
  	if (m_fCurrSpeed == 0)
  	{
  	  	DecreaseVehicleVAngle();
  	  	return;
  	}
  	else
  	{
		float fCoef = m_fCurrSpeed;
		if (bAccel)
		{
  			// Throttle leans the body back, limited by -_MAX_VERT_DEV times (1 - speed / max):
  			// full lean at rest and none at top speed, for example -5 at half speed with a maximum
  			// of 10.
  			m_fCurrVehicleVAngle -= RacerModule.m_Mod.m_fFrameTime * m_Params._VERT_DEV_ACCEL;
			if (fCoef < 0) fCoef = 0;
			fCoef = -m_Params._MAX_VERT_DEV * (1 - fCoef / m_fCurrMaxSpeed);
   			if (m_fCurrVehicleVAngle < fCoef) m_fCurrVehicleVAngle = fCoef;
		}
		else
		{
  			// Braking leans forward, with the full _MAX_VERT_DEV while moving forward, shrinking
  			// to 0 at the reverse limit.
  			m_fCurrVehicleVAngle += RacerModule.m_Mod.m_fFrameTime * m_Params._VERT_DEV_ACCEL;
			if (fCoef > 0) fCoef = 0;
			fCoef = m_Params._MAX_VERT_DEV * (1 - fCoef / m_Params._MIN_SPEED);
   			if (m_fCurrVehicleVAngle > fCoef) m_fCurrVehicleVAngle = fCoef;
		}
  	}
}

float GetSlideModifier()
{
	float fReturn = 1;
	if (m_VehicleAI != null) fReturn *= m_VehicleAI.GetSlideModifier();
	return fReturn;
}

void TurnLeftAnalog(float fValue)
{
	// The press time is recorded only when turning starts from released.
	if (m_fInTurnLeft == 0) m_fLastLeftPressTime = RacerModule.m_Mod.m_fNowTime;
	m_fInTurnRight = 0;
	m_fInTurnLeft = fValue;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnRight = 0;
	m_fTurnLeft = fValue;
}

void Accelerate()
{
	// W powietrzu - brak reakcji
	if (m_bIsFlyingOnFrame) return;

	// The press time is recorded only on a change from released, and is used by ExecuteSmokeFxs.
	if (m_fInAccelerate == 0) m_fLastAccelPressTime = RacerModule.m_Mod.m_fNowTime;
	m_fInAccelerate = 1;
	m_fInBrake = 0;

	// Wylaczone mechaniki
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fAccelerate = 1;
	m_fBrake = 0;

	// Throttle while reversing acts as a brake, so the brake sound is requested.
	if (m_fCurrSpeed<0)
	{
		if (RacerModule.m_Mod.m_fNowTime - m_fBrakePressTime > m_Params._TIME_BETWEEN_BRAKE_SOUNDS)
		{
			m_bPlayBrakeSound = true;
			m_fBrakePressTime = RacerModule.m_Mod.m_fNowTime;
		}
	}
}

void SystemAccelerate()
{
	// Used by turbo: it sets full throttle without touching the raw state and without the turbo
	// and input checks.
	if (m_fInAccelerate == 0) m_fLastAccelPressTime = RacerModule.m_Mod.m_fNowTime;

	m_fAccelerate = 1;
	m_fBrake = 0;

	if (m_fCurrSpeed<0)
	{
		if (RacerModule.m_Mod.m_fNowTime - m_fBrakePressTime > m_Params._TIME_BETWEEN_BRAKE_SOUNDS)
		{
			m_bPlayBrakeSound = true;
			m_fBrakePressTime = RacerModule.m_Mod.m_fNowTime;
		}
	}
}

void TurnRightAnalog(float fValue)
{
	if (m_fInTurnRight == 0) m_fLastRightPressTime = RacerModule.m_Mod.m_fNowTime;
	m_fInTurnLeft = 0;
	m_fInTurnRight = fValue;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnLeft = 0;
	m_fTurnRight = fValue;
}

void DecreaseTurnSlide()
{
	float fNewValue = m_vTurningSlide.Len() - m_Params._SLIDE_SUPRESS*RacerModule.m_Mod.m_fFrameTime;
	if (fNewValue < 0) fNewValue = 0;
	m_vTurningSlide.Normalize();
	m_vTurningSlide.Mul(fNewValue);
}

void SetEngineNeutralFreq()
{
	// With no drive to the wheels the engine revs freely: up toward the throttle value at 2 per
	// second and down at 1 per second, so full throttle from 0 takes 0.5 s.
	if (m_fInAccelerate > 0)
	{
		m_fCurrRevolution	+= 2 * RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrRevolution > m_fInAccelerate) m_fCurrRevolution = m_fInAccelerate;
	}
	else
	{
		m_fCurrRevolution -= 1 *RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrRevolution < 0) m_fCurrRevolution = 0;
	}
	if (m_iNofEngineSound == 0) return;

	float fTemp = m_fCurrRevolution;
	fTemp *= (m_Params._MAX_SOUND_FREQ - m_Params._MIN_SOUND_FREQ);
	fTemp += m_Params._MIN_SOUND_FREQ;
	// Turbo raises the pitch by _TURBO_SOUND_MULTIPLIER.
	if (m_bTurbo) fTemp *= m_Params._TURBO_SOUND_MULTIPLIER;
	SetSoundFreq(m_iNofEngineSound,fTemp);
}

void RespawnForward()
{
	ZeroRespawnParams();
	PlayRespawnSound();
	// Unlike Respawn, this places the vehicle at its current track point, which is ahead of it.
	Vector vPointPos = RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint);
	if (vPointPos == null)
	{
		GameObject.CrashLog("Nie ma takiego punktu! m_iCurrTrackPoint=" + m_iCurrTrackPoint + "\n");
	}
	Vector vTemp = new Vector(vPointPos);
	if (vTemp != null)
	{
		m_vVehiclePosition.Set(vTemp);
		Vector vStart = new Vector(m_vVehiclePosition);
		vStart.fY += 10000;
		m_vVehiclePosition.fY = RacerModule.m_Mod.TerrainHeight(m_vVehiclePosition.fX,m_vVehiclePosition.fZ) - 12000;
		TestTrack(vStart,m_vVehiclePosition);
		m_vVehiclePosition.Set(m_collInfo.vEnd);
		m_vVehiclePosition.fY += m_Params._RESPAWN_HEIGHT;

		// Faces the next point on the flat XZ plane, with the body level.
		m_iCurrTrackPoint = RacerModule.m_Mod.m_Track.GetNextPointNum(m_iCurrTrackPoint);
		if (m_iCurrTrackPoint == -1) return;
		vTemp.Set(RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint));
		vTemp.Sub(m_vVehiclePosition);
		vTemp.fY = 0;
		vTemp.Normalize();
		m_vVehicleForward.Set(vTemp);

		m_vVehicleNormal.Set(Vector.Up);
	}

	// Pierwszy punkt widoczny dla AI
	m_iAIUpdatePointForwardNo = m_iCurrTrackPoint;
	// Walks forward to a point the AI can see.
	while (!RacerModule.m_Mod.m_Track.IsPointVisibleByAI(m_iAIUpdatePointForwardNo))
	{
		m_iAIUpdatePointForwardNo = RacerModule.m_Mod.m_Track.GetNextPointNum(m_iAIUpdatePointForwardNo);
	}

	m_fZoomInTime = RacerModule.m_Mod.m_fNowTime;

	// Reaching point 1 by this jump passes the start line, so a lap is added.
	if (m_iCurrTrackPoint == 1) m_iCurrLoop++;
}

void UpdateMovementParams()
{
	// Nie mamy aktualizowac wartosci - wychodzimy
	if (!m_bUpdateInput) return;

	float fTemp;
	boolean bSpeedChange = false;
	// Throttle branch: full control only while the air time is below _REAL_FLY_TIME_CONTROL and
	// direction change is allowed.
	if (m_fAccelerate>0)
	{
		bSpeedChange = true;
		if ((m_fFlyingTime<m_Params._REAL_FLY_TIME_CONTROL) && m_bEnableBack)
		{
			// Throttle while reversing brakes at _BRAKE_COEF; passing zero stops the vehicle and
			// blocks both pedals for _TIME_TO_GOING_BACK.
			if (m_fCurrSpeed < 0)
			{
				m_fCurrSpeed += m_Params._BRAKE_COEF * RacerModule.m_Mod.m_fFrameTime;
				if (m_fCurrSpeed > 0)
				{
					m_fCurrSpeed = 0;
					m_bEnableBack = false;
					CallMethodIn("EnableBack",m_Params._TIME_TO_GOING_BACK);
				}
			}
			else
			{
				// Poza trasa lub w wodzie - ograniczenie predkosci
				if ((!(m_bIsOnTrack && !m_bInWaterPool))&&(m_fCurrSpeed>m_Params._OUT_OF_TRACK_SPEED))
				{
					// Powolne zwalnianie
					if (m_fCurrSpeed>m_Params._OUT_OF_TRACK_SPEED)
					{
						m_fCurrSpeed -= m_Params._SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;

						// Przekroczylo predkosc
						if (m_fCurrSpeed < m_Params._OUT_OF_TRACK_SPEED) m_fCurrSpeed = m_Params._OUT_OF_TRACK_SPEED;
					}
				}
				else
				{
					// Target is throttle times the maximum (times the turbo multiplier) plus the
					// alternating offset; for example a maximum of 1000 and an offset of 30 give
					// 1030, then after reaching it the next target is 970.
					float maxSpeed;
					if (m_bTurbo) maxSpeed = m_fAccelerate * m_fCurrMaxSpeed * m_Params._TURBO_MULTIPLIER;
					else maxSpeed = m_fAccelerate * m_fCurrMaxSpeed;

					maxSpeed += m_fCurrSpeedModifier;

					if (m_fCurrSpeed < maxSpeed)
					{
						// Below target, speed rises by the curved acceleration times the slope
						// factor; reaching the target clamps it and flips the offset.
						m_fCurrSpeed += GetCurrAccel(m_fCurrSpeed/maxSpeed) * m_fSlopeAccelCoef * RacerModule.m_Mod.m_fFrameTime;
						if (m_fCurrSpeed > maxSpeed)
						{
							m_fCurrSpeed = maxSpeed;
							m_fCurrSpeedModifier *= -1;
						}
					}
					else
					{
						// Above target, such as after turbo or with the negative offset, speed
						// drops at the maximum acceleration.
						m_fCurrSpeed -= GetDefaultMaxAcceleration() * RacerModule.m_Mod.m_fFrameTime;
						if (m_fCurrSpeed < maxSpeed)
						{
							m_fCurrSpeed = maxSpeed;
							m_fCurrSpeedModifier *= -1;
						}
					}
				}
			}
		}
		else
		{
			// Slow down
			if (m_fCurrSpeed < 0)
			{
				// In the air too long or with direction change blocked, throttle only lets speed
				// decay toward zero at _FLY_SLOW_COEF.
				m_fCurrSpeed += m_Params._FLY_SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
				if (m_fCurrSpeed > 0) m_fCurrSpeed = 0;
			}
			else
			{
				m_fCurrSpeed -= m_Params._FLY_SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
				if (m_fCurrSpeed < 0) m_fCurrSpeed = 0;
			}
		}
	}

	// Brake branch, with the same air-time and direction-change conditions.
	if ((m_fBrake>0)&&(m_fFlyingTime<m_Params._REAL_FLY_TIME_CONTROL) && m_bEnableBack)
	{
		bSpeedChange = true;
		if (m_fCurrSpeed > 0)
		{
			// Braking forward motion at _BRAKE_COEF; passing zero stops and blocks direction
			// change for a while.
			m_fCurrSpeed -= m_Params._BRAKE_COEF * RacerModule.m_Mod.m_fFrameTime;
			if (m_fCurrSpeed < 0)
			{
				m_fCurrSpeed = 0;
				m_bEnableBack = false;
				CallMethodIn("EnableBack",m_Params._TIME_TO_GOING_BACK);
			}
		}
		else
		{
			// Brake at rest or in reverse drives backward toward brake times _MIN_SPEED, and the
			// character looks around.
			m_Character.LookAround();
			if (m_fCurrSpeed > m_fBrake * m_Params._MIN_SPEED)
			{
				fTemp = m_fBrake * m_Params._MIN_SPEED;
				m_fCurrSpeed -= GetDefaultMaxAcceleration() * RacerModule.m_Mod.m_fFrameTime;
				if (m_fCurrSpeed < fTemp) m_fCurrSpeed = fTemp;
			}
		}
	}
	// Without an applied pedal, drag at _SLOW_COEF brings speed toward 0 from either side without
	// passing it.
	if (!bSpeedChange)
	{
		// Normal slow-down
		if (m_fCurrSpeed < 0)
		{
			m_fCurrSpeed += m_Params._SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
			if (m_fCurrSpeed>0) m_fCurrSpeed = 0;
		}
		else
		{
			m_fCurrSpeed -= m_Params._SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
			if (m_fCurrSpeed<0) m_fCurrSpeed = 0;
		}
	}
	// Steering moves at _TURNING_SPEED per second toward the input times the turn limit; for
	// example an input of 0.5 with a limit of 30 stops at -15 to the left.
	if (m_fTurnLeft>0)
	{
		fTemp = m_fTurnLeft * GetDefaultMaxTurnAngle();
		m_fCurrDirAngle -= m_Params._TURNING_SPEED * RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrDirAngle<-fTemp) m_fCurrDirAngle = -fTemp;
	}
	if (m_fTurnRight>0)
	{
		fTemp = m_fTurnRight * GetDefaultMaxTurnAngle();
		m_fCurrDirAngle += m_Params._TURNING_SPEED * RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrDirAngle>fTemp) m_fCurrDirAngle = fTemp;
	}
}

void ZeroParams()
{
	// Clears motion state for an explosion; speed and gravity are set by ExplosionEffect itself.
	m_fFlyingTime = 0;
	m_fLandingTime = 0;
	m_bEnableBack = true;
   m_vSlideVector.Set(Vector.Zero);
   m_fCurrDirAngle = 0;
   m_bIsFlyingOnFrame = false;
   m_fWheelRotationSpeed = 0;
   m_bLanding = false;
   m_vTurningSlide.Set(Vector.Zero);
   m_vCollisionVector.Set(Vector.Zero);
   m_bGotCollision = false;
}

/**
 * Removes speed, gravity and both slides while leaving orientation unchanged.
 */
void ZeroVehicleParams()
{
   m_fCurrGravity = 0;
   m_fCurrSpeed = 0;
   m_vSlideVector.Set(Vector.Zero);
   m_vTurningSlide.Set(Vector.Zero);
}

float GetDefaultMaxAcceleration()
{
	return m_fDefaultMaxAccel;
}

void UpdateMaxSpeedAccelEqualAll()
{
	// Same as UpdateMaxSpeedAccel except that top speed is not scaled per animal; minimum
	// acceleration is a third of the maximum, the collision limit a fifth of top speed and the
	// speed offset 3% of it.
	m_fDefaultMaxSpeed = m_Params._MAX_SPEED;
	m_fDefaultMaxTurnAngle = m_Params._MAX_TURN_ANGLE * VehicleParams._ANIMALS_TURN_COEFS[m_iAnimalID];
	m_fDefaultMaxAccel = m_Params._ACCELERATION_COEF * VehicleParams._ANIMALS_ACCEL_COEFS[m_iAnimalID];
 	m_fDefaultMinAccel = m_fDefaultMaxAccel / 3;
	m_fCollCoef = m_fDefaultMaxSpeed / 5;
	m_fCurrMaxSpeed = m_fDefaultMaxSpeed;
	m_fCurrSpeedModifier = m_fCurrMaxSpeed * 0.03f;
}

void SetVehicleAngles()
{
	// V Rotations
	if (!m_bFlying && !m_bIsFlyingOnFrame)
	{
 		if (m_fAccelerate>0) AccelVAngle(true);
   		if (m_fBrake>0) AccelVAngle(false);
   		if ((m_fAccelerate == 0)&&(m_fBrake == 0)) DecreaseVehicleVAngle();
 	}

 	// H Rotations
 	if (!m_bFlying)
 	{
 		// Left input leans with a positive roll and right input with a negative one; in flight the
 		// roll only levels out.
 		if (m_fTurnLeft>0) TurnRightHAngle(false);
  		else if (m_fTurnRight>0) TurnRightHAngle(true);
  		else DecreaseVehicleHAngle();
	}
	else DecreaseVehicleHAngle();
}

void InitTracer()
{
	// An empty track leaves the gate index at -1.
	if (RacerModule.m_Mod.m_Track.m_TrackPoints.size() == 0) return;

	m_iCurrTrackPoint = 0;
	// Lap counting looks at the first and last five points, so shorter tracks get no gate
	// tracking.
	if (RacerModule.m_Mod.m_Track.m_TrackPoints.size()<6)
	{
		GameObject.LogLine("Trasa ma prawdopodobnie za malo punktow !!!");
	}
	else
	{
		// Runs once at once, then every _GATES_CHECK_TIME seconds.
		UpdateCurrentGate();
		CallMethodEvery("UpdateCurrentGate",_GATES_CHECK_TIME);
	}
}

Vector CalculateNewNormal()
{
	// The rays run from one suspension height above each wheel, along the untilted normal, down
	// two suspension heights.
	Vector vSuspensionDir = new Vector(m_vVehicleNormal);
	vSuspensionDir.Mul(m_Params._SUSPENSION_HEIGHT);

	// Obliczanie punktow, z ktorych beda puszczane promienie sprawdzajace teren
	for (int i = 0; i < 4; ++i)
	{
		vWheelTmp[i].Set(GetElementPos(m_Wheels[i]));
		vWheelTmp[i].Add(vSuspensionDir);
	}
	vSuspensionDir.Negate();
	vSuspensionDir.Mul(2);
	Vector vEnd = null;
	for (int i = 0; i < 4; ++i)
	{
		// Jezeli jest kolizja
		vEnd = new Vector(vSuspensionDir);
		vEnd.Add(vWheelTmp[i]);
		TestTrack(vWheelTmp[i],vEnd);
		// A wheel without ground gives a zero normal and so adds nothing to the sum.
		if (m_collInfo.coll != null) vWheelTmp[i].Set(m_collInfo.coll.vNormal);
		else vWheelTmp[i].Set(Vector.Zero);
	}

	// Tworzenie nowego wektora normalnego pojazdu
	Vector vProduct = new Vector(vWheelTmp[3]);
	for (int i = 0; i < 3; ++i)
	{
	 	vProduct.Add(vWheelTmp[i]);
	}
	vProduct.Normalize();
	// If no wheel found ground, one ray under the centre is tried, and world up is used when that
	// also misses.
	if (vProduct.Len2() == 0)
	{
		Vector vTemp = new Vector(m_vVehiclePosition);
  		vTemp.fY += m_Params._SUSPENSION_HEIGHT;
  		vEnd = new Vector(vTemp);
  		vEnd.fY -= 2 * m_Params._SUSPENSION_HEIGHT;
  		TestTrack(vTemp,vEnd);
  		if (m_collInfo.coll != null) vProduct.Set(m_collInfo.coll.vNormal); else
			 						vProduct.Set(Vector.Up);
	}
	return vProduct;
}

void AddSlideFromTurning()
{
	// The side push runs along the flattened right vector.
	Vector vTemp = new Vector(m_vVehicleRight);

	// Make H component
	float fSpeedCoef = m_fCurrSpeed;
	// Reverse speed is divided by the negative maximum, so the speed factor is positive in both
	// directions.
	if (m_fCurrSpeed>=0) fSpeedCoef /= m_Params._MAX_SPEED; else fSpeedCoef /= (-m_Params._MAX_SPEED);
	vTemp.fY = 0;
	vTemp.Normalize();

	// Push per frame is _SLIDE_COEF times the steering fraction times the slide modifier times the
	// speed factor; the steering sign picks the side, and for example half steering at half speed
	// gives 0.25 times the coefficient per second.
	vTemp.Mul(RacerModule.m_Mod.m_fFrameTime * m_Params._SLIDE_COEF * m_fCurrDirAngle / GetDefaultMaxTurnAngle() * GetSlideModifier() * fSpeedCoef);
	m_vTurningSlide.Add(vTemp);
}

void MoveVehicle()
{
	// Calculate moving vector
	if (m_iCurrPhysics == _PHYSICS_SLIDE)
	{
		m_vMoveDir.Set(m_vSlidePhysicsDir);
	}
	else
	{
		m_vMoveDir.Set(m_vVehicleForward);
	}
	// Forward drive, slide and collision push are per-second values scaled by the frame time; the
	// turning slide is added as it is.
	m_vMoveDir.Mul(RacerModule.m_Mod.m_fFrameTime * m_fCurrSpeed);
	if (m_bTurbo) m_vMoveDir.Mul(m_Params._TURBO_MULTIPLIER);
	Vector vTemp = new Vector(m_vSlideVector);
	vTemp.Mul(RacerModule.m_Mod.m_fFrameTime);
	m_vMoveDir.Add(vTemp);
	if (!m_bTireSpikes) m_vMoveDir.Add(m_vTurningSlide);
	vTemp.Set(m_vCollisionVector);
	vTemp.Mul(RacerModule.m_Mod.m_fFrameTime);
	m_vMoveDir.Add(vTemp);

	// Traces from one suspension height above the position along the normal, so small bumps are
	// stepped over.
	Vector vStart = new Vector(m_vVehicleNormal);
	vStart.Mul(m_Params._SUSPENSION_HEIGHT);
	vStart.Add(m_vVehiclePosition);
	Vector vEnd = new Vector(vStart);
	vEnd.Add(m_vMoveDir);

	// Test horizontal movement
	if (!vStart.IsEqual(vEnd))
	{
		TestTrack(vStart,vEnd);
		vEnd.Set(m_collInfo.vEnd);
	}
	else
	{
		m_collInfo.coll = null;
	}

	if (m_collInfo.coll != null)
	{
		// A steep hit (dot with up below _MAX_SLOPE_ANGLE) bounces, and a walkable one is lifted
		// slightly.
		if (Vector.Up.Dot(m_collInfo.coll.vNormal)<m_Params._MAX_SLOPE_ANGLE) SetBounceVector(m_collInfo.coll.vNormal); 
												   else vEnd.fY += _CORRECTION;
		m_fCurrGravity = 0;
	}
	else
	{

		Vector vCurrGravity = new Vector();
		// Near standstill the gravity step runs along the vehicle normal instead of world up.
		if (Math.abs(m_fCurrSpeed)<10) vCurrGravity.Set(m_vVehicleNormal); else
												vCurrGravity.Set(Vector.Up);
		m_fCurrGravity += m_Params._GRAVITY_ACCEL * RacerModule.m_Mod.m_fFrameTime;
		vCurrGravity.Mul(RacerModule.m_Mod.m_fFrameTime * m_fCurrGravity);
		// Second trace from the end of the horizontal move down one suspension height plus the
		// gravity step, to keep the vehicle on the ground.
		vStart.Set(vEnd);
		Vector vVehicleDown = new Vector();
		vVehicleDown.Set(m_vVehicleNormal);
		vVehicleDown.Negate();
		vVehicleDown.Mul(m_Params._SUSPENSION_HEIGHT);
		vEnd.Add(vVehicleDown);
		vEnd.Add(vCurrGravity);

		TestTrack(vStart,vEnd);

		vEnd.Set(m_collInfo.vEnd);
		if (m_collInfo.coll != null)
		{
			if (Vector.Up.Dot(m_collInfo.coll.vNormal)<m_Params._MAX_SLOPE_ANGLE) SetBounceVector(m_collInfo.coll.vNormal);
			vEnd.fY += _CORRECTION;
			m_fCurrGravity = 0;
		}
		else m_bIsFlyingOnFrame = true;
	}

	// The final displacement runs through the engine's ellipsoid move, and the tracked position
	// then follows 0.99 of that displacement.
	m_vMoveDir.Set(vEnd);
	m_vMoveDir.Sub(m_vVehiclePosition);

	if (m_vMoveDir.Len2()>0)
	{
		m_fBeforeMoveSpeed = m_vMoveDir.Len();
		MoveByEllipsoid(m_vMoveDir);
		m_vMoveDir.Mul(0.99f);
		m_vVehiclePosition.Add(m_vMoveDir);
	}

	// A respawn asked for by the collision handler is done here, after the move.
	if (m_bMustRespawn)
	{
		Respawn();
		m_bMustRespawn = false;
	}
}

void SlowTurningVehicle()
{
	// Slows speed toward 0 at _TURNING_SLOW_COEF without passing it; used while sliding.
	if (m_fCurrSpeed > 0)
	{
		m_fCurrSpeed -= m_Params._TURNING_SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrSpeed < 0) m_fCurrSpeed = 0;
	}
	else
	{
		m_fCurrSpeed += m_Params._TURNING_SLOW_COEF * RacerModule.m_Mod.m_fFrameTime;
		if (m_fCurrSpeed > 0) m_fCurrSpeed = 0;
	}
}

// Weapons
boolean CollectBonus()
{
	// Only one bonus at a time; false is returned while one is held.
	if (m_CurrentBonus != null) return false;

	m_CurrentBonus = RacerModule.m_Mod.m_RaceParams.m_AvailableBonuses.GetRandomBonus(this);
	m_fCollectBonusTime = RacerModule.m_Mod.m_fNowTime;
	m_CurrentBonus.m_bIsVisibleOnHud = true;
	RacerModule.m_CurrBonus = m_CurrentBonus;
	ChangeBonusSize(true);

	// Plays the collect effect for the bonus type.
	switch(m_CurrentBonus.m_UseType)
	{
		case 0:
			ExecuteFX(this, "FXCollectBomb");
			break;
		case 1:
			ExecuteFX(this, "FXCollectCatapult");
			break;
		case 2:
			ExecuteFX(this, "FXCollectTurbo");
			break;
		case 3:
			ExecuteFX(this, "FXCollectProtection");
			break;
		case 4:
			ExecuteFX(this, "FXCollectCorkPistol");
			break;
		case 5:
			ExecuteFX(this, "FXCollectOilCan");
			break;
		case 6:
			ExecuteFX(this, "FXCollectTireSpikes");
			break;
		case 7:
			ExecuteFX(this, "FXCollectFunnyGas");
			break;
		case 8:
			ExecuteFX(this, "FXCollectWaspBag");
			break;
		case 10:
			ExecuteFX(this, "FXCollectBanana");
			break;
		case 11:
			ExecuteFX(this, "FXCollectWaterBottle");
			break;
		case 12:
			ExecuteFX(this, "FXCollectAnvil");
			break;
		case 13:
			ExecuteFX(this, "FXCollectTomatoLauncher");
			break;
		case 14:
			ExecuteFX(this, "FXCollectWaterMelon");
			break;
		case 15:
			ExecuteFX(this, "FXCollectFreezePistol");
			break;
		case 16:
			ExecuteFX(this, "FXCollectWaterPistol");
			break;
		case 17:
			ExecuteFX(this, "FXCollectCoconut");
			break;
		case 18:
			ExecuteFX(this, "FXCollectSnowBall");
			break;
		case 19:
			ExecuteFX(this, "FXCollectCookie");
			break;
		case 20:
			ExecuteFX(this, "FXCollectRocket");
			break;
		case 21:
			ExecuteFX(this, "FXCollectFallingRock");
			break;
		case 22:
			ExecuteFX(this, "FXCollectUFO");
			break;
		default:
			break;
	}

	// Bonusy celujace w przeciwnika
	if ((m_CurrentBonus.m_UseType == 0)||(m_CurrentBonus.m_UseType == 14)||(m_CurrentBonus.m_UseType == 4)||(m_CurrentBonus.m_UseType == 13)||(m_CurrentBonus.m_UseType == 8)||(m_CurrentBonus.m_UseType == 15)||(m_CurrentBonus.m_UseType == 16)||(m_CurrentBonus.m_UseType == 17)||(m_CurrentBonus.m_UseType == 19)||(m_CurrentBonus.m_UseType == 20)||(m_CurrentBonus.m_UseType == 18)||(m_CurrentBonus.m_UseType == 21)||(m_CurrentBonus.m_UseType == 22)) StartAim();

	// Rzucane z prawej reki, z celowaniem
	if ((m_CurrentBonus.m_UseType == 0)||(m_CurrentBonus.m_UseType == 14)||(m_CurrentBonus.m_UseType == 17)||(m_CurrentBonus.m_UseType == 18)||(m_CurrentBonus.m_UseType == 20)||(m_CurrentBonus.m_UseType == 19))
	{
		// The aimed throw types go in the right hand ready to throw forward.
		ThrowItem ti = (ThrowItem)m_CurrentBonus;
		ti.AttachToRHand();
		ti.SetPosition(Vector.Zero);
		m_Character.TakeRightItem(true);
		return true;
	}

	// Rzucane z prawej reki do tylu
	if ((m_CurrentBonus.m_UseType == 1)||(m_CurrentBonus.m_UseType == 5)||(m_CurrentBonus.m_UseType == 11)||(m_CurrentBonus.m_UseType == 10)||(m_CurrentBonus.m_UseType == 12))
	{
		// The backward throw types go in the right hand.
		ThrowItem ti = (ThrowItem)m_CurrentBonus;
		ti.AttachToRHand();
		ti.SetPosition(Vector.Zero);
		m_Character.TakeRightItem(false);
		return true;
	}

	// Trzymane w lewej rece
	if ((m_CurrentBonus.m_UseType == 7)||(m_CurrentBonus.m_UseType == 4)||(m_CurrentBonus.m_UseType == 8)||(m_CurrentBonus.m_UseType == 13)||(m_CurrentBonus.m_UseType == 15)||(m_CurrentBonus.m_UseType == 16)||(m_CurrentBonus.m_UseType == 21)||(m_CurrentBonus.m_UseType == 22))
	{
		// Guns and devices go in the left hand.
		ThrowItem ti = (ThrowItem)m_CurrentBonus;
		ti.AttachToLHand();
		ti.SetPosition(Vector.Zero);
		m_Character.TakeLeftItem();
		return true;
	}

	// Turbo
	if (m_CurrentBonus.m_UseType == 2)
	{
		m_CurrentBonus.m_bIsVisibleOnHud = true;
		return true;
	}

	// Kolce na opony
	if (m_CurrentBonus.m_UseType == 6)
	{
		m_CurrentBonus.m_bIsVisibleOnHud = true;
		return true;
	}

	// Ochrona
	if (m_CurrentBonus.m_UseType == 3)
	{
		m_CurrentBonus.AttachToCenter();
		m_CurrentBonus.SetPosition(Vector.Zero);
		return true;
	}
	// A type found in none of the groups above returns false.
	return false;
}

void UseBonus()
{

	// With nothing held the horn plays.
	if (m_CurrentBonus == null)
	{
		PlayHornSound();
		return;
	}
	if (m_CurrentBonus.m_bWasUsed)
	{
		return;
	}

	// Stops, freezes and falls block bonus use until Go or RespawnAfterFalling.
	if (!m_bCanUseBonus) return;

	// Marked used before firing, so a second press does nothing.
	m_CurrentBonus.m_bWasUsed = true;

	// Rzucane do tylu
	if ((m_CurrentBonus.m_UseType == 1)||(m_CurrentBonus.m_UseType == 5)||(m_CurrentBonus.m_UseType == 11)||(m_CurrentBonus.m_UseType == 10)||(m_CurrentBonus.m_UseType == 12))
	{
		m_CurrentBonus.Throw(this,false);
		m_Character.ThrowItem(false);
		PlayThrowSound();
	}

	// Pociski namierzajace
	if ((m_CurrentBonus.m_UseType == 17)||(m_CurrentBonus.m_UseType == 18)||(m_CurrentBonus.m_UseType == 20)||(m_CurrentBonus.m_UseType == 19))
	{
		// Guided shots are launched toward the locked target, which can be null, inheriting the
		// vehicle's speed.
		TrackingDevice di = (TrackingDevice)m_CurrentBonus;
		m_Character.ThrowItem(true);
		
		float _speed = 5000;
		float _life = 5;
		
		switch (m_CurrentBonus.m_UseType)
		{
			case 17:
				_speed = 5500;
				_life = 5;
				break;
			case 18:
				_speed = 5500;
				_life = 5;
				break;
			case 19:
				_speed = 5500;
				_life = 5;
				break;
			case 20:
				_speed = 5500;
				_life = 5;
				((Rocket)m_CurrentBonus).AddSmokeFX();
				break;
			default:
				break;
		}
 
		di.FakeThrow(RacerModule.m_Mod,this,m_LockedObject,m_fCurrSpeed,_speed,_life);
		if (m_LockedObject != null) PlayThrowSound();
	}

	// Gaz rozweselajacy
	if (m_CurrentBonus.m_UseType == 7)
	{
		m_Character.UseLeftHandItem();
		ExecuteFX(m_CurrentBonus,"FXSpray");

		// The gas cloud is created at once, and ThrowGunAway lowers the hand 0.5 s later.
		FunnyGasBox box = UseItem.CreateFunnyGasBox(this);
		box.FireFX();

		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",0.5f);
		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_SPRAY]);

		PlayThrowSound();
	}

	// Worek z osami
	if (m_CurrentBonus.m_UseType == 8)
	{
		m_Character.UseLeftHandItem();

		// Metoda wystrzeliwujaca obiekt
		WaspBagBox box = UseItem.CreateWaspBagBox(this);

	  	box.AttachToParentAfterHit(2);	
	  	box.FireFX();
		box.Init(RacerModule.m_Mod,this,m_LockedObject,m_fCurrSpeed,5500,10);

		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1f);

		if (m_LockedObject != null) PlayThrowSound();
	}

	// Pistolet na korki
	if (m_CurrentBonus.m_UseType == 4)
	{
		m_Character.UseLeftHandItem();

		// dzwiek
		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_CORK_GUN]);

		// Metoda wystrzelajaca obiekt
		CorkPistolBullet bullet = UseItem.CreateCorkPistolBullet();
		// Cork pistol: the bullet starts at the pistol and flies toward the locked target.
		ExecuteFX(this,"FXCorkPistol");

		bullet.InitPosition(m_CurrentBonus);
		bullet.Init(RacerModule.m_Mod,this,m_LockedObject,m_fCurrSpeed,5500,3);

		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1f);
		if (m_LockedObject != null) PlayThrowSound();
	}

	// Wyrzutnia pomidorow
	if (m_CurrentBonus.m_UseType == 13)
	{
		m_Character.UseLeftHandItem();

		// spawn fx
		Vector pos = m_CurrentBonus.GetPosition();
		ExecuteFX("FXTomatoLauncher", pos);
		
		// Metoda wystrzelajaca obiekt
		Tomato tomato = UseItem.CreateTomato();
		tomato.InitPosition(m_CurrentBonus);
		tomato.Init(RacerModule.m_Mod,this,m_LockedObject,m_fCurrSpeed,5500,5);

		// dzwiek
		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_CORK_GUN]);

		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1.0f);
		if (m_LockedObject != null) PlayThrowSound();
	}

	// Pistolet zamrazajacy
	if (m_CurrentBonus.m_UseType == 15)
	{
		m_Character.UseLeftHandItem();

		Vector pos = m_CurrentBonus.GetPosition();
		Vector dir = m_CurrentBonus.GetForwardVector();
		dir.Normalize();
		dir.Mul(30);
		pos.Add(dir);

		Vector vPistolDir = new Vector();

		// With a target the shot aims 80 above its position; without one it fires along the
		// pistol's negative right vector.
		if (m_LockedObject != null)
		{
			vPistolDir.Set(m_LockedObject.GetPosition());
			vPistolDir.fY += 80;
			vPistolDir.Sub(m_CurrentBonus.GetPosition());
			
			vPistolDir.Normalize();
			
			ExecuteFX(m_LockedObject,"FXFreezePistolSplash");
		}
		else
		{
			vPistolDir.Set(m_CurrentBonus.GetRightVector());
			vPistolDir.Negate();
		}

		m_CurrentBonus.FireParticles("FreezePistolShoot", vPistolDir);
		
		// Protected targets are not frozen.
		if ((m_LockedObject != null)&&(!m_LockedObject.m_bProtection))
		{
			m_LockedObject.FreezeVehicle();
		}

		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1f);

		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_FREEZE_PISTOL]);
		if (m_LockedObject != null) PlayThrowSound();
	}

	// Pistolet na wode
	if (m_CurrentBonus.m_UseType == 16)
	{
		m_Character.UseLeftHandItem();
		
		Vector pos = m_CurrentBonus.GetPosition();
		Vector dir = m_CurrentBonus.GetForwardVector();
		dir.Normalize();
		dir.Mul(30);
		pos.Add(dir);

		Vector vPistolDir = new Vector();

		if (m_LockedObject != null)
		{
			vPistolDir.Set(m_LockedObject.GetPosition());
			vPistolDir.fY += 80;
			vPistolDir.Sub(m_CurrentBonus.GetPosition());
			
			vPistolDir.Normalize();
			
			ExecuteFX(m_LockedObject,"FXWaterPistolSplash");
		}
		else
		{
			vPistolDir.Set(m_CurrentBonus.GetRightVector());
			vPistolDir.Negate();
		}

		m_CurrentBonus.FireParticles("WaterPistolShoot", vPistolDir);
		
		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_WATER_GUN]);
		
		// hit
		if ((m_LockedObject != null))
		{
			m_LockedObject.WaterVehicle();
		}
		
		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1f);

		if (m_LockedObject != null) PlayThrowSound();
	}

	// Spadajacy kamien
	if (m_CurrentBonus.m_UseType == 21)
	{
		if (m_LockedObject != null) {}

		// The rock falls only on a locked target, but the hand still drops and the throw sound
		// plays.
		if (m_LockedObject != null)
		{
			m_LockedObject.FallingRock();
		}
		
		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1);

		PlayThrowSound();
	}
	
	// UFO
	if (m_CurrentBonus.m_UseType == 22)
	{
		m_Character.UseLeftHandItem();

		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_UFO_BUTTON]);
		
		// Po czasie opuszczam reke!
		DisableCallMethod("ThrowGunAway");
		CallMethodIn("ThrowGunAway",1);

		PlayThrowSound();
		
		// The UFO object is created and given the locked target, which may be null.
		UFOObject ufo = UseItem.CreateUFOObject(this);
		ufo.Init(m_LockedObject);
	}

	// Thrown bombs go along the aim direction with the vehicle's speed when there is a target, or
	// use the default throw otherwise.
	if ((m_CurrentBonus.m_UseType == 0)||(m_CurrentBonus.m_UseType == 14))
	{
		m_Character.ThrowItem(true);
		if (m_vAimVector.Len2()>0)
		{
			m_CurrentBonus.Throw(m_fCurrSpeed,m_vAimVector,true);
			PlayThrowSound();
		}
		else m_CurrentBonus.Throw(this,true);
	}

	// Turbo forces full throttle, and m_bTurbo makes the pedal methods leave the effective
	// controls until DisableTurbo runs.
	if (m_CurrentBonus.m_UseType == 2)
	{
		m_CurrentBonus.EnableOnHud();
		SystemAccelerate();
		m_bTurbo = true;
		DisableCallMethod("DisableTurbo");
		CallMethodIn("DisableTurbo",m_Params._DISABLE_TURBO_TIME);
	}

	// Tire spikes remove the turning slide in MoveVehicle until DisableTireSpikes runs.
	if (m_CurrentBonus.m_UseType == 6)
	{
		m_CurrentBonus.EnableOnHud();
		m_bTireSpikes = true;
		DisableCallMethod("DisableTireSpikes");
		CallMethodIn("DisableTireSpikes",m_Params._DISABLE_TIRESPIKES_TIME);
	}

	// Protection removes the vehicle from aim targets and stops freezing, until DisableProtection
	// runs.
	if (m_CurrentBonus.m_UseType == 3)
	{
		m_CurrentBonus.EnableOnHud();
		m_bProtection = true;
		AttachProtectionSound("Data\\Sounds\\protect.wav");
		DisableCallMethod("DisableProtection");
		ExecuteFX(this, "FXProtection");
		CallMethodIn("DisableProtection",m_Params._DISABLE_PROTECTION_TIME);
	}
}

float GetCurrDistance()
{
	// Refreshes progress before returning it.
	UpdateCurrDistance();
	return m_fCoveredDistance;
}

void SetEngineFreqTurbo()
{
	// Revolution rises at 1 per second up to 1, and the frequency is revolution times the maximum
	// times the turbo multiplier.
	m_fCurrRevolution += 1 * RacerModule.m_Mod.m_fFrameTime;
	if (m_fCurrRevolution > 1) m_fCurrRevolution = 1;
	if (m_iNofEngineSound == 0) return;

	SetSoundFreq(m_iNofEngineSound,m_fCurrRevolution * m_Params._MAX_SOUND_FREQ * m_Params._TURBO_SOUND_MULTIPLIER);
}

public void UpdateCurrentGate()
{
	// If the vehicle has left its gate, the search checks 3 gates ahead and 2 behind, twice, each
	// pass going on from where the last one stopped, so up to 6 ahead and 4 behind in total.
	boolean bFound = false;
	int iLastGate = m_iCurrTrackPoint;
	Vector vCurrPos = GetPosition();
	if (!RacerModule.m_Mod.m_Track.BetweenGates(vCurrPos,m_iCurrTrackPoint))
	{
		int iNext = RacerModule.m_Mod.m_Track.GetNextPointNum(m_iCurrTrackPoint);
		int iPrev = RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint);
		for (int j=0; (!bFound)&&(j<2); ++j)
		{
			for (int i=0; (!bFound)&&(i<_GATES_F_SEARCH_RANGE); ++i)
			{
				if (RacerModule.m_Mod.m_Track.BetweenGates(vCurrPos,iNext))
				{
					m_iCurrTrackPoint = iNext;
					bFound = true;
				}
				else
				{
					iNext = RacerModule.m_Mod.m_Track.GetNextPointNum(iNext);
				}
			}
			for (int i=0; (!bFound)&&(i<_GATES_B_SEARCH_RANGE); ++i)
			{
				if (RacerModule.m_Mod.m_Track.BetweenGates(vCurrPos,iPrev))
				{
					m_iCurrTrackPoint = iPrev;
					bFound = true;
				}
				else
				{
					iPrev = RacerModule.m_Mod.m_Track.GetPrevPointNum(iPrev);
				}
			}
		}
		// Not found near the old gate, so the vehicle counts as off track.
		if (!bFound)
		{
			// Not on track
			m_iCurrTrackPoint = -1;
			m_bIsOnTrack = false;
			return;
		}
		else
		{
			// Udalo sie znalezc bramke
			// Okrazenie
			int iNofPoints = RacerModule.m_Mod.m_Track.m_TrackPoints.size();
			// A lap is counted when moving from one of the last four gates or gate 0 into gates 1
			// to 4; for example with 40 points, gate 37 to gate 2 adds a lap.
			if (((iLastGate > iNofPoints - 5)||(iLastGate == 0))&&(m_iCurrTrackPoint > 0)&&(m_iCurrTrackPoint <5))
			{
				m_iCurrLoop ++;

				// On the last lap the finish time is recorded and the vehicle stops with the
				// race-end cause; the race ends once every human player (one, or two in split
				// screen) has finished, or at once in demo mode.
				if ((m_iCurrLoop == RacerModule.m_Mod.m_RaceParams.m_iNofLoops)&&(!m_bRaceFinished))
				{
					// Zatrzymaj pojazd
					m_fFinishClockRaceTime = RacerModule.m_Mod.GetClock().GetMissionTime();
					m_fFinishTimeForCam = RacerModule.m_Mod.m_fNowTime;
					m_bRaceFinished = true;
					m_iStopCause = _CAUSE_RACE_END;
					StopByObstacle();

					PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_RACE_FINISHED]);
					// Tylko dla playera
					if (!RacerModule.m_bIsDemo)
					{
						Vehicle v1 = (Vehicle)RacerModule.m_Mod.m_RaceParams.m_PlayersTab.elementAt(0);
						if (RacerGame.GetCoreLogic().IsMultiplayer()) // Multiplayer
						{
							Vehicle v2 = (Vehicle)RacerModule.m_Mod.m_RaceParams.m_PlayersTab.elementAt(1);
							if (v1.m_bRaceFinished && v2.m_bRaceFinished)
							{
								FinishRace();
							}
						}
						else
						{
							if (v1.m_bRaceFinished) FinishRace();
						}
					}
					else
					{
						FinishRace();
					}
					return;
				}
			}
			// Crossing the line backward takes the lap off again.
			if ((iLastGate > 0)&&(iLastGate < 5)&&((m_iCurrTrackPoint > iNofPoints - 5)||(m_iCurrTrackPoint == 0)))
			{
				m_iCurrLoop --;
			}
		}
	}
	// Tracks with extra layers check the edges and respawn a vehicle that has left them.
	if (RacerModule.m_Mod.m_Track.m_iAddLayers>0)
	{
		if (MustRespawn())
		{
			Respawn();
			return;
		}
	}
	// On-track status comes from the AI gate with one layer and from the track gate with two; with
	// no layers it keeps its last value.
	if (RacerModule.m_Mod.m_Track.m_iAddLayers == 1) m_bIsOnTrack = RacerModule.m_Mod.m_Track.InsideGateAI(GetPosition(),m_iCurrTrackPoint);
	if (RacerModule.m_Mod.m_Track.m_iAddLayers == 2) m_bIsOnTrack = RacerModule.m_Mod.m_Track.InsideGateTrack(GetPosition(),m_iCurrTrackPoint);
	PlayRoadSound();
	CheckForWrongWay();
}

void SetBounceVector(Vector vNormal)
{
	// The push direction is the surface normal minus world up, so it points down and away from the
	// surface; after it is added, the slide is reset to full _MAX_BOUNCE_RANGE length, so every
	// steep contact gives a full-strength push.
	Vector vTemp = new Vector(Vector.Up);
	vTemp.Negate();
	vTemp.Add(vNormal);
	vTemp.Normalize();
	vTemp.Mul(m_Params._MAX_BOUNCE_RANGE);
	m_vSlideVector.Add(vTemp);
	m_vSlideVector.Normalize();
	m_vSlideVector.Mul(m_Params._MAX_BOUNCE_RANGE);
}

void SupressCollVector()
{
	// Shortens the collision push by _COLL_SUPRESS per second, keeping its direction, never below
	// 0.
	float fNewValue = m_vCollisionVector.Len() - m_Params._COLL_SUPRESS*RacerModule.m_Mod.m_fFrameTime;
	if (fNewValue < 0) fNewValue = 0;
	m_vCollisionVector.Normalize();
	m_vCollisionVector.Mul(fNewValue);
}

void UpdateSlidePhysics()
{
	// Once speed is 0 the slide ends, from the next frame on.
	if (m_fCurrSpeed == 0) m_iCurrPhysics = _PHYSICS_NORMAL;

	SetEngineNeutralFreq();
	m_bIsFlyingOnFrame = false;
	DecreaseTurning();

	TurnSlideSmokeFX();

	if (m_vSlideVector.Len2()>0)
	{
		SlowDown();
		DecreaseSlide();
	}
	if (m_vCollisionVector.Len2()>0) SupressCollVector();
	MoveVehicle();
	SlowTurningVehicle();
	DecreaseVehicleVAngle();
	DecreaseVehicleHAngle();
	UpdateVehicleCharacter();

	// Obrot w poslizgu
	if (m_fAddTurnAngle > 0)
	{
		// Spins about the normal at _SLIDE_ROTATION_SPEED, cutting the last step to fit.
		float fRotation = RacerModule.m_Mod.m_fFrameTime * m_Params._SLIDE_ROTATION_SPEED;
      m_fAddTurnAngle -= fRotation;

      if (m_fAddTurnAngle < 0)
      {
      	fRotation += m_fAddTurnAngle;
      	m_fAddTurnAngle = 0;
      }

		m_vVehicleRight = RotateVector(m_vVehicleRight,fRotation,m_vVehicleNormal);
		m_vVehicleForward = RotateVector(m_vVehicleForward,fRotation,m_vVehicleNormal);
	}

// Align
	if (m_bFlying)
	{
		GameObject.LogLine("Spadamy");
		FallDown();
	}
   else
   {
		// Ground alignment and flight timing work the same as in UpdateVehiclePhysics.
		if (!m_bIsFlyingOnFrame)
		{
			m_fFlyingTime = 0;
			Vector vProduct = CalculateNewNormal();
			if (vProduct.Len2() == 0)
			{
				SetVehiclePosAndOrientation();
				return;
			}
			vProduct.Mul(m_Params._GROUND_ALIGN_INERTIA * RacerModule.m_Mod.m_fFrameTime);
			vProduct.Add(m_vVehicleNormal);
			vProduct.Normalize();
			m_vVehicleNormal.Set(vProduct);
			SetVehiclePosAndOrientation();
		}
		else
		{
			AlignToUp();
			m_fFlyingTime += RacerModule.m_Mod.m_fFrameTime;
			if (m_fFlyingTime>m_Params._REAL_FLY_TIME)
			{
				if (!m_bFlying)
				{
					m_Character.PlayHandShakeAnim();
				}
				m_bFlying = true;
			}
		}
	}
}

void DisableTireSpikes()
{
	// Ends the spikes and empties the bonus slot.
	m_CurrentBonus.DisableOnHud();
	m_bTireSpikes = false;
	m_CurrentBonus = null;
}

void UFO()
{
	// Stops the vehicle and waits for it to stand still before the UFO takes it.
	InputsRelease();
	UpdateVehicleInput(false);
	SystemBrake();
	m_bCanUseBonus = false;
	m_bWasTakenByUFO = true;

	CheckForStopByUFO();
}

void SetEngineFreqMin()
{
	if (m_iNofEngineSound != 0) SetSoundFreq(m_iNofEngineSound,m_Params._MIN_SOUND_FREQ);
}

void UpdateVehicleWheels()
{
	Vector vPos = new Vector();
	// The roll lean is turned into an up vector in local XY (sine and cosine), so the wheels lean
	// with the body.
	float fRad = m_fCurrVehicleHAngle / 57.29f;
	Vector vUp = new Vector((float)Math.sin(fRad),(float)Math.cos(fRad),0);
	for (int i = 0; i < 4; ++i)
	{
		vPos.Set(GetElementLocalPos(m_WheelsBase[i]));
		vPos.fY += m_Springs[i];
		FromUpForwardPosElement(m_Wheels[i],vUp,Vector.Forward,vPos);
	}
	// Only wheels 1 and 0 steer, by half the steering angle with the opposite sign.
	RotateElement(m_Wheels[1],Vector.Up,-m_fCurrDirAngle/2);
	RotateElement(m_Wheels[0],Vector.Up,-m_fCurrDirAngle/2);
	// Pedals against the direction of motion lock the wheels, so they stop spinning while the
	// vehicle skids.
	boolean bBlockTires = false;

	if (!m_bFlying)
	{
		if ((m_fAccelerate>0) && (m_fCurrSpeed<0))
		{
			bBlockTires = true;
		}
		if ((m_fBrake>0) && (m_fCurrSpeed>0))
		{
			bBlockTires = true;
		}
	}

	if (!bBlockTires)
	{
		m_fWheelRotationSpeed += m_fCurrSpeed * m_Params._WHEEL_MOVE_SPEED_COEF;
		for (int i = 0; i < 4; ++i)
		{
			RotateElement(m_Wheels[i],Vector.Right,m_fWheelRotationSpeed);
		}
	}
}

void SetVehiclePosAndOrientation()
{
	// Now update vehicle position
	m_vVehicleNormal.Normalize();
	m_vVehicleRight = m_vVehicleNormal.Cross(m_vVehicleForward);
	m_vVehicleRight.Normalize();
	m_vVehicleForward = m_vVehicleRight.Cross(m_vVehicleNormal);
	m_vVehicleForward.Normalize();

	// Now calculate tilt angles
	m_vVehicleTForward.Set(m_vVehicleForward);
	m_vVehicleTNormal.Set(m_vVehicleNormal);
	// The pitch about right turns forward and normal, then the roll about the tilted forward turns
	// only the normal.
	m_vVehicleTForward = RotateVector(m_vVehicleTForward,m_fCurrVehicleVAngle,m_vVehicleRight);
	m_vVehicleTNormal = RotateVector(m_vVehicleTNormal,m_fCurrVehicleVAngle,m_vVehicleRight);
	m_vVehicleTNormal = RotateVector(m_vVehicleTNormal,m_fCurrVehicleHAngle,m_vVehicleTForward);

	FromUpForwardPos(m_vVehicleTNormal,m_vVehicleTForward,m_vVehiclePosition);
	// Springs are updated after placement because CalculateSprings traces along the tilted normal.
	UpdateSpringsAndWheels();
}

void ExplosionEffect()
{
	// A vehicle already blown up or sinking ignores further explosions.
	if ((m_iCurrPhysics == _PHYSICS_EXPLOSION)||(m_iCurrPhysics == _PHYSICS_FALL_UNDER_GROUND)) return;

	m_bCanUseBonus = false;

	m_iCurrPhysics = _PHYSICS_EXPLOSION;
	ZeroParams();
	m_fCurrSpeed = 0;
	m_fCurrGravity = m_Params._EXPLOSION_ACCEL;

	// Spins _NUM_OF_V_TURNS full turns about the right axis, for example 2 turns gives 720
	// degrees.
	m_fAddTurnAngle = m_Params._NUM_OF_V_TURNS * 360;
}

void TurnSlideSmokeFX()
{
	// At most one smoke puff per wheel every _TIME_BTW_SMOKES seconds.
	if (RacerModule.m_Mod.m_fNowTime - m_fLastSlideFXTime > m_Params._TIME_BTW_SMOKES)
	{
		m_fLastSlideFXTime = RacerModule.m_Mod.m_fNowTime;
		for (int i = 0; i < 4; ++i)
		{
			ExecuteFX("Smoke",GetElementPos(m_Wheels[i]),m_vVehicleNormal);
		}
	}
}

public void Go()
{
	// Removes any other pending Go so stops that overlap do not restart the vehicle twice.
	DisableCallMethod("Go");
	UpdateVehicleInput(true);
	m_bStopped = false;
	m_bCanUseBonus = true;
}

void DetachRoadSound()
{
	// The handle is cleared in every case so the next Attach can run.
	if (m_iNofRoadSound != 0) DetachSound(m_iNofRoadSound);
   m_iNofRoadSound = 0;
}

void DetachProtectionSound()
{
	if (m_iNofProtectionSound != 0) DetachSound(m_iNofProtectionSound);
   m_iNofProtectionSound = 0;
}

void DetachWaterSound()
{
	if (m_iNofWaterPoolSound != 0) DetachSound(m_iNofWaterPoolSound);
	m_iNofWaterPoolSound = 0;
}

void ZeroRespawnParams()
{
	// Full motion reset for a respawn, angles included; position is set by the caller.
	m_fFlyingTime = 0;
	m_fLandingTime = 0;
	m_bEnableBack = true;
   m_vSlideVector.Set(Vector.Zero);
   m_fCurrSpeed = 0;
   m_fCurrGravity = 0;
   m_fCurrDirAngle = 0;
   m_bIsFlyingOnFrame = false;
   m_fWheelRotationSpeed = 0;
   m_bFlying = false;
   m_bLanding = false;
   m_vTurningSlide.Set(Vector.Zero);
   m_fCurrVehicleHAngle = 0;
   m_fCurrVehicleVAngle = 0;
   m_vCollisionVector.Set(Vector.Zero);
   m_vMoveDir.Set(Vector.Zero);
   m_bGotCollision = false;
}

void AlignToUp()
{
	// Blends the normal toward world up at _UP_FLY_ALIGN_INERTIA per second; for example 2 at 0.05
	// s adds 0.1 of up before normalizing.
	Vector vProduct = new Vector(Vector.Up);
	vProduct.Mul(m_Params._UP_FLY_ALIGN_INERTIA * RacerModule.m_Mod.m_fFrameTime);
	vProduct.Add(m_vVehicleNormal);
	vProduct.Normalize();
	m_vVehicleNormal.Set(vProduct);
	SetVehiclePosAndOrientation();
}

void TurnVehicle()
{
	// After _REAL_FLY_TIME_CONTROL of air time steering is scaled by _FLY_MANOEUVRE_COEF.
	float fFlyCoef = 1;
	if (m_fFlyingTime > m_Params._REAL_FLY_TIME_CONTROL) fFlyCoef = m_Params._FLY_MANOEUVRE_COEF;

	Vector vUp = new Vector(m_vVehicleRight);
	// In reverse the axis flips, so the same steering turns the nose the other way.
	if (m_fCurrSpeed<0) vUp.Negate();
	vUp = m_vVehicleForward.Cross(vUp);
	// The steering angle acts as a yaw rate in degrees per second.
	m_vVehicleForward = RotateVector(m_vVehicleForward,-m_fCurrDirAngle * RacerModule.m_Mod.m_fFrameTime * fFlyCoef,vUp);
}

public void WaterVehicle()
{
	m_iStopCause = _CAUSE_WATER;
	StopByObstacle();
}


public void CheckForStop()
{
	// m_bStopped stays true until Go; the brake is released once speed is at or below 0.
	m_bStopped = true;
	DisableCallMethod("CheckForStop");
	if (m_fCurrSpeed<=0)
	{
		m_fBrake = 0;
	}
	else CallMethodIn("CheckForStop",_CHECK_GO_UPDATE_TIME);
}

void RotateVehicleVertical()
{
	// Switches to slide physics along the current flat forward direction, spinning _NUM_OF_H_TURNS
	// full turns.
	m_iCurrPhysics = _PHYSICS_SLIDE;
	m_vSlidePhysicsDir.Set(m_vVehicleForward);
	m_vSlidePhysicsDir.fY = 0;
	m_vSlidePhysicsDir.Normalize();
	m_fAddTurnAngle = m_Params._NUM_OF_H_TURNS * 360;
}

public void PlayStopAnim()
{
	// Race end and an unset cause play no animation, but GoAfterAnim is still scheduled.
	if (m_iStopCause == Vehicle._CAUSE_GAS) m_Character.PlayGasLaughAnim();
	if (m_iStopCause == Vehicle._CAUSE_WASP_BAG) m_Character.PlayWaspAnim();
	if (m_iStopCause == Vehicle._CAUSE_WATER) m_Character.PlayShakeAnim();
	if (m_iStopCause == Vehicle._CAUSE_TOMATO_OR_COOKIE) m_Character.PlayShakeAnim();
	if (m_iStopCause == Vehicle._CAUSE_STARS) m_Character.PlayHitAnim();
	CallMethodIn("GoAfterAnim",_CHECK_FOR_GO_ANIM);
}

void DirectSteering(boolean bSteer,VehicleAI vehicleAI)
{
	// The AI reference is stored even when null, after the log line.
	m_bDirectSteer = bSteer;
	if (vehicleAI == null)
	{
		GameObject.LogLine("Blad: nie zostalo podane AI, ktore steruje tym pojazdem");
	}
	m_VehicleAI = vehicleAI;
}

public void RespawnAfterFalling()
{
	// Lifts the vehicle back at the same XZ, _RESPAWN_HEIGHT above the terrain, with no speed or
	// slide left.
	UpdateVehicleInput(true);
	m_iCurrPhysics = _PHYSICS_NORMAL;
	m_bCanUseBonus = true;
	m_vVehiclePosition.fY = RacerModule.m_Mod.TerrainHeight(m_vVehiclePosition.fX,m_vVehiclePosition.fZ) + m_Params._RESPAWN_HEIGHT;
	SetPosition(m_vVehiclePosition);
	ZeroVehicleParams();
}

void StoppedByFunnyGas()
{
	m_iStopCause = Vehicle._CAUSE_GAS;
	StopByObstacle();
}

void TurnLeftRelease()
{
	// Releases the raw state always and the effective one only while input is enabled.
	m_fInTurnLeft = 0;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnLeft = 0;
}

void TurnRightRelease()
{
	m_fInTurnRight = 0;

	// Wylaczone mechaniki
	if (!m_bGetInput) return;

	m_fTurnRight = 0;
}

int GetCurrentPlace()
{
	return m_iCurrPlace;
}

void UpdateVehiclePhysics()
{
	// Cleared here and set again by MoveVehicle if there is no ground.
	m_bIsFlyingOnFrame = false;

 	// Engine sound
  	if (m_bTurbo)
	{
   		SetEngineFreqTurbo();
   	}
   	else
   	{
  		if (!m_bGetInput) SetEngineNeutralFreq();
		  						   else
	   						   if (!m_bFlying) SetEngineFreq();
										   else SetEngineNeutralFreq();
	}

  	// H Rotations
  	if (m_fCurrDirAngle != 0) DecreaseTurning();
  	// Steering builds side drift only on the ground while moving.
  	if ((m_fCurrDirAngle != 0)&&(m_fCurrSpeed != 0)&&(!m_bFlying)) AddSlideFromTurning();
  	// The drift fades each frame; above _SLIDE_SMOKE_COEF it smokes, and above half the maximum
  	// speed the slide sound plays once when the drift starts to grow.
  	if (m_vTurningSlide.Len2()>0)
  	{
  	   DecreaseTurnSlide();
  	   float fTurnSlideValue = m_vTurningSlide.Len();
   		if (fTurnSlideValue > m_Params._SLIDE_SMOKE_COEF)
   		{
   			TurnSlideSmokeFX();
   			if (m_fCurrSpeed > m_fCurrMaxSpeed / 2)
   			{
   				if (fTurnSlideValue > m_fLastTurnSlideValue)
   				{
   					if (!m_bSlideIncreasing) PlaySlideSound();
   					m_bSlideIncreasing = true;
					}
					else m_bSlideIncreasing = false;
				}
				else m_bSlideIncreasing = false;
			}
			else m_bSlideIncreasing = false;
			m_fLastTurnSlideValue = fTurnSlideValue;
  	}
	CalculateSlopeAffect();

   	// Heading changes only while moving; AI direct steering uses up m_fAngleToTurn instead of the
   	// steering angle.
   	if (m_fCurrSpeed != 0)
   	{
		if (m_bDirectSteer) TurnVehicleUsingAngle();
				 		   else
				 		  if (m_fCurrDirAngle != 0) TurnVehicle();
	}
  	if (m_vSlideVector.Len2()>0)
  	{
	  	SlowDown();
	  	DecreaseSlide();
	}
   if (m_vCollisionVector.Len2()>0) SupressCollVector();

	// The move runs before the lean and alignment, so they use the new position and ground.
	MoveVehicle();
	ExecuteSmokeFxs();
	SetVehicleAngles();
	UpdateVehicleCharacter();

	if (m_bPlayBrakeSound)
	{
		// The requested brake sound is dropped if the vehicle is in the air after the move.
		if (!m_bIsFlyingOnFrame) PlayBrakeSound();
		m_bPlayBrakeSound = false;
	}

 	// In the flying state FallDown searches for landing and the pitch levels out.
 	if (m_bFlying)
 	{
		FallDown();
		DecreaseVehicleVAngle();
   	}
   	else
   	{
    	if (!m_bIsFlyingOnFrame)
    	{
	   		// On the ground the normal blends toward the averaged wheel normals at
	   		// _GROUND_ALIGN_INERTIA per second.
	   		m_fFlyingTime = 0;
    		Vector vProduct = CalculateNewNormal();
    		if (vProduct.Len2() == 0)
    		{
	     		SetVehiclePosAndOrientation();
	     		return;
    		}
    		vProduct.Mul(m_Params._GROUND_ALIGN_INERTIA * RacerModule.m_Mod.m_fFrameTime);
    		vProduct.Add(m_vVehicleNormal);
    		vProduct.Normalize();
   			m_vVehicleNormal.Set(vProduct);
	   		SetVehiclePosAndOrientation();
   		}
  		else
   		{
  			// Airborne this frame: the body rights itself, and after _REAL_FLY_TIME the vehicle
  			// switches to flying and plays the hand-shake animation once.
  			AlignToUp();
			m_fFlyingTime += RacerModule.m_Mod.m_fFrameTime;
			if (m_fFlyingTime>m_Params._REAL_FLY_TIME)
			{
				if (!m_bFlying)
				{
					m_Character.PlayHandShakeAnim();
				}
				m_bFlying = true;
			}
   		}
  	}
}

void AccelerateAnalog(float fValue)
{
	// W powietrzu - brak reakcji
	if (m_bIsFlyingOnFrame) return;
	// The press time is recorded only when a value above 0 follows a released state.
	if ((m_fInAccelerate == 0)&&(fValue>0)) m_fLastAccelPressTime = RacerModule.m_Mod.m_fNowTime;

	m_fInAccelerate = fValue;
	m_fInBrake = 0;

	// Wylaczone mechaniki
	if (m_bTurbo) return;
	if (!m_bGetInput) return;

	m_fAccelerate = fValue;
	m_fBrake = 0;
}

float GetRevolution()
{
	return m_fCurrRevolution;
}

void CheckForWrongWay()
{
	// Wrong-way is reported only in normal physics and when a previous gate exists.
	if (m_iCurrPhysics != Vehicle._PHYSICS_NORMAL)
	{
		m_bWrongWay = false;
		return;
	}

	int iPrev = RacerModule.m_Mod.m_Track.GetPrevPointNum(m_iCurrTrackPoint);
	if (iPrev == -1)
	{
		m_bWrongWay = false;
		return;
	}
	
	Vector vRoadDir = new Vector(RacerModule.m_Mod.m_Track.GetPointPos(m_iCurrTrackPoint));
	vRoadDir.Sub(RacerModule.m_Mod.m_Track.GetPointPos(iPrev));
	vRoadDir.fY = 0;
	vRoadDir.Normalize();

	Vector vVehicleDir = new Vector(m_vVehicleForward);
	vVehicleDir.fY = 0;
	vVehicleDir.Normalize();
	
	// A cosine below -0.4 means the flat heading is more than about 114 degrees from the track
	// direction.
	if (vVehicleDir.Dot(vRoadDir) < -0.4f) m_bWrongWay = true; 
										else m_bWrongWay = false;
}

void DisableProtection()
{
	// Ends the shield, stops its sound and empties the bonus slot.
	m_CurrentBonus.DisableOnHud();
	m_CurrentBonus.DetachFromCenter();
	m_bProtection = false;
	DetachProtectionSound();
	m_CurrentBonus = null;
}

void DetachEngineSound()
{
	if (m_iNofEngineSound != 0) DetachSound(m_iNofEngineSound);
   m_iNofEngineSound = 0;
}

void DetachBridgeSound()
{
	// Leaving a bridge brings back the road or off-road loop for vehicles seen by a camera.
	if (m_iBridgeSound != 0)
	{
		DetachSound(m_iBridgeSound);
		if (m_bIsObservedByCamera) PlayRoadSound();
	}
   m_iBridgeSound = 0;
}

void DetachOffRoadSound()
{
	if (m_iNofOffRoadSound != 0) DetachSound(m_iNofOffRoadSound);
   m_iNofOffRoadSound = 0;
}

void PlayOutrunSound()
{
	if (!CanPlayTalkSound()) return;
	if (RacerGame.GetRandom() > m_Params._PROB_PLAY_OUTRUN_SOUND) { return; }
	// Same per-animal block layout as the throw sounds.
	AttachOneShotSound(MenuAnimal._OUTRUN_SOUNDS[m_iAnimalID * MenuAnimal._NUM_OF_OUTRUN_SOUNDS_PER_ANIMAL + RacerGame.GetRandom(MenuAnimal._NUM_OF_OUTRUN_SOUNDS_PER_ANIMAL)]);	
}

void PlayRoadSound()
{
	// Rolling loops play only on the ground, while moving and seen by a camera, and road and
	// off-road are swapped so only one plays.
	if((!m_bFlying)&&(m_fCurrSpeed != 0)&&(m_bIsObservedByCamera))
	{
		if (!m_bIsOnTrack)
		{
			DetachRoadSound();
			AttachOffRoadSound(VehicleParams._CAR_SOUNDS[VehicleParams._MOVE_OFF_ROAD]);
		}
		else
		{
			DetachOffRoadSound();
			AttachRoadSound(VehicleParams._CAR_SOUNDS[VehicleParams._MOVE_ROAD]);
		}
	}
	else
	{
		DetachRoadSound();
		DetachOffRoadSound();
	}
}

void PlayHornSound()
{
	// The horn plays on the first camera's speaker, not at the vehicle.
	RacerModule mod = RacerGame.GetRacerModule();
	if (mod == null) return;
	RacerCamera cam = (RacerCamera)RacerModule.m_Cams[0];
	if ((cam==null)||(cam.coSpeaker==null)||(m_HornSound==null)) return;

	cam.coSpeaker.AttachOneShotSound(m_HornSound);
}

// smoke
void TwoWheelsSmokeFX()
{
 	// The front wheels, 0 and 1, smoke on their own timer, separate from the four-wheel timer.
 	if (RacerModule.m_Mod.m_fNowTime - m_fLastAccelFXTime > m_Params._TIME_BTW_SMOKES)
  	{
		m_fLastAccelFXTime = RacerModule.m_Mod.m_fNowTime;
		ExecuteFX("Smoke",GetElementPos(m_Wheels[0]),m_vVehicleNormal);
		ExecuteFX("Smoke",GetElementPos(m_Wheels[1]),m_vVehicleNormal);
   	}
}

void FourWheelsSmokeFX()
{
	if (RacerModule.m_Mod.m_fNowTime - m_fLastBrakeFXTime > m_Params._TIME_BTW_SMOKES)
	{
	    m_fLastBrakeFXTime = RacerModule.m_Mod.m_fNowTime;
	    ExecuteFX("Smoke",GetElementPos(m_Wheels[0]),m_vVehicleNormal);
	    ExecuteFX("Smoke",GetElementPos(m_Wheels[1]),m_vVehicleNormal);
	    ExecuteFX("Smoke",GetElementPos(m_Wheels[2]),m_vVehicleNormal);
	    ExecuteFX("Smoke",GetElementPos(m_Wheels[3]),m_vVehicleNormal);
   }
}

void EnableBack()
{
	// Lets the pedals change direction again.
	DisableCallMethod("EnableBack");
	m_bEnableBack = true;
}

void StartAim()
{
	// Cancels before rescheduling so only one aim loop runs.
	DisableCallMethod("AimAtEnemy");
	CallMethodIn("AimAtEnemy",_AIM_UPDATE_TIME);
}

public void StopAndStars()
{
	m_iStopCause = _CAUSE_STARS;
	StopByObstacle();
}

Vector RandomProperPos(Vector vPos)
{
	// Moves the candidate 450 units in a random flat direction until no other vehicle is within
	// _MIN_DIST_BTW_CARS on XZ; the passed vector itself is changed and returned.
	boolean bPositionSet = false;
	boolean bCollisionFound = false;
	Vehicle v;
	Vector vTemp = new Vector();

	while (!bPositionSet)
	{
		for (int i=0; i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size(); ++i)
		{
			v = ((Vehicle)RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i));
			if (this == v) continue;

			vTemp.Set(v.m_vVehiclePosition);

			vTemp.Sub(vPos);
			vTemp.fY = 0;
			if (vTemp.Len() < _MIN_DIST_BTW_CARS)
			{
				bCollisionFound = true;
				break;
			}
		}
		if (bCollisionFound)
		{
			// Przesuniecie w losowym kierunku
			Vector vAdd = new Vector(2*RacerGame.GetRandom() - 1,0,2*RacerGame.GetRandom() - 1);
			vAdd.Normalize();
			vAdd.Mul(450);
			vPos.Add(vAdd);
			bCollisionFound = false;
		}
		else
		{
			return vPos;
		}
	}
	return vPos;
}

void TurnVehicleUsingAngle()
{
	// Turns at most the turn limit times the frame time toward the remaining angle, cutting the
	// last step to fit; for example 5 remaining with a step of 8 turns 5 and leaves 0.
	if (m_fAngleToTurn == 0) return;

	Vector vUp = new Vector(m_vVehicleRight);
	if (m_fCurrSpeed<0) vUp.Negate();
	vUp = m_vVehicleForward.Cross(vUp);
	float fRealTurn = RacerModule.m_Mod.m_fFrameTime * GetDefaultMaxTurnAngle();
	if (m_fFlyingTime > m_Params._REAL_FLY_TIME_CONTROL) fRealTurn *= m_Params._FLY_MANOEUVRE_COEF;
	if (m_fAngleToTurn>0)
	{
		m_fAngleToTurn -= fRealTurn;
		if (m_fAngleToTurn<0)
		{
			fRealTurn += m_fAngleToTurn;
			m_fAngleToTurn = 0;
		}
	}
	else
	{
		m_fAngleToTurn += fRealTurn;
		if (m_fAngleToTurn>0)
		{
			fRealTurn -= m_fAngleToTurn;
			m_fAngleToTurn = 0;
		}
		// A negative remaining angle turns the other way.
		fRealTurn *= -1;
	}
	m_vVehicleForward = RotateVector(m_vVehicleForward,-fRealTurn,vUp);
}

void TurnRightHAngle(boolean bRight)
{
	// At rest the roll only levels out.
	if (m_fCurrSpeed == 0)
	{
		DecreaseVehicleHAngle();
		return;
	}
	if (bRight)
	{
		// Roll grows with the speed fraction, up to _MAX_HORIZ_DEV; for example half speed leans
		// at half of _HORIZ_DEV_ACCEL per second.
		m_fCurrVehicleHAngle -= Math.abs(m_fCurrSpeed) / m_fCurrMaxSpeed * RacerModule.m_Mod.m_fFrameTime * m_Params._HORIZ_DEV_ACCEL;
		if (m_fCurrVehicleHAngle < -m_Params._MAX_HORIZ_DEV) m_fCurrVehicleHAngle = -m_Params._MAX_HORIZ_DEV;
	}
	else
	{
		m_fCurrVehicleHAngle += Math.abs(m_fCurrSpeed) / m_fCurrMaxSpeed * RacerModule.m_Mod.m_fFrameTime * m_Params._HORIZ_DEV_ACCEL;
		if (m_fCurrVehicleHAngle > m_Params._MAX_HORIZ_DEV) m_fCurrVehicleHAngle = m_Params._MAX_HORIZ_DEV;
	}
}

void UpdateVehicle()
{
	// Special modes replace the whole normal update; freeze and UFO leave the vehicle where it is.
	if (m_iCurrPhysics == _PHYSICS_EXPLOSION)
	{
		UpdateExplosionPhysics();
		return;
	}
	if (m_iCurrPhysics == _PHYSICS_FALL_UNDER_GROUND)
	{
		UpdateFallUnderGroundPhysics();
		return;
	}
	if (m_iCurrPhysics == _PHYSICS_SLIDE)
	{
		UpdateSlidePhysics();
		return;
	}
	// Zamrozony
	if (m_iCurrPhysics == _PHYSICS_FREEZE)
	{
		return;
	}
	// Uniesienie
	if (m_iCurrPhysics == _PHYSICS_UFO)
	{
		return;
	}
	UpdateMovementParams();
	UpdateVehiclePhysics();
}

public void FreezeVehicle()
{
	// Stops the vehicle and schedules Unfreeze after _FREEZE_TIME, which calls Go.
	InputsRelease();
	UpdateVehicleInput(false);
	SystemBrake();
	m_bCanUseBonus = false;
	CallMethodIn("Unfreeze",m_Params._FREEZE_TIME);
	CheckForStop();
}

public void CheckForWaterPool()
{
	// The ray runs from 50 ahead and 150 up down to 150 ahead at vehicle height.
	Vector vStart = new Vector(m_vVehicleForward);
	vStart.Normalize();
	Vector vEnd = new Vector(vStart);
	vStart.Mul(50);
	vStart.fY += 150;
	vStart.Add(m_vVehiclePosition);
	vEnd.Mul(150);
	vEnd.Add(m_vVehiclePosition);

	Collision colObj = TraceObjects(vStart, vEnd);
	if (colObj != null)
	{
		TrackObject obj = (TrackObject)colObj.Obstacle;
		if (obj.m_iClassID == _CLASS_WATER_POOL)
		{
			// The splash and the entry sound play only when entering; the water loop plays only
			// while moving.
			if (!m_bInWaterPool)
			{
				ExecuteFX(this, "FXWaterSplash");
				PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_TO_WATER]);
			}
			m_bInWaterPool = true;
			
			if (m_fCurrSpeed!=0)
			{
				AttachWaterSound(VehicleParams._SOUNDS[VehicleParams._SND_IN_WATER]);
			}
			else
			{
				DetachWaterSound();
			}
			return;
		}
	}

	// Poza kaluza
	m_bInWaterPool = false;
	DetachWaterSound();
}

void UpdateMaxSpeedAccel()
{
	// Per-animal limits: top speed, turn angle and acceleration scaled by the animal's
	// coefficients, minimum acceleration a third of the maximum, collision limit a fifth of top
	// speed, and the speed offset 3% of it.
	m_fDefaultMaxSpeed = m_Params._MAX_SPEED * VehicleParams._ANIMALS_SPEED_COEFS[m_iAnimalID];
	m_fDefaultMaxTurnAngle = m_Params._MAX_TURN_ANGLE * VehicleParams._ANIMALS_TURN_COEFS[m_iAnimalID];
	m_fDefaultMaxAccel = m_Params._ACCELERATION_COEF * VehicleParams._ANIMALS_ACCEL_COEFS[m_iAnimalID];
 	m_fDefaultMinAccel = m_fDefaultMaxAccel / 3;
	m_fCollCoef = m_fDefaultMaxSpeed / 5;
	m_fCurrMaxSpeed = m_fDefaultMaxSpeed;
	m_fCurrSpeedModifier = m_fCurrMaxSpeed * 0.03f;
}

}
