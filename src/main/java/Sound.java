/**
 * A sound of a species' activity: its length, hearing range, pause between plays and whether it loops.
 */
public class Sound extends MediaObject
{
	float m_fLength;
	float m_fRangeMin;
	float m_fRangeMax;
	float m_fPause;
	boolean m_bIsCyclic;

	/**
	 * Only the name is set; length, ranges and pause start at 0 and m_bIsCyclic at false.
	 */
	Sound( String sName )
	{
		super( sName );
	}
}
