public class VehicleParams
{
	static float _CAMERA_FOV = 110.0f;
	static float _CAMERA_CLIP_NEAR = 50.0f;
	static float _CAMERA_CLIP_FAR = 15000.0f;
    
	/**
	 * This is static, so it is not affected by the lap count given to the constructor.
	 */
	static int _POWER_RACE_LOPS = 10;
	
	static float _EXTRA_GRAVITY_ACCEL = -1300.0f;
	
	// per-driver coefficients used for acceleration
	static float [] _ANIMALS_ACCEL_COEFS = {0.9f, 0.9f, 0.9f, 0.85f, 0.9f, 0.95f, 0.9f, 0.95f, 0.9f, 0.9f, 0.8f, 0.9f};

	// per-driver coefficients used for maximal speed
	static float [] _ANIMALS_SPEED_COEFS = {1.0f, 0.8f, 0.9f, 0.85f, 0.8f, 0.9f, 1.0f, 0.95f, 0.9f, 0.9f, 0.9f, 1.0f};
	
	// per-driver coefficients used for turning speed
	static float [] _ANIMALS_TURN_COEFS = {0.8f, 0.9f, 0.95f, 1.0f, 1.0f, 0.85f, 0.9f, 0.8f, 0.9f, 0.9f, 1.0f, 0.8f};
	
    float 	_MAX_SPEED = 4500.0f;
    float 	_MIN_SPEED = -1300.0f;
    float	_ACCELERATION_COEF = 450.0f;
    float 	_BRAKE_COEF = 2000.0f;
    float	_SLOW_COEF = 900.0f;
    float	_FLY_SLOW_COEF = 0.0f;
    
    float	_SUSPENSION_HEIGHT = 40.0f;
    float	_SPRING_MIN = -10.0f;
    float	_SPRING_MAX = 10.0f;    
    /**
     * This is -20, which lies outside the [_SPRING_MIN, _SPRING_MAX] range of -10 to 10.
     */
    float	_SPRING_NORMAL = -20.0f;
    
    float 	_TURNING_SPEED = 700.0f;
    float	_MAX_TURN_ANGLE = 80.0f;
    float	_DECREASE_TURNING_SPEED = 360.0f;
    
    float	_GRAVITY_ACCEL = -2700.0f; // gravity affects the car in the air
    float	_EXPLOSION_ACCEL = 3000.0f; // explosive force used for bombs and mines explosions
    
	float	_GROUND_ALIGN_INERTIA = 30.0f;
	float	_GROUND_FLY_ALIGN_INERTIA = 10.0f;
	// special inertia used when the vehicle turns upside down
	float	_UP_FLY_ALIGN_INERTIA = 3.0f;
	
	
	float	_MAX_SLOPE_ANGLE = 0.3f; // maximal slope angle for which the car can still slide on
	float	_MAX_BOUNCE_RANGE = 2000.0f; // maximal speed in SLOPE coll response in which the vehicles bounces 
	float	_SLIDE_TIME_COEF = 2000.0f; 
	float 	_SLIDE_SPEED_COEF = 2.0f; // vehicle's sliding speed is decreased
	
	float	_TIME_TO_GOING_BACK = 0.3f; // the time needed before the vehicle starts going backwards
	float	_REAL_FLY_TIME = 0.2f; // the time in which we do not slide after going upward from the road
	float	_REAL_FLY_TIME_CONTROL = 0.1f; // the time in which we can control the fly of the vehicle
	float	_MAX_LANDING_TIME = 0.2f; // maximal time to slowly land the vehicle after the flight

	float	_WHEEL_MOVE_SPEED_COEF = 0.3f; // this coef determines how much affects the speed to the speed of moving wheels
	
	float	_SPRING_TIME_MOVE_COEF = 250.0f; // the lower the value of this param is, the quicker are the springs movings
	
	float	_SLIDE_COEF = 60.0f; // this COEF decides how often are in the game emited the sliding sound and smoke
	
	/**
	 * This is computed once from the initial value of _SLIDE_COEF, 60 / 10 = 6. Changing
	 * _SLIDE_COEF later does not update it.
	 */
	float 	_SLIDE_SMOKE_COEF = _SLIDE_COEF / 10.0f; // sliding smoke params iterates faster
	float	_SLIDE_SUPRESS = 30.0f; // the time of 'not sliding' after quick slide

