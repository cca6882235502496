/**
 * Configures a race level after the base module setup, keeping the base physics: separate forward
 * and reverse start points, AI level 0 and mixed gravel and litter sounds.
 */
public class Las1 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		m_RaceParams.SetStartPos(new Vector(27562,15000,5843));
		m_RaceParams.SetReverseStartPos(new Vector(26832,15000,5031));
		m_RaceParams.SetAILevel(0);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_LITTER, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_LITTER,VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_LITTER);
		InitTracers();
		
		// Ten default bonus types, including 9 and 12, are built only when no list was assigned
		// before; an existing list is left as is.
		if(m_RaceParams.m_AvailableBonuses==null)
		{
			m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
			m_RaceParams.m_AvailableBonuses.AddBonusType(3);
			m_RaceParams.m_AvailableBonuses.AddBonusType(0);
			m_RaceParams.m_AvailableBonuses.AddBonusType(2);
			m_RaceParams.m_AvailableBonuses.AddBonusType(4);
			m_RaceParams.m_AvailableBonuses.AddBonusType(5);
			m_RaceParams.m_AvailableBonuses.AddBonusType(6);
			m_RaceParams.m_AvailableBonuses.AddBonusType(9);
			m_RaceParams.m_AvailableBonuses.AddBonusType(1);
			m_RaceParams.m_AvailableBonuses.AddBonusType(12);
			
			m_RaceParams.m_AvailableBonuses.AddBonusType(18);
		}
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParams();
			
	}
}
