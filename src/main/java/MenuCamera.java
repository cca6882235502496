/**
 * Drives a menu camera frame by frame through Update, which reads m_ActionType as a small state
 * machine. SlowSettings starts a transfer between two animals: zoom out from the current one
 * (_ZOOM_OUT), travel to a point beyond the new one (_MOVE) while a tracked look-at point slides
 * across, zoom in (_ZOOM_IN), then orbit the new animal (_ROTATE). FastSettings goes straight to
 * orbiting. The zoom and move phases share m_CurrentZoom, the m_ZPos and m_Zoom vectors and
 * m_Destination, so SlowSettings must fill them before Update runs. Each frame the computed
 * position also moves coSpeaker, which carries the forest loop sound.
 */
public class MenuCamera extends BaseCamera
{
	/**
	 * Phases for Update, and each phase moves to the next only when it finishes. In _STILL, Update
	 * only re-aims at m_TrackPoint or m_Observed if one is set, and otherwise keeps the current
	 * pose.
	 */
	final static int _STILL = -1;
	final static int _ROTATE = 1;
	final static int _MOVE = 2;
	final static int _ZOOM_OUT = 3;
	final static int _ZOOM_IN = 4;
	
	/**
	 * Turns the degree-per-second speeds passed to SlowSettings and FastSettings into radians, so
	 * 90 gives about 1.5708.
	 */
	final static float DEGTORAD = (float)(3.1415926535897932384626433832795/180.0);
	final static float RADTODEG = (float)(180.0/(3.1415926535897932384626433832795));
	
	KidsMenuModule m_Module = null;
	
	Vector m_Destination = null;  //move to specific point
	MenuAnimal m_Observed = null;     
	float m_CameraSpeed = 0;
	float m_RotateSpeed = (float)(Math.PI/2.0); //radians per second
	float m_CurrentAngle = 0;
	float m_Radius = 200;
	float m_Height = 100;
	float m_AddHeight = 50;   
	
	/**
	 * Look-at point used while moving between animals. When non-null it takes priority over
	 * m_Observed in Update, and it moves toward m_TrackPointDest at m_TrackPointSpeed units per
	 * second.
	 */
	Vector m_TrackPoint = null;
	float	m_TrackPointSpeed = 0;
	Vector	m_TrackPointDest = null;
	

	
	int m_ActionType = _STILL;
	
	/**
	 * Up vector for every orientation the camera sets. vOX is the axis CalculateAnimalAngle
	 * measures headings from.
	 */
	Vector vUp = new Vector(0,1,0);
	Vector vOX = new Vector(1,0,0);
	
	static final String _WAV_FOREST_LOOP = "Data/Sounds/"+"ForestLoop.wav";
	/**
	 * -1 means no sound is attached. PlayForestLoop sets it and StopForestLoop resets it.
	 */
	int nForestLoop = -1;
	ControlObject coSpeaker = null;
	
	/**
	 * Scales the camera's starting offset from the current animal's raised centre m_ZPos0. With
	 * m_ZoomCoeff1 of 1, f of 0 gives m_ZoomSrc itself and f of 1 gives a point twice as far along
	 * the same line.
	 */
	Vector ZGetPosZoomOut(float f)
	{
		f = 1.0f + f * m_ZoomCoeff1;
		Vector res = new Vector(m_ZoomSrc);
		res.Sub(m_ZPos0);
		
		res.Mul(f);
		
		res.Add(m_ZPos0);
		
		return res;
	}

	/**
	 * Applies the same scaling about the new animal's raised centre m_ZPos1 and its orbit point
	 * m_ZoomDest. f of 1 gives exactly the m_Destination that SlowSettings computed, so the move
	 * phase hands over without a jump, and f of 0 gives the orbit point.
	 */
	Vector ZGetPosZoomIn(float f)
	{
		f = 1.0f + f * m_ZoomCoeff1;
		Vector res = new Vector(m_ZoomDest);
		res.Sub(m_ZPos1);
		
		res.Mul(f);
		
		res.Add(m_ZPos1);
		
		return res;
	}

