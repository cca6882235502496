/**
 * Turns a thrown catapult into a trap. Its first collision stops physics, aligns it to the ground,
 * re-poses it and schedules its destruction. Any later collision with an unprotected vehicle plays
 * effect, sound and animation, explodes the vehicle and passes on to the base collision handling.
 * When that animation ends, the object deletes itself shortly after.
 */
public class Catapult extends ThrowItem
{
	static float _CATAPULT_RANGE = 100.0f;
	static float _CATAPULT_SPEED = 700;
	
	boolean m_bWaitingForObject = false;
	int m_iNofAnim = -1;
	
	public void OnAnimEnd( int iAnimID )
	{
		// Matches only the animation id saved on the hit, so other animation ends are ignored.
		if( iAnimID == m_iNofAnim )
		{
			StopAnim( "" );						
			CallMethodIn( "DeleteObj", .1f );						
		}
	}
	
  public void OnCollisionFullInfo( ControlObject obj, Vector vPoint, Vector vNormal )
	{
		if( !m_bWaitingForObject )
		{
			// Setting this flag first means the next collision is treated as a hit, not as a
			// landing.
			m_bWaitingForObject = true;
			SetPhysicsActive( false );			
			SetFlag( 32 );
			SetFlag( 4096 );
			AlignToGround();
			m_XRot = 0;
			m_YRot = -5;
			m_ZRot = 50;
			m_Scale = 3;
			SetRotAndScale();
			DestroyObjectIn( RacerModule.m_Mod.m_fNowTime, 60 );
		}
		else
		{
			// Non-vehicles and protected vehicles leave the trap armed.
			if( ((TrackObject)obj).m_iClassID != TrackObject._CLASS_VEHICLE ) return;
			Vehicle vehicle = (Vehicle)obj;
			if( vehicle.m_bProtection ) return;
   		SetCollHandler( 0 );		
			ExecuteFX( "FXCatapult", GetPosition() );
			PlaySound( VehicleParams._SOUNDS[ VehicleParams._SND_CATAPULT ] );
			m_iNofAnim = PlayAnim( "", "rozprezenie", 1 );
			vehicle.ExplosionEffect();
			m_bHitSomebody = true;
		  super.OnCollision();
		}
	}
	
  void DeleteObj()
	{
		delete();
	}	
	
	public void OnCreate()
	{
	  super.OnCreate();
		m_iClassID = TrackObject._CLASS_CATAPULT;		
		ClearFlag( 4 );
		ClearFlag( 2 );
		
		SetCollFlags( 131072 );
	  SetCollFlags( 16384 );				
	  SetCollFlags( 8192 );				
	  SetCollHandler( 768 );
	  
		m_fSpeed = _CATAPULT_SPEED;		
		// Registers frames 0–39 under the name that the hit branch plays.
		InitAnimSeq( "rozprezenie", 0, 39 );		
	  m_XRot = 160;
		m_YRot = -60;
		m_ZRot = -140;
		SetRotAndScale();				
	}
}
