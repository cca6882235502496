/**
 * Lets the player step through a list of animals shown on a 3D stage and confirm one. Show fills
 * m_AnimalList from CoreLogic according to the module's current menu and menu context, points the
 * camera at the first entry and starts the self-repeating "Anim" timer that plays idle animations.
 * Prev/Next buttons or arrow keys move m_Choice through that list and move the camera between
 * animals. OK locks the window, plays the chosen animal's sound and schedules
 * NextWindowAfterChoose for after the sound, which records the choice in CoreLogic and opens the
 * next window for the menu context. Exit pops the menu stack instead.
 */
public class KidsAnimalChoiceMenuWindow extends KidsMenuWindow
{
	/**
	 * Rotate speed and swap time go to the camera's Fast/SlowSettings; the two distances bound
	 * ChangeCameraDistance.
	 */
	final static float
	_ROTATE_SPEED = 25.0f,
	_SWAP_TIME = 1.0f,
	_MIN_CAMERA_DIST = 225.0f,
	_MAX_CAMERA_DIST = 500.0f;

	/**
	 * Registered in Init using only the top-left 0.625 by 15/16 region of the image.
	 */
	String m_TexName = "Data/Textures/Menu/b/MenuCharakter.png";
	final static float  _TIME_BETWEEN_IDLES = 6.0f;
	final static float  _MAX_TIME_BETWEEN_SPEACH  = 10.0f;
	/**
	 * -1 means the speech countdown is not running; LaunchIdle then sets it to 10 and forces idle
	 * 2. Traced: 10, then 4, then -2, so every third Anim call forces idle 2.
	 */
	float m_TimeToSpeach = -1.0f;

	final static float _TIME_TO_FIRST_SPEACH = 3.0f;

	int bkTex0 = -1;

	/**
	 * Button ids stay -1 until Init adds the buttons; ButtonPushed compares incoming ids against
	 * them.
	 */
	int btnPrev = -1;
	InitKidsButton btnPrevInit = new InitKidsButton(43);

	int btnNext = -1;
	InitKidsButton btnNextInit = new InitKidsButton(44);

	/**
	 * Child window shown only in menu context 3; Show picks tex2 when the current menu is this
	 * choice menu and tex1 otherwise.
	 */
	int wnd12 = -1;
		static final float
			wnd12Width = 0.14f,
			wnd12Height = 0.18f,
			wnd12PosX = 0.10f,
			wnd12PosY = 0.88f;
		static final String wnd12_tex1 = "Data/Textures/Menu/a/1MenuCharakter.png";
		static final String wnd12_tex2 = "Data/Textures/Menu/a/2MenuCharakter.png";
		int tex1 = -1;
		int tex2 = -1;
	int btnOK = -1;
	InitKidsButton btnOKInit = new InitKidsButton(45);

	int btnExit = -1;
	InitKidsButton btnExitInit = new InitKidsButton(57);

	/**
	 * Animal indices from CoreLogic.GetAvailableAnimals; m_Choice indexes this list, and
	 * GetAnimalAt maps the entry to the module's MenuAnimal.
	 */
	IntList m_AnimalList = null;
	int m_Choice = 0;
	float m_LastTime = -1.0f,t = 0.0f;
	final static float _TIME_IDLE = 5.0f;
	float m_TimeToIdle = _TIME_IDLE;

