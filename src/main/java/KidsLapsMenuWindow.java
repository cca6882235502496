/**
 * Lets the player choose the lap count with a three-step slider and then starts the race. Init
 * builds the background, the slider, the OK and Exit buttons and two picture windows. It also
 * registers the three controls in m_Ctrl, whose order sets keyboard focus movement. Show resets
 * the core logic to 3 laps, moves the slider to match, disables the slider when laps are locked,
 * and shows the cars manager, starting it first if it is not yet initialized. OK converts the
 * slider step to laps, clears the menu stack and runs the game module. Exit returns to the menu
 * popped from the stack.
 */
public class KidsLapsMenuWindow extends KidsMenuWindow
{

	int							bkTex0 		= -1;
	String 						m_TexName			= "Data/Textures/Menu/b/PlanszaNiebieska.png";
	
	String 						m_TexLaps_357		= "Data/Textures/Menu/a/Laps_357_MenuLaps.png";

	String 						m_TexLogo			= "Data/Textures/Menu/a/LogoPetRacer.png";
	
	int 						sldLaps 	= -1;
	InitKidsSlider 				sldLapsInit	= new InitKidsSlider(0);

	int 						btnOK		= -1;
	InitKidsButton 				btnOKInit 	= new InitKidsButton(9);

	int 						btnExit		= -1;
	InitKidsButton 				btnExitInit 	= new InitKidsButton(57);
	
	/**
	 * Called after the cars manager is shown, so the slider and buttons are not covered by its
	 * windows.
	 */
	void ButtonsOnTop()
	{
		m_List.SetOnTop(sldLaps);
		m_List.SetOnTop(btnOK);
		m_List.SetOnTop(btnExit);
	}

	public void OnKeyReleased(int	nKey, char	nAsci)
	{	
		if(!CanProcessMouseMove())
			return;

		if(m_Module.CanIgnoreKeys())
			return;

		switch(nKey)
		{
		// The two arrow-style codes first drop the mouse cursor, then move focus back or forward
		// through m_Ctrl in the order the controls were pushed in Init.
		case 203:
			m_Module.DeactivateCursor(); 
			m_Ctrl.Previous(); 
			break;
		case 205:
			m_Module.DeactivateCursor(); 
			m_Ctrl.Next(); 
			break;
		case 1:
			ButtonPushed(btnExit); 
			break;
		}
	}

	public void ButtonPushed(int		id)
	{
		super.ButtonPushed(id);

		if(id == btnExit)
		{
			DisactivateWindow();
			// powrót za pomocą stacka :)
			m_Module.ActivateMenuWindow(m_Module.PopMenu());
			return;
		}

		if(id == btnOK)
		{
			KidsSlider		sld;
			int				n;
			CoreLogic		log = RacerGame.GetCoreLogic();

			// If the slider cannot be found, the lap count already set by Show, 3, is kept.
			sld = (KidsSlider) m_List.WindowAt(sldLaps);
			if(sld != null)
			{
				n = sld.GetValueDiscrete();
				log.SetLapsNo(CoreLogic.ConvertFromSliderToLaps(n));
			}

			// The stack is cleared and the current menu set to -1 before RunModule, so no menu is
			// active while the race runs.
			m_Module.ClearStack(); 
			
			((KidsSimpleMenuModule) m_Module).ShowBackground(false, true);
			DisactivateWindow();
			
			m_Module.m_CurrentMenu = -1;
		
			RacerGame.game.RunModule();
			
			return;
		}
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

		CoreLogic log = RacerGame.GetCoreLogic();
		
		// default lap count is 3
		log.SetLapsNo(3);
		
		KidsSlider sld = (KidsSlider) m_List.WindowAt(sldLaps);
		if(sld != null)
		{
			int n = log.GetLapsNo();
			
			sld.SetValueDiscrete(CoreLogic.ConvertFromLapsToSlider(n));
			sld.RefreshPos();
			// When CoreLogic.m_bPLLocked is set, the slider stays at the default and the player
			// can only confirm or exit.
			sld.Enable(!CoreLogic.m_bPLLocked);
		}
		((KidsSimpleMenuModule) m_Module).ShowBackground(false, false);
		
		// The cars manager is started lazily, once, on the first Show that finds it uninitialized.
		if (!KidsMenuModule.m_CarsManager.IsInitialized())
			KidsMenuModule.m_CarsManager.ActivateCarsManager();
		// show
		KidsMenuModule.m_CarsManager.Show(this);
		
		ButtonsOnTop();
	}

	void Init(KidsMenuModule _module, int _id)
	{
		KidsMenuWindow	wnd;
		KidsSlider		sld;
		KidsButton		bt;

		super.Init(_module, _id);

		// tekstury bazowe
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0, 0, 640/1024.f, 600/640.f), m_TexName);
		m_TexturesList.SetTexture(this, bkTex0);
		
		// slider
		sld = (KidsSlider) CreateObject("KidsSlider");
		sldLaps = Add(sld);
		sldLapsInit.xpos = 0.6273f;
		sldLapsInit.ypos = 0.575f;
		sldLapsInit.width = 0.5211f;
		sldLapsInit.height = 0.133334f;
		sldLapsInit.sliderwidth = 0.2f;
		sldLapsInit.sliderheight = 1.00f;
		sldLapsInit.slidery = 0.5f;	
		sld.Init(m_Module, this, sldLaps, sldLapsInit);
		sld.ProcessMouse(true);
		// Three discrete steps spread between 0.1 and 0.9 of the track. GetValueDiscrete returns
		// the step index, which ConvertFromSliderToLaps maps to a lap count.
		sld.SetDiscretisation(3);
		sld.SetBorders(0.1f, 0.9f);
		
		bt = (KidsButton) CreateObject("KidsButton");
		btnOK = Add(bt);
		btnOKInit.xpos = 0.5f;
		btnOKInit.ypos = 0.86667f;
		btnOKInit.width = 0.1484f;
		btnOKInit.height = 0.18334f;	
		btnOKInit.bMoveButton = true;
		bt.Init(m_Module, this, btnOK, btnOKInit);
		bt.ProcessMouse(true);

		bt = (KidsButton) CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton	= true;
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);

		wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
		int 		t = Add(wnd);
		wnd.Init(m_Module, t);
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLaps_357, true, true), new Rect(0, 0, 1, 1), m_TexLaps_357);
		wnd.SetSizeAndPos(0.80f, 0.53333f, 0.6f, 0.5333f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();

		wnd = (KidsMenuWindow) CreateObject("KidsMenuWindow");
		t = Add(wnd);
		wnd.Init(m_Module, t);
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogo, true, true), new Rect(0, 0, 1, 1), m_TexLogo);
		wnd.SetSizeAndPos(0.40f, 0.53333336f, 0.2625f, 0.31666666f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();		

		// pozycja
		SetSizeAndPos(1, 1, 0 ,0, false);
		RefreshSetSizeAndPos();
		ProcessKb(true);
		
		// The list is created with 5 as its size argument but holds only these three controls.
		m_Ctrl = new ControlWindowList(5);
		m_Ctrl.Push(m_List.WindowAt(sldLaps));		
		m_Ctrl.Push(m_List.WindowAt(btnOK));
		m_Ctrl.Push(m_List.WindowAt(btnExit));

		SetAlphaForAll(1);
	}


}
