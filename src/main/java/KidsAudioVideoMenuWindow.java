/**
 * A settings window for graphics, camera and volume, built from five sliders, an OK button, an
 * Exit button and a logo child window. Init creates the controls and records their ids, and
 * RefreshControls loads the sliders from RacerGame's current values. OK runs ChangeGameSettings,
 * which writes the sliders back to RacerGame and its settings, applies them, saves them and
 * reloads the sliders. The shared flag bChangeResolution is cleared in Show and set by
 * SliderChanged, and it decides whether resolution and video settings are reapplied. Exit and the
 * key code 1 pop back to the previous menu without applying anything.
 */
public class KidsAudioVideoMenuWindow extends KidsMenuWindow
{
	int bkTex0 = -1;

		
	String m_TexName        = "Data/Textures/Menu/b/MenuAudioVideo1024.png";
	String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";

	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(57);
	
	int btnOK = -1;
	InitKidsButton btnOKInit = new InitKidsButton(40);
	
	int sldDetails = -1;
	InitKidsSlider sldDetailsInit = new InitKidsSlider(1);

	
	int sldCamera0 = -1;
	InitKidsSlider sldCamera0Init = new InitKidsSlider(2);

	
	int sldMusic = -1;
	InitKidsSlider sldMusicInit = new InitKidsSlider(3);

	int sldFX = -1;
	InitKidsSlider sldFXInit = new InitKidsSlider(4);

	
	int sldRes = -1;
	InitKidsSlider sldResInit = new InitKidsSlider(5);


	
	/**
	 * Set when the detail or resolution slider moves. While false, ChangeGameSettings skips
	 * SetResolution, ApplyVideoSettings and OnChangeResolution.
	 */
	boolean bChangeResolution = false;

	
	
