/**
 * Holds MediaObjects and finds the one whose pattern best fits a context, scoring each object with
 * CheckContext.
 */
public class MediaList 
{
	protected java.util.Vector m_objects;
	
	public int GetMatching(int nIndex, Context currContext)
	{
		return GetObject(nIndex).CheckContext(currContext);
	} //GetMatching
	
	MediaList()
	{
		m_objects = new java.util.Vector();
	} //MediaList

	public void AddObject(MediaObject object)
	{
		m_objects.addElement(object);
	} //AddObject
	
	public MediaObject GetObject(int nIndex)
	{
		return (MediaObject) m_objects.elementAt(nIndex);
	} //GetObject
	
	public int GetSize()
	{
		return m_objects.size();
	} //GetSize
	
	public MediaObject FindBest(Context currContext)
	{
		// Ties never replace the current best, so the first top scorer wins; e.g. scores -1, 2, 2
		// pick index 1. Returns null when the list is empty or every score is -1.
		int nIndMax = 0;
		int nValueMax = -1;
		MediaObject object;
		int nSize = m_objects.size();
		
		for (int i = 0; i < nSize; i++)
		{
			object = (MediaObject) m_objects.elementAt(i);
			int nTmp = object.CheckContext(currContext);
			
			if (nValueMax < nTmp)
			{
				nValueMax = nTmp;
				nIndMax = i;
			} //if
		} //for

		if (nValueMax == -1)
			return null;

		return (MediaObject) m_objects.elementAt(nIndMax);
	} //FindBest
}
