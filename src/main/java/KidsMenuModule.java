/**
 * Menu-screen module that owns a cursor, a full-screen menu camera view, a stack of menu ids and a
 * list of menu windows addressed by index. OnCreate builds the cursor and camera, so it must run
 * before any method that uses them. Activation registers key input and rebuilds the camera view,
 * and deactivation undoes both. Windows are shown one at a time by index through
 * ActivateMenuWindow, and m_CurrentMenu records which one. OnFrame counts down a key-ignore
 * counter that the windows check before reacting to key releases.
 */
public class KidsMenuModule extends Module 
{

	MenuCamera m_Camera = null;
	/**
	 * Id of the view added for m_Camera; -1 means no view exists, which DeactivateMenuCamera
	 * checks before removing it.
	 */
	int m_View = -1;
	/**
	 * Frames left during which keys are ignored; for example, SetIgnoreKeys(2) is cleared by the
	 * next two OnFrame calls.
	 */
	int m_IgnoreKeys = 0;
	
	KidsCursor m_Cursor = null;
	
	static CarsManager m_CarsManager = null;
	
	MenuStack m_MenuStack = new MenuStack();
	
	WindowsList m_WindowsList = new WindowsList(50);
	/**
	 * Index in m_WindowsList of the window last activated, or -1 after HideAllWindows.
	 */
	int m_CurrentMenu = -1;
	
	public void OnCreate()
	{
		m_Cursor = (KidsCursor)CreateObject("KidsCursor");
		m_Cursor.Init(this);
		
		m_Camera = (MenuCamera)CreateObject("MenuCamera");
		m_Camera.Init(this);		
	}

	RacerModule m_LevelModuleToDelete = null;	;
	
	/**
	 * Run by name through CallMethodIn from DeleteRacerModule; clearing the field makes a second
	 * call do nothing.
	 */
	void DeleteModule()
	{
		if (m_LevelModuleToDelete != null)
		{
			m_LevelModuleToDelete.delete();
			m_LevelModuleToDelete = null;
		}
	}
	
	public void OnFrame()
	{
		// The counter stops at zero and never goes negative.
		if ( m_IgnoreKeys > 0 )
			m_IgnoreKeys--;
	}	
	
	/**
	 * The cursor is reset to shape 0, and the camera view is rebuilt because ActivateMenuCamera
	 * removes the old view first.
	 */
	void OnChangeResolution()
	{
		m_Cursor.OnChangeResolution();
		m_Cursor.SetCursor(0);
		ActivateMenuCamera();
	}	
	
	void OnActivate()
	{
		RegisterKeyRequest();
		ActivateMenuCamera();
	}
	
	void OnDeactivate()
	{
		UnregisterKeyRequest();
		DeactivateMenuCamera();
	}
	
	
	void Destroy()
	{
		m_Cursor.Destroy();
		m_Cursor = null;
		
		m_WindowsList.Destroy(null);
	}
	
	void OnInputKey(int nKeyCode, boolean bKeyState, char nKeyAscii)
	{
		if ( !bKeyState )
			switch( nKeyCode )
			{
			default:

				break;

			}
	}
	
	
	
	void PushMenu(int menuid)
	{
		m_MenuStack.Push( menuid );
	}
	
	int PopMenu()
	{
		return m_MenuStack.Pop();
	}
	
	int GetMenu()
	{
		return m_MenuStack.Get();
	}
	
	void ClearStack()
	{
		m_MenuStack.ClearStack();
	}
	
	void ButtonsOnTop()
	{
		KidsMenuWindow wnd = null;
	
		for (int i=0;i<m_WindowsList.m_Cnt;i++)
		{
			wnd = (KidsMenuWindow)m_WindowsList.WindowAt(i);
			if (wnd!=null)
				wnd.ButtonsOnTop();
		}
	}
	
