/**
 * Fixed-capacity list of ints that can also be used as a stack through Push and Pop. Add fails
 * once the capacity given at construction is reached. Reads return -1 for an empty list or an
 * out-of-range index, so a stored -1 looks the same as a failed read.
 */
public class IntList
{
	int[]	m_aElems	= null;
	int	m_Cnt		= 0;
	int	m_MaxCnt	= 0;

	
	int RemoveFrom(int index)
	{
		int ret;
	
		if (0 <= index && index < m_Cnt)
		{
			ret = m_aElems[index];
			--m_Cnt;
			// Shifts the tail one slot left so that order is kept. Removing index 1 from [4, 7, 9]
			// leaves [4, 9].
			for (int i = index; i < m_Cnt; ++i)
				m_aElems[i] = m_aElems[i+1];
		
			return ret;
		}
		else
			return -1;
	}

	
	int GetAt(int index)
	{
		if (0 <= index && index < m_Cnt)
		{
			return m_aElems[index];
		}
		else
			return -1;
	}

	IntList(int max)
	{
		m_aElems = new int[max];
		if (m_aElems != null)
		{
			m_Cnt = 0;
			m_MaxCnt = max;
		}
		else
		{ // fail!
			m_Cnt = m_MaxCnt = 0;
		}
	}

	boolean Add(int elem)
	{
		if (m_Cnt >= m_MaxCnt)
			return false;
		m_aElems[m_Cnt++] = elem;
		return true;
	}

	void Copy(IntList tocpy)
	{
		// Allocates a new array with the source's capacity, so later changes to either list do not
		// affect the other.
		m_aElems = new int[tocpy.m_MaxCnt];
		for (int i = 0; i < tocpy.m_Cnt; ++i)
			m_aElems[i] = tocpy.m_aElems[i];

		m_Cnt = tocpy.m_Cnt;
		m_MaxCnt = tocpy.m_MaxCnt;
	}

	int Pop()
	{
		if (m_Cnt <= 0)
			return -1;

		--m_Cnt;
		return m_aElems[m_Cnt];
	}

	void Clear()
	{
		m_Cnt = 0;
	}

	/**
	 * The capacity equals elems exactly, so the returned list is full and a further Add returns
	 * false.
	 */
	static IntList MakeIntListFromIntArray(int[] array, int elems)
	{
		IntList ret = new IntList(elems);
		for (int i = 0; i < elems; ++i)
			ret.Push(array[i]);
	
		return ret;
	}

	boolean Push(int elem)
	// wrapper
	{
		return Add(elem);
	}

	/**
	 * Indexes are checked only by the array bounds, not by m_Cnt, so callers must pass positions
	 * that are in use.
	 */
	void SwapElems(int l, int r)
	{
		int k;
		k = m_aElems[l];
		m_aElems[l] = m_aElems[r];
		m_aElems[r] = k;
	}
}