	/**
	 * Pending animal whose choose sound PlayChoosenSound plays once and then clears.
	 */
	MenuAnimal m_AnimalForPlayingChooseSound = null;
	/**
	 * Sends the "stop" animation to the module's animals at indices 0 through 11, skipping null
	 * entries.
	 */
	public void StopAnimForAll()
	{
		for (int i2=0;i2<12;i2++)
		{
			MeshObject _Animal = ((KidsSimpleMenuModule)m_Module).GetChoosenAnimal(i2);
			if (_Animal != null) _Animal.PlayAnim("stop",1);
		}
	}
	/**
	 * Raises the four buttons to the top of m_List's draw order.
	 */
	void ButtonsOnTop()
	{
		m_List.SetOnTop(btnPrev);
		m_List.SetOnTop(btnNext);
		m_List.SetOnTop(btnOK);
		m_List.SetOnTop(btnExit);
	}
	/**
	 * Prev/Next animate the camera only when its action type is 1; otherwise they snap it to the
	 * current animal and leave m_Choice unchanged.
	 */
	boolean CanChangeWindow()
	{
		if (m_Module.m_Camera.m_ActionType != 1) return false;
		return true;
	}
	/**
	 * Toggles rendering of three named scene objects together; Show hides them and Hide restores
	 * them.
	 */
	void ShowPodium(boolean bShow)
	{
		MeshObject meshobject = (MeshObject)GameObject.GetObjectByName("podium01");
		meshobject.EnableRendering(bShow);
		meshobject = (MeshObject)GameObject.GetObjectByName("flaga01");
		meshobject.EnableRendering(bShow);
		meshobject = (MeshObject)GameObject.GetObjectByName("flaga02");
		meshobject.EnableRendering(bShow);
	}
	/**
	 * Prev is enabled when not at the first entry and Next when not at the last, or both when
	 * exactly 12 animals are available. Example: 3 entries, m_Choice 2, 5 available gives Prev on
	 * and Next off.
	 */
	void SetButtonsState()
	{
		KidsButton btn = null;
		CoreLogic log = RacerGame.GetCoreLogic();
		boolean bAlwaysEnabled = (log.m_nAvailableAnimals == 12);

		btn = (KidsButton)m_List.WindowAt(btnPrev);
		if (btn != null) btn.Enable((m_Choice > 0) || bAlwaysEnabled);

		btn = (KidsButton)m_List.WindowAt(btnNext);
		if ((btn != null) && (m_AnimalList!=null)) btn.Enable((m_Choice < m_AnimalList.m_Cnt - 1) || bAlwaysEnabled);

		m_Module.SetCursor(0);
	}
	/**
	 * Keys go through ButtonPushed so they share the mouse path's lock and logic; Show's
	 * SetIgnoreKeys(2) can make them ignored for a while.
	 */
	public void OnKeyReleased(int nKey,char nAsci)
	{
		if (!CanProcessMouseMove()) return;
		if ((m_Module.CanIgnoreKeys()) || (m_bLockWindow)) return;
		// Enter
		if (nKey == 28)
		{
			ButtonPushed(btnOK);
			return;
		}
		// Left arrow
		if (nKey == 203)
		{
			ButtonPushed(btnPrev);
			return;
		}
		// Right arrow
		if (nKey == 205)
		{
			ButtonPushed(btnNext);
			return;
		}
		// Escape
		if (nKey == 1)
		{
 			ButtonPushed(btnExit);
			return;
		}
	}
	boolean	m_bLockWindow = false;
	/**
	 * SetButtonsState runs before the lock check, so button states refresh even while a choice is
	 * pending.
	 */
	public void ButtonPushed(int id)
	{
		SetButtonsState();
		if (m_bLockWindow) return;

		CoreLogic log = RacerGame.GetCoreLogic();
		if (log == null) return;

		IntList list = m_AnimalList;
		super.ButtonPushed(id);

		if (id == btnExit)
		{
			int menu = m_Module.PopMenu();

			// In menu context 3 the window is used twice, and popping back to itself means the
			// second pick is being cancelled; slot 1 is cleared and the first pick shown again.
			// Any other menu clears the selection and reactivates that menu.
			if (menu == KidsSimpleMenuModule._AnimalChoiceMenuWindow)
			{
				log.SelectAnimal(1,-1);
				Show();
			} else
			{
				log.SelectAnimal(-1,-1);
				DisactivateWindow();
				m_Module.ActivateMenuWindow(menu);
			}
			return;
		}

		if (id == btnOK)
		{
			// The lock blocks further buttons and keys until NextWindowAfterChoose clears it, and
			// cancelling "Anim" keeps idles from playing over the choose sound.
			m_bLockWindow = true;
			DisableCallMethod("Anim");
			m_AnimalForPlayingChooseSound = GetAnimalAt(m_Choice);
			// Defaults to 1 second when there is no animal; the cancel before CallMethodIn leaves
			// only one pending call.
			float len = 1.0f;
			if (m_AnimalForPlayingChooseSound != null)
			{
				len = m_AnimalForPlayingChooseSound.GetChoosenSoundLen();
			}
			PlayChoosenSound(m_Module.m_Camera.GetPosition());
			DisableCallMethod("NextWindowAfterChoose");
			CallMethodIn("NextWindowAfterChoose",len);
			return;
		}
		if (id == btnPrev)
		{
			PreviousAnimal();
		}
		if (id == btnNext)
		{
			NextAnimal();
		}
	}

