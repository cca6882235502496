/**
 * Invisible object with physics turned off that carries one attachable sound. InitSound attaches
 * it only when a sound name is set and nothing is attached yet.
 */
public class SoundDummy extends MeshObject
{
	String					sSound		= null;
	int						nSound		= -1;
	float					m_Min		= -1;
	float					m_Max		= -1;

	public void InitSound()
	{
		if ((nSound == -1) && (sSound != null))
		{
			// The ranged overload is used only when both limits are positive; the default of -1
			// selects the plain overload.
			if ((m_Min <= 0) || (m_Max <= 0))
			{
				nSound = super.AttachSound(sSound);
			}
			else
			{
				nSound = super.AttachSound(sSound, m_Min, m_Max);
			}
		}
	}

	public void OnCreate()
	{
		SetPhysicsType(0);
		SetPhysicsActive(false);

		EnableRendering(false);

		SetCollFlags(28672);

		ClearFlag(1);
		ClearFlag(8);
		ClearFlag(32);
	}
}
