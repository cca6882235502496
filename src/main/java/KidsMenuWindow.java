/**
 * Base menu window that keeps its own list of child windows, a list of textures and a timed alpha
 * fade. Children added through Add are stored in m_List and attached to the window tree. Show,
 * Hide, texture release and restore, key-focus removal and Destroy are all passed on to those
 * children. A fade starts in ChangeAlpha, which works out a per-step alpha change and schedules
 * ChangingAlpha again and again through CallMethodIn until the target is reached, after which
 * DoneAlpha can hide the window. The empty button, mouse, edit and slider callbacks are hooks that
 * subclasses override.
 */
public class KidsMenuWindow extends Window 
{
	int m_WindowID = -1;
	KidsMenuModule m_Module = null;
	WindowsList m_List = new WindowsList(50);
	/**
	 * Keyboard navigation list; it stays null here and is created by subclasses.
	 */
	ControlWindowList m_Ctrl = null;
	KidsMenuWindow m_TargetWindow = null;
	
	void InitHud(Module _module)
	{
		module=_module;
	}	
	
	void Init(KidsMenuModule _module,int _id)
	{
		m_Module = _module;
		// Both the typed m_Module and the inherited module field point to the same module.
		module = _module;
		m_WindowID = _id;
	}
	
	void Init(KidsMenuModule _module,KidsMenuWindow _targetwnd,int _id)
	{
		m_Module = _module;
		module = _module;
		m_TargetWindow = _targetwnd;
		m_WindowID = _id;		
	}	
	
	boolean m_bEnableKeyFocus = false;
	
	int Add(Window wnd)
	{
		// The returned index is what subclasses keep as a button id and later pass to WindowAt and
		// ButtonPushed.
		int id = m_List.Add(wnd);
		
		AddChild(wnd);
		AddChildWnd(wnd,wndRoot);
		return id;
	}
	
	
	public void ReleaseTextures()
	{
		// This window's own textures are handled first, then each child's.
		m_TexturesList.ReleaseTextures(this);

		for (int i=0;i<m_List.GetWindowsNum();i++)
		{
			Window wnd = m_List.WindowAt(i);
			if (wnd!=null)
				wnd.ReleaseTextures();
		}		
	}
	
	public void RestoreTextures()
	{
		m_TexturesList.RestoreTextures(this);
		
		for (int i=0;i<m_List.GetWindowsNum();i++)
		{
			Window wnd = m_List.WindowAt(i);
			if (wnd!=null)
				wnd.RestoreTextures();
		}				
	}
	
    public void ModalMessage(int _extraid, int _id, int _result)
    {
    }
	
	
	void ButtonsOnTop()
	{
		
	}	
	
    public void Show()
    {
    	// The layout is refreshed after the base Show and before the children are shown; Hide
    	// works in reverse, hiding the children first.
    	super.Show();
    	this.RefreshSetSizeAndPos();
    	m_List.ShowWindows();
    }	
    public void Hide()
    {
    	m_List.HideWindows();
    	super.Hide();
    }
	
    public void DisactivateWindow()
    {
    	this.Hide();
    	
    	// Hiding always happens; the cursor reset is skipped when no module is set.
    	if (m_Module!=null)
    		m_Module.SetCursor(0);
    }
	
	public void ButtonPressed(int id)
	{
		
	}

    public void ActivateWindow()
    {
    	// The layout is refreshed before showing, and then both mouse and keyboard input are
    	// enabled.
    	this.RefreshSetSizeAndPos();
    	this.Show();
    	ProcessMouse(true);
    	ProcessKb(true);
    }	
	
	
	public void ButtonPushed(int id)
	{
		
	}
	
    public void MouseEntered(int id)
    {
    }
    
    public void MouseLeft(int id)
    {
    }	
    
    public void EditHitEnter(int id, String sText)
    {
    }
    
    public void SliderChanging(int id, float value)
    {
    }
    
    public void SliderChanged(int id, float oldvalue,float newvalue)
    {
    }
	
	public boolean DeactivateKeyFocus()
	{
		int cnt = m_List.m_Cnt;
		KidsMenuWindow wnd = null;
		
		for (int i=0;i<cnt;i++)
		{
			// Each child is cast to KidsMenuWindow, so this recursion expects every entry of
			// m_List to be of that type.
			wnd = (KidsMenuWindow)m_List.WindowAt(i);

			if (wnd!=null)
				wnd.DeactivateKeyFocus();
		}
		
		// The result is always false, whatever the children did.
		return false;
	}	
	
