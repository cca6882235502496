//--------------------------------------------------------------------------------------------------
// KidsYesNoDialog
//--------------------------------------------------------------------------------------------------
public class KidsYesNoDialog extends KidsMenuWindow
{

	int bkTex0 = -1;
	String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
	String m_TexDoYouQuit = "Data/Textures/Menu/a/DoYouQuit.png";
	String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";

	int btnOK = -1;
	InitKidsButton btnOKInit = new InitKidsButton(54);
	int btnNo = -1;
	InitKidsButton btnNoInit = new InitKidsButton(10);

	/**
	 * These match the results StopModal sends to the target window: 1 for OK, 0 for No or Escape.
	 */
	final static int _ID_NO = 0;
	final static int _ID_OK = 1;

	void Init(KidsMenuModule _module,int _id)
	{		
		super.Init(_module,_id);

		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName,true,true),new Rect( 0f, 0f, 0.625f, 0.9375f ),m_TexName);
		m_TexturesList.SetTexture(this,bkTex0);
		SetSizeAndPos(1f,1f,0f,0f,false);
		RefreshSetSizeAndPos();
		
		KidsButton bt = (KidsButton)CreateObject("KidsButton");

		// Add returns the child id that ButtonPushed later compares against.
		btnOK=Add(bt);
		btnOKInit.bMoveButton = true;

		btnOKInit.xpos = 0.7375f;
		btnOKInit.ypos = 0.75f;
		btnOKInit.width = 0.2844f;
		btnOKInit.height = 0.1917f;
		btnOKInit.ButtonWidth = 1.4066f;
		btnOKInit.ButtonHeight = 1.3913f;

		bt.Init(m_Module,this,btnOK,btnOKInit);
		bt.ProcessMouse(true);

		bt = (KidsButton)CreateObject("KidsButton");

		btnNo=Add(bt);
		btnNoInit.bMoveButton = true;

		btnNoInit.xpos = 0.175f;
		btnNoInit.ypos = 0.8167f;
		btnNoInit.width = 0.1516f;
		btnNoInit.height = 0.2021f;
		btnNoInit.ButtonWidth = 1.3196f;
		btnNoInit.ButtonHeight = 1.3196f;
		
		bt.Init(m_Module,this,btnNo,btnNoInit);
		bt.ProcessMouse(true);
		
		// Two plain image windows follow: the quit question and the logo, whose height is 0.4 /
		// 0.75, about 0.533.
		KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int t = Add(wnd);
		wnd.Init(m_Module,t);
		wnd.AddWindowTexture( wnd.AddTexture( m_TexDoYouQuit,true,true ), new Rect(0f, 0f, 1f, 1f),m_TexDoYouQuit);
		wnd.SetSizeAndPos(0.8f,0.2667f,0.525f,0.5333f,true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		t = Add(wnd);
		wnd.Init(m_Module,t);
		wnd.AddWindowTexture( wnd.AddTexture( m_TexLogoPetRacer,true,true ), new Rect(0f, 0f, 1f, 1f),m_TexLogoPetRacer);
		wnd.SetSizeAndPos(0.4f,0.4f/0.75f,0.2625f,0.31666666f,true);
		wnd.SetWindowTexture(0);
		wnd.Show();
		
		// Keyboard focus ring with No first and OK second; the left and right arrows step through
		// it.
		m_Ctrl = new ControlWindowList( 2 );
		m_Ctrl.Push( m_List.WindowAt(btnNo) );
		m_Ctrl.Push( m_List.WindowAt(btnOK) );
		
		SetAlpha(0.75f);
	}

	/**
	 * OK closes the dialog with result 1 and No with 0; any other id only reaches the base
	 * handler.
	 */
	public void ButtonPushed(int id)
	{
		super.ButtonPushed(id);

		if(id == btnOK)
		{
			StopModal(1);
			return;
		}

		if(id == btnNo)
		{
			StopModal(0);
			return;
		}
	}

	public void OnKeyReleased(int nKey,char nAsci)
	{
		// Keys are dropped while mouse movement cannot be processed or while the module is
		// ignoring keys, as Show requests.
		if(!CanProcessMouseMove() || m_Module.CanIgnoreKeys())
		{
			return;
		}

		// left arrow
		if(nKey==203)
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Previous();
			return;
		}
		// right arrow
		if(nKey==205)
		{
			m_Module.DeactivateCursor();
			m_Ctrl.Next();
			return;
		}
		// escape
		if(nKey==1)
		{
			// Escape acts like No, so the target gets result 0.
			ButtonPushed(btnNo);
			return;
		}
	}

	/**
	 * Releases modal state, mouse capture and activation before notifying, then passes the message
	 * id from DoModal, this window's id and the result; with no target it only closes.
	 */
	public void StopModal(int _msg)
	{
		ClearModal();
		ClearCaptureMouse();
		DisactivateWindow();

		if(m_TargetWindow != null)
		{
			m_TargetWindow.ModalMessage(m_MessageID,m_WindowID,_msg);
		}

	}

	/**
	 * Stores which window gets the result and under which message id, then makes the dialog
	 * active, modal and mouse-capturing.
	 */
	void DoModal(int _messageid,KidsMenuWindow _targetwnd)
		{
			m_TargetWindow = _targetwnd;
			m_MessageID = _messageid;

			ActivateWindow();
			SetModal();
			CaptureMouse();


		}

	public void Show()
	{
		m_Module.SetIgnoreKeys(2);
		super.Show();
		ProcessKb(true);


	}

	public void Hide()
	{
		super.Hide();
		ProcessKb(false);
	}


	/**
	 * Stays -1 until DoModal sets it.
	 */
	int m_MessageID = -1;
}
