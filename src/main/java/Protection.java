/**
 * A usable item that is created with physics off, flags 32 and 8 cleared, and no rendering.
 */
public class Protection extends UseItem
{
	public void OnCreate()
	{
		super.OnCreate();
		m_iClassID = TrackObject._CLASS_PROTECTION;
		
		SetPhysicsType( 0 );
		SetPhysicsActive( false );
		ClearFlag( 32 );
		ClearFlag( 8 );
		EnableRendering( false );
	}
}
