/**
 * Main menu. Init builds six buttons, a logo child window and a keyboard control list.
 * ButtonPushed pushes this window on the module's menu stack and activates the chosen submenu, or
 * opens a yes/no dialog for exit whose answer comes back through ModalMessage. An idle demo timer
 * runs alongside: Show schedules RunDemo after m_DemoTime, key releases, mouse moves and a
 * cancelled exit restart it by disabling and rescheduling, and button pushes cancel it. When
 * CoreLogic.m_bIsLocked is set, the multiplayer and records buttons are disabled, the demo never
 * starts, and confirming exit shows the screenshots window instead of quitting.
 */
public class KidsMainMenuWindow extends KidsMenuWindow
{
    /**
     * Not final: Init lowers it to 1 when AVI recording is on, and being static the change applies
     * to every later reschedule in all instances.
     */
    static float _DEMO_START_TIME   = 90.0f; // delay before the demo is started
    int     bkTex0                  = -1;    
    String  m_TexName               = "Data/Textures/Menu/b/MenuMain.png";
    String  m_TexLogoPetRacer       = "Data/Textures/Menu/a/LogoPetRacer.png";
    /**
     * Show schedules the demo only while this is positive; RunDemo restores it to the current
     * start time.
     */
    float   m_DemoTime              = _DEMO_START_TIME;   
    int     btnSinglePlayer         = -1;
    InitKidsButton btnSinglePlayerInit = new InitKidsButton(0);    
    int     btnSettings             = -1;
    InitKidsButton btnSettingsInit  = new InitKidsButton(1);    
    int     btnMultiPlayer          = -1;
    InitKidsButton btnMultiPlayerInit  = new InitKidsButton(2);        
    int     btnRecords              = -1;
    InitKidsButton btnRecordsInit   = new InitKidsButton(4);            
    int     btnCredits              = -1;
    InitKidsButton btnCreditsInit   = new InitKidsButton(5);        
    int     btnExit                 = -1;
    InitKidsButton btnExitInit      = new InitKidsButton(6);        
    
    boolean m_bPerformTests         = false;
    float   m_fLastUpdateTime       = 0.0f;
    
    /**
     * Extra id given to CallYesNoDialog and matched in ModalMessage to recognise the answer to the
     * exit dialog.
     */
    static final int _MODAL_EXIT = 0;
    
    /**
     * Show calls this right after the cars manager's Show(this), so the six buttons are raised
     * last.
     */
    void ButtonsOnTop()
    {
        m_List.SetOnTop(btnSinglePlayer);
        m_List.SetOnTop(btnMultiPlayer);
        m_List.SetOnTop(btnSettings);
        m_List.SetOnTop(btnRecords);
        m_List.SetOnTop(btnCredits);
        m_List.SetOnTop(btnExit);        
    }
    
    public void OnKeyReleased(int nKey, char nAsci)
    { 
        if(CanProcessMouseMove() == false)return;        
        if(m_Module.CanIgnoreKeys())return;
        // Cancelling before rescheduling restarts the full idle countdown on every accepted key,
        // so only one RunDemo call is ever pending.
        DisableCallMethod("RunDemo");
        CallMethodIn("RunDemo",_DEMO_START_TIME);
        // arrow left
        if (nKey == 203) 
        {
            // Keyboard navigation turns off the module cursor and then moves focus through m_Ctrl
            // in the order pushed in Init.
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
            // Escape opens the same exit confirmation as clicking the Exit button.
            ButtonPushed(btnExit);
        }
    }
    
