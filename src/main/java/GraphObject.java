/**
 * Base for animated nodes that carry a name, a physics on/off flag with a physics type, a morph
 * time and an optional sound list created on the first AddSound.
 */
public class GraphObject extends GameObject 
{
	String		m_sName		;//name of obj
	boolean		m_bPhysic	;//indicates whether to use physics
	int			m_nPhysicType;//type os physic should be used
	float		m_fMorphTime;//time of morphing
	MediaList	m_sounds	;//list of sounds

	public boolean IsName( String sName )
	{
		return m_sName.equals( sName );
	}

	public void	SetPhysicType( int nPhysicType )
	{
		m_nPhysicType = nPhysicType;
	}

	public void	SetMorphTime( float fMorphTime )
	{
		m_fMorphTime = fMorphTime;
	}

	public int	GetSoundCount()
	{
		// A missing list counts as no sounds.
		if( m_sounds == null ) return 0;
		return ( m_sounds.GetSize() );
	}

	public void	AddSound( Sound sound )
	{
		if( m_sounds == null ) m_sounds = new MediaList();
		m_sounds.AddObject( sound );
	}

	public Sound	GetSound( int nIndex )
	{
		// Does not check for a missing list, so check GetSoundCount first.
		return ((Sound)m_sounds.GetObject( nIndex ));
	}

	public String		GetName()
	{
		return m_sName;
	}


	public void SetSounds( MediaList soundList )
	{
		m_sounds = soundList;
	}

	public void SetPhysic( boolean bActive )
	{
		m_bPhysic = bActive;
	}


    void OnCreate()
    {
		// Resets physics and morph time only, and the name and sounds keep their values.
		m_bPhysic		= false;
		m_nPhysicType	= 0;
		m_fMorphTime	= 0.0f;
    }


	public void SetName( String sName )
	{
		m_sName = sName;
	}

}
