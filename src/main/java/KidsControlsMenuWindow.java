/**
 * Shows a controls screen where each of two players picks an input device with a three-step slider
 * and rebinds up, down, left, right and fire. Clicking a binding button stores its slot in
 * m_Pressed and turns its label red. The next accepted key release, or joystick button press for a
 * fire slot, is written into RacerGame's Kb0 or Kb1 settings, and RefreshControls then redraws
 * every label and slider from those settings. Init must run before Show, because it fills the
 * child-window indices that RefreshControls and ButtonsOnTop look up. The exit button saves the
 * settings and returns to the previous menu.
 */
public class KidsControlsMenuWindow extends KidsMenuWindow
{


    /**
     * Index of the background texture in m_TexturesList, set in Init; -1 until then.
     */
    int     bkTex0 = -1;
    String  m_TexName = "Data/Textures/Menu/b/MenuControls.png";


    /**
     * Each btn field holds the index that Add returned for its button in m_List, and stays -1
     * until Init; the matching Init object carries that button's layout values, filled in Init.
     */
    int btnExit = -1;
    InitKidsButton btnExitInit = new InitKidsButton(47);


    /**
     * Player one's binding buttons; ButtonPushed maps up, down, left, right and fire to m_Pressed
     * slots 0 to 4.
     */
    int btnFIRE11 = -1;
    InitKidsButton btnFIRE11Init = new InitKidsButton(34);
    int btnUPARROW1 = -1;
    InitKidsButton btnUPARROW1Init = new InitKidsButton(30);
    int btnDOWNARROW1 = -1;
    InitKidsButton btnDOWNARROW1Init = new InitKidsButton(31);
    int btnLEFTARROW1 = -1;
    InitKidsButton btnLEFTARROW1Init = new InitKidsButton(32);
    int btnRIGHTARROW1 = -1;
    InitKidsButton btnRIGHTARROW1Init = new InitKidsButton(33);


    /**
     * Player two's binding buttons, mapped by ButtonPushed to slots 6 to 10 in the same order as
     * player one's.
     */
    int btnFIRE12 = -1;
    InitKidsButton btnFIRE12Init = new InitKidsButton(52);
    int btnUPARROW2 = -1;
    InitKidsButton btnUPARROW2Init = new InitKidsButton(48);
    int btnDOWNARROW2 = -1;
    InitKidsButton btnDOWNARROW2Init = new InitKidsButton(49);
    int btnLEFTARROW2 = -1;
    InitKidsButton btnLEFTARROW2Init = new InitKidsButton(50);
    int btnRIGHTARROW2 = -1;
    InitKidsButton btnRIGHTARROW2Init = new InitKidsButton(51);


    /**
     * One device slider per player, split into three steps in Init; the step becomes the
     * KbSettings m_Device value, and RefreshControls shows key names only when that value is 0.
     */
    int sldKBJOYPAD1 = -1;
    InitKidsSlider sldKBJOYPAD1Init = new InitKidsSlider(6);
    int sldKBJOYPAD2 = -1;
    InitKidsSlider sldKBJOYPAD2Init = new InitKidsSlider(6);

    /**
     * Raises every binding button, slider and label, and last the exit button, to the top of
     * m_List. Show calls it at the end. It relies on Init having set all the indices.
     */
    void ButtonsOnTop()
    {

        m_List.SetOnTop(btnFIRE11);
        m_List.SetOnTop(btnFIRE12);
        m_List.SetOnTop(btnUPARROW1);
        m_List.SetOnTop(btnUPARROW2);
        m_List.SetOnTop(btnLEFTARROW1);
        m_List.SetOnTop(btnLEFTARROW2);
        m_List.SetOnTop(btnRIGHTARROW1);
        m_List.SetOnTop(btnRIGHTARROW2);
        m_List.SetOnTop(btnDOWNARROW1);
        m_List.SetOnTop(btnDOWNARROW2);

        m_List.SetOnTop(sldKBJOYPAD1);
        m_List.SetOnTop(sldKBJOYPAD2);
        m_List.SetOnTop(ktxFire11);
        m_List.SetOnTop(ktxFire12);
        m_List.SetOnTop(ktxUp1);
        m_List.SetOnTop(ktxUp2);
        m_List.SetOnTop(ktxDown1);
        m_List.SetOnTop(ktxDown2);
        m_List.SetOnTop(ktxLeft1);
        m_List.SetOnTop(ktxLeft2);
        m_List.SetOnTop(ktxRight1);
        m_List.SetOnTop(ktxRight2);

        m_List.SetOnTop(btnExit);

    }

