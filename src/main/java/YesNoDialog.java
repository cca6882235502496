public class YesNoDialog extends		Window
{
	int				nSeparator = 10;

 	String			sQuestionText = null;
 	Button			btnYes = null;
 	Button			btnNo = null;
	Sprite			sprText = null;
	String			sBkgTex = "";
	Rect			rBkgTex = new Rect( 0.f, 0.f, 1.f, 1.f );
	UIElement		uiBtnData = null;

	void Destroy()
	{
		module.RemoveSprite( btnYes );
		module.RemoveSprite( btnNo );
		module.RemoveSprite( sprText );
	}

	void PositionButtons()
	{
		// Layout needs all three children, which exist only after Init; a SetSize before Init
		// skips placement and Init calls this again at its end.
		if( btnYes == null || btnNo == null || sprText == null )
		{
			return;
		}

		Vector	vSize = GetSize();

		// buttons side by side, centered horizontally, at two thirds of the height
		Vector	vYesPos = new Vector( (vSize.fX - btnYes.GetSize().fX - btnNo.GetSize().fX - nSeparator)/2,
			vSize.fY/3*2, 0 );
		btnYes.SetRelativePos( vYesPos );

		// No sits one separator right of Yes on the same row. Example: dialog 400 wide, buttons
		// 100 each, separator 10 gives Yes at 95 and No at 205.
		Vector	vNoPos = new Vector( vYesPos.fX + btnYes.GetSize().fX + nSeparator, vYesPos.fY, 0 );
		btnNo.SetRelativePos( vNoPos );


		// Text band spans the full width from a quarter to seven twelfths of the height, so it
		// ends above the buttons at two thirds.
		Vector	vTextPos = new Vector( 0, vSize.fY/4, 0 );
		Vector	vTextSize = new Vector( vSize.fX, vSize.fY/3, 0 );
		sprText.SetSize( vTextSize );
		sprText.SetRelativePos( vTextPos );

	}

	public void SetSize( Vector vNewSize )
	{
		super.SetSize( vNewSize );

		// keep the dialog centered on screen
		Vector	vPos = new Vector( (GameObject.GetScreenWidth() - vNewSize.fX)/2,
			(GameObject.GetScreenHeight() - vNewSize.fY)/2, 0 );
		// Position derives from the new size, so any later resize re-centres the dialog.
		SetPos( vPos );

		PositionButtons();
	}


	/*********************************************************************************************** 
	OnButton
	Input:		Button btnSender
	Output:		none
	Note:		called by yes/no buttons, closes modal state and forwards to parent window
	***********************************************************************************************/
	void OnButton( Button btnSender )
	{
		// Modal state and mouse capture are released first, so the dialog stops blocking input
		// even when the sender is null.
		ClearModal();
		ClearCaptureMouse();

		if( btnSender == null )
		{
			return;
		}

		if( wndParent != null )
		{
			// The parent receives the pressing button and tells yes from no by comparing it with
			// btnYes or btnNo.
			wndParent.CallOnButton( btnSender );
		}
	}


	/* *********************************************************************************************
	Create and display question dialog

	Input:		Module pMdl - module to add the dialog to
	Input:		String sBkgTex - background texture
	Input:		Rect rBkgTex - background texture rectangle, null to use plain background
	Input:		UIElement uiBtnData - yes/no buttons appearance
	Input:		String sQuestion - question text
	Output:		none
	********************************************************************************************* */
	void Init( Module pMdl,
		String sBkgTex, Rect rBkgTex,
		UIElement uiBtnData,
		String sQuestion )
	{
		// used background texture
		this.sBkgTex = sBkgTex;
		// A null rectangle keeps the full-texture default of 0..1 and also selects plain
		// background mode below.
		if( rBkgTex != null )
		{
			this.rBkgTex = rBkgTex;
		}

		// yes/no buttons appearence
		this.uiBtnData = uiBtnData;

		// message to display
		sQuestionText = sQuestion;

		// add to layer
		SetModule( pMdl );

		// set input options
		ProcessMouse( true );
		MoveTop();

		Cursor pCursor = pMdl.GetCursor();
		if( pCursor != null )
		{
			// Raising the dialog again before the cursor keeps the dialog above everything but the
			// cursor.
			MoveTop(); // & above cursor
			pCursor.MoveTop();
		}

		// add text
		sprText = (Sprite) CreateObject( "Sprite" );
		AddChild( sprText );

		sprText.SetTextPosFlags( ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE | ESpriteText.MULTILINE );
		sprText.SetFont( "MSSansSerif20" );
		sprText.DisplayText( sQuestionText );
		sprText.Show();

		// add background
		if( rBkgTex != null )
		{
			int	nTex;

			// AddTexture signals failure with -1; the dialog then stays without a background
			// texture.
			nTex = AddTexture( sBkgTex );
			if( nTex != -1 )
			{
				SetTexture( nTex, this.rBkgTex );
			}
		}
		else
		{
			SetBackground( sBkgTex );
		}

		Show();

		// add yes & no buttons
		btnYes = (Button) CreateObject( "Button" );
		AddChild( btnYes );
		// Registering the dialog as the button's window is how OnButton gets called for these
		// buttons.
		AddChildWnd( btnYes, this );
		// uiBtnData must not be null here. Ids 3 and 4 tell the two buttons apart; only the
		// appearance comes from uiBtnData.
		btnYes.Init(
			new UIElement(
			3, 0, new Vector(),
			uiBtnData.vSize,
			uiBtnData.sUncheckedTex,
			uiBtnData.sCheckedTex,
			uiBtnData.sDisabledTex,
			uiBtnData.sHighlightedTex,
			1,
			"" ), pMdl );
		btnYes.DisplayText( Text.Get( "&BtnYes&" ) );

		btnNo = (Button) CreateObject( "Button" );
		AddChild( btnNo );
		AddChildWnd( btnNo, this );
		btnNo.Init(
			new UIElement(
			4, 0, new Vector(),
			uiBtnData.vSize,
			uiBtnData.sUncheckedTex,
			uiBtnData.sCheckedTex,
			uiBtnData.sDisabledTex,
			uiBtnData.sHighlightedTex,
			1,
			"" ), pMdl );
		btnNo.DisplayText( Text.Get( "&BtnNo&" ) );

		PositionButtons();

		// set self modal
		SetModal();
		// Modal state and capture are taken last, after every child exists, and are released in
		// OnButton.
		CaptureMouse();

	}
}
