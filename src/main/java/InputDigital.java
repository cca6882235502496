/**
 * Binds one key or button ID on one device to a vehicle action. Translate ignores events from any
 * other device or ID, then forwards the press or release to the controlled vehicle.
 */
public class InputDigital extends InputAction
{
	int			m_iKeyValue	= -1;

	InputDigital(int iDeviceType, int iActionType, int iKeyValue, VehicleController controller)
	{
		super(iDeviceType, iActionType, controller);
		m_iKeyValue = iKeyValue;
	}

	void Translate(int iDevice, int iID, boolean bState)
	{
		if (iDevice != m_iDeviceType) return;
		if (iID != m_iKeyValue) return;

		// A press calls the action and a release calls its Release counterpart. _ACTION_FIRE_1
		// acts on press only, and _ACTION_FIRE_2 has no case, so it is ignored.
		switch (m_iActionType)
		{
			case _ACTION_ACCEL:
				if (bState == true) m_controller.m_Controlled.Accelerate();
				else m_controller.m_Controlled.AccelerateRelease();
				break;

			case _ACTION_BRAKE:
				if (bState == true) m_controller.m_Controlled.Brake();
				else m_controller.m_Controlled.BrakeRelease();
				break;
			
			case _ACTION_TURN_LEFT:
				if (bState == true) m_controller.m_Controlled.TurnLeft();
				else m_controller.m_Controlled.TurnLeftRelease();
				break;
				
			case _ACTION_TURN_RIGHT:
				if (bState == true) m_controller.m_Controlled.TurnRight();
				else m_controller.m_Controlled.TurnRightRelease();
				break;	

			case _ACTION_FIRE_1:
				if (bState == true) m_controller.m_Controlled.UseBonus();
				break;
		}
	}
}