	/**
	 * Raises every slider and then both buttons in m_List, in this order, so the buttons are
	 * raised last.
	 */
	void ButtonsOnTop()
	{
		m_List.SetOnTop(sldDetails);
		m_List.SetOnTop(sldCamera0);
		m_List.SetOnTop(sldMusic);
		m_List.SetOnTop(sldFX);
		m_List.SetOnTop(sldRes);

		m_List.SetOnTop(btnOK);
		m_List.SetOnTop(btnExit);
	}
	
	
 /**
  * Stops the music loop, copies each slider into RacerGame and its settings, applies and saves
  * them, then resyncs the sliders and restarts music. Video is reapplied only when
  * bChangeResolution is set, while audio is always applied.
  */
 public void ChangeGameSettings()
	{
  ((KidsSimpleMenuModule ) m_Module ).StopMusicLoop();
  
  Settings s = RacerGame.settings;
  int v =0;

  // The resolution slider has three discrete steps, so v is 0 to 2. It is read even when the flag
  // is false, but it is only used inside the branch.
  v = ((KidsSlider ) m_List.WindowAt(sldRes)).GetValueDiscrete();
  if (bChangeResolution)
		{
			// For example, v = 1 stores nResolution 1 and calls SetResolution(800,600). A value
			// outside 0 to 2 matches no case but still reaches RacerGame.SetResolution(v).
			switch (v)
			{
				case 0: s.nResolution = 0; SetResolution(640,480);
						break;
				case 1: s.nResolution = 1; SetResolution(800,600);	
						break;
				case 2: s.nResolution = 2; SetResolution(1024,768);
						break;
			}
			
			RacerGame.SetResolution(v);
			
   KidsMenuModule.m_CarsManager.UpdateResolution();
		}

		

		int tq;

		
  v = ((KidsSlider ) m_List.WindowAt(sldDetails)).GetValueDiscrete();
		

  // Detail level maps to texture quality (0 = best) and performance preset
  switch (v)
		{
			case 0: s.nTextureQuality = 2; tq = 2; PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MIN); break;
			case 1: s.nTextureQuality = 1; tq = 4;PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MED); break;
			// The default branch covers step 2 and any other value, so tq is always assigned
			// before SetTextureQuality uses it.
			default: s.nTextureQuality = 0; tq = 5;PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MAX); 
		}

		

		RacerGame.SetDetails(v);
		RacerGame.game.SetTextureQuality(tq);
  
  
  
		
  // The discrete camera step, 0 to 2, is stored as the distance for camera index 0.
  v = ((KidsSlider ) m_List.WindowAt(sldCamera0)).GetValueDiscrete();		
		
		RacerGame.SetCameraDistance(0,v);

		float f;
		
  // Volume uses the continuous m_Value rather than a discrete step. The device volume is m_Value
  // times 10, truncated, so 0.57 gives 5.
  f = ((KidsSlider ) m_List.WindowAt(sldMusic)).m_Value;		
		RacerGame.SetMusicVolume(f);
		RacerGame.game.SetAudioCDVolume((int )(f*10));
  
		
  f = ((KidsSlider ) m_List.WindowAt(sldFX)).m_Value;		
  RacerGame.SetFXVolume(f);
		RacerGame.game.SetAudioFXVolume((int )(f*10));
		
		
		
		
		
		// Video is applied only after all values have been written, so OnChangeResolution sees the
		// final state.
		if (bChangeResolution)
		{
			ApplyVideoSettings();
			m_Module.OnChangeResolution();
		}
	
		ApplyAudioSettings();
		
		RacerGame.settings.SaveSettings();
		RacerGame.SaveAttrib();
		
		
  // Reloads the sliders from the values just stored, which snaps each discrete slider to its saved
  // step.
  RefreshControls();
		
  ((KidsSimpleMenuModule ) m_Module ).PlayMusic(7, 1.0f);
}


	/**
	 * Ignores keys while mouse-move processing is off or the module is ignoring keys, which Show
	 * requests. Key codes 203 and 205 move to the previous and next control in m_Ctrl.
	 */
	public void OnKeyReleased( int nKey, char nAsci )
	{
	if (CanProcessMouseMove()==false || m_Module.CanIgnoreKeys()) return;
	

	if (nKey == 203)
	{
		m_Module.DeactivateCursor();
		
		m_Ctrl.Previous();
		
		
		}
	else
	if (nKey == 205)
	{
		m_Module.DeactivateCursor();
		
		m_Ctrl.Next();

		
		
		}
	else		
	if (nKey == 1)
	{
		ButtonPushed(btnExit);
	}
}

 
 /**
  * Exit only pops the previous menu. OK deactivates this window first, then applies and saves the
  * settings, then pops the menu.
  */
 public void ButtonPushed(int id)
	{
	super.ButtonPushed(id);

  if (id == btnExit)
		{
  DisactivateWindow();
  m_Module.ActivateMenuWindow(m_Module.PopMenu());
		}
		else
  	
  if (id == btnOK)
	{
   DisactivateWindow();
   ChangeGameSettings();
   
   
   m_Module.ActivateMenuWindow(m_Module.PopMenu());
  }	
	}
	
 	public void SliderChanged(int id,float oldvalue,float newvalue)
	{
		super.SliderChanged(id,oldvalue,newvalue);

		// A detail change also sets the flag, so the video settings get reapplied alongside the
		// texture quality.
		if (id == sldDetails) bChangeResolution = true;
		if (id == sldRes) bChangeResolution = true;

	}

	
	
 /**
  * Turns off the keyboard handling that Show and Init enable.
  */
 public void Hide()
	{
  super.Hide();
  ProcessKb(false);
	}
	
 /**
  * Clears the resolution flag, so a change is applied only when a slider moves during this
  * showing. The cars manager is activated only once, on the first Show that finds it
  * uninitialised.
  */
 public void Show()
	{
	
	m_Module.SetIgnoreKeys( 2 );
	bChangeResolution = false;
	
	super.Show();
	
	ProcessKb(true);
	
	((KidsSimpleMenuModule ) m_Module).ShowBackground(false,false);	
	
	RefreshControls();
	
	if (KidsMenuModule.m_CarsManager.IsInitialized () == false)
	{
	 KidsMenuModule.m_CarsManager.ActivateCarsManager();
	}
		
	KidsMenuModule.m_CarsManager.Show(this);
	
  
	
	}
	 
	 /**
	  * Must run before any other method, because they all look controls up in m_List by the ids
	  * that Add returns here.
	  */
	 void Init(KidsMenuModule _module,int _id)
	{
		super.Init(_module,_id);
		
		bkTex0 = 	m_TexturesList.AddTexture(AddTexture(m_TexName, true,true),new Rect(0.0f, 0.0f, 0.625f, 0.9375f),m_TexName);
		
		m_TexturesList.SetTexture(this,bkTex0);
		
		KidsSlider sld;
		
		sld = (KidsSlider)CreateObject("KidsSlider");
		sldDetails = Add(sld);
		sldDetailsInit.xpos = 0.781250f;
		sldDetailsInit.ypos = 0.075000f;
		sldDetailsInit.width = 0.312500f;
		sldDetailsInit.height = 0.133340f;
		sldDetailsInit.sliderwidth = 0.320000f;
		sldDetailsInit.sliderheight = 1.000f;
		sldDetailsInit.slidery= 0.5f;
		sld.Init(m_Module,this,sldDetails,sldDetailsInit);
		sld.ProcessMouse(true);
		// Detail, camera and resolution use three discrete steps, which match the 0 to 2 cases in
		// ChangeGameSettings. Music and FX stay continuous.
		sld.SetDiscretisation(3);
		sld.SetBorders(0.1f,0.9f);
		
		sld = (KidsSlider)CreateObject("KidsSlider");
		sldCamera0 = Add(sld);
		sldCamera0Init.xpos = 0.781250f;
		sldCamera0Init.ypos = 0.266667f;
		sldCamera0Init.width = 0.312500f;
		sldCamera0Init.height = 0.133340f;
		sldCamera0Init.sliderwidth = 0.320000f;
		sldCamera0Init.sliderheight = 1.000f;
		sldCamera0Init.slidery= 0.5f;
		sld.Init(m_Module,this,sldCamera0,sldCamera0Init);
		sld.ProcessMouse(true);
		sld.SetDiscretisation(3);
		sld.SetBorders(0.1f,0.9f);

		
		sld = (KidsSlider)CreateObject("KidsSlider");
		sldMusic = Add(sld);
		sldMusicInit.xpos = 0.350000f;
		sldMusicInit.ypos = 0.608340f;
		sldMusicInit.width = 0.312500f;
		sldMusicInit.height = 0.133340f;
		sldMusicInit.sliderwidth = 0.320000f;
		sldMusicInit.sliderheight = 1.000f;
		sldMusicInit.slidery= 0.5f;
		sld.Init(m_Module,this,sldMusic,sldMusicInit);
		sld.ProcessMouse(true);
		sld.SetBorders(0.1f,0.9f);

		
		sld = (KidsSlider)CreateObject("KidsSlider");
		sldFX = Add(sld);
		sldFXInit.xpos = 0.300000f;
		sldFXInit.ypos = 0.800000f;
		sldFXInit.width = 0.312500f;
		sldFXInit.height = 0.133340f;
		sldFXInit.sliderwidth = 0.320000f;
		sldFXInit.sliderheight = 1.000f;
		sldFXInit.slidery= 0.5f;
		sld.Init(m_Module,this,sldFX,sldFXInit);
		sld.ProcessMouse(true);
		sld.SetBorders(0.1f,0.9f);
		
		
		
		sld = (KidsSlider)CreateObject("KidsSlider");
		sldRes = Add(sld);
		sldResInit.xpos = 0.781250f;
		sldResInit.ypos = 0.466670f;
		sldResInit.width = 0.312500f;
		sldResInit.height = 0.133340f;
		sldResInit.sliderwidth = 0.320000f;
		sldResInit.sliderheight = 1.000f;
		sldResInit.slidery= 0.5f;
		sld.Init(m_Module,this,sldRes,sldResInit);
		sld.ProcessMouse(true);
		sld.SetDiscretisation(3);
		sld.SetBorders(0.1f,0.9f);

		
	
		KidsButton bt;
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		bt.Init(m_Module,this, btnExit,btnExitInit);
		bt.ProcessMouse(true);

		
		
		sld.SetBorders(0.1f,0.9f);

		

		bt = (KidsButton)CreateObject("KidsButton");
		btnOK = Add(bt);
		btnOKInit.bMoveButton = true;
		btnOKInit.xpos = 0.687500f;
		btnOKInit.ypos = 0.700000f;
		btnOKInit.width = 0.143750f;
		btnOKInit.height = 0.191600f;
		btnOKInit.ButtonWidth = 1.0000f;
		btnOKInit.ButtonHeight = 1.8823f;
		bt.Init(m_Module,this, btnOK,btnOKInit);
		bt.ProcessMouse(true);
		
		
		// The logo is a separate child window with its own texture, and it is shown immediately.
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int t = Add(wnd);
		wnd.Init(m_Module,t);
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true,true),
							new Rect(0.0f, 0.0f, 1.0f, 1.0f),
							m_TexLogoPetRacer);
		wnd.SetSizeAndPos(0.4f,0.53333336f,0.262500f,0.31666666f,true);
		wnd.SetWindowTexture(0);
		wnd.Show();
	
		
		
		
		SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
		RefreshSetSizeAndPos();
		
		SetAlphaForAll(1.0f);
	
		ProcessKb(true);
		

	
		// keyboard navigation order
		m_Ctrl = new ControlWindowList(10);

		m_Ctrl.Push(m_List.WindowAt(sldDetails));
		m_Ctrl.Push(m_List.WindowAt(sldCamera0));
		m_Ctrl.Push(m_List.WindowAt(sldRes));
		
		m_Ctrl.Push(m_List.WindowAt(sldMusic));
		m_Ctrl.Push(m_List.WindowAt(sldFX));
	
		m_Ctrl.Push(m_List.WindowAt(btnOK));
		m_Ctrl.Push(m_List.WindowAt(btnExit));
	 
	
	 
		
		// Starts the sliders from the values already stored in RacerGame.
		RefreshControls();
	
	}
	
	 /**
	  * Discrete sliders are set by step and volume sliders by value, and RefreshPos is called
	  * after each. This requires that Init has already created all five sliders.
	  */
	 void RefreshControls()
	{
  KidsSlider sld;
  sld = (KidsSlider ) m_List.WindowAt(sldDetails);	
		sld.SetValueDiscrete(RacerGame.GetDetails());
		sld.RefreshPos();
		
		sld = (KidsSlider ) m_List.WindowAt(sldCamera0);	
		sld.SetValueDiscrete(RacerGame.GetCameraDistance(0));
		sld.RefreshPos();

		
		sld = (KidsSlider ) m_List.WindowAt(sldMusic);	
		sld.SetSliderByValue(RacerGame.GetMusicVolume());
		sld.RefreshPos();

		
		sld = (KidsSlider ) m_List.WindowAt(sldFX);	
		sld.SetSliderByValue(RacerGame.GetFXVolume());
		sld.RefreshPos();

		
		sld = (KidsSlider ) m_List.WindowAt(sldRes);	
		sld.SetValueDiscrete(RacerGame.GetResolution());
		sld.RefreshPos();


 RefreshSetSizeAndPos();
	}
	
 		
 /**
  * Returns the stored nResolution as a video mode of 0 to 2, or 0 for any other value, after
  * refreshing the sliders.
  */
 public int GetGameSettings()
	{
 Settings s = RacerGame.settings;
 int v =0;

 switch (s.nResolution)
		{
 		case 0: v = 0;   break;
 		case 1: v = 1;  break;
 		case 2: v = 2;  break;
		}		

 int videomode = v;



 switch (s.nTextureQuality)
		{
  case 0: v = 2;    break;
  case 1: v = 1;   break;
  case 2: v = 0;  break;
		}
  
  
  RefreshControls();
  
  
		
		return videomode;
	}

	
}
