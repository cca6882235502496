/**
 * Shows the screen after a land is cleared: a boss picture, a small boss picture, prize and animal
 * captions, and an OK button. Before activating this window, KidsPlacesMenuWindow.EndWindow sets
 * m_FinishedLand, and Show uses it to pick both boss textures. Pressing OK, Escape or Enter in
 * menu context 1 rebuilds the back stack and opens the map-tracks window on the next land; other
 * contexts only get the base button handling.
 */
public class KidsProgressMenuWindow extends KidsMenuWindow {
	/**
	 * Index of the land just cleared, or -1 when none is set, in which case both boss windows keep
	 * texture 0. For example, 1 selects boss texture 2 and little-boss texture 1.
	 */
	int m_FinishedLand = -1;
	
	int bkTex0 = -1;

	String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	String m_TexLogo = "Data/Textures/Menu/a/LogoPetRacer.png";

	int btnOK = -1;
	InitKidsButton btnOKInit = new InitKidsButton(97);

	int wndBoss = -1;

	int wndLittleBoss = -1;
	static float wndLittleBossWidth = 0.2f;
	static float wndLittleBossHeight = 0.26666668f;
	static float wndLittleBossPosX = 0.8125f;
	static float wndLittleBossPosY = 0.75f;
	
	int wndPrize = -1;
	String PrizeTex = "Data/Textures/Menu/a/WNAGRODE.png";
	float PrizeWidth = 0.4f;
	float PrizeHeight = 0.26666668f;
	float PrizePosX = 0.6375f;
	float PrizePosY = 0.25833333f;

	int wndAnimal = -1;
	String AnimalTex = "Data/Textures/Menu/a/ATAPOSTAC.png";
	float AnimalWidth = 0.4f;
	float AnimalHeight = 0.26666668f;
	float AnimalPosX = 0.56875f;
	float AnimalPosY = 0.63333333f;

	
	/**
	 * Indexed directly by m_FinishedLand in Show, so the valid values are 0 to 4.
	 */
	static String[] LittleBossesTextures = {
		"Data/Textures/Menu/a/BosikByk.png",
		"Data/Textures/Menu/a/BosikZyrafa.png",
		"Data/Textures/Menu/a/BosikMis.png",
		"Data/Textures/Menu/a/BosikGoryl.png",
		"Data/Textures/Menu/a/BosikRobot.png"
	};

	
	void ButtonsOnTop()
	{
	}
	
	public void OnKeyReleased(int nKey, char nAsci)
	{
		if (!CanProcessMouseMove())
			return;
		
		if (m_Module.CanIgnoreKeys())
			return;

		// 1 = escape, 28 = enter
		if ((nKey == 1) || (nKey == 28))
			ButtonPushed(btnOK); 
	}
	
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);

		if (id == btnOK)
		{
			// Only context 1 moves on. Every other context returns without leaving this window.
			switch(m_Module.GetMenuCX())
			{
				case 1:
					DisactivateWindow();
					
					m_Module.PushMenu(KidsSimpleMenuModule._MainMenuWindow);
					m_Module.PushMenu(KidsSimpleMenuModule._SinglePlayerMenuWindow);
					m_Module.PushMenu(KidsSimpleMenuModule._MapLandsMenuWindow);
					
					KidsMapTracksMenuWindow wnd = (KidsMapTracksMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._MapTracksMenuWindow);
					// For example, 12 passed tracks give 12 / 6 = 2, the third land.
					wnd.m_CurrentLand = RacerGame.GetCoreLogic().m_nPassedTracks / 6;
					
					m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapTracksMenuWindow);
					return;
			}
			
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
		// Suppresses key input through the module while the window opens. OnKeyReleased checks
		// CanIgnoreKeys.
		m_Module.SetIgnoreKeys(2);
		super.Show();
		
		ProcessKb(true);
		
		((KidsSimpleMenuModule)m_Module).ShowBackground(false, false);
		
		if (m_FinishedLand >= 0)
		{
			// The boss texture index is one higher than the little-boss index for the same land.
			m_List.SetTexture(wndBoss, m_FinishedLand + 1);
			m_List.SetTexture(wndLittleBoss, m_FinishedLand);
		}
		
		RefreshControls();
	}
		
	void RefreshControls()
	{
	}

	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0.0f, 0.0f, 0.625f, 0.9375f), m_TexName);
		
		m_TexturesList.SetTexture(this, bkTex0);

		KidsButton bt = (KidsButton)CreateObject("KidsButton");
		btnOK = Add( bt );
		btnOKInit.bMoveButton = true;
		btnOKInit.xpos = 0.2375f;
		btnOKInit.ypos = 0.8333333f;
		btnOKInit.width = 0.1484f;
		btnOKInit.height = 0.18334f;
		bt.Init(m_Module, this, btnOK, btnOKInit);
		bt.ProcessMouse(true);
		
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndBoss = Add(wnd);
		wnd.Init(m_Module, wndBoss);
		int i;
		// Reuses the map-tracks window's boss textures, size and position, so the boss appears the
		// same as it does on the map.
		for (i=0; i<KidsMapTracksMenuWindow.BossesTextures.length; i++)
		{
			wnd.AddWindowTexture(wnd.AddTexture(KidsMapTracksMenuWindow.BossesTextures[i], true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), KidsMapTracksMenuWindow.BossesTextures[i]);
		}
		wnd.SetSizeAndPos(KidsMapTracksMenuWindow.wndBossWidth, KidsMapTracksMenuWindow.wndBossHeight, KidsMapTracksMenuWindow.wndBossPosX, KidsMapTracksMenuWindow.wndBossPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();

		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndLittleBoss = Add(wnd);
		wnd.Init(m_Module, wndLittleBoss);
		for (i=0; i<LittleBossesTextures.length; i++)
		{
			wnd.AddWindowTexture(wnd.AddTexture(LittleBossesTextures[i], true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), LittleBossesTextures[i]);
		}
		wnd.SetSizeAndPos(wndLittleBossWidth, wndLittleBossHeight, wndLittleBossPosX, wndLittleBossPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();

		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndPrize = Add(wnd);
		wnd.Init(m_Module, wndPrize);
		wnd.AddWindowTexture(wnd.AddTexture(PrizeTex, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), PrizeTex);
		wnd.SetSizeAndPos(PrizeWidth, PrizeHeight, PrizePosX, PrizePosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wndAnimal = Add(wnd);
		wnd.Init(m_Module, wndAnimal);
		wnd.AddWindowTexture(wnd.AddTexture(AnimalTex, true, true), new Rect(0.0f, 0.0f, 1.0f, 1.0f), AnimalTex);
		wnd.SetSizeAndPos(AnimalWidth, AnimalHeight, AnimalPosX, AnimalPosY, true);
		wnd.SetWindowTexture(0);
		wnd.Show();		
				
		SetSizeAndPos(1.0f, 1.0f, 0.0f, 0.0f, false);
		RefreshSetSizeAndPos();

		ProcessKb(true); 

		SetAlphaForAll(1.0f);
	}
}
