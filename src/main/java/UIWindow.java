/**
 * Windows form a tree, built on Sprite, whose members are loaded from a keyword tree: Load reads
 * each key and creates child windows, buttons and menus, then sets layout, input and display
 * flags. Position and size are kept as fractions of the screen and turned into pixels through the
 * static m_fDimX/m_fDimY, which RefreshOnScreen reads from the screen before it lays out each
 * child. SetSizeAndPos places a window relative to its parent and stores its arguments, so
 * RefreshSetSizeAndPos can redo the layout down the tree. The static m_wndCurrentModal is shared
 * by all windows and limits mouse input to one subtree. Tooltips go through the module's cursor,
 * and DisplayToolTip is scheduled or cancelled by name with CallMethodIn and DisableCallMethod.
 */
public class UIWindow extends Sprite
{
	int m_nId;
	String m_sId;
	ContextMenu m_wndContextMenu = null;

	/**
	 * Shared by all windows: while it is non-null, CanProcessMouse lets only this window and its
	 * descendants take mouse input.
	 */
	static UIWindow m_wndCurrentModal = null;
	
	// window
	UIWindow m_wndParent = null;
	Module m_module = null;
	
	/**
	 * Child windows in the order they were added; AddChild, RemoveChild and Destroy keep it in
	 * step with the sprite hierarchy, and the recursive refresh, alpha and interface walks follow
	 * this order.
	 */
	java.util.Vector m_vChildWindows = new java.util.Vector();
	/**
	 * Handed to each child created in Load and again in AddToInterface; it holds the pattern
	 * button that Regular buttons copy.
	 */
	UIControlObject m_cSupervisor = null;
	// Display flags
	boolean m_bProcessingMouse = false;
	boolean m_bProcessingKb = false;
	boolean m_bProcessingJoy = false;
	boolean m_bVisible = false;
	// Background sprite
	int m_nNormalTexture = -1;
	String m_sNormalTextureName = null;
	// Cursors
	String m_sCursorTex = null;
	Cursor m_currCursor= null;
	boolean m_bCursorVisible = false;
	// Tooltips
	String m_sToolTipText = null;
	/**
	 * Delay in seconds passed to CallMethodIn before DisplayToolTip runs.
	 */
	float m_fToolTipTime = 0.5f;
	boolean m_bToolTipEnabled = false;
	boolean m_bToolTipVisible = false;
	// logical position
	Vector m_vLogicPos = null;
	// logical size
	Vector m_vLogicSize = null;
	
	
	/**
	 * Whether SetSizeAndPos treated the stored point as the window's center (true) or its top-left
	 * corner (false).
	 */
	boolean m_blpos = false;

	/**
	 * Screen size shared by all windows and read in RefreshOnScreen; logical values are fractions
	 * of it, e.g. a logical X of 0.25 on an 800 px wide screen is 200 px.
	 */
	static float m_fDimX;
	static float m_fDimY;



	/**
	 * The last arguments given to SetSizeAndPos, kept so RefreshSetSizeAndPos can repeat the
	 * layout.
	 */
	float m_fToParentCenterX = 0.0f;
	float m_fToParentCenterY = 0.0f;
	float m_fToParentSizeX   = 1.0f;
	float m_fToParentSizeY   = 1.0f;
	
