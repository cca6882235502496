/**
 * Start menu window with a background, a logo child window and three buttons: New, Continue and
 * Exit. New and Continue hide this window and activate fixed window indices taken from
 * KidsSimpleMenuModule. Exit hides it and activates whatever index is popped from the module's
 * menu stack. Left and right arrows switch off the cursor and move focus through m_Ctrl, and
 * Escape acts as Exit. Showing the window makes the module ignore keys for two frames and enables
 * the keyboard, while hiding disables it.
 */
public class KidsNewContinueMenuWindow extends KidsMenuWindow
{
	void ButtonsOnTop()
	{
		// The three buttons are raised in m_List over the other children, such as the logo window.
		m_List.SetOnTop(btnNew);
		m_List.SetOnTop(btnContinue);
		m_List.SetOnTop(btnExit);
		
	}	
	
    int bkTex0 = -1;

    String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
    String m_TexLogo = "Data/Textures/Menu/a/LogoPetRacer.png";
    
    /**
     * Button ids are indices returned by Add and stay -1 until Init runs.
     */
    int btnNew = -1;
    InitKidsButton btnNewInit = new InitKidsButton(16);
	int btnContinue = -1;
	InitKidsButton btnContinueInit = new InitKidsButton(17);
    int btnExit = -1;
    InitKidsButton btnExitInit = new InitKidsButton(55);
    
    void Init(KidsMenuModule _module,int _id)
	{
    	super.Init(_module, _id);
    	
    	//background
		this.bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName , true, true),new Rect(0.f,0.f,0.625f,0.9375f),m_TexName);
		// bkTex0 is the background's index in this window's texture list.
		this.SetWindowTexture(bkTex0);
    	
    	
    	KidsButton bt = (KidsButton)CreateObject("KidsButton");
    	this.btnNew = this.Add(bt);
    	btnNewInit.bMoveButton = true;
    	btnNewInit.xpos 	= 0.725f;
    	btnNewInit.ypos 	= 0.3833f;
    	btnNewInit.width	= 0.2406f;
    	btnNewInit.height 	= 0.2000f;
    	btnNewInit.ButtonWidth = 1.6623f;
    	btnNewInit.ButtonHeight= 1.3333f;
    	bt.Init(this.m_Module, this, this.btnNew, this.btnNewInit);
    	bt.ProcessMouse(true);
    	
    	bt = (KidsButton)CreateObject("KidsButton");
    	this.btnContinue = this.Add(bt);
    	btnContinueInit.bMoveButton = true;
    	btnContinueInit.xpos 	= 0.6125f;
    	btnContinueInit.ypos 	= 0.6333f;
    	btnContinueInit.width	= 0.21875f;
    	btnContinueInit.height 	= 0.2667f;
    	btnContinueInit.ButtonWidth = 1.8286f;
    	btnContinueInit.ButtonHeight= 2.0f;
    	bt.Init(this.m_Module, this, this.btnContinue, this.btnContinueInit);
    	bt.ProcessMouse(true);
    
    	bt = (KidsButton)CreateObject("KidsButton");
    	this.btnExit = this.Add(bt);
    	btnExitInit.bMoveButton = true;
    	btnExitInit.xpos 	= 0.1000f;
    	btnExitInit.ypos 	= 0.8800f;
    	btnExitInit.width	= 0.1406f;
    	btnExitInit.height 	= 0.1875f;
    	btnExitInit.ButtonWidth = 1.4222f;
    	btnExitInit.ButtonHeight= 1.4222f;
    	bt.Init(this.m_Module, this, this.btnExit, this.btnExitInit);
    	bt.ProcessMouse(true);
        	
		// The logo is a plain child window whose id is its own index in m_List.
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		
		int t = this.Add(wnd);
		wnd.Init(this.m_Module, t);		
		// The logo is the first texture in the child's own list, which is why SetWindowTexture(0)
		// selects it below.
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogo , true, true),new Rect(0.f,0.f,1.f,1.f),this.m_TexLogo);
		
		// The height is 0.4 divided by 0.75, about 0.5333.
		wnd.SetSizeAndPos(0.4f,1.f/0.75f*0.4f,0.2625f,0.31666666f,true);
		wnd.SetWindowTexture(0);
		wnd.Show();
    	
    	
    	SetSizeAndPos(1.f,1.f,0.f,0.f,false);
    	this.RefreshSetSizeAndPos();
    	ProcessKb(true);
    	
    	// Push order (New, Continue, Exit) is the order Previous and Next move through.
    	this.m_Ctrl = new ControlWindowList(5);
    	m_Ctrl.Push(m_List.WindowAt(btnNew));
    	m_Ctrl.Push(m_List.WindowAt(btnContinue));
    	m_Ctrl.Push(m_List.WindowAt(btnExit));
    	
    	SetAlphaForAll(1.f);
	}
	
	
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);
		
		if (id == btnExit)
		{           
            DisactivateWindow();
            // The popped index goes straight to ActivateMenuWindow, which ignores it if it is out
            // of range.
            m_Module.ActivateMenuWindow( m_Module.PopMenu() );
			return;
		}
		

		if (id == btnNew)
		{
			DisactivateWindow();
			// The New button leads to the window at the _AnimalChoiceMenuWindow index.
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AnimalChoiceMenuWindow);
			return;
		}
		
		if (id == btnContinue)
		{
			DisactivateWindow();
			// The Continue button leads to the window at the _MapLandsMenuWindow index.
			m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapLandsMenuWindow);
			return;
		}			
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		// Keys are ignored unless mouse movement can be processed and the module's ignore counter
		// has run out.
		if (!CanProcessMouseMove()) return;
		if (m_Module.CanIgnoreKeys() ) return;
		
		
		if (nKey == 203) // left arrow
		{
			// Arrow navigation turns the cursor off before focus moves.
			m_Module.DeactivateCursor();
			m_Ctrl.Previous();
			
			return;
		}
		if (nKey == 205) // right arrow
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Next();
			return;
		}
		if (nKey == 1) // escape
		{
			ButtonPushed(btnExit);
			return;
		}		

		return;
	}	
    
    public void Show()
    {
    	// Key releases in the next two module frames are ignored.
    	m_Module.SetIgnoreKeys(2);
    	
    	super.Show();
    	ProcessKb(true);
    	((KidsSimpleMenuModule)m_Module).ShowBackground(false, false);
    }
    
    public void Hide()
    {
    	super.Hide();
    	ProcessKb(false);
    }
}