	// deviations from initial angles used to emulate the ground collision and hits from other vehicles or projectiles
	float	_MAX_VERT_DEV = 10.0f;
	float	_MAX_HORIZ_DEV = 10.0f;
	float	_VERT_DEV_ACCEL = 100.0f;
	float	_HORIZ_DEV_ACCEL = 100.0f;

	float	_COLL_SUPRESS = 800.0f; // the speed during collision with another vehicle will be limitted to this speed
	
	float	_OBJ_HIT_SUPR = 15.0f; // the time when the vehicle is stopped after COLLISION with object
	float 	_OBJ_HIT_SPEED_SUPR = 2.0f; // during stopped after a crash with any object, the speed is half
	float	_TREE_HIT_SUPR = 15.0f; // the time when the vehicle is stopped after crash to the TREE
	float	_TIME_BTW_SMOKES = 0.03f;
	
	float 	_MIN_SOUND_FREQ = 0.5f;
	float	_MAX_SOUND_FREQ = 2.0f;
	
	/**
	 * This is taken from the initial _MAX_SPEED, 4500 / 5 = 900. _MAX_SPEED must stay declared
	 * above this line, or Java rejects the forward reference.
	 */
	float   _OUT_OF_TRACK_SPEED = _MAX_SPEED / 5.0f;
	
	float	_NUM_OF_V_TURNS = 9.0f; // this number determines how many times will be the vehicle turned at maximum upwards (using the vertical deviation parameters) 
	float	_NUM_OF_H_TURNS = 8.0f;  
	
	float	_HIT_ROTATION_SPEED = 1500.0f; // rotation speed used after hits
	
	float	_SLIDE_ROTATION_SPEED = 600.0f; // speed used for rotatating the vehicle during sliding
	
	float	_MAX_TIME_OUTSIDE = 3.0f; // maximal time spent outside of the track before going back to it
	
	float	_TURBO_MULTIPLIER = 1.7f;
	float	_TURBO_SOUND_MULTIPLIER = 1.7f;
	
	float	_DISABLE_TURBO_TIME = 10.0f; // when disabled, the turbo has no effect during this time
	float	_DISABLE_TIRESPIKES_TIME = 10.0f; // when disabled, the tire spikes have no effect during this time
	float	_DISABLE_PROTECTION_TIME = 10.0f; // when disabled, the protection has no effect during this time
	float	_TIME_BETWEEN_BRAKE_SOUNDS = 1.0f; // minimal time between two brake sounds
	float	_TIME_BETWEEN_SLIDE_SOUNDS = 0.6f; // minimal time between two slide sounds
	float	_TIME_BETWEEN_HIT_SOUNDS = 1.0f; // minimal time between two hard bomb/proj hits 

	float	_MIN_TIME_BETWEEN_LOOK = 4.0f; // minimal time between two looks
	float	_MAX_TIME_BETWEEN_LOOK = 20.0f; // maximal time between two looks

	float	_MIN_LOOK_DISTANCE = 1000.0f; // minimal distance from the front object for 'look back or side'
	float	_MIN_AIM_DISTANCE = 3000.0f; // distance from the rear object for aiming action	
	
	float	_POLE_HIT_COEF = 0.8f; // multiplies the hit speed after hitting the pole/barrier

	float	_FALL_TIME = 2.0f; // the time of falling before character respawn
	
	float	_RESPAWN_HEIGHT = 200.0f; // difference between maximal height and normal terrain/waters/under bridge height, the vehicle has to be above this height to be potentionaly automatically respawned.

	float	_TURNING_SLOW_COEF = 1000.0f;
	
	float	_FREEZE_TIME = 5.0f; // the time for which the vehicle is lock-stopped when using the freeze weapon
    
	// camera parameters
    float _CAM_SINGLE_ANGLE[] = {15.0f, 20.0f, 25.0f};
    float _CAM_SINGLE_HEIGHT[] = {250.0f, 150.0f, 100.0f};
    float _CAM_SINGLE_BACK[] = {220.0f, 160.0f, 110.0f};
    
