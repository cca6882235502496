/**
 * Land selection map. Init creates an exit button, six land buttons placed from parallel arrays,
 * and a logo child window. Each Show runs RefreshControls, which disables every land and then
 * enables a range chosen by menu context, skipping lands CoreLogic reports locked. Choosing a land
 * stores its index in the tracks window's m_CurrentLand and pushes this window before opening that
 * window. Exit returns to the single-player menu in adventure context, and otherwise pops the menu
 * stack.
 */
public class KidsMapLandsMenuWindow extends KidsMenuWindow
{
    int     bkTex0                  = -1;               
    String  m_TexName               = "Data/Textures/Menu/b/PlanszaNiebieska.png";
    String  m_TexLogo               = "Data/Textures/Menu/a/LogoPetRacer.png";
    int     btnExit                 = -1;
    InitKidsButton btnExitInit      = new InitKidsButton(57);
    /**
     * Window-list ids, -1 until Init. Index i is land i throughout this class and lines up with
     * btnLandsInit, btnLandsPosX, btnLandsPosY and btnLandsXRatio.
     */
    int     btnLands[]              = {-1,-1,-1,-1,-1,-1};
    InitKidsButton btnLandsInit[]   = 
    {
        new InitKidsButton(58),
        new InitKidsButton(59),
        new InitKidsButton(60),        
        new InitKidsButton(61),        
        new InitKidsButton(62),                                
        new InitKidsButton(63)         
    };
    
    float   btnLandsPosX[]      = {.59375f,.775f,.71875f,.6f,.375f,.14375f};
    float   btnLandsPosY[]      = {.13333334f,.30833334f,.51666665f,.73333335f,.69166666f,.78333336f};
    float   btnLandsWidth       = .1171875f;
    float   btnLandsHeight      = .15625f;
    /**
     * Land 2's horizontal ratio is twice the others (3.4133 against 1.7067); every land shares the
     * same vertical ratio.
     */
    float   btnLandsXRatio[]    = {1.7066667f,1.7066667f,3.4133334f,1.7066667f,1.7066667f,1.7066667f};
    float   btnLandsYRatio      = 1.7066667f;
    
    void ButtonsOnTop()
    {
    }
    
    void SetDisabledButtons()
    {
        for(int i = 0; i < btnLands.length; i ++ )
        {
            if(i >= 0 && i < btnLands.length)
            {
                m_List.SetEnabledButton(btnLands[i],false);                        
            }                    
        }
    }
    
    void SetStateForOthers()
    {
        CoreLogic log = RacerGame.GetCoreLogic();
        // 6 tracks per land
        int   land = (log.m_nAvailableTracks - 1) / 6;
        SetDisabledButtons();
        // SetEnabledButtons enables only lands in this range that are not locked; everything else
        // stays disabled from the line above.
        SetEnabledButtons(0,land);
    }    
    
    public void OnKeyReleased(int nKey, char nAsci)
    { 
        if(CanProcessMouseMove() == false)return;        
        if(m_Module.CanIgnoreKeys())return;
        // arrow left
        if (nKey == 203) 
        {
            m_Module.DeactivateCursor();            
            m_Ctrl.Previous();  
        }
        // arrow right
        else if (nKey == 205) 
        {
            m_Module.DeactivateCursor();            
            m_Ctrl.Next();   
        }
        // escape
        else if (nKey == 1) 
        {
            ButtonPushed(btnExit);
        }
    }
    