	/**
	 * Attaches the loop only while nForestLoop is -1, at the FX volume from the saved settings. An
	 * attach that returns -1 leaves the state unchanged, so the next call tries again.
	 */
	void PlayForestLoop()
	{
		if(coSpeaker == null) return;
		
		GameSerializeSettings gss = RacerGame.GetGSS();
		if(gss == null) return;
		
		if(nForestLoop == -1)
		{
			nForestLoop = coSpeaker.AttachSound(_WAV_FOREST_LOOP);
			if(nForestLoop != -1)
				coSpeaker.SetSoundVolume(nForestLoop, gss.m_FXVolume);
		}
		
	}
	
	/**
	 * Works on a copy of the current pose: each branch produces cnewpos and cnewdir, and
	 * FromForwardUpPos applies them. Only after that does newactiontype take effect, so a phase
	 * always renders its own final frame.
	 */
	public void Update(float dtime)
	{
		Vector cnewpos = GetPosition();
			
		Vector cnewdir = GetForwardVector();
		
		Vector vdir;
	
		int newactiontype = m_ActionType;
		
		if(m_ActionType == _ZOOM_OUT || m_ActionType == _ZOOM_IN)
		{
			if(m_ActionType == _ZOOM_OUT)
			{
				// m_ZoomDelta of 4 per second takes the zoom from 0 to 1 in 0.25 s, so a dtime of
				// 0.1 adds 0.4. The clamp lands the camera exactly on ZGetPosZoomOut(1), the start
				// point that SetSpeedToPoint measured from.
				m_CurrentZoom += m_ZoomDelta*dtime;
				
				if(m_CurrentZoom >= 1)
				{
					m_CurrentZoom = 1;
					newactiontype = _MOVE;
				}
				
				cnewpos = ZGetPosZoomOut(m_CurrentZoom);
				
				// The negated direction toward the animal is passed as forward, the same
				// convention the tracking code uses further down.
				cnewdir = new Vector(m_ZPos0);
				cnewdir.Sub(cnewpos);
				
				cnewdir.Normalize();
				cnewdir.Negate();
			}
			else
			{
				m_CurrentZoom -= m_ZoomDelta*dtime;
				
				if(m_CurrentZoom <= 0)
				{
					m_CurrentZoom = 0;
					newactiontype = _ROTATE;
				}
				
				cnewpos = ZGetPosZoomIn(m_CurrentZoom);
				
				cnewdir = new Vector(m_ZPos1);
				cnewdir.Sub(cnewpos);
				
				cnewdir.Normalize();
				cnewdir.Negate();
			}
		}
		else
		{	
			if(m_ActionType == _MOVE)
			{
				if(m_Destination != null) //camera is moved to a specific point
				{
					vdir = new Vector(m_Destination);
					vdir.Sub(cnewpos);
					
					// Arrival is tested against this frame's step so the camera does not
					// overshoot. With speed 300 and dtime 0.05 it snaps once it is within 15
					// units.
					if(vdir.Len() <= m_CameraSpeed*dtime)
					{
						cnewpos.Set(m_Destination); //we are already in destination
						// Clearing the track point makes the look-at code below aim at m_Observed
						// from now on. m_CurrentZoom is set to 1 so the zoom-in starts from the
						// point just reached.
						m_TrackPoint = null;
						m_TrackPointDest = null;
						
						cnewdir = m_Observed.GetPosition();
						cnewdir.fY += m_Observed.m_ChooseAnimalAddHeight;
						
						cnewdir.Sub(m_Destination);
						cnewdir.Normalize();
						
						m_Destination = null;
						m_CurrentZoom = 1;
						newactiontype = _ZOOM_IN;
					}
					else
					{
						vdir.Normalize();
						vdir.Mul(m_CameraSpeed * dtime);
						cnewpos.Add(vdir);
					}
				}

				
				// The look-at point advances independently of the camera and only during _MOVE. If
				// the camera arrives first, the point is dropped above and the view turns straight
				// to the new animal.
				if(m_TrackPoint != null && m_TrackPointDest != null)
				{
					vdir = new Vector(m_TrackPointDest);
					vdir.Sub(m_TrackPoint);
					
					if(vdir.Len() <= m_TrackPointSpeed*dtime)
					{
						m_TrackPoint.Set(m_TrackPointDest);
						m_TrackPointDest = null;
						GameObject.CrashLog("Zmiana punktu docelowego\n");
					}
					else
					{
						vdir.Normalize();
						vdir.Mul(m_TrackPointSpeed * dtime);
						m_TrackPoint.Add(vdir);
					}
				}
			}
			
			// The orbit position is set from the angle before it is advanced, so the first frame
			// after the zoom-in uses the same angle that placed m_ZoomDest.
			if(m_ActionType == _ROTATE && m_Observed != null)
			{
				//moving the camera
				
				SetCameraAngleAroundAnimal(m_Observed, cnewpos, m_CurrentAngle);
				
				// m_RotateSpeed is in radians per second (see SlowSettings/FastSettings), and
				// the wrap below uses two pi.
				m_CurrentAngle += m_RotateSpeed * dtime;
				
				if(m_CurrentAngle < 0)
				{
					// Java % keeps the dividend's sign, so for a negative angle m_CurrentAngle %
					// two pi is negative or zero.
					m_CurrentAngle = (float)(2.0*Math.PI) + (m_CurrentAngle % (float)(2.0*Math.PI));
				}
				
				// Wraps large angles back into the range 0 to two pi, so 6.5 becomes about 0.217.
				if(m_CurrentAngle >= (float)(2.0*Math.PI))
				{
					m_CurrentAngle = m_CurrentAngle % (float)(2.0*Math.PI);
				}			
			}
				
			vdir = null;
			
			// The look-at target is the sliding track point, or else the observed animal raised by
			// its choose height. With neither, cnewdir keeps the current forward vector and is not
			// negated.
			if(m_TrackPoint != null)
			{
				vdir = new Vector(m_TrackPoint);
			}
			else if(m_Observed != null)
			{
				vdir = m_Observed.GetPosition();	
				vdir.fY += m_Observed.m_ChooseAnimalAddHeight;
			
			}
			
			if(vdir != null)
			{	
				vdir.Sub(cnewpos);
				
				// Below 0.01 units the target is too close to give a direction, so cnewdir keeps
				// its earlier value, which is still negated below.
				if(vdir.Len() >= 0.01f) 
				{
					vdir.Normalize();
					cnewdir.Set(vdir);
					
				}
				
				cnewdir.Negate();
			}
			
			vdir = null;
			
		}
		
		
		FromForwardUpPos(cnewdir, vUp, cnewpos);

		m_ActionType = newactiontype;
		
		// The speaker follows the camera each frame. Without a speaker, a log line is written
		// every frame.
		if(coSpeaker != null)
		{
			coSpeaker.SetPosition(cnewpos);
		}
		else
		{
			LogLine("coSpeaker == null!!!");
		}
	}
	