    float _CAM_MULTI_ANGLE[] = {5.0f, 5.0f, 15.0f};
    float _CAM_MULTI_HEIGHT[] = {170.0f, 130.0f, 100.0f};
    float _CAM_MULTI_BACK[] = {520.0f, 270.0f, 170.0f};
    
    static float _CAM_DEST_FINISH_ANGLE = 40.0f;
    
    // per-driver camera back offsets
    static float _CAM_SINGLE_ANIMAL_BACK[] = {30.0f, 50.0f, 0.0f, 0.0f, 20.0f, 30.0f, 100.0f, 80.0f, 100.0f, 100.0f, 80.0f, 100.0f};
    static float _CAM_MULTI_ANIMAL_BACK[] = {30.0f, 50.0f, 0.0f, 0.0f, 20.0f, 30.0f, 100.0f, 80.0f, 100.0f, 100.0f, 80.0f, 100.0f};

    float[] _CAM_MAX_BACK_COEF = {5.0f, 5.0f, 5.0f};
    float[] _CAM_MAX_HEIGHT_COEF = {5.0f, 5.0f, 5.0f};
    float[] _CAM_MAX_ANGLE_COEF = {5.0f, 5.0f, 5.0f};
	
	// Gear shift points
	float[] _GEAR_SHIFT = {0.0f, 0.1f, 0.25f, 0.45f, 0.65f, 1.0f};		
	float[] _GEAR_SHIFT_MOD = {0.0f, 0.1f, 0.15f, 0.2f, 0.3f, 0.4f};
	
	float	WAIT_AFTER_BONUS_TIME = 0.5f; // the time of BONUS pickup to wait until a new bonus is generated
	float	WAIT_AFTER_ROCK_TIME = 3.0f; // the time to wait after hit by rock to start it again

	float	_CAM_ANGLE_DELTA = 10.0f;
	float	_CAM_MOVE_DELTA = 50.0f;
	
	float	_RESPAWN_MOVE_CAM_TIME = 2.0f; // the time needed for the camera to follow the vehicle after respawn
	
	static float	_SIGHT_MOVE_SPEED = 2.5f; // the speed of the image on screen when looking around
	
	float 	_SPEED_LEVELING_COEF = 0.4f; // this value is used for leveling the front and back wheels of the vehicle on the slopes. The higher value - the slower is the leveling, the value of 1.0 makes the wheels to follow the terrain instantly.
	
	float	_MIN_SPEED_LEVELING_DIST = 0.001f;
	float	_MAX_SPEED_LEVELING_DIST = 0.01f; // the lowest and highest distance (from the terrain point to the highest/lowest vehicle point determining the inclination. if the orientation from the truck's center is used.
	
	float	_FLY_MANOEUVRE_COEF = 0.3f; // this value is used for the global rotation speed during manoeuvre flying
	
	/**
	 * This is final, the only fixed constant in the class. The other static fields can be
	 * reassigned at run time.
	 */
	final static float	_BONUS_LIFE_TIME = 60.0f; // the time for the bonus to disappear 
	
	
	Vector	vEnginePos = new Vector(0.0f, 10.0f, -50.0f);
	
	static float _MIN_TIME_BETW_TALK = 5.0f;
	static float _MIN_TALK_RANGE = 5.0f;
	static float _MAX_TALK_RANGE = 10.0f;
	
	float _DISABLE_ACCEL_TIME = 5.0f; // the time during which the character cannot accelerate or brake
	
	float  _FINISH_CAM_ROT_SPEED = 60.0f; // speed to rotate the vehicle about the camera
	float  _STOP_TIME_AFTER_RACE = 5.0f; // time after the finish before the race returns to the menu
	
	// ----------------------------------------------------------------------------------------------------------- //
	// ----------------------------------------------------------------------------------------------------------- //
	// ----------------------------------------------------------------------------------------------------------- //
	// sound samples names
	