	/*
	 * Sprawdza czy dany punkt lezy nad spritem
	 */
	boolean HitTest(Vector hitpoint)
	{
		// The test is half-open: the left and top edges are inside, the right and bottom edges are
		// not, e.g. pos (10,10) with size (20,20) misses at x = 30.
		Vector p = GetPos();
		Vector s = GetSize();

		// jesli brak pozycji lub rozmiaru, fail
		if (p == null || s == null)
		{
			return false;
		}
		// jesli wspolrzedne leza nad recta, true
		if (hitpoint.fX >= p.fX && hitpoint.fX < (p.fX+s.fX) && 
				hitpoint.fY >= p.fY && hitpoint.fY < (p.fY+s.fY))
		{
			return true;
		}
		// jesli nie, false
		return false;
	}
	/**
	 * Null or empty text disables the tooltip; if a tooltip is showing, DisplayToolTip runs at
	 * once to show the new text or to clear the visible flag.
	 */
	void SetToolTip(String sText)
	{
		// ustawia tooltip
		if (sText == null)
		{
			m_bToolTipEnabled = false;
		}
		else
		{
			m_bToolTipEnabled = sText.length()>0;
		}
		m_sToolTipText = sText;
		if (m_bToolTipVisible == true)
		{
			// wywoluje DisplayToolTip
			DisplayToolTip();
		}
	}
	public native void CallOnUICommand(UIWindow wnd, int nCommand);
	
	/**
	 * Cancels a pending tooltip, clears the cursor's tooltip and makes this the modal window; it
	 * returns the window that was modal before, which is null if there was none.
	 */
	UIWindow SetModal()
	{
		UIWindow wndPrev;
		Cursor wndCursor = null;
		


		DisableCallMethod("DisplayToolTip");
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// jesli jest kursor, schowaj dymki
		if (wndCursor != null)
		{
			wndCursor.DisplayToolTip("");
			m_bToolTipVisible = false;
		}
		wndPrev = m_wndCurrentModal;
		m_wndCurrentModal = this;


		return wndPrev;
	}
	float GetLogicPosY()
	{
		return m_vLogicPos.fY;
	}
	float GetRealX()
	{
		return m_fDimX*m_vLogicPos.fX;
	}

