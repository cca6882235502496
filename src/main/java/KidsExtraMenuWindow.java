/**
 * Shows the extras menu: five pictures, each with three choice buttons. Every choice exists as two
 * overlaid buttons at the same spot, a plain one in btnExtra and a P one in btnExtraP.
 * RefreshControls runs on every Show; it reads the core logic's m_ExtraAvailable for each choice,
 * makes at most one button of the pair visible, and greys a picture whose three choices are all
 * unavailable. Picking a choice pushes this window on the menu stack, stores the choice index plus
 * 4 as the module's CX and opens the animal choice window. Escape or the exit button pops back,
 * and the left and right arrows walk the m_Ctrl list built at the end of Init.
 */
@SuppressWarnings("WeakerAccess")
public class KidsExtraMenuWindow extends KidsMenuWindow {
  int bkTex0 = -1;
  String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
  String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";


  /**
   * Window ids of the five pictures; picture i owns choice buttons 3i to 3i+2, which
   * RefreshControls relies on.
   */
  int []wndExtra = {-1, -1, -1, -1, -1};
  String []wndExtraTextures = {
      "Data/Textures/Menu/a/Turbo.png",
      "Data/Textures/Menu/a/MegaTNT.png",
      "Data/Textures/Menu/a/FairPlayMenuExtra.png",
      "Data/Textures/Menu/a/LowGravity.png",
      "Data/Textures/Menu/a/PowerRace.png"
  };
  /**
   * Texture slot 1 of each picture, used when none of its three choices is available.
   */
  String []wndExtraTexturesDisabled = {
      "Data/Textures/Menu/a/TurboSzary.png",
      "Data/Textures/Menu/a/MegaTNTSzary.png",
      "Data/Textures/Menu/a/FairPlayMenuExtraSzary.png",
      "Data/Textures/Menu/a/LowGravitySzary.png",
      "Data/Textures/Menu/a/PowerRaceSzary.png"
  };

  /**
   * Parallel to wndExtra: entry i holds the x, y, width and height that SetSizeAndPos gets for
   * picture i.
   */
  float wndExtraPosX[] = {
      0.60625f, 0.45625f, 0.8125f, 0.2f, 0.75f
  };
  float wndExtraPosY[] = {
      0.13333334f, 0.6666667f, 0.325f, 0.68333334f, 0.55833334f
  };
  float wndExtraWidth[] = {
      0.2f, 0.2f, 0.2f, 0.2f, 0.4f
  };
  float wndExtraHeight[] = {
      0.26666668f, 0.26666668f, 0.26666668f, 0.26666668f, 0.26666668f
  };

  /**
   * Fifteen choice slots, three per picture. Both arrays must stay the length of btnExtraPosX and
   * btnExtraPosY, which Init indexes with the same i.
   */
  int []btnExtra = {-1, -1, -1, -1, -1,   -1, -1, -1, -1, -1,   -1, -1, -1, -1, -1};
  int []btnExtraP = {-1, -1, -1, -1, -1,   -1, -1, -1, -1, -1,   -1, -1, -1, -1, -1};
  /**
   * The constructor arguments cycle 18, 19, 20 by position inside each group of three, and the P
   * set uses 21, 22, 23. Init overwrites the position and size fields before use.
   */
  InitKidsButton []btnExtraInit = {
      new InitKidsButton(18), new InitKidsButton(19), new InitKidsButton(20),
      new InitKidsButton(18), new InitKidsButton(19), new InitKidsButton(20),
      new InitKidsButton(18), new InitKidsButton(19), new InitKidsButton(20),
      new InitKidsButton(18), new InitKidsButton(19), new InitKidsButton(20),
      new InitKidsButton(18), new InitKidsButton(19), new InitKidsButton(20)
  };

  InitKidsButton []btnExtraPInit = {
      new InitKidsButton(21), new InitKidsButton(22), new InitKidsButton(23),
      new InitKidsButton(21), new InitKidsButton(22), new InitKidsButton(23),
      new InitKidsButton(21), new InitKidsButton(22), new InitKidsButton(23),
      new InitKidsButton(21), new InitKidsButton(22), new InitKidsButton(23),
      new InitKidsButton(21), new InitKidsButton(22), new InitKidsButton(23)
  };