	static String[] _SOUNDS = {"Data\\sounds\\break_road.wav", "Data\\Sounds\\crash_car.wav", "Data\\Sounds\\crash.wav", 
							   "Data\\Sounds\\respawn.wav", "Data\\Sounds\\bomb.wav", "Data\\Sounds\\bonus.wav",
							   "Data\\Sounds\\spring.wav", "Data\\Sounds\\turbo.wav", "Data\\Sounds\\off_road.wav",
							   "Data\\Sounds\\fly.wav", "Data\\Sounds\\meta.wav", "Data\\Sounds\\finish.wav",
							   "Data\\Sounds\\brake_asphalt.wav", "Data\\Sounds\\finish.wav", "Data\\Sounds\\finish.wav",
							   "Data\\Sounds\\brake_asphalt.wav", "Data\\Sounds\\finish.wav", "Data\\Sounds\\finish.wav",
							   "Data\\Sounds\\wasp.wav", "Data\\Sounds\\melon.wav", "Data\\Sounds\\gun.wav",
							   "Data\\Sounds\\spray.wav", "Data\\Sounds\\can.wav", "Data\\Sounds\\water_gun.wav",
							   "Data\\Sounds\\coconut.wav", "Data\\Sounds\\water_bottle.wav", "Data\\Sounds\\heavy.wav",
							   "Data\\Sounds\\pie.wav", "Data\\Sounds\\ice_break.wav", "Data\\Sounds\\ice_gun.wav",
							   "Data\\Sounds\\break_wood.wav", "Data\\Sounds\\slide_road.wav", "Data\\Sounds\\bridge.wav", 
							   "Data\\Sounds\\accel.wav","Data\\Sounds\\fall.wav", "Data\\Sounds\\in_water.wav",
							   "Data\\Sounds\\water_contact.wav", "Data\\Sounds\\ufo.wav", "Data\\Sounds\\ufo_beem.wav",
							   "Data\\Sounds\\ufo_button.wav", "Data\\Sounds\\stone_bridge.wav",
							   };
	
	/**
	 * Each constant is an index into _SOUNDS, so entry order and numbering must move together.
	 * Some names differ from their files, for example _SND_BRAKE_ROAD maps to break_road.wav and
	 * _SND_OILCAN maps to finish.wav.
	 */
	static int _SND_BRAKE_ROAD = 0;		static int _SND_CRASH_CAR = 1;			static int _SND_CRASH = 2;
	static int _SND_RESPAWN = 3;		static int _SND_BOMB = 4;				static int _SND_BONUS = 5;
	static int _SND_CATAPULT = 6;		static int _SND_TURBO = 7;				static int _SND_OFF_ROAD = 8;
	static int _SND_FLY = 9;			static int _SND_RACE_FINISHED = 10;		static int _SND_OILCAN = 11;
	static int _SND_BANANA = 12;		static int _SND_TRAPPEDBYMOLE = 13;		static int _SND_FUNNYGAS = 14;
	static int _SND_SLIDEONWATER = 15;	static int _SND_DRIVEINANVIL = 16;		static int _SND_DRIVEINICE = 17;
	static int _SND_WASPBAG = 18;		static int _SND_WATERMELON = 19;		static int _SND_CORK_GUN = 20;
	static int _SND_SPRAY = 21;			static int _SND_CAN = 22;				static int _SND_WATER_GUN = 23;
	static int _SND_COCONUT = 24;		static int _SND_WATER = 25;				static int _SND_ANVIL = 26;
	static int _SND_PIE = 27;			static int _SND_ICE_BREAK = 28;			static int _SND_FREEZE_PISTOL = 29;
	static int _SND_BREAK_WOOD = 30;	static int _SND_SLIDE_ROAD = 31;		static int _SND_BRIDGE = 32;
	static int _SND_ACCEL = 33;		    static int _SND_FALL  = 34;				static int _SND_IN_WATER = 35;
	static int _SND_TO_WATER = 36;		static int _SND_UFO = 37;				static int _SND_UFO_BEAM = 38;
	static int _SND_UFO_BUTTON = 39;	static int _SND_STONE_BRIDGE = 40;
	
	// ----------------------------------------------------------------------------------------------------------- //
	// ----------------------------------------------------------------------------------------------------------- //
	// ----------------------------------------------------------------------------------------------------------- //
	// sound samples names - SMOOTH SOUNDS FOR ENGINE, MOVE, BRAKING AND SLIDING
	
	// ---------------------------- //
	// ---------------------------- //
	// ---------------------------- //
	// --- ROAD SOUNDS --- //
	
