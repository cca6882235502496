/**
 * Keeps a static pool of AnimCar sprites and the CarLine lanes that take cars from it, all sized
 * from a shared static screen size. ActivateCarsManager reads the resolution. On first use it
 * builds the pool and the lanes; later calls only set up the existing cars again. Show attaches
 * the cars to a parent sprite and turns on OnFrame. Each frame, OnFrame shuffles the lanes, lets
 * each lane spawn a car, and then updates every car. Hide and DeactivateCarsManager turn the
 * updates off again, and UpdateResolution rescales cars and lanes after a resolution change.
 */
public class CarsManager extends GameObject
{
	static final int _NO_OF_CARS = 12;
	static final int _NO_OF_BACK_CARS = 0;
	static float _BACK_CAR_SIZE_COEF = 0.5f;
	static final int _NO_OF_LINES_LEFT = 3;
	static final int _NO_OF_LINES_RIGHT = 3;
	static final int _NO_OF_BACK_LINES_LEFT = 0;
	static final int _NO_OF_BACK_LINES_RIGHT = 0;
	static final float _MIN_LINE_SPEED = 0.4f;
	static final float _MAX_LINE_SPEED = 1.3f;   

	static final float _MIN_BACK_LINE_SPEED = 0.1f;
	static final float _MAX_BACK_LINE_SPEED = 0.2f;   
	
	static final float _MIN_LINE_DIST = 0.01f;
	static final float _MAX_LINE_DIST = 0.03f;
	
	static int _NOF_CARS_TYPES = 12;
	static int _CAR_1 = 0;
	static int _CAR_2 = 1;
	static int _CAR_3 = 2;
	static int _CAR_4 = 3;
	static int _CAR_5 = 4;
	static int _CAR_6 = 5;
	static int _CAR_7 = 6;
	static int _CAR_8 = 7;
	static int _CAR_9 = 8;
	static int _CAR_10 = 9;
	static int _CAR_11 = 10;
	static int _CAR_12 = 11;
	
	static String[] m_CarTextures = { "Data\\Textures\\Menu\\Cars\\autko1.png",
	                          "Data\\Textures\\Menu\\Cars\\autko2.png",
	                          "Data\\Textures\\Menu\\Cars\\autko3.png",
	                          "Data\\Textures\\Menu\\Cars\\autko4.png",
	                          "Data\\Textures\\Menu\\Cars\\autko5.png",
	                          "Data\\Textures\\Menu\\Cars\\autko6.png",
	                          "Data\\Textures\\Menu\\Cars\\autko7.png",
	                          "Data\\Textures\\Menu\\Cars\\autko8.png",
	                          "Data\\Textures\\Menu\\Cars\\autko9.png",
	                          "Data\\Textures\\Menu\\Cars\\autko10.png",
	                          "Data\\Textures\\Menu\\Cars\\autko11.png",
	                          "Data\\Textures\\Menu\\Cars\\autko12.png" };	
	
	/**
	 * Per-type size factors, indexed by car type like the texture list.
	 */
	static float[] m_CarXSizes = { 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 
		0.5f, 0.5f, 0.5f, 0.5f, 0.5f };
	static float[] m_CarYSizes = { 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 
		0.5f, 0.5f, 0.5f, 0.5f, 0.5f };

	/**
	 * Per-type flag that GetFreeCar compares with a lane's direction. Types marked true serve
	 * right-moving lanes, and the others serve left-moving lanes.
	 */
	static boolean[] m_Rotated =  { true, true, true, false, false, 
		false, false, true, false, true, false, true };
		
	boolean m_bUpdate = false;		
	public void OnFrame()  
	{
		// Stays false until Show is called, so cars and lanes are not touched while hidden or
		// deactivated.
		if( !m_bUpdate )
			return;
		
		m_CurrTime = GetTime();

		// shuffle the lines so that no line is always served first
		for( int i = 0; i < m_Lines.size(); i++ )
		{
			// The two indices may be equal, and then the swap does nothing.
			int iFrom = RacerGame.GetRandom( m_Lines.size() );
			int iTo = RacerGame.GetRandom( m_Lines.size() );
			
			Object obj = m_Lines.elementAt( iFrom );
			m_Lines.setElementAt( m_Lines.elementAt( iTo ), iFrom );
			m_Lines.setElementAt( obj, iTo );
		}

		// Lanes compete for the shared pool, and GetFreeCar hands out the first idle match. The
		// order set by the shuffle therefore decides which lane gets a car when few are idle.
		for( int i = 0; i < m_Lines.size(); i++ )
			((CarLine)(m_Lines.elementAt( i ))).UpdateLine();
			
		for( int i = 0; i < m_Car.size(); i++ )
			((AnimCar)(m_Car.elementAt( i ))).UpdateCar();		
	} 	
		
	static float m_CurrTime = 0;
	static java.util.Vector m_Car = new java.util.Vector();	

	/**
	 * A car counts as busy while its m_bUpdate is set. If the random types give no car of one
	 * direction, lanes of that direction stay empty.
	 */
	static AnimCar GetFreeCar( boolean bToRight, boolean bBack )
	{
		for( int i = 0; i < m_Car.size(); i++ )
		{
			AnimCar car = (AnimCar)m_Car.elementAt( i );
			if( car == null ) continue;
			if( car.m_bUpdate ) continue;
			// Example: type index 3 is marked false, so such a car only ever serves left-moving
			// lanes.
			if( m_Rotated[car.m_iCarType] != bToRight ) continue;
			if( bBack != car.m_bIsBack ) continue;
			return car;
		}
		
		return null;
	}
	
	boolean IsInitialized()
	{
		if( m_Car.size() == 0 )
			return false;
			
		return true;
	}
	
