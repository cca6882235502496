/**
 * A named media entry with a pattern context. CheckContext scores how well a given context fits
 * that pattern, which lets MediaList rank entries.
 */
public class MediaObject 
{
	String m_sName;
	Context m_pattContext;
	
	MediaObject(String sName)
	{
		m_pattContext = null;
		m_sName = sName;
	} //MediaObject
	
	public String GetName()
	{
		return m_sName;
	} //GetName
	
	public void SetPattContext(Context context)
	{
		// The values are copied into a new Context, so later SetValue calls on the argument leave
		// the pattern unchanged.
		int nSize = context.GetDimension();
		m_pattContext = new Context(nSize);
		
		for (int i = 0; i < nSize; i++)
			m_pattContext.SetValue(i, context.GetValue(i));
	} //SetPattContext
	
	public Context GetContext()
	{
		return m_pattContext;
	} //GetContext

	public int CheckContext(Context context)
	{
		// Counts exact matches and skips "Any" slots. A "No_defined" slot needs "No_defined" in
		// the context but adds nothing, and any mismatch returns -1. E.g. pattern (Any, Day, Rain)
		// against (Night, Day, Rain) scores 2. SetPattContext must have run first, with a pattern
		// at least as long as the context.
		int nCount = 0;		
		int nSize = context.GetDimension();
		
		for (int i = 0; i < nSize; i++)
		{
			String sValueContext = context.GetValue(i);
			String sValuePattern = m_pattContext.GetValue(i);

			if (!sValuePattern.equals("Any"))
			{
				if (sValuePattern.equals("No_defined"))
				{
					if (!sValueContext.equals("No_defined"))
					{ 
						nCount = -1;
						break;
					} //if
				} //if
				else if (!sValuePattern.equals(sValueContext))
				{
					nCount = -1;
					break;
				} //else if
				else
					nCount ++;
			} //if
		} //for
		
		return nCount;
	} //CheckContext
	
}
