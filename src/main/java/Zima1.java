/**
 * Sets up a winter race track when the module starts. After the RacerModule base setup, it
 * overwrites the shared race parameters with handling coefficients, forward and reverse start
 * positions and a fixed AI level. It then picks the asphalt, snow and gravel sound variants and
 * supplies a default bonus list. The tuning is written after super.InitModule(), so it lands on
 * top of what that call set, and UpdateVehiclesParams() runs last, once every value is assigned.
 */
public class Zima1 extends RacerModule
{	
  public void InitModule()
  {
    super.InitModule();

    m_RaceParams.m_Params._ACCELERATION_COEF = 300;
    m_RaceParams.m_Params._BRAKE_COEF = 1000;
    m_RaceParams.m_Params._SLIDE_COEF = 60;     //Задание сцепления (чтобы юз был)
    m_RaceParams.m_Params._SLIDE_SUPRESS = 20;  //Задание держания на скользкой дороге

	//Задание для прямого пути трассы
    m_RaceParams.SetStartPos( new Vector( 26151.0f, 15000.0f, 5571.0f ));
    
	//Задание для обратного пути трассы
    m_RaceParams.SetReverseStartPos( new Vector( 24830, 15000, 4994 ));
    
    m_RaceParams.SetAILevel(5);

	VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_ASPHALT, VehicleParams._SND_MOVE_SNOW, VehicleParams._SND_BRAKE_ASPHALT, 
								VehicleParams._SND_BRAKE_SNOW, VehicleParams._SND_CURVE_ASPHALT, VehicleParams._SND_CURVE_GRAVEL,
								VehicleParams._SND_ACCEL_ASPHALT, VehicleParams._SND_ACCEL_SNOW );

    InitTracers();

	// An existing bonus list is kept; the default list is built only when none was set.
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
