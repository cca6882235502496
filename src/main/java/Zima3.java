/**
 * Sets up a third winter track. It applies the shared handling coefficients and the start
 * positions for both directions, then reads the core logic to choose the AI level by race
 * direction. It follows this with the track sounds and the default bonus list. Everything is
 * written after super.InitModule(), and UpdateVehiclesParams() is called last so it works with the
 * completed parameters.
 */
public class Zima3 extends RacerModule
{	
  public void InitModule()
  {
    super.InitModule();

    m_RaceParams.m_Params._ACCELERATION_COEF = 300;
    m_RaceParams.m_Params._BRAKE_COEF = 1000;
    m_RaceParams.m_Params._SLIDE_COEF = 60;     //Задание сцепления (чтобы юз был)
    m_RaceParams.m_Params._SLIDE_SUPRESS = 20;  //Задание держания на скользкой дороге

	//Задание для прямого пути трассы
    m_RaceParams.SetStartPos( new Vector( 30022, 15000, 51342 ));
    
	//Задание для обратного пути трассы
	m_RaceParams.SetReverseStartPos( new Vector( 31317, 15000, 52123 ));
	
	CoreLogic pCore = RacerGame.GetCoreLogic();
    // The AI level depends on direction: a reverse run gets 4, a forward run gets 2.
    if( pCore.IsReverseTrack() )
    {
      m_RaceParams.SetAILevel( 4 );
    }
    else
    {
      m_RaceParams.SetAILevel( 2 );
    }

	VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_ASPHALT, VehicleParams._SND_MOVE_SNOW, VehicleParams._SND_BRAKE_ASPHALT, 
								VehicleParams._SND_BRAKE_SNOW, VehicleParams._SND_CURVE_ASPHALT, VehicleParams._SND_CURVE_GRAVEL,
								VehicleParams._SND_ACCEL_ASPHALT, VehicleParams._SND_ACCEL_SNOW );

    InitTracers();

	// The default bonus list is built only when none exists, so a list already assigned is left
	// unchanged.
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
