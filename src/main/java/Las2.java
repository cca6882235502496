/**
 * Configures a race level after the base module setup: separate forward and reverse start points,
 * AI level 0, mixed gravel and litter sounds, and a bonus list that depends on a core-logic flag.
 */
public class Las2 extends RacerModule
{
	public void InitModule()
	{
		super.InitModule();
		
		m_RaceParams.SetStartPos(new Vector(42041,15000,9951));
		m_RaceParams.SetReverseStartPos(new Vector(41133,15000,8767));
		m_RaceParams.SetAILevel(0);
		
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL, VehicleParams._SND_MOVE_LITTER, VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_LITTER,VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_LITTER);
		InitTracers();
		
		if(m_RaceParams.m_AvailableBonuses==null)
		{
			m_RaceParams.m_AvailableBonuses = new LevelBonusTypes();
			m_RaceParams.m_AvailableBonuses.AddBonusType(2);
			m_RaceParams.m_AvailableBonuses.AddBonusType(12);
			m_RaceParams.m_AvailableBonuses.AddBonusType(9);
			
			// When m_bPLLocked is true, only types 2, 12 and 9 are offered; otherwise seven more
			// are added, ten in all.
			if(RacerGame.GetCoreLogic().m_bPLLocked == false)
			{
				m_RaceParams.m_AvailableBonuses.AddBonusType(3);
				m_RaceParams.m_AvailableBonuses.AddBonusType(0);
				m_RaceParams.m_AvailableBonuses.AddBonusType(4);
				m_RaceParams.m_AvailableBonuses.AddBonusType(5);
				m_RaceParams.m_AvailableBonuses.AddBonusType(6);
				m_RaceParams.m_AvailableBonuses.AddBonusType(1);
				m_RaceParams.m_AvailableBonuses.AddBonusType(18);
			}
			
		}
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParams();
	}
}
