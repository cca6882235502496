/**
 * A UI button whose behaviour is split over the named states Idle, LMBDown, RMBDown and Disabled.
 * Init reads the type, state flags, up to four textures and layout from a UIElement; mouse events
 * then move the button between states, and releases send CallOnButton, CallOnButtonDoubleClick or
 * CallOnButtonRB. nBtnState holds bit flags (0x100 unchecked, 0x200 checked, 0x400 left press
 * pending, 0x800 disabled, 0x1000 highlighted), and SetCheck assigns it wholesale, so other bits
 * must be set after calling it. The button type picks whether a press checks, toggles or repeats
 * PressButton.
 */
class Button extends Window{
	/**
	 * Low byte of the element flags: types 1 and 64 show checked while held, 2 and 8 toggle on
	 * release, 4 and 8 never highlight, and 64 repeats PressButton while held.
	 */
	int  nBtnType;
	/**
	 * 256 is 0x100, unchecked; Init replaces it only when the element's high-byte flags are
	 * nonzero.
	 */
	int  nBtnState=256;
	/**
	 * Texture handles use -1 for none loaded, and every setter then skips SetTexture.
	 */
	int nUncheckedTex=-1;
	int nCheckedTex=-1;
	int nDisabledTex=-1;
	int nHighlightedTex=-1;
	Rect  rUncheckedTex=new Rect();
	Rect  rCheckedTex=new Rect();
	Rect  rDisabledTex=new Rect();
	Rect  rHighlightedTex=new Rect();

	int nID;
	int nIDExtra;

	/**
	 * True while the repeating PressButton call is scheduled, so it is cancelled once and only
	 * when it exists.
	 */
	boolean  bCallingPressButton=false;
	String sText="";
	String sTextExtra="";

	boolean  bMouseInside=false;

	boolean  bDoubleClick=false;
	/**
	 * Time of the last click, reset to 0 after a double-click.
	 */
	float  fClickTime=0;

	//----------------------------------------------------------------------------
	//
	// Directly set Text of button
	//
	//----------------------------------------------------------------------------
	void SetText(String sNewText)
	{
		sText=sNewText;
	}

	//----------------------------------------------------------------------------
	//
	// Directly set checked or unchecked state
	//
	//----------------------------------------------------------------------------
	void SetCheck(boolean bCheck)
	{
		// 0x800: disabled
		if ((nBtnState & 0x800)==0x800) return;

		// A disabled button keeps its state and texture; otherwise the state becomes exactly 0x200
		// or 0x100, dropping the 0x400 and 0x1000 bits.
		if (bCheck)
		{
			if (nCheckedTex!=-1) this.SetTexture(nCheckedTex,rCheckedTex);
			nBtnState=0x200;
		}
		else
		{
			if (nUncheckedTex!=-1) this.SetTexture(nUncheckedTex,rUncheckedTex);
			nBtnState=0x100;
		}
	}

	//----------------------------------------------------------------------------
	//
	// Dispatch right button pushed event to owning window
	//
	//----------------------------------------------------------------------------
	void ButtonPushedRB(Button btnSender)
	{
		// A null sender means the button itself.
		if (btnSender==null) btnSender=this;
		this.CallOnButtonRB(btnSender);

	}

	//----------------------------------------------------------------------------
	//
	// Dispatch button pushed event to owning window
	//
	//----------------------------------------------------------------------------
	void ButtonPushed(Button btnSender)
	{
		float fDblClckTime=0.3f;
		float fPrevTime=fClickTime;
		fClickTime=GameObject.GetTime();

		if (btnSender==null) btnSender=this;


		// Two clicks at 5.0 and 5.2 differ by 0.2, under 0.3, so the second is a double-click;
		// resetting fClickTime to 0 makes a third click at 5.4 a single one.
		if (fClickTime-fPrevTime<fDblClckTime)
		{
			bDoubleClick=true;
			this.CallOnButtonDoubleClick(btnSender);
			fClickTime=0;
		}
		else
			this.CallOnButton(btnSender);
	}

