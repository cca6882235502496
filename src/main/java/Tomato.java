/**
 * Sets a tracking projectile's speed on creation; a miss plays the tomato effect where it is, a
 * hit splashes and stops the locked object.
 */
public class Tomato extends TrackingDevice
{
	static final float _TOMATO_SPEED 	= 5500.0f;
	static final float _TOMATO_LIFE	 	= 5.0f;	

	public void OnMiss()
	{
		Vector vPos = GetPosition();
		ExecuteFX("FXTomato", vPos);
				
		m_Parent.PlayMissedSound();
		m_Parent.m_Character.MissedAnim();
	}

	public void OnReachTarget()
	{
		super.OnReachTarget();

		// Without a locked object only the base reach-target handling runs.
		if(m_LockedObject==null) return;

		Vector vPos = m_LockedObject.GetPosition();
		ExecuteFX(this, "FXTomato");
		// Particles spray along the target's forward direction tilted up by the world up vector.
		Vector vDir = new Vector(m_LockedObject.m_vVehicleForward);
		vDir.Add(Vector.Up);
		vDir.Normalize();
		ExecuteParticleSystem("TomatoExplosion", vPos, vDir);		
		m_LockedObject.StoppedByTomatoOrCookie();		
		m_LockedObject.PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_PIE]);
	}

	public void OnCreate()
	{
		super.OnCreate();

		m_fSpeed = _TOMATO_SPEED;
		m_fFlyRotationSpeed = TrackingDevice._FLY_ROTATION_SPEED;
	}
}
