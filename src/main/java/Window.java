/**
 * UI window built on a sprite and kept in a tree of parent, child list and root. A static
 * current-modal window gates input: CanProcessMouseBtns and CanProcessMouseMove return true only
 * when none is set or this window's root is that modal window. Layout is given as fractions of the
 * parent's size, or of the screen for a top-level window, and is stored so it can be recomputed
 * down the tree. Button events bubble up through native parent calls, and tooltips appear through
 * a delayed DisplayToolTip call.
 */
public class Window extends Sprite
{
	/**
	 * Open context menu owned by this window; DestroyMenu destroys it, unlinks it and deletes it.
	 */
	ContextMenu wndContextMenu=null;
	/**
	 * Modal window that was current before the context menu took over; DestroyMenu puts it back.
	 */
	Window wndPrevModal = null;

	/**
	 * Shared by all windows; null means no modal window is active.
	 */
	static Window wndCurrentModal = null;
	Window wndParent = null;
	/**
	 * Top of the tree this window belongs to, compared against wndCurrentModal.
	 */
	Window wndRoot = null;
	Module module = null;
	java.util.Vector vChildWindows = new java.util.Vector();
	/**
	 * These three flags keep the wanted input state, so Show can restore it after Hide has
	 * switched input off.
	 */
	boolean bProcessingMouse = false;
	boolean bProcessingKb = false;
	boolean bProcessingJoy = false;
	String sToolTipText = null;
	/**
	 * Seconds the mouse must rest before the tooltip appears.
	 */
	float fToolTipTime = 0.5f;
	boolean bToolTipEnabled = false;
	boolean bToolTipVisible = false;
	float fMouseMoveTime = 0;
	/**
	 * The last fractional layout arguments, kept so RefreshSetSizeAndPos can reapply them.
	 */
	float m_lxpos=0;
	float m_lypos=0;
	float m_lwidth=1;
	float m_lheight=1;
	boolean m_blpos=false;


	/**
	 * The menu becomes a child under this window's root, then SetModal re-roots it at itself. From
	 * then on only the menu passes the modal check, until DestroyMenu. The cursor is raised after
	 * the menu so it stays drawn above it.
	 */
	void SetContextMenu(ContextMenu menu)
	{
		if(wndContextMenu!=null)
			DestroyMenu();
		if(module==null)
		{
			GameObject.LogLine("Musisz ustawic modul, zanim zawolasz SetContextMenu dla "+this);
			return;
		}
		wndContextMenu=menu;
		if(menu!=null)
		{
			AddChildWnd(menu,wndRoot);
			wndPrevModal = menu.SetModal();
			menu.MoveTop();
			Cursor cursor = module.GetCursor();
			if(cursor != null)
				cursor.MoveTop();
		}
	}


	/**
	 * Half-open rectangle test: with pos (10,20) and size (100,50), x = 10 hits and x = 110
	 * misses.
	 */
	boolean HitTest(Vector hitpoint)
	{
		Vector p = GetPos();
		Vector s = GetSize();
		if (p == null || s == null)
			return false;

		return hitpoint.fX>=p.fX && hitpoint.fX<p.fX+s.fX
			&& hitpoint.fY>=p.fY && hitpoint.fY<p.fY+s.fY;
	}

	boolean CanProcessMouseBtns()
	{
		if (wndCurrentModal==null)
			return true;
		if (wndCurrentModal==wndRoot)
			return true;
		return false;
	}

	/**
	 * Null or empty text disables the tooltip. If a tooltip is already showing, it is redrawn at
	 * once with the new text.
	 */
	void SetToolTip(String sText)
	{
		if (sText==null)
			bToolTipEnabled = false;
		else
			bToolTipEnabled = sText.length()>0;
		sToolTipText = sText;
		if (bToolTipVisible)
			DisplayToolTip();
	}

	/**
	 * Clears any tooltip and re-roots this window's whole subtree at itself, so the modal check
	 * passes only for that subtree. It returns the previous modal window so the caller can restore
	 * it later.
	 */
	Window SetModal()
	{
		// Set tool tip to empty string
		Cursor cursor = null;
		DisableCallMethod("DisplayToolTip");
		if(module != null) {
			cursor = module.GetCursor();
		}
		if (cursor != null) {
			cursor.DisplayToolTip("");
			bToolTipVisible = false;
		}

		Window wndPrev = wndCurrentModal;
		SetRoot(this);
		wndCurrentModal = this;
		return wndPrev;
	}

