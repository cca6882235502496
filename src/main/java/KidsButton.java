/**
 * Implements a menu button drawn as up to three child windows (an optional extra window, the
 * button window and an optional shadow window), which Init creates and registers by id. m_State
 * selects one of four textures per child through SetButtonState, and the mouse and keyboard
 * handlers move it between those states; a release after a press notifies m_TargetWindow. When
 * m_bMoveButton is set, entering starts a timed animation in MoveButton, which reschedules itself
 * every 0.01 and steps m_MovePhase from zoom-in to zoom-back to wobble; leaving or pressing sends
 * it back to rest. The handlers share t, m_LastTime and m_MovePhase and reset them together to
 * restart a phase. Init must run first, because every other method looks up the children by the
 * ids it stores.
 */
public class KidsButton extends KidsMenuWindow {

	/**
	 * Used in double arithmetic for the phase 2 sine angles.
	 */
	static final double _PI				= 3.1415926535897932384626433832795f;

	/**
	 * Most handlers apply this alpha to the shadow window before and after their work, so the
	 * shadow keeps this opacity across state and size changes.
	 */
	static final float _SHADOW_ALPHA	= 0.70f;

	// Textures
	// (4) 0.Disabled = button no longer works
	//     1.Enabled = ready to be pushed
	// 	   2.Highlighted = mouse over
	//     3.Pushed = mouse down
	int[] bnTex = {-1,-1,-1,-1};
	int hlTex = -1;
	/**
	 * Texture handle of the shadow window; it stays -1 unless Init receives a shadow texture name.
	 */
	int shTex = -1;

	// (4) Extra Textures
	int[] exTex = {-1,-1,-1,-1};

	float time = 0.0f;

	// 4 button states
	final static int _DISABLED	  = 0;
	/**
	 * These values also index bnTex and exTex, so Init must fill the textures in this 0..3 order.
	 */
	final static int _ENABLED	  = 1;
	final static int _HIGHLIGHTED = 2;
	final static int _PUSHED	  = 3;

	// Properties
	int			m_State       		= _ENABLED;
	/**
	 * When true the button toggles: each completed click flips m_bChecked, and a checked button
	 * stays _PUSHED even after the pointer leaves.
	 */
	boolean		m_bPushButton       = false;
	/**
	 * Enables the zoom and wobble animation; when false, MoveButton only reschedules itself.
	 */
	boolean		m_bMoveButton       = false;
	boolean		m_bChecked			= false;

	/**
	 * Each non-null path is played through PlayCameraSound on enter, press or leave; a null path
	 * skips that sound.
	 */
	String     m_sEnterSound = "Data/Sounds/MsgBack.wav";
	String     m_sPushSound = "Data/Sounds/MsgBack.wav";
	String     m_sLeaveSound = "Data/Sounds/MsgBack.wav";

	/**
	 * Rest size and position passed to every child window; the animation offsets from these values
	 * and always returns to them.
	 */
	float m_ButtonXPos		= 0.5f;
	float m_ButtonYPos		= 0.5f;
	float m_ButtonWidth		= 1.0f;
	float m_ButtonHeight    = 1.0f;

	/// Lissojous Parameters
	float L_AX = 0.1f;
	/**
	 * Amplitudes added to the rest X and Y during phase 2.
	 */
	float L_AY = 0.1f;
	/**
	 * In phase 2, ct = t*dt/L_q, and the Y angle is L_q times the X angle. With the defaults at
	 * t=1: ct=500, the X angle is 2π·500/1000=π (offset 0), and the Y angle is 0.2π (offset
	 * 0.1·0.588≈0.059).
	 */
	double L_q = 0.2;
	double L_f = _PI/2;
	double L_T = 1000;
	/**
	 * Time elapsed in the current phase, accumulated from GetTime deltas by MoveButton.
	 */
	float t = 0.0f;
	double dt = 100.0;
	//////////

	int buttonid	= -1;
	/**
	 * Child window ids returned by Add; extraid and shadowid stay -1 when Init does not create
	 * those windows.
	 */
	int extraid		= -1;
	int shadowid	= -1;

