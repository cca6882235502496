/**
 * Steers one computer-driven vehicle around a Track, one frame at a time. OnFrame aims the vehicle
 * at a jittered copy of the current track point (m_CurrPoint), moves to the next point once the
 * gate is passed, and may detour towards a bonus picked in ChooseNextPoint. It presses turn,
 * accelerate and brake on the Vehicle, and fires held bonuses through the chain of delayed calls
 * that starts at UseBonus. If the vehicle barely moves for a while, it runs a timed recovery
 * (OnFrame, then GoRound, then StopGoRound) that pauses normal steering until it ends.
 * SetVehicleAndTrack must run before Start, and Start before OnFrame does anything, because
 * m_bMoving starts false.
 */
public class VehicleAI extends GameObject
{
    public void OnFrame()
    {
        // Does nothing until Start has set m_bMoving, and while the vehicle's physics state is
        // anything other than 0.
        if (!m_bMoving || m_Vehicle.m_iCurrPhysics != 0)
        {
            return;
        }


        // Steering stays paused from the moment the stuck recovery begins until StopGoRound clears
        // this flag.
        if (m_bIsGoingRound)
        {
            return;
        }

        // The race is over for this driver once its loop counter equals the configured number of
        // loops.
        if (m_Vehicle.m_iCurrLoop == RacerModule.m_Mod.m_RaceParams.m_iNofLoops)
        {
            Stop ();
            return;
        }

        // m_bUsingBonus stays true from the time a use is scheduled until a bonus is actually
        // used, so only one UseBonus chain is pending at a time.
        if (!m_bUsingBonus)
        {
            if (m_Vehicle.m_CurrentBonus != null)
            {
                if (!m_Vehicle.m_CurrentBonus.m_bWasUsed)
                {
                    m_bUsingBonus = true;
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }
            }
        }


        // An index other than -1 asks the AI to realign with the track. If that point differs in X
        // or Z from the AI's own current point, the AI steps back one point. The target is then
        // always rebuilt, with fresh noise, and the request is cleared.
        if (m_Vehicle.m_iAIUpdatePointNo != -1)
        {
            Vector  vTrackPointPos = 
                new Vector(RacerModule.m_Mod.m_Track.GetPointPos (m_Vehicle.m_iAIUpdatePointNo));
            Vector  vAITrackPointPos = new Vector(m_Track.GetPointPos (m_iCurrPoint));

            if (vTrackPointPos.fX != vAITrackPointPos.fX ||
                vTrackPointPos.fZ != vAITrackPointPos.fZ)
            {
                m_iCurrPoint = m_Track.GetPrevPointNum (m_iCurrPoint);
            }

            ChooseNextPoint ();
            m_Vehicle.m_iAIUpdatePointNo = -1;
        }

        // This is the forward counterpart of the check above, but the target is rebuilt only when
        // the index actually moved.
        if (m_Vehicle.m_iAIUpdatePointForwardNo != -1)
        {
            Vector  vTrackPointPos = 
                new Vector(RacerModule.m_Mod.m_Track.GetPointPos (m_Vehicle.m_iAIUpdatePointForwardNo));

            Vector  vAITrackPointPos = new Vector(m_Track.GetPointPos (m_iCurrPoint));

            boolean bOther = false;

            if (vTrackPointPos.fX != vAITrackPointPos.fX ||
                vTrackPointPos.fZ != vAITrackPointPos.fZ)
            {
                bOther = true;
                m_iCurrPoint = m_Track.GetNextPointNum (m_iCurrPoint);
            }

            if (bOther)
            {
                ChooseNextPoint ();
            }

            m_Vehicle.m_iAIUpdatePointForwardNo = -1;
        }

        // Positions and directions are flattened to Y = 0, so all steering is decided in the
        // horizontal plane.
        Vector  vVehiclePosition = m_Vehicle.GetPosition ();
        vVehiclePosition.fY = 0.0f;

        Vector vVehicleDir = m_Vehicle.GetForwardVector ();
        vVehicleDir.fY = 0.0f;

        vVehicleDir.Normalize ();

        Vector vTemp= new Vector(m_CurrPoint.m_vPos);
        vTemp.Sub (vVehiclePosition);
        vTemp.Normalize ();

        // This is the unit direction from the gate centre to its right edge. Its cross product
        // with the direction to the target changes sign once the vehicle passes the gate line.
        Vector  vRight = new Vector(m_CurrPoint.m_vRight);
        vRight.Sub (m_CurrPoint.m_vPos);
        vRight.Normalize ();

        // 已越过当前点，则选择下一个点
        if (vRight.Cross (vTemp).fY < 0.0f)
        {
            // GetNextPointNum returning -1 means there is no further point, and the driver stops.
            // Either way the frame ends here, so steering waits for the next frame.
            m_iCurrPoint = m_Track.GetNextPointNum (m_iCurrPoint);

            if (m_iCurrPoint != -1)
            {
                ChooseNextPoint ();
            }
            else
            {
                Stop ();
            }

            return;
        }

        // Horizontal unit direction from the vehicle to the jittered target point.
        Vector vDestDir = new Vector(m_CurrPoint.m_vPos);
        vDestDir.Sub (vVehiclePosition);
        vDestDir.fY = 0.0f;
        vDestDir.Normalize ();

        if (m_bCollectingBonus)
        {
            Vector vBonusDir= new Vector(m_vBonusPos);
            vBonusDir.Sub (vVehiclePosition);
            vBonusDir.fY = 0.0f;
            vBonusDir.Normalize ();

            // While chasing a bonus, the AI steers at it only as long as it lies within a dot
            // product of 0.8 (about 37 degrees) of the track direction. Beyond that, the chase is
            // dropped for good, until ChooseNextPoint sets it again.
            float   fDot = vDestDir.Dot (vBonusDir);

            if (fDot < _STOP_BONUS_COLL_ANGLE)
            {
                m_bCollectingBonus = false;
            }
            else
            {
                vDestDir.Set (vBonusDir);
            }
        }

        
        // A dot product of 1 means the vehicle faces its target exactly.
        float   fToExact = vDestDir.Dot (vVehicleDir);

        // The throttle is decided in SlowOnCurve before steering.
        SlowOnCurve ();

        if (fToExact < _TURN_PRECISION)
        {
            // The angle is the arccos of the dot product scaled by 57.926. For example, a dot of
            // 0.5 gives 1.0472 × 57.926 ≈ 60.66.
            fToExact = (float)Math.acos (fToExact) * 57.926f;

            // A positive Y in the cross product means the target is to the left. Left turns are
            // stored as negative angles, the same convention the recovery code uses.
            if (vVehicleDir.Cross (vDestDir).fY > 0.0f)
            {
                fToExact *= -1.0f;
                TurnLeft();
            }
            else
            {
                TurnRight();
            }

            m_Vehicle.m_fAngleToTurn = fToExact;
        }
        else
        {
            // Within the precision threshold of 0.999 (about 2.6 degrees), both turn inputs are
            // released so the vehicle drives straight.
            m_Vehicle.TurnLeftRelease ();
            m_Vehicle.TurnRightRelease ();
            m_Vehicle.m_fAngleToTurn = 0.0f;
        }

        // A new stuck-check window opens when none is running, recording the start position and
        // the time.
        if (!m_Vehicle.m_bStopped && !m_bIsGoingRound &&
            m_Vehicle.m_iCurrPhysics == 0)
        {
            if (!m_bIsCounting)
            {
                m_vLastPosition.Set (m_Vehicle.m_vVehiclePosition);
                m_fStopTime = RacerModule.m_Mod.m_fNowTime;
                m_bIsCounting = true;
            }
        }

        boolean     bGoRound = false;

        // 检查车辆是否被卡住
        if (m_bIsCounting)
        {
            // Once 3 seconds have passed, the horizontal distance covered is compared with a
            // threshold scaled by the slope and animal coefficients. With both at 1, the threshold
            // is 1000 × 0.75 = 750 units. The window then closes either way, so a new one opens
            // next frame.
            if (RacerModule.m_Mod.m_fNowTime > m_fStopTime + _START_TIME)
            {
                Vector vPos = new Vector(m_Vehicle.m_vVehiclePosition);
                vPos.Sub (m_vLastPosition);
                vPos.fY = 0.0f;

                if (vPos.Len () < _MIN_MOVE_LEN * m_Vehicle.m_fSlopeAccelCoef *
                    VehicleParams._ANIMALS_ACCEL_COEFS[m_Vehicle.m_iAnimalID] * 0.75f)
                {
                    bGoRound = true;
                }

                m_bIsCounting = false;
            }
        }

        if (bGoRound)
        {
            m_bIsGoingRound = true;
            // The recovery steers away by 90 degrees on the side chosen from where the vehicle
            // sits relative to the segment from the previous point to the current one. When there
            // is no previous point, the side is picked at random.
            int iPrevPoint = m_Track.GetPrevPointNum (m_iCurrPoint);

            if (iPrevPoint != -1)
            {
                Vector vGateDir = new Vector(m_CurrPoint.m_vPos);
                vGateDir.Sub (m_Track.GetPointPos (iPrevPoint));
                vGateDir.fY =  0.0f;
                vGateDir.Normalize ();

                Vector vToVehicleDir = new Vector(m_Vehicle.m_vVehiclePosition);
                vToVehicleDir.Sub (m_Track.GetPointPos (iPrevPoint));
                vToVehicleDir.fY = 0.0f;
                vToVehicleDir.Normalize ();

                if (vGateDir.Cross (vToVehicleDir).fY > 0)
                {
                    m_Vehicle.TurnRight ();
                    m_Vehicle.m_fAngleToTurn = 90.0f;
                }
                else
                {
                    m_Vehicle.TurnLeft ();
                    m_Vehicle.m_fAngleToTurn = -90.0f;
                }
            }
            else
            {
                if (RacerGame.GetRandom () < 0.5f)
                {
                    m_Vehicle.TurnLeft ();
                    m_Vehicle.m_fAngleToTurn = -90.0f;
                }
                else
                {
                    m_Vehicle.TurnRight ();
                    m_Vehicle.m_fAngleToTurn = 90.0f;
                }
            }

            // Recovery sequence: brake and turn now, accelerate with straight wheels after 2 s in
            // GoRound, then resume normal steering 0.5 s later in StopGoRound.
            m_Vehicle.Brake ();
            CallMethodIn("GoRound", 2.0f);
        }
    }