	void RemoveChildWnd(Window wnd)
	{
		vChildWindows.removeElement(wnd);
	}

	void OnKeyReleased(int nKey, char nAsci) {}


	void OnRBUp(float fMouseX, float fMouseY) {}

	/**
	 * With a base of 800x600 and lw 0.5, lh 0.25, lx 0.5, ly 0.5: w = 400 and h = 150. bpos true
	 * centres the window, giving (400-200, 300-75) = (200, 225); false gives the top-left corner
	 * (400, 300). The arguments are stored even when the base size is zero, so a later refresh can
	 * apply them.
	 */
	void SetSizeAndPos(float lw, float lh, float lx, float ly, boolean bpos)
	{
		m_lxpos=lx;
		m_lypos=ly;
		m_lwidth=lw;
		m_lheight=lh;
		m_blpos=bpos;
		int width,height,px,py,w,h;
		if(wndParent==null)
		{
			width  = GameObject.GetScreenWidth();
			height = GameObject.GetScreenHeight();
		}
		else
		{
			Vector v = wndParent.GetSize();
			width=(int)v.fX;
			height=(int)v.fY;
		}
		if(width>0 && height>0)
		{
			w=(int)(lw*width);
			h=(int)(lh*height);
			if(bpos==true)
			{
				px=(int)(lx*width)-w/2;
				py=(int)(ly*height)-h/2;
			}
			else
			{
				px=(int)(lx*width);
				py=(int)(ly*height);
			}
			// A top-level window is placed in screen space; a child is placed relative to its
			// parent.
			if(wndParent==null)
				SetPos(new Vector(px,py,0));
			else
				SetRelativePos(new Vector(px,py,0));
			SetSize(new Vector(w,h,0));
		}
	}
	/**
	 * The parent is laid out before its children, because each child reads its parent's new size.
	 */
	void RefreshSetSizeAndPos()
	{
		SetSizeAndPos( m_lwidth, m_lheight, m_lxpos, m_lypos, m_blpos); 
		
		Window wnd = null;
		int cnt = vChildWindows.size();
		for(int i=0;i<cnt;i++)
		{
			wnd = (Window)vChildWindows.elementAt(i);
			if(wnd!=null)
				wnd.RefreshSetSizeAndPos(); 	
		}
	}


	/**
	 * A null sender is ignored, and a window with no parent drops the event.
	 */
	void OnButtonRB(Button btnSender)
	{
		if (btnSender==null)
			return;
		if (wndParent != null)
			wndParent.CallOnButtonRB(btnSender);
	}

	/**
	 * Moving the window cancels a pending tooltip and clears one that is showing.
	 */
	public void SetPos(Vector vPos)
	{
		super.SetPos(vPos);

		// Set tool tip to empty string
		DisableCallMethod("DisplayToolTip");
		Cursor cursor = null;
		if(module != null) {
			cursor = module.GetCursor();
		}
		if (cursor != null && bToolTipVisible)
		{
			cursor.DisplayToolTip("");
			bToolTipVisible = false;
		}
	}

	void SetAlphaForAll(float _alpha)
	{
		SetAlpha(_alpha);

		Window wnd = null;
		int cnt = vChildWindows.size();
		for(int i=0;i<cnt;i++)
		{
			wnd = (Window)vChildWindows.elementAt(i);
			if(wnd != null)
				wnd.SetAlphaForAll(_alpha); 	
		}
	
	}



	void OnButtonHighlight(Button btnSender)
	{
		if (btnSender==null)
			return;
		if (wndParent != null)
			wndParent.CallOnButtonHighlight(btnSender);
	}

	public void Hide()
	{
		// Set tool tip to empty string
		DisableCallMethod("DisplayToolTip");
		Cursor cursor = null;
		if(module != null) {
			cursor = module.GetCursor();
		}
		if (cursor != null && bToolTipVisible)
		{
			cursor.DisplayToolTip("");
			bToolTipVisible = false;
		}

		// The base class is called directly, bypassing this class's overrides, so the stored
		// bProcessing flags survive for Show.
		super.ProcessMouse(false);
		super.ProcessKb(false);
		super.ProcessJoy(false);
		super.Hide();
	}

