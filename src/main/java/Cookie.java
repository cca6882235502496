/**
 * A tracking projectile that flies at a fixed speed. On reaching a locked target it plays FX, a
 * particle explosion and the pie sound, then stops the target. On a miss it plays the FX at its
 * own position and tells its parent to play the missed sound and animation.
 */
public class Cookie extends TrackingDevice
{

	static final float _COOKIE_SPEED			= 5500.0f;
	static final float _COOKIE_LIFE				= 5.0f;

	public void OnMiss()
	{
		// miss effect
		Vector pos = GetPosition();
		ExecuteFX("FXCookie", pos);
		// collision sound
		PlaySound( VehicleParams._SOUNDS[VehicleParams._SND_PIE] );

		// inform host
		m_Parent.PlayMissedSound();
		m_Parent.m_Character.MissedAnim();
	}

	public void OnReachTarget()
	{
		super.OnReachTarget();

		if( m_LockedObject != null )
		{
			// particle effect
			Vector pos = m_LockedObject.GetPosition();
			ExecuteFX(m_LockedObject, "FXCookie");

			// particle effect
			ExecuteParticleSystem("CookieExplosion", pos, Vector.Up);

			// collision sound
			m_LockedObject.PlaySound( VehicleParams._SOUNDS[VehicleParams._SND_PIE] );

			m_LockedObject.StoppedByTomatoOrCookie();
		}
	}

	public void OnCreate()
	{
		super.OnCreate();

		m_fSpeed		= _COOKIE_SPEED;

		// The rotation fields are assigned before the SetRotAndScale call that follows.
		m_XRot			= -15.0f;
		m_YRot			= 30.0f;
		m_ZRot			= -100.0f;

		SetRotAndScale();
	}
}