    /**
     * Last step of the recovery; clearing the flag lets OnFrame steer again.
     */
    public void StopGoRound ()
    {
        DisableCallMethod("StopGoRound");

        m_bIsGoingRound = false;
    }

    void Stop ()
    {
        m_bMoving = false;
    }
    
    /**
     * Middle step of the recovery: drive straight out of the stuck spot, then schedule the end of
     * the recovery.
     */
    public void GoRound ()
    {
        DisableCallMethod("GoRound");

        m_Vehicle.Accelerate ();
        m_Vehicle.TurnLeftRelease ();
        m_Vehicle.TurnRightRelease ();

        CallMethodIn("StopGoRound", 0.5f);
    }

    /**
     * The AI level (0 to 5) indexes every six-entry table below.
     */
    int m_iAILevel = _AI_LEVEL_3;
    /**
     * Passed to TrackPoint.SetGateWidth for each new target.
     */
    static final float[]  _AI_PRECISION = { 0.6f, 0.55f, 0.45f, 0.4f, 0.3f, 0.2f };
    /**
     * Largest fraction of the gate's half-width by which AddNoise may shift the target.
     */
    static final float[]  _AI_NOISE = { 0.6f, 0.55f, 0.45f, 0.4f, 0.3f, 0.2f };
    /**
     * Chance that ChooseNextPoint goes after a bonus at a point.
     */
    static final float[]  _AI_BONUS_COLLECT = { 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f };
    static final int      _MAX_AI_LEVEL_5 = 5;
    static final int _AI_LEVEL_0 = 0;
    static final int _AI_LEVEL_1 = 1;
    static final int _AI_LEVEL_2 = 2;
    static final int _AI_LEVEL_3 = 3;
    static final int _AI_LEVEL_4 = 4;
    static final int _AI_LEVEL_5 = 5;