    public void ButtonPushed(int id)
    {
        // Any button push cancels the pending demo; submenu branches leave it cancelled, and Show
        // reschedules it when this window is shown again.
        DisableCallMethod("RunDemo");        
        super.ButtonPushed(id);
        // Exit does not leave directly: the yes/no dialog reports back through ModalMessage tagged
        // with _MODAL_EXIT.
        if(id == btnExit)
        {
            DisableCallMethod("RunDemo");
            ((KidsSimpleMenuModule)m_Module).CallYesNoDialog(_MODAL_EXIT,this);
        }    
        else if(id == btnSettings)
        {
            // Each submenu branch pushes this window's id before deactivating, so the submenu can
            // return here by popping the stack, as the lands window does on exit.
            m_Module.PushMenu(m_WindowID);
            DisactivateWindow();
            m_Module.ActivateMenuWindow(KidsSimpleMenuModule._SettingsMenuWindow);
        }
        else if(id == btnSinglePlayer)
        {
            m_Module.PushMenu(m_WindowID);
            DisactivateWindow();
            m_Module.ActivateMenuWindow(KidsSimpleMenuModule._SinglePlayerMenuWindow);            
        }
        else if(id == btnMultiPlayer)
        {
            m_Module.PushMenu(m_WindowID);
            // Multiplayer sets menu context 3 before opening animal choice; Show resets it to -1,
            // and the lands window treats context 1 as adventure mode.
            m_Module.SetMenuCX(3); 
            DisactivateWindow();
            m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AnimalChoiceMenuWindow);            
        }
        else if(id == btnRecords) 
        {
            m_Module.PushMenu(m_WindowID);
            DisactivateWindow();
            m_Module.ActivateMenuWindow(KidsSimpleMenuModule._RecordsMenuWindow);                        
        }
        else if(id == btnCredits) 
        {
            m_Module.PushMenu(m_WindowID);
            DisactivateWindow();
            m_Module.ActivateMenuWindow(KidsSimpleMenuModule._CreditsMenuWindow);                        
        }        
    }
    
    public void ModalMessage(int _extraid,int _id,int _result)
    {
        DisableCallMethod("RunDemo");        
        switch(_extraid)
        {
            case _MODAL_EXIT:
            {
                // When _result is 1, the game state is saved and every MeshObject is deleted
                // before either the screenshots window or game exit.
                if(_result == 1)
                {
                    RacerGame.GetGSS().Save();
                    GameObject[] tab = GameObject.GetObjectsFromClass("MeshObject");
                    for ( int i = 0 ; i < tab.length; i ++ )
                    {
                        tab[i].delete();
                        tab[i] = null;
                    }
                    // When locked, the stack is cleared so nothing can pop back into the menus,
                    // and the screenshots window is shown instead of exiting.
                    if(CoreLogic.m_bIsLocked)
                    {
                        m_Module.ClearStack();
                        DisactivateWindow();
                        m_Module.ActivateMenuWindow(KidsSimpleMenuModule._DemoScreenShotsWindow); 
                    }
                    else
                    {
                        GameObject.ExitGame();
                    }                    
                }
                else
                {
                    // For any other result, exit is cancelled and the idle countdown starts again
                    // from _DEMO_START_TIME.
                    DisableCallMethod("RunDemo");
                    CallMethodIn("RunDemo",_DEMO_START_TIME);
                }
            }
            break;
        }        
    }
    
    public void Hide()
    {
        super.Hide();
        ProcessKb(false);
    }
    
    /**
     * Runs when the timer set by CallMethodIn fires. It restores m_DemoTime, switches RacerModule
     * into demo mode, forces single player and starts the game module; when locked it returns
     * before changing anything.
     */
    public void RunDemo()
    {
        CoreLogic log = RacerGame.GetCoreLogic();
        // don't run demo if locked
        if(CoreLogic.m_bIsLocked)
        {
            return;
        }
        m_DemoTime = _DEMO_START_TIME; // restore demo time
        RacerModule.SetDemoModule(true);
        log.m_bMultiplayer = false;
        RacerGame.game.RunModule();
    }
    
    /**
     * Mouse movement restarts the idle countdown like a key release, but without the
     * CanProcessMouseMove or ignore-keys checks.
     */
    void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags)
    {
        DisableCallMethod("RunDemo");
        CallMethodIn("RunDemo",_DEMO_START_TIME);
    }    
    
    public void Show()
    {
        m_Module.SetIgnoreKeys(2);
        super.Show();
        ProcessKb(true);
        // The main menu is the root, so entering it drops any stacked menus and resets the menu
        // context to -1; submenus opened from here push it again.
        m_Module.ClearStack();
        m_Module.SetMenuCX(-1); // reset menu context
        ((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);
        // don't start demo when locked
        DisableCallMethod("RunDemo");
        RacerGame.GetCoreLogic();
        // The earlier DisableCallMethod keeps repeated Show calls from leaving two pending demos;
        // nothing is scheduled when locked or when m_DemoTime is not positive.
        if(m_DemoTime > 0 && CoreLogic.m_bIsLocked == false)
        {
            CallMethodIn("RunDemo",m_DemoTime);
        }
        // The shared cars manager is activated on first use by whichever window shows first; the
        // lands window performs the same check.
        if(KidsMenuModule.m_CarsManager.IsInitialized() == false)
        {
            KidsMenuModule.m_CarsManager.ActivateCarsManager();        
        }
        KidsMenuModule.m_CarsManager.Show(this);        
        ButtonsOnTop();
        RacerGame.GetCoreLogic().SetLocked();        
    }        

    void Init(KidsMenuModule _module,int _id)
    { 
        super.Init(_module,_id);    
        // multiplayer and records are disabled when locked
        RacerGame.GetCoreLogic();
        // The lock state is read only here, so multiplayer and records keep the enabled state set
        // in Init even if m_bIsLocked changes later.
        boolean   btnStatus = true;
        if(CoreLogic.m_bIsLocked) btnStatus = false;
        bkTex0 = m_TexturesList.AddTexture
        (
            AddTexture(m_TexName,true,true),
            new Rect(0.0f,0.0f,.625f,.9375f),
            m_TexName
        );
        m_TexturesList.SetTexture(this,bkTex0);
        // buttons
        KidsButton bt;
        // single player
        bt = (KidsButton)CreateObject("KidsButton");
        btnSinglePlayer = Add(bt);
        btnSinglePlayerInit.bMoveButton = true;        
        btnSinglePlayerInit.xpos    = .55f;
        btnSinglePlayerInit.ypos    = .85f;
        btnSinglePlayerInit.width   = .1f;
        btnSinglePlayerInit.height  = .4f / 3.0f;    
        btnSinglePlayerInit.ButtonWidth  = 2.0f;
        btnSinglePlayerInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnSinglePlayer,btnSinglePlayerInit);
        bt.ProcessMouse(true);    
        // settings
        bt = (KidsButton)CreateObject("KidsButton");
        btnSettings = Add(bt);
        btnSettingsInit.bMoveButton = true;        
        btnSettingsInit.xpos    = .625f;
        btnSettingsInit.ypos    = .8f / 1.5f;
        btnSettingsInit.width   = .1f;
        btnSettingsInit.height  = .4f / 3.0f;    
        btnSettingsInit.ButtonWidth  = 2.0f;
        btnSettingsInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnSettings,btnSettingsInit);
        bt.ProcessMouse(true);    
        // multiplayer
        bt = (KidsButton)CreateObject("KidsButton");
        btnMultiPlayer = Add(bt);
        btnMultiPlayerInit.bMoveButton = true;        
        // .77 * .625 evaluates to .48125.
        btnMultiPlayerInit.xpos    = .77f * .625f;
        btnMultiPlayerInit.ypos    = .65833336f;
        btnMultiPlayerInit.width   = .1f;
        btnMultiPlayerInit.height  = .4f / 3.0f;    
        btnMultiPlayerInit.ButtonWidth  = 2.0f;
        btnMultiPlayerInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnMultiPlayer,btnMultiPlayerInit);
        bt.ProcessMouse(true);                   
        bt.Enable(btnStatus);
        // records
        bt = (KidsButton)CreateObject("KidsButton");
        btnRecords = Add(bt);
        btnRecordsInit.bMoveButton = true;        
        btnRecordsInit.xpos    = .85f;
        btnRecordsInit.ypos    = .6666667f;
        btnRecordsInit.width   = .1f;
        btnRecordsInit.height  = .4f / 3.0f;    
        btnRecordsInit.ButtonWidth  = 2.0f;
        btnRecordsInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnRecords,btnRecordsInit);
        bt.ProcessMouse(true);                   
        bt.Enable(btnStatus);
        // credits
        bt = (KidsButton)CreateObject("KidsButton");
        btnCredits = Add(bt);
        btnCreditsInit.bMoveButton = true;        
        btnCreditsInit.xpos    = .75f;
        btnCreditsInit.ypos    = .5f;
        // The credits button is larger than the others (.1375 by .15), with ButtonWidth 32/22,
        // about 1.4545, and ButtonHeight 32/18, about 1.7778, instead of 2.
        btnCreditsInit.width   = .55f / 4.0f;
        btnCreditsInit.height  = .6f / 4.0f;    
        btnCreditsInit.ButtonWidth  = 32.0f / 22.0f;
        btnCreditsInit.ButtonHeight = 32.0f / 18.0f;    
        bt.Init(m_Module,this,btnCredits,btnCreditsInit);
        bt.ProcessMouse(true);                   
        // exit
        bt = (KidsButton)CreateObject("KidsButton");
        btnExit = Add(bt);
        btnExitInit.bMoveButton = true;        
        btnExitInit.xpos    = .775f;
        btnExitInit.ypos    = .8666667f;
        btnExitInit.width   = .1f;
        btnExitInit.height  = .4f / 3.0f;    
        btnExitInit.ButtonWidth  = 2.0f;
        btnExitInit.ButtonHeight = 2.0f;    
        bt.Init(m_Module,this,btnExit,btnExitInit);
        bt.ProcessMouse(true);    
        // petracer logo
        KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
        int             t = Add(wnd);
        wnd.Init(m_Module,t);
        wnd.AddWindowTexture
        (
            wnd.AddTexture(m_TexLogoPetRacer,true,true),
            new Rect(0.0f,0.0f,1.0f,1.0f),
            m_TexLogoPetRacer        
        );
        wnd.SetSizeAndPos(.4f,.8f / 1.5f,.2625f,.95f / 3.0f,true);
        wnd.SetWindowTexture(0);
        wnd.Show(); 
        SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
        RefreshSetSizeAndPos();
        ProcessKb(true);     
        // Arrow order follows the push order (single player, multiplayer, settings, credits,
        // records, exit), which differs from creation order.
        m_Ctrl = new ControlWindowList(8 + 2);
        m_Ctrl.Push(m_List.WindowAt(btnSinglePlayer));
        m_Ctrl.Push(m_List.WindowAt(btnMultiPlayer));            
        m_Ctrl.Push(m_List.WindowAt(btnSettings));    
        m_Ctrl.Push(m_List.WindowAt(btnCredits));                
        m_Ctrl.Push(m_List.WindowAt(btnRecords));
        m_Ctrl.Push(m_List.WindowAt(btnExit));
        SetAlphaForAll(1.0f);
        // With AVI recording on, both the shared start time and m_DemoTime become 1, so the demo
        // starts almost at once on Show and after each idle restart.
        if(RacerGame.m_bRecordAvi == true)
        {
            GameObject.LogLine("Recording AVI active...");
            _DEMO_START_TIME = 1.0f; // when avi recording on, run imediate demo
            m_DemoTime = _DEMO_START_TIME;
        }
    }    
}
