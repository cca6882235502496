import java.io.IOException;

/**
 * One player's controls: six keys in InputAction's order (accelerate, brake, left, right, fire,
 * second fire), or a joystick with two fire buttons. Saved inside progress.cfg by
 * GameSerializeSettings and bound to the player's VehicleController when a race starts.
 */
public class KbSettings
{
	static final int _SLOTS			=6;
	static final int _JOY_SLOTS		=2;
	static final int _JOY_BUTTONS	=32;
	static final int _AXIS_STEER	=0;		// x: negative turns left, positive right
	static final int _AXIS_SPEED	=1;		// y: negative (pushed forward) accelerates, positive brakes

	/**
	 * Player 1 keeps VehicleController's keys (arrows, Space) plus Right Ctrl for the second fire;
	 * player 2 gets W/S/A/D, Left Ctrl and Left Shift, so the two sets share no key.
	 */
	static final int _DEFAULT_KEYS[][] =
	{
		{ EKey._UP, EKey._DOWN, EKey._LEFT, EKey._RIGHT, EKey._SPACE, EKey._RCONTROL },
		{ EKey._W, EKey._S, EKey._A, EKey._D, EKey._LCONTROL, EKey._LSHIFT }
	};

	/**
	 * Indexed by key code, 256 entries. Codes left unnamed stay null, which GetKeyString returns
	 * as a key that cannot be bound.
	 */
	static String m_KeyNames[] = new String[256];

	int		m_Device	=0;		// 0 keyboard, 1 joystick, 2 pad
	int		m_JoyNumber	=0;		// the joystick's device number, InputAction._INPUT_JOY_1 or _2
	int		m_Keys[]	=new int[_SLOTS];
	int		m_JoyButtons[] ={ 0, 1 };

	static
	{
		// NameRow gives consecutive codes, so each string must list its keys in code order with no
		// gaps, or every later name lands on the wrong key.
		NameRow(EKey._1, "1234567890");
		NameRow(EKey._Q, "QWERTYUIOP[]");
		NameRow(EKey._A, "ASDFGHJKL;'`");
		// The string begins with one backslash character, escaped.
		NameRow(EKey._BACKSLASH, "\\ZXCVBNM,./");
		NameRow(EKey._NUMPAD7, "789-456+1230.");
		// Runs after the keypad row is named, so the prefix is added exactly once: "7" becomes
		// "Num 7". Every code from _NUMPAD7 to _DECIMAL must already have a name, or it reads "Num
		// null".
		for(int i = EKey._NUMPAD7; i <= EKey._DECIMAL; i++) m_KeyNames[i] = "Num " + m_KeyNames[i];
		m_KeyNames[EKey._MINUS]		="-";
		m_KeyNames[EKey._EQUALS]	="=";
		m_KeyNames[EKey._BACK]		="Backspace";
		m_KeyNames[EKey._TAB]		="Tab";
		m_KeyNames[EKey._RETURN]	="Enter";
		m_KeyNames[EKey._SPACE]		="Space";
		m_KeyNames[EKey._LCONTROL]	="Left Ctrl";
		m_KeyNames[EKey._RCONTROL]	="Right Ctrl";
		m_KeyNames[EKey._LSHIFT]	="Left Shift";
		m_KeyNames[EKey._RSHIFT]	="Right Shift";
		m_KeyNames[EKey._LMENU]		="Left Alt";
		m_KeyNames[EKey._RMENU]		="Right Alt";
		m_KeyNames[EKey._MULTIPLY]	="Num *";
		m_KeyNames[EKey._DIVIDE]	="Num /";
		m_KeyNames[EKey._NUMPADENTER]="Num Enter";
		m_KeyNames[EKey._UP]		="Up";
		m_KeyNames[EKey._DOWN]		="Down";
		m_KeyNames[EKey._LEFT]		="Left";
		m_KeyNames[EKey._RIGHT]		="Right";
		m_KeyNames[EKey._HOME]		="Home";
		m_KeyNames[EKey._END]		="End";
		m_KeyNames[EKey._PRIOR]		="Page Up";
		m_KeyNames[EKey._NEXT]		="Page Down";
		m_KeyNames[EKey._INSERT]	="Insert";
		m_KeyNames[EKey._DELETE]	="Delete";
	}

	static void NameRow(int nFirst, String sKeys)
	{
		for(int i = 0; i < sKeys.length(); i++) m_KeyNames[nFirst + i] = sKeys.substring(i, i + 1);
	}

	KbSettings(int nPlayer)
	{
		// Cloned, so the swaps in SetKey never write into the shared default table. Any player
		// number other than 0 gets the second set.
		m_Keys = _DEFAULT_KEYS[nPlayer == 0 ? 0 : 1].clone();
		m_JoyNumber = nPlayer == 0 ? InputAction._INPUT_JOY_1 : InputAction._INPUT_JOY_2;
	}

	/**
	 * The key's printable name, or null for a key that cannot be bound (Escape, function and lock
	 * keys, system and media keys, codes out of range).
	 */
	static String GetKeyString(int nKey)
	{
		if(nKey < 0 || nKey >= m_KeyNames.length) return null;
		return m_KeyNames[nKey];
	}

	static String GetJoyButtonString(int nButton, int nJoy, boolean bPad)
	{
		if(nButton < 0 || nButton >= _JOY_BUTTONS) return null;
		// Shown counting from 1: button 0 of joystick 0 reads "Joy1 Button 1".
		return (bPad ? "Pad" : "Joy") + (nJoy + 1) + " Button " + (nButton + 1);
	}

