/**
 * A pole that tips over when a vehicle hits it. OnCreate turns physics off and sets the collision
 * type, flags and handler. On a vehicle hit, OnCollisionFullInfo clears flag 32, sets the handler
 * to 0 and aims a target up vector along the negated contact normal, biased slightly upward. It
 * then starts the rotation that OnFrame carries out.
 */
public class PoleObject extends Tree
{
	static float	_ROTATE_SPEED_COEF = 10.0f;
	static float	_ROTATE_COEF = 0.1f;

	boolean			m_bRotate = false;

	Vector			m_vDestinationUp = new Vector();
	Vector			m_vCurrentUp = new Vector();
			
	public void OnCollisionFullInfo(ControlObject pObject, Vector vPoint, Vector vNormal)
	{
		TrackObject obj = (TrackObject)pObject;
		if( obj.m_iClassID != TrackObject._CLASS_VEHICLE ) return;

		ClearFlag(32);
		SetCollHandler(0);

		Vector vTemp = new Vector(Vector.Up);
		vTemp.Mul( _ROTATE_COEF );
		m_vDestinationUp.Set( vNormal );
		m_vDestinationUp.Negate();
		m_vDestinationUp.Add( vTemp );

		m_vDestinationUp.Normalize();
		m_vCurrentUp.Set( GetForwardVector() );
		m_vCurrentUp = m_vCurrentUp.Cross( GetRightVector() );

		m_bRotate = true;
	}
	

	public void OnCreate()
	{
		m_iClassID = TrackObject._CLASS_POLE;

		SetPhysicsType( 0 );
		SetPhysicsActive( false );
		SetCollType( 0 );
		SetCollFlags( 131072 );
		SetCollHandler( 768 );
	}
	
	public void OnFrame()
	{
		if( m_bRotate )
		{
			Vector vTemp = new Vector(m_vDestinationUp);
			vTemp.Mul( _ROTATE_SPEED_COEF * RacerModule.m_Mod.m_fFrameTime );
			m_vCurrentUp.Add( vTemp );
			m_vCurrentUp.Normalize();
			FromUpForwardPos(m_vCurrentUp, GetForwardVector(), GetPosition() );

			// Each frame adds a frame-time-scaled share of the target to the current up vector,
			// and the rotation stops once their dot product passes 0.999.
			if( m_vCurrentUp.Dot( m_vDestinationUp ) > 0.999f ) m_bRotate = false;
		}
	}
}
