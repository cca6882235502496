/**
 * Sets up the race on this track: start and reverse start positions, AI level 4 on the reverse
 * track and 3 otherwise, gravel and litter track sounds, tracers and the bonus types on offer. The
 * base InitModule runs first. The bonus list is settled before AnimalBonusTypes.Init2 and
 * UpdateVehiclesParams run, so both see the final set.
 */
public class Tropik3 extends RacerModule
{
	public void	InitModule() 
	{
		super.InitModule();
		m_RaceParams.SetStartPos(new Vector(6241, 15000.0f, 42736));
		m_RaceParams.SetReverseStartPos(new Vector(7092, 15000.0f, 41671));
		
		CoreLogic lcl = RacerGame.GetCoreLogic();
		if (lcl.IsReverseTrack())
		{
			m_RaceParams.SetAILevel(4);
		}
		else
		{
			m_RaceParams.SetAILevel(3);
		}

		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL,VehicleParams._SND_MOVE_LITTER, 
									VehicleParams._SND_BRAKE_GRAVEL, VehicleParams._SND_BRAKE_LITTER, 
									VehicleParams._SND_CURVE_GRAVEL, VehicleParams._SND_CURVE_GRAVEL, 
									VehicleParams._SND_ACCEL_GRAVEL, VehicleParams._SND_ACCEL_LITTER);
		
		InitTracers();

		// A bonus list that already exists is kept; the default list below is built only when
		// there is none.
		if (m_RaceParams.m_AvailableBonuses == null)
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
			m_RaceParams.m_AvailableBonuses.AddBonusType(15);
			m_RaceParams.m_AvailableBonuses.AddBonusType(8);
		}

		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses);
		UpdateVehiclesParams();
	}
}
