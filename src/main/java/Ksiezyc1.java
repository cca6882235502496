/**
 * Configures a race level after the base module setup: overrides gravity to -1500, gives separate
 * forward and reverse start points, sets AI level 4 and uses gravel sounds for every surface slot.
 */
public class Ksiezyc1 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		m_RaceParams.m_Params._GRAVITY_ACCEL = -1500.0f;
		m_RaceParams.SetStartPos(new Vector(52571,15000,40910));
		m_RaceParams.SetReverseStartPos(new Vector(53358,15000,40166));
		m_RaceParams.SetAILevel(4);
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL,VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL);
		InitTracers();
		// Ten default bonus types are set only when no list exists yet; Init2 and
		// UpdateVehiclesParams run only after the list is final.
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