    /**
     * Track and vehicle stay null until SetVehicleAndTrack runs.
     */
    Track  m_Track = null;
    /**
     * Index of the point being driven to. It stays -1 until Start sets it to 1.
     */
    int     m_iCurrPoint = -1;
    /**
     * Working copy of the current point whose position AddNoise shifts. Steering aims at it rather
     * than at the track's own point.
     */
    TrackPoint   m_CurrPoint= new TrackPoint();
    Vector  m_vBonusPos = new Vector();
    boolean m_bCollectingBonus= false;
    Vehicle   m_Vehicle = null;
    boolean m_bMoving = false;
    boolean m_bUsingBonus = false;
    /**
     * Start position and start time of the current stuck-check window.
     */
    Vector  m_vLastPosition = new Vector();
    float   m_fStopTime = 0.0f;
    boolean m_bIsGoingRound = false;
    boolean m_bIsCounting = false;

    /**
     * Delay before firing a tracking bonus once a target is locked. Higher levels wait less: 2 s
     * at level 0, none at level 5.
     */
    static final float[]  _AI_BONUS_USE_TIME = { 2.0f,
                                                    1.5f,
                                                    0.8f,
                                                    0.5f,
                                                    0.3f,
                                                    0.0f  };

    /**
     * Values returned by GetTurningLevelModifier for each level.
     */
    static final float[]  _AI_TURNING_MODIFIER = { 1.0f,
                                                    1.1f,
                                                    1.2f,
                                                    1.3f,
                                                    1.4f,
                                                    1.4f
                                   };

