/**
 * Lets the player type a name and stores it once it is confirmed. Show clears the edit box, hides
 * the mouse cursor, shows the shared cars manager and schedules ForceSetCheck 0.01 s later. Hide
 * cancels that pending call, empties the edit and brings the cursor back. When Enter arrives from
 * the edit, its text goes uppercased to the core logic's UpdatePlayer, the menu stack is cleared
 * and the main menu opens. Init builds the background, the edit and three static picture windows
 * once.
 */
@SuppressWarnings("WeakerAccess")
public class KidsEnterNameMenuWindow extends KidsMenuWindow {
  int bkTex0 = -1;
  String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
  String m_TexRamkaWpisImienia = "Data/Textures/Menu/a/RamkaMenuWpisImienia.png";
  String m_TexSwMenuWpisImienia = "Data/Textures/Menu/a/WpiszSwMenuWpisImienia.png";
  String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";

  int kedEdit = -1;


  InitKidsEdit kedEditInit = new InitKidsEdit(0, new UIElement(100, 0 ,new Vector(), new Vector(256.0f, 32.0f, 0.0f), null, null, null,null, 2, ""));
  /**
   * Indexed by RacerGame.GetResolution() in Show, so that value has to be 0, 1 or 2.
   */
  static String[] m_Fonts = {"MSSansSerif26", "MSSansSerif26", "MSSansSerif26"};


  @Override
  void ButtonsOnTop() {
    m_List.SetOnTop(kedEdit);
  }

  @Override
  public void OnKeyReleased(int nKey, char nAsci) {
    // Both key handlers return early under the same guard; otherwise any released key sets the
    // edit's check flag again.
    if (CanProcessMouseMove() == false || m_Module.CanIgnoreKeys() == true)
      return ;

    KidsEdit ed = (KidsEdit) m_List.WindowAt(kedEdit);
    if (ed != null)
      ed.SetCheck(true);
  }

  @Override
  public boolean DeactivateKeyFocus() { return false; }

  public void ForceSetCheck() {
    DisableCallMethod("ForceSetCheck");
    KidsEdit ed = (KidsEdit) m_List.WindowAt(kedEdit);
    if (ed != null)
      ed.SetCheck(true);
  }

  @Override
  public void Hide() {
    // Cancels the call that Show scheduled, so it cannot fire after the window is gone.
    DisableCallMethod("ForceSetCheck");

    KidsEdit ed = (KidsEdit) m_List.WindowAt(kedEdit);
    if (ed != null) {
      ed.SetText("");
      ed.SetCheck(false);
    }

    super.Hide();
    ProcessKb(false);

    // Undoes the cursor Hide done in Show.
    m_Module.m_Cursor.Show();
  }

  @Override
  public void EditHitEnter(int id, String sText) {
    if (CanProcessMouseMove() == false || m_Module.CanIgnoreKeys() == true)
      return ;

    super.EditHitEnter(id, sText);
    if (id == kedEdit) {
      CoreLogic log = RacerGame.GetCoreLogic();
      // A null text is passed on as null rather than uppercased.
      log.UpdatePlayer(sText != null ? sText.toUpperCase() : null);

      DisactivateWindow();
      // The stack is emptied, so the main menu starts with no history to pop back to.
      m_Module.ClearStack();
      m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MainMenuWindow);
    }
  }

  @Override
  public void Show() {
    m_Module.SetIgnoreKeys(2);
    super.Show();
    ProcessKb(true);

    ((KidsSimpleMenuModule) m_Module).ShowBackground(false, false);

    KidsEdit ed = (KidsEdit) m_List.WindowAt(kedEdit);
    if (ed != null) {
      ed.SetText("");
      ed.SetCheck(true);
      ed.SetFont(m_Fonts[RacerGame.GetResolution()]);
      ed.SetTextPosFlags(ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE);
    }

    m_Module.m_Cursor.Hide();

    if (KidsMenuModule.m_CarsManager.IsInitialized() == false)
      KidsMenuModule.m_CarsManager.ActivateCarsManager();
    KidsMenuModule.m_CarsManager.Show(this);

    // Called after the cars manager is shown, so the edit is the last window raised.
    ButtonsOnTop();

    // Cancelling first keeps a repeated Show from leaving two pending calls.
    DisableCallMethod("ForceSetCheck");
    CallMethodIn("ForceSetCheck", 0.01f);
  }

  @Override
  void Init(KidsMenuModule _module, int _id) {
    super.Init(_module, _id);

    bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0.0f, 0.0f, 0.625f, 0.9375f), m_TexName);
    m_TexturesList.SetTexture(this, bkTex0);

    KidsEdit ed = (KidsEdit) CreateObject("KidsEdit");
    kedEdit = Add(ed);
    ed.Init(m_Module, this, kedEdit, kedEditInit);
    ed.Enable(true);
    // The edit is 0.3125 by 0.05 at (0.40625, 0.775), the same last two arguments as the 0.4 by
    // 0.2667 frame created next.
    ed.SetSizeAndPos(0.5f / 1.6f, 0.05f, 0.40625f, 0.775f, true);
    ed.m_bSetUpper = true;
    ed.Show();


    ed.SetCheck(true);

    KidsMenuWindow wnd;
    int t;

    wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
    t = Add(wnd);
    wnd.Init(m_Module, t);
    wnd.AddWindowTexture(wnd.AddTexture(m_TexRamkaWpisImienia, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), m_TexRamkaWpisImienia);
    wnd.SetSizeAndPos(0.5f / 1.25f, 0.26666668f, 0.40625f, 0.775f, true);
    wnd.SetWindowTexture(0);
    wnd.Show();

    wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
    t = Add(wnd);
    wnd.Init(m_Module, t);
    wnd.AddWindowTexture(wnd.AddTexture(m_TexSwMenuWpisImienia, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), m_TexSwMenuWpisImienia);
    wnd.SetSizeAndPos(0.8f, 0.26666668f, 0.6375f, 0.575f, true);
    wnd.SetWindowTexture(0);
    wnd.Show();

    wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
    t = Add(wnd);
    wnd.Init(m_Module, t);
    wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), m_TexLogoPetRacer);
    wnd.SetSizeAndPos(0.5f / 1.25f, 0.53333336f, 0.2625f, 0.31666666f, true);
    wnd.SetWindowTexture(0);
    wnd.Show();

    // The window itself spans the full 1 by 1 area from the origin, and RefreshSetSizeAndPos runs
    // only after every child has been added.
    SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);
    RefreshSetSizeAndPos();

    SetAlphaForAll(1.0f);
  }
}