	//[start texture system]
	TextureList m_TexturesList = new TextureList();
	
	int AddWindowTexture(int tx, Rect rct,String texname)
	{
		// Returns the texture's index in m_TexturesList, which SetWindowTexture takes.
		return m_TexturesList.AddTexture(tx, rct, texname);
	}
	
	//[end texture system]
	
	void SetWindowTexture(int i)
	{
		// i is an index into m_TexturesList as returned by AddWindowTexture or AddTexture.
		m_TexturesList.SetTexture(this, i);
	}
	
	
	//[start extra alpha system]
	float m_AlphaLimit = 1.f; //target value
	/**
	 * Signed alpha change applied on each ChangingAlpha step.
	 */
	float m_AlphaDelta = 0.f;
	float m_AlphaUpdate = 0.05f;
	boolean m_AlphaHide = false;
	float m_CurentAlpha = 1.f;
	/**
	 * While a fade runs, new ChangeAlpha calls are ignored.
	 */
	boolean m_bChangingAlpha = false;
	
	//Delta - amount of alpha to add on every update
	//LIMIT - ending value for alpha change
	//TIME - time to change alpha
	//UPDATETIME - time between updates
	//Hide - hide the window after alpha change
	//Show - show the window before alpha change
	void ChangeAlpha(float limit,float time,float updatetime, boolean hide, boolean show)
	{
		if (m_bChangingAlpha)
			return;
	
		m_bChangingAlpha = true;
		
		// For example, limit 0, current alpha 1, updatetime 0.05 and time 0.5 give a delta of
		// -0.1, which takes ten steps.
		m_AlphaDelta = (limit - m_CurentAlpha) * updatetime / time;
		
		if (show)
			Show();
		
		// The stored alpha is applied at once, so a window just shown starts the fade from that
		// value.
		SetAlphaForAll(m_CurentAlpha);
		m_AlphaHide = hide;
		m_AlphaLimit = limit;
		m_AlphaUpdate = updatetime;
		
		// A zero delta (limit equal to the current alpha) finishes at once, so a requested hide
		// still happens.
		if ( m_AlphaDelta != 0.0f )
			CallMethodIn("ChangingAlpha",m_AlphaUpdate);
		else
			DoneAlpha();
	}
	
	public void ChangingAlpha()
	{
		m_CurentAlpha += m_AlphaDelta;
		
		
		// Alpha is clamped to the range 0 to 1 before it is applied.
		if ( m_CurentAlpha < 0.f)
			m_CurentAlpha = 0.f;
		if ( m_CurentAlpha > 1.f)
			m_CurentAlpha = 1.f;

		SetAlphaForAll(m_CurentAlpha);
		
		// The sign of the delta decides which comparison ends the fade; with -0.1 from 1 toward 0,
		// the tenth step reaches 0 and stops.
		if ( m_AlphaDelta < 0.f )
		{
			if ( m_CurentAlpha <= m_AlphaLimit)
			{
				DoneAlpha();
				return;
			}
		}
		else
		{
			if ( m_CurentAlpha >= m_AlphaLimit)
			{
				DoneAlpha();
				return;
			}			
		}
		
		// The fade is not finished, so another step is scheduled after the same interval.
		CallMethodIn("ChangingAlpha",m_AlphaUpdate);
	}
	
	void DoneAlpha()
	{
		if (m_AlphaHide)
			this.Hide();
		// Clearing the flag lets the next ChangeAlpha start.
		m_bChangingAlpha=false;
	}
	//[end extra alpha system]
	
	void Destroy()
	{
		// Textures are released before the children are destroyed and before the base class is
		// destroyed.
		ReleaseTextures();
		
		m_List.Destroy(this);
		m_TargetWindow = null;
		super.Destroy();
	}
	
	void SetAlphaForAll(float alpha)
	{
		super.SetAlphaForAll(alpha);
		// Keeping m_CurentAlpha in step means a later fade starts from the alpha actually set.
		m_CurentAlpha = alpha;
	}
}
