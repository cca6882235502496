/**
 * Configures a race level after the base module setup with gravity -2300, separate forward and
 * reverse start points, an AI level chosen by track direction and gravel sounds for every surface
 * slot.
 */
public class Ksiezyc3 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		
		m_RaceParams.m_Params._GRAVITY_ACCEL = -2300.0f;
		
		m_RaceParams.SetStartPos(new Vector(11543,15000,9015));
		m_RaceParams.SetReverseStartPos(new Vector(9528,15000,7569));
		
		CoreLogic log = RacerGame.GetCoreLogic();
		// A reversed track raises the AI level to 5; the forward direction stays at 4.
		if(log.IsReverseTrack())
			m_RaceParams.SetAILevel(5);
		else
			m_RaceParams.SetAILevel(4);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL,VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL);
		InitTracers();
		// Ten default bonus types, the same set as the other -2300 gravity level, are built only
		// if no list exists yet.
		if(m_RaceParams.m_AvailableBonuses==null)
		{
			m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
			m_RaceParams.m_AvailableBonuses.AddBonusType(3);
			m_RaceParams.m_AvailableBonuses.AddBonusType(0);
			m_RaceParams.m_AvailableBonuses.AddBonusType(2);
			m_RaceParams.m_AvailableBonuses.AddBonusType(4);
			m_RaceParams.m_AvailableBonuses.AddBonusType(5);
			m_RaceParams.m_AvailableBonuses.AddBonusType(6);
			m_RaceParams.m_AvailableBonuses.AddBonusType(18);
			m_RaceParams.m_AvailableBonuses.AddBonusType(11);
			m_RaceParams.m_AvailableBonuses.AddBonusType(1);
			m_RaceParams.m_AvailableBonuses.AddBonusType(20);
		}
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParams();
	}
}