	public void PlayChoosenSound(Vector vPos)
	{
		if (m_AnimalForPlayingChooseSound != null)
		{
			m_AnimalForPlayingChooseSound.PlaySoundChoosen(vPos);
			m_AnimalForPlayingChooseSound = null;
		}
	}

	void LaunchIdle()
	{
		// tutaj wybieram, czy kranie spiewak
		int n = (int)(100*RacerGame.GetRandom());

		// n is 100 times RacerGame.GetRandom(), truncated; when the countdown has run out it is
		// overridden to 2 and the countdown restarts at 10.
		MenuAnimal anim = GetAnimalAt(m_Choice);
		if (anim != null)
		{
			if (m_TimeToSpeach < 0)
			{
				m_TimeToSpeach = _MAX_TIME_BETWEEN_SPEACH;
				n = 2;
			} else
			{
				m_TimeToSpeach -= _TIME_BETWEEN_IDLES;
			}
			anim.LaunchChooseAnimalIdle(n);
		}
	}

	/**
	 * Unlocks first, so the window stays usable even when the method returns early. Menu contexts
	 * not listed in the switch do nothing more.
	 */
	public void NextWindowAfterChoose()
	{
		m_bLockWindow = false;
		DisableCallMethod("NextWindowAfterChoose");
		CoreLogic log = RacerGame.GetCoreLogic();
		if (log == null) return;
		IntList list = m_AnimalList;
		switch (m_Module.GetMenuCX())
		{
			case 0:
			case 1:
				// Contexts 0 and 1 record the pick in slot 0; context 0 then fills 6 random
				// animals and context 1 creates adventure players from the pick.
				log.SelectAnimal(0,list.GetAt(m_Choice));
				if (m_Module.GetMenuCX() == 0)
				{
					log.FillRandomAnimals(m_Module.GetMenuCX(),6);
				} else
				{
					log.CreatePlayersForAdventure(list.GetAt(m_Choice));
				}
				DisactivateWindow();
					// This window is pushed so that Exit in the next window can pop back here.
					m_Module.PushMenu(m_WindowID);
					m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapLandsMenuWindow);
			break;
			case 3:
				// The branch taken when this choice menu is current records slot 1 and goes to the
				// map. The other branch records slot 0, pushes this window and re-shows it for a
				// second pick; its sound stays pending for Show to play.
				if (m_Module.GetMenu() == KidsSimpleMenuModule._AnimalChoiceMenuWindow)
				{
					log.SelectAnimal(1,list.GetAt(m_Choice));
					m_AnimalForPlayingChooseSound  = GetAnimalAt(m_Choice);

					log.FillRandomAnimals(m_Module.GetMenuCX(),6);
					DisactivateWindow();
					m_Module.PushMenu(m_WindowID);
					m_Module.ActivateMenuWindow(KidsSimpleMenuModule._MapLandsMenuWindow);
				} else
				{
					log.SelectAnimal(0,list.GetAt(m_Choice));
					m_AnimalForPlayingChooseSound  = GetAnimalAt(m_Choice);
					m_Module.PushMenu(m_WindowID);
					Show();
				}
			break;

			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			{
				log.SelectAnimal(0,list.GetAt(m_Choice));
				m_AnimalForPlayingChooseSound = GetAnimalAt(m_Choice);
				log.FillRandomAnimals(m_Module.GetMenuCX(),6);

				// Contexts 4 to 18 go to the boss taunt window, and each group of three contexts
				// sets one m_Boss value. For example, context 11 gives m_Boss 1.
				KidsBossTauntMenuWindow wnd = (KidsBossTauntMenuWindow)m_Module.GetWindowAt(KidsSimpleMenuModule._BossTauntMenuWindow);
				switch (m_Module.GetMenuCX())
				{
					case 4: case 5: case 6: wnd.m_Boss = 4; break;
					case 7: case 8: case 9: wnd.m_Boss = 2; break;
					case 10: case 11: case 12: wnd.m_Boss = 1; break;
					case 13: case 14: case 15: wnd.m_Boss = 0; break;
					case 16: case 17: case 18: wnd.m_Boss = 5; break;
				}
				wnd.m_TauntType = 2;

				m_Module.PushMenu(m_WindowID);
				DisactivateWindow();
				m_Module.ActivateMenuWindow(KidsSimpleMenuModule._BossTauntMenuWindow);
			}
			break;
		}
	}
	/**
	 * Maps a position in m_AnimalList to the module's MenuAnimal for the animal id stored there.
	 */
	MenuAnimal GetAnimalAt(int index)
	{
		return ((KidsSimpleMenuModule)m_Module).GetChoosenAnimal(m_AnimalList.GetAt(index));
	}
	/**
	 * Restarts the idle countdown, then moves one entry back and glides the camera from the old
	 * animal to the new one; both level animals stay visible during the move.
	 */
	void PreviousAnimal()
	{
		CoreLogic log = RacerGame.GetCoreLogic();

		NextIdle();

		IntList list = m_AnimalList;
		int m_PrevChoice = m_Choice;

		// With fewer than 12 animals available the list does not wrap, so the first entry is a
		// hard stop.
		if ((m_Choice <= 0) && (log.m_nAvailableAnimals < 12))
		{
			m_Choice = 0;
			CheckAvailableOK();
			return;
		}

		MenuAnimal destanimal = GetAnimalAt(m_Choice);
		if (!CanChangeWindow())
		{
			m_Module.m_Camera.FastSettings(destanimal,_ROTATE_SPEED,destanimal.m_ChooseAnimalRadius,destanimal.m_ChooseAnimalHeight,destanimal.m_ChooseAnimalAddHeight);
			((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();

			int i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(destanimal);
			if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

			CheckAvailableOK();
			return;
		}

		m_Choice--;
		if (m_Choice < 0)
		{
			// Wraps to the end; for example, with 4 entries position 0 becomes 3.
			m_Choice = list.m_Cnt-1;
		}

		destanimal = GetAnimalAt(m_Choice);
		MenuAnimal srcanimal = GetAnimalAt(m_PrevChoice);
		m_Module.m_Camera.SlowSettings(srcanimal,destanimal,_SWAP_TIME,_ROTATE_SPEED,destanimal.m_ChooseAnimalRadius,destanimal.m_ChooseAnimalHeight,
				srcanimal.m_ChooseAnimalAddHeight,destanimal.m_ChooseAnimalAddHeight);

		((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();
		int i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(srcanimal);
		if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

		i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(destanimal);
		if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

		SetButtonsState();
		CheckAvailableOK();
		return;
	}

	/**
	 * Mirror of PreviousAnimal moving forward; the two CrashLog calls only tag which camera path
	 * was taken.
	 */
	void NextAnimal()
	{
		CoreLogic log = RacerGame.GetCoreLogic();

		NextIdle();

		IntList list = m_AnimalList;
		int m_PrevChoice = m_Choice;

		if ((m_Choice >= list.m_Cnt-1) && (log.m_nAvailableAnimals < 12))
		{
			m_Choice = list.m_Cnt-1;
			CheckAvailableOK();
			return;
		}

		MenuAnimal destanimal = GetAnimalAt(m_Choice);
		if (!CanChangeWindow())
		{
			GameObject.CrashLog("ostre przejscie\n");
			m_Module.m_Camera.FastSettings(destanimal,_ROTATE_SPEED,destanimal.m_ChooseAnimalRadius,destanimal.m_ChooseAnimalHeight,destanimal.m_ChooseAnimalAddHeight);
			
			((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();
			int i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(destanimal);
			if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

			CheckAvailableOK();
			return;
		}

		m_Choice++;
		if (m_Choice >= list.m_Cnt)
		{
			// Wraps to the start; for example, with 4 entries position 3 becomes 0.
			m_Choice = 0;
		}

		destanimal = GetAnimalAt(m_Choice);
		MenuAnimal srcanimal = GetAnimalAt(m_PrevChoice);
		m_Module.m_Camera.SlowSettings(srcanimal,destanimal,_SWAP_TIME,_ROTATE_SPEED,destanimal.m_ChooseAnimalRadius,destanimal.m_ChooseAnimalHeight,
			srcanimal.m_ChooseAnimalAddHeight,destanimal.m_ChooseAnimalAddHeight);
			GameObject.CrashLog("plynne przejscie\n");

		((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();
		int i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(srcanimal);
		if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

		i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(destanimal);
		if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);

		SetButtonsState();
		CheckAvailableOK();
		return;
	}
	/**
	 * Undoes Show: stops the forest loop, clears camera settings, cancels the idle timer, restores
	 * the podium, hides animals and stops keyboard input.
	 */
	public void Hide()
	{
		m_Module.m_Camera.StopForestLoop();
		m_Module.m_Camera.ClearSettings();

		DisableCallMethod("Anim");

		ShowPodium(true);
		((KidsSimpleMenuModule)m_Module).m_AnimalList.EnableRenderingForAll(false);
		super.Hide();
		ProcessKb(false);
		((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();
	}
	/**
	 * Resetting the countdown to -1 makes the first Anim, 3 seconds later, force idle 2.
	 */
	void NextIdle()
	{
		m_TimeToSpeach = -1.0f;
		DisableCallMethod("Anim");
		CallMethodIn("Anim",_TIME_TO_FIRST_SPEACH);
	}
	/**
	 * OK is enabled only when CoreLogic does not report the current animal's kind as locked.
	 */
	void CheckAvailableOK()
	{
		if (m_Choice < 0) return;
		CoreLogic log = RacerGame.GetCoreLogic();
		MenuAnimal animal = GetAnimalAt(m_Choice);
		boolean enable = (!log.IsAnimalLocked(animal.m_AnimalKind));
				KidsButton btn = (KidsButton)m_List.WindowAt(btnOK);
				if (btn != null) btn.Enable(enable);
	}
	/**
	 * Each Show starts again at position 0 and rebuilds the list, so the previous choice is not
	 * kept.
	 */
	public void Show()
	{
		m_Module.SetIgnoreKeys(2);
		super.Show();
		ProcessKb(true);
		CoreLogic log = RacerGame.GetCoreLogic();

		ShowPodium(false);
		((KidsSimpleMenuModule)m_Module).m_AnimalList.EnableRenderingForAll(false);

		m_Choice = 0;

		if (m_Module.GetMenu() == KidsSimpleMenuModule._AnimalChoiceMenuWindow)
		{
			m_List.SetTexture(wnd12,tex2);
			if (log != null)
				m_AnimalList = log.GetAvailableAnimals(3,true);
		} else
		{
			m_List.SetTexture(wnd12,tex1);
			if (log != null)
				m_AnimalList = log.GetAvailableAnimals(m_Module.GetMenuCX(),false);
		}
		if (m_Module.GetMenuCX() == 3)
		{
			m_List.Show(wnd12);
		} else
		{
			m_List.Hide(wnd12);
		}
		// The camera is initialised and activated before FastSettings aims it at the first animal.
		m_Module.m_Camera.InitObject();
		m_Module.ActivateMenuCamera();
		((KidsSimpleMenuModule)m_Module).HideAllLevelAnimals();

		MenuAnimal destanimal = GetAnimalAt(m_Choice);
		m_Module.m_Camera.FastSettings(destanimal,_ROTATE_SPEED,destanimal.m_ChooseAnimalRadius,destanimal.m_ChooseAnimalHeight,destanimal.m_ChooseAnimalAddHeight);
		int i = ((KidsSimpleMenuModule)m_Module).GetLevelAnimalByRef(destanimal);
		if (i >= 0) ((KidsSimpleMenuModule)m_Module).ShowLevelAnimal(i);
		((KidsSimpleMenuModule)m_Module).ShowBackground(false,true);

		SetButtonsState();
		// Existing animations are stopped before NextIdle schedules new idles.
		StopAnimForAll();

		NextIdle();
		m_Module.m_Camera.PlayForestLoop();
		// Plays the sound left pending by an earlier choice at the first animal's position;
		// nothing plays when none is pending.
		if (destanimal != null) PlayChoosenSound(destanimal.GetPosition());
		CheckAvailableOK();
	}
	/**
	 * Creates the children in the order Prev, Next, wnd12, OK, Exit and keeps the ids Add returns
	 * for ButtonPushed. Exit keeps the InitKidsButton layout apart from bMoveButton.
	 */
	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module,_id);

		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName,true,true), new Rect(0,0,0.625f,15.0f/16.0f),m_TexName);
		m_TexturesList.SetTexture(this,bkTex0);

		KidsButton bt = (KidsButton)CreateObject("KidsButton");
		btnPrev = Add(bt);
			btnPrevInit.bMoveButton = true;
			btnPrevInit.xpos  = 0.10f;
			btnPrevInit.ypos  = 0.433334f;
			btnPrevInit.width = 0.14375f;
			btnPrevInit.height = 0.19166f;
			btnPrevInit.ButtonWidth  = 1.3913f;
			btnPrevInit.ButtonHeight = 1.3913f;
		bt.Init(m_Module,this,btnPrev,btnPrevInit);
		bt.ProcessMouse(true);

		bt = (KidsButton)CreateObject("KidsButton");
		btnNext = Add(bt);
			btnNextInit.bMoveButton = true;
			btnNextInit.xpos  = 0.90f;
			btnNextInit.ypos  = 0.433334f;
			btnNextInit.width = 0.14375f;
			btnNextInit.height = 0.19166f;
			btnNextInit.ButtonWidth  = 1.3913f;
			btnNextInit.ButtonHeight = 1.3913f;
		bt.Init(m_Module,this,btnNext,btnNextInit);
		bt.ProcessMouse(true);

		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		wnd12 = Add(wnd);
		wnd.Init(m_Module,wnd12);
		// texture = 1 kliknij wybierz....
		tex1 = wnd.AddWindowTexture(wnd.AddTexture(wnd12_tex1,true,true),new Rect(0,0,1.0f/1.0f,1.0f/1.0f),wnd12_tex1);
		tex2 = wnd.AddWindowTexture(wnd.AddTexture(wnd12_tex2,true,true),new Rect(0,0,1.0f/1.0f,1.0f/1.0f),wnd12_tex2);
		// Placed near the top-left of the screen in fractional screen units.
		wnd.SetSizeAndPos(wnd12Width,wnd12Height,wnd12PosX,wnd12PosY,true);
		wnd.SetWindowTexture(tex1);
		wnd.Show();

		bt = (KidsButton)CreateObject("KidsButton");
		btnOK = Add(bt);
			btnOKInit.bMoveButton = true;
			btnOKInit.xpos  = 0.5f;
			btnOKInit.ypos  = 0.86667f;
			btnOKInit.width = 0.1484f;
			btnOKInit.height= 0.13334f;
			btnOKInit.ButtonWidth  = 1.3473f;
			btnOKInit.ButtonHeight = 52f/26f;
		bt.Init(m_Module,this,btnOK,btnOKInit);
		bt.ProcessMouse(true);

		bt = (KidsButton)CreateObject("KidsButton");
		btnExit = Add(bt);
			btnExitInit.bMoveButton = true;
		bt.Init(m_Module,this, btnExit, btnExitInit);
		bt.ProcessMouse(true);

		// Makes this window cover the whole screen before the layout is refreshed.
		SetSizeAndPos(1,1,0,0,false);
		RefreshSetSizeAndPos();
		SetAlphaForAll(1f);
		SetButtonsState();

		ProcessKb(true);
	}
	/**
	 * Reschedules itself every 6 seconds; Hide, OK and NextIdle break the chain through
	 * DisableCallMethod("Anim").
	 */
	public void Anim()
	{
		LaunchIdle();
		CallMethodIn("Anim",_TIME_BETWEEN_IDLES);
	}
	/**
	 * Adds delta to the camera distance and clamps it to 225–500, doing nothing when the distance
	 * is not positive. Example: 480 plus 50 is clamped to 500.
	 */
	void ChangeCameraDistance(float delta)
	{
		MenuCamera cam = m_Module.m_Camera;
		if (cam == null) return;
		float curdist = cam.GetCameraDistance();
		if (curdist <= 0) return;

		curdist += delta;
		if (curdist < _MIN_CAMERA_DIST) curdist = _MIN_CAMERA_DIST;
		if (curdist > _MAX_CAMERA_DIST) curdist = _MAX_CAMERA_DIST;
		cam.SetCameraDistance(curdist);
	}
}
