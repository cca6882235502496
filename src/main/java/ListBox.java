/**
 * Scrolling list control built on Button. It owns item buttons in vItems, shows a window of
 * nCapacity of them starting at nFirstVisible, and hides the rest. Init creates the up, down and
 * thumb buttons before SetSize, because SetSize reads the arrow sizes; SetSize then derives the
 * client area and per-item height through SetCapacity. Each change to the items or the first
 * visible index ends in UpdateList, which repositions visible items, toggles mouse input and moves
 * the thumb. Clicks on type-8 items select them, and button IDs 1 and 2 scroll.
 */
public class ListBox extends Button {

	int nBkgTex = -1;
	java.util.Vector vItems = new java.util.Vector();
	
	/**
	 * Index of the top shown item. The scroll methods keep it between 0 and nItemCount -
	 * nCapacity.
	 */
	int nFirstVisible = 0;
	int nCapacity = 0;
	/**
	 * Size given to every item: client width, and client height divided by nCapacity.
	 */
	Vector vElemSize = new Vector();
	Vector vClientSize = new Vector();
	Button btnUpArrow = null;
	Button btnDnArrow = null;
	Button btnScrollBar = null;
	/**
	 * Cached vItems.size(), refreshed after each add, insert and remove.
	 */
	int nItemCount = 0;
	
	boolean bAutoShowScroll = false;
	/**
	 * Relative position of the top visible item; each later item is placed vElemSize.fY below the
	 * previous one.
	 */
	Vector vItemsFirstPos = new Vector();
	boolean bScrollVisible = false;


	//------------------------------------------------------------------------
	void OnScrollDown()
	{
		// Largest valid first index; e.g. 12 items with capacity 5 allow up to 7, so scrolling
		// stops once items 7 to 11 are shown.
		int nLastFirstVisible = nItemCount - nCapacity;
		if (nFirstVisible < nLastFirstVisible)
		{
			nFirstVisible ++;
			UpdateList();
		} //if
	} //OnScrollDown
	
	
	//------------------------------------------------------------------------
	void EnsureVisible(int nPos)
	{
		// Out-of-range positions are ignored. An item above the window becomes the top one. An
		// item below the window also becomes the top one, but clamped so the window stays full:
		// with 12 items, capacity 5 and nPos 10, the first index becomes 7.
		if (nPos < 0 || nPos >= nItemCount)
		return;
		
		int nLastFirstVisible = nItemCount - nCapacity;
		
		if (nPos < nFirstVisible)
		{
			nFirstVisible = nPos;
			UpdateList();
		} //if
		
		if (nPos >= nFirstVisible + nCapacity)
		{
			if (nPos > nLastFirstVisible)
				nFirstVisible = nLastFirstVisible;
			else
				nFirstVisible = nPos;
				
			UpdateList();
				
		} //if

	} //EnsureVisible


	//------------------------------------------------------------------------------
	void ShowScroll(boolean bShow)
	{
		if (bShow)
		{
			// Sets the flag that ChangeScrollBarPos reads. Mouse input is switched together with
			// visibility, so hidden scroll buttons do not take clicks.
			bScrollVisible = true;
			
			if (btnUpArrow != null)
			{
				btnUpArrow.ProcessMouse(true);
				btnUpArrow.Show();
			} //if
			if (btnDnArrow != null)
			{
				btnDnArrow.ProcessMouse(true);
				btnDnArrow.Show();
			} //if
			if (btnScrollBar != null)
			{
				btnScrollBar.Show();
				btnScrollBar.ProcessMouse(true);
			} //if
		} //if
		else
		{
			bScrollVisible = false;
			
			if (btnUpArrow != null)
			{
				btnUpArrow.ProcessMouse(false);
				btnUpArrow.Hide();
			} //if
			if (btnDnArrow != null)
			{
				btnDnArrow.ProcessMouse(false);
				btnDnArrow.Hide();
			} //if
			if (btnScrollBar != null)
			{
				btnScrollBar.Hide();
				btnScrollBar.ProcessMouse(false);
			} //if
		} //else
		
	} //ShowScroll