  float btnExtraPosX[] = {
      0.54375f, 0.63125f, 0.7125f,
      0.4125f, 0.5f, 0.5828125f,
      0.73125f, 0.81875f, 0.9f,
      0.1125f, 0.2f, 0.2875f,
      0.675f, 0.75625f, 0.84375f
  };

  float btnExtraPosY[] = {
      0.225f, 0.24166666f, 0.21666667f,
      0.7916667f, 0.81666666f, 0.7916667f,
      0.44166666f, 0.46666667f, 0.44166666f,
      0.8666667f, 0.89166665f, 0.8666667f,
      0.65833336f, 0.68333334f, 0.65833336f
  };

  float btnExtraWidth = 0.0625f;
  float btnExtraHeight = 0.0625f;
  /**
   * Copied into ButtonWidth and ButtonHeight of every choice button.
   */
  float btnExtraXRatio = 1.6f;
  float btnExtraYRatio = 1.6f;

  int btnExit = -1;
  InitKidsButton btnExitInit = new InitKidsButton(57);

  @Override
  void ButtonsOnTop() {
    m_List.SetOnTop(btnExit);
  }

  @Override
  public void OnKeyReleased(int nKey, char nAsci) {
    if (CanProcessMouseMove() == false || m_Module.CanIgnoreKeys() == true)
      return ;

    // scan codes: 203 left arrow, 205 right arrow, 1 escape
    if (nKey == 203) {
      // The cursor is deactivated before the focus moves through m_Ctrl.
      m_Module.DeactivateCursor();
      m_Ctrl.Previous();
    } else
    if (nKey == 205) {
      m_Module.DeactivateCursor();
      m_Ctrl.Next();
    } else
    if (nKey == 1) {
      ButtonPushed(btnExit);
    }
  }

  @Override
  public void ButtonPushed(int id) {
    super.ButtonPushed(id);
    // Every choice branch calls ProceedChoice with the slot index plus 4, for either button of the
    // pair: slot 0 gives 4, slot 7 gives 11 and slot 14 gives 18. The branches follow the same
    // group order as m_Ctrl.
    if (id == btnExit) {
      DisactivateWindow();
      m_Module.ActivateMenuWindow(m_Module.PopMenu());
    } else
    if (id == btnExtra[0]  || id == btnExtraP[0])
      ProceedChoice(4);
    else
    if (id == btnExtra[1]  || id == btnExtraP[1])
      ProceedChoice(5);
    else
    if (id == btnExtra[2]  || id == btnExtraP[2])
      ProceedChoice(6);
    else
    if (id == btnExtra[6]  || id == btnExtraP[6])
      ProceedChoice(10);
    else
    if (id == btnExtra[7]  || id == btnExtraP[7])
      ProceedChoice(11);
    else
    if (id == btnExtra[8]  || id == btnExtraP[8])
      ProceedChoice(12);
    else
    if (id == btnExtra[12]  || id == btnExtraP[12])
      ProceedChoice(16);
    else
    if (id == btnExtra[13]  || id == btnExtraP[13])
      ProceedChoice(17);
    else
    if (id == btnExtra[14]  || id == btnExtraP[14])
      ProceedChoice(18);
    else
    if (id == btnExtra[3]  || id == btnExtraP[3])
      ProceedChoice(7);
    else
    if (id == btnExtra[4]  || id == btnExtraP[4])
      ProceedChoice(8);
    else
    if (id == btnExtra[5]  || id == btnExtraP[5])
      ProceedChoice(9);
    else
    if (id == btnExtra[9]  || id == btnExtraP[9])
      ProceedChoice(13);
    else
    if (id == btnExtra[10]  || id == btnExtraP[10])
      ProceedChoice(14);
    else
    if (id == btnExtra[11]  || id == btnExtraP[11])
      ProceedChoice(15);
  }

