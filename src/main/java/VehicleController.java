/**
 * Turns key and joystick events into a fixed set of input actions and holds the vehicle set
 * through SetVehicle. OnCreate registers for key, axis and button input and fills each action
 * slot, and every input callback then passes the raw event to all actions through Translate.
 */
public class VehicleController extends GameObject {
	
	static int _ACTIONS_NUM = 5;
	
	boolean m_bAccelBrakeDigital = true;
	boolean m_bTurningDigital = true;
	boolean m_bJoyEnabled = false;
	Vehicle m_Controlled = null;
	/**
	 * Sized by _ACTIONS_NUM. Every input callback loops over all slots, so OnCreate must fill each
	 * one before any input arrives.
	 */
	InputAction m_Actions[] = new InputAction[_ACTIONS_NUM];

	public void OnInputJoyButton( int nJoy, int nButton, boolean bState ) {
		for( int i = 0; i < _ACTIONS_NUM; ++i ) {
			m_Actions[i].Translate( nJoy, nButton, bState );
		}
	}

	public void OnInputJoyAxis( int nJoy, int nAxis, float fDelta ) {
		for( int i = 0; i < _ACTIONS_NUM; ++i ) {
			m_Actions[i].Translate( nJoy, nAxis, fDelta );
		}
	}
	
	void OnCreate() {
				
		// Żądania nasłuchiwania na wejście.
		RegisterKeyRequest();
		RegisterJoyAxisRequest();
		RegisterJoyButtonRequest();
		
		// Po tworzeniu akcji z domyślnymi ustawieniami odnośnie obiektu. Dzięki temu można przerobić do klawisz, etc...
		m_Actions[0] = new InputDigital( InputAction._INPUT_KEY, 0, 200, this ); // Góra.
		m_Actions[1] = new InputDigital( InputAction._INPUT_KEY, 1, 208, this ); // Dół.
		m_Actions[2] = new InputDigital( InputAction._INPUT_KEY, 2, 203, this ); // Lewo.
		m_Actions[3] = new InputDigital( InputAction._INPUT_KEY, 3, 205, this ); // Prawo.
		m_Actions[4] = new InputDigital( InputAction._INPUT_KEY, 4, 57, this ); // SPACJA
	}

	void OnInputKey( int nKeyCode, boolean bKeyState, char nKeyAscii ) {
		for( int i = 0; i < _ACTIONS_NUM; ++i ) {
			// Key events pass InputAction._INPUT_KEY as the first argument, where the joystick
			// callbacks pass the joystick number.
			m_Actions[i].Translate( InputAction._INPUT_KEY, nKeyCode, bKeyState );
		}
	}
	
	void SetVehicle( Vehicle Vehicle ) { m_Controlled = Vehicle; }
}