    /**
     * Values returned by GetSlideModifier for each level.
     */
    static final float[]  _AI_SLIDE_MODIFIER = { 1.0f,
                                                    0.85f,
                                                    0.7f,
                                                    0.55f,
                                                    0.45f,
                                                    0.40f
                                   };



    float   m_fCurrTurningLevelModifier = 1.0f;
    float   m_fCurrSlideModifier = 1.0f;

    static final float  _MAX_ANGLE = 90.0f;
    static final float  _TURN_PRECISION = 0.999f;
    static final float  _STOP_BONUS_COLL_ANGLE = 0.8f;
    static final float  _BONUS_UPDATE_TIME = 0.1f;
    static final float  _USE_TURBO_ANGLE = 20.0f;
    static final float  _BACKWARD_THROW_TIME = 15.0f;
    static final float  _MIN_MOVE_LEN = 1000.0f;
    static final float  _START_TIME = 3.0f;

    static final float  _AI_BACK_HACK_DISTANCE = 0.2f;
    static final int    _AI_BACK_HACK_ADD_LEVEL = 2;

    /**
     * Fires the held bonus and re-arms OnFrame's scheduling.
     */
    public void UseTrackingBonus ()
    {
        DisableCallMethod("UseTrackingBonus");

        m_Vehicle.UseBonus ();
        m_bUsingBonus = false;
    }

    /**
     * Fires the bonus only while the vehicle is on the track. Otherwise it retries after a new
     * random delay of up to 15 s.
     */
    public void ThrowBackward ()
    {
        DisableCallMethod("ThrowBackward");

        if (m_Vehicle.m_bIsOnTrack)
        {
            m_Vehicle.UseBonus ();
            m_bUsingBonus = false;
        }
        else
        {
            CallMethodIn("ThrowBackward", RacerGame.GetRandom () * _BACKWARD_THROW_TIME);
        }
    }