  void ProceedChoice(int cx) {
    // Pushing this window first lets the next PopMenu come back here, as the exit branch does.
    m_Module.PushMenu(m_WindowID);
    m_Module.SetMenuCX(cx);
    DisactivateWindow();
    m_Module.ActivateMenuWindow(KidsSimpleMenuModule._AnimalChoiceMenuWindow);
  }

  /**
   * val is the availability code of slot i; keyboard processing stays off for both buttons in
   * every case.
   */
  void ShowExtra(int i, int val) {
    switch (val) {
      // Any code other than 1 or 2, such as 0 or a negative value, hides and disables both
      // buttons.
      default: {
        m_List.ProcessKb(btnExtra[i], false);
        m_List.SetEnabledButton(btnExtra[i], false);
        m_List.Hide(btnExtra[i]);

        m_List.ProcessKb(btnExtraP[i], false);
        m_List.SetEnabledButton(btnExtraP[i], false);
        m_List.Hide(btnExtraP[i]);
        break;
      }

      // 1 shows the plain button and hides the P one.
      case 1:
        m_List.Show(btnExtra[i]);
        m_List.ProcessKb(btnExtra[i], false);
        m_List.SetEnabledButton(btnExtra[i], true);

        m_List.ProcessKb(btnExtraP[i], false);
        m_List.SetEnabledButton(btnExtraP[i], false);
        m_List.Hide(btnExtraP[i]);
        break;
      // 2 shows the P button and hides the plain one, so a slot never has both visible.
      case 2:
        m_List.Show(btnExtraP[i]);
        m_List.ProcessKb(btnExtraP[i], false);
        m_List.SetEnabledButton(btnExtraP[i], true);

        m_List.ProcessKb(btnExtra[i], false);
        m_List.SetEnabledButton(btnExtra[i], false);
        m_List.Hide(btnExtra[i]);
        break;
    }
  }

  @Override
  public void Hide() {
    super.Hide();
    ProcessKb(false);
  }

  @Override
  public void Show() {
    m_Module.SetIgnoreKeys(2);
    super.Show();
    ProcessKb(true);

    ((KidsSimpleMenuModule) m_Module).ShowBackground(false, false);
    // Runs on each Show, so availability changed since the last visit is reflected before the cars
    // manager is shown and the exit button is raised.
    RefreshControls();

    if (KidsMenuModule.m_CarsManager.IsInitialized() == false)
      KidsMenuModule.m_CarsManager.ActivateCarsManager();
    KidsMenuModule.m_CarsManager.Show(this);

    ButtonsOnTop();
  }

