public class TimeList
{
	/**
	 * Holds at most the constructor's count of entries, kept in ascending time order within the
	 * first _cnt slots.
	 */
	TimeEntry[] m_List;
	
	TimeEntry GetAt(int elem) { 
									return m_List[elem]; 
								}

 	////////////////////////////////////////////////////////////////////////////////
	//	Returns number of entries in the list
	//
	private int _cnt;
	
	int GetCnt() { return _cnt; } 
 	////////////////////////////////////////////////////////////////////////////////
	//	Constructor. Sets the maximum number of elements and allocates memory
	//
	TimeList(int nElemsCount)
	{
		m_List = new TimeEntry[nElemsCount];
		_cnt = 0;
	}
 	////////////////////////////////////////////////////////////////////////////////
	//	Sets all the elems to null and sets the counter to 0
	//
	void	Clear()
	{
		for(int i=0; i<m_List.length; i++) m_List[i] = null;
			_cnt = 0;
	}
 	////////////////////////////////////////////////////////////////////////////////
	//	Adds an entry, keeping the list sorted by time. Returns false if the list is full.
	//
	boolean 	Push(TimeEntry te)
	{
		if(_cnt >= m_List.length) return false;
		// The count is raised first, so _InsertElem can shift into the newly counted slot.
		_cnt++;
		for(int i=0; i<_cnt-1; i++)
		{
			// The comparison is strict, so an entry whose time equals an existing one goes after
			// it and arrival order is kept.
			if(te.m_Time<m_List[i].m_Time) 
			{ 
				_InsertElem(te, i);  
				return true; 
			}
		}
// Add this entry to the end	
		m_List[_cnt-1] = te;
		return true;
	}

 	////////////////////////////////////////////////////////////////////////////////
	//	Inserts an element at a given place, shifting the following ones
	//
	void	_InsertElem(TimeEntry te, int place)
	{
		// The shift runs from the end backwards so no element is overwritten before it has been
		// moved.
		for(int i=_cnt-2; i>=place; i--) m_List[i+1] = m_List[i];
		m_List[place] = te;
	}
}
