/**
 * Maps a numeric button id to the texture paths, placement and size of one menu button. The static
 * constants name the ids, and the int constructor hands its id to _InitEnum, whose single
 * if/else-if chain overwrites only the fields that one branch names. Every other field keeps its
 * initializer value or whatever an earlier call left there. Each button has four main state
 * textures (disabled, enabled, highlighted, pushed), and only the track ids also fill a second
 * Extra set. The sound paths, the nine Rect fields and the remaining tuning numbers are never
 * assigned per id, so every button built here shares them.
 */
public class InitKidsButton {
	/**
	 * _PI is pi rounded to float precision and widened to double. It is exactly twice the literal
	 * given to L_f below, 1.5707963705062866.
	 */
	static final double _PI = (double)3.1415927410125732;
	/**
	 * Ids 0 to 23 are consecutive and each has its own branch in _InitEnum. The ids are only
	 * compared with ==, so a new constant also needs a new branch. Without one, the id falls
	 * through every test and the object is left as it was.
	 */
	static final int _SINGLE_PLAYER = 0;
	static final int _SETTINGS = 1;
	static final int _MULTI_PLAYER = 2;
	static final int _DEMO = 3;
	static final int _RECORDS = 4;
	static final int _CREDITS = 5;
	static final int _EXIT = 6;
	static final int _PREVIOUS = 7;
	static final int _NEXT = 8;
	static final int _OK = 9;
	static final int _NO_QUIT = 10;
	static final int _AUDIO_VIDEO = 11;
	static final int _CONTROLS = 12;
	static final int _ADVENTURE = 13;
	static final int _RACE = 14;
	static final int _EXTRA = 15;
	static final int _NEW_ADVENTURE = 16;
	static final int _CONTINUE_ADVENTURE = 17;
	/**
	 * The six extra-menu ids, 18 to 23, only set texture paths. On a fresh object they all keep
	 * the default position 0.5, 0.8 and the size 0.14 by 0.18.
	 */
	static final int _EXTRA1 = 18;
	static final int _EXTRA2 = 19;
	static final int _EXTRA3 = 20;
	static final int _EXTRAP1 = 21;
	static final int _EXTRAP2 = 22;
	static final int _EXTRAP3 = 23;
	/**
	 * No constant takes the values 24 to 29, and _InitEnum has no branch for them. The left-hand
	 * control ids run 30 to 35 and the right-hand ones run 48 to 53, both in the order up, down,
	 * left, right, fire 1, fire 2. A right id is therefore its left id plus 18, for example 30 +
	 * 18 = 48 and 35 + 18 = 53.
	 */
	static final int _UPARROW_LEFT = 30;
	static final int _DOWNARROW_LEFT = 31;
	static final int _LEFTARROW_LEFT = 32;
	static final int _RIGHTARROW_LEFT = 33;
	static final int _FIRE1_LEFT = 34;
	static final int _FIRE2_LEFT = 35;
	/**
	 * _BACK to _BACK4 take the ids 36 to 39 and differ in textures and in whether their branch
	 * sets a position. _BACK only sets a size, while the other three also move to 0.9, 0.88.
	 */
	static final int _BACK = 36;
	static final int _BACK2 = 37;
	static final int _BACK3 = 38;
	static final int _BACK4 = 39;
	static final int _OK2 = 40;
	static final int _BACK_RECORDS = 41;
	static final int _BACK_CREDITS = 42;
	/**
	 * _PREVIOUS_CHARACTER, _NEXT_CHARACTER and _OK_CHARACTER, ids 43 to 45, only set textures. Of
	 * these, _OK_CHARACTER is the one whose disabled image differs from its enabled image.
	 */
	static final int _PREVIOUS_CHARACTER = 43;
	static final int _NEXT_CHARACTER = 44;
	static final int _OK_CHARACTER = 45;
	static final int _BACK_AUDIO_VIDEO = 46;
	static final int _BACK_CONTROLS = 47;
	static final int _UPARROW_RIGHT = 48;
	static final int _DOWNARROW_RIGHT = 49;
	static final int _LEFTARROW_RIGHT = 50;
	static final int _RIGHTARROW_RIGHT = 51;
	static final int _FIRE1_RIGHT = 52;
	static final int _FIRE2_RIGHT = 53;
	static final int _OK_QUIT = 54;
	static final int _BACK_NEW_CONTINUE = 55;
	static final int _BACK_SINGLE = 56;
	static final int _BACK_GENERAL = 57;
	/**
	 * Land ids follow _LAND_k = 57 + k, so _LAND_1 is 58 and _LAND_6 is 63.
	 */
	static final int _LAND_1 = 58;
	static final int _LAND_2 = 59;
	static final int _LAND_3 = 60;
	static final int _LAND_4 = 61;
	static final int _LAND_5 = 62;
	static final int _LAND_6 = 63;
	/**
	 * Track ids run land by land with six per land: _TRACK_k_n = 64 + 6 * (k - 1) + (n - 1). For
	 * _TRACK_3_2 that gives 64 + 12 + 1 = 77. The last one, _TRACK_6_3, gives 64 + 30 + 2 = 96,
	 * because land 6 stops at three tracks.
	 */
	static final int _TRACK_1_1 = 64;
	static final int _TRACK_1_2 = 65;
	static final int _TRACK_1_3 = 66;
	static final int _TRACK_1_4 = 67;
	static final int _TRACK_1_5 = 68;
	static final int _TRACK_1_6 = 69;
	static final int _TRACK_2_1 = 70;
	static final int _TRACK_2_2 = 71;
	static final int _TRACK_2_3 = 72;
	static final int _TRACK_2_4 = 73;
	static final int _TRACK_2_5 = 74;
	static final int _TRACK_2_6 = 75;
	static final int _TRACK_3_1 = 76;
	static final int _TRACK_3_2 = 77;
	static final int _TRACK_3_3 = 78;
	static final int _TRACK_3_4 = 79;
	static final int _TRACK_3_5 = 80;
	static final int _TRACK_3_6 = 81;
	static final int _TRACK_4_1 = 82;
	static final int _TRACK_4_2 = 83;
	static final int _TRACK_4_3 = 84;
	static final int _TRACK_4_4 = 85;
	static final int _TRACK_4_5 = 86;
	static final int _TRACK_4_6 = 87;
	static final int _TRACK_5_1 = 88;
	static final int _TRACK_5_2 = 89;
	static final int _TRACK_5_3 = 90;
	static final int _TRACK_5_4 = 91;
	static final int _TRACK_5_5 = 92;
	static final int _TRACK_5_6 = 93;
	static final int _TRACK_6_1 = 94;
	static final int _TRACK_6_2 = 95;
	static final int _TRACK_6_3 = 96;
	/**
	 * 99 (_NO_CD) is the largest id with a branch. Any larger value, like any negative one,
	 * changes no field.
	 */
	static final int _OK_FAILURE = 97;
	static final int _OK_CD = 98;
	static final int _NO_CD = 99;
	
