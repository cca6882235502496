/**
 * Configures one race track module. After the base initialisation it sets the forward and reverse
 * start positions and picks the AI level from the track direction. It then selects gravel and
 * litter surface sounds and fills a default bonus list when none exists. Finally it hands that
 * list to the animal bonus setup and refreshes vehicle parameters.
 */
public class Las3 extends RacerModule 
{
	public void InitModule()
	{
		super.InitModule();
			
		m_RaceParams.SetStartPos(new Vector(22301, 15000, 52735));
		
		m_RaceParams.SetReverseStartPos(new Vector(22534, 15000, 54092));

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////	

		
		CoreLogic logic = RacerGame.GetCoreLogic(); 
		// Reverse runs get AI level 3 and forward runs get level 0; the direction is read from the
		// shared core logic each time the module initialises.
		if (logic.IsReverseTrack()) 
		{
			m_RaceParams.SetAILevel(3);
		} //if
		else
			m_RaceParams.SetAILevel(0);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_LITTER, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_LITTER, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_LITTER);
		
		InitTracers();

		// No bonuses configured yet, so fill in the default set
		if (m_RaceParams.m_AvailableBonuses == null)
		{
			// Ten bonus types are added in this order. AddBonusType also builds each bonus once
			// with no vehicle and calls SetFirst on it.
			m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_TURBO);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_BOMB);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_CATAPULT);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_PROTECTION);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_OILCAN);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_FUNNYGAS);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_WASPBAG);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_CORKPISTOL);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_TOMATOLAUNCHER);
			m_RaceParams.m_AvailableBonuses.AddBonusType(LevelBonusTypes._BONUS_COOKIE);
						
		} //if

		// Runs after the if, so Init2 always receives a non-null list, whether preset or the
		// default one.
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParams();
		
	} //InitModule

}
