/**
 * Full-screen window with a background and a single exit button. Init creates the button, places
 * it and makes it the only entry in the keyboard control list. Show sets the module's key ignore
 * before showing, turns keyboard input on and hides the module background, while Hide turns
 * keyboard input off. Escape is routed through ButtonPushed with the exit id, which hands the id
 * to the base class.
 */
public class KidsLossMenuWindow extends KidsMenuWindow
{
    int     bkTex0                  = -1;               
    String  m_TexName               = "Data/Textures/Menu/b/PlanszaNiebieska.png";
    int     btnExit                 = -1;
    InitKidsButton btnExitInit      = new InitKidsButton(56);        
    
    void ButtonsOnTop()
    {
    }
    
    public void OnKeyReleased(int nKey, char nAsci)
    { 
        // Key releases are dropped while mouse processing is off or the module is still ignoring
        // keys, which Show arms with SetIgnoreKeys(2).
        if(CanProcessMouseMove() == false)return;        
        if(m_Module.CanIgnoreKeys())return;
        // escape
        if (nKey == 1) 
        {
            // Escape behaves exactly like a click on the exit button.
            ButtonPushed(btnExit);
        }
    }
    
    public void ButtonPushed(int id)
    {
        super.ButtonPushed(id);
        if(id == btnExit)
        {
            return;
        }    
    }
    
    public void Hide()
    {
        super.Hide();
        // Keyboard input is switched off on hide so the window stops handling Escape until Show
        // turns it back on.
        ProcessKb(false);
    }
    
    public void Show()
    {
        // The ignore is armed before super.Show, so it is already in effect by the time the window
        // becomes visible.
        m_Module.SetIgnoreKeys(2);
        super.Show();
        ProcessKb(true);
        ((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);
    }

    void Init(KidsMenuModule _module,int _id)
    {
        super.Init(_module,_id);    
        bkTex0 = m_TexturesList.AddTexture
        (
            AddTexture(m_TexName,true,false),
            new Rect(0.0f,0.0f,.625f,.9375f),
            m_TexName,
            true,
            false
        );
        m_TexturesList.SetTexture(this,bkTex0);
        // buttons
        KidsButton bt;
        // exit
        bt = (KidsButton)CreateObject("KidsButton");
        // Add returns the id that ButtonPushed later compares against, so btnExit must be set
        // before any push can arrive.
        btnExit = Add(bt);
        btnExitInit.bMoveButton = true;        
        btnExitInit.xpos    = .6f;
        btnExitInit.ypos    = .75f;
        btnExitInit.width   = .1f;
        btnExitInit.height  = .1333f;    
        btnExitInit.ButtonWidth  = 2.0f;
        btnExitInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnExit,btnExitInit);
        bt.ProcessMouse(true);
        SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
        RefreshSetSizeAndPos();
        ProcessKb(true);
        // Only the exit button is pushed, so the keyboard control list has a single target.
        m_Ctrl = new ControlWindowList(5);
        m_Ctrl.Push(m_List.WindowAt(btnExit));        
        SetAlphaForAll(1.0f);
    }
    
    void RefreshControls()
    {
        
    }
}