	/**
	 * Texture paths for the four button states. They start null, and every branch of _InitEnum
	 * assigns all four. They stay null only when the no-argument constructor is used, or when the
	 * id has no branch.
	 */
	String sBnTexDisabled = null;
	String sBnTexEnabled = null;
	String sBnTexHighlighted = null;
	String sBnTexPushed = null;
	/**
	 * The second set of state textures is assigned only by the track branches, _TRACK_1_1 to
	 * _TRACK_6_3. On a fresh object every other id leaves these null. For track buttons, the main
	 * set changes with the land and this set changes with the track number.
	 */
	String sBnTexExtraDisabled = null;
	String sBnTexExtraEnabled = null;
	String sBnTexExtraHighlighted = null;
	String sBnTexExtraPushed = null;
	/**
	 * No branch of _InitEnum assigns the shadow texture, so it stays null as far as this class
	 * goes.
	 */
	String sBnTexShadow = null;
	/**
	 * Each rectangle starts with the values 0, 0, 1, 1, and no branch changes any of them. Every
	 * id therefore shares these initial values. Each button object still gets its own nine Rect
	 * instances, since the field initializers run once per object.
	 */
	Rect rBnTexDisabled = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexEnabled = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexHighlighted = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexPushed = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexExtraDisabled = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexExtraEnabled = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexExtraHighlighted = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexExtraPushed = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	Rect rBnTexShadow = new Rect(0.0F,  0.0F,  1.0F,  1.0F);
	/**
	 * Default placement and size, which apply to any id whose branch does not assign them: 0.5,
	 * 0.8 at 0.14 by 0.18. Ids such as _PREVIOUS, _NEXT and _OK assign 0.14 by 0.18 explicitly,
	 * which repeats these defaults. The control ids override only the size.
	 */
	float xpos = 0.5F;
	float ypos = 0.8F;
	float width = 0.14F;
	float height = 0.18F;
	boolean bpos = true;
	/**
	 * ButtonXPos and ButtonYPos stay at 0.5 for every id. ButtonWidth and ButtonHeight stay at 1,
	 * except for _BACK_GENERAL, _OK_CD and _NO_CD, which set both to 1.5238096.
	 */
	float ButtonXPos = 0.5F;
	float ButtonYPos = 0.5F;
	float ButtonWidth = 1.0F;
	float ButtonHeight = 1.0F;
	/**
	 * L_AX, L_AY and L_q hold the same values for every id, because _InitEnum never assigns them.
	 */
	float L_AX = 0.1F;
	float L_AY = 0.05F;
	double L_q = 0.2;
	/**
	 * L_f is written as a literal, 1.5707963705062866, which is exactly _PI / 2 rather than being
	 * computed from _PI. L_T and dt are doubles while t1 and t2 are floats. Like the other tuning
	 * values here, none of them changes with the id.
	 */
	double L_f = (double)1.5707963705062866;
	double L_T = 1000.0;
	double dt = 400.0;
	float t1 = 0.3F;
	float t2 = 0.3F;
	float MaxDist = 0.01F;
	/**
	 * MaxDist and ZoomRatio are the same for all ids, since no branch assigns them.
	 */
	float ZoomRatio = 0.75F;
	boolean bPushButton = false;
	boolean bMoveButton = false;
	boolean bChecked = false;
	/**
	 * The enter and push sound paths are shared by every button, because no branch overrides them.
	 * sLeaveSound stays null, so no leave sound path is set by this class.
	 */
	String sEnterSound = "Data/Sounds/Demo/highlight.wav";
	String sPushSound = "Data/Sounds/Demo/click.wav";
	String sLeaveSound = null;
	
