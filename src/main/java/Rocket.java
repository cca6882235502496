/**
 * Tracking rocket that, when created, runs the base setup, then sets speed, the base fly rotation
 * speed and fixed X, Y and Z rotations for SetRotAndScale to apply. On a miss it plays
 * FXRocketExplosion at its own position and has its parent play the missed sound and character
 * animation. On reaching the target, after the base handling, any locked object gets the explosion
 * and its ExplosionEffect.
 */
public class Rocket extends TrackingDevice
{
	static final float _ROCKET_SPEED = 5500.0f;
	static final float _ROCKET_LIFE = 5.0f;

	static float _SCALE_BEFORE_COLLECT_ROCKET = 1.0f;
	static float _SCALE_AFTER_COLLECT_ROCKET = 1.0f;

public void OnMiss()
{
Vector pos = this.GetPosition();

	this.ExecuteFX("FXRocketExplosion", pos);
	m_Parent.PlayMissedSound();
	m_Parent.m_Character.MissedAnim();
}

public void OnReachTarget()
{
	super.OnReachTarget();

	if (this.m_LockedObject != null)
		{
		Vector pos = this.m_LockedObject.GetPosition();
		
		this.ExecuteFX("FXRocketExplosion", pos);
		this.m_LockedObject.ExplosionEffect();
		}

}

public void AddSmokeFX()
{

   this.ExecuteFX(this, "ogien", "FXRocketSmoke",
      new Vector(0.0f, 0.0f, 0.0f));

}

	public void OnCreate()
	{
	super.OnCreate();
	m_fSpeed = _ROCKET_SPEED;
      m_fFlyRotationSpeed = TrackingDevice._FLY_ROTATION_SPEED;
      m_XRot = -45.0f;
      m_YRot = 220.0f;
	m_ZRot = 35.0f;
	super.SetRotAndScale();
	}
}