	//------------------------------------------------------------------------------
	int GetSelection()
	{
		boolean bCheck = false;
		
		// Returns the index of the first checked item, or -1 when none is checked.
		for (int i = 0; i < nItemCount; i++)
		{
			bCheck = ((Button) vItems.elementAt(i)).GetCheck();
			if (bCheck)
				return i;
		} //for
		
		return -1;
	} //GetSelection


	//------------------------------------------------------------------------------
	void OnButton(Button btnSender)
	{	
		// A type-8 item selects itself. When there is a parent window, the click is passed to it
		// and the method returns; with no parent, the ID switch below still runs.
		if (btnSender.nBtnType == 8)
		{
			int nIndex = FindItem(btnSender);
			SetSelection(nIndex);	
			if (wndParent != null)
			{
				wndParent.CallOnButton(btnSender);
				return;
			} //if
		} //if
			
		switch (btnSender.nID)
		{
			case 1:
			{
				OnScrollUp();
			}break;
			case 2:
			{
				OnScrollDown();
			}break;
		}; //switch

	} //OnButton
	
	
	//------------------------------------------------------------------------------
	public void SetSize(Vector v) 
	{
		super.SetSize(v);
		
		// Requires CreateScrollBar to have run, since btnUpArrow and btnDnArrow are read without a
		// null check.
		Vector arrowSize = btnUpArrow.GetSize();
		GetPos();
		Vector size = GetSize();
		
		btnUpArrow.SetRelativePos(new Vector(size.fX - arrowSize.fX, 0, 0));
		btnDnArrow.SetRelativePos(new Vector(size.fX - arrowSize.fX, size.fY - arrowSize.fY, 0));
		
		if (btnScrollBar != null)
			btnScrollBar.SetRelativePos(new Vector(size.fX - arrowSize.fX, arrowSize.fY, 0));
		
		// Client width excludes the arrow column. SetCapacity is re-run so the item sizes follow
		// the new area.
		vClientSize.fX = v.fX - arrowSize.fX;
		vClientSize.fY = v.fY;		

		SetCapacity(nCapacity);

	} //SetSize


	//------------------------------------------------------------------------------
	void _SetSize(Vector v)
	{
		// Resizes only this window, skipping the arrow layout and item resizing done by SetSize.
		super.SetSize(v);		
	} //_SetSize


	//-------------------------------------------------------------------------------------------------
	int GetItemCount()
	{
		return nItemCount;
	} //GetItemCount


	//-------------------------------------------------------------------------------------------------
	int FindItem(Button btnToFind)
	{
		return vItems.indexOf(btnToFind);
	} //FindItem


	//-------------------------------------------------------------------------------------------------
	void OnRBUp(float fMouseX, float fMouseY)
	{
	} //OnRBUp


	//-------------------------------------------------------------------------------------------------
	void ChangeScrollBarPos()
	{
		if(btnScrollBar != null)
		{
			if(nCapacity < nItemCount)
			{
				Vector size = GetSize();
				Vector arrowSize = btnUpArrow.GetSize();
				Vector vScrollSize = btnScrollBar.GetSize();
				// The thumb moves in equal steps over the track between the arrows. E.g. height
				// 200, arrows 20, thumb 32, 12 items and capacity 5 give steps of 128/7, so first
				// index 7 places the thumb at 20 + 128 = 148, just above the down arrow. The outer
				// test keeps the divisor positive.
				btnScrollBar.SetRelativePos( new Vector(size.fX - arrowSize.fX, arrowSize.fY + (float)nFirstVisible * ((size.fY - (arrowSize.fY * 2.0f + vScrollSize.fY)) / (float)(nItemCount - nCapacity)), 0));
			
				if(bScrollVisible)
					btnScrollBar.Show();				
			}
			else
				btnScrollBar.Hide();
		}
	}


