/**
 * Snowball projectile that flies at a fixed speed and spin. On a miss it plays its effect at its
 * own position, along with the parent's missed sound and animation. On a hit it plays effects and
 * a sound on the locked target and stops it.
 */
public class SnowBall extends TrackingDevice
{
	final static float _SNOWBALL_SPEED = 5500.0f;
	final static float _SNOWBALL_LIFE = 5.0f;

	static float _SCALE_BEFORE_COLLECT_SNOWBALL = 0.3f;
	static float _SCALE_AFTER_COLLECT_SNOWBALL = 1.0f;

	public void OnMiss()
	{
		Vector pos = GetPosition();
		ExecuteFX("FXSnowBall", pos);
		m_Parent.PlayMissedSound();
		m_Parent.m_Character.MissedAnim();
	}

	public void OnReachTarget()
	{
		// The base reaction runs first, and the snowball-specific effects follow only if a target
		// is still locked.
		super.OnReachTarget();

		if (m_LockedObject != null)
		{
    		Vector pos = m_LockedObject.GetPosition();

    		ExecuteFX(m_LockedObject, "FXSnowBall");
    		ExecuteParticleSystem("SnowBallExplosion", pos, Vector.Up);

            m_LockedObject.PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_PIE]);

			m_LockedObject.StopAndStars();
		}
	}

	public void OnCreate()
	{
		super.OnCreate();
		m_fSpeed = _SNOWBALL_SPEED;
		m_fFlyRotationSpeed = _FLY_ROTATION_SPEED;

		m_XRot = -35.0f;
		m_YRot = 45.0f;
		m_ZRot = -85.0f;

		// The rotation angles and speeds must be set before this call, which applies them.
		SetRotAndScale();
	}
}
