/**
 * A thrown projectile that flies at _FUNNYGAS_SPEED and deletes itself shortly after its first
 * collision that reports no object. OnCreate sets up collision handling, speed and rotation.
 * OnCollisionFullInfo starts teardown once, guarded by m_bDeactivate, and schedules DeleteObj.
 */
public class FunnyGas extends ThrowItem
{
    // ------------------------------------------------------------
    //  Skale ThrowItem
    
    static float _SCALE_BEFORE_COLLECT_GAS       = 0.3f;
    static float _SCALE_AFTER_COLLECT_GAS        = 0.9f;
    
    static float _FUNNYGAS_SPEED = 300.0f;
    
    boolean m_bWaitingForObject = false;
    
    // ------------------------------------------------------------
    //  Obsluga kolizji
    
    boolean m_bDeactivate = false;
    
    public void OnCollisionFullInfo( ControlObject obj, Vector vPoint, Vector vNormal )
	{
        // Once teardown has begun, any further collision callbacks that arrive before the
        // scheduled deletion are ignored.
        if( m_bDeactivate )
            return;
            
        // Only a collision without an object starts teardown; hits that report an object fall
        // through and leave the projectile flying.
        if( obj == null )
        {                     
            m_bWaitingForObject = true;
            SetPhysicsActive( false );
            SetCollHandler( 0 );
            
            m_bDeactivate = true;
            
            // Deletion is deferred 0.1 s through the named-method scheduler, so the string must
            // match DeleteObj exactly.
            CallMethodIn( "DeleteObj", 0.1f );
            
            ClearFlag( 32 );
        }
    }

    void DeleteObj()
    {
        delete();
    }   
    
    
    // ------------------------------------------------------------
    //  Init
    
    public void OnCreate()
    {
         super.OnCreate();
            
        m_iClassID = _CLASS_FUNNYGAS;
        
        ClearFlag( 4 );
        ClearFlag( 2 );
        
        SetCollFlags( 131072 );
        
        SetCollHandler( 768 );
        
        SetCollFlags( 16384 );
        SetCollFlags( 8192 );
        
        m_fSpeed = _FUNNYGAS_SPEED;

        m_XRot = -140.0f;
        m_YRot = -75.0f;
        m_ZRot = -25.0f;    

        SetRotAndScale();
    }

}