	//----------------------------------------------------------------------------
	//
	// Handle important events
	//
	//----------------------------------------------------------------------------

	void OnRBUp(float fMouseX, float fMouseY)
	{
	}

	/*virtual*/ void OnMouseLeave(float fMouseX, float fMouseY)
	{
		bMouseInside=false;


		// The base handler runs before the disabled check, so a disabled button still passes the
		// leave event on.
		super.OnMouseLeave(fMouseX, fMouseY);

		if ((nBtnState & 0x800)==0x800) {return;}

		// 0x400 is set by Idle.OnLBDown and marks a left press that has not been released on the
		// button.
		if ((nBtnState & 0x400)==0x400)
		{
			SetHighlight(false,true);

			nBtnState&=~0x400;

			// button types 1 and 64 return to "unchecked",
			// other types keep their state.
			if (this.nBtnType==1 || this.nBtnType==64)
				SetCheck(false);
		}
		else
			SetHighlight(false,true);
	}

	//----------------------------------------------------------------------------
	//
	// Directly set Disabled/enabled state
	//
	//----------------------------------------------------------------------------
	void Enable(boolean bEnable)
	{
		// Enabling must clear 0x800 before calling SetCheck, which ignores disabled buttons;
		// SetCheck then restores the texture for the check bit kept while disabled.
		if (bEnable)
		{
			//clear disabled flag
			nBtnState&=~0x800;

			//set proper check
			SetCheck((nBtnState & 0x200)==0x200);
			SetState("Idle");
		}
		else
		{
			//set disabled flag
			nBtnState|=0x800;
			// Stops the type-64 repeat so a held button stops firing once disabled.
			if (bCallingPressButton) DisableCallMethod("PressButton");
			bCallingPressButton=false;
			//set disabled texture
			if (nDisabledTex!=-1) this.SetTexture(nDisabledTex,rDisabledTex);
			SetState("Disabled");
		}


	}

	String GetText()
	{
		return sText;
	}

	boolean GetCheck()
	{
		// Only the 0x200 bit counts as checked.
		if ((nBtnState & 0x200)!=0x200) return false;
		else return true;
	}

	//----------------------------------------------------------------------------
	//
	// Directly set highlight of button
	//
	//----------------------------------------------------------------------------
	void SetHighlight(boolean bHighlight, boolean bNotify)
	{
		// Disabled buttons and types 8 and 4 never change their highlight.
		if ((nBtnState & 0x800)==0x800) return;

		if (this.nBtnType==8) return;
		if (this.nBtnType==4) return;

		if (bHighlight)
		{
			// 0x1000: highlighted
			if ((nBtnState & 0x1000)==0)
			{
				// The bit test makes repeated highlight requests no-ops, and notification is sent
				// only when a highlight texture exists.
				nBtnState|=0x1000;

				//set highlighted texture
				if (nHighlightedTex!=-1) 
				{
					this.SetTexture(nHighlightedTex,rHighlightedTex);
					if(bNotify) this.ButtonHighlighted(this);
				}
			}

		}
		else if ((nBtnState & 0x1000)==0x1000)
		{
			nBtnState&=~0x1000;
			// Removing the highlight restores the plain texture through SetCheck, which also
			// rewrites the state to just its check bit.
			SetCheck((nBtnState & 0x200)==0x200);
		}
	}

	//----------------------------------------------------------------------------
	//
	// Handle important events
	//
	//----------------------------------------------------------------------------
	/*virtual*/ void OnMouseEnter(float fMouseX, float fMouseY)
	{
	  this.bMouseInside=true;	
	  this.SetHighlight(true,true);
	}

	/*virtual*/ public void ReleaseTextures()
	{
		// Each handle is reset to -1 after release, so a second call releases nothing twice.
		if (nUncheckedTex!=-1) {ReleaseTexture(nUncheckedTex); nUncheckedTex=-1;}
		if (nCheckedTex!=-1) {ReleaseTexture(nCheckedTex); nCheckedTex=-1;}
		if (nDisabledTex!=-1) {ReleaseTexture(nDisabledTex); nDisabledTex=-1;}
		if (nHighlightedTex!=-1) {ReleaseTexture(nHighlightedTex); nHighlightedTex=-1;}
	}

