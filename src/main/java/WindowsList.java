/**
 * Fixed-capacity array of windows, filled in insertion order. Add returns the slot index that the
 * per-index methods take, and those methods ignore indices outside 0 to the count. The bulk
 * methods walk the filled slots and skip nulls. Destroy tears down every window and resets the
 * count so slots are reused from 0.
 */
public class WindowsList
{
	Window [] m_aList=null;
	int m_MaxCnt=0;
	int m_Cnt=0;

	WindowsList(int max)
	{
		m_aList = new Window [max];
		if(m_aList==null)
		 return;
		m_MaxCnt=max;
		m_Cnt=0;
	}
	/**
	 * Returns -1 when full: with max 3 the first three calls return 0, 1 and 2, and the fourth
	 * returns -1.
	 */
	int Add(Window wnd)
	{
		if(m_Cnt>=m_MaxCnt)
		 return -1;
		m_aList[m_Cnt]=wnd;
		m_Cnt++;
		return m_Cnt-1;
	}
	/**
	 * The window at this index must be a KidsMenuWindow, or the cast throws.
	 */
	void SetTexture(int wndindex,int tindex)
	{ 
		if(wndindex<0 || wndindex>=m_Cnt)
		  return;
		((KidsMenuWindow)m_aList[wndindex]).SetWindowTexture(tindex);
	}
	void ShowWindows()
	{
		for(int i=0; i<m_Cnt;i++)
			if(m_aList[i]!=null) m_aList[i].Show();
	}
	/**
	 * Each window is unlinked from the parent, has its textures released, is destroyed and is then
	 * deleted.
	 */
	void Destroy(Window parent)
	{
		for(int i=0; i<m_Cnt;i++)
		{
			if(m_aList[i]!=null) 
			{
			  if(parent!=null) parent.RemoveChildWnd(m_aList[i]);
			  m_aList[i].ReleaseTextures();
			  m_aList[i].Destroy();
			  m_aList[i].delete();
			  m_aList[i]=null;
			}
		}
		m_Cnt=0;
	}
	void SetOnTop(int elem)
	{
		if(elem<0 || elem>=m_Cnt)
		  return;
		if(m_aList[elem]!=null)  
		m_aList[elem].MoveTop();
	}
	/**
	 * No null check here, and every entry must be a KidsMenuWindow.
	 */
	void DeactivateKeyFocus()
	{
		for(int i=0; i<m_Cnt;i++)
			((KidsMenuWindow)m_aList[i]).DeactivateKeyFocus();
	}
	void ProcessMouse(int wndindex,boolean enable)
	{  
		if(wndindex<0 || wndindex>=m_Cnt)
		  return;
		m_aList[wndindex].ProcessMouse(enable);
	}
		
	void ProcessMouse(boolean enable)
	{ 
		for(int i=0; i<m_Cnt;i++)
		  if(m_aList[i]!=null) m_aList[i].ProcessMouse(enable);
	}
	Window WindowAt(int wndindex)
	{
		if(wndindex<0 || wndindex>=m_Cnt) return null;
		return m_aList[wndindex];
	}
	/**
	 * Returns the capacity, not the count added: max 5 with 2 added returns 5.
	 */
	int GetWindowsNum()
	{
		return m_aList.length;
	}
	void Hide(int wndindex)
	{ 
		if(wndindex<0 || wndindex>=m_Cnt)
		 return;
		if(m_aList[wndindex]!=null) m_aList[wndindex].Hide();
	}
	void HideWindows()
	{
		for(int i=0; i<m_Cnt;i++)
		  if(m_aList[i]!=null) m_aList[i].Hide();
	}
	
	void ProcessKb(int wndindex,boolean enable)
	{ 
		if(wndindex<0 || wndindex>=m_Cnt)
		 return;
		m_aList[wndindex].ProcessKb(enable);
	}
	void ProcessKb(boolean enable)
	{
		for(int i=0; i<m_Cnt;i++)
		   if(m_aList[i]!=null) m_aList[i].ProcessKb(enable);
	}
				
	void Show(int wndindex)
	{ 
		if(wndindex<0 || wndindex>=m_Cnt)
		 return;
		if(m_aList[wndindex]!=null) m_aList[wndindex].Show();
	}
		
	/**
	 * The entry must be a KidsButton for this cast to succeed.
	 */
	void SetEnabledButton(int elem,boolean enable)
	{
		if(elem<0 || elem>=m_Cnt)
		  return;
		if(m_aList[elem]!=null)  
		((KidsButton)m_aList[elem]).Enable(enable);
	}
}
