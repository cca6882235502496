//
// RacerDemoCamera class
//
public class RacerDemoCamera extends RacerCamera
{
	/**
	 * RandomNextView passes _VIEWS_NUM to RacerGame.GetRandom and switches on the result against
	 * these view ids.
	 */
	static final int _VIEW_BACK = 0;
	static final int _VIEW_ROUND = 1;
	static final int _VIEW_POINT = 2;

	static final int _VIEWS_NUM = 3;
	
	
	
	/**
	 * SetAngleToTurn adds _MIN_ANGLE_TURN to a random share of _RANDOM_TURN, and GetDeltaTurn
	 * scales _TURN_SPEED by the frame time to get each step.
	 */
	static final float _MIN_ANGLE_TURN = 360.0f;
	static final float _RANDOM_TURN = 360.0f;
	static final float _TURN_SPEED = 30.0f;

	static final float _MIN_TIME_BTW_TURN = 3.0f;
	static final float _MAX_ADD_TIME_BTW_TURN = 5.0f;

	static final float _MIN_VIEW_TIME = 5.0f;
	static final float _MAX_ADD_VIEW_TIME = 5.0f;


	static final float _MIN_CHARACTER_VIEW = 10.0f;
	static final float _MAX_CHARACTER_ADD_VIEW = 10.0f;

	static final float _CHECK_CHANGE_CHARACTER = 1.0f;
	
	/**
	 * The point camera sits _POINT_CAMERA_HEIGHT above a camera point; _MIN_DIST_FROM_POINT caps
	 * the horizontal distance both for picking a point and for staying in the point view.
	 */
	static float _POINT_CAMERA_HEIGHT = 200.0f;
	static float _MIN_DIST_FROM_POINT = 6000.0f;
	static float _POINT_VIEW_CHECK = 0.5f;
	
//vars
	int m_iCurrView = _VIEW_BACK;
	/**
	 * Index into the race vehicle list, read only by SetNextObserved; at -1 its scan begins at
	 * index 0.
	 */
	int m_iCurrPlayer = -1;
	/**
	 * Signed turn still to do in the round view: its sign gives the direction, and zero means the
	 * camera is waiting for the next turn.
	 */
	float m_fRemainigTurnAngle = 0.0f;
	float m_fRemainingViewTime = _MIN_CHARACTER_VIEW;
	/**
	 * Keeps the starting value of m_fRemainingViewTime so that TryToSetPointView can tell how long
	 * the current view has run.
	 */
	float m_fSetViewTime = _MIN_CHARACTER_VIEW;
	
	float m_fLastTimeStamp = 0.0f;
	float m_fLastCharacterViewTime = 0.0f;
	float m_fCharacterViewTime = 0.0f;
	
	Vector m_vPointCamPos = new Vector();

	/**
	 * Nearest camera point found by the last check, and the car's distance to it when it first
	 * became nearest; -1 means none.
	 */
	int m_iLastPointNum = -1;
	float m_fLastCamDistance = 0.0f;
	

	



	/**
	 * Lets the nested states reach RacerCamera.OnPostUpdate, going past this class's override,
	 * which would start a new view choice instead.
	 */
	void CallSuper()
	{
	super.OnPostUpdate();
	}	

	/**
	 * Measures horizontal distance only, because fY is zeroed, and returns -1 when the list is
	 * empty or the nearest point is 6000 or more away; points at 7000 and 4000 give the second
	 * index.
	 */
	int GetClosestCameraPoint()
	{
	int i;
	int iViewPointNum = -1;
	float fMinDist = 10000000.0f;
	TrackCameraPoint cp;
	Vector vPointToCar = null;

		for (i=0; i<TrackCameraPoint.m_ViewPoints.size(); i++)
			{
			cp = (TrackCameraPoint) TrackCameraPoint.m_ViewPoints.elementAt(i);
			vPointToCar = cp.GetPosition();
			vPointToCar.Sub(m_Observed.GetPosition());
			vPointToCar.fY = 0.0f;
			if (vPointToCar.Len() < fMinDist)
				{
				iViewPointNum = i;
				fMinDist = vPointToCar.Len();
				}
			}
		if (iViewPointNum != -1)
		if (fMinDist < _MIN_DIST_FROM_POINT)
			{
			return iViewPointNum;
			}
	
		return -1;
	}

	/**
	 * With GetRandom() at 0.4 the view lasts 5 + 0.4 * 5 = 7.
	 */
	void RandomViewTime()
	{
		m_fRemainingViewTime = _MIN_VIEW_TIME + RacerGame.GetRandom() * _MAX_ADD_VIEW_TIME;
		m_fSetViewTime = m_fRemainingViewTime;
	}
	
	void DecreaseViewTime()
	{
		// Subtracts the time passed since the previous call, from any state, then stamps the
		// current time.
		m_fRemainingViewTime -= (RacerModule.m_Mod.m_fNowTime - m_fLastTimeStamp);
		m_fLastTimeStamp = RacerModule.m_Mod.m_fNowTime;
	}

