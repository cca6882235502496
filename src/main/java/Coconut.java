/**
 * A tracking projectile that shows hit or miss effects. On a miss it plays an effect where it is
 * and lets its thrower react. On reaching its target it plays effects and a sound on the locked
 * object and stops it with stars.
 */
public class Coconut extends TrackingDevice
{
	static final float _COCONUT_SPEED = 5500;
	static final float _COCONUT_LIFE = 5;
	
	static final float _SCALE_BEFORE_COLLECT_COCONUT = 0.3f;
	static final float _SCALE_AFTER_COLLECT_COCONUT = 0.8f;
	
	public void OnMiss()
	{
		Vector pos = GetPosition();
		ExecuteFX( "FXCoconut", pos );
		
		// Without a parent, only the effect plays.
		if( m_Parent != null )
		{
			m_Parent.PlayMissedSound();
			m_Parent.m_Character.MissedAnim();
		}
	}
	
	public void OnReachTarget()
	{
		super.OnReachTarget();

		// Nothing happens to a target unless one is locked.
		if( m_LockedObject != null )
		{
			ExecuteFX( m_LockedObject, "FXCoconut" );
			ExecuteFX( m_LockedObject, "FXStars" );
			m_LockedObject.PlaySound( VehicleParams._SOUNDS[ VehicleParams._SND_COCONUT ] );
			m_LockedObject.StopAndStars();
		}
	}
	
	public void OnCreate()
	{
		super.OnCreate();

		m_fSpeed = _COCONUT_SPEED;
		m_fFlyRotationSpeed = _FLY_ROTATION_SPEED;		
		m_XRot = -15;
		m_YRot = -30;
		m_ZRot = -80;
		SetRotAndScale();
		
	}		
}
