/**
 * Moves the intro camera toward m_Destination at m_CameraSpeed and snaps to the destination when
 * the remaining distance fits in one frame's step. While an object is observed, the camera re-aims
 * at it every frame. The position and direction are then applied together through FromForwardUpPos
 * with a fixed world up.
 */
public class IntroCamera extends BaseCamera
{
	ControlObject	m_Observed = null;
	Vector	m_Destination  = null;
	float	m_CameraSpeed  = 0.0f;
	
	static Vector vUp = new Vector(0.0f, 1.0f, 0.0f);

	public void Update(float dtime)
	{
		Vector cnewpos = GetPosition();
		Vector cnewdir = GetForwardVector();

		if (m_Destination != null)
		{
			Vector cdir = new Vector(m_Destination);
			cdir.Sub(cnewpos);
			// At a speed of 5 and a dtime of 0.02, the step is 0.1, so a remaining distance of 0.1
			// or less counts as arrival and clears the destination.
			if (cdir.Len() <= m_CameraSpeed*dtime)
			{
				cnewpos.Set(m_Destination);
				m_Destination = null;
			}
			else
			{
				cdir.Normalize();
				cdir.Mul(m_CameraSpeed*dtime);
				cnewpos.Add(cdir);
			}
		}
		
		if (m_Observed != null)
		{
			Vector dir = m_Observed.GetPosition();
			dir.Sub(cnewpos);
			// The camera keeps its previous forward when it is within 0.01 of the observed object.
			if (dir.Len() >= 0.01f)
			{
				dir.Normalize();
				cnewdir.Set(dir);
			}
			// The direction is negated whenever an object is observed, including when the 0.01
			// check kept the previous forward.
			cnewdir.Negate();
		}
		
		FromForwardUpPos(cnewdir, vUp, cnewpos);
	}

	void SetCameraSpeed(float speed)
	{
		m_CameraSpeed = speed;
	}

	void SetCameraDestination(Vector dest)
	{
		m_Destination = dest;
	}
	
	void SetSpeedToPoint(float time, Vector vdest)
	{
		Vector v = new Vector(vdest);
		v.Sub(GetPosition());

		float len = v.Len();
		if (len > 0.01f)
		{
			// Example: 12 units in 3 seconds gives a speed of 4. This uses the current position,
			// so it must be called before any movement toward vdest.
			m_CameraSpeed = len / time;
		}
		else
		{
			m_CameraSpeed = 0.0f;
		}
	}

	void SetObserved(ControlObject obj)
	{
		m_Observed = obj;
	}
}
