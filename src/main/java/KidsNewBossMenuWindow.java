/**
 * Full-screen menu window with a background texture and a single exit button, which is also the
 * only entry in its keyboard navigation list. Releasing Escape, once the module's key-ignore
 * frames are over, sends the exit id to ButtonPushed. Showing the window makes the module ignore
 * keys for two frames, turns keyboard input on and calls ShowBackground(false, false), while
 * hiding it turns keyboard input off.
 */
public class KidsNewBossMenuWindow extends KidsMenuWindow
{
	void ButtonsOnTop()
	{
		
	}	
	
    int bkTex0 = -1;

    String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";

    int btnExit = -1;
    InitKidsButton btnExitInit = new InitKidsButton(56);
    
    void Init(KidsMenuModule _module,int _id)
	{
    	super.Init(_module, _id);
    	
    	//background
		this.bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName , true, false),new Rect(0.f,0.f,0.625f,0.9375f),m_TexName,true,false);
		// The background is the texture just added, at index bkTex0 in this window's list.
		SetWindowTexture(bkTex0);
    	
    	
    	KidsButton bt = (KidsButton)CreateObject("KidsButton");
    	// btnExit holds the index returned by Add, which is also the id given to the button below.
    	this.btnExit = this.Add(bt);
    	btnExitInit.bMoveButton = true;
    	
    	btnExitInit.xpos 		= 0.6000f;
    	btnExitInit.ypos 		= 0.7500f;
    	btnExitInit.width		= 0.1000f;
    	btnExitInit.height 		= 0.1333f;
    	btnExitInit.ButtonWidth = 2.0f;
    	btnExitInit.ButtonHeight= 2.0f;
    	bt.Init(this.m_Module, this, this.btnExit, this.btnExitInit);
    	bt.ProcessMouse(true);

    
    	
    	// The window covers the whole screen from the origin.
    	SetSizeAndPos(1.f,1.f,0.f,0.f,false);
    	this.RefreshSetSizeAndPos();
    	ProcessKb(true);
    	
    	m_Ctrl = new ControlWindowList(5);
    	// The exit button is the only target for keyboard navigation.
    	m_Ctrl.Push(m_List.WindowAt(btnExit));
    	
    	
    	SetAlphaForAll(1.f);
	}
    
    
    void RefreshControls()
    {
     	 	
    }
    
    
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);
		
		if (id == btnExit)
		{
			return;
		}
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		// Keys are ignored unless mouse movement can be processed and the module's ignore counter
		// has run out.
		if (!CanProcessMouseMove()) return;
		if (m_Module.CanIgnoreKeys() ) return;
		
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