	/**
	 * Child keys are read in order and each key is checked against every name, so a later key
	 * overrides an earlier one, e.g. Visible followed by Hidden leaves the window hidden. A child
	 * whose own Load returns false is not added.
	 */
	boolean Load(ParseKeyword wndKey) 
	{
		ParseKeyword paramKey;
	
		// iteruj sie po kluczach okna
		paramKey = wndKey.GetChild();
		while (paramKey != null)
		{
			if (paramKey.Equals("Id"))
			{

				// zapisz Id okna
				m_sId = paramKey.GetSParam(0);
			}
			if (paramKey.Equals("Window"))
			{
				// allokuj okno pochodne
				UIWindow cWnd = (UIWindow)CreateObject("UIWindow");
				// Set before Load so the child's nested elements get the same supervisor in turn.
				cWnd.m_cSupervisor = m_cSupervisor;
				// zaladuj jego dane
				if (cWnd.Load(paramKey)==true)
				{
					// i dodaj jako dziecko do biezacego
					AddChild(cWnd);
				} 
			}
			if (paramKey.Equals("Button"))
			{
				// allokuj przycisk
				UIButton btn = (UIButton)CreateObject("UIButton");
				btn.m_cSupervisor = m_cSupervisor;
				// basic info
				btn.m_sId = paramKey.GetSParam(0);
				btn.m_sText = paramKey.GetSParam(1);
				String sType = paramKey.GetSParam(2);
				
				// A button with Id "Pattern" is never added as a child; it is only stored on the
				// supervisor as the template for later Regular buttons.
				if (btn.m_sId.equals("Pattern"))
				{
					if (btn.Load(paramKey)==true)
					{					
						GameObject.LogLine("Laduje patternButton");
						if(m_cSupervisor!=null)
							m_cSupervisor.m_cPattButton=btn;//wskaznik do patternButton w supervisorze
					}
				}
				else
				{
					// A Regular button is skipped when there is no supervisor or no pattern button
					// yet, so the Pattern entry must come earlier in the data; its Load result is
					// ignored. Type strings other than Regular and Specific add nothing.
					if (sType.equals("Regular") && m_cSupervisor != null && (m_cSupervisor.m_cPattButton != null))
					{
						// skopiuj ustawienia z patternButton
						btn.Copy(btn,m_cSupervisor.m_cPattButton);
						btn.Load(paramKey);
						AddChild(btn);
					}
					if (sType.equals("Specific"))
					{
						if (btn.Load(paramKey)==true)
							AddChild(btn);
					}
				}
			}
			if (paramKey.Equals("Menu"))
			{
				// allokuj menu
				UIMenu cMenu = (UIMenu)CreateObject("UIMenu");
				cMenu.m_cSupervisor = m_cSupervisor;
				// zaladuj jego dane
				if (cMenu.Load(paramKey)==true)
				{
					AddChild(cMenu);
				}
			}
			if (paramKey.Equals("LogicPos"))
			{
				// pobierz logiczna pozycje
				float fV0 = paramKey.GetFParam(0);
				float fV1 = paramKey.GetFParam(1);
				Vector vPos = new Vector(fV0, fV1, 0.0f);
				SetLogicPos(vPos);

				GameObject.LogLine("LogicPos : "+m_vLogicPos.fX+" "+m_vLogicPos.fY);

			}
			if (paramKey.Equals("LogicSize"))
			{
				// pobierz logiczny rozmiar
				float fV0 = paramKey.GetFParam(0);
				float fV1 = paramKey.GetFParam(1);
				Vector vSize = new Vector(fV0, fV1, 0.0f);
				SetLogicSize(vSize);

				GameObject.LogLine("LogicSize : "+m_vLogicSize.fX+" "+m_vLogicSize.fY);

			}
			if (paramKey.Equals("Mouse"))
			{
				// pobierz czy proces myszy
				int nVal = paramKey.GetIParam(0);
				if (nVal == 1)
				{
					ProcessMouse(true);
				}
				else
				{
					ProcessMouse(false);
				}
			}
			if (paramKey.Equals("Keyboard"))
			{
				// pobierz czy proces klawiatury
				int nVal = paramKey.GetIParam(0);
				if (nVal == 1)
				{
					ProcessKb(true);
				}
				else
				{
					ProcessKb(false);
				}
			}
			if (paramKey.Equals("Joy"))
			{
				// pobierz czy proces joya
				int nVal = paramKey.GetIParam(0);
				if (nVal == 1)
				{
					ProcessJoy(true);
				}
				else
				{
					ProcessJoy(false);
				}
			}
			if (paramKey.Equals("Texture"))
			{
				// zapisz nazwe tekstury normalnej i zaladuj ja
				m_sNormalTextureName = paramKey.GetSParam(0);
				// The name is kept so that Copy can load the same texture for another control.
				m_nNormalTexture = AddTexture(paramKey.GetSParam(0), true, true);
			}
			if (paramKey.Equals("Cursor"))
			{
				// zapisz nazwe tekstury kursora i allokuj cursor na tym oknie
				m_sCursorTex = paramKey.GetSParam(0);
				// Only the cursor object is created here; AddToInterface binds its texture once
				// the module is known.
				m_currCursor = (Cursor)CreateObject("Cursor");

				GameObject.LogLine("Tworze kursor: "+m_sCursorTex);


			}
			// The key alone sets the flag; no key clears it.
			if (paramKey.Equals("CursorVisible"))
			{
				// jesli ma byc widoczny, zapisz fakt
				m_bCursorVisible = true;
			}
			if (paramKey.Equals("Visible"))
			{
				// jesli ma byc widoczny, zapisz fakt
				m_bVisible = true;

				GameObject.LogLine("Visible");
			}
			if (paramKey.Equals("Hidden"))
			{
				// jesli ma byc ukryty, zapisz fakt
				m_bVisible = false;

				GameObject.LogLine("Hidden");


			}
			// nastepny parametr
			paramKey = paramKey.GetNext();
		}
		// wszystko ok
		return true;
	}

	
	/**
	 * Sizes and positions are fractions of the parent's real size, or of the screen for a
	 * top-level window. Example: screen 800x600 with lw 0.5, lh 0.5, lx 0.5, ly 0.5 and bpos true
	 * gives w 400, h 300, px 400-200 = 200, py 300-150 = 150, so the window is centered.
	 */
	void SetSizeAndPos(float lw, float lh, float lx, float ly, boolean bpos)
	{
		m_fToParentCenterX = lx;
		m_fToParentCenterY = ly;
		m_fToParentSizeX = lw;
		m_fToParentSizeY = lh;
		m_blpos = bpos;
		
		int width;
		int height;
		if (m_wndParent == null)
		{
			width = GameObject.GetScreenWidth();
			height = GameObject.GetScreenHeight();
		}
		else
		{
			Vector v = m_wndParent.GetRealSize();
			width = (int)v.fX;
			height = (int)v.fY;
		}
		
		// brak poprawnego rozmiaru ekranu lub rodzica
		if(width <= 0 || height <= 0) return;

		int w = (int)(lw * width);
		int h = (int)(lh * height);
		

		int px;
		int py;
		
		if(bpos == true)
		{
			px = (int)(lx * width) - w/2;
			py = (int)(ly * height) - h/2;
		}
		else
		{
			px = (int)(lx * width);
			py = (int)(ly * height);
		}

		// A top-level window stores its position as screen fractions, while a child is given
		// pixels relative to its parent through SetRelativePos; the size becomes fractions in both
		// cases.
		if (m_wndParent == null)
			SetLogicPos(new Vector(((float)px/m_fDimX), ((float)py/m_fDimY), 0.0f));
		else SetRelativePos(new Vector((float)px, (float)py, 0.0f));
		SetLogicSize(new Vector(((float)w/m_fDimX), ((float)h/m_fDimY),0.0f));
	}