    /**
     * Works in two modes: while a slot waits (m_Pressed >= 0) the released key is bound to it,
     * otherwise keys move focus through m_Ctrl or leave the screen.
     */
    public void OnKeyReleased(int nKey, char nAsci)
    {


        // Both guards drop the key entirely, so a key that arrives while the module is ignoring
        // keys (see SetIgnoreKeys in Show) neither binds nor navigates.
        if(!CanProcessMouseMove()) return;
        if(m_Module.CanIgnoreKeys()) return;

        if(m_Pressed >= 0)
        {

            // escape cancels the key assignment
            if(nKey == 1)
            {

                m_Pressed = -1;
                RefreshControls();
                return;

            }
            // Both players' settings are fetched because each SetKey call also receives the other
            // player's settings.
            KbSettings kb0 = RacerGame.GetKb0();
            KbSettings kb1 = RacerGame.GetKb1();

            String sKeyName = KbSettings.GetKeyString(nKey);

            // A key with no printable name leaves m_Pressed unchanged, so the label stays red and
            // the slot keeps waiting for another key.
            if(sKeyName == null) return;

            // Slots 0 to 5 bind on kb0, and slots 6 to 11 bind on kb1 after subtracting 6; for
            // example slot 8 becomes index 2 on kb1. Any higher value binds nothing but still ends
            // the wait below.
            if(m_Pressed <= 5)
            {
                kb0.SetKey(nKey, m_Pressed, kb1);
            }else if(m_Pressed <= 11)
            {
                kb1.SetKey(nKey, m_Pressed - 6, kb0);
            }

            // Clearing the slot before RefreshControls turns the label back to white.
            m_Pressed = -1;
            RefreshControls();
            return;

        }


        // With no slot waiting, key code 203 moves focus back and 205 moves it forward through
        // m_Ctrl, after turning off the module cursor; key 1 leaves the screen the same way as the
        // exit button.
        if(nKey == 203)
        {

            m_Module.DeactivateCursor();

            m_Ctrl.Previous();

        }else if(nKey == 205)
        {

            m_Module.DeactivateCursor();

            m_Ctrl.Next();

        }else if(nKey == 1)
        {
            ButtonPushed(btnExit);

        }

    }

    /**
     * Turns a button press into either leaving the screen or starting a wait for a new binding.
     */
    public void ButtonPushed(int id)
    {
        // While a slot waits, every push, exit included, returns before the base handler runs; the
        // wait ends only through a key, a joystick button for fire, or a slider change.
        if(m_Pressed >= 0) return;

        super.ButtonPushed(id);

        if(id == btnExit)
        {
            m_Pressed = -1;
            DisactivateWindow();
            // PopMenu supplies the window to return to, and the bindings are saved with SaveAttrib
            // after the switch.
            m_Module.ActivateMenuWindow(m_Module.PopMenu());
            RacerGame.SaveAttrib();
            return;
        }

        // Each binding button stores its slot and repaints so that its label turns red. No button
        // in this class sets slot 5 or 11.
        if(id == btnUPARROW1)
        {
            m_Pressed = 0;
            RefreshControls();
            return;
        }
        if(id == btnDOWNARROW1)
        {
            m_Pressed = 1;
            RefreshControls();
            return;
        }
        if(id == btnLEFTARROW1)
        {
            m_Pressed = 2;
            RefreshControls();
            return;
        }
        if(id == btnRIGHTARROW1)
        {
            m_Pressed = 3;
            RefreshControls();
            return;
        }
        if(id == btnFIRE11)
        {
            m_Pressed = 4;
            RefreshControls();
            return;
        }
        if(id == btnUPARROW2)
        {
            m_Pressed = 6;
            RefreshControls();
            return;
        }
        if(id == btnDOWNARROW2)
        {
            m_Pressed = 7;
            RefreshControls();
            return;
        }
        if(id == btnLEFTARROW2)
        {
            m_Pressed = 8;
            RefreshControls();
            return;
        }
        if(id == btnRIGHTARROW2)
        {
            m_Pressed = 9;
            RefreshControls();
            return;
        }
        if(id == btnFIRE12)
        {
            m_Pressed = 10;
            RefreshControls();
            return;
        }
        id = -1;
        // Any other id, such as a slider, only repaints.
        RefreshControls();


    }