	void RandomNextCharacterTime()
	{
		m_fLastCharacterViewTime = RacerModule.m_Mod.m_fNowTime;
		// The observed vehicle changes once m_fLastCharacterViewTime + m_fCharacterViewTime is
		// passed; a random 0.5 gives 10 + 10 * 0.5 = 15.
		m_fCharacterViewTime = _MIN_CHARACTER_VIEW + _MAX_CHARACTER_ADD_VIEW * RacerGame.GetRandom();
	}	


	//override
	public void OnPostUpdate()
	{

		// Starts the first vehicle interval and view, and polls TryToSetPointView every
		// _POINT_VIEW_CHECK, but only when the track has camera points.
		RandomNextCharacterTime();
		
		RandomNextView();
		if (TrackCameraPoint.m_ViewPoints.size() != 0)
			CallMethodIn("TryToSetPointView", _POINT_VIEW_CHECK);
	}

	/**
	 * Scans forward from the current index, wrapping to 0 and skipping finished vehicles; with
	 * four vehicles, current 2 and vehicle 3 finished, it picks 0. It stops without change when
	 * the scan comes back to m_iCurrPlayer.
	 */
	void SetNextObserved()
	{
	Vehicle v = null;
	int iTemp = m_iCurrPlayer;
	
		while (v == null)
			{
			iTemp++;
			
			if (iTemp == RacerModule.m_Mod.m_RaceParams.m_Vehicles.size())
				iTemp = 0;
			
			if (iTemp == m_iCurrPlayer) //no observed to set
				return;

			v = (Vehicle) RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(iTemp);
			if (v.m_bRaceFinished)
				v = null;
			}

		m_iCurrPlayer = iTemp;
		SetObserved(v);
	}

	boolean EndView()
	{
		if (m_fRemainingViewTime < 0.0f)
			return true;
			
		return false;
	}


	// switches to the point view when the observed car approaches the closest camera point
	void TryToSetPointView()
	{

	TrackCameraPoint tcp;
	int iPointNum;	//-1 no active

		// The point view is only tried after the current view has run more than 5.
		if ((m_fSetViewTime - m_fRemainingViewTime) > 5.0f)
			{
			iPointNum = GetClosestCameraPoint();
			if (iPointNum != -1)
				{
				tcp = (TrackCameraPoint) TrackCameraPoint.m_ViewPoints.elementAt(iPointNum);
				
				// The first check that finds a point only records the distance; a later check that
				// finds the same point switches views only if the car is now nearer, that is,
				// approaching.
				if (iPointNum != m_iLastPointNum)
					{
					m_iLastPointNum = iPointNum;
					m_fLastCamDistance = tcp.GetPosition().Distance(m_Observed.GetPosition());
					}
				else
					if (tcp.GetPosition().Distance(m_Observed.GetPosition()) < m_fLastCamDistance)
						{
						m_vPointCamPos.Set(tcp.GetPosition());
						m_vPointCamPos.fY += _POINT_CAMERA_HEIGHT;
						SetState("PointViewState");
						m_iLastPointNum = -1;
						// Returns without scheduling another check, so polling pauses while the
						// point view is active; PointViewState schedules it again when it leaves.
						return;
						}
				}
			else
				m_iLastPointNum = -1;
			}
		CallMethodIn("TryToSetPointView", _POINT_VIEW_CHECK);
	}

	
	void RandomNextView()
	{
		// Moves to the next vehicle in list order, wrapping from the last to the first; indexOf
		// gives -1 when m_Observed is not listed, so index 0 is used. Finished vehicles are not
		// skipped here.
		if (m_fLastCharacterViewTime + m_fCharacterViewTime < RacerModule.m_Mod.m_fNowTime)
			{
			RandomNextCharacterTime();
			int iInd = RacerModule.m_Mod.m_RaceParams.m_Vehicles.indexOf(m_Observed);

			if (iInd == RacerModule.m_Mod.m_RaceParams.m_Vehicles.size() - 1)
				SetObserved((Vehicle) RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(0));
			else
				SetObserved((Vehicle) RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(iInd + 1));
			}

		
		m_iCurrView = RacerGame.GetRandom(_VIEWS_NUM);

		switch (m_iCurrView)
			{
			case _VIEW_ROUND:
				SetState("RoundViewState");
				break;

			case _VIEW_BACK:
				SetState("BackViewState");
				break;

			// Sets no state, so the current state carries on; PointViewState falls back to
			// BackViewState for this result.
			case _VIEW_POINT:
				break;
				
			default:
				break;
			}
	}

	

	
      public class BackViewState extends State
      {
		public void OnPostUpdate()
			{
			if (m_Observed == null)
				return;
			
			DecreaseViewTime();
			if (EndView())
				RandomNextView();
			// Runs RacerCamera's own update after the view time is handled.
			CallSuper();
			}