	//----------------------------------------------------------------------------
	//
	// Initialization and shut down
	//
	//----------------------------------------------------------------------------

	void Init(UIElement data, Module module)
	{
		this.SetModule(module);

		this.nID=data.nID;
		this.nIDExtra = data.nIDExtra; 
		// For example nFlags 0x0240 gives type 64 with state 0x200 (checked), while 0x0001 gives
		// type 1 and keeps the default 0x100.
		this.nBtnType=data.nFlags & 0xFF;

		if ((data.nFlags & 0xff00)!=0) 
		this.nBtnState=data.nFlags & 0xff00;

		//load textures
		if (data.sUncheckedTex.length()>0)
		{
			nUncheckedTex = this.AddTexture(data.sUncheckedTex, true, true);
			rUncheckedTex = data.rUncheckedTex;
		}

		if (data.sCheckedTex.length()>0)
		{
			nCheckedTex = this.AddTexture(data.sCheckedTex, true, true);
			rCheckedTex = data.rCheckedTex;
		}

		if (data.sHighlightedTex.length()>0)
		{
			nHighlightedTex = this.AddTexture(data.sHighlightedTex, true, true);
		}
		// The highlight and disabled rects are copied even without a texture, unlike the unchecked
		// and checked ones.
		rHighlightedTex = data.rHighlightedTex;

		if (data.sDisabledTex.length()>0)
		{
			nDisabledTex = this.AddTexture(data.sDisabledTex, true, true);
		}
		rDisabledTex = data.rDisabledTex;

		//assign appropriate Texture
		if (nBtnState==0x100)
		{
			if (nUncheckedTex!=-1) this.SetTexture(nUncheckedTex,rUncheckedTex);
		}
		else
		{
			if (nCheckedTex!=-1) this.SetTexture(nCheckedTex,rCheckedTex);
		}

		this.sText=data.sText;

		this.SetSize(data.vSize);
		this.SetRelativePos(data.vPos);

		// Mouse processing must be on for the state handlers to receive any events.
		this.ProcessMouse(true);

		this.Show();

		this.SetTextPosFlags(ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE);

		// Starting in Idle lets the first left or right press be handled.
		this.SetState("Idle");
	}

	void ButtonHighlighted(Button btnSender)
	{
		if (btnSender==null) btnSender=this;
		this.CallOnButtonHighlight(btnSender);
	}	


	//----------------------------------------------------------------------------
	//
	// Handle important events
	//
	//----------------------------------------------------------------------------   
	/*virtual*/ void OnMouseMove(float fMouseX, float fMouseY,int iButtonsFlags)
	{
	  super.OnMouseMove(fMouseX, fMouseY, iButtonsFlags);
	  // to start highlighting properly
	    this.bMouseInside=true;	
		this.SetHighlight(true,true);
	}

	
	/**
	 * Called every 0.1 s for type 64 while the left button is held; a pending double-click flag
	 * swallows one call instead of sending a push.
	 */
	void PressButton()
	{
	  if (bDoubleClick)
	  {
	    bDoubleClick=false;
	  }
	  else
	  {
		//else call OnButton to handle as in other cases
		this.CallOnButton(this);
	  }
	}



	//--------------------------------------------------------------------------------
	//
	// STATES
	//
	//--------------------------------------------------------------------------------

	public class RMBDown extends State{
		// Releasing the right button sends the right-click event
		void OnRBUp(float fMouseX, float fMouseY)
		{
			
			// A right press and release inside the button sends the right-click event and returns
			// to Idle.
			ButtonPushedRB(Button.this);
			SetState("Idle");
		}

		void OnMouseLeave(float fMouseX, float fMouseY)
		{

			
			// The shared leave handling runs first, then the highlight is dropped and the press
			// abandoned.
			Button.this.OnMouseLeave(fMouseX, fMouseY);

			Button.this.SetHighlight(false,true);

			Button.this.SetState("Idle");
		}

