//===================================================================
public class BonusItem extends TrackObject
{
/**
 * The bonus bobs between 0 and 80 units above its default position at 50 units per second while
 * turning 30 degrees per second around the up axis.
 */
static  float _BONUS_MOVE_OSC       = 80.0f;
static  float _BONUS_MOVE_SPEED     = 50.0f;
static  float _EFFECT_DISTANCE      = 500.0f;
/**
 * Seconds the bonus stays hidden after the collect effect before RestoreBonus brings it back.
 */
static  float _RESTORE_EFFECT_TIME  = 10;
static  float _EFFECT_UP_SPEED      = 60.0f;
static  float _HORIZ_TURN_SPEED     = 30.0f;


BonusItem()
	{
	  m_fWasCollected  = false;
	  m_TrackPoint     = null;
	  m_vDefaultPos    = null;
	  m_fCurrMove      = 0.0f;
	  m_fCurrDir       = 1.0f;
	  m_bMoveEffect    = true;
	}

	boolean m_fWasCollected ;
	TrackPoint m_TrackPoint     ;
	Vector m_vDefaultPos    ;
	float m_fCurrMove      ;
	float m_fCurrDir       ;
	boolean m_bMoveEffect    ;

  //----------------------------------------------------------------------
/*virtual*/ public  void OnFrame()
  {
    if(m_bMoveEffect)
    {
      // Clamping happens before the step, so an overshoot past 80 or below 0 is pulled back and
      // the direction flipped on the next frame.
      if(m_fCurrMove>_BONUS_MOVE_OSC) {m_fCurrMove=_BONUS_MOVE_OSC; m_fCurrDir=-1.0f;}
      if(m_fCurrMove<0.0f) {m_fCurrMove=0.0f; m_fCurrDir=1.0f;}
      m_fCurrMove+=m_fCurrDir*_BONUS_MOVE_SPEED*RacerModule.m_Mod.m_fFrameTime;
      // Each frame builds the position from the default one, so the bob never drifts.
      Vector vNewPos=new Vector(m_vDefaultPos);
      vNewPos.fY+=m_fCurrMove;
      SetPosition(vNewPos);
      SetDir(RotateVector(GetForwardVector(), _HORIZ_TURN_SPEED*RacerModule.m_Mod.m_fFrameTime, Vector.Up));
    }
  }

  //----------------------------------------------------------------------
   void RestoreBonus()
  {
    SetPosition(m_vDefaultPos);
    EnableRendering(true);
    m_fWasCollected=false;
    SetCollHandler(512);
    SetFlag(32);
    m_bMoveEffect=true;
  }

  //----------------------------------------------------------------------
   void AfterCollectingBonus()
  {
    SetCollHandler(0);
    ClearFlag(32);
    CallMethodIn("BonusEffect",0.01f);
  }
  //----------------------------------------------------------------------
   void BonusEffect()
  {
    {
      // Each call lifts the item 60 units and reschedules itself every 0.01 s; starting from the
      // default height, the ninth call reaches 540, which is above 500, so it hides and schedules
      // the restore.
      Vector vNewPos=GetPosition();
      vNewPos.fY+=_EFFECT_UP_SPEED;
      SetPosition(vNewPos);
      if((vNewPos.fY-m_vDefaultPos.fY)>_EFFECT_DISTANCE)
      {
        EnableRendering(false);
        CallMethodIn("RestoreBonus",_RESTORE_EFFECT_TIME);
      }
      else
        CallMethodIn("BonusEffect",0.01f);
    }
  }

  //----------------------------------------------------------------------
	/*virtual*/ public  void OnCreate()
  {
    // The default position is taken here, at creation, and both the bobbing and RestoreBonus
    // return to it.
    m_iClassID = _CLASS_BONUS;
    SetPhysicsType(0);
    SetCollType(0);
    SetCollFlags(131072);
    SetCollHandler(512);
    m_vDefaultPos=GetPosition();
    SetEllipsoid(50.0f,300.0f,-100.0f);
  };

  //----------------------------------------------------------------------
	/*virtual*/ public  void OnCollisionObject(ControlObject obj)
  {
    // The colliding object is cast to Vehicle without a check.
    Vehicle m_Owner=(Vehicle)obj;
    // The collected flag blocks a second pickup during the effect, and the vehicle may refuse the
    // bonus by returning false from CollectBonus.
    if(    !m_fWasCollected
      && m_Owner.CollectBonus())
    {
      m_fWasCollected=true;
      AfterCollectingBonus();
      // The pickup sound plays only when the vehicle is the one watched by the first camera.
      if(((RacerCamera)RacerModule.m_Cams[0]).m_Observed==m_Owner)
        PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_BONUS]);
      m_bMoveEffect=false;
    }
  }
} ;
