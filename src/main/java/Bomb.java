//==============================================================
public class Bomb extends ThrowItem
{
/**
 * Passed to SetMass in OnCreate, not applied as an acceleration here.
 */
static  float _GRAVITY                      = 800.0f;
static  float _BOMB_SPEED                   = 5000.0f;
static  float _BOMB_RANGE                   = 2000.0f;
static  float _BOMB_RANGE_GROW_TIME         = 0.5f;

/**
 * Time the bomb hit something; 0 means not exploded, which OnFrame uses to skip UpdateExplosion.
 */
float  m_fGrowTime = 0.0f;;
float  m_fCurrRange = 0.0f;

  //-------------------------------------------------------------------------
  /*virtual*/ void UpdateExplosion()
  {
    // The blast radius grows linearly over the grow time, e.g. 0.25 s after impact gives
    // 0.25/0.5*2000 = 1000 units.
    float fDelta=RacerModule.m_Mod.m_fNowTime-m_fGrowTime;
    if(fDelta<_BOMB_RANGE_GROW_TIME)
    {
      Vector vTemp=new Vector();
      m_fCurrRange=(fDelta/_BOMB_RANGE_GROW_TIME)*_BOMB_RANGE;
      Vehicle vehicle=null;
      for(int i=0;i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size();i++)
      {
        vehicle=(Vehicle)RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i);
        // The throwing vehicle is never hit by its own bomb.
        if((m_vParentVehicle!=null)&&(m_vParentVehicle==vehicle)) continue;
        vTemp.Set(vehicle.m_vVehiclePosition);
        vTemp.Sub(GetPosition());
        // Height is ignored, so only horizontal distance is compared with the radius.
        vTemp.fY=0.0f;
        if(vTemp.Len()<m_fCurrRange)
        if (!vehicle.m_bProtection)
        {
          // This runs every frame of the growth period, so a vehicle inside the radius is hit on
          // each frame until it is protected or the growth ends.
          vehicle.ExplosionEffect();
          m_bHitSomebody=true;
        }
      }
    }
    else
    {
      //Delayed delete
      CallMethodIn("DeleteObj",0.1f);
      // Resetting to 0 stops OnFrame from calling UpdateExplosion again while the delayed delete
      // is pending.
      m_fGrowTime=0.0f;
    }
  }

  //-------------------------------------------------------------------------
  /*virtual*/ public  void OnCollision()
  {
    // Collision handling and physics are switched off first, so the bomb cannot collide again and
    // restart the explosion.
    SetCollHandler(0);

    SetPhysicsActive(false);

    m_fGrowTime=RacerModule.m_Mod.m_fNowTime;

    PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_BOMB]);
    ExecuteFX("Explosion",GetPosition(),Vector.Up);
    EnableRendering(false);

    super.OnCollision();
  }

  //-------------------------------------------------------------------------
  void DeleteObj()
    {delete();}

  //-------------------------------------------------------------------------
  /*virtual*/ public void OnCreate()
  {
    super.OnCreate();

    SetMass(_GRAVITY);
    m_fSpeed = _BOMB_SPEED;

    SetCollFlags(16384);

    m_XRot=145.0f;
    m_YRot=-30.0f;
    m_ZRot=-155.0f;
    SetRotAndScale();

  }

  //-------------------------------------------------------------------------
  /*virtual*/ public  void OnFrame()
  {
    super.OnFrame();

    if(m_fGrowTime>0.0f)
    {
    	UpdateExplosion();
    }
  }
}
