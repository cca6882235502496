/**
 * Binds one half of one analog axis to a vehicle action. Translate drops events from another
 * device, another axis or the opposite sign. It then passes the absolute deflection to the analog
 * method on the controlled vehicle.
 */
public class InputAnalog extends InputAction
{
	int m_iAxis			= -1;
	int m_iAxisSign		= -1;
	
	
	InputAnalog(int iDeviceType, int iActionType, int iAxis, int iAxisSign, VehicleController controller)
	{
		super(iDeviceType, iActionType, controller);
		
		m_iAxis		= iAxis;
		m_iAxisSign	= iAxisSign;
	}
	

	void Translate(int iDeviceType, int iAxis, float fValue)
	{
		if (m_iDeviceType != iDeviceType)
			return;

		if (m_iAxis != iAxis)
			return;

		
		int iAxisSign;
		// A reading of exactly 0 counts as positive. It therefore reaches only bindings with
		// m_iAxisSign 1 and passes 0 to them.
		if (fValue < 0) iAxisSign = -1; else iAxisSign = 1;

		if (m_iAxisSign != iAxisSign)
			return;

		
		// Only the magnitude is forwarded. For example, -0.7 on a binding with sign -1 arrives as
		// 0.7.
		if (fValue < 0) fValue *= -1.0f;

		// FIRE actions have no case here, so analog bindings for them ignore input.
		switch (m_iActionType)
		{
			case _ACTION_ACCEL:
				m_controller.m_Controlled.AccelerateAnalog(fValue);
				break;
				
			case _ACTION_BRAKE:
				m_controller.m_Controlled.BrakeAnalog(fValue);
				break;
				
			case _ACTION_TURN_LEFT:
				m_controller.m_Controlled.TurnLeftAnalog(fValue);
				break;

			case _ACTION_TURN_RIGHT:
				m_controller.m_Controlled.TurnRightAnalog(fValue);
				break;
		}
	}
}