	/**
	 * The parent is laid out before its children, so each child reads the parent's updated real
	 * size.
	 */
	void RefreshSetSizeAndPos()
	{
		SetSizeAndPos(m_fToParentSizeX, m_fToParentSizeY, m_fToParentCenterX, m_fToParentCenterY, m_blpos);
		UIWindow wnd = null;
	
		// ilosc dzieci
		int cnt = m_vChildWindows.size();
		for (int i = 0; i < cnt; i++)
		{
			wnd = (UIWindow)m_vChildWindows.elementAt(i);
			if (wnd != null)
			{
				// refresh all windows
                wnd.RefreshSetSizeAndPos();
			}
		}

	}

	
	void OnButtonRB(Button btnSender)
	{

	}
	
	void OnRBUp(float fMouseX, float fMouseY)
	{
	}
	/**
	 * Applies the same alpha to the whole subtree.
	 */
	void SetAlphaForAll(float fAlpha)
	{
		// ustaw alfe temu oknu
		SetAlpha(fAlpha);
		UIWindow wnd = null;
		int cnt = m_vChildWindows.size();
		for (int i = 0; i < cnt; i++)
		{
			wnd = (UIWindow)m_vChildWindows.elementAt(i);
			if (wnd != null)
			{
				// ustaw alfe dzieciom
				wnd.SetAlphaForAll(fAlpha);
			}
		}
	}

	void OnKeyReleased(int nKey, char nAsci)
	{
	}