	/**
	 * The value -1 marks the start of a phase: the next MoveButton tick uses delta 0 instead of
	 * measuring from a stale time.
	 */
	float m_LastTime	= -1.0f;

	/**
	 * Current animated position of the button. Phase 3 walks it back to rest, and the shadow is
	 * drawn mirrored about the rest point.
	 */
	float m_CurX		= 0.0f;
	float m_CurY		= 0.0f;

	float m_t1			= 0.1f;	// zoom-in duration
	float m_t2			= 0.1f;	// zoom-back duration
	float m_MaxDist		= 0.01f;	// step size when returning to rest

	/**
	 * Animation phase: -1 idle, 0 zoom in, 1 zoom back, 2 wobble, 3 return to rest. While it is 0
	 * or above, IsEnabled is false and entering is ignored.
	 */
	int   m_MovePhase   = -1;

	/**
	 * Peak extra scale; 0.5 grows the button to 1.5 times its rest size at the end of phase 0.
	 */
	float m_ZoomRatio	= 0.5f;

	/**
	 * Keyboard counterpart of OnMouseLeave, with the same state reset and return to rest, but
	 * without the leave sound, the cursor change or the base-class leave call.
	 */
	public void FakeLeave() {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return;

		m_bEnableKeyFocus = false;

		// A running animation switches to phase 3 with its timing reset, so the button walks back
		// to rest on the next ticks.
		if (m_bMoveButton && m_MovePhase >= 0) {
			t = 0.0f;
			m_LastTime = -1;
			m_MovePhase = 3;
		}

		// A checked push button keeps its pushed look; every other button falls back to enabled.
		if (m_State != _PUSHED || !m_bPushButton)
			SetButtonState(_ENABLED);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);
	}

	/**
	 * True only when the button is idle: not disabled, the base class allows mouse moves, and no
	 * animation phase is running.
	 */
	boolean IsEnabled() {
		return m_State != _DISABLED && CanProcessMouseMove() && m_MovePhase < 0; // KidsMenuWindow method
	}

	/**
	 * Only a button given key focus by FakeEnter reacts; it simulates a full press and release at
	 * (0,0), which runs the same click path as the mouse.
	 */
	public void OnKeyReleased(int nKey, char nAsci) { // if there is highlighted button, press it.
		if (!CanProcessMouseMove() || m_Module.CanIgnoreKeys())
			return;

		if (!m_bEnableKeyFocus)
			return;

		if (nKey == 28) { // Enter
			OnLBDown(0.0f, 0.0f);
			OnLBUp(0.0f, 0.0f);
			m_Module.SetIgnoreKeys(2);
		}
	}

	public void OnLBUp(float fMouseX, float fMouseY) {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return;

		// Only a release that follows a press counts as a click and notifies the target; a release
		// without a prior press just highlights.
		if (m_State == _PUSHED) {
			if (m_bPushButton) {
				// For a toggle, checked goes to unchecked and shows the highlight, while unchecked
				// goes to checked and keeps the pushed texture.
				if (m_bChecked) {
					m_bChecked = false;
					SetButtonState(_HIGHLIGHTED);
				}
				else {
					m_bChecked = true;
					SetButtonState(_PUSHED);
				}
			}
			else {
					SetButtonState(_HIGHLIGHTED);
			}

			if (m_TargetWindow != null) {
				// The target receives this button's window id, so it can tell which button fired.
				m_TargetWindow.ButtonPushed(m_WindowID);
			}
		}
		else {
			SetButtonState(_HIGHLIGHTED);
		}

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);
	}

	/**
	 * Enable(true) restores the pushed look of a checked toggle, while Enable(false) also stops
	 * any animation.
	 */
	void Enable(boolean enable) {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (enable) {
			// m_State is set directly first, because SetButtonState changes nothing while the
			// state is _DISABLED.
			m_State = _ENABLED;
			if (m_bChecked && m_bPushButton)
				SetButtonState(_PUSHED);
			else
				SetButtonState(_ENABLED);
		}
		else {
			m_State = _DISABLED;
			// The disabled textures are applied directly here, since SetButtonState cannot select
			// index 0.
			m_List.SetTexture(buttonid, bnTex[0]);
			if (extraid != -1)
				m_List.SetTexture(extraid, exTex[0]);
			// Unlike the leave handlers, which let phase 3 walk back, disabling stops the
			// animation at once and snaps the button to rest.
			m_MovePhase = -1;

			t = 0.0f;
			m_LastTime = -1;
			{
				KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
				if (wnd != null)
					wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
			}
			m_CurX = m_ButtonXPos;
			m_CurY = m_ButtonYPos;
		}

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);
	}

	public void OnMouseLeave(float fMouseX, float fMouseY) {
		KidsMenuWindow shdw = (KidsMenuWindow) m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return;

		if (m_bMoveButton && m_MovePhase >= 0) {
			t = 0.0f;
			m_LastTime = -1;
			m_MovePhase = 3;
		}

		super.OnMouseLeave(fMouseX, fMouseY);

		if (m_sLeaveSound != null) {
			m_Module.PlayCameraSound(m_sLeaveSound);
		}
		m_Module.SetCursor(0);

		if (m_State != _PUSHED || !m_bPushButton)
			SetButtonState(_ENABLED);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		// Clearing key focus means a later key release no longer activates this button.
		m_bEnableKeyFocus = false;
	}

	/**
	 * Returns whether this button held key focus; if it did, FakeLeave clears it and resets the
	 * look.
	 */
	public boolean DeactivateKeyFocus() {
		if (m_bEnableKeyFocus) {
			FakeLeave();
			return true;
		}
		return false;
	}

	/**
	 * Any state other than highlighted or pushed maps to enabled, so disabling goes only through
	 * Enable(false). Returns false, without changing anything, while the button is disabled.
	 */
	boolean SetButtonState(int state) {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return false;

		switch (state) {
			case _HIGHLIGHTED: m_State = _HIGHLIGHTED; break;
		case _PUSHED: m_State = _PUSHED; break;
			default:           m_State = _ENABLED;    break;
		}

		// The extra window is given its own exTex texture for the state.
		// bnTex[m_State] relies on m_State staying in 0..3.
		m_List.SetTexture(buttonid, bnTex[m_State]);
		if (extraid != -1)
			m_List.SetTexture(extraid, exTex[m_State]);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		return true;
	}

	/**
	 * Cancels the animation tick and puts the children back at rest before the base Hide runs.
	 */
	public void Hide() {
		DisableCallMethod("MoveButton");

		// The phase is set to 3 even though the tick is cancelled. Show later reschedules the tick
		// and resets m_CurX/m_CurY to rest, so phase 3 finds distance 0 on its first tick and
		// ends.
		if (m_bMoveButton && m_MovePhase >= 0 && m_MovePhase != 3) {
			m_MovePhase = 3;

			t = 0.0f;
			m_LastTime = -1;
		}

		if (m_State == _HIGHLIGHTED)
			SetButtonState(_ENABLED);

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
			if (wnd != null)
				wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		}

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
			if (wnd != null)
				wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		}

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
			if (wnd != null)
				wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		}

		m_CurX = m_ButtonXPos;
		m_CurY = m_ButtonYPos;

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(shadowid);
			if (wnd != null)
				wnd.SetAlphaForAll(_SHADOW_ALPHA);
		}

		super.Hide();
	}

	/**
	 * Keyboard counterpart of OnMouseEnter. It grants key focus and returns true, or returns false
	 * when the button is disabled, the base blocks mouse moves, or an animation is running.
	 */
	public boolean FakeEnter() {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return false;

		if (!CanProcessMouseMove() || m_MovePhase >= 0) // KidsMenuWindow method
			return false;

		m_bEnableKeyFocus = true;

		// The animation starts only from the enabled state; a button already highlighted or pushed
		// only replays the enter sound.
		if (m_State != _HIGHLIGHTED && m_State != _PUSHED) {
			if (m_bMoveButton) {
				m_MovePhase = 0;
				t = 0.0f;
				m_LastTime = -1;
			}

			SetButtonState(_HIGHLIGHTED);
		}

		if (m_sEnterSound != null)
			m_Module.PlayCameraSound(m_sEnterSound);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		return true;
	}

	/**
	 * Pressing interrupts zoom or wobble by moving to phase 3, but a return already in progress is
	 * not restarted.
	 */
	public void OnLBDown(float fMouseX, float fMouseY) {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return;

		if (!CanProcessMouseMove())
			return;

		if (m_bMoveButton && m_MovePhase >= 0 && m_MovePhase != 3) {
			m_MovePhase = 3;

			t = 0.0f;
			m_LastTime = -1;
		}

		if (m_sPushSound != null)
			m_Module.PlayCameraSound(m_sPushSound);

		SetButtonState(_PUSHED);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);
	}

	/**
	 * Unlike FakeEnter, this sets cursor 1 and clears key focus, so hovering with the mouse does
	 * not arm the keyboard activation.
	 */
	void OnMouseEnter(float fMouseX, float fMouseY) {
		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		if (m_State == _DISABLED)
			return;

		if (!CanProcessMouseMove() || m_MovePhase >= 0) // KidsMenuWindow method
			return;

		if (m_State != _HIGHLIGHTED && m_State != _PUSHED) {
			if (m_bMoveButton) {
				m_MovePhase = 0;
				t = 0.0f;
				m_LastTime = -1;
			}
			SetButtonState(_HIGHLIGHTED);
		}

		if (m_sEnterSound != null)
			m_Module.PlayCameraSound(m_sEnterSound);

		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);

		m_Module.SetCursor(1);

		m_bEnableKeyFocus = false;
	}

	/**
	 * Puts the children back at rest and restarts the MoveButton tick loop.
	 */
	public void Show() {
		super.Show();

		t = 0.0f;
		m_LastTime = -1;

		if (m_State == _HIGHLIGHTED)
			SetButtonState(_ENABLED);

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
			if (wnd != null)
				wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		}

		{
			KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(shadowid);
			if (wnd != null)
				wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		}

		m_CurX = m_ButtonXPos;
		m_CurY = m_ButtonYPos;

			// MoveButton ends with the same cancel-then-schedule pair, so the loop started here
			// keeps ticking every 0.01 even while idle.
			DisableCallMethod("MoveButton");
			CallMethodIn("MoveButton", 0.01f);

		KidsMenuWindow wsh = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (wsh != null)
			wsh.SetAlphaForAll(_SHADOW_ALPHA);
	}

	/**
	 * Copies the configuration, then creates the extra window (optional), the button window and
	 * the shadow window (optional), each loaded with its textures. It ends with Enable(true), so
	 * the state textures are applied once all windows exist.
	 */
	void Init(KidsMenuModule module, KidsMenuWindow targetWindow, int id, InitKidsButton data) {
		super.Init(module, id);

		// ------------------
		m_TargetWindow = targetWindow;

		m_ButtonWidth = data.ButtonWidth;
		m_ButtonHeight = data.ButtonHeight;
		m_ButtonXPos			= data.ButtonXPos;
		m_ButtonYPos			= data.ButtonYPos;
		m_bPushButton       = data.bPushButton;
		m_bMoveButton       = data.bMoveButton;
		m_bChecked			= data.bChecked;
		m_sEnterSound = data.sEnterSound;
		m_sPushSound = data.sPushSound;
		m_sLeaveSound = data.sLeaveSound;

		///// Lissojous Parameters ///////
		L_AX			= data.L_AX;
		L_AY			= data.L_AY;
		L_q				= data.L_q;
		L_f				= data.L_f;
		L_T				= data.L_T;
		dt				= data.dt;

		m_t1			= data.t1;
		m_t2			= data.t2;
		m_MaxDist		= data.MaxDist;

		m_ZoomRatio		= data.ZoomRatio;

		// start at the rest position
		m_CurX			= m_ButtonXPos;
		m_CurY			= m_ButtonYPos;

		KidsMenuWindow wnd = null;
		// The extra window is created only when its enabled texture name is set, and all four
		// extra texture names are then used.
		if (data.sBnTexExtraEnabled != null) { // Extra window
			wnd			= (KidsMenuWindow)CreateObject("KidsMenuWindow");
			extraid			= Add(wnd);
			exTex[0]	= wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexExtraDisabled, true, true), data.rBnTexExtraDisabled, data.sBnTexExtraDisabled);
			exTex[1]	= wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexExtraEnabled, true, true), data.rBnTexExtraEnabled, data.sBnTexExtraEnabled);
			exTex[2]	= wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexExtraHighlighted, true, true), data.rBnTexExtraHighlighted, data.sBnTexExtraHighlighted);
			exTex[3]	= wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexExtraPushed, true, true), data.rBnTexExtraPushed, data.sBnTexExtraPushed);

			wnd.Init(module,this,extraid);
			wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
			wnd.Show();
		}

		// Button window
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		buttonid = Add(wnd);
		bnTex[0] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexDisabled, true, true), data.rBnTexDisabled, data.sBnTexDisabled);
		bnTex[1] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexEnabled, true, true), data.rBnTexEnabled, data.sBnTexEnabled);
		bnTex[2] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexHighlighted, true, true), data.rBnTexHighlighted, data.sBnTexHighlighted);
		bnTex[3] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexPushed, true, true), data.rBnTexPushed, data.sBnTexPushed);

		wnd.Init(module,this,buttonid);
		wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
		wnd.Show();

		// Shadow Texture Creation & initial setup
		if (data.sBnTexShadow != null) {
			wnd			= (KidsMenuWindow)CreateObject("KidsMenuWindow");
			shadowid	= Add(wnd);
			shTex		= wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexShadow, true, true), data.rBnTexShadow, data.sBnTexShadow);

			wnd.SetWindowTexture(shTex);
			wnd.Init(m_Module,shadowid);
			wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
			wnd.Show();
		}

		// The button's own placement comes from data.xpos, data.ypos, data.width and data.height,
		// separately from the rest geometry of the children.
		SetSizeAndPos(data.width , data.height , data.xpos, data.ypos, data.bpos);
		RefreshSetSizeAndPos();

		// Enable(true) first sets m_State to _ENABLED. For a checked push button it then shows the
		// pushed state.
		Enable(true);
		SetAlphaForAll(1.0f);

		ActivateWindow();

		KidsMenuWindow shdw = (KidsMenuWindow)m_List.WindowAt(shadowid);
		if (shdw != null)
			shdw.SetAlphaForAll(_SHADOW_ALPHA);
	}

	/**
	 * One animation tick: it advances t by the real time since the last tick, updates the child
	 * sizes or positions for the current phase, then schedules the next tick.
	 */
	void MoveButton() {
		if (!m_bMoveButton || m_MovePhase < 0) {
			DisableCallMethod("MoveButton");
			CallMethodIn("MoveButton", 0.01f);
			return;
		}

		float currentTime = GameObject.GetTime();
		float delta = 0.0f;

		// On the first tick of a phase, delta is 0, so t starts from 0.
		if (m_LastTime == -1) {
			delta = 0;
			t = 0.0f;
		}
		else {
			delta = currentTime - m_LastTime;
			t += delta;
		}

		m_LastTime = currentTime;

		KidsMenuWindow wnd = (KidsMenuWindow)m_List.WindowAt(buttonid);
		KidsMenuWindow shwnd = (KidsMenuWindow)m_List.WindowAt(shadowid);
		KidsMenuWindow exwnd = (KidsMenuWindow)m_List.WindowAt(extraid);

		switch (m_MovePhase) {
			case 0: {
				// zoom in over m_t1
				float zoom = 1.f + m_ZoomRatio * t / m_t1;
				float rwidth;
				float rheight;

				if (zoom >= 1.f + m_ZoomRatio) {
					zoom = 1.f + m_ZoomRatio;
					m_MovePhase = 1;
					t = 0.0f;
					m_LastTime = -1;
				}

				rwidth		= m_ButtonWidth * zoom;
				rheight		= m_ButtonHeight * zoom;

				if (wnd != null)
					wnd.SetSizeAndPos(rwidth, rheight, m_ButtonXPos, m_ButtonYPos, true);
				if (exwnd != null)
					exwnd.SetSizeAndPos(rwidth, rheight, m_ButtonXPos, m_ButtonYPos, true);
				if (shwnd != null)
					shwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
			} break;
			case 1: {
				// zoom back to normal size over m_t2
				float zoom = 1 + m_ZoomRatio * (1-t / m_t2);
				float rwidth;
				float rheight;

				if (zoom <= 1.001f) { // tolerance for float error
					zoom = 1.f;
					m_MovePhase = 2;
					t = 0.0f;
					// m_LastTime is set to the current time rather than -1, so the next tick
					// measures its delta from here.
					m_LastTime = GameObject.GetTime();
				}

				rwidth		= m_ButtonWidth * zoom;
				rheight		= m_ButtonHeight * zoom;

				if (wnd != null)
					wnd.SetSizeAndPos(rwidth, rheight, m_ButtonXPos, m_ButtonYPos, true);
				if (exwnd != null)
					exwnd.SetSizeAndPos(rwidth, rheight, m_ButtonXPos, m_ButtonYPos, true);
				if (shwnd != null)
					shwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_ButtonXPos, m_ButtonYPos, true);
			} break;

			// The shadow is placed at 2·rest−current: if the button sits 0.05 right of rest, the
			// shadow sits 0.05 left.
			case 2: {
				// Lissajous wobble around the rest position
				double ct = (t*dt/L_q);

				// Calculation by time...
				m_CurX = m_ButtonXPos + L_AX*(float) (Math.sin(2*_PI*(ct)/L_T));
				m_CurY = m_ButtonYPos + L_AY*(float) (Math.sin(2*_PI*(ct)*L_q/L_T));

				if (wnd != null)
					wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_CurX, m_CurY, true);
				if (exwnd != null)
					exwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_CurX, m_CurY, true);

				// shadow moves mirrored around the rest position
				if (shwnd != null)
					shwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, 2.f*m_ButtonXPos-m_CurX, 2.f*m_ButtonYPos-m_CurY, true);

			}; break;

			case 3: {
				// step back to the rest position
				float dx = m_ButtonXPos - m_CurX;
				float dy = m_ButtonYPos - m_CurY;
				// With a distance of 0.025 and m_MaxDist 0.01, the button steps 0.01, then 0.01,
				// then the remaining 0.005 is within m_MaxDist, so it snaps to rest and the phase
				// becomes -1.
				float dlen = (float)Math.sqrt(dx*dx+dy*dy);

				// Snapping here also keeps dlen away from the division below when the button
				// already sits at rest.
				if (dlen <= m_MaxDist) {
					m_CurX = m_ButtonXPos;
					m_CurY = m_ButtonYPos;
					m_MovePhase = -1;
					t = 0.0f;
					m_LastTime = -1;
				}
				else {
					dx /= dlen;
					dy /= dlen;
					dx *= m_MaxDist;
					dy *= m_MaxDist;
					m_CurX += dx;
					m_CurY += dy;
				}

				if (wnd != null)
					wnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_CurX, m_CurY, true);
				if (exwnd != null)
					exwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, m_CurX, m_CurY, true);

				if (shwnd != null)
					shwnd.SetSizeAndPos(m_ButtonWidth, m_ButtonHeight, 2.f*m_ButtonXPos-m_CurX, 2.f*m_ButtonYPos-m_CurY, true);
			}; break;
		}

		// The loop never stops by itself; only Hide's cancellation ends it.
		DisableCallMethod("MoveButton");
		CallMethodIn("MoveButton", 0.01f);
	}
}