    /**
     * Writes the slider's new step into that player's device and cancels any pending binding,
     * because the labels change from key names to joystick names with the device.
     */
    public void SliderChanged(int id, float oldvalue, float newvalue)
    {
        super.SliderChanged(id, oldvalue, newvalue);
        m_Pressed = -1;

        KbSettings kb0 = RacerGame.GetKb0();
        KbSettings kb1 = RacerGame.GetKb1();
        // Both sliders are fetched on every call, but only the one whose id matches changes a
        // device.
        KidsSlider sld0 = (KidsSlider)m_List.WindowAt(sldKBJOYPAD1);
        KidsSlider sld1 = (KidsSlider)m_List.WindowAt(sldKBJOYPAD2);

        // Player one's step goes into m_Device unchanged, so step 1 gives device 1.
        if(id == sldKBJOYPAD1)
        {
            kb0.m_Device = sld0.GetValueDiscrete();
        }
        // the second player's slider runs in reverse
        if(id == sldKBJOYPAD2)
        {
            // Example: step 0 gives device 2, and step 2 gives device 0. RefreshControls applies
            // the same 2 - x, so the knob stays where it was dropped.
            kb1.m_Device = 2 - sld1.GetValueDiscrete();
        }
        RefreshControls();
    }

    /**
     * Binds a joystick button only while a fire slot waits (4 or 5 for player one, 10 or 11 for
     * player two), and only on press, not release; the other slots can be bound only by keyboard
     * keys.
     */
    public void OnInputJoyButton(int iJoyNum, int iButtonNum, boolean bButtonState)
    {

        if(m_Pressed == 4 || m_Pressed == 5 || m_Pressed == 10 || m_Pressed == 11)
        {
            if(bButtonState)
            {
                KbSettings kb0 = RacerGame.GetKb0();
                KbSettings kb1 = RacerGame.GetKb1();

                // The lookup uses joystick 0 and false only to reject buttons that have no name; a
                // null result leaves the slot waiting.
                String sJBnName = KbSettings.GetJoyButtonString(iButtonNum, 0, false);

                if(sJBnName == null) return;

                if(m_Pressed == 4 || m_Pressed == 5)
                {
                    // Subtracting the base gives the fire index, so slot 10 becomes 0 on kb1. The
                    // number of the joystick that sent the press is passed along.
                    kb0.SetJoyButton(iButtonNum, m_Pressed - 4, kb1, iJoyNum);
                }
                if(m_Pressed == 10 || m_Pressed == 11)
                {
                    kb1.SetJoyButton(iButtonNum, m_Pressed - 10, kb0, iJoyNum);
                }
                m_Pressed = -1;
                RefreshControls();
            }

        }


    }

    /**
     * Turns off keyboard input after the base hide.
     */
    public void Hide()
    {

        super.Hide();

        ProcessKb(false);

    }

    public void Show()
    {
        // Set before the base Show; OnKeyReleased returns early while the module's CanIgnoreKeys
        // reports true.
        m_Module.SetIgnoreKeys(2);
        super.Show();

        // Labels and sliders are repainted from the current KbSettings before keyboard and
        // joystick input are turned on.
        RefreshControls();

        ProcessKb(true);
        ProcessJoy(true);


        ((KidsSimpleMenuModule)m_Module).ShowBackground(false, false);

        // The shared cars manager is activated only if it is not yet initialized, and is then
        // shown for this window.
        if(!KidsMenuModule.m_CarsManager.IsInitialized()) KidsMenuModule.m_CarsManager.ActivateCarsManager();
        KidsMenuModule.m_CarsManager.Show(this);

        // Called last so the controls are raised after everything else that Show set up.
        ButtonsOnTop();
    }

