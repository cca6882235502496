/**
 * UI constants shared by buttons and button groups. They cover button state codes, a double-click
 * interval, the strings that name button kinds and roles, and the message and event codes
 * exchanged within a button group. State, message and event codes are small consecutive integers
 * starting at 0, and NO_DEFINED (-1) lies outside all of them.
 */
public class EUIConst
{
	static final int NO_DEFINED = -1;

	// BtnState
	static final int BTN_STATE_UNCHECKED	= 0;
	static final int BTN_STATE_CHECKED		= 1;
	static final int BTN_STATE_PUSHED		= 2;
	static final int BTN_STATE_DISABLED		= 3;
	static final int BTN_STATE_HIGHLIGHTED  = 4;
	static final float DOUBLE_CLICK_TIME = 0.3f;
	
	// Define button type
	static final String strPATTERN_BTN = "Pattern";
	static final String strROLE_MENU_INIT_BTN = "Init";
	static final String strROLE_STANDARD_BTN = "Standard";
	static final String strROLE_INFO_BTN = "Info";
	static final String strREGULAR = "Regular";
	static final String strSPECIFIC = "Specific";

	// ButtonsGroup exchange messages
	static final int CM_CLICK			= 0;
	static final int CM_DBCLICK			= 1;
	static final int CM_SEL				= 2;
	static final int CM_SEL_DBCLICK		= 3;

	// ButtonsGroup events
	static final int EV_FOCUS		= 0;
	static final int EV_FOCUSOFF	= 1;

};
