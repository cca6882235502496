///////////
public class Tropik2 extends RacerModule {
	public void InitModule() {
		// The base setup runs first; the start positions, AI level and track sounds for this level
		// follow it.
		super.InitModule();
		m_RaceParams.SetStartPos(new Vector(7648,15000,18192));
		m_RaceParams.SetReverseStartPos(new Vector(9598,15000,17770));
		m_RaceParams.SetAILevel(3);
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL,VehicleParams._SND_MOVE_LITTER,VehicleParams._SND_BRAKE_GRAVEL,VehicleParams._SND_BRAKE_LITTER,
			  VehicleParams._SND_CURVE_GRAVEL,VehicleParams._SND_CURVE_GRAVEL,VehicleParams._SND_ACCEL_GRAVEL,VehicleParams._SND_ACCEL_LITTER);
		//set up tracer levels
		InitTracers();
		//////////////////////////////////////////
		if (m_RaceParams.m_AvailableBonuses==null) {
			// Built only when no list exists yet, so any list already in m_RaceParams is kept. All
			// ten types are added in this order regardless of the core logic's m_bPLLocked flag.
			m_RaceParams.m_AvailableBonuses= new LevelBonusTypes();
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
		// Runs after the bonus list is settled, whether it was built here or kept, since Init2
		// reads it.
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses); //animal bonuses for change model
		//////////////////////////////////////////
		UpdateVehiclesParams(); //once again to finish
	}
}
