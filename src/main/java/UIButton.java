/**
 * Implements a clickable, optionally checkable button as a small state machine made of the inner
 * states Idle, LMBDown and Disabled, which react to mouse events and move between one another
 * through SetState. Pressing the left button enters LMBDown, which applies the checked look and,
 * when CanCallPress is set, calls PressButton every m_fCallPressPeriod until Idle is entered
 * again. Each release goes through ButtonPushed, which times successive clicks to pick
 * CallOnUIButton or CallOnUIButtonDoubleClick; OnUIButton and OnUIButtonDoubleClick send Command 0
 * or 1 to the supervisor. The look is chosen among the normal, checked, highlighted-check and
 * disabled textures and text colours, which Load reads from keywords and Copy duplicates onto
 * another button.
 */
public class UIButton extends UIControlObject
{
	/**
	 * Texture handle from AddTexture; -1 means none, so the look is left unchanged and
	 * ReleaseTextures skips it.
	 */
	int m_nCheckedTex=-1;
	String m_sCheckedTexName=null;
	Vector m_nCheckedTxtColor=null;

	int m_nDisabledTex=-1;
	String m_sDisabledTexName=null;
	Vector m_nDisabledTxtColor=null;

	int m_nHighlightedCheckTex=-1;
	String m_sHighlightedCheckTexName=null;
	Vector m_nHighLigthCheckTxtColor=null;

	/**
	 * Declaring this field hides UIControlObject.m_bCanFocus: code in this class reads this one,
	 * while UIControlObject's own code, including its CanFocus keyword in Load, reads and sets the
	 * parent's field.
	 */
	boolean m_bCanFocus=true;
	boolean m_bCanCheck=false;
	boolean m_bCanCallPress=false;
	boolean m_bChecked=false;
	boolean m_bDisabled=false;
	/**
	 * Set by ButtonPushed on a double click; PressButton uses it to skip one single-click call.
	 */
	boolean m_bDoubleClick=false;
	/**
	 * Time of the last click, from GameObject.GetTime; ButtonPushed sets it to 0 after a double
	 * click, so the next click is measured against 0 and not against that click.
	 */
	float m_fClickTime=0.0f;
	float m_fDoubleClickTime=0.3f;
	/**
	 * True only while the repeating PressButton call runs, so Idle.OnEnter disables the call only
	 * if LMBDown started it.
	 */
	boolean m_bCallingPressButton=false;
	float m_fCallPressPeriod=0.1f;
	boolean m_bMouseLeaveDestroyFocus=true;
	public class Idle extends State
	{
		void OnLBDown(float fMouseX, float fMouseY)
		{
			if(!CanProcessMouse()) return;
			SetState("LMBDown");
		}
		void OnLBUp(float fMouseX, float fMouseY)
		{
			if(!CanProcessMouse()) return;
			// A release in Idle also counts as a push, even without a preceding press in this
			// state.
			ButtonPushed(UIButton.this);
			if(m_bCanFocus)
			{
				// UIControlObject.SetFocus restyles only when the old focus is false, so clearing
				// it first forces the highlight to be drawn again.
				m_bFocus=false;
				SetFocus(true);
			}
			else
				RefreshIdle();
		}
		public void OnEnter()
		{
			if(m_bCanCallPress)
			{
				// Stops the repeat started by LMBDown.OnEnter; every path back to Idle passes
				// through here.
				if(m_bCallingPressButton) DisableCallMethod("PressButton");
				m_bCallingPressButton=false;
			}
		}
	}
	public class LMBDown extends State
	{
		float fLastOnButtonTime;
		void OnLBUp(float fMouseX, float fMouseY)
		{
			if(!CanProcessMouse()) return;
			ButtonPushed(UIButton.this);
			if(m_bCanFocus)
			{
				m_bFocus=false;
				SetFocus(true);
			}
			else RefreshIdle();
			// Entering Idle runs Idle.OnEnter, which ends the PressButton repeat.
			SetState("Idle");
		}

