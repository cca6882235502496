/**
 * Thrown item that bursts on impact into a growing blast ring. OnCollision stops its physics,
 * hides it, plays the burst effects and stores the current time in m_fGrowTime. From then on
 * OnFrame runs UpdateExplosion each frame while that stamp is above zero. Every unprotected
 * vehicle other than the thrower within the current horizontal range is hit, and once the grow
 * time ends the object schedules its own deletion.
 */
public class WaterMelon extends ThrowItem 
{
	static float _GRAVITY = 700;

	static float _WATERMELON_SPEED = 5000.0f;
	static float _WATERMELON_RANGE = 2000.0f;
	static float _WATERMELON_RANGE_GROW_TIME = 0.5f;

	float	m_fGrowTime = 0.0f;
	float	m_fCurrRange = 0;

	void UpdateExplosion()
	{
		float fDelta = RacerModule.m_Mod.m_fNowTime - m_fGrowTime;
		if ( fDelta < _WATERMELON_RANGE_GROW_TIME )
		{
			Vector vTemp = new Vector();

			// Range grows linearly to its maximum: 0.25 s after impact it is 0.25 / 0.5 * 2000 =
			// 1000 units.
			m_fCurrRange = (fDelta / _WATERMELON_RANGE_GROW_TIME) * _WATERMELON_RANGE;
			// sprawdzic pojazdy ktore sa blisko
			Vehicle vObj = null;
			for(int i=0 ; i<RacerModule.m_Mod.m_RaceParams.m_Vehicles.size() ; i++)
			{
				vObj = (Vehicle) RacerModule.m_Mod.m_RaceParams.m_Vehicles.elementAt(i);
				if( (m_vParentVehicle == null) || ( m_vParentVehicle != vObj ) )
				{
					vTemp.Set(vObj.m_vVehiclePosition);
					vTemp.Sub(GetPosition());
					// Height is dropped so that only horizontal distance counts.
					vTemp.fY = 0;
					if(vTemp.Len() < m_fCurrRange && !vObj.m_bProtection)
					{
						vObj.ExplosionEffect();
						m_bHitSomebody = true;
					}
				}
			}
		}
		else
		{
			CallMethodIn("DeleteObj", 0.1f);
			// Zeroing the stamp stops OnFrame from calling this again.
			m_fGrowTime = 0.0f;
		}
	}

    public void  OnCollision()
    {
    	SetCollHandler (0);
    	SetPhysicsActive (false);
    	m_fGrowTime = RacerModule.m_Mod.m_fNowTime;

		PlaySound(VehicleParams._SOUNDS[VehicleParams._SND_WATERMELON]);
		ExecuteFX("FXWaterMelonExplosion", GetPosition(), Vector.Up);
		ExecuteParticleSystem("WaterMelonExplosion", GetPosition(), Vector.Up);

		EnableRendering(false);

		super.OnCollision();
    }

    void DeleteObj() 
    {
       	delete();
    }

    public void OnCreate()
	{
    	super.OnCreate();
    	SetMass(_GRAVITY);
    	m_fSpeed = _WATERMELON_SPEED;
    	SetCollFlags(16384);

		// obrot   
    	m_XRot = 55.0f;
		m_YRot = -70.0f;
		m_ZRot = -140.0f;

		SetRotAndScale();
    }

	public void OnFrame()
	{
		super.OnFrame();

		if(m_fGrowTime>0)
			UpdateExplosion();
	}


}