    public void ButtonPushed(int id)
    {
        super.ButtonPushed(id);
        if(id == btnExit)
        {
            // In adventure context the stack is rebuilt to hold only the main menu, so backing out
            // of the single-player menu reaches the main menu; any other context returns to
            // whatever window was pushed last.
            switch(m_Module.GetMenuCX())
            {                
                case 1: // adventure mode
                {
                    DisactivateWindow();
                    m_Module.ClearStack();
                    m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
                    m_Module.ActivateMenuWindow(KidsSimpleMenuModule._SinglePlayerMenuWindow);                        
                }
                break;
                default:
                {
                    DisactivateWindow();
                    m_Module.ActivateMenuWindow(m_Module.PopMenu());
                }
                break;
            }
            return;
        }
        for(int i = 0; i < btnLands.length; i ++ )
        {
            if(id == btnLands[i])
            {
                KidsMapTracksMenuWindow wnd = (KidsMapTracksMenuWindow)
                    m_Module.GetWindowAt(KidsSimpleMenuModule._MapTracksMenuWindow);
                // m_CurrentLand is set before the tracks window is activated.
                wnd.m_CurrentLand = i;
                m_Module.PushMenu(m_WindowID);
                DisactivateWindow();
                m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapTracksMenuWindow);
                return;
            }
        }
    }

    void SetStateForAdventure()
    {
        CoreLogic log = RacerGame.GetCoreLogic();
        // 6 tracks per land
        int   land   = log.m_nPassedTracks / 6;
        SetDisabledButtons();
        SetEnabledButtons(land,land);
    }
    
    public void Hide()
    {
        super.Hide();
        ProcessKb(false);
    }
    
    public void Show()
    {
        m_Module.SetIgnoreKeys(2);
        super.Show();
        ProcessKb(true);
        ((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);
        // Button states are recalculated on every Show, so they follow progress made since the
        // last visit.
        RefreshControls();
        if(KidsMenuModule.m_CarsManager.IsInitialized() == false)
        {
            KidsMenuModule.m_CarsManager.ActivateCarsManager();        
        }
        KidsMenuModule.m_CarsManager.Show(this);
        ButtonsOnTop();
    }

    void SetEnabledButtons(int lowerbound,int higherbound)
    {
        CoreLogic log = RacerGame.GetCoreLogic();        
        // Both bounds are inclusive, indices outside 0 to 5 are skipped, and locked lands are left
        // as they were.
        for(int i = lowerbound; i <= higherbound; i ++ )
        {
            if(i >= 0 && i < btnLands.length)
            {
                if(log.IsLandLocked(i) == false)
                {
                    m_List.SetEnabledButton(btnLands[i],true);                        
                }
            }                    
        }
    }
       
    void Init(KidsMenuModule _module,int _id)
    {
        super.Init(_module,_id);
        bkTex0 = m_TexturesList.AddTexture
        (
            AddTexture(m_TexName,true,true),
            new Rect(0.0f,0.0f,.625f,.9375f),
            m_TexName
        );
        m_TexturesList.SetTexture(this,bkTex0);
        // buttons
        KidsButton bt;
        // exit
        bt = (KidsButton)CreateObject("KidsButton");
        btnExit = Add(bt);
        btnExitInit.bMoveButton = true;        
        // Only bMoveButton is set for exit, so its geometry is whatever InitKidsButton(57) holds
        // when constructed.
        bt.Init(m_Module,this,btnExit,btnExitInit);
        bt.ProcessMouse(true);
        // lands
        for(int i = 0; i < btnLands.length; i ++ )
        {
            bt = (KidsButton)CreateObject("KidsButton");
            btnLands[i] = Add(bt);
            btnLandsInit[i].bMoveButton = true;        
            btnLandsInit[i].xpos    = btnLandsPosX[i];
            btnLandsInit[i].ypos    = btnLandsPosY[i];            
            btnLandsInit[i].width   = btnLandsWidth;
            btnLandsInit[i].height  = btnLandsHeight;    
            btnLandsInit[i].ButtonWidth  = btnLandsXRatio[i];
            btnLandsInit[i].ButtonHeight = btnLandsYRatio;    
            bt.Init(m_Module,this,btnLands[i],btnLandsInit[i]);
            bt.ProcessMouse(true);                       
        }
        // petracer logo
        KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
        int             t = Add(wnd);
        wnd.Init(m_Module,t);
        wnd.AddWindowTexture
        (
            wnd.AddTexture(m_TexLogo,true,true),
            new Rect(0.0f,0.0f,1.0f,1.0f),
            m_TexLogo        
        );
        wnd.SetSizeAndPos(.4f,.8f / 1.5f,.2625f,.95f / 3.0f,true);
        wnd.SetWindowTexture(0);
        wnd.Show();         
        SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
        RefreshSetSizeAndPos();
        ProcessKb(true);
        m_Ctrl = new ControlWindowList(8 + 2);
        // Arrow navigation visits the six lands in index order and then exit.
        for(int i = 0; i < btnLands.length; i ++ )
        {
            m_Ctrl.Push(m_List.WindowAt(btnLands[i]));
        }
        m_Ctrl.Push(m_List.WindowAt(btnExit));        
        SetAlphaForAll(1.0f);
    }
    
    void RefreshControls()
    {
        // Context 1 is the adventure mode also checked in ButtonPushed; every other value,
        // including -1 from the main menu, takes the available-tracks range.
        if(m_Module.GetMenuCX() == 1)
        {
            SetStateForAdventure();
        }
        else
        {
            SetStateForOthers();
        }
    }
}