    /**
     * Picks a firing rule from the held bonus's use type. Types 0, 4, 8 and 13–22 wait for a
     * locked object, polling every 0.1 s, then fire through UseTrackingBonus. Types 1, 5, 7 and
     * 10–12 are fired later by ThrowBackward. Types 3 and 6 fire at once.
     */
    public void UseBonus ()
    {
        DisableCallMethod("UseBonus");

        switch (m_Vehicle.m_CurrentBonus.m_UseType)
        {
            case 0:
                if (m_Vehicle.m_LockedObject != null)
                {
                    CallMethodIn("UseTrackingBonus", _AI_BONUS_USE_TIME[m_iAILevel]);
                }
                else
                {
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }

                break;

            case 1:
                CallMethodIn("ThrowBackward", RacerGame.GetRandom () * _BACKWARD_THROW_TIME);
                break;

            // Type 2 fires only when the current point's angle is under 20 in magnitude, and
            // otherwise polls again.
            case 2:
                if (Math.abs (m_CurrPoint.m_fAngle) < _USE_TURBO_ANGLE)
                {
                    m_Vehicle.UseBonus ();
                    m_bUsingBonus = false;
                }
                else
                {
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }
                break;

            case 3:
                m_Vehicle.UseBonus ();
                m_bUsingBonus = false;
                break;

            case 4:
                if (m_Vehicle.m_LockedObject != null)
                {
                    CallMethodIn("UseTrackingBonus", _AI_BONUS_USE_TIME[m_iAILevel]);
                }
                else
                {
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }

                break;

            case 5:
                CallMethodIn("ThrowBackward", RacerGame.GetRandom () * _BACKWARD_THROW_TIME);
                break;

            case 6:
                m_Vehicle.UseBonus ();
                m_bUsingBonus = false;
                break;

            case 7:
                CallMethodIn("ThrowBackward", RacerGame.GetRandom () * _BACKWARD_THROW_TIME);
                break;

            case 8:
                if (m_Vehicle.m_LockedObject != null)
                {
                    CallMethodIn("UseTrackingBonus", _AI_BONUS_USE_TIME[m_iAILevel]);
                }
                else
                {
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }

                break;

            case 10:
            case 11:
            case 12:
                CallMethodIn("ThrowBackward", RacerGame.GetRandom () * _BACKWARD_THROW_TIME);
                break;

            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                if (m_Vehicle.m_LockedObject != null)
                {
                    CallMethodIn("UseTrackingBonus", _AI_BONUS_USE_TIME[m_iAILevel]);
                }
                else
                {
                    CallMethodIn("UseBonus", _BONUS_UPDATE_TIME);
                }

                break;

            // Other types schedule nothing and leave m_bUsingBonus set, so OnFrame starts no new
            // chain.
            default:
                break;
        }
    }

    /**
     * Equals the dot product of (vEnd − vStart) with vDir. For example, an offset of (3,0,4) and a
     * vDir of (0,0,1) give 0.8 × 5 = 4.
     */
    static float ProjVectorLen (Vector vStart, Vector vEnd, Vector vDir)
    {
        Vector vTemp= new Vector(vEnd);
        vTemp.Sub (vStart);
        float  fTemp = vTemp.Len ();
        vTemp.Normalize ();

        return ( vTemp.Dot (vDir) * fTemp );
    }

    /**
     * Returns vDir scaled by the same length ProjVectorLen computes, so (3,0,4) onto (0,0,1) gives
     * (0,0,4).
     */
    static Vector ProjVector (Vector vStart, Vector vEnd, Vector vDir)
    {
        Vector vTemp= new Vector(vEnd);
        vTemp.Sub (vStart);
        float  fTemp = vTemp.Len ();
        vTemp.Normalize ();

        Vector  vReturn= new Vector(vDir);
        vReturn.Mul (vTemp.Dot (vDir) * fTemp);

        return ( vReturn );
    }

    /**
     * Takes the dot product of vDir with the raw offset of vPoint from vCenter, then returns the
     * offset length × sqrt(1 − dot²). For example, a unit offset at 60 degrees to a unit vDir
     * gives sqrt(1 − 0.25) ≈ 0.866.
     */
    static float PointFromLineDist (Vector vPoint, Vector vCenter, Vector vDir)
    {
        Vector vTemp= new Vector(vPoint);
        vTemp.Sub (vCenter);

        float  fTemp = vDir.Dot (vTemp);

        fTemp *= -fTemp;
        fTemp += 1.0f;
        fTemp = (float)Math.sqrt (fTemp);
        fTemp *= vTemp.Len ();

        return ( fTemp );
    }

