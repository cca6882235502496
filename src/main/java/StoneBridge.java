/**
 *	Derivejo de PerFaceObject.
 *	Proporciona un tipo de puente de piedra para una localizacion.
 */
public class StoneBridge extends PerFaceObject
{
	public void OnCreate()
	{
		super.OnCreate();

		// Set after the base OnCreate so this class ID is the one that stays.
		m_iClassID = TrackObject._CLASS_STONE_BRIDGE;
	}
}
