/**
 * The base class for placed scene objects. It tags each one with an integer class identifier from
 * a fixed table of constants, starting at unknown (-1) until a subclass's OnCreate assigns its
 * own, as the camera point class does with its view-point value. The base OnCreate sets physics
 * type 0, turns physics off and clears flags 32 and 8. A subclass that overrides it must repeat
 * these calls, because the override shown does not call the base version. The constants are static
 * but not final, so any code can reassign them.
 */
public class TrackObject extends MeshObject{

	// ---------------------------- Klasa -----------------------------------------------------------

		static int _CLASS_UNKNOWN = -1;																			
		static int _CLASS_VEHICLE 			= 0;																			
				static int _CLASS_BONUS = 1;																		
				static int _CLASS_TREE = 2;
				static int _CLASS_PER_FACE = 3;	
				static int _CLASS_RESPAWN = 4;																	
				static int _CLASS_CATAPULT = 5;	
				static int _CLASS_BILLBOARD = 6;	
				static int _CLASS_PROTECTION = 7;
				static int _CLASS_OILCAN = 8;																		// - klasa oileczka
				static int _CLASS_TIRE_SPIKES = 9; 														// - kolce
				static int _CLASS_FUNNY_GAS = 10;
				static int _CLASS_WASPBAG = 11;
				static int _CLASS_MOLE = 12;
				static int _CLASS_BANANA = 13;
				static int _CLASS_WATERBOTTLE = 14;
				static int _CLASS_ANVIL = 15;
				static int _CLASS_POLE = 16;
				static int _CLASS_CORKPISTOL = 17;
				static int _CLASS_TOMATOLAUNCHER = 18;
				static int _CLASS_ICE = 19;
				static int _CLASS_WATERMELON = 20;
				static int _CLASS_FREEZEPISTOL = 21;
				static int _CLASS_WATERPISTOL = 22;
				static int _CLASS_COCONUT = 23;
				static int _CLASS_SNOWBALL = 24;
				static int _CLASS_COOKIE = 25;
				static int _CLASS_FUNNYGAS = 26;
				static int _CLASS_VIEW_POINT = 27;
				static int _CLASS_RIVER = 28;
				static int _CLASS_WATER_POOL = 29;
				static int _CLASS_ROCKET = 30;
				static int _CLASS_FALLINGROCK = 31;
				static int _CLASS_UFO = 32;
				static int _CLASS_BRIDGE = 33;
				static int _CLASS_STONE_BRIDGE = 34;

		int m_iClassID = _CLASS_UNKNOWN;
		
		public void OnCreate() 
		{
			SetPhysicsType(0);
			SetPhysicsActive(false);
			ClearFlag(32);
			ClearFlag(8);
		}
}