	/**
	 * Leaves every field at its initializer value. The four main texture paths stay null until
	 * _InitEnum is called on the object.
	 */
	InitKidsButton(){
		
	}
	
	/**
	 * Builds a button from one of the id constants. Field initializers run before this body, so
	 * _InitEnum starts from the defaults. The branch for i overwrites its own fields and the rest
	 * keep their initial values.
	 */
	InitKidsButton(int i){
		_InitEnum(i);
	}
	
	/**
	 * Tests i against the constants in declaration order and runs at most one branch. Fields are
	 * not reset first, so a branch that only sets textures keeps whatever position, size and Extra
	 * paths the object already had. For example, calling it with _TRACK_1_1 and then with _LAND_1
	 * on the same object leaves the 1Trasy Extra textures in place. An id with no branch returns
	 * without changing anything.
	 */
	void _InitEnum(int i){
		if(i == _SINGLE_PLAYER){
			// The disabled, enabled and highlighted states share one image and only the pushed
			// image differs, which is the pattern most ids here follow. The large buttons use 0.2
			// by 0.2666667, where the height is the width times 4/3 rounded to float: 0.2 * 4 / 3
			// = 0.26667.
			sBnTexDisabled = "Data/Textures/Menu/a/single.png";
			sBnTexEnabled = "Data/Textures/Menu/a/single.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/single.png";
			sBnTexPushed = "Data/Textures/Menu/a/single2.png";
			xpos = 0.25F;
			ypos = 0.25F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _SETTINGS){
			// The positions for settings, records, credits, adventure and extra are fixed literals
			// with many digits. Nothing here derives them from other values, so moving one of
			// these buttons means editing its literals directly.
			sBnTexDisabled = "Data/Textures/Menu/a/settings.png";
			sBnTexEnabled = "Data/Textures/Menu/a/settings.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/settings.png";
			sBnTexPushed = "Data/Textures/Menu/a/settingsPods.png";
			xpos = 0.5890625F;
			ypos = 0.4708333F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _MULTI_PLAYER){
			sBnTexDisabled = "Data/Textures/Menu/a/multiplayer.png";
			sBnTexEnabled = "Data/Textures/Menu/a/multiplayer.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/multiplayer.png";
			sBnTexPushed = "Data/Textures/Menu/a/multiplayerPods.png";
			// _MULTI_PLAYER sits horizontally centred at x 0.5. Its y of 0.625 lies below single
			// player's 0.25 in the same coordinate range.
			xpos = 0.5F;
			ypos = 0.625F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _DEMO){
			// _DEMO uses one image for all four states, so pushing it shows no texture change. Its
			// path lies directly under Data/Textures/Menu rather than in the a subfolder.
			sBnTexDisabled = "Data/Textures/Menu/btn_Demo.png";
			sBnTexEnabled = "Data/Textures/Menu/btn_Demo.png";
			sBnTexHighlighted = "Data/Textures/Menu/btn_Demo.png";
			sBnTexPushed = "Data/Textures/Menu/btn_Demo.png";
			xpos = 0.25F;
			ypos = 0.5F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _RECORDS){
			sBnTexDisabled = "Data/Textures/Menu/a/records.png";
			sBnTexEnabled = "Data/Textures/Menu/a/records.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/records.png";
			sBnTexPushed = "Data/Textures/Menu/a/recordsPods.png";
			xpos = 0.828125F;
			ypos = 0.660416F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _CREDITS){
			sBnTexDisabled = "Data/Textures/Menu/a/credits.png";
			sBnTexEnabled = "Data/Textures/Menu/a/credits.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/credits.png";
			sBnTexPushed = "Data/Textures/Menu/a/creditsPods.png";
			xpos = 0.7421875F;
			ypos = 0.504167F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _EXIT){
			sBnTexDisabled = "Data/Textures/Menu/a/exit.png";
			sBnTexEnabled = "Data/Textures/Menu/a/exit.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/exit.png";
			sBnTexPushed = "Data/Textures/Menu/a/exitPods.png";
			// _EXIT shares its place and size, 0.9, 0.88 at 0.2 by 0.2666667, with _BACK2, _BACK3,
			// _BACK4 and _BACK_RECORDS. Two of these built together would overlap unless one is
			// moved.
			xpos = 0.9F;
			ypos = 0.88F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _PREVIOUS){
			sBnTexDisabled = "Data/Textures/Menu/a/PrevMenuRecords.png";
			sBnTexEnabled = "Data/Textures/Menu/a/PrevMenuRecords.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/PrevMenuRecords.png";
			sBnTexPushed = "Data/Textures/Menu/a/PrevMenuRecordsPods.png";
			// _PREVIOUS at x 0.1 and _NEXT at x 0.9 sit the same distance, 0.4, on either side of
			// 0.5, and both sit at y 0.5.
			xpos = 0.1F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _NEXT){
			sBnTexDisabled = "Data/Textures/Menu/a/NextMenuRecords.png";
			sBnTexEnabled = "Data/Textures/Menu/a/NextMenuRecords.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/NextMenuRecords.png";
			sBnTexPushed = "Data/Textures/Menu/a/NextMenuRecordsPods.png";
			xpos = 0.9F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _OK){
			sBnTexDisabled = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKMenuLapsPods.png";
			// _OK, _OK2 and _OK_FAILURE all sit at 0.5, 0.88 with size 0.14 by 0.18. _OK_FAILURE
			// also reuses _OK's four textures, so those two ids build identical buttons.
			xpos = 0.5F;
			ypos = 0.88F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _NO_QUIT){
			sBnTexDisabled = "Data/Textures/Menu/a/NoMenuQuit.png";
			sBnTexEnabled = "Data/Textures/Menu/a/NoMenuQuit.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/NoMenuQuit.png";
			sBnTexPushed = "Data/Textures/Menu/a/NoMenuQuitPods.png";
			// Five ids sit at 0.66, 0.5: _NO_QUIT, _CONTROLS, _CONTINUE_ADVENTURE, _OK_QUIT and
			// _BACK_NEW_CONTINUE. _AUDIO_VIDEO and _NEW_ADVENTURE sit at 0.34, 0.5, mirrored about
			// the centre, since 0.34 + 0.66 = 1.
			xpos = 0.66F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _AUDIO_VIDEO){
			sBnTexDisabled = "Data/Textures/Menu/a/AudioVideo.png";
			sBnTexEnabled = "Data/Textures/Menu/a/AudioVideo.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/AudioVideo.png";
			sBnTexPushed = "Data/Textures/Menu/a/AudioVideoPods.png";
			xpos = 0.34F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _CONTROLS){
			sBnTexDisabled = "Data/Textures/Menu/a/ControlsMenuSettings.png";
			sBnTexEnabled = "Data/Textures/Menu/a/ControlsMenuSettings.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/ControlsMenuSettings.png";
			sBnTexPushed = "Data/Textures/Menu/a/ControlsMenuSettingsPods.png";
			xpos = 0.66F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _ADVENTURE){
			sBnTexDisabled = "Data/Textures/Menu/a/adventureMenuRace.png";
			sBnTexEnabled = "Data/Textures/Menu/a/adventureMenuRace.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/adventureMenuRace.png";
			sBnTexPushed = "Data/Textures/Menu/a/adventureMenuRacePods.png";
			// _ADVENTURE and _RACE use the large 0.2 by 0.2666667 size. For _RACE, the xpos equals
			// the width and the ypos equals the height.
			xpos = 0.690625F;
			ypos = 0.554166F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _RACE){
			sBnTexDisabled = "Data/Textures/Menu/a/raceMenuRace.png";
			sBnTexEnabled = "Data/Textures/Menu/a/raceMenuRace.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/raceMenuRace.png";
			sBnTexPushed = "Data/Textures/Menu/a/raceMenuRacePods.png";
			xpos = 0.2F;
			ypos = 0.2666667F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _EXTRA){
			sBnTexDisabled = "Data/Textures/Menu/a/extraMenuRace.png";
			sBnTexEnabled = "Data/Textures/Menu/a/extraMenuRace.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/extraMenuRace.png";
			sBnTexPushed = "Data/Textures/Menu/a/extraMenuRacePods.png";
			// _EXTRA uses the smaller 0.14 by 0.18 size, although its neighbours _ADVENTURE and
			// _RACE use the large size.
			xpos = 0.634375F;
			ypos = 0.63125F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _NEW_ADVENTURE){
			sBnTexDisabled = "Data/Textures/Menu/a/NewGameMenuNewContinue.png";
			sBnTexEnabled = "Data/Textures/Menu/a/NewGameMenuNewContinue.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/NewGameMenuNewContinue.png";
			sBnTexPushed = "Data/Textures/Menu/a/NewGameMenuNewContinuePods.png";
			xpos = 0.34F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _CONTINUE_ADVENTURE){
			sBnTexDisabled = "Data/Textures/Menu/a/ContinueMenuNewContinue.png";
			sBnTexEnabled = "Data/Textures/Menu/a/ContinueMenuNewContinue.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/ContinueMenuNewContinue.png";
			sBnTexPushed = "Data/Textures/Menu/a/ContinueMenuNewContinuePods.png";
			xpos = 0.66F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _EXTRA1){
			// The six extra-menu branches only set the four main textures. On a fresh object they
			// all share the default 0.5, 0.8 and 0.14 by 0.18, so they overlap unless xpos and
			// ypos are changed after construction.
			sBnTexDisabled = "Data/Textures/Menu/a/1MenuExtra.png";
			sBnTexEnabled = "Data/Textures/Menu/a/1MenuExtra.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/1MenuExtra.png";
			sBnTexPushed = "Data/Textures/Menu/a/1MenuExtraPods.png";
		}
		else if(i == _EXTRA2){
			sBnTexDisabled = "Data/Textures/Menu/a/2MenuExtra.png";
			sBnTexEnabled = "Data/Textures/Menu/a/2MenuExtra.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/2MenuExtra.png";
			sBnTexPushed = "Data/Textures/Menu/a/2MenuExtraPods.png";
		}
		else if(i == _EXTRA3){
			sBnTexDisabled = "Data/Textures/Menu/a/3MenuExtra.png";
			sBnTexEnabled = "Data/Textures/Menu/a/3MenuExtra.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/3MenuExtra.png";
			sBnTexPushed = "Data/Textures/Menu/a/3MenuExtraPods.png";
		}
		else if(i == _EXTRAP1){
			sBnTexDisabled = "Data/Textures/Menu/a/1MenuExtraP.png";
			sBnTexEnabled = "Data/Textures/Menu/a/1MenuExtraP.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/1MenuExtraP.png";
			sBnTexPushed = "Data/Textures/Menu/a/1MenuExtraPPods.png";
		}
		else if(i == _EXTRAP2){
			sBnTexDisabled = "Data/Textures/Menu/a/2MenuExtraP.png";
			sBnTexEnabled = "Data/Textures/Menu/a/2MenuExtraP.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/2MenuExtraP.png";
			sBnTexPushed = "Data/Textures/Menu/a/2MenuExtraPPods.png";
		}
		else if(i == _EXTRAP3){
			sBnTexDisabled = "Data/Textures/Menu/a/3MenuExtraP.png";
			sBnTexEnabled = "Data/Textures/Menu/a/3MenuExtraP.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/3MenuExtraP.png";
			sBnTexPushed = "Data/Textures/Menu/a/3MenuExtraPPods.png";
		}
		else if(i == _UPARROW_LEFT){
			// The twelve control ids share a size of 0.16 by 0.1 and never set a position, so each
			// starts at 0.5, 0.8. Unlike the other buttons, their highlighted state already uses
			// the pushed image, so hovering and pushing draw the same file.
			sBnTexDisabled = "Data/Textures/Menu/a/ACC_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/ACC_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/ACC_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/ACC_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _DOWNARROW_LEFT){
			sBnTexDisabled = "Data/Textures/Menu/a/Brake_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Brake_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Brake_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Brake_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _LEFTARROW_LEFT){
			sBnTexDisabled = "Data/Textures/Menu/a/Left_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Left_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Left_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Left_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _RIGHTARROW_LEFT){
			sBnTexDisabled = "Data/Textures/Menu/a/Right_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Right_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Right_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Right_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _FIRE1_LEFT){
			sBnTexDisabled = "Data/Textures/Menu/a/Fire1_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Fire1_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Fire1_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Fire1_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _FIRE2_LEFT){
			sBnTexDisabled = "Data/Textures/Menu/a/Fire2_1MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Fire2_1MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Fire2_1MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Fire2_1MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _BACK){
			// _BACK sets only a size and keeps the default position 0.5, 0.8. _BACK2 shares its
			// first three textures and, unlike _BACK, moves to 0.9, 0.88.
			sBnTexDisabled = "Data/Textures/Menu/btn_Back.png";
			sBnTexEnabled = "Data/Textures/Menu/btn_Back.png";
			sBnTexHighlighted = "Data/Textures/Menu/btn_Back.png";
			sBnTexPushed = "Data/Textures/Menu/Btn_Back2.png";
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _BACK2){
			sBnTexDisabled = "Data/Textures/Menu/btn_Back.png";
			sBnTexEnabled = "Data/Textures/Menu/btn_Back.png";
			sBnTexHighlighted = "Data/Textures/Menu/btn_Back.png";
			sBnTexPushed = "Data/Textures/Menu/btn_Back2.png";
			xpos = 0.9F;
			ypos = 0.88F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _BACK3){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuSettings.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuSettings.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuSettings.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuSettingsPods.png";
			xpos = 0.9F;
			ypos = 0.88F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _BACK4){
			// _BACK4 and _BACK_GENERAL use the same four BackMenuLaps textures. They differ only
			// in position, size and scale, which _BACK_GENERAL sets below.
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuLapsPods.png";
			xpos = 0.9F;
			ypos = 0.88F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _OK2){
			// _OK2 takes the same place and size as _OK but uses the OKAudioVideo images. _OK_CD
			// reuses those images with a different layout.
			sBnTexDisabled = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKAudioVideoPods.png";
			xpos = 0.5F;
			ypos = 0.88F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _BACK_RECORDS){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuRecordsPods.png";
			xpos = 0.9F;
			ypos = 0.88F;
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _BACK_CREDITS){
			// _BACK_CREDITS and the character and back branches that follow, up to _BACK_CONTROLS,
			// only set textures. They keep the default placement and size.
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuRecords.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuRecordsPods.png";
		}
		else if(i == _PREVIOUS_CHARACTER){
			sBnTexDisabled = "Data/Textures/Menu/a/PrevMenuCharakter.png";
			sBnTexEnabled = "Data/Textures/Menu/a/PrevMenuCharakter.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/PrevMenuCharakter.png";
			sBnTexPushed = "Data/Textures/Menu/a/PrevMenuCharakterPods.png";
		}
		else if(i == _NEXT_CHARACTER){
			sBnTexDisabled = "Data/Textures/Menu/a/NextMenuCharakter.png";
			sBnTexEnabled = "Data/Textures/Menu/a/NextMenuCharakter.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/NextMenuCharakter.png";
			sBnTexPushed = "Data/Textures/Menu/a/NextMenuCharakterPods.png";
		}
		else if(i == _OK_CHARACTER){
			// _OK_CHARACTER is the only id outside the land and track ranges whose disabled image
			// differs from its enabled one. Drawing it disabled therefore uses a separate file.
			sBnTexDisabled = "Data/Textures/Menu/a/okMenuCharakterNieAktyw.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKMenuCharakter.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKMenuCharakter.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKMenuCharakterPods.png";
		}
		else if(i == _BACK_AUDIO_VIDEO){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuAudioVideo.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuAudioVideo.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuAudioVideo.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuAudioVideoPods.png";
		}
		else if(i == _BACK_CONTROLS){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuControls.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuControlsPods.png";
		}
		else if(i == _UPARROW_RIGHT){
			// The right-hand control textures match the left-hand ones with _2 in place of _1 in
			// the file name. They keep the same 0.16 by 0.1 size and the same hover-equals-pushed
			// pattern.
			sBnTexDisabled = "Data/Textures/Menu/a/ACC_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/ACC_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/ACC_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/ACC_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _DOWNARROW_RIGHT){
			sBnTexDisabled = "Data/Textures/Menu/a/Brake_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Brake_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Brake_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Brake_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _LEFTARROW_RIGHT){
			sBnTexDisabled = "Data/Textures/Menu/a/Left_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Left_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Left_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Left_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _RIGHTARROW_RIGHT){
			sBnTexDisabled = "Data/Textures/Menu/a/Right_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Right_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Right_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Right_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _FIRE1_RIGHT){
			sBnTexDisabled = "Data/Textures/Menu/a/Fire1_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Fire1_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Fire1_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Fire1_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _FIRE2_RIGHT){
			sBnTexDisabled = "Data/Textures/Menu/a/Fire2_2MenuControls.png";
			sBnTexEnabled = "Data/Textures/Menu/a/Fire2_2MenuControls.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/Fire2_2MenuControlsPods.png";
			sBnTexPushed = "Data/Textures/Menu/a/Fire2_2MenuControlsPods.png";
			width = 0.16F;
			height = 0.1F;
		}
		else if(i == _OK_QUIT){
			sBnTexDisabled = "Data/Textures/Menu/a/OKMenuQuit.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKMenuQuit.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKMenuQuit.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKMenuQuitPods.png";
			// _OK_QUIT takes the same 0.66, 0.5 position and 0.14 by 0.18 size as _NO_QUIT.
			xpos = 0.66F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _BACK_NEW_CONTINUE){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuNewContinue.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuNewContinue.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuNewContinue.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuNewContinuePods.png";
			xpos = 0.66F;
			ypos = 0.5F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _BACK_SINGLE){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuRace.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuRace.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuRace.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuRacePods.png";
			// _BACK_SINGLE, like _BACK, sets the large size but no position, so it stays at 0.5,
			// 0.8 on a fresh object.
			width = 0.2F;
			height = 0.2666667F;
		}
		else if(i == _BACK_GENERAL){
			sBnTexDisabled = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexEnabled = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/BackMenuLaps.png";
			sBnTexPushed = "Data/Textures/Menu/a/BackMenuLapsPods.png";
			// The 1.5238096 scale equals 0.2 / 0.13125, and also 0.2666667 / 0.175. That is the
			// ratio between the large 0.2 by 0.2666667 size and this button's own 0.13125 by 0.175
			// size, where 0.175 is again 0.13125 * 4 / 3.
			xpos = 0.85F;
			ypos = 0.8625F;
			width = 0.13125F;
			height = 0.175F;
			ButtonWidth = 1.5238096F;
			ButtonHeight = 1.5238096F;
		}
		else if(i == _LAND_1){
			// Land buttons use a separate disabled file, named like the enabled file with Szary
			// added before .png. The enabled and highlighted states share a file. None of the land
			// branches sets a position or size.
			sBnTexDisabled = "Data/Textures/Menu/a/byczyborSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/byczybor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/byczybor.png";
			sBnTexPushed = "Data/Textures/Menu/a/byczyborPods.png";
		}
		else if(i == _LAND_2){
			sBnTexDisabled = "Data/Textures/Menu/a/sucheziemieSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/sucheziemie.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/sucheziemie.png";
			sBnTexPushed = "Data/Textures/Menu/a/sucheziemiePods.png";
		}
		else if(i == _LAND_3){
			sBnTexDisabled = "Data/Textures/Menu/a/misiazimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/misiazimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/misiazimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/misiazimowiskoPods.png";
		}
		else if(i == _LAND_4){
			sBnTexDisabled = "Data/Textures/Menu/a/dzikagorylaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/dzikagoryla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/dzikagoryla.png";
			sBnTexPushed = "Data/Textures/Menu/a/dzikagorylaPods.png";
		}
		else if(i == _LAND_5){
			sBnTexDisabled = "Data/Textures/Menu/a/ksiezycSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/ksiezyc.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/ksiezyc.png";
			sBnTexPushed = "Data/Textures/Menu/a/ksiezycPods.png";
		}
		else if(i == _LAND_6){
			sBnTexDisabled = "Data/Textures/Menu/a/krolestwoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/krolestwo.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/krolestwo.png";
			sBnTexPushed = "Data/Textures/Menu/a/krolestwoPods.png";
		}
		else if(i == _TRACK_1_1){
			// Each track branch fills both texture sets. The main set depends only on the land k
			// in _TRACK_k_n and is identical across that land's ids, again with a Szary disabled
			// file. The Extra set depends only on n. No track branch sets position or size.
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1TrasyPods.png";
		}
		else if(i == _TRACK_1_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2TrasyPods.png";
		}
		else if(i == _TRACK_1_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3TrasyPods.png";
		}
		else if(i == _TRACK_1_4){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/4TrasyPods.png";
		}
		else if(i == _TRACK_1_5){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/5TrasyPods.png";
		}
		else if(i == _TRACK_1_6){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikByczyBorSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikByczyBor.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikByczyBorPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/6TrasyPods.png";
		}
		else if(i == _TRACK_2_1){
			// Relative to land 1, only the main-set file names change for each later land. The
			// Extra files for a given n repeat exactly, for example _TRACK_2_3 and _TRACK_1_3 both
			// use 3Trasy.png and 3TrasyPods.png.
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1TrasyPods.png";
		}
		else if(i == _TRACK_2_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2TrasyPods.png";
		}
		else if(i == _TRACK_2_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3TrasyPods.png";
		}
		else if(i == _TRACK_2_4){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/4TrasyPods.png";
		}
		else if(i == _TRACK_2_5){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/5TrasyPods.png";
		}
		else if(i == _TRACK_2_6){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafySzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikSucheZiemieZyrafyPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/6TrasyPods.png";
		}
		else if(i == _TRACK_3_1){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1TrasyPods.png";
		}
		else if(i == _TRACK_3_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2TrasyPods.png";
		}
		else if(i == _TRACK_3_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3TrasyPods.png";
		}
		else if(i == _TRACK_3_4){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/4TrasyPods.png";
		}
		else if(i == _TRACK_3_5){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/5TrasyPods.png";
		}
		else if(i == _TRACK_3_6){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikMisiaZimowiskoSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikMisiaZimowisko.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikMisiaZimowiskoPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/6TrasyPods.png";
		}
		else if(i == _TRACK_4_1){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1TrasyPods.png";
		}
		else if(i == _TRACK_4_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2TrasyPods.png";
		}
		else if(i == _TRACK_4_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3TrasyPods.png";
		}
		else if(i == _TRACK_4_4){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/4TrasyPods.png";
		}
		else if(i == _TRACK_4_5){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/5TrasyPods.png";
		}
		else if(i == _TRACK_4_6){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikDzikaGorylaDzunglaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/6TrasyPods.png";
		}
		else if(i == _TRACK_5_1){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1TrasyPods.png";
		}
		else if(i == _TRACK_5_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2TrasyPods.png";
		}
		else if(i == _TRACK_5_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3TrasyPods.png";
		}
		else if(i == _TRACK_5_4){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/4Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/4TrasyPods.png";
		}
		else if(i == _TRACK_5_5){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/5Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/5TrasyPods.png";
		}
		else if(i == _TRACK_5_6){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKsiezycSzalonegoRobotaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/6Trasy.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/6TrasyPods.png";
		}
		else if(i == _TRACK_6_1){
			// Land 6 has only three track ids. Its Extra textures are its own files, 1KrolestwoLwa
			// to 3KrolestwoLwa, instead of the shared 1Trasy to 6Trasy images used by lands 1 to
			// 5.
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKrolestwoLwaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKrolestwoLwaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/1KrolestwoLwa.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/1KrolestwoLwa.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/1KrolestwoLwa.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/1KrolestwoLwaPods.png";
		}
		else if(i == _TRACK_6_2){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKrolestwoLwaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKrolestwoLwaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/2KrolestwoLwa.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/2KrolestwoLwa.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/2KrolestwoLwa.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/2KrolestwoLwaPods.png";
		}
		else if(i == _TRACK_6_3){
			sBnTexDisabled = "Data/Textures/Menu/a/GozikKrolestwoLwaSzary.png";
			sBnTexEnabled = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/GozikKrolestwoLwa.png";
			sBnTexPushed = "Data/Textures/Menu/a/GozikKrolestwoLwaPods.png";
			sBnTexExtraDisabled = "Data/Textures/Menu/a/3KrolestwoLwa.png";
			sBnTexExtraEnabled = "Data/Textures/Menu/a/3KrolestwoLwa.png";
			sBnTexExtraHighlighted = "Data/Textures/Menu/a/3KrolestwoLwa.png";
			sBnTexExtraPushed = "Data/Textures/Menu/a/3KrolestwoLwaPods.png";
		}
		else if(i == _OK_FAILURE){
			sBnTexDisabled = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKMenuLaps.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKMenuLapsPods.png";
			xpos = 0.5F;
			ypos = 0.88F;
			width = 0.14F;
			height = 0.18F;
		}
		else if(i == _OK_CD){
			sBnTexDisabled = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexEnabled = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/OKAudioVideo.png";
			sBnTexPushed = "Data/Textures/Menu/a/OKAudioVideoPods.png";
			// _OK_CD reuses the four _OK2 textures but takes the position 0.85, 0.8625, the size
			// 0.13125 by 0.175 and the 1.5238096 scale from _BACK_GENERAL.
			xpos = 0.85F;
			ypos = 0.8625F;
			width = 0.13125F;
			height = 0.175F;
			ButtonWidth = 1.5238096F;
			ButtonHeight = 1.5238096F;
		}
		else if(i == _NO_CD){
			sBnTexDisabled = "Data/Textures/Menu/a/wyjscie.png";
			sBnTexEnabled = "Data/Textures/Menu/a/wyjscie.png";
			sBnTexHighlighted = "Data/Textures/Menu/a/wyjscie.png";
			sBnTexPushed = "Data/Textures/Menu/a/wyjsciePods.png";
			// _NO_CD sits at 0.8, 0.88 with its own size of 0.15 by 0.22, yet sets the same
			// 1.5238096 scale as _OK_CD. The scale is a literal set directly here and is not
			// computed from this button's width.
			xpos = 0.8F;
			ypos = 0.88F;
			width = 0.15F;
			height = 0.22F;
			ButtonWidth = 1.5238096F;
			ButtonHeight = 1.5238096F;
		}
	}
	
}