		void OnMouseLeave(float fMouseX, float fMouseY)
		{
			// With MouseLeaveDestroyFocus off, the button keeps its highlight after the pointer
			// leaves and focus is reapplied.
			if(m_bMouseLeaveDestroyFocus)
			{
				SetFocus(false);
			}
			else
			{
				m_bFocus=false;
				SetFocus(true);
			}
			SetState("Idle");
		}
		public void OnEnter()
		{
			if(!CanProcessMouse()) return;
			// Only changes the look, and only when CanCheck is set; m_bChecked stays as it was.
			SetCheck();
			if(m_bCanCallPress)
			{
				CallMethodEvery("PressButton",m_fCallPressPeriod);	
				m_bCallingPressButton=true;
			}
		}
		void OnMouseEnter(float fMouseX, float fMouseY)
		{
			if(!m_bFocus) SetFocus(true);
			SetState("Idle");
		}
	}
	public class Disabled extends State
	{
		void OnMouseEnter(float fMouseX, float fMouseY)
		{
		}
		void OnMouseLeave(float fMouseX, float fMouseY)
		{
		}
		void OnMouseMove(float fMouseX, float fMouseY,int iButtonsFlags)
		{
		}
		void OnLBDown(float fMouseX, float fMouseY)
		{
		}
		void OnRBDown(float fMouseX, float fMouseY)
		{
		}
		/**
		 * The empty handlers above swallow enter, leave, move and button-down events while
		 * disabled.
		 */
		public void OnEnter()
		{
			SetDisabled();
		}
	}
	void SetFocus(boolean bActive)
	{
		// Has no effect at all when the button cannot focus or is disabled.
		if(m_bCanFocus&&!m_bDisabled)
		{
			// For a checked button m_bFocus is set before super.SetFocus runs, so the parent sees
			// no change and keeps the highlighted-check or checked look instead of drawing its own
			// highlight or normal texture.
			if(m_bChecked)
			{
				if(bActive)
				{
					m_bFocus=true;
					if(m_nHighlightedCheckTex!=-1)
						SetTexture(m_nHighlightedCheckTex,new Rect(0,0,1,1));
					if(m_nHighLigthCheckTxtColor!=null)
					{
						SetTextColor(m_nHighLigthCheckTxtColor.fX,m_nHighLigthCheckTxtColor.fY,m_nHighLigthCheckTxtColor.fZ,1.0f);
						DisplayText();
					}
				}
				else
				{
					m_bFocus=false;
					SetCheck();
				}
			}
			super.SetFocus(bActive);

		}
	}

	void SetCheck()
	{
		// Only the look changes: the texture and colour apply only when they were loaded.
		if(!m_bCanCheck)return;
		if(m_nCheckedTex!=-1)
		{
			SetTexture(m_nCheckedTex,new Rect(0,0,1,1));
		}
		if(m_nCheckedTxtColor!=null)
		{
			SetTextColor(m_nCheckedTxtColor.fX,m_nCheckedTxtColor.fY,m_nCheckedTxtColor.fZ,1.0f);
			DisplayText();
		}
	}
	void OnUIButtonDoubleClick(UIButton btnSender)
	{
		Command(this,1);
	}
	void RefreshOnScreen()
	{
		super.RefreshOnScreen();
		if(m_bDisabled)
		{
			SetDisabled();
			SetState("Disabled");
		}else
		{
			RefreshIdle();
			SetState("Idle");
		}
	}

