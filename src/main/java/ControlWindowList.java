/**
 * Keeps a fixed-capacity list of Window controls in the order they were pushed and moves focus
 * through them, the way Tab and Shift+Tab would. Next and Previous first call FakeLeave on every
 * control, then search around the list, wrapping at the ends, for an enabled control starting from
 * m_LastActive. ActivateControl calls FakeEnter on the control found and records its index. Only
 * controls whose runtime class name is exactly KidsButton or KidsSlider count as enabled or can
 * take focus; every other Window is passed over.
 */
public class ControlWindowList
{

	/**
	 * The capacity is fixed in the constructor; slots from m_Elems onward stay null.
	 */
	Window m_ctrlList[]=null;
	int m_Elems=0;
	/**
	 * Index of the control that last took focus. It stays -1 until ActivateControl succeeds, and
	 * while it is -1 both searches start from the end of the list.
	 */
	int m_LastActive =-1;
	void Previous()
	{
    	RemoveFocusFromAllControls(); 
    	int i = FindPreviousEnabledControl();
    	if (i >= 0)
    		ActivateControl(i);
	}
	// ZWRACA TRUE, jesli jest wlaczony
	boolean IsEnabled(int elem)
	{
		Window ctrl=m_ctrlList[elem];
		
		// The class name must match exactly, so a subclass of KidsButton or KidsSlider reports
		// itself as disabled.
		if ( ctrl.getClass().getName().compareTo("KidsButton")==0 )
		{
			KidsButton btn=(KidsButton)ctrl;
			return btn.IsEnabled(); 
		}
		if ( ctrl.getClass().getName().compareTo("KidsSlider")==0  )
		{
			KidsSlider sld=(KidsSlider)ctrl;
			return sld.IsEnabled();
		}
		
		return false;
		
	}

	ControlWindowList(int maxelems)
	{
		m_ctrlList= new Window[maxelems];
		for (int i=0;i<maxelems;i++)
			m_ctrlList[i]=null;
		m_Elems=0;
	}
	void RemoveFocusFromAllControls()
	{
		Object ctrl=null;
		for (int i=0;i<m_Elems;i++)
		{
			ctrl=m_ctrlList[i];
			// The pass stops at the first empty slot.
			if ( ctrl==null )
				return;

			if ( ctrl.getClass().getName().compareTo("KidsButton")==0  )
			{
				KidsButton btn=(KidsButton)ctrl;
				btn.FakeLeave();
			}
			if ( ctrl.getClass().getName().compareTo("KidsSlider")==0  )
			{
				KidsSlider sld=(KidsSlider)ctrl;
				sld.FakeLeave();
				
			}
		} // for i<m_Elems
	}
    void ActivateControl(int i)
    {
		Window ctrl=m_ctrlList[i];
		
		if ( ctrl.getClass().getName().compareTo("KidsButton")==0 )
		{
			KidsButton btn=(KidsButton)ctrl;
			if ( btn.IsEnabled() )
			{
				btn.FakeEnter();
				// The index is recorded only when the control is enabled, so a disabled target
				// keeps the previous focus index.
				m_LastActive=i;
			}
		}
		if ( ctrl.getClass().getName().compareTo("KidsSlider")==0 )
		{
			KidsSlider sld=(KidsSlider)ctrl;
			if ( sld.IsEnabled() )
			{
				sld.FakeEnter();
				
				m_LastActive=i;
			}
		}
    }
    int FindPreviousEnabledControl()
    {
    	// m_Elems+1 tries are enough to visit every slot once, including a wrap back to the
    	// starting index.
    	int maxtrials = m_Elems + 1;
    	int i=m_LastActive;
    	if (i < 0)
    		i = m_Elems - 1;
    	while (maxtrials-- > 0)
    	{
    		--i;
    		if (i < 0)
    			i = m_Elems - 1;
    		// This second check handles an empty list, where m_Elems-1 is -1.
    		if (i < 0)
    			return -1;
    		if ( IsEnabled(i) )
    			return i;
    	}
    	return -1;
    }

    int FindNextEnabledControl()
    {
    	if (m_Elems <= 0)
    		return -1;
    	int maxtrials = m_Elems + 1;
    	int i=m_LastActive;
    	if (i < 0)
    		i = m_Elems - 1;
    	while (maxtrials-- > 0)
    	{
    		++i;
    		// The index wraps around. For example, with m_Elems=3 the order after index 2 is 0,
    		// and with m_LastActive=-1 the first index tried is also 0.
    		i %= m_Elems;
    		if ( IsEnabled(i)  )
    			return i;
    	}
    	return -1;
    }

	void Push(Window obj)
	{
		if (obj == null)
			return;
		// A push beyond capacity is dropped without any signal.
		if (m_Elems >= m_ctrlList.length)
			return;
		m_ctrlList[m_Elems]=obj;
		m_Elems++;
	}
	void Next()
    {
    	RemoveFocusFromAllControls();
    	int i = FindNextEnabledControl();
    	if (i >= 0)
    		ActivateControl(i);
    }
}