	void ReleaseAllWindowsTextures()
	{
		for (int i=0;i<m_WindowsList.m_Cnt;i++)
		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_WindowsList.WindowAt(i);
			if (wnd!=null)
				wnd.ReleaseTextures();
		}
	}
	
	void RestoreAllWindowsTextures()
	{
		for (int i=0;i<m_WindowsList.m_Cnt;i++)
		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_WindowsList.WindowAt(i);
			if (wnd!=null)
				wnd.RestoreTextures();
		}
	}
	
	
	
	void DeleteRacerModule()
	{
		DeleteAllSounds();
		// Deletion is put off by 0.1 through a scheduled call to DeleteModule, after the sounds
		// are removed.
		CallMethodIn("DeleteModule",0.1f);
	}
	
	
	void ActivateMenuWindow(int i)
	{
		KidsMenuWindow wnd;		
		
		// Out-of-range indices and the window already current are ignored, and the cursor shape is
		// then left unchanged.
		if ( i < 0 || i >= m_WindowsList.m_Cnt )
			return;
	
		if (i == m_CurrentMenu)
			return;
		
		wnd = (KidsMenuWindow)m_WindowsList.m_aList[i];	

		if (wnd!=null)
		{
			wnd.ActivateWindow();
			// m_CurrentMenu changes only when the slot holds a window; the cursor reset below runs
			// in both cases.
			m_CurrentMenu = i;
		}
		
		SetCursor(0);
	}
	
	
	
	void HideAllWindows()
	{
		m_WindowsList.HideWindows();
		// Resetting the index lets ActivateMenuWindow show the previously current window again.
		m_CurrentMenu = -1;
	}
	
	
	void SetIgnoreKeys(int frames)
    {
		m_IgnoreKeys = frames;
    }
    
	boolean CanIgnoreKeys()
    {
    	if ( m_IgnoreKeys <=0 )
    		return false;
    	return true;
    }
    
    
    
    
	
	void SetMenuCX(int cx)
	{
		// The context is stored in the shared menu stack object rather than in this module.
		m_MenuStack.m_Context = cx;
	}
	
	int GetMenuCX()
	{
		return m_MenuStack.m_Context;
	}
	
	void SetCursor(int shape)
	{
		m_Cursor.SetCursor(shape);
	}
	
	
  
	void ActivateMenuCamera()
	{
		// Removing any existing view first means repeated activations never leave more than one
		// menu view.
		DeactivateMenuCamera();
		m_View = AddView(m_Camera, 0.f, 0.f, 1.f, 1.f);
		ActivateView(m_View);
		GameObject.LogLine("KidsMenuModule:ListenerOnViewActive");
		// The listener is told the view is active only after the view has been added and
		// activated.
		this.ListenerOnViewActive(m_View,true);
	}

	void DeactivateMenuCamera()
	{
		if (m_View != -1)
		{
			DeactivateView(m_View);
			RemoveView(m_View);
			m_View = -1;
		}
	}
	
	void DeactivateCursor()
	{
		this.m_Cursor.DeactivateCursor();
	}
   
	Window GetWindowAt(int elem)
	{
		// Returns null for any index outside the list.
		if ( elem >= 0 && elem < m_WindowsList.m_Cnt )
			return m_WindowsList.WindowAt(elem);
		
		return null;
	}
	
	void PlayCameraSound(String sSound)
	{
		// The sound is skipped without error if the camera, its speaker or the name is null.
		if ((m_Camera != null) && (m_Camera.coSpeaker != null) && (sSound != null))
		{
			m_Camera.coSpeaker.AttachOneShotSound(sSound);
		}
	}
	
	
	void ActivateCursor()
	{
		KidsMenuWindow wnd = null;
		int cnt = m_WindowsList.m_Cnt;
		
		// Every window, and through DeactivateKeyFocus every nested child, drops key focus before
		// the cursor takes control.
		for (int i=0;i<cnt;i++)
		{
			wnd = (KidsMenuWindow)m_WindowsList.WindowAt(i);
			
			if (wnd!=null)
				wnd.DeactivateKeyFocus();
		}	
	
		this.m_Cursor.ActivateCursor();
	}
	

	public void InitModule() {
		// The camera runs InitObject and is then initialised again with this module.
		m_Camera.InitObject();
		this.m_Camera.Init(this);
	}
}