    void AddNoise (float fNoise)
    {
        // The shift is a random fraction of the level's noise, applied towards a randomly chosen
        // edge. For example, noise 0.4 × random 0.5 with a right width of 10 moves the target 2
        // units to the right.
        fNoise *= RacerGame.GetRandom ();

        Vector  vTemp= null;

        if (RacerGame.GetRandom () < 0.5f)
        {
            // 右向噪音
            vTemp= new Vector(m_CurrPoint.m_vRight);
            vTemp.Sub (m_CurrPoint.m_vPos);
            vTemp.Normalize ();
            vTemp.Mul (m_CurrPoint.m_fRWidth * fNoise);
        }
        else
        {
            // 左向噪音
            vTemp= new Vector(m_CurrPoint.m_vLeft);
            vTemp.Sub (m_CurrPoint.m_vPos);
            vTemp.Normalize ();
            vTemp.Mul (m_CurrPoint.m_fLWidth * fNoise);
        }

        m_CurrPoint.m_vPos.Add (vTemp);
    }

    /**
     * Loads point m_iCurrPoint into the steering target and jitters it. Bonus hunting is
     * considered only when no bonus is held; in that case any earlier bonus target is cleared
     * first.
     */
    void ChooseNextPoint ()
    {
        m_CurrPoint.SetFast (m_Track.GetPoint (m_iCurrPoint));
        m_CurrPoint.SetGateWidth (_AI_PRECISION[m_iAILevel]);

        AddNoise (_AI_NOISE[m_iAILevel]);

        if (m_Vehicle.m_CurrentBonus != null)
        {
            return;
        }

        m_bCollectingBonus = false;

        if (m_CurrPoint.m_Bonuses != null)
        {
            if (RacerGame.GetRandom () <= _AI_BONUS_COLLECT[m_iAILevel])
            {
                // The AI picks a random bonus. If that one is already collected, it scans lower
                // indices first, then higher ones. With 3 bonuses and index 1 taken, it tries 0,
                // then 2.
                int iNofBonus = RacerGame.GetRandom (m_CurrPoint.m_Bonuses.size ());
                boolean     bCollect = false;

                if (!((BonusItem)m_CurrPoint.m_Bonuses.elementAt (iNofBonus)).m_fWasCollected)
                {
                    bCollect = true;
                }

                for (int i = 0; i < iNofBonus && !bCollect; ++i)
                {
                    if (!((BonusItem)m_CurrPoint.m_Bonuses.elementAt (i)).m_fWasCollected)
                    {
                        bCollect = true;
                        iNofBonus = i;
                    }
                }

                for (int i = iNofBonus+1; i < m_CurrPoint.m_Bonuses.size () && !bCollect; ++i)
                {
                    if (!((BonusItem)m_CurrPoint.m_Bonuses.elementAt (i)).m_fWasCollected)
                    {
                        bCollect = true;
                        iNofBonus = i;
                    }
                }


                if (bCollect)
                {
                    m_bCollectingBonus = true;
                    m_vBonusPos.Set (((BonusItem)m_CurrPoint.m_Bonuses.elementAt (iNofBonus)).m_vDefaultPos);
                }
                else
                {
                    // When every bonus at the point is already collected, the method returns
                    // without pressing the accelerator.
                    return;
                }
            }

            // This is reached when the random chance failed or a bonus target was set.
            m_Vehicle.Accelerate ();
        }
    }

    /**
     * Begins at point 1 rather than 0, with the same target setup as ChooseNextPoint, minus the
     * bonus choice.
     */
    void Start ()
    {
        m_iCurrPoint = 1;
        m_CurrPoint.SetFast (m_Track.GetPoint (m_iCurrPoint));
        m_CurrPoint.SetGateWidth (_AI_PRECISION[m_iAILevel]);

        AddNoise (_AI_NOISE[m_iAILevel]);

        m_bMoving = true;

        m_Vehicle.CalculateVehicleInput (true);
        m_Vehicle.UpdateVehicleInput (true);

        m_Vehicle.Accelerate ();
    }