	boolean Load(ParseKeyword key)
	{

		// Each child keyword is tested against every name, so a repeated keyword overwrites the
		// earlier value.
		for(ParseKeyword paramKey=key.GetChild();paramKey!=null;paramKey=paramKey.GetNext())
		{
			if(paramKey.Equals("TextureChecked"))
			{
				m_sCheckedTexName=paramKey.GetSParam(0);
				m_nCheckedTex=AddTexture(m_sCheckedTexName,true,true);
			}
			if(paramKey.Equals("TextureDisabled"))
			{
				m_sDisabledTexName=paramKey.GetSParam(0);
				m_nDisabledTex=AddTexture(m_sDisabledTexName,true,true);
			}
			if(paramKey.Equals("TextureHightlightCheck"))
			{
				m_sHighlightedCheckTexName=paramKey.GetSParam(0);
				m_nHighlightedCheckTex=AddTexture(m_sHighlightedCheckTexName,true,true);
			}
			if(paramKey.Equals("TextDisableColor"))
			{
				int r,g,b;
				r=paramKey.GetIParam(0);
				g=paramKey.GetIParam(1);
				b=paramKey.GetIParam(2);
				m_nDisabledTxtColor=new Vector(r,g,b);
			}
			if(paramKey.Equals("TextCheckedColor"))
			{
				int r,g,b;
				r=paramKey.GetIParam(0);
				g=paramKey.GetIParam(1);
				b=paramKey.GetIParam(2);
				m_nCheckedTxtColor=new Vector(r,g,b);
			}
			if(paramKey.Equals("TextHighLightColor"))
			{
				int r,g,b;
				r=paramKey.GetIParam(0);
				g=paramKey.GetIParam(1);
				b=paramKey.GetIParam(2);
				// Sets the parent's highlight colour; the parent's Load reads the same keyword
				// again afterwards.
				m_nHighLigthTxtColor=new Vector(r,g,b);
			}
			if(paramKey.Equals("TextHighLightCheckColor"))
			{
				int r,g,b;
				r=paramKey.GetIParam(0);
				g=paramKey.GetIParam(1);
				b=paramKey.GetIParam(2);
				m_nHighLigthCheckTxtColor=new Vector(r,g,b);
			}
			if(paramKey.Equals("Checked"))
			{
				m_bChecked=true;
			}
			if(paramKey.Equals("Enabled"))
			{
				m_bDisabled=false;
			}
			if(paramKey.Equals("Disabled"))
			{
				m_bDisabled=true;
			}
			if(paramKey.Equals("CanHigthLight"))
			{
				m_bCanFocus=true;
			}
			if(paramKey.Equals("DoubleClickTime"))
			{
				m_fDoubleClickTime=paramKey.GetFParam(0);
			}
			if(paramKey.Equals("CallPressPeriod"))
			{
				m_fCallPressPeriod=paramKey.GetFParam(0);
			}
			if(paramKey.Equals("MouseLeaveDestroyFocus"))
			{
				if(paramKey.GetIParam(0)==1)
					m_bMouseLeaveDestroyFocus=true;
				else m_bMouseLeaveDestroyFocus=false;
			}
			if(paramKey.Equals("CanCheck"))
				m_bCanCheck=true;
			if(paramKey.Equals("CanCallPress"))
				m_bCanCallPress=true;

		}
		// The parent walks the same children afterwards for its own keywords, such as Command,
		// Notify and CanFocus.
		super.Load(key);
		return(true);
	}
	void SetDisabled()
	{
		m_bDisabled=true;
		if(m_nDisabledTex!=-1)
			SetTexture(m_nDisabledTex,new Rect(0,0,1,1));
		if(m_nDisabledTxtColor!=null)
		{
			SetTextColor(m_nDisabledTxtColor.fX,m_nDisabledTxtColor.fY,m_nDisabledTxtColor.fZ,1.0f);
			DisplayText();
		}
	}
	void ButtonPushed(UIButton btnSender)
	{
		float fPrevTime=m_fClickTime;
		m_fClickTime=GameObject.GetTime();
		// A null sender is replaced by this button.
		if(btnSender==null)btnSender=this;
		// a second click within m_fDoubleClickTime counts as a double click
		if((m_fClickTime-fPrevTime)<m_fDoubleClickTime)
		{
			m_bDoubleClick=true;
			CallOnUIButtonDoubleClick(btnSender);
			m_fClickTime=0;
		}
		else
		{
			CallOnUIButton(btnSender);
		}
	}
	void OnMouseLeave(float fMouseX, float fMouseY)
	{
		super.OnMouseLeave(fMouseX,fMouseY);
		if(m_bDisabled)return;
		if(m_bMouseLeaveDestroyFocus)
			SetFocus(false);
		SetState("Idle");
	}
	void Copy(UIButton cDest,UIButton cSrc)
	{
		super.Copy(cDest,cSrc);
		cDest.m_sCheckedTexName=cSrc.m_sCheckedTexName;
		// The destination registers the texture again by name and gets its own handle; when the
		// source has no name, the destination's handle stays as it was.
		if(cDest.m_sCheckedTexName!=null)
			cDest.m_nCheckedTex=cDest.AddTexture(cDest.m_sCheckedTexName,true,true);

		if(cSrc.m_nCheckedTxtColor!=null)
			cDest.m_nCheckedTxtColor=new Vector(cSrc.m_nCheckedTxtColor);
		else cDest.m_nCheckedTxtColor=null;

		cDest.m_sDisabledTexName=cSrc.m_sDisabledTexName;
		if(cDest.m_sDisabledTexName!=null)
			cDest.m_nDisabledTex=cDest.AddTexture(cDest.m_sDisabledTexName,true,true);

		if(cSrc.m_nDisabledTxtColor!=null)
			cDest.m_nDisabledTxtColor=new Vector(cSrc.m_nDisabledTxtColor);
		else cDest.m_nDisabledTxtColor=null;

		cDest.m_sHighlightedCheckTexName=cSrc.m_sHighlightedCheckTexName;
		if(cDest.m_sHighlightedCheckTexName!=null)
			cDest.m_nHighlightedCheckTex=cDest.AddTexture(cDest.m_sHighlightedCheckTexName,true,true);

		if(cSrc.m_nHighLigthCheckTxtColor!=null)
			cDest.m_nHighLigthCheckTxtColor=new Vector(cSrc.m_nHighLigthCheckTxtColor);
		else cDest.m_nHighLigthCheckTxtColor=null;

		cDest.m_bCanFocus=cSrc.m_bCanFocus;
		cDest.m_bCanCheck=cSrc.m_bCanCheck;
		cDest.m_bCanCallPress=cSrc.m_bCanCallPress;
		cDest.m_bChecked=cSrc.m_bChecked;
		cDest.m_bDisabled=cSrc.m_bDisabled;
		cDest.m_bDoubleClick=cSrc.m_bDoubleClick;
		cDest.m_fClickTime=cSrc.m_fClickTime;
		cDest.m_fDoubleClickTime=cSrc.m_fDoubleClickTime;
		cDest.m_bCallingPressButton=cSrc.m_bCallingPressButton;
		cDest.m_fCallPressPeriod=cSrc.m_fCallPressPeriod;
		cDest.m_bMouseLeaveDestroyFocus=cSrc.m_bMouseLeaveDestroyFocus;
	}
	void OnUIButton(UIButton btnSender)
	{
		Command(this,0);
	}

