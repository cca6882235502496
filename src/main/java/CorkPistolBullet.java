/**
 * A tracking bullet that works like the other tracking projectiles. Its miss handler returns early
 * when there is no parent or no character, so the hit FX still plays for a bullet with no host. On
 * reaching a target it stuns that target.
 */
public class CorkPistolBullet extends TrackingDevice
{

	static final float _BULLET_SPEED						= 5500.0f;
	static final float _BULLET_LIFE							= 3.0f;

	public CorkPistolBullet()
	{
	}

	public void OnMiss()
	{
		// miss effect
		Vector pos = GetPosition();
		ExecuteFX("FXHit", pos);

		if( m_Parent == null )
			return;

		if( m_Parent.m_Character == null )
			return;

		// inform host
		m_Parent.PlayMissedSound();
		m_Parent.m_Character.MissedAnim();
	}

	public void OnReachTarget()
	{
		super.OnReachTarget();

		if( m_LockedObject != null )
		{
			// FX effect
			ExecuteFX(m_LockedObject, "FXCorkPistolBullet");
			// collision sound
			m_LockedObject.PlaySound( VehicleParams._SOUNDS[VehicleParams._SND_COCONUT] );

			m_LockedObject.StopAndStars();
		}
	}

	public void OnCreate()
	{
		super.OnCreate();

		m_fSpeed		= _BULLET_SPEED;
	}
}
