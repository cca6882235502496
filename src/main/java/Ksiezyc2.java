/**
 * Configures a race level after the base module setup with gravity -2300, a stronger pull than
 * Ksiezyc1's -1500, separate forward and reverse start points, AI level 4 and gravel sounds for
 * every surface slot.
 */
public class Ksiezyc2 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		
		m_RaceParams.m_Params._GRAVITY_ACCEL = -2300.0f;
		
		m_RaceParams.SetStartPos(new Vector(53225,15000,31333));
		m_RaceParams.SetReverseStartPos(new Vector(54570,15000,30609));
		m_RaceParams.SetAILevel(4);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_GRAVEL,VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL);
		InitTracers();
		// The same ten default bonus types as Ksiezyc1 are used, but only when no list was
		// assigned earlier.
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