	/**
	 * After the move, a visible tooltip is hidden and a pending one is cancelled.
	 */
	public void SetPos(Vector vPos)
	{
		super.SetPos(vPos);

		DisableCallMethod("DisplayToolTip");
		Cursor wndCursor = null;
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// dymki widoczne?
		if (wndCursor != null)
		{
			if (m_bToolTipVisible == true)
			{
				// schowaj
				wndCursor.DisplayToolTip("");
				m_bToolTipVisible = false;
			}
		}
	}
	void OnButtonHighlight(Button btnSender)
	{

	}
	/**
	 * cDest loads its own texture by name instead of sharing the texture index. The logical
	 * position and size vectors are shared references, so SetRealPos or SetRealSize on one control
	 * also moves or resizes the other. The cursor object and children are not copied.
	 */
	void Copy(UIStatic cDest, UIStatic cSrc)
	{
		cDest.m_bProcessingMouse = cSrc.m_bProcessingMouse;
		cDest.m_bProcessingKb = cSrc.m_bProcessingKb;
		cDest.m_bProcessingJoy = cSrc.m_bProcessingJoy;
		cDest.m_bVisible = cSrc.m_bVisible;
	
		cDest.m_sNormalTextureName = cSrc.m_sNormalTextureName;
	
		if (cDest.m_sNormalTextureName != null)
			cDest.m_nNormalTexture = cDest.AddTexture(cDest.m_sNormalTextureName);
		cDest.m_sCursorTex = cSrc.m_sCursorTex;
	
		cDest.m_bCursorVisible = cSrc.m_bCursorVisible;
	
		cDest.m_sToolTipText = cSrc.m_sToolTipText;
		cDest.m_fToolTipTime = cSrc.m_fToolTipTime;
		cDest.m_bToolTipEnabled = cSrc.m_bToolTipEnabled;
		cDest.m_bToolTipVisible = cSrc.m_bToolTipVisible;
		
		cDest.m_vLogicPos = cSrc.m_vLogicPos;
		cDest.m_vLogicSize = cSrc.m_vLogicSize;

		cDest.m_blpos = cSrc.m_blpos;

		cDest.m_fToParentCenterX = cSrc.m_fToParentCenterX;
		cDest.m_fToParentCenterY = cSrc.m_fToParentCenterY;
		cDest.m_fToParentSizeX = cSrc.m_fToParentSizeX;
		cDest.m_fToParentSizeY = cSrc.m_fToParentSizeY;
	}

	/**
	 * Returns false while a modal window blocks this one; otherwise it compares the mouse position
	 * with the window rectangle, counting both edges as inside.
	 */
	boolean IsCursorInUIWindow()
	{
		
		if (!CanProcessMouse())
		{
			return false;
		}
		Vector vPos = GetPos();
		Vector vSize = GetSize();
		Vector vMousePos = GetMousePos();

		if (vMousePos.fX >= vPos.fX &&vMousePos.fX <= vPos.fX+vSize.fX
				&& vMousePos.fZ >= vPos.fY &&vMousePos.fZ <= vPos.fY+vSize.fY)
		{
			return true;
		}
		return false;

	}
	/**
	 * Input is turned off through super, so the stored m_bProcessing flags stay as they are for
	 * Show.
	 */
	public void Hide()
	{
		DisableCallMethod("DisplayToolTip");
		Cursor wndCursor = null;
		
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// dymki widoczne?
		if (wndCursor != null)
		{
			if (m_bToolTipVisible == true)
			{
				// schowaj
				wndCursor.DisplayToolTip("");
				m_bToolTipVisible = false;
			}
		}
		
		super.ProcessMouse(false);
		super.ProcessKb(false);
		super.ProcessJoy(false);
		
		super.Hide();		
	}
	float GetLogicPosX()
	{
		return m_vLogicPos.fX;
	}

	/**
	 * Detaches from any old parent first, so a window is never in two child lists.
	 */
	void AddChild(UIWindow wndNew) 
	{
		// odlacz od poprzedniego rodzica
		if (wndNew.m_wndParent != null)
		{
			wndNew.m_wndParent.RemoveChild(wndNew);
		}
		// add to vector
		m_vChildWindows.addElement(wndNew);
		// super
		super.AddChild(wndNew);
		// assign parent
		wndNew.m_wndParent = this;
	}

	public void ProcessKb(boolean bProcess)
	{
		super.ProcessKb(bProcess);
		m_bProcessingKb = bProcess;
	}
	
	void SetLogicSize(Vector vSize)
	{
		m_vLogicSize = vSize;
	}
	