    void TurnLeft ()
    {
        m_Vehicle.TurnLeft ();
    }

    void TurnRight ()
    {
        m_Vehicle.TurnRight ();
    }

    float GetTurningLevelModifier ()
    {
        return m_fCurrTurningLevelModifier;
    }

    float GetSlideModifier ()
    {
        return m_fCurrSlideModifier;
    }

    /**
     * Releases the accelerator when the vehicle is above 10% of its maximum speed and would reach
     * the target sooner than a time derived from the turn needed. A dot of 0 gives acos 1.5708 ×
     * 28.645 ≈ 45. With a default maximum turn angle of 45, it lifts off when the point is less
     * than 1 unit of time away.
     */
    void SlowOnCurve ()
    {
        Vector vVehiclePosition = m_Vehicle.GetPosition ();
        vVehiclePosition.fY = 0;

        Vector  vDestDir = new Vector(m_CurrPoint.m_vPos);

        vDestDir.Sub (vVehiclePosition);

        float   fDist = vDestDir.Len ();

        vDestDir.Normalize ();
        Vector  vVehicleDir = new Vector( m_Vehicle.GetForwardVector());
        vVehicleDir.fY = 0;
        vVehicleDir.Normalize ();

        float  fDot = vVehicleDir.Dot (vDestDir);

        // 在大转弯处且速度高，则减慢速度
        if (m_Vehicle.m_fCurrSpeed > m_Vehicle.GetMaxSpeed () * 0.1f &&
            fDist / m_Vehicle.m_fCurrSpeed <
            Math.abs (Math.acos (fDot)) * 28.645f / m_Vehicle.GetDefaultMaxTurnAngle ())
        {
            m_Vehicle.AccelerateRelease ();
        }
        else
        {
            m_Vehicle.Accelerate ();
        }
    }

    /**
     * Out-of-range levels are ignored, and the previous level stays in place.
     */
    void SetAILevel (int iLevel)
    {
        if (iLevel < _AI_LEVEL_0 || iLevel > _MAX_AI_LEVEL_5)
        {
            return;
        }

        m_iAILevel = iLevel;

        // Both leveling distances scale with the level. For example, level 3 gives 0.004 and 0.04.
        m_Vehicle.m_Params._MIN_SPEED_LEVELING_DIST = 0.001f * (m_iAILevel + 1);
        m_Vehicle.m_Params._MAX_SPEED_LEVELING_DIST = 0.01f * (m_iAILevel + 1);

        SetTurningLevelModifier (m_iAILevel);
        SetSlideModifier (m_iAILevel);
    }

    void SetVehicleAndTrack (Vehicle Vehicle, Track track)
    {
        m_Track = track;
        m_Vehicle = Vehicle;
    }

    /**
     * Unlike SetAILevel, this clamps to 0–5 instead of rejecting the value.
     */
    void SetTurningLevelModifier (int iAILevel)
    {
        if (iAILevel < _AI_LEVEL_0)
        {
            iAILevel = _AI_LEVEL_0;
        }

        if (iAILevel > _MAX_AI_LEVEL_5)
        {
            iAILevel = _MAX_AI_LEVEL_5;
        }

        m_fCurrTurningLevelModifier = _AI_TURNING_MODIFIER[iAILevel];
    }

    /**
     * Clamps like SetTurningLevelModifier. For example, level 3 gives 0.55.
     */
    void SetSlideModifier (int iAILevel)
    {
        if (iAILevel < _AI_LEVEL_0)
        {
            iAILevel = _AI_LEVEL_0;
        }

        if (iAILevel > _MAX_AI_LEVEL_5)
        {
            iAILevel = _MAX_AI_LEVEL_5;
        }

        m_fCurrSlideModifier = _AI_SLIDE_MODIFIER[iAILevel];
    }
}