	public void ProcessKb(boolean bProcess)
	{
		super.ProcessKb(bProcess);
		bProcessingKb = bProcess;
	}

	public void RestoreTextures()
	{
	}

	/**
	 * Walks the whole subtree, so every descendant shares the same root.
	 */
	void SetRoot(Window wndRt)
	{
		wndRoot = wndRt;
		int nChildCount = vChildWindows.size();
		for (int i=0; i<nChildCount; i++)
		{
			Window child = (Window)vChildWindows.elementAt(i);
			if (child != null)
				child.SetRoot(wndRt);
		}
	}

	void OnButtonDoubleClick(Button btnSender)
	{
		if (btnSender==null)
			return;
		if (wndParent != null)
			wndParent.CallOnButtonDoubleClick(btnSender);
	}

	/**
	 * Maps a point to fractions of the window: pos (100,50), size (200,100) and point (150,100)
	 * give (0.25, 0.5). An axis of zero size yields 0.
	 */
	Vector GetLogicalPos(Vector hitpoint)
	{
		Vector p = GetPos();
		Vector s = GetSize();
		float x = hitpoint.fX - p.fX;
		if (s.fX != 0)
			x /= s.fX;
		else
			x = 0;
		float y = hitpoint.fY - p.fY;
		if (s.fY != 0)
			y /= s.fY;
		else
			y = 0;

		return new Vector(x, y, 0);
	}

	ContextMenu CreateContextMenu(float fMouseX, float fMouseY)
	{
		return null;
	}