		//not handled
		public void OnEnter(){}
		/**
		 * A second right press or a re-entry abandons the right click without sending any event.
		 */
		void OnRBDown(float fMouseX, float fMouseY)	{SetState("Idle");}
		void OnMouseEnter(float fMouseX, float fMouseY)	{SetHighlight(true,true); SetState("Idle");}
	}

	//********************************************************************
	// Idle state
	//********************************************************************
	public class Idle extends State{

		public void OnEnter()
		{
			// Returning to Idle stops the type-64 repeat started by LMBDown.OnEnter.
			if (nBtnType==64)
			{
				if (bCallingPressButton) Button.this.DisableCallMethod("PressButton");
				bCallingPressButton=false;
			}
		}

		void OnLBDown(float fMouseX, float fMouseY)
		{
			if(!CanProcessMouseBtns()) return;
			if (nBtnType==1 || nBtnType==64)
				SetCheck(true);
  
			// The pending-press bit is set after SetCheck, because SetCheck overwrites the state.
			nBtnState|=0x400;

			SetState("LMBDown");
		}

		void OnRBDown(float fMouseX, float fMouseY)
		{
			if(!CanProcessMouseBtns()) return;
			SetState("RMBDown");
		}

	}

	//********************************************************************
	// State entered when left mouse button is pressed
	//********************************************************************
	public class LMBDown extends State
	{
	  float fLastOnButtonTime=0;
	  float fPeriod=0.1f;	

	  // Releasing the left button pushes the button
	  void OnLBUp(float fMouseX, float fMouseY)
	  {
		if(!CanProcessMouseBtns()) return;
		// button types 2 and 8 toggle their check state, others become unchecked
		if ((nBtnType==2) || (nBtnType==8))
		{  
			if ((nBtnState & 0x200)==0x200)
				SetCheck(false);
			else
				SetCheck(true);
		}
		else if (nBtnType==64)
			SetCheck(false);
		else
			SetCheck(false);

		// The check state is updated before the push, so the handler sees the new value.
		ButtonPushed(Button.this);
		// SetCheck cleared the highlight bit, so the highlight is reapplied here without notifying
		// again.
		SetHighlight(true,false);
		SetState("Idle");
	  }

	  // Return to Idle on mouse leave
	  void OnMouseLeave(float fMouseX, float fMouseY)
	  {

		// The outer leave handler unchecks types 1 and 64 and clears the pending press, so leaving
		// before release sends no push.
		Button.this.OnMouseLeave(fMouseX, fMouseY);

		Button.this.SetHighlight(false,true);

		SetState("Idle");
	   }

		public void OnEnter()
		{
			if (nBtnType==64)
			{
				// Type 64 repeats PressButton every 0.1 s until Idle.OnEnter or Enable(false)
				// cancels it.
				CallMethodEvery("PressButton", 0.1f);
				bCallingPressButton=true;
			}
	    }

		/**
		 * A right press during a left press cancels it without a push event.
		 */
		void OnRBDown(float fMouseX, float fMouseY)
		{
			SetState("Idle");
		}

		void OnMouseEnter(float fMouseX, float fMouseY)
		{
			SetHighlight(true,true);
			SetState("Idle");
		}
	};



	//*********************************************************************
	// Disabled button
	//*********************************************************************
	public class Disabled extends State{
		// button doesn't change itself nor do any action

		void OnMouseLeave(float fMouseX, float fMouseY)
		{
		}      

		/**
		 * Presses are swallowed; only Enable(true) leaves this state, by setting Idle.
		 */
		void OnLBDown(float fMouseX, float fMouseY)
		{      
		}

		void OnRBDown(float fMouseX, float fMouseY)
		{      
		}

		void OnMouseEnter(float fMouseX, float fMouseY)
		{      
		}

		/**
		 * Moves are swallowed too, so a disabled button never highlights.
		 */
		void OnMouseMove(float fMouseX, float fMouseY,int iButtonsFlags)
		{      
		}
		
	};

}
