/**
 * Configures a race level after the base module setup: raises top speed and acceleration, uses one
 * start point for both directions, sets AI level 5 and asphalt and litter sounds, and equalizes
 * vehicle parameters at the end.
 */
public class Krolewska extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		
		m_RaceParams.m_Params._MAX_SPEED = 10000.0f;
		m_RaceParams.m_Params._ACCELERATION_COEF = 1500.0f;
		
		m_RaceParams.SetStartPos(new Vector(19602,15000,26759));
		m_RaceParams.SetReverseStartPos(new Vector(19602,15000,26759));
		m_RaceParams.SetAILevel(5);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_ASPHALT, VehicleParams._SND_MOVE_LITTER, VehicleParams._SND_BRAKE_ASPHALT, VehicleParams._SND_BRAKE_LITTER,VehicleParams._SND_CURVE_ASPHALT, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_ASPHALT, VehicleParams._SND_ACCEL_LITTER);
		InitTracers();
		// The default list of eight bonus types is built only when none was assigned before, so an
		// existing list is kept; Init2 then reads whichever list is present.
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
			m_RaceParams.m_AvailableBonuses.AddBonusType(1);
		}
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParamsEqual();
	}
}