	/**
	 * Each move hides a tooltip that is showing and restarts the timer. Cancelling before
	 * rescheduling keeps only one pending call, so the tooltip appears only after the mouse rests
	 * for fToolTipTime.
	 */
	void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags)
	{
		if (bToolTipEnabled)
		{
			Cursor cursor = null;
			if(module != null) {
				cursor = module.GetCursor();
			}

			if (cursor!=null && bToolTipVisible) {
				cursor.DisplayToolTip("");
				bToolTipVisible = false;
			}

			// Call method DisplayToolTip after fToolTipTime seconds
			DisableCallMethod("DisplayToolTip");
			CallMethodIn("DisplayToolTip", fToolTipTime);
		}
	}

	public native void CallOnButtonHighlight(Button btnSender);

	void OnButton(Button btnSender)
	{
		if (btnSender==null)
			return;
		if (wndParent != null)
		{
			wndParent.CallOnButton(btnSender);
		}
	}

	/**
	 * Edges count as inside here, unlike HitTest. The mouse vector's fZ is compared against the
	 * window's fY.
	 */
	boolean IsCursorInWindow()
	{
		if (!CanProcessMouseMove())
			return false;

		Vector vPos = GetPos();
		Vector vSize = GetSize();
		Vector vMousePos = GetMousePos();
		if(vMousePos.fX >= vPos.fX && vMousePos.fX <= vPos.fX+vSize.fX &&
			vMousePos.fZ >= vPos.fY && vMousePos.fZ <= vPos.fY+vSize.fY)
		{
			return true;
		}

		return false;
	}

	/**
	 * Unlinking from the old parent first keeps the window in at most one child list.
	 */
	void AddChildWnd(Window wndNew, Window wndRt)
	{
		if (wndNew.wndParent != null)
			wndNew.wndParent.RemoveChildWnd(wndNew);

		vChildWindows.addElement(wndNew);
		wndNew.SetRoot(wndRt);
		wndNew.wndParent = this;
	}

	public native void CallOnButtonRB(Button btnSender);

	void SetModule(Module windowMod)
	{
		module = windowMod;
	}

	/**
	 * The menu's children are destroyed before it is unlinked, its sprite removed and the object
	 * deleted.
	 */
	void DestroyMenu()
	{
		if (wndContextMenu==null) return;
        wndContextMenu.Destroy();
        RemoveChildWnd(wndContextMenu);
        module.RemoveSprite(wndContextMenu);
        wndContextMenu.delete();
        wndContextMenu = null;

		// Closing the menu restores the global modal state that was active before SetContextMenu.
		ClearModal();
		wndCurrentModal = wndPrevModal;
		wndPrevModal = null;
	}

	void OnMouseLeave(float fMouseX, float fMouseY)
	{
		if (bToolTipEnabled)
		{
			// Set tool tip to empty string
			DisableCallMethod("DisplayToolTip");

			Cursor cursor = null;
			if(module != null) {
				cursor = module.GetCursor();
			}
			if (cursor!=null && bToolTipVisible)
			{
				cursor.DisplayToolTip("");
				bToolTipVisible = false;
			}
		}
	}

	/**
	 * Children are taken from the front of the list, destroyed and deleted until none remain. This
	 * window is only detached, not deleted; the caller deletes it.
	 */
	void Destroy()
	{
		Window wnd = null;
		while (vChildWindows.size()>0)
		{
			wnd = (Window)vChildWindows.elementAt(0);
			vChildWindows.removeElementAt(0);
			wnd.Destroy();
			wnd.delete();
			wnd = null;
		}

		MyOnDestroy();
		if(module != null) {
			module.RemoveSprite(this);
		} else {
			GameObject.LogLine("BLAD Brak modulu w oknie "+this+" nie mozna detachowac sprite'a, parent "+wndParent);
		}
	}

	public void ProcessMouse(boolean bProcess)
	{
		super.ProcessMouse(bProcess);
		bProcessingMouse = bProcess;
	}

	/**
	 * Also resets the tooltip, because the modal state is changing.
	 */
	void ClearModal()
	{
		// Set tool tip to empty string
		DisableCallMethod("DisplayToolTip");
		Cursor cursor = null;
		if(module != null) {
			cursor = module.GetCursor();
		}
		if(cursor != null) {
			cursor.DisplayToolTip("");
			bToolTipVisible = false;
		}

		wndCurrentModal = null;
	}

	/**
	 * Runs as the delayed call. It shows the text only when there is a cursor, the text is
	 * non-empty and the window is visible; otherwise it only marks the tooltip hidden.
	 */
	void DisplayToolTip()
	{
		Cursor cursor = null;
		if(module != null) {
			cursor = module.GetCursor();
		}
		if (cursor != null) {
			if (sToolTipText!=null) {
				if (sToolTipText.length()>0) {
					if (IsVisible()) {
						cursor.DisplayToolTip(sToolTipText);
						bToolTipVisible = true;
					}
					else
						bToolTipVisible = false;
				}
				else
					bToolTipVisible = false;
			}
			else
				bToolTipVisible = false;
		}
	}

	Vector GetCenterPos()
	{
		Vector p = GetPos();
		Vector s = GetSize();
		return new Vector(p.fX + s.fX / 2.0f, p.fY + s.fY / 2.0f, p.fZ + s.fZ / 2.0f);
	}

	boolean CanProcessMouseMove()
	{
		if (wndCurrentModal == null)
			return true;

		if (wndCurrentModal == wndRoot)
			return true;

		return false;
	}

	public void ProcessJoy(boolean bProcess)
	{
		super.ProcessJoy(bProcess);
		bProcessingJoy = bProcess;
	}

	void MyOnDestroy()
	{
		// Set tool tip to empty string
		DisableCallMethod("DisplayToolTip");
		Cursor cursor = null;
		if(module != null) {
			cursor = module.GetCursor();
		}
		if (cursor != null && bToolTipVisible) {
			cursor.DisplayToolTip("");
			bToolTipVisible = false;
		}
	}

	public native void CallOnButtonDoubleClick(Button btnSender);

	/**
	 * Turns back on whatever input the window had before Hide.
	 */
	public void Show()
	{
		// Restore the stored mouse processing state
		super.ProcessMouse(bProcessingMouse);
		// Restore the stored kb processing state
		super.ProcessKb(bProcessingKb);
		// Restore the stored joy processing state
		super.ProcessJoy(bProcessingJoy);
		super.Show();
	}

	public void ReleaseTextures()
	{
	}

	void OnCreate()
	{
		SetFont("MSSansSerif12");
		// A new window is its own root until it is added under a parent.
		wndRoot = this;
	}

	public native void CallOnButton(Button btnSender);
}