	/**
	 * Walks up the parent links. Example: with modal dialog D containing button B, B's chain B
	 * then D matches, while a sibling window of D does not.
	 */
	boolean CanProcessMouse()
	{
		UIWindow wnd;
		boolean bCanProcess;
		if (m_wndCurrentModal == null)
		{
			return true;
		}
		// okno musi byc oknem modalnym lub jego potomkiem
		bCanProcess = false;
		wnd = this;
		while (wnd != null)
		{
			if (m_wndCurrentModal == wnd)
			{
				bCanProcess = true;
				break;
			}
			wnd = wnd.m_wndParent;
		}
		return bCanProcess;
	}
	
	public native void CallOnUIButtonDoubleClick(UIButton btn);

	void OnButtonDoubleClick(Button btnSender)
	{
	}
	
	void SetLogicPos(Vector vPos)
	{
		m_vLogicPos = vPos;
	}
	
	/**
	 * Maps a point to 0..1 across the rectangle, e.g. pos (100,50) with size (200,100) maps point
	 * (150,100) to (0.25,0.5); an axis of zero size gives 0 instead of dividing.
	 */
	Vector GetLogicalPos(Vector hitpoint)
	{
		Vector p,s;
		float x,y;
		p = GetPos();
		s = GetSize();

		// wspolrzedna x

		x = (hitpoint.fX - p.fX);
		if(s.fX != 0.f) x = x/s.fX; else x = 0.f;

		// wspolrzedna y
		y = (hitpoint.fY - p.fY);
		if(s.fY != 0.f) y = y/s.fY; else y = 0.f;
		
		return (new Vector(x,y,0.0f));
	}
	/**
	 * The removed window's m_wndParent is left as it is; AddChild overwrites it right after.
	 */
	void RemoveChild(UIWindow wnd)
	{
		// moge odlaczyc od rodzica, gdyz nowy rodzic go doda na swojej liscie
		wnd.DetachFromParent();
		// usunicie z wektora
		m_vChildWindows.removeElement(wnd);
	}