    /**
     * Builds all child windows once. Each Add returns the index stored in the matching field,
     * which the other methods later pass to m_List.WindowAt.
     */
    void Init(KidsMenuModule _module, int _id)
    {

        super.Init(_module, _id);

        // Only part of the image is used: 800/1280 by 900/960 of it, which is 0.625 by 0.9375.
        bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0.0f, 0.0f, 800.0f / 1280.0f, 900.0f / 960.0f), m_TexName);
        m_TexturesList.SetTexture(this, bkTex0);

        // Each button goes through the same steps: create it, Add it to get its index, fill the
        // layout object, Init it with that index, then enable mouse input. Sizes are fractions,
        // some written as pixels over 1280 or 960, so 120/1280 = 0.09375.
        KidsButton bt = (KidsButton)CreateObject("KidsButton");

        btnFIRE11 = Add(bt);


        btnFIRE11Init.xpos = 0.184375f;
        btnFIRE11Init.ypos = 0.23958333f;
        btnFIRE11Init.width = 0.08437f;
        btnFIRE11Init.height = 0.05833f;
        btnFIRE11Init.ButtonWidth = 1.1852f;
        btnFIRE11Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnFIRE11, btnFIRE11Init);

        bt.ProcessMouse(true);

        bt = (KidsButton)CreateObject("KidsButton");
        btnUPARROW1 = Add(bt);

        btnUPARROW1Init.xpos = 0.21875f;
        btnUPARROW1Init.ypos = 0.39583334f;
        btnUPARROW1Init.width = 120.0f / 1280.0f;
        btnUPARROW1Init.height = 48.0f / 960.0f;
        btnUPARROW1Init.ButtonWidth = 1.14285f;
        btnUPARROW1Init.ButtonHeight = 2.6667f;

        bt.Init(m_Module, this, btnUPARROW1, btnUPARROW1Init);

        bt.ProcessMouse(true);

        bt = (KidsButton)CreateObject("KidsButton");
        btnDOWNARROW1 = Add(bt);

        btnDOWNARROW1Init.xpos = 0.2109375f;
        btnDOWNARROW1Init.ypos = 0.5104167f;
        btnDOWNARROW1Init.width = 0.09687f;
        btnDOWNARROW1Init.height = 48.0f / 960.0f;
        btnDOWNARROW1Init.ButtonWidth = 2.0645f;
        btnDOWNARROW1Init.ButtonHeight = 2.6667f;

        bt.Init(m_Module, this, btnDOWNARROW1, btnDOWNARROW1Init);

        bt.ProcessMouse(true);


        bt = (KidsButton)CreateObject("KidsButton");
        btnLEFTARROW1 = Add(bt);


        btnLEFTARROW1Init.xpos = 0.2015625f;
        btnLEFTARROW1Init.ypos = 0.65416664f;
        btnLEFTARROW1Init.width = 0.0781f;
        btnLEFTARROW1Init.height = 0.0583f;
        btnLEFTARROW1Init.ButtonWidth = 2.56f;
        btnLEFTARROW1Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnLEFTARROW1, btnLEFTARROW1Init);

        bt.ProcessMouse(true);


        bt = (KidsButton)CreateObject("KidsButton");
        btnRIGHTARROW1 = Add(bt);


        btnRIGHTARROW1Init.xpos = 0.159375f;
        btnRIGHTARROW1Init.ypos = 0.79375f;
        btnRIGHTARROW1Init.width = 128.0f / 1280.0f;
        btnRIGHTARROW1Init.height = 0.05833f;
        btnRIGHTARROW1Init.ButtonWidth = 2.0f;
        btnRIGHTARROW1Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnRIGHTARROW1, btnRIGHTARROW1Init);

        bt.ProcessMouse(true);

        bt = (KidsButton)CreateObject("KidsButton");
        btnFIRE12 = Add(bt);


        btnFIRE12Init.xpos = 0.81875f;
        btnFIRE12Init.ypos = 0.24583334f;
        btnFIRE12Init.width = 0.08437f;
        btnFIRE12Init.height = 0.05833f;
        btnFIRE12Init.ButtonWidth = 1.1852f;
        btnFIRE12Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnFIRE12, btnFIRE12Init);

        bt.ProcessMouse(true);

        bt = (KidsButton)CreateObject("KidsButton");
        btnUPARROW2 = Add(bt);

        btnUPARROW2Init.xpos = 0.78125f;
        btnUPARROW2Init.ypos = 0.38541666f;
        btnUPARROW2Init.width = 120.0f / 1280.0f;
        btnUPARROW2Init.height = 48.0f / 960.0f;
        btnUPARROW2Init.ButtonWidth = 1.14285f;
        btnUPARROW2Init.ButtonHeight = 2.6667f;

        bt.Init(m_Module, this, btnUPARROW2, btnUPARROW2Init);

        bt.ProcessMouse(true);

        bt = (KidsButton)CreateObject("KidsButton");
        btnDOWNARROW2 = Add(bt);

        btnDOWNARROW2Init.xpos = 0.7890625f;
        btnDOWNARROW2Init.ypos = 0.5104167f;
        btnDOWNARROW2Init.width = 0.09687f;
        btnDOWNARROW2Init.height = 48.0f / 960.0f;
        btnDOWNARROW2Init.ButtonWidth = 2.0645f;
        btnDOWNARROW2Init.ButtonHeight = 2.6667f;

        bt.Init(m_Module, this, btnDOWNARROW2, btnDOWNARROW2Init);

        bt.ProcessMouse(true);


        bt = (KidsButton)CreateObject("KidsButton");
        btnLEFTARROW2 = Add(bt);


        btnLEFTARROW2Init.xpos = 0.8046875f;
        btnLEFTARROW2Init.ypos = 0.65416664f;
        btnLEFTARROW2Init.width = 0.0781f;
        btnLEFTARROW2Init.height = 0.0583f;
        btnLEFTARROW2Init.ButtonWidth = 2.56f;
        btnLEFTARROW2Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnLEFTARROW2, btnLEFTARROW2Init);

        bt.ProcessMouse(true);


        bt = (KidsButton)CreateObject("KidsButton");
        btnRIGHTARROW2 = Add(bt);


        btnRIGHTARROW2Init.xpos = 0.8265625f;
        btnRIGHTARROW2Init.ypos = 0.79583335f;
        btnRIGHTARROW2Init.width = 128.0f / 1280.0f;
        btnRIGHTARROW2Init.height = 0.05833f;
        btnRIGHTARROW2Init.ButtonWidth = 2.0f;
        btnRIGHTARROW2Init.ButtonHeight = 2.2857f;

        bt.Init(m_Module, this, btnRIGHTARROW2, btnRIGHTARROW2Init);

        bt.ProcessMouse(true);


        bt = (KidsButton)CreateObject("KidsButton");

        btnExit = Add(bt);

        // Only the exit button sets bMoveButton.
        btnExitInit.bMoveButton= true;

        btnExitInit.xpos = 0.5f;
        btnExitInit.ypos = 0.908334f;
        btnExitInit.width = 320.0f / 1280.0f;
        btnExitInit.height = 0.133334f;
        btnExitInit.ButtonWidth = 1.6f;
        btnExitInit.ButtonHeight = 1.0f;

        bt.Init(m_Module, this, btnExit, btnExitInit);

        bt.ProcessMouse(true);

        // Each slider snaps to three steps, matching device values 0 to 2, and moves between 0.1
        // and 0.9 (128/1280 and 1152/1280); slidery works out to 256/256/2 = 0.5.
        KidsSlider sld = (KidsSlider)CreateObject("KidsSlider");

        sldKBJOYPAD1 = Add(sld);
        sldKBJOYPAD1Init.xpos = 432.0f / 1280.0f;
        sldKBJOYPAD1Init.ypos = 0.06667f;
        sldKBJOYPAD1Init.width = 384.0f / 1280.0f;
        sldKBJOYPAD1Init.height = 0.133334f;

        sldKBJOYPAD1Init.sliderwidth = 0.29629f;
        sldKBJOYPAD1Init.sliderheight = 1.0f;

        sldKBJOYPAD1Init.slidery = 256.0f / 256.0f / 2.0f;

        sld.Init(m_Module, this, sldKBJOYPAD1, sldKBJOYPAD1Init);

        sld.ProcessMouse(true);
        sld.SetDiscretisation(3);
        sld.SetBorders(128.0f / 1280.0f, 1152.0f / 1280.0f);


        sld = (KidsSlider)CreateObject("KidsSlider");


        sldKBJOYPAD2 = Add(sld);
        sldKBJOYPAD2Init.xpos = 0.659375f;
        sldKBJOYPAD2Init.ypos = 0.06667f;
        sldKBJOYPAD2Init.width = 384.0f / 1280.0f;
        sldKBJOYPAD2Init.height = 0.133334f;

        sldKBJOYPAD2Init.sliderwidth = 0.29629f;
        sldKBJOYPAD2Init.sliderheight = 1.0f;

        sldKBJOYPAD2Init.slidery = 256.0f / 256.0f / 2.0f;

        sld.Init(m_Module, this, sldKBJOYPAD2, sldKBJOYPAD2Init);

        sld.ProcessMouse(true);
        sld.SetDiscretisation(3);
        sld.SetBorders(128.0f / 1280.0f, 1152.0f / 1280.0f);

        // Labels take their size and position from the static constants declared below and are
        // shown at once; RefreshControls fills in their text later.
        KidsText ktx = (KidsText)CreateObject("KidsText");

        ktxUp1 = Add(ktx);
        ktx.Init(m_Module, ktxUp1);
        ktx.SetSizeAndPos(ktxUp1Width, ktxUp1Height, ktxUp1PosX, ktxUp1PosY, true);
        ktx.Show();


        ktx = (KidsText)CreateObject("KidsText");

        ktxDown1 = Add(ktx);
        ktx.Init(m_Module, ktxDown1);
        ktx.SetSizeAndPos(ktxDown1Width, ktxDown1Height, ktxDown1PosX, ktxDown1PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxLeft1 = Add(ktx);
        ktx.Init(m_Module, ktxLeft1);
        ktx.SetSizeAndPos(ktxLeft1Width, ktxLeft1Height, ktxLeft1PosX, ktxLeft1PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxRight1 = Add(ktx);
        ktx.Init(m_Module, ktxRight1);
        ktx.SetSizeAndPos(ktxRight1Width, ktxRight1Height, ktxRight1PosX, ktxRight1PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxFire11 = Add(ktx);
        ktx.Init(m_Module, ktxFire11);
        ktx.SetSizeAndPos(ktxFire11Width, ktxFire11Height, ktxFire11PosX, ktxFire11PosY, true);
        ktx.Show();


        ktx = (KidsText)CreateObject("KidsText");

        ktxUp2 = Add(ktx);
        ktx.Init(m_Module, ktxUp2);
        ktx.SetSizeAndPos(ktxUp2Width, ktxUp2Height, ktxUp2PosX, ktxUp2PosY, true);
        ktx.Show();


        ktx = (KidsText)CreateObject("KidsText");

        ktxDown2 = Add(ktx);
        ktx.Init(m_Module, ktxDown2);
        ktx.SetSizeAndPos(ktxDown2Width, ktxDown2Height, ktxDown2PosX, ktxDown2PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxLeft2 = Add(ktx);
        ktx.Init(m_Module, ktxLeft2);
        ktx.SetSizeAndPos(ktxLeft2Width, ktxLeft2Height, ktxLeft2PosX, ktxLeft2PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxRight2 = Add(ktx);
        ktx.Init(m_Module, ktxRight2);
        ktx.SetSizeAndPos(ktxRight2Width, ktxRight2Height, ktxRight2PosX, ktxRight2PosY, true);
        ktx.Show();

        ktx = (KidsText)CreateObject("KidsText");

        ktxFire12 = Add(ktx);
        ktx.Init(m_Module, ktxFire12);
        ktx.SetSizeAndPos(ktxFire12Width, ktxFire12Height, ktxFire12PosX, ktxFire12PosY, true);
        ktx.Show();

        // The window itself covers the full area, starting at 0,0.
        SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);


        RefreshSetSizeAndPos();

        ProcessMouse(true);
        ProcessKb(true);

        // m_Ctrl sets the focus order for OnKeyReleased. It holds 13 entries: each player's
        // slider, then that player's fire and arrow buttons, and finally exit. It is created with
        // 20 as its argument.
        m_Ctrl = new ControlWindowList(20);


        m_Ctrl.Push(m_List.WindowAt(sldKBJOYPAD1));

        m_Ctrl.Push(m_List.WindowAt(btnFIRE11));
        m_Ctrl.Push(m_List.WindowAt(btnUPARROW1));
        m_Ctrl.Push(m_List.WindowAt(btnDOWNARROW1));
        m_Ctrl.Push(m_List.WindowAt(btnLEFTARROW1));
        m_Ctrl.Push(m_List.WindowAt(btnRIGHTARROW1));

        m_Ctrl.Push(m_List.WindowAt(sldKBJOYPAD2));

        m_Ctrl.Push(m_List.WindowAt(btnFIRE12));
        m_Ctrl.Push(m_List.WindowAt(btnUPARROW2));
        m_Ctrl.Push(m_List.WindowAt(btnDOWNARROW2));
        m_Ctrl.Push(m_List.WindowAt(btnLEFTARROW2));
        m_Ctrl.Push(m_List.WindowAt(btnRIGHTARROW2));

        m_Ctrl.Push(m_List.WindowAt(btnExit));

        SetAlphaForAll(1.0f);

    }

    /**
     * The slot waiting for a new binding, or -1 for none. Slots 0 to 5 belong to player one and 6
     * to 11 to player two; within each player 0 is up, 1 down, 2 left, 3 right and 4 fire, as
     * ButtonPushed sets them.
     */
    int m_Pressed = -1;

    static final float ktxFire11Width = 0.12f;
    static final float ktxFire11Height = 0.07f;

    static final float _TEXTWIDTH = 0.12f;
    static final float _TEXTHEIGHT = 0.07f;

    static final float _LEFT1 = 0.1f;
    static final float _LEFT2 = 0.6f;

    static final float _TOP = 0.25f;
    static final float _TOP_DIST = 0.125f;

    static final float _SLIDER_LEFT_DIST = 0.1f;

    static final float _TEXT_DIST = 0.15f;
    static final float _JOY_DIST = 0.15f;


    /**
     * Each label index is filled in Init; the constants next to it give the label's position as
     * fractions of the window.
     */
    int ktxFire11 = -1;
    static final float ktxFire11PosX = 0.3125f;
    static final float ktxFire11PosY = 0.25833333f;


    int ktxUp1 = -1;
    static final float ktxUp1Width = 0.12f;
    static final float ktxUp1Height = 0.07f;
    static final float ktxUp1PosX = 0.33125f;
    static final float ktxUp1PosY = 0.38333333f;


    int ktxDown1 = -1;
    static final float ktxDown1Width = 0.12f;
    static final float ktxDown1Height = 0.07f;
    static final float ktxDown1PosX = 0.33125f;
    static final float ktxDown1PosY = 0.50208336f;


    int ktxLeft1 = -1;
    static final float ktxLeft1Width = 0.12f;
    static final float ktxLeft1Height = 0.07f;
    static final float ktxLeft1PosX = 0.3203125f;
    static final float ktxLeft1PosY = 0.6375f;


    int ktxRight1 = -1;
    static final float ktxRight1Width = 0.12f;
    static final float ktxRight1Height = 0.07f;
    static final float ktxRight1PosX = 0.303125f;
    static final float ktxRight1PosY = 0.775f;

    int ktxFire12 = -1;
    static final float ktxFire12Width = 0.12f;
    static final float ktxFire12Height = 0.07f;
    static final float ktxFire12PosX = 0.6875f;
    static final float ktxFire12PosY = 0.25833333f;


    int ktxUp2 = -1;
    static final float ktxUp2Width = 0.12f;
    static final float ktxUp2Height = 0.07f;
    static final float ktxUp2PosX = 0.66875f;
    static final float ktxUp2PosY = 0.38333333f;

    int ktxDown2 = -1;
    static final float ktxDown2Width = 0.12f;
    static final float ktxDown2Height = 0.07f;
    static final float ktxDown2PosX = 0.671875f;
    static final float ktxDown2PosY = 0.50208336f;

    int ktxLeft2 = -1;
    static final float ktxLeft2Width = 0.12f;
    static final float ktxLeft2Height = 0.07f;
    static final float ktxLeft2PosX = 0.6796875f;
    static final float ktxLeft2PosY = 0.63958335f;

    int ktxRight2 = -1;
    static final float ktxRight2Width = 0.12f;
    static final float ktxRight2Height = 0.07f;
    static final float ktxRight2PosX = 0.6953125f;
    static final float ktxRight2PosY = 0.775f;



    /**
     * Repaints all ten labels and both sliders from kb0 and kb1. A label is red while m_Pressed
     * holds its slot and white otherwise. With device 0 each label shows its key name; with any
     * other device the arrow labels show a blank.
     */
    void RefreshControls()
    {
        KbSettings kb0 = RacerGame.GetKb0();
        KbSettings kb1 = RacerGame.GetKb1();

        KidsText ktx = (KidsText)m_List.WindowAt(ktxUp1);

        if(m_Pressed == 0)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb0.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb0.GetUp()));
        else ktx.SetText(" ");

        ktx = (KidsText)m_List.WindowAt(ktxDown1);

        if(m_Pressed == 1)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb0.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb0.GetDown()));
        else ktx.SetText(" ");

        ktx = (KidsText)m_List.WindowAt(ktxLeft1);

        if(m_Pressed == 2)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb0.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb0.GetLeft()));
        else ktx.SetText(" ");

        ktx = (KidsText)m_List.WindowAt(ktxRight1);

        if(m_Pressed == 3)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb0.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb0.GetRight()));
        else ktx.SetText(" ");

        ktx = (KidsText)m_List.WindowAt(ktxFire11);

        if(m_Pressed == 4)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        // Fire is the only label that stays filled for a non-keyboard device; its joystick button
        // name depends on the joystick number and on whether the device is 2.
        if(kb0.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb0.GetFire1()));
        else ktx.SetText(KbSettings.GetJoyButtonString(kb0.GetFire1Joy(), kb0.m_JoyNumber, kb0.m_Device == 2));

        ktx = (KidsText)m_List.WindowAt(ktxUp2);

        if(m_Pressed == 6)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb1.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb1.GetUp()));
        else ktx.SetText(" ");


        ktx = (KidsText)m_List.WindowAt(ktxDown2);

        if(m_Pressed == 7)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb1.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb1.GetDown()));
        else ktx.SetText(" ");


        ktx = (KidsText)m_List.WindowAt(ktxLeft2);

        if(m_Pressed == 8)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb1.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb1.GetLeft()));
        else ktx.SetText(" ");


        ktx = (KidsText)m_List.WindowAt(ktxRight2);

        if(m_Pressed == 9)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb1.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb1.GetRight()));
        else ktx.SetText(" ");



        ktx = (KidsText)m_List.WindowAt(ktxFire12);

        if(m_Pressed == 10)
        {
            ktx.ColorRed();
        }else
        {
            ktx.ColorWhite();
        }

        if(kb1.m_Device == 0) ktx.SetText(KbSettings.GetKeyString(kb1.GetFire1()));
        else ktx.SetText(KbSettings.GetJoyButtonString(kb1.GetFire1Joy(), kb1.m_JoyNumber, kb1.m_Device == 2));


        // The sliders are set from the devices, so a device changed elsewhere moves the knob.
        // Player two's slider uses 2 - device, so device 1 stays at step 1 and device 0 sits at
        // step 2.
        KidsSlider sld = (KidsSlider)m_List.WindowAt(sldKBJOYPAD1);

        sld.SetValueDiscrete(kb0.m_Device);
        sld.RefreshPos();

        sld =  (KidsSlider)m_List.WindowAt(sldKBJOYPAD2);

        sld.SetValueDiscrete(2 - kb1.m_Device);
        sld.RefreshPos();

    }


}