	//-------------------------------------------------------------------------------------------------
	void SetAutoShowScroll(boolean bAuto)
	{
		bAutoShowScroll = bAuto;
	} //SetAutoShowScroll


	//-------------------------------------------------------------------------------------------------
	void UpdateList()
	{
		int i;
		Window wndTmp;
		// Items outside the window lose mouse input as well as visibility, so only shown items
		// react to clicks.
		for (i = 0; i < nFirstVisible; i++)
		{
			wndTmp = (Window) vItems.elementAt(i);
			wndTmp.Hide();
			wndTmp.ProcessMouse(false);
		}  //for
		
		for (i = nFirstVisible + nCapacity; i < nItemCount; i++)
		{
			wndTmp = (Window) vItems.elementAt(i);
			wndTmp.Hide();
			wndTmp.ProcessMouse(false);
		}  //for
		
		// With auto-show, the scroll controls appear only when the items outnumber the capacity.
		if (bAutoShowScroll)
		{
			if (nItemCount <= nCapacity)
				ShowScroll(false);
			else
				ShowScroll(true);
		} //if
		
		
		ChangeScrollBarPos();
		
		Vector pos = new Vector(vItemsFirstPos);
		
		// An empty list returns before layout; the thumb has already been updated above.
		if(nItemCount == 0)
			return;
			
			
		i = nFirstVisible;
		int j = 0;
		// The i != nItemCount test ends early when fewer than nCapacity items remain from
		// nFirstVisible. Each laid-out item is shown only if the list itself is visible.
		while (i < nFirstVisible + nCapacity && i != nItemCount)
		{
			wndTmp = (Window) vItems.elementAt(i);
			wndTmp.SetRelativePos(pos);
			pos.fY += vElemSize.fY;
						
			if(IsVisible())
				wndTmp.Show();
			else
				wndTmp.Hide();
				
			wndTmp.ProcessMouse(true);
					
			i++;
			j++;
		} //while
		
	} //UpdateList


	//-------------------------------------------------------------------------------------------------
	void SetCapacity(int nNewCapacity)
	{
		nCapacity = nNewCapacity;
		
		GetSize();
		// Item height is client height over capacity; e.g. 200 high with capacity 5 gives 40.
		vElemSize.fY = vClientSize.fY / (float) nNewCapacity;
		vElemSize.fX = vClientSize.fX;
		
		for (int i = 0; i < nItemCount; i++)
		{
				((Window)vItems.elementAt(i)).SetSize(vElemSize);
		} //for
	} //SetCapacity


	//-------------------------------------------------------------------------
	int AddItem(Button btnItem)
	{
		if (btnItem == null)
			return -1;
		
		vItems.addElement(btnItem);

		// Each item is registered both as a child window and as a child, then sized and laid out.
		// The returned index is that of the button's first occurrence.
		AddChildWnd(btnItem, wndRoot);
		AddChild(btnItem);
		btnItem.SetSize(vElemSize);
		nItemCount = vItems.size();
		UpdateList();
		
		return vItems.indexOf(btnItem);
	} //AddItem
	

	//-------------------------------------------------------------------------
	void OnScrollUp()
	{
		if (nFirstVisible > 0)
		{
			nFirstVisible--;
			UpdateList();
		} //if
	} //OnScrollUp

	
	//-------------------------------------------------------------------------
	Button GetItem(int nIndex)
	{
		if (nIndex >= 0 && nIndex < vItems.size())
			return (Button) vItems.elementAt(nIndex);
		else
			return null;		
	} //GetItem


