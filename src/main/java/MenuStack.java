/**
 * Fixed stack of up to 30 menu ids, tagged with its owner in m_Context. Push drops items when the
 * stack is full. Pop and Get return -1 when it is empty, and Get does not remove the top.
 */
public class MenuStack
{
	int m_Context = -1; //this is who menustack belongs to
	
	static final int _MAX_MENU_STACK = 30;
	int[] m_Menus = new int[_MAX_MENU_STACK];
	int m_StackCnt = 0;

	void ClearStack()
	{
		m_StackCnt = 0;
	}
	
	int GetCnt()
	{
		return m_StackCnt;
	}

	int Pop()
	{
		if(m_StackCnt <= 0) return -1;
		
		m_StackCnt--;
		
		return m_Menus[m_StackCnt];
	}
	
	int Get()
	{
		if(m_StackCnt <= 0) return -1;
		
		return m_Menus[m_StackCnt - 1];
	}
	
	void Push(int item)
	{
		if(m_StackCnt >= _MAX_MENU_STACK) return;
		
		m_Menus[m_StackCnt] = item;
		
		m_StackCnt++;
	}
	
}