	void UpdateResolution()
	{
		// The old size is saved before it is overwritten, because Resize needs both the old and
		// the new dimensions.
		float oldWidth = m_fScreenWidth;
		float oldHeight = m_fScreenHeight;
		
		m_fScreenWidth = Settings.GetResolutionWidth( RacerGame.settings.nResolution );
		m_fScreenHeight = Settings.GetResolutionHeight( RacerGame.settings.nResolution );
		
		for( int i = 0; i < m_Car.size(); i++ )
		{
			AnimCar car = (AnimCar)m_Car.elementAt( i );
			// Each car's size is reset from its type for the new resolution.
			car.SetCarSize( car.m_iCarType );
			car.SetSize( car.GetCarSize() );
		}
		
		for( int i = 0; i < m_Lines.size(); i++ )
			((CarLine)m_Lines.elementAt( i )).Resize ( oldWidth, oldHeight );
	}
	
	void Hide()
	{
		for( int i = 0; i < m_Car.size(); i++ )
		{
			((Sprite)(m_Car.elementAt( i ))).Hide();
		  ((Sprite)(m_Car.elementAt( i ))).DetachFromParent();		  		
		}
		
		m_bUpdate = false;
	}
	
	void DeactivateCarsManager()
	{
		// Updates are stopped before the cars are cleaned up, so OnFrame does not touch cars being
		// torn down.
		m_bUpdate = false;
		
		for( int i = 0; i < m_Car.size(); i++ )
		{
			AnimCar car = (AnimCar)m_Car.elementAt( i );
			car.CleanUpObject();
		}
	}
	
	void ActivateCarsManager()
	{
		m_fScreenWidth = Settings.GetResolutionWidth( RacerGame.settings.nResolution );		
	  m_fScreenHeight = Settings.GetResolutionHeight( RacerGame.settings.nResolution );
	  		  			
		// With an existing pool the method returns here, so lanes are only created on the first
		// activation.
		if( m_Car.size() > 0 )
		{
			for( int i = 0; i < m_Car.size(); i++ )
			{
				AnimCar car = (AnimCar)m_Car.elementAt( i );
				car.SetUpObject();
			}
			return;
		}
		else
		{		
			for( int i = 0; i < _NO_OF_CARS; i++ )
			{
				AnimCar car = (AnimCar) RacerGame.firstMenuModule.CreateObjectNoInit( "AnimCar" );
				// Types are random, so the pool may hold any mix of directions.
				car.SetCarType( RacerGame.GetRandom( _NOF_CARS_TYPES ) );
				car.InitObject();			
				m_Car.addElement( car );
			}
					
			for( int i = 0; i < _NO_OF_BACK_CARS; i++ )
			{
				AnimCar car = (AnimCar) RacerGame.firstMenuModule.CreateObjectNoInit( "AnimCar" );
				car.SetCarType( RacerGame.GetRandom( _NOF_CARS_TYPES ) );
				// Back cars use their type's size scaled by _BACK_CAR_SIZE_COEF, for example 0.5 ×
				// 0.5 = 0.25.
				car.SetCarSize( m_CarXSizes[ car.m_iCarType ] * _BACK_CAR_SIZE_COEF, m_CarYSizes[ car.m_iCarType ] * _BACK_CAR_SIZE_COEF );
				car.SetCarBack( true );								
				car.InitObject();
				m_Car.addElement( car );
			}
		}
		
		for( int i = 0; i < _NO_OF_LINES_LEFT; i++ )
			m_Lines.addElement( new CarLine( GetRndVal( _MIN_LINE_SPEED, _MAX_LINE_SPEED ), 
										(0.3f * i), _MIN_LINE_DIST, _MAX_LINE_DIST, false, false ) );

		for( int i = 0; i < _NO_OF_LINES_RIGHT; i++ )
			m_Lines.addElement( new CarLine( GetRndVal( _MIN_LINE_SPEED, _MAX_LINE_SPEED ), 
										(0.3f * i - 0.15f), _MIN_LINE_DIST, _MAX_LINE_DIST, true, false ) );

		for( int i = 0; i < _NO_OF_BACK_LINES_LEFT; i++ )
			m_Lines.addElement( new CarLine( GetRndVal( _MIN_BACK_LINE_SPEED, _MAX_BACK_LINE_SPEED ), 
												(0.25f * i), _MIN_LINE_DIST, _MAX_LINE_DIST, false, true ) );						

		for( int i = 0; i < _NO_OF_BACK_LINES_RIGHT; i++ )
			m_Lines.addElement( new CarLine( GetRndVal( _MIN_BACK_LINE_SPEED, _MAX_BACK_LINE_SPEED ), 
												(0.25f * i - 0.15f), _MIN_LINE_DIST, _MAX_LINE_DIST, true, true ) );												
  }
	java.util.Vector m_Lines = new java.util.Vector();	
	static float m_fScreenWidth = 0, m_fScreenHeight = 0;

	void Show( Sprite parent )
	{
		for( int i = 0; i < m_Car.size(); i++ )
		{
			parent.AddChild(((Sprite)(m_Car.elementAt( i ))));			
			// Only cars currently in use are made visible. Idle cars are attached but stay hidden.
			if( ((AnimCar)(m_Car.elementAt( i ))).m_bUpdate )
		    ((Sprite)(m_Car.elementAt( i ))).Show();		  	
	  }
		
		m_bUpdate = true;		
	}
	
	static float GetRndVal( float fMin, float fMax )
	{
		// Maps a random factor r to fMin + (fMax − fMin) × r. For example, a speed range of 0.4 to
		// 1.3 with r = 0.5 gives 0.85.
		return fMin + (fMax - fMin) * RacerGame.GetRandom();
	}
}
