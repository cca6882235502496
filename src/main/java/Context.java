/**
 * Stores one string value per adverb slot, looked up by index or by name through AdverbSpace. An
 * unknown name maps to -1. Every slot starts as "No_defined". SetValue by name ignores unknown
 * names, and IsValue returns false for them.
 */
public class Context
{
	protected java.util.Vector m_advVector = new java.util.Vector();
  
  public int GetDimension()
  {
  	return( m_advVector.size() );
  }
  
  Context( int nDimension )
  {
  	// One string is shared by all slots. Strings are immutable, so this is harmless.
  	String sInitValue = new String( "No_defined" );
  	
  	for(int i=0; i<nDimension; i++)
		{
			m_advVector.addElement( sInitValue );
		}
	}
	
	public void SetValue( int nInd,  String sValue )
	{
		m_advVector.setElementAt( sValue, nInd );
	}
	
	public void SetValue( String sAdverb, String sValue, AdverbSpace advSpace )
	{
		int nInd = advSpace.GetIndex( sAdverb );
		
		if( nInd != -1 )
		{
			SetValue( nInd, sValue );
		}
	}
	
	public String GetValue( int nInd )
	{
		return( (String) m_advVector.elementAt( nInd ) );
	}
	
	public String GetValue( String sAdverb, AdverbSpace advSpace )
	{
		// Unlike the other name-based methods, this one does not check for -1, so callers must
		// pass a known adverb.
		int nInd = advSpace.GetIndex( sAdverb );

	  return( GetValue( nInd ) );	
	}
	
	public boolean IsValue( String sAdverb, String sValue, AdverbSpace advSpace )
	{
		int nInd = advSpace.GetIndex( sAdverb );
		if( nInd == -1 )
			return false;

		return( ((String) m_advVector.elementAt( nInd )).equals( sValue ) );	
	}
}