	/**
	 * Each move restarts the delay: it hides a visible tooltip, cancels the pending call and
	 * schedules DisplayToolTip after m_fToolTipTime, so the tooltip appears only once the mouse
	 * rests.
	 */
	void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags)
	{
		Cursor wndCursor;
		
		// dymek wlaczony?
		if (m_bToolTipEnabled == true)
		{
			wndCursor = null;
			
			if(m_module!=null) wndCursor = m_module.GetCursor();
			// dymki widoczne?
			if (wndCursor != null)
			{
				if (m_bToolTipVisible == true)
				{
					// zdejmij
					wndCursor.DisplayToolTip("");
					m_bToolTipVisible = false;
				}
			}
			// wywolaj juz zachecajacy dymek
			DisableCallMethod("DisplayToolTip");
			CallMethodIn("DisplayToolTip", m_fToolTipTime);
		}
	}

	public native void CallOnUIButton(UIButton btn);
	
	void OnButton(Button btnSender)
	{	
	}
	
	/**
	 * m_vLogicPos and m_vLogicSize must be set, which OnCreate does by default.
	 */
	void RefreshOnScreen()
	{
		UIWindow wnd;
		
		m_fDimX = GameObject.GetScreenWidth();
		m_fDimY = GameObject.GetScreenHeight();
		
		// sprite pos, size
		SetPos(new Vector(m_vLogicPos.fX*m_fDimX, m_vLogicPos.fY*m_fDimY, 0.0f));
		SetSize(new Vector(m_vLogicSize.fX*m_fDimX, m_vLogicSize.fY*m_fDimY, 0.0f));
		// texture
		if (m_nNormalTexture != -1)
		{
			SetTexture(m_nNormalTexture, new Rect(0.0f, 0.0f, 1.0f, 1.0f));
		}
		// show/hide
		if (m_bVisible)
		{
			// Show and Hide also restore or turn off input.
			Show();

		}
		else
		{
			Hide();

		}// cursor
		if (m_currCursor != null)
		{
			if (m_bCursorVisible)
			{
				m_currCursor.Show();

				GameObject.LogLine("Pokazuje kursor");


			}
			else
			{
				m_currCursor.Hide();

			}
		}


		int cnt = m_vChildWindows.size();
		for (int i = 0; i < cnt; i++)
		{
			wnd = (UIWindow)m_vChildWindows.elementAt(i);
			wnd.RefreshOnScreen();
		}
	}
	

	public native void CallOnUINotify(UIWindow cSender,int nType);

	void SetModule(Module windowMod)
	{
		m_module = windowMod;
	}

	
	float GetLogicSizeY()
	{
		return m_vLogicSize.fY;
	}
	/**
	 * Cancelling first keeps a scheduled tooltip from appearing after the mouse has left.
	 */
	void OnMouseLeave(float fMouseX, float fMouseY)
	{
		Cursor wndCursor;
		
		// dymek wlaczony?
		if (m_bToolTipEnabled == true)
		{
			// anuluj podpowiedz
			DisableCallMethod("DisplayToolTip");
			// zdejmij biezace componenty
			wndCursor = null;
			
			if(m_module!=null) wndCursor = m_module.GetCursor();
			// dymki widoczne?
			if (wndCursor != null)
			{
				if (m_bToolTipVisible == true)
				{
					// wyczysc tooltip
					wndCursor.DisplayToolTip("");
					m_bToolTipVisible = false;
				}
			}
		}
	}

	/**
	 * Each child is removed from the list before its own Destroy, so the loop ends and the subtree
	 * is torn down depth-first; this window's cleanup and its removal from the module come last.
	 */
	void Destroy()
	{
		// wywolaj dla dzieci
		UIWindow wnd = null;
		// ilosc dzieci
		while (m_vChildWindows.size() > 0)
		{
			// pobierz pierwsze
			wnd = (UIWindow)m_vChildWindows.elementAt(0);
			// wywal z listy
			m_vChildWindows.removeElementAt(0);
			// niszcz
			wnd.Destroy();
			// odlacz
			wnd.DetachFromParent();
			// kill
			wnd.delete();
			wnd = null;
		}

		// user defined destruction
		MyOnDestroy();

		if (m_module != null)
			m_module.RemoveSprite(this);
		else GameObject.LogLine("BLAD Brak modulu w oknie "+this+" nie mozna detachowac sprite'a, parent "+m_wndParent);
	}
	
	/**
	 * Writes pixels back into the logical size as fractions, e.g. 400 px on an 800 px screen gives
	 * 0.5.
	 */
	void SetRealSize(Vector vSize)
	{
		m_vLogicSize.fX = vSize.fX/m_fDimX;
		m_vLogicSize.fY = vSize.fY/m_fDimY;
		SetSize(vSize);

	}
	public void ProcessMouse(boolean bProcess)
	{
		super.ProcessMouse(bProcess);
		m_bProcessingMouse = bProcess;
	}

	/**
	 * Clears the shared modal window, whichever window it is called on.
	 */
	void ClearModal()
	{
		Cursor wndCursor;
		DisableCallMethod("DisplayToolTip");
		wndCursor = null;
		
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// jesli jest kursor
		if (wndCursor != null)
		{
			// wyczysc dymki
			wndCursor.DisplayToolTip("");
			m_bToolTipVisible = false;
		}
		// wywal
		m_wndCurrentModal = null;

	}


	/**
	 * Runs after the delay set by CallMethodIn. It shows the text only if there is a cursor, the
	 * text is non-empty and the window is visible; otherwise it clears the visible flag. With no
	 * cursor, nothing changes.
	 */
	void DisplayToolTip()
	{
		Cursor wndCursor = null;
		
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// jesli jest wkaznik
		if (wndCursor != null)
		{
			// ma jakiś napis?
			if (m_sToolTipText != null)
			{
				if (m_sToolTipText.length() > 0)
				{
					// widoczne?
					if (IsVisible() == true)
					{
						// wyswietlaj
						wndCursor.DisplayToolTip(m_sToolTipText);
						m_bToolTipVisible = true;
					}
					else m_bToolTipVisible = false;
				}
				else m_bToolTipVisible = false;
			}
			else m_bToolTipVisible = false;
		}
	}
	
	void SetRealPos(Vector vPos)
	{
		m_vLogicPos.fX = vPos.fX/m_fDimX;
		m_vLogicPos.fY = vPos.fY/m_fDimY;
		SetPos(vPos);
	}
	
	/**
	 * Midpoint of the rectangle, e.g. pos (10,20) with size (100,50) gives (60,45).
	 */
	Vector GetCenterPos()
	{
		Vector p = GetPos();
		Vector s = GetSize();
		return (new Vector(p.fX+s.fX/2.0f, p.fY+s.fY/2.0f, p.fZ+s.fZ/2.0f));
	}
	public void ProcessJoy(boolean bProcess)
	{
		super.ProcessJoy(bProcess);
		m_bProcessingJoy = bProcess;
	}


	
	/**
	 * Called by Destroy after the children are gone; it cancels the pending tooltip and hides a
	 * visible one.
	 */
	void MyOnDestroy()
	{
		Cursor wndCursor;
		DisableCallMethod("DisplayToolTip");
		wndCursor = null;
		
		if(m_module!=null) wndCursor = m_module.GetCursor();
		// dymki widoczne?
		if (wndCursor != null)
		{
			if (m_bToolTipVisible == true)
			{
				// schowaj
				wndCursor.DisplayToolTip("");
				m_bToolTipVisible = false;
			}
		}

	}
	
	
	/**
	 * e.g. logical size (0.5,0.25) on an 800x600 screen gives (400,150).
	 */
	Vector GetRealSize()
	{

		return (new Vector(m_vLogicSize.fX*m_fDimX, m_vLogicSize.fY*m_fDimY, 0.0f));

	}
	/**
	 * Appends this window and then its subtree in pre-order, giving each child the module and
	 * supervisor before it recurses, so the root's module must be set first. The cursor texture is
	 * bound last and relies on the Cursor key having created m_currCursor.
	 */
	void AddToInterface(java.util.Vector vElems)
	{
		UIWindow wnd;
		// zapisz siebie
		vElems.addElement(this);

		// popros dzieci o to samo
		int cnt = m_vChildWindows.size();
		for (int i = 0; i < cnt; i++)
		{
			wnd = (UIWindow)m_vChildWindows.elementAt(i);
			// przypisz modul tego okna dziecku
			
			wnd.SetModule(m_module);
			
			wnd.m_cSupervisor = m_cSupervisor;
			// a potem dziecko niech samo wykonuje swoja robote
			wnd.AddToInterface(vElems);
		}
		
		if (m_sCursorTex != null)
		{

			m_currCursor.SetCursorTex(m_module,m_sCursorTex);
		}

    }

	float GetLogicSizeX()
	{
		return m_vLogicSize.fX;
	}
	public void Show() 
	{
		// Restores the input state that Hide turned off, as Window.Show does.
		super.ProcessMouse(m_bProcessingMouse);
		super.ProcessKb(m_bProcessingKb);
		super.ProcessJoy(m_bProcessingJoy);
		super.Show();

	}
	
	/**
	 * Resets to -1, so a second call does nothing and RefreshOnScreen stops applying the texture.
	 */
	public void ReleaseTextures()
	{
		if (m_nNormalTexture != -1)
		{
			ReleaseTexture(m_nNormalTexture);
			m_nNormalTexture = -1;
			m_sNormalTextureName = null;
		}
	}
	/**
	 * The default position is the top-left corner.
	 */
	void OnCreate()
	{
		// logiczna pozycja i wielkosc
		SetLogicPos(new Vector(0.0f, 0.0f, 0.0f));
		// The logical size covers the whole screen here, so the real size is the screen size
		// until a LogicSize key or SetSizeAndPos replaces it.
		SetLogicSize(new Vector(1.0f, 1.0f, 0.0f));


	}
	float GetRealY()
	{
		return m_fDimY*m_vLogicPos.fY;
	}
}