		public void OnEnter()
			{
				RandomViewTime();
				SetCamPosDir(m_Observed.GetPosition(), m_Observed.GetForwardVector());
			}
	}

	public class RoundViewState extends State
      {
      
      float m_fTimeToNextTurn = 0.0f;
		/**
		 * Moves m_fRemainigTurnAngle toward zero and clamps the last step so the steps add up to
		 * the full angle: remaining 10 with a step of 15 gives back 10; remaining -10 gives back
		 * -10.
		 */
		float GetDeltaTurn()
		{
		float fDeltaTurn;
			
			fDeltaTurn = _TURN_SPEED * RacerModule.m_Mod.m_fFrameTime;
			
			if (m_fRemainigTurnAngle > 0.0f)
				{
				m_fRemainigTurnAngle -= fDeltaTurn;
				if (m_fRemainigTurnAngle < 0.0f)
					{
					fDeltaTurn += m_fRemainigTurnAngle; //negative
					m_fRemainigTurnAngle = 0.0f;
					}
				}
			else
				{
				m_fRemainigTurnAngle += fDeltaTurn;
				if (m_fRemainigTurnAngle > 0.0f)
					{
					fDeltaTurn -= m_fRemainigTurnAngle; //positive
					m_fRemainigTurnAngle = 0.0f;
					}
				fDeltaTurn *= -1.0f;
				}

		return fDeltaTurn;
		}	

		public void OnPostUpdate()
			{
			if (m_Observed == null)
				return;
			DecreaseViewTime();
			if (EndView())
				RandomNextView();
				
			// The camera is turned and repositioned only when the observed vehicle's
			// m_iCurrPhysics is not 2.
			if (m_Observed.m_iCurrPhysics != 2)
				{
				Vector vCurrCamDir = GetForwardVector();
				vCurrCamDir.Negate();
				
				if (m_fRemainigTurnAngle != 0.0f)
					vCurrCamDir = RotateVector(vCurrCamDir, GetDeltaTurn(), Vector.Up);
				else
					WaitForNextTurn();

				SetCamPosDir(m_Observed.GetPosition(), vCurrCamDir);
				}
			}

		void WaitForNextTurn()
		{
			// A zero timer means not yet armed: the first call sets 3 to 8 (3 + 5 * random), later
			// calls count it down, and on expiry it starts a turn and goes back to zero to arm
			// again.
			if (m_fTimeToNextTurn == 0.0f)
				{
				m_fTimeToNextTurn = _MIN_TIME_BTW_TURN + _MAX_ADD_TIME_BTW_TURN * RacerGame.GetRandom();
				}
			else
				{
				m_fTimeToNextTurn -= RacerModule.m_Mod.m_fFrameTime;
				if (m_fTimeToNextTurn <= 0.0f)
					{
					SetAngleToTurn();
					m_fTimeToNextTurn = 0.0f;
					}
				}
		}

		void SetAngleToTurn()
		{
			// Random values 0.25 and then 0.7 give 90 + 360 = 450; a second value below 0.5 gives
			// -90 - 360 = -450.
			m_fRemainigTurnAngle = RacerGame.GetRandom() * _RANDOM_TURN;
			if (RacerGame.GetRandom() < 0.5f)
				{
				m_fRemainigTurnAngle *= -1.0f;
				m_fRemainigTurnAngle -= _MIN_ANGLE_TURN;
				}
			else
				m_fRemainigTurnAngle += _MIN_ANGLE_TURN;
		}
		
		public void OnEnter()
			{
				RandomViewTime();
				SetAngleToTurn();
				SetCamPosDir(m_Observed.GetPosition(), m_Observed.GetForwardVector());
			}
	}


	//point view
	public class PointViewState extends State
      {
		public void OnPostUpdate()
			{
			// vForward is copied before fY is zeroed, so the look direction keeps the height
			// difference while the range check stays horizontal.
			Vector vTemp = m_Observed.GetPosition();
				vTemp.Sub(m_vPointCamPos);
			Vector vForward = new Vector(vTemp);
				vTemp.fY = 0.0f;
				if (vTemp.Len() > _MIN_DIST_FROM_POINT)
					{
					CallMethodIn("TryToSetPointView", _POINT_VIEW_CHECK);
					RandomNextView();
					// When the random draw picks the point view, which sets no state, the back
					// view is used so the camera leaves this state.
					if (m_iCurrView == _VIEW_POINT)
						SetState("BackViewState");
					return;
					}
		
				vForward.Normalize();
				vForward.Negate();
			                 FromForwardUpPos(vForward, Vector.Up, m_vPointCamPos);
				
			}
	
		public void OnEnter()
			{
				//cam position already set in TryToSetPointView
			}
	}
}
