/**
 * Configures one track after base initialisation: an acceleration coefficient of 390, its own
 * forward and reverse start positions, AI level 1, and asphalt sounds paired with sand or gravel.
 * Tracers are initialised next. The ten-entry bonus list is passed to AnimalBonusTypes.Init2
 * before the vehicle parameters are updated.
 */
public class Pustynia2 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();

		m_RaceParams.m_Params._ACCELERATION_COEF = 390;
		m_RaceParams.SetStartPos( new Vector(39191, 15000, 26212) );
		m_RaceParams.SetReverseStartPos( new Vector(40175, 15000, 25377) );
		m_RaceParams.SetAILevel( 1 );
		VehicleParams.SetTrackSounds( 
			VehicleParams._SND_MOVE_ASPHALT, VehicleParams._SND_MOVE_SAND,
			VehicleParams._SND_BRAKE_ASPHALT, VehicleParams._SND_BRAKE_SAND,
			VehicleParams._SND_CURVE_ASPHALT, VehicleParams._SND_CURVE_GRAVEL,
			VehicleParams._SND_ACCEL_ASPHALT, VehicleParams._SND_ACCEL_SAND );

		InitTracers();
		// The bonus list is built only when none exists yet, so a list that is already set is kept
		// as it is.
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
			m_RaceParams.m_AvailableBonuses.AddBonusType( 1 );
			m_RaceParams.m_AvailableBonuses.AddBonusType( 16 );
			m_RaceParams.m_AvailableBonuses.AddBonusType( 13 );
		}

		AnimalBonusTypes.Init2( m_RaceParams.m_AvailableBonuses );

		UpdateVehiclesParams();		
	}
}