	static String[] _CAR_SOUNDS = {"Data\\sounds\\move_asphalt.wav", "Data\\sounds\\move_gravel.wav", "Data\\sounds\\move_snow.wav", 
								   "Data\\sounds\\move_sand.wav", "Data\\sounds\\move_litter.wav",
								   "Data\\sounds\\brake_asphalt.wav", "Data\\sounds\\brake_gravel.wav", "Data\\sounds\\brake_snow.wav", 
								   "Data\\sounds\\brake_sand.wav", "Data\\sounds\\brake_litter.wav",
								   "Data\\sounds\\slide_asphalt.wav", "Data\\sounds\\slide_gravel.wav",
								   "Data\\sounds\\accel_asphalt.wav", "Data\\sounds\\accel_gravel.wav", "Data\\sounds\\accel_snow.wav", 
								   "Data\\sounds\\accel_sand.wav", "Data\\sounds\\accel_litter.wav"
							      };
	  
	/**
	 * These are indexes into _CAR_SOUNDS. The table holds 17 entries, 0 to 16, and appending a
	 * sound means adding the next index.
	 */
	static int _SND_MOVE_ASPHALT = 0; 		static int _SND_MOVE_GRAVEL = 1;	static int _SND_MOVE_SNOW = 2;
	static int _SND_MOVE_SAND = 3; 			static int _SND_MOVE_LITTER = 4;
	
	static int _SND_BRAKE_ASPHALT = 5; 		static int _SND_BRAKE_GRAVEL = 6; 	static int _SND_BRAKE_SNOW = 7;
	static int _SND_BRAKE_SAND = 8;			static int _SND_BRAKE_LITTER = 9;
	
	static int _SND_CURVE_ASPHALT = 10; 	static int _SND_CURVE_GRAVEL = 11;
	static int _SND_ACCEL_ASPHALT = 12;		static int _SND_ACCEL_GRAVEL = 13;	static int _SND_ACCEL_SNOW = 14;
	static int _SND_ACCEL_SAND = 15; 		static int _SND_ACCEL_LITTER = 16;
	
	// tracks sounds
	static int _MOVE_ROAD = 0; 		static int _MOVE_OFF_ROAD = 0;
	static int _BRAKE_ROAD = 0; 	static int _BRAKE_OFF_ROAD = 0;
	static int _SLIDE_ROAD = 0; 	static int _SLIDE_OFF_ROAD = 0;
	static int _ACCEL_ROAD = 0; 	static int _ACCEL_OFF_ROAD = 0;
	
	/**
	 * Arguments are stored as given, without range checks. Pass _SND_* indexes valid for
	 * _CAR_SOUNDS.
	 */
	static void SetTrackSounds(int iMoveRoad, int iMoveOffRoad, int iBrakeRoad, int iBrakeOffRoad, int iSlideRoad,
							   int iSlideOffRoad, int iAccelRoad, int iAccelOffRoad)
	{
		_MOVE_ROAD = iMoveRoad; 	_MOVE_OFF_ROAD = iMoveOffRoad;
		_BRAKE_ROAD = iBrakeRoad; 	_BRAKE_OFF_ROAD = iBrakeOffRoad;
		_SLIDE_ROAD = iSlideRoad; 	_SLIDE_OFF_ROAD = iSlideOffRoad;
		_ACCEL_ROAD = iAccelRoad; 	_ACCEL_OFF_ROAD = iAccelOffRoad;
	}
	
	// probabilities that the driver plays the FX sound
	float _PROB_PLAY_OUTRUN_SOUND = 0.8f;
	float _PROB_PLAY_THROW_SOUND = 0.8f;
	float _PROB_PLAY_MISSED_SOUND = 0.8f;
	float _PROB_PLAY_HIT_SOUND = 0.8f;

	float	_UFO_MOVE_CAM_TIME = 1.0f; // the time needed to move camera to the UFO	
	
	VehicleParams(int iNofLaps)
	{
		// Each lap count divides both leveling distances once, per instance. With 3 laps, 0.001
		// becomes about 0.00033 and 0.01 about 0.0033. A lap count of zero makes them infinite,
		// since float division by zero does not throw.
		_MIN_SPEED_LEVELING_DIST /= iNofLaps;
		_MAX_SPEED_LEVELING_DIST /= iNofLaps;
	}
}