	int GetUp()			{ return m_Keys[InputAction._ACTION_ACCEL]; }
	int GetDown()		{ return m_Keys[InputAction._ACTION_BRAKE]; }
	int GetLeft()		{ return m_Keys[InputAction._ACTION_TURN_LEFT]; }
	int GetRight()		{ return m_Keys[InputAction._ACTION_TURN_RIGHT]; }
	int GetFire1()		{ return m_Keys[InputAction._ACTION_FIRE_1]; }
	int GetFire1Joy()	{ return m_JoyButtons[0]; }

	/**
	 * Binds nKey to slot nSlot. If another slot of this player or of the other player holds nKey,
	 * that slot takes this slot's old key (a swap), so every slot keeps a named key and no key
	 * drives two actions.
	 */
	void SetKey(int nKey, int nSlot, KbSettings other)
	{
		// An out-of-range slot changes nothing.
		if(nSlot < 0 || nSlot >= _SLOTS) return;
		// Example: Up in slot 0, Down in slot 1; SetKey(Down, 0) puts Up in slot 1 and Down in
		// slot 0. Binding a key the slot already holds changes nothing.
		int nOld = m_Keys[nSlot];
		for(int i = 0; i < _SLOTS; i++)
		{
			if(m_Keys[i] == nKey) m_Keys[i] = nOld;
			// The other player gives up nKey for this player's old key. With other == this, the
			// first test already covers these slots.
			if(other != null && other != this && other.m_Keys[i] == nKey) other.m_Keys[i] = nOld;
		}
		m_Keys[nSlot] = nKey;
	}

	/**
	 * Binds joystick button nButton of joystick nJoy to fire slot nSlot (0 fire, 1 second fire),
	 * swapping as SetKey does with this player's other fire slot and, when the other player uses
	 * the same joystick, with the other player's.
	 */
	void SetJoyButton(int nButton, int nSlot, KbSettings other, int nJoy)
	{
		if(nSlot < 0 || nSlot >= _JOY_SLOTS) return;
		m_JoyNumber = nJoy;
		int nOld = m_JoyButtons[nSlot];
		// Buttons can only collide when both players use the same joystick number.
		boolean bShared = other != null && other != this && other.m_JoyNumber == nJoy;
		for(int i = 0; i < _JOY_SLOTS; i++)
		{
			if(m_JoyButtons[i] == nButton) m_JoyButtons[i] = nOld;
			if(bShared && other.m_JoyButtons[i] == nButton) other.m_JoyButtons[i] = nOld;
		}
		m_JoyButtons[nSlot] = nButton;
	}

	boolean Save(KidsStream s) throws IOException
	{
		// Between the markers: device, joystick number, six keys, two buttons, ten ints in all.
		// Load reads the same fields in the same order, so both must change together, and files
		// written before the change no longer load.
		s.WriteMarker(2001);
		s.out.writeInt(m_Device);
		s.out.writeInt(m_JoyNumber);
		for(int i = 0; i < _SLOTS; i++) s.out.writeInt(m_Keys[i]);
		for(int i = 0; i < _JOY_SLOTS; i++) s.out.writeInt(m_JoyButtons[i]);
		s.WriteMarker(2002);
		return true;
	}

	boolean Load(KidsStream s) throws IOException
	{
		if(!s.ReadMarker(2001)) return false;
		m_Device = s.in.readInt();
		m_JoyNumber = s.in.readInt();
		for(int i = 0; i < _SLOTS; i++) m_Keys[i] = s.in.readInt();
		for(int i = 0; i < _JOY_SLOTS; i++) m_JoyButtons[i] = s.in.readInt();
		// On a false return, the fields read so far have already been overwritten.
		return m_Device >= 0 && m_Device <= 2 && s.ReadMarker(2002);
	}

	/**
	 * Creates the player's VehicleController in raceParams.m_Controllers[nPlayer] and replaces the
	 * default bindings made by its OnCreate (which runs inside CreateObject) with these. The
	 * controller holds five actions, so the second fire is kept here but not bound: InputDigital
	 * has no case for it.
	 */
	void AttachToController(RacerModule module, RaceParams raceParams, int nPlayer)
	{
		VehicleController vc = (VehicleController)module.CreateObject("VehicleController");
		raceParams.m_Controllers[nPlayer] = vc;
		// Slot i drives action i, so the slot order must match InputAction's action numbers, and
		// _ACTIONS_NUM must not exceed _SLOTS.
		if(m_Device == 0)
		{
			for(int i = 0; i < VehicleController._ACTIONS_NUM; i++)
				vc.m_Actions[i] = new InputDigital(InputAction._INPUT_KEY, i, m_Keys[i], vc);
			return;
		}
		// Joystick and pad both end up here. Accelerate and brake share the speed axis by sign,
		// and the two turns share the steer axis, as the _AXIS_ comments give.
		vc.m_Actions[0] = new InputAnalog(m_JoyNumber, InputAction._ACTION_ACCEL, _AXIS_SPEED, InputAction._MINUS, vc);
		vc.m_Actions[1] = new InputAnalog(m_JoyNumber, InputAction._ACTION_BRAKE, _AXIS_SPEED, InputAction._PLUS, vc);
		vc.m_Actions[2] = new InputAnalog(m_JoyNumber, InputAction._ACTION_TURN_LEFT, _AXIS_STEER, InputAction._MINUS, vc);
		vc.m_Actions[3] = new InputAnalog(m_JoyNumber, InputAction._ACTION_TURN_RIGHT, _AXIS_STEER, InputAction._PLUS, vc);
		// Only the first joystick button is bound; the second fire button is not.
		vc.m_Actions[4] = new InputDigital(m_JoyNumber, InputAction._ACTION_FIRE_1, m_JoyButtons[0], vc);
	}
}
