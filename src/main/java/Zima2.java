/**
 * Sets up a second winter track by the same steps, in the same order, as the other Zima modules.
 * The base RacerModule setup runs first, then handling coefficients, start positions for both
 * directions, a fixed AI level of 2, track sounds and bonus types are written into the shared race
 * parameters. UpdateVehiclesParams() runs only after all of these are in place, so it sees the
 * final values.
 */
public class Zima2 extends RacerModule
{	
  public void InitModule()
  {
    super.InitModule();

    m_RaceParams.m_Params._ACCELERATION_COEF = 300;
    m_RaceParams.m_Params._BRAKE_COEF = 1000;
    m_RaceParams.m_Params._SLIDE_COEF = 60;     //Задание сцепления (чтобы юз был)
    m_RaceParams.m_Params._SLIDE_SUPRESS = 20;  //Задание держания на скользкой дороге

	//Задание для прямого пути трассы
    m_RaceParams.SetStartPos( new Vector( 35540, 15000, 16497 ));
    
	//Задание для обратного пути трассы
	m_RaceParams.SetReverseStartPos( new Vector( 34846, 15000, 15946 ));
	
    m_RaceParams.SetAILevel( 2 );

	VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_ASPHALT, VehicleParams._SND_MOVE_SNOW, VehicleParams._SND_BRAKE_ASPHALT, 
								VehicleParams._SND_BRAKE_SNOW, VehicleParams._SND_CURVE_ASPHALT, VehicleParams._SND_CURVE_GRAVEL,
								VehicleParams._SND_ACCEL_ASPHALT, VehicleParams._SND_ACCEL_SNOW );

    InitTracers();

	// A bonus list set before this call survives; otherwise the default set is created here.
	if( m_RaceParams.m_AvailableBonuses == null )
	{
		m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
		m_RaceParams.m_AvailableBonuses.AddBonusType( 3 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 0 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 2 );
		
		m_RaceParams.m_AvailableBonuses.AddBonusType( 4 );
		m_RaceParams.m_AvailableBonuses.AddBonusType( 5 );
		m_RaceParams.m_AvailableBonuses.AddBonusType( 6 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 18 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 11 );
		m_RaceParams.m_AvailableBonuses.AddBonusType( 1 );
		m_RaceParams.m_AvailableBonuses.AddBonusType( 14 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 7 );
		m_RaceParams.m_AvailableBonuses.AddBonusType( 17 );

		m_RaceParams.m_AvailableBonuses.AddBonusType( 10 );
	}
	AnimalBonusTypes.Init2( m_RaceParams.m_AvailableBonuses );
	UpdateVehiclesParams();
  }
}
