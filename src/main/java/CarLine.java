/**
 * Runs one lane of moving cars by borrowing idle cars from the shared pool in CarsManager and
 * sending each one across the screen at the lane's speed and height. UpdateLine runs once per
 * frame. When no car has been placed yet, it takes one right away. After that it waits until the
 * last car has moved clear of its entry edge by its own width plus a random gap, then takes the
 * next car and draws a new gap. The constructor turns screen fractions into pixels, and Resize
 * maps them onto a new resolution.
 */
public class CarLine
{    
	float m_fLineSpeed = 0, m_fLineYPos = 0, m_fMinDist = 0, m_fMaxDist = 0,
				m_fNextDist = 0;
	boolean m_bToRight = false, m_bIsBack = false;
	AnimCar m_LastAddedCar = null;
	
	/**
	 * Picks the pixel gap before the next car, between the lane's minimum and maximum distance. A
	 * new gap is drawn after each car that is added.
	 */
	float CalcNextDist()
	{
		return CarsManager.GetRndVal( m_fMinDist, m_fMaxDist );		
	}
	
	void UpdateLine()
	{
		if( m_LastAddedCar == null )
		{
			AnimCar car = AddNewCar();
			if( car != null )
			{
				m_LastAddedCar = car;
				m_fNextDist = CalcNextDist();
			}
			
			return;
		}

		boolean bAddCar = false;
		if( !m_bToRight )
		{
			// Left-moving cars enter at the right edge, so the next car is due once the last car's
			// right edge plus the gap lies left of the screen width.
			if( m_LastAddedCar.m_vOnScreenPos.fX + m_LastAddedCar.GetCarSize().fX + m_fNextDist <
		CarsManager.m_fScreenWidth )
				bAddCar = true;
		}
		else
		{
			// Right-moving cars enter at x 0, so the next car is due once the last car is further
			// in than its width plus the gap.
			if( m_LastAddedCar.m_vOnScreenPos.fX > m_LastAddedCar.GetCarSize().fX + m_fNextDist )
				bAddCar = true;
		}
		
		if( bAddCar )
		{
			AnimCar car = AddNewCar();
			if( car != null )
			{
				m_LastAddedCar = car;
				m_fNextDist = CalcNextDist();
			}
		}
	}
	
	CarLine( float fLineSpeed, float fLineYPos, float fMinDist,
						float fMaxDist, boolean bToRight, boolean bIsBack)
	{
		// Arguments are fractions of the screen size. For example, fMinDist 0.01 on an
		// 800-pixel-wide screen gives 8 pixels.
		m_fLineSpeed = fLineSpeed * CarsManager.m_fScreenWidth;
		m_fLineYPos = fLineYPos * CarsManager.m_fScreenHeight;
		m_fMinDist = fMinDist * CarsManager.m_fScreenWidth;
		m_fMaxDist = fMaxDist * CarsManager.m_fScreenWidth;
		
		m_bToRight = bToRight;
		m_bIsBack = bIsBack;
	}

	void DeleteObject()
	{
		m_LastAddedCar = null;
	}
	
	/**
	 * Divides by the old size and multiplies by the current one, so both old dimensions must be
	 * nonzero.
	 */
	void Resize( float fOldScreenWidht, float fOldScreenHeight )
	{
		m_fLineSpeed = m_fLineSpeed / fOldScreenWidht * CarsManager.m_fScreenWidth;
		m_fLineYPos = m_fLineYPos / fOldScreenHeight * CarsManager.m_fScreenHeight;
		m_fMinDist = m_fMinDist / fOldScreenWidht * CarsManager.m_fScreenWidth;
		m_fMaxDist = m_fMaxDist / fOldScreenWidht * CarsManager.m_fScreenWidth;
	}
	
	AnimCar AddNewCar()
	{
		AnimCar car = CarsManager.GetFreeCar( m_bToRight, m_bIsBack );		
		// No idle car of this lane's direction and depth means nothing is added this frame, and
		// UpdateLine tries again on the next one.
		if( car == null )
			return null;
		
		car.SetCarSpeed( m_fLineSpeed );
		
		if( !m_bToRight )
		{
			car.Go( new Vector(  CarsManager.m_fScreenWidth, m_fLineYPos, 0 ), new Vector( 0, m_fLineYPos, 0 ) );						
		}
		else
		{
			car.Go( new Vector( 0, m_fLineYPos, 0 ), new Vector( CarsManager.m_fScreenWidth, m_fLineYPos, 0 ) );									
		}
		
		return car;		
	}
}