	//sets the speed at which m_TrackPoint moves towards dst
	void SetTrackPointSpeed(float time, Vector src, Vector dst)
	{
		// Speed is the full distance in units per second, so the point reaches dst after one
		// second of updates. Points 300 units apart give 300, and distances of 0.01 or less give
		// 0.
		Vector vd = new Vector(dst);
		vd.Sub(src);
		float len = vd.Len();
		
		if(len > 0.01f)
			m_TrackPointSpeed = len;
		else
			m_TrackPointSpeed = 0;
	}
	
	/**
	 * Places pos on a circle of m_Radius around the animal, m_Height above its position, at
	 * currentangle plus the animal's heading, so the orbit turns with the animal. Radius 200 with
	 * both angles 0 puts the camera 200 units along +X. obj must be a MenuAnimal for the cast.
	 */
	void SetCameraAngleAroundAnimal(ControlObject obj, Vector pos, float currentangle)
	{
		float animalangle = CalculateAnimalAngle(obj);
		
		MenuAnimal animal = (MenuAnimal)obj;

		Vector vd = animal.GetPosition();
		
		float x = m_Radius * (float)Math.cos(currentangle + animalangle) + vd.fX;
		float z = m_Radius * (float)Math.sin(currentangle + animalangle) + vd.fZ;
		
		pos.Set(x, vd.fY + m_Height, z);
		
	}
	
