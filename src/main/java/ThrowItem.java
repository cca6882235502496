public class ThrowItem extends UseItem
{
	float			m_fOwnerSpeed;					// speed of the bonus owner (we are attacking him from this speed)
	float			m_fSpeed;						// speed of the projectile
	Vector			m_vDir;							// direction
	Vector			m_vUp;
	float			m_MinusSpeed;
	float			m_UpScale;
	Vehicle			m_vParentVehicle;
	boolean			m_bForward;						// true if the item is thrown forward
	
	ThrowItem()
	{
		super();
		
		m_fOwnerSpeed = 0;
		m_fSpeed = 0;
		m_vDir = new Vector();
		m_vUp = new Vector(0.0f, 1.0f, 0.0f);
		m_MinusSpeed = 20;
		m_UpScale = 400.0f;
		m_vParentVehicle = null;		
		m_bForward = false;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Attaches the item to the owner's right hand ( we should call it when the item belongs to somebody )
	void AttachToRHand()
	{
		if(m_Parent!=null) m_Parent.m_Character.AttachChild(this, "Bip01 R Finger0");
	}
	////////////////////////////////////////////////////////////////////////////
	// Attaches the item to the owner's left hand ( we should call it when the item belongs to somebody )
	void AttachToLHand()
	{
		if(m_Parent!=null) m_Parent.m_Character.AttachChild(this, "Bip01 L Finger0");
	}
	////////////////////////////////////////////////////////////////////////////
	// Flies
	void Fly()
	{
		float fSpeed;
		DetachFromHand();

		SetPhysicsActive(true);

		// Only the horizontal heading is kept. The vertical part is replaced below with a fixed
		// upward tilt for each case.
		m_vDir.fY = 0;
		m_vDir.Normalize();

		// A forward throw adds the owner's speed. A backward throw from a moving owner uses the
		// owner's speed minus the throw speed, limited to ±300. Otherwise the direction is
		// reversed.
		if(m_bForward)
		{
			m_vDir.fY = 0.7f;
			SetSpeed(m_vDir);
			SetSpeedValue(m_fSpeed + m_fOwnerSpeed);
		}
		else if(m_fOwnerSpeed > 0)
		{
			m_vDir.fY = 0.6f;
			SetSpeed(m_vDir);
			fSpeed = (m_fOwnerSpeed - m_fSpeed);
			
			// With an owner speed of 500 and a throw speed of 100, the result of 400 is cut to
			// 300.
			if(fSpeed > 300) fSpeed = 300;
			if(fSpeed < -300) fSpeed = -300;
					
			SetSpeedValue(fSpeed);
		}
		else
		{
			// Reversing the direction makes the throw go backwards when the owner is not moving
			// forward.
			m_vDir.Negate();
			m_vDir.fY = 0.6f;
			SetSpeed(m_vDir);
			SetSpeedValue(-m_fOwnerSpeed + m_fSpeed);
		}

		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_FLY]);
	}
	//
	//	We have to set several things : the direction of the flight the speed etc....
	//
	void Throw(float fOwnerSpeed, Vector vForward, boolean bForward)
	{
		m_bForward = bForward;
		m_vDir.Set(vForward);
		m_fOwnerSpeed = fOwnerSpeed;
		// The flight starts half a second later, so the item leaves the hand after a delay.
		CallMethodIn("Fly", 0.5f);
	}
	
	void Throw(Vehicle v, boolean bForward)
	{
		m_vParentVehicle = v;
		m_bForward = bForward;
		// The vehicle's aim and speed are read when the delay ends, not at the time of this call.
		CallMethodIn("GetParentParams", 0.5f);
	}
	
	////////////////////////////////////////////////////////////////////////////
	public void OnCreate()
	{
		super.OnCreate();
		
		SetPhysicsType(4);
		SetPhysicsActive(false);
		ClearFlag(32);
		ClearFlag(8);
		SetCollAction(0);
		SetCollFlags(8192);
		SetCollHandler(256);
	}
	////////////////////////////////////////////////////////////////////////////
	// Makes the parent of the object be NULL, but the transformation matrix stays
	// the same if i don't have a parent there is no reason to throw an exception
	void DetachFromHand()
	{
		if(m_Parent!=null) 
		{
			DetachFromParentAndKeepWorldPos();
			m_Parent.StopAim();
			m_Parent.m_CurrentBonus = null;
		}
	}
	
	public void GetParentParams()
	{
		// The aim vector is used when it is not zero. Otherwise the vehicle's forward vector is
		// used.
		if(m_vParentVehicle.m_vAimVector.Len2()>0.0f)
		{
			m_vDir.Set(m_vParentVehicle.m_vAimVector);
		}
		else
			m_vDir.Set(m_vParentVehicle.GetForwardVector());
		m_fOwnerSpeed = m_vParentVehicle.m_fCurrSpeed;
		Fly();
	}
}