	UIWindow GetSupervisor()
	{
		return(m_cSupervisor);
	}
	void OnMouseEnter(float fMouseX, float fMouseY)
	{
		super.OnMouseLeave(fMouseX,fMouseY);
		if(m_bDisabled)return;
		// Highlights on hover unless the button is already focused.
		if(!m_bFocus) SetFocus(true);
	}
	public void ReleaseTextures()
	{
		super.ReleaseTextures();
		if(m_nCheckedTex!=-1)
		{
			ReleaseTexture(m_nCheckedTex);
			m_nCheckedTex=-1;
			m_sCheckedTexName=null;
		}
		if(m_nDisabledTex!=-1)
		{
			ReleaseTexture(m_nDisabledTex);
			m_nDisabledTex=-1;
			m_sDisabledTexName=null;
		}
		if(m_nHighlightedCheckTex!=-1)
		{
			ReleaseTexture(m_nHighlightedCheckTex);
			m_nHighlightedCheckTex=-1;
			m_sHighlightedCheckTexName=null;
		}
	}
	void OnCreate()
	{
		// Enables mouse input and centres the text before the parent's OnCreate, which creates
		// m_vMembers.
		ProcessMouse(true);
		SetTextPosFlags(ESpriteText.HORIZ_MIDDLE|ESpriteText.VERT_MIDDLE);
		super.OnCreate();
	}
	void SetNormal()
	{
		if(m_nNormalTexture!=-1)
			SetTexture(m_nNormalTexture,new Rect(0,0,1,1));
		if(m_vTextColor!=null)
		{
			SetTextColor(m_vTextColor.fX,m_vTextColor.fY,m_vTextColor.fZ,1.0f);
			DisplayText();
		}
	}
	void RefreshIdle()
	{
		// Restores the resting look: checked when m_bChecked, otherwise the normal texture and
		// colour.
		if(m_bChecked) SetCheck();
		else SetNormal();
	}
	void PressButton()
	{
		// Called repeatedly while the button is held; right after a double click, one call is
		// swallowed and the flag is cleared.
		if(m_bDoubleClick)
		{
			m_bDoubleClick=false;
		}else CallOnUIButton(this);
	}
}