  @Override
  void Init(KidsMenuModule _module, int _id) {
    super.Init(_module, _id);

    bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0.0f, 0.0f, 0.625f, 0.9375f), m_TexName);
    m_TexturesList.SetTexture(this, bkTex0);

    KidsButton bt = (KidsButton) CreateObject("KidsButton");
    btnExit = Add(bt);
    // bMoveButton is set before the init is handed to bt.Init, as in the choice loops.
    btnExitInit.bMoveButton = true;
    bt.Init(m_Module, this, btnExit, btnExitInit);
      bt.ProcessMouse(true);

    int i;

    for (i = 0; i < btnExtra.length; i++) {
      bt = (KidsButton) CreateObject("KidsButton");
      btnExtra[i] = Add(bt);
      // Each init is filled from the shared position arrays and constants right before bt.Init, so
      // the plain and P buttons of one slot sit at identical coordinates.
      btnExtraInit[i].bMoveButton = true;
      btnExtraInit[i].xpos = btnExtraPosX[i];
      btnExtraInit[i].ypos = btnExtraPosY[i];
      btnExtraInit[i].width = btnExtraWidth;
      btnExtraInit[i].height = btnExtraHeight;
      btnExtraInit[i].ButtonWidth = btnExtraXRatio;
      btnExtraInit[i].ButtonHeight = btnExtraYRatio;
      bt.Init(m_Module, this, btnExtra[i], btnExtraInit[i]);
      bt.ProcessMouse(true);
    }

    // Same setup as above for the P buttons, which gives each slot a second button with its own
    // id.
    for (i = 0; i < btnExtraP.length; i++) {
      bt = (KidsButton) CreateObject("KidsButton");
      btnExtraP[i] = Add(bt);
      btnExtraPInit[i].bMoveButton = true;
      btnExtraPInit[i].xpos = btnExtraPosX[i];
      btnExtraPInit[i].ypos = btnExtraPosY[i];
      btnExtraPInit[i].width = btnExtraWidth;
      btnExtraPInit[i].height = btnExtraHeight;
      btnExtraPInit[i].ButtonWidth = btnExtraXRatio;
      btnExtraPInit[i].ButtonHeight = btnExtraYRatio;
      bt.Init(m_Module, this, btnExtraP[i], btnExtraPInit[i]);
      bt.ProcessMouse(true);
    }

    KidsMenuWindow wnd = null;

    for (i = 0; i < wndExtra.length; i++) {
      wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
      wndExtra[i] = Add(wnd);
      wnd.Init(m_Module, wndExtra[i]);
      // Texture slot 0 is the normal picture and slot 1 the grey one; slot 0 stays selected until
      // RefreshControls runs.
      wnd.AddWindowTexture(wnd.AddTexture(wndExtraTextures[i], true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), wndExtraTextures[i]);
      wnd.AddWindowTexture(wnd.AddTexture(wndExtraTexturesDisabled[i], true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), wndExtraTexturesDisabled[i]);
      wnd.SetSizeAndPos(wndExtraWidth[i], wndExtraHeight[i], wndExtraPosX[i], wndExtraPosY[i], true);
      wnd.SetWindowTexture(0);
      wnd.Show();
    }

    int t;

    wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
    t = Add(wnd);
    wnd.Init(m_Module, t);
    wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), m_TexLogoPetRacer);
    // Same logo size and place as on the name entry window.
    wnd.SetSizeAndPos(0.5f / 1.25f, 0.53333336f, 0.2625f, 0.31666666f, true);
    wnd.SetWindowTexture(0);
    wnd.Show();


    SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);
    RefreshSetSizeAndPos();

    ProcessKb(true);

    // Both buttons of all fifteen slots are pushed, including the hidden one of each pair, 31
    // windows in all with the exit button. They are grouped by picture in the order 0, 2, 4, 1, 3,
    // that is slots 0–2, 6–8, 12–14, 3–5 and 9–11.
    m_Ctrl = new ControlWindowList(40);
    m_Ctrl.Push(m_List.WindowAt(btnExtra[0]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[0]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[1]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[1]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[2]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[2]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[6]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[6]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[7]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[7]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[8]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[8]));

    m_Ctrl.Push(m_List.WindowAt(btnExtra[12]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[12]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[13]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[13]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[14]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[14]));

    m_Ctrl.Push(m_List.WindowAt(btnExtra[3]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[3]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[4]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[4]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[5]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[5]));

    m_Ctrl.Push(m_List.WindowAt(btnExtra[9]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[9]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[10]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[10]));
    m_Ctrl.Push(m_List.WindowAt(btnExtra[11]));
    m_Ctrl.Push(m_List.WindowAt(btnExtraP[11]));

    m_Ctrl.Push(m_List.WindowAt(btnExit));

    SetAlphaForAll(1.0f);
  }

  public void RefreshControls() {
    CoreLogic log = RacerGame.GetCoreLogic();

    int i;
    // m_ExtraAvailable must have at least 15 entries, one per slot.
    for (i = 0; i < btnExtra.length; i++)
      ShowExtra(i, log.m_ExtraAvailable[i]);

    for (i = 0; i < wndExtra.length; i++) {
      // For example, if slots 3, 4 and 5 all hold 0 or less, picture 1 switches to its grey
      // texture; a single code above 0 keeps it normal.
      if (log.m_ExtraAvailable[3 * i] <= 0 && log.m_ExtraAvailable[3 * i + 1] <= 0 && log.m_ExtraAvailable[3 * i + 2] <= 0)
        m_List.SetTexture(wndExtra[i], 1);
      else
        m_List.SetTexture(wndExtra[i], 0);
    }
  }

}
