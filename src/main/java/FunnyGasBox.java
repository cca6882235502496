/**
 * A stationary gas cloud that stops the first unprotected vehicle touching it. OnCreate turns
 * physics off and schedules destruction after _FUNNY_GAS_LIFE_TIME seconds. OnCollisionFullInfo
 * filters for vehicles, plays the sound and effects, stops the vehicle and schedules DeleteObj.
 * m_bDeactivate makes that sequence run at most once.
 */
public class FunnyGasBox extends ThrowItem
{
    static float _FUNNY_GAS_LIFE_TIME        = 15.0f;
    
    //*****************************************************
    //*****************************************************
      
    public void FireFX()
    {
        ExecuteFX( this,  "FXFunnyGas", new Vector(0,0,0) );
        
        EnableRendering( false );
    }
    
    boolean m_bDeactivate = false;
    
    public void OnCollisionFullInfo( ControlObject obj, Vector vPoint, Vector vNormal )
	{
        // After a vehicle has been hit, later callbacks before deletion do nothing.
        if( m_bDeactivate )
            return;
        
        if( obj != null )
        {
            TrackObject trackObj = (TrackObject)obj;
            
            if( trackObj.m_iClassID != _CLASS_VEHICLE )
                return;
            
            Vehicle vehicle = (Vehicle)obj;
            
            // A protected vehicle passes through without effect, and the cloud stays armed for the
            // next one.
            if( vehicle.m_bProtection )
                return;
        
            // ============================            
       
            SetCollHandler( 0 );
        
            PlaySound( VehicleParams._SOUNDS[ VehicleParams._SND_FUNNYGAS ] );
            
            if( ((TrackObject)obj).m_iClassID == _CLASS_VEHICLE )
                ((Vehicle)obj).StoppedByFunnyGas();
            
            ExecuteFX( vehicle, "FXHiHi" );
            
            m_bHitSomebody = true;
            super.OnCollision();
            
            m_bDeactivate = true;
            // The cloud is deleted 0.3 s after the hit, by the name of DeleteObj.
            CallMethodIn( "DeleteObj", 0.3f );
            
            ClearFlag( 32 );
        }
    }

    void DeleteObj()
    {
        delete();
    }   
    
    //*****************************************************
    //*****************************************************
    
    public void OnCreate()
    {
        super.OnCreate();
        
        m_iClassID = _CLASS_UNKNOWN;
        
        ClearFlag( 4 );
        ClearFlag( 2 );
        
        SetCollFlags( 131072 );
        
        SetCollHandler( 768 );
        
        SetCollFlags( 16384 );
        SetCollFlags( 8192 );
        
        m_fSpeed = 0;
        
         // The destruction call receives the module's current time together with the 15 s
         // lifetime.
         DestroyObjectIn( RacerModule.m_Mod.m_fNowTime, _FUNNY_GAS_LIFE_TIME );
         
        SetFlag( 32 );
               
          // No physic
        SetPhysicsActive( false );
    }
}
