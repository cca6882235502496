///////////
public class Tropik1 extends RacerModule {
	public void InitModule() {
		// The base setup runs first, so the start positions, AI level and track sounds set below
		// come after it.
		super.InitModule();
		m_RaceParams.SetStartPos(new Vector(5997,15000,38083));
		m_RaceParams.SetReverseStartPos(new Vector(5214,15000,38802));
		m_RaceParams.SetAILevel(3);
		VehicleParams.SetTrackSounds(VehicleParams._SND_MOVE_GRAVEL,VehicleParams._SND_MOVE_LITTER,VehicleParams._SND_BRAKE_GRAVEL,VehicleParams._SND_BRAKE_LITTER,
			  VehicleParams._SND_CURVE_GRAVEL,VehicleParams._SND_CURVE_GRAVEL,VehicleParams._SND_ACCEL_GRAVEL,VehicleParams._SND_ACCEL_LITTER);
		//set up tracer levels
		InitTracers();
		//////////////////////////////////////////
		if (m_RaceParams.m_AvailableBonuses==null) {
			 // The list is built only when none exists yet, so a bonus list already in
			 // m_RaceParams is kept.
			 m_RaceParams.m_AvailableBonuses= new LevelBonusTypes();
			 m_RaceParams.m_AvailableBonuses.AddBonusType(18);
			 m_RaceParams.m_AvailableBonuses.AddBonusType(15);
			 m_RaceParams.m_AvailableBonuses.AddBonusType(5);
			 // With m_bPLLocked set, the level offers three bonus types (18, 15, 5); otherwise
			 // seven more are added, for ten in all.
			 if (!RacerGame.GetCoreLogic().m_bPLLocked) { //extra bonuses when not locked
				 m_RaceParams.m_AvailableBonuses.AddBonusType(3);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(0);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(2);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(4);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(6);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(1);
				 m_RaceParams.m_AvailableBonuses.AddBonusType(8);
			 }
		}
		// Must follow the list setup, since Init2 is handed the finished list.
		AnimalBonusTypes.Init2(m_RaceParams.m_AvailableBonuses); //animal bonuses for change model
		//////////////////////////////////////////
		UpdateVehiclesParams(); //once again to finish
	}
}
