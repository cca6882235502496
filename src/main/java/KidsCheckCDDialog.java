/**
 * Shows a full-screen modal prompt with a background, two image panels and two buttons, OK and No.
 * A caller opens it with DoModal, which records the window to notify and a message id, then makes
 * this window active, modal and mouse-capturing. Pressing OK, by mouse or key code 1, goes through
 * ButtonPushed to StopModal, which undoes those three states and reports result 1 to the recorded
 * window. Pressing No ends the game through GameObject.ExitGame. Key codes 203 and 205 step
 * through the keyboard control list built in Init.
 */
public class KidsCheckCDDialog extends KidsMenuWindow {

    int bkTex0 = -1;
    String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
    String m_TexInsertCD = "Data/Textures/Menu/a/WlozPlyteCD.png";
    String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";

    int btnOK = -1;
    static final int _ID_NO = 0;
    static final int _ID_OK = 1;
    InitKidsButton btnOKInit = new InitKidsButton(98);

    int btnNo = -1;
    InitKidsButton btnNoInit = new InitKidsButton(99);

    int m_MessageID = -1;

    /**
     * ModalMessage is sent only when DoModal has set a target; without one the dialog just closes.
     * The message carries the id given to DoModal (still -1 if DoModal never ran), this window's
     * id and _msg.
     */
    public void StopModal(int _msg) {
        ClearModal();
        ClearCaptureMouse();
        DisactivateWindow();
        if (m_TargetWindow != null) {
            m_TargetWindow.ModalMessage(m_MessageID, m_WindowID, _msg);
        }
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
                ButtonPushed(btnOK);
            }

        }
    }

    @Override
    public void ButtonPushed(int id) {
        super.ButtonPushed(id);

        if (id == btnOK) {
            // The result 1 equals _ID_OK.
            StopModal(1);
            return;
        }

        if (id == btnNo) {
            GameObject.ExitGame();
            return;
        }

    }

    @Override
    public void Hide() {
        super.Hide();
        ProcessKb(false);
    }

    @Override
    public void Show() {
        // Keys are set to be ignored before the base Show runs. OnKeyReleased acts only once
        // m_Module.CanIgnoreKeys() returns false.
        m_Module.SetIgnoreKeys(2);
        super.Show();
        ProcessKb(true);
    }

    void Init(KidsMenuModule _module, int _id) {
        super.Init(_module, _id);

        // Add background.
        bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect((float) 0, (float) 0, (float) .625, (float) .9375), m_TexName);
        m_TexturesList.SetTexture(this, bkTex0);
        SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);

        RefreshSetSizeAndPos();

        KidsButton bt = (KidsButton) CreateObject("KidsButton");
        btnOK = Add(bt);
        btnOKInit.bMoveButton = true;
        btnOKInit.xpos = 0.3875f;
        btnOKInit.ypos = 0.81666666f;
        btnOKInit.width = 0.14375f;
        btnOKInit.height = 0.1916f;
        btnOKInit.ButtonWidth = 1.0f;
        btnOKInit.ButtonHeight = 1.8823f;
        bt.Init(m_Module, this, btnOK, btnOKInit);
        bt.ProcessMouse(true);

        bt = (KidsButton) CreateObject("KidsButton");
        btnNo = Add(bt);
        btnNoInit.bMoveButton = true;
        // Apart from bMoveButton, the No button keeps the values InitKidsButton(99) starts with,
        // unlike OK, whose position and size are set above.
        bt.Init(m_Module, this, btnNo, btnNoInit);
        bt.ProcessMouse(true);

        KidsMenuWindow wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
        int t = Add(wnd);
        wnd.Init(m_Module, t);
        wnd.AddWindowTexture(wnd.AddTexture(m_TexInsertCD, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_TexInsertCD);
        wnd.SetSizeAndPos(0.4f, 0.4f, 0.6625f, 0.55f, true);
        wnd.SetWindowTexture(0);
        wnd.Show();

        wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
        t = Add(wnd);
        wnd.Init(m_Module, t);
        wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_TexLogoPetRacer);
        wnd.SetSizeAndPos(0.4f, 0.53333336f, 0.2625f, 0.31666666f, true);
        wnd.SetWindowTexture(0);
        wnd.Show();

        // Buttons are pushed in the order No, OK, and key codes 203 and 205 move through them in
        // that order.
        m_Ctrl = new ControlWindowList(2);
        m_Ctrl.Push(m_List.WindowAt(btnNo));
        m_Ctrl.Push(m_List.WindowAt(btnOK));


        SetAlpha(1.0f);

    }

    void DoModal(int _messageid, KidsMenuWindow _targetwnd) {
        m_TargetWindow = _targetwnd;
        m_MessageID = _messageid;

        ActivateWindow();
        SetModal();
        CaptureMouse();
    }
}
