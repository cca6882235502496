/**
 * Shows the screen that follows earning an extra: a background, a logo, a second fixed picture and
 * an icon window whose image is picked at each Show. Before Show, callers set m_ExtraPictureToShow
 * to choose the icon and m_NextWindowToShow to choose where Exit goes. Both start at -1. Exit,
 * Escape and Return all deactivate this window and activate m_NextWindowToShow directly, without
 * the module's menu stack. Unlike the other menus it builds no focus list, so Left and Right do
 * nothing here.
 */
public class KidsShowExtraMenuWindow extends KidsMenuWindow
{
	//////////////////////////////////////			
	//Texturki ///////////////////////////
	int bkTex0 = -1;
	String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";
	String m_TexWinBonus = "Data/Textures/Menu/a/WygralesDodatkowy.png";
	//Fullscreen, nie modyfikuj wymiar√≥w
		
	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(45); 
	
	/**
	 * Window id activated on Exit. Nothing in this class sets it, so it stays -1 until a caller
	 * assigns it.
	 */
	int m_NextWindowToShow = -1;
	
	/**
	 * Index into the icon window's textures, which are added in TexBonusesIcons order, so valid
	 * values run from 0 to 14.
	 */
	int m_ExtraPictureToShow = -1;
			
	int wndBonusesIcons = -1;
	
	/**
	 * Width, height, x and y for the icon window, passed to SetSizeAndPos in that order.
	 */
	static float wndBonusesIconsWidth = 0.35f;
	static float wndBonusesIconsHeight = 0.46666667f;
	static float wndBonusesIconsPosX = 0.675f;
	static float wndBonusesIconsPosY = 0.6041667f;
	
	/**
	 * Indexed by extra id: extras 3*i .. 3*i+2 share picture i of the Extra menu, so each picture
	 * repeats three times.
	 */
	String[] TexBonusesIcons = {
			"Data/Textures/Menu/a/Turbo.png",
			"Data/Textures/Menu/a/Turbo.png",
			"Data/Textures/Menu/a/Turbo.png",

			"Data/Textures/Menu/a/MegaTNT.png",
			"Data/Textures/Menu/a/MegaTNT.png",
			"Data/Textures/Menu/a/MegaTNT.png",

			"Data/Textures/Menu/a/FairPlayMenuExtra.png",
			"Data/Textures/Menu/a/FairPlayMenuExtra.png",
			"Data/Textures/Menu/a/FairPlayMenuExtra.png",

			"Data/Textures/Menu/a/LowGravity.png",
			"Data/Textures/Menu/a/LowGravity.png",
			"Data/Textures/Menu/a/LowGravity.png",

			"Data/Textures/Menu/a/PowerRace.png",
			"Data/Textures/Menu/a/PowerRace.png",
			"Data/Textures/Menu/a/PowerRace.png"
			}; 
	
	void ButtonsOnTop()
	{
		m_List.SetOnTop(btnExit);
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys()) 
		{
			return;
		}
		
		// Return and Escape both exit, since Exit is the only button.
		if(nKey ==  EKey._ESCAPE || nKey ==  EKey._RETURN)
		{
			ButtonPushed(btnExit);//Exit
		}
	}
	
		
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);
		
		if(id == btnExit)
		{
			DisactivateWindow();
			// No PushMenu or PopMenu happens here: the target comes only from m_NextWindowToShow.
			m_Module.ActivateMenuWindow(m_NextWindowToShow);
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
		((KidsSimpleMenuModule)m_Module).ShowBackground(false, false);

		// The icon is reselected at every Show, so one built window can present any extra. Init
		// only sets it to texture 0.
		m_List.SetTexture(wndBonusesIcons, m_ExtraPictureToShow);
	}
	
	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		/////////////////////////////////
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0, 0, 0.625f, 0.9375f), m_TexName);
		m_TexturesList.SetTexture(this,bkTex0);	
		///////////////////////////////////		
		KidsMenuWindow wnd;
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int wndId = Add(wnd);
		wnd.Init(m_Module, wndId);
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect(0, 0, 1, 1), m_TexLogoPetRacer);
		wnd.SetSizeAndPos(0.4f, 0.53333336f, 0.2625f, 0.31666666f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndId = Add(wnd);
		wnd.Init(m_Module, wndId);
		
		wnd.AddWindowTexture(wnd.AddTexture(m_TexWinBonus, true, true), new Rect(0, 0, 1, 1), m_TexWinBonus);
		wnd.SetSizeAndPos(0.7f, 0.46666667f, 0.725f, 0.225f, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
			
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndBonusesIcons = Add(wnd);
		wnd.Init(m_Module, wndBonusesIcons);
		// Each array entry becomes a texture in order, so texture i of this window is
		// TexBonusesIcons[i], which matches the m_ExtraPictureToShow index.
		for(int i = 0; i < TexBonusesIcons.length; i++)
		{
			wnd.AddWindowTexture(wnd.AddTexture(TexBonusesIcons[i], true, true), new Rect(0, 0, 1, 1), TexBonusesIcons[i]);
		}
		wnd.SetSizeAndPos(wndBonusesIconsWidth, wndBonusesIconsHeight, wndBonusesIconsPosX, wndBonusesIconsPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		KidsButton bt;
		
		bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
		btnExitInit.bMoveButton = true;
		btnExitInit.xpos = 0.5f;
		btnExitInit.ypos = 0.86667f;
		btnExitInit.width = 0.1484f;
		btnExitInit.height = 0.13334f;
		btnExitInit.ButtonWidth = 1.3473f;
		btnExitInit.ButtonHeight = 2.0f;
		
		bt.Init(m_Module, this, btnExit, btnExitInit);
		bt.ProcessMouse(true);
 
		// Full window at the origin (width and height 1 at 0,0), refreshed after every child has
		// been added.
		SetSizeAndPos(1.0f, 1.0f, 0, 0, false);
		RefreshSetSizeAndPos();
		
		ProcessKb(true);
		
		SetAlphaForAll(1);
	}
}