	/**
	 * m_Destination is the orbit point around destanimal pushed out from its raised centre by 1 +
	 * m_ZoomCoeff1, which is twice as far with the default coefficient. The camera speed is chosen
	 * so the move from the end of the zoom-out to that point lasts time seconds.
	 */
	void SlowSettings(MenuAnimal curanimal, MenuAnimal destanimal, float time, float rotatespeed, float rotateradius, float height, float srcheight, float dstheight)
	{
		m_AddHeight = dstheight;
		
		m_RotateSpeed = rotatespeed * DEGTORAD;
		m_Radius = rotateradius;
		m_Height = height;
		
		m_Destination = new Vector();
		m_Observed = destanimal;
		
		SetCameraAngleAroundAnimal(destanimal, m_Destination, m_CurrentAngle);

		Vector tmp = destanimal.GetPosition();
		tmp.fY += destanimal.m_ChooseAnimalAddHeight;
		
		m_Destination.Sub(tmp);
	
		m_Destination.Mul(1.f + m_ZoomCoeff1);
		
		m_Destination.Add(tmp);
		
		//we need to calculate final speed for tracked point
		m_TrackPoint = curanimal.GetPosition();
		m_TrackPoint.fY += curanimal.m_ChooseAnimalAddHeight;
		
		m_TrackPointDest = destanimal.GetPosition();
		
		m_TrackPointDest.fY += destanimal.m_ChooseAnimalAddHeight;
		
		SetTrackPointSpeed(time, m_TrackPoint, m_TrackPointDest);
		
		//CAMERA ZOOMING
		
		m_ZPos0 = curanimal.GetPosition();
		m_ZPos0.fY += curanimal.m_ChooseAnimalAddHeight;
		
		m_ZPos1 = destanimal.GetPosition();
		m_ZPos1.fY += destanimal.m_ChooseAnimalAddHeight;
		
		m_CurrentZoom = 0;
		m_ZoomSrc = GetPosition();

		SetCameraAngleAroundAnimal(destanimal, m_ZoomDest, m_CurrentAngle);

		SetSpeedToPoint(time, ZGetPosZoomOut(1.0f), m_Destination);
		
		m_ActionType = _ZOOM_OUT;
	}
	
	void StopForestLoop()
	{
		if(coSpeaker == null) return;
		
		if(nForestLoop != -1)
		{
			coSpeaker.DetachSound(nForestLoop);
			nForestLoop = -1;
		}
	}
	
	/**
	 * Keeps the height-to-radius ratio and rescales both to the requested straight-line distance,
	 * and it does nothing outside _ROTATE. Radius 200, height 100 and dist 300 give ratio 0.5,
	 * radius sqrt(90000/1.25), about 268.3, and height about 134.2.
	 */
	void SetCameraDistance(float dist)
	{
		if(m_ActionType != _ROTATE)
		{
			return;
		}
		
		//m_Radius^2 + m_Height^2 = dist^2
		
		float hpr = m_Height/m_Radius;
		
		m_Radius = (float)(Math.sqrt(dist*dist/(hpr*hpr+1.0f)));
		m_Height = hpr*m_Radius;
	}
	
	/**
	 * Squared distance for a horizontal offset r and a vertical gap h - a, without the square
	 * root, so 3, 5 and 1 give 25.
	 */
	float ZDist(float r, float h, float a)
	{
		return r*r + (h-a)*(h-a);
	}
	
