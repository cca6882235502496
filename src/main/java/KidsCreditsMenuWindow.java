/**
 * Credits screen that turns pages of six text lines every two seconds over a background, a logo
 * panel and a second image panel, with one exit button. Init builds the six KidsText sprites, the
 * panels and the button. Show resets to the first page, fills the sprites at once through
 * ChangeTexts and schedules ChangeTexts to repeat every _CHANGE_TIME seconds, and Hide stops that
 * schedule. m_CurrentText is the page index shared by Show and ChangeTexts. Pressing exit, by
 * mouse or key code 1, deactivates this window and activates the menu popped from the module.
 */
public class KidsCreditsMenuWindow extends KidsMenuWindow {
    // background

    int bkTex0 = -1;
    String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
    String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";
    String m_TexOnScreen = "Data/Textures/Menu/a/EkranMenuCredits.png";

    // timed 2s.
    static final float _CHANGE_TIME = 2.0f;

    // buttons.
    int btnExit = -1;
    InitKidsButton btnExitInit = new InitKidsButton(57);
    // Texts.
    static final int _KIDS_TEXT = 6;
    int m_CurrentText = 0;
    KidsText[] m_TextSprites = new KidsText[_KIDS_TEXT];
    /**
     * Every line has x 0.6, and y grows by 0.1 per line, from 0.3 to 0.8.
     */
    float[] m_TSPosX = {0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f};
    float[] m_TSPosY = {0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f};
    float m_TextWidth = 0.2f;
    float m_TextHeight = 0.1f;
    /**
     * 78 entries, so 13 pages of six. A " " entry leaves its line blank. The first entry of each
     * page lands in sprite 0, which Init colours apart from the rest.
     */
    String[] m_Texts = {
        "&producent&", "&staff01&",
        " ", " ", " ", " ",
        "&kierprod&", "&staff02&",
        " ", " ", " ", " ",
        "&kierproj&", "&staff03&",
        " ", " ", " ", " ",
        "&ldprog&", "&staff04&",
        " ", " ", " ", " ",

        "&programowanie&", "&staff05&",
        "&staff06&", "&staff07&",
        "&staff08&", "&staff09&",

        "&programowanie&", "&staff10&",
        "&staff11&", "&staff12&",
        "&staff13&", " ",

        "&glgraf&", "&staff14&",
        " ", " ",
        " ", " ",

        "&grafika&", "&staff15&",
        "&staff16&", "&staff17&",
        "&staff18&", " ",

        "&grafika&", "&staff19&",
        "&staff20&", " ",
        " ", " ",

        "&muzyka&", "&staff21&",
        " ", " ",
        " ", " ",

        "&dzwiek&", "&staff22&",
        " ", " ",
        " ", " ",

        "&kontrolajak&", "&staff23&",
        "&staff22&", " ",
        " ", " ",

        "&kontrolakomp&", "&staff13&",
        " ", " ",
        " ", " "
    };

    /**
     * Needs Init to have run first. Until then the sprite slots are null and MoveTop would throw a
     * NullPointerException. Text sprites are raised first, the exit button last.
     */
    void ButtonsOnTop() {
        // Text sprites
        for (int i = 0; i < m_TextSprites.length; i++) {
            m_TextSprites[i].MoveTop();
        }
        // Buttons
        m_List.SetOnTop(btnExit);
    }

    public void OnKeyReleased(int nKey, char nAsci) {

        if (CanProcessMouseMove() && !m_Module.CanIgnoreKeys()) {

            // Check emulated key.
            if (nKey == 203) {
                m_Module.DeactivateCursor();
                m_Ctrl.Previous();
            } else if (nKey == 205) {
                m_Module.DeactivateCursor();
                m_Ctrl.Next();
            } else if (nKey == 1) {
                ButtonPushed(btnExit);
            }

        }
    }

    @Override
    public void ButtonPushed(int id) {
        super.ButtonPushed(id);

        if (id == btnExit) {
            DisactivateWindow();
            // This window is deactivated before the window returned by PopMenu is activated.
            m_Module.ActivateMenuWindow(m_Module.PopMenu());
            return;
        }
    }

