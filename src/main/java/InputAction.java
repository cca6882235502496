/**
 * Base binding between an input device, a game action code and a VehicleController. Subclasses
 * override one of the two Translate overloads: the boolean one for keys and buttons, the float one
 * for analog axes. The base versions ignore the event, so calling a binding through the overload
 * it does not override does nothing.
 */
public class InputAction
{
	static int _INPUT_JOY_1 = 0;
	static int _INPUT_JOY_2 = 1;
	
	static int _INPUT_KEY = 3;
	
	static final int	_ACTION_ACCEL		=	0;
	static final int	_ACTION_BRAKE		=	1;
	static final int	_ACTION_TURN_LEFT	=	2;
	static final int	_ACTION_TURN_RIGHT	=	3;
	static final int	_ACTION_FIRE_1		=	4;
	static final int	_ACTION_FIRE_2		=	5;
	
	static int _PLUS = 1;
	static int _MINUS = -1;

	int			m_iDeviceType	= -1;
	int			m_iActionType	= -1;
	VehicleController	m_controller	= null;


	InputAction(int iDeviceType, int iActionType, VehicleController controller)
	{
		m_iDeviceType	= iDeviceType;
		m_iActionType	= iActionType;
		m_controller	= controller;
	}

	void Translate(int iDevice, int iID, boolean bState)
	{ // Method to override in Digital class
	}

	void Translate(int iDeviceType, int iAxis, float fValue)
	{ // Method to override in Analog class
	}
}