	/**
	 * Returns the camera to _STILL. The zoom fields and nForestLoop keep their values.
	 */
	void ClearSettings()
	{
		m_Destination = null;
		m_Observed = null;
		m_CameraSpeed = 0;
		m_RotateSpeed = 0;
		m_CurrentAngle = 0;
		m_Radius = 0;
		m_Height = 0;
		
		m_TrackPoint = null;
		m_TrackPointDest = null;
		m_TrackPointSpeed = 0;
		
		m_ActionType = _STILL;
	}
	
	/**
	 * Straight-line distance from the animal's position to the orbit point, or -1 outside _ROTATE.
	 * Radius 200 and height 100 give about 223.6.
	 */
	float GetCameraDistance()
	{
		if(m_ActionType != _ROTATE)
		{
			return -1;
		}
		
		//m_Radius^2 + m_Height^2 = dist^2
		
		
		return (float)(Math.sqrt(m_Height*m_Height+m_Radius*m_Radius));
	}
	
	void SetDefaultPosAnDir(int distance)
	{
		switch(distance)
		{
		default:
			break;
		}
	}

	/**
	 * The speaker is created once, on the first menu module, and only if that module exists.
	 * Otherwise coSpeaker stays null and Update logs every frame.
	 */
	public void OnCreate()
	{
		super.OnCreate();
		
		if(coSpeaker == null && RacerGame.firstMenuModule != null)
		{
			coSpeaker = (ControlObject)RacerGame.firstMenuModule.CreateObject("ControlObject");
			coSpeaker.ActivateOnModule();
		}
		
		
	}
	
	void Init(KidsMenuModule _module)
	{
		m_Module = _module;
	}
	
	/**
	 * Speed in units per second so that going from src to vdest takes time seconds: 600 units in 2
	 * s gives 300. Distances of 0.01 or less give 0.
	 */
	void SetSpeedToPoint(float time, Vector src, Vector vdest) //camera is to move to the point in time interval
	{
		Vector v = new Vector(vdest);
		v.Sub(src);
		float len = v.Len();

		if(len > 0.01f)
			m_CameraSpeed = len / time;
		else
			m_CameraSpeed = 0;
		
	}
	
	/**
	 * At zoom 1 the offset from the animal is scaled by 1 + m_ZoomCoeff1.
	 */
	float m_ZoomCoeff1 = 1.0f;
	float m_ZoomDelta = 4.0f;
	float m_CurrentZoom = 1;
	Vector m_ZPos0 = new Vector();
	Vector m_ZPos1 = new Vector();
	Vector m_ZoomSrc = new Vector();
	Vector m_ZoomDest = new Vector();
	
	/**
	 * Orbits observed at once from angle 0, with no travel and no tracked point.
	 */
	void FastSettings(MenuAnimal observed, float rotatespeed, float rotateradius, float height, float addheight)
	{
		m_Destination = null;
		m_Observed = observed;
		
		m_AddHeight = addheight;
		
		m_CameraSpeed = 0;
		m_RotateSpeed = rotatespeed * DEGTORAD;
		m_CurrentAngle = 0;
		m_Radius = rotateradius;
		m_Height = height;
		
		m_TrackPoint = null;
		m_TrackPointDest = null;
		m_TrackPointSpeed = 0;
		
		m_ActionType = _ROTATE;
	}
	
	/**
	 * Signed heading of the forward vector from the X axis. acos of their dot product gives 0 to
	 * pi, and the sign comes from whether the right vector points along +X. Forward (0,0,1) with
	 * right (1,0,0) gives +pi/2. The clamp stops rounding beyond the range -1 to 1 from making
	 * acos return NaN.
	 */
	float CalculateAnimalAngle(ControlObject obj)
	{
		if(obj == null) return 0;
		
		Vector dir = obj.GetForwardVector();
		Vector right = obj.GetRightVector();
		
		dir.Normalize();
		right.Normalize();
		
		float cosdir = dir.Dot(vOX);
		float cosright = right.Dot(vOX);
		
		if(cosdir < -1) cosdir = -1;
		if(cosdir > 1) cosdir = 1;
		
		if(cosright >= 0) return (float)Math.acos((double)cosdir);
		
		return (float)(-Math.acos((double)cosdir));
	}
}