    /**
     * Fills every sprite from page m_CurrentText, then advances the page for the next call,
     * wrapping to 0 after the last one. Example: on page 2, sprite 1 reads index 6*2+1 = 13,
     * "&staff03&". After page 12 is shown the counter becomes 13, which equals 78/6, so it resets
     * to 0.
     */
    public void ChangeTexts() {
        int cnt = m_TextSprites.length;

        for (int i = 0; i < cnt; i++) {
            m_TextSprites[i].SetText(m_Texts[ (_KIDS_TEXT * m_CurrentText) + i]);
        }

        // Increase current tex,
        ++m_CurrentText;

        int pages = m_Texts.length / _KIDS_TEXT;
        if (m_CurrentText >= pages) {
            m_CurrentText = 0;
        }

        RefreshSetSizeAndPos();

    }

    @Override
    public void Hide() {
        super.Hide();
        ProcessKb(false);
        // Stops the repeating ChangeTexts call started in Show.
        DisableCallMethod("ChangeTexts");
    }

    @Override
    public void Show() {
        m_Module.SetIgnoreKeys(2);
        super.Show();
        ProcessKb(true);
        ((KidsSimpleMenuModule) m_Module).ShowBackground(true, false);

        // Each Show starts again from the first page and fills the sprites at once, without
        // waiting for the first timer tick.
        m_CurrentText = 0;
        ChangeTexts();
        // Any ChangeTexts schedule left from an earlier Show is cleared before the new two-second
        // one is registered.
        DisableCallMethod("ChangeTexts");
        CallMethodEvery("ChangeTexts", _CHANGE_TIME);
    }

    void Init(KidsMenuModule _module, int _id) {
        super.Init(_module, _id);

        // Add background.
        bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect((float) 0, (float) 0, (float) .625, (float) .9375), m_TexName);
        m_TexturesList.SetTexture(this, bkTex0);

        // Init texts.
        for (int i1 = 0; i1 < m_TextSprites.length; i1++) {
            m_TextSprites[i1] = (KidsText) CreateObject("KidsText");
            int k = Add(m_TextSprites[i1]);
            m_TextSprites[i1].Init(m_Module, k);
            m_TextSprites[i1].SetSizeAndPos(m_TextWidth, m_TextHeight, m_TSPosX[i1], m_TSPosY[i1], true);

            // Sprite 0 shows the first entry of each page, so it gets a different colour from the
            // other five lines.
            if (i1 == 0) {
                m_TextSprites[i1].SetColor(1.0f, 1.0f, 0.0f);
            } else {
                m_TextSprites[i1].SetColor(0.9f, 0.9f, 0.9f);
            }

            m_TextSprites[i1].Show();
        }

        // Add side panel.
        KidsMenuWindow wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
        int t = Add(wnd);
        wnd.Init(m_Module, t);
        wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_TexLogoPetRacer);
        wnd.SetSizeAndPos(0.4f, 0.53333336f, 0.2625f, 0.31666666f, true);
        wnd.SetWindowTexture(0);
        wnd.Show();

        wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
        t = Add(wnd);
        wnd.Init(m_Module, t);
        wnd.AddWindowTexture(wnd.AddTexture(m_TexOnScreen, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_TexOnScreen);
        // The second panel has the same setup as the logo panel, with its own texture, size and
        // position.
        wnd.SetSizeAndPos(0.8f, 1.0666667f, 0.6046875f, 0.5f, true);
        wnd.SetWindowTexture(0);
        wnd.Show();

        // Init buttons.
        KidsButton bt = (KidsButton) CreateObject("KidsButton");
        btnExit = Add(bt);
        btnExitInit.bMoveButton = true;
        bt.Init(m_Module, this, btnExit, btnExitInit);
        bt.ProcessMouse(true);

        SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);

        RefreshSetSizeAndPos();


        ProcessKb(true);
        // Only the exit button is pushed, so the keyboard control list holds that single entry.
        m_Ctrl = new ControlWindowList(5);
        m_Ctrl.Push(m_List.WindowAt(btnExit));

        SetAlphaForAll(1.0f);

    }

};