	//-------------------------------------------------------------------------
	void CreateScrollBar()
	{
		// The arrows use EUI presets, while the thumb uses a fixed 32 by 32 element.
		btnUpArrow = (Button) CreateObject("Button");
		btnUpArrow.Init(EUI.ScrollUpArrow, module);
		AddChild(btnUpArrow);
		AddChildWnd(btnUpArrow, wndRoot);
		
		btnDnArrow = (Button) CreateObject("Button");
		btnDnArrow.Init(EUI.ScrollDnArrow, module);
		AddChild(btnDnArrow);
		AddChildWnd(btnDnArrow, wndRoot);		
		
		btnScrollBar = (Button) CreateObject("Button");
		btnScrollBar.Init(new UIElement(	0, 
											0, 
											new Vector(0.0f, 0.0f, 0.0f), 
											new Vector(32.0f, 32.0f, 0.0f), 
											"Data/Menu/checkbox.png", 
											"Data/Menu/checkbox.png", 
											"Data/Menu/checkbox.png", 
											"Data/Menu/checkbox.png", 
											64,
											""), module);
		AddChild(btnScrollBar);
		AddChildWnd(btnScrollBar, wndRoot);
	} //CreateScrollBar


	//-------------------------------------------------------------------------
	void Clear()
	{
		// Each RemoveItem(0) lowers nItemCount, so the loop ends when the list is empty.
		while (nItemCount > 0)
		{
			RemoveItem(0);
		}
	} //Clear


	//-------------------------------------------------------------------------------------------------
	void OnRBDown(float fMouseX, float fMouseY)
	{
	} //OnRBDown


	//-------------------------------------------------------------------------
	void Init(UIElement data, Module module)
	{
		SetModule(module);

		nID = data.nID;
		// The low byte of the flags gives the button type. The second byte, when nonzero, gives
		// the initial state, kept unshifted.
		nBtnType = (data.nFlags & 0x000000FF);
		if ((data.nFlags & 0x0000FF00) != 0)
	    	nBtnState = (data.nFlags & 0x0000FF00);
    
		if (data.sUncheckedTex.length() > 0)
		{
			nUncheckedTex = AddTexture(data.sUncheckedTex, true, true); 
			SetTexture(nUncheckedTex, data.rUncheckedTex);
		} //if
		
		ProcessMouse(true);
		SetRelativePos(data.vPos);
		
		// The scroll buttons must exist before SetSize, which positions them.
		CreateScrollBar();
		SetSize(data.vSize);		
		UpdateList();
		Show();
	} //Init

	
	//-------------------------------------------------------------------------
	int InsertItem(Button btnItem, int nIndex)
	{
		// Negative indices are rejected here. An index past the end reaches insertElementAt, which
		// throws ArrayIndexOutOfBoundsException.
		if (btnItem == null || nIndex < 0)
			return -1;
		
		vItems.insertElementAt(btnItem, nIndex);
		
		AddChildWnd(btnItem, wndRoot);
		AddChild(btnItem);
		btnItem.SetSize(vElemSize);
		nItemCount = vItems.size();
		UpdateList();
		
		return vItems.indexOf(btnItem);
	} //InsertItem
	

	//-------------------------------------------------------------------------
	void RemoveItem(int nIndex)
	{
		if (nIndex >= 0 && nIndex < nItemCount)
		{
			Window wnd = (Window) vItems.elementAt(nIndex);
			wnd.Hide();
			RemoveChildWnd(wnd);			
			wnd.Destroy();

			vItems.removeElementAt(nIndex);
			
			// Computed from the old count, before nItemCount is refreshed. The first index steps
			// back when the removed item was the top one or the window ran past the end.
			int nLastFirstVisible = nItemCount - nCapacity;
			if ((nIndex == nFirstVisible || nFirstVisible > nLastFirstVisible) && nFirstVisible > 0)
				nFirstVisible--;
				
			nItemCount = vItems.size();
			
			UpdateList();
		} //if
	} //RemoveItem
	
	
	//-------------------------------------------------------------------------------------------------
	void SetSelection(int nIndex)
	{
		String sClassName = "";
		// Every item is unchecked first so at most one stays checked. An out-of-range index such
		// as -1 just clears the selection.
		for (int i = 0; i < nItemCount; i++)
		{
			((Button) vItems.elementAt(i)).SetCheck(false);
		} //for
		
		if (nIndex > -1 && nIndex < nItemCount)
			((Button) vItems.elementAt(nIndex)).SetCheck(true);
		
	} //SetSelection

	
} //ListBox
