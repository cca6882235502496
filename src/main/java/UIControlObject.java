/**
 * Adds keyboard-driven focus to a window that can supervise other controls. AddToInterface
 * collects the child controls into m_vMembers and makes this control their supervisor. Focus then
 * moves among the members through GetNext and GetPrev, using the key codes in OnKeyReleased. A
 * member that gains focus sends Notify event 0, and the supervisor's OnUINotify records it as
 * m_cCurrMember and unfocuses the previous member. Commands and notifications always go up through
 * m_cSupervisor.
 */
public class UIControlObject extends UIStatic
{
	boolean m_bProcessCommand=false;
	boolean m_bProcessNotify=false;
	boolean m_bCanFocus=false;
	boolean m_bFocus=false;
	int m_nHighlightedTex=-1;
	String m_sHighlightedTexName=null;
	Vector m_nHighLigthTxtColor=null;
	UIButton m_cPattButton=null;
	/**
	 * Focus-order list, created in OnCreate and filled by the children's AddToInterface; it must
	 * exist before AddToInterface runs.
	 */
	java.util.Vector m_vMembers=null;
	/**
	 * Key codes compared with nKey in OnKeyReleased; -1 turns that direction off.
	 */
	int	m_nFocusSelectorUp=200;
	int	m_nFocusSelectorDown=208;
	UIControlObject m_cCurrMember=null;
	/**
	 * Lets GetNext and GetPrev continue past the end of the list and resume at the other end.
	 */
	boolean m_bWrap=true;
	boolean m_bSearchingOldFocus=false;
	boolean CanFocus(UIWindow wnd)
	{
		// Tests only the type; a member's own m_bCanFocus is not checked.
		if(wnd instanceof UIControlObject)return(true);
		return(false);
	}
	/**
	 * The look changes only on a real change of focus. Gaining focus sends event 0 to the
	 * supervisor and passes focus down to the current member, or to the one GetNext(-1) finds.
	 * Losing focus also unfocuses the current member.
	 */
	void SetFocus(boolean bActive)
	{
		boolean bOldFocus=m_bFocus;
		if(bActive==true)
		if(bOldFocus==false)
		{
			m_bFocus=true;
			if(m_nHighlightedTex!=-1)
			SetTexture(m_nHighlightedTex,new Rect(0,0,1,1));
			if(m_nHighLigthTxtColor!=null)
			{
				SetTextColor(m_nHighLigthTxtColor.fX,m_nHighLigthTxtColor.fY,m_nHighLigthTxtColor.fZ,1.0f);
				DisplayText();
			}
		}
		if(bActive==false)
			if(bOldFocus==true)
			{
				m_bFocus=false;
				if(m_nNormalTexture!=-1)
				SetTexture(m_nNormalTexture,new Rect(0,0,1,1));
				if(m_vTextColor!=null)
				{
					SetTextColor(m_vTextColor.fX,m_vTextColor.fY,m_vTextColor.fZ,1.0f);
					DisplayText();
				}
			}
		// Runs on each SetFocus(true), even when the control is already focused, so the supervisor
		// receives event 0 again.
		if(bActive)
		{
			if(m_cSupervisor!=null)
				if(m_cSupervisor!=this)
					Notify(this,0);
			if(m_cCurrMember==null)
			{
				UIControlObject ctl;
				ctl=GetNext(-1);
				if(ctl!=null)
					ctl.SetFocus(true);
			}
			else
			if(m_cCurrMember.m_bFocus==false)
				m_cCurrMember.SetFocus(true);
		}
			if(bActive==false)
				if(m_cCurrMember!=null)
					m_cCurrMember.SetFocus(false);
	}
	boolean Load(ParseKeyword key)
	{
		for(ParseKeyword paramKey=key.GetChild();paramKey!=null;paramKey=paramKey.GetNext())
		{
			if(paramKey.Equals("Command"))
			{
				if(paramKey.GetIParam(0)==1)m_bProcessCommand=true;
				else m_bProcessCommand=false;
				if(m_bProcessCommand)GameObject.LogLine("Command True");
				else GameObject.LogLine("Command False");
			}
			if(paramKey.Equals("Notify"))
			{
				if(paramKey.GetIParam(0)==1)m_bProcessNotify=true;
				else m_bProcessNotify=false;
				if(m_bProcessNotify)GameObject.LogLine("Notify TrUE");
				else GameObject.LogLine("Notify FALSE");
			}
			if(paramKey.Equals("CanFocus"))
			{
				if(paramKey.GetIParam(0)==1)
				{
					m_bCanFocus=true;
					// Keyboard input is enabled only through this keyword.
					ProcessKb(true);
					GameObject.LogLine("PROCEEEEEEEEEEES_kb");
				}
				else m_bCanFocus=false;
			}
			if(paramKey.Equals("TextureHightlight"))
			{
				m_sHighlightedTexName=paramKey.GetSParam(0);
				m_nHighlightedTex=AddTexture(m_sHighlightedTexName,true,true);
			}
			if(paramKey.Equals("TextHighLightColor"))
			{
				int r,g,b;
				r=paramKey.GetIParam(0);
				g=paramKey.GetIParam(1);
				b=paramKey.GetIParam(2);
				GameObject.LogLine("Kolor odznaczony: "+r+" "+g+" "+b);
				m_nHighLigthTxtColor=new Vector(r,g,b);
			}
		}
		super.Load(key);
		return(true);
	}
	void OnKeyReleased(int nKey, char nAsci)
	{
		int i;
		// Only a focused control moves focus among its members.
		if(m_bFocus==false)return;
		UIControlObject cCtlToFocus=null;
		if(m_nFocusSelectorUp!=-1)
		if(nKey==m_nFocusSelectorUp)
		{
			{
				i=FindFocus();
				cCtlToFocus=GetPrev(i);
				if(cCtlToFocus!=null)
					cCtlToFocus.SetFocus(true);
			}
		}
		if(m_nFocusSelectorDown!=-1)
		if(nKey==m_nFocusSelectorDown)
		{
			i=FindFocus();
			cCtlToFocus=GetNext(i);
			if(cCtlToFocus!=null)
				cCtlToFocus.SetFocus(true);
		}
	}

	void Command(UIWindow cSender,int nCommand)
	{
		// m_cSupervisor must be set, as AddToInterface does for children, or this throws
		// NullPointerException.
		m_cSupervisor.CallOnUICommand(cSender,nCommand);
	}
	void OnUICommand(UIWindow cSender,int nCommand)
	{
	}
	void Notify(UIWindow cSender,int nEvent)
	{
		m_cSupervisor.CallOnUINotify(cSender,nEvent);
	}
	void OnUINotify(UIWindow cResponce,int nMessage)
	{
		// Ignores the control's own notification, which Notify sends up when the supervisor is
		// itself.
		if(cResponce==this)return;
		switch(nMessage)
		{
		case 0:
			if(m_cCurrMember!=cResponce)
			{
				if( m_cCurrMember!=null)
					m_cCurrMember.SetFocus(false);
				// The cast assumes every sender of event 0 is a UIControlObject.
				m_cCurrMember=(UIControlObject)cResponce;
				if(!m_bFocus)
					SetFocus(true);
			}
			else
			{
				if(!m_bFocus)
					SetFocus(true);
			}
			break;
		}
	}
	void Copy(UIControlObject cDest,UIControlObject cSrc)
	{
		super.Copy(cDest,cSrc);
		cDest.m_bProcessCommand=cSrc.m_bProcessCommand;
		cDest.m_bProcessNotify=cSrc.m_bProcessNotify;
		cDest.m_bCanFocus=cSrc.m_bCanFocus;
		cDest.m_bFocus=cSrc.m_bFocus;
		cDest.m_sHighlightedTexName=cSrc.m_sHighlightedTexName;
		if(cDest.m_sHighlightedTexName!=null)
			cDest.m_nHighlightedTex=cDest.AddTexture(cDest.m_sHighlightedTexName,true,true);

		if(cSrc.m_nHighLigthTxtColor!=null)
			cDest.m_nHighLigthTxtColor=new Vector(cSrc.m_nHighLigthTxtColor);
		else cDest.m_nHighLigthTxtColor=null;
	}
	int FindFocus()
	{
		int j,nSize;
		UIWindow wnd;
		// Returns the index of m_cCurrMember in m_vMembers, or -1 when no member is current or it
		// is not in the list.
		if(m_cCurrMember==null)
			return(-1);
		nSize=m_vMembers.size();
		for(j=0;j<nSize;++j)
		{
			wnd=(UIWindow)m_vMembers.elementAt(j);
			if(wnd==m_cCurrMember)
				return(j);
		}
		return(-1);
	}
	void AddToInterface(java.util.Vector vElems)
	{
		// Adds itself to the caller's list, while its children go into this control's own
		// m_vMembers with this control as their supervisor.
		vElems.addElement(this);
		int i,cnt;
		cnt=m_vChildWindows.size();
		for(i=0;i<cnt;++i)
		{
			UIWindow wnd=(UIWindow)m_vChildWindows.elementAt(i);
			wnd.SetModule(m_module);
			wnd.m_cSupervisor=this;
			wnd.AddToInterface(m_vMembers);
		}
		if(m_sCursorTex!=null)
		{
			m_currCursor.SetCursorTex(m_module,m_sCursorTex);
		}
	}
	public void ReleaseTextures()
	{
		super.ReleaseTextures();
		if(m_nHighlightedTex!=-1)
		{
			ReleaseTexture(m_nHighlightedTex);
			m_nHighlightedTex=-1;
			m_sHighlightedTexName=null;
		}
	}
	void OnCreate()
	{
		m_vMembers=new java.util.Vector();
		super.OnCreate();
	}
	UIControlObject GetPrev(int nInd)
	{
		if(m_vMembers.size()==0)return(null);
		int nPoint;
		int nStart;
		UIWindow wnd;
		if(nInd==-1)nStart=0;
		else nStart=nInd;
		// With 3 members and nInd -1, nStart is 0 and the scan visits 2, then 1, stopping before
		// 0; without wrapping it returns null at once.
		for(nPoint=nStart-1;(nPoint>=0||m_bWrap)&&(nPoint<0?m_vMembers.size()-1:nPoint)!=nStart;--nPoint)
		{
			if(nPoint<0)nPoint=m_vMembers.size()-1;
			wnd=(UIWindow)m_vMembers.elementAt(nPoint);
			if(CanFocus(wnd))
				return((UIControlObject)wnd);
		}
		return(null);
	}
	UIControlObject GetNext(int nInd)
	{
		if(m_vMembers.size()==0)return(null);
		int nPoint;
		int nStart;
		UIWindow wnd;
		if(nInd==-1)nStart=-1;
		else nStart=nInd;
		// With nInd -1 the scan covers 0 to size-1 without wrapping; with 3 members and nInd 1, it
		// visits 2, wraps to 0, and stops at 1.
		for(nPoint=nStart+1;(nPoint<m_vMembers.size()||(m_bWrap&&nStart>=0))&&(nPoint>=m_vMembers.size()?0:nPoint)!=nStart;++nPoint)
		{
			if(nPoint>=m_vMembers.size())nPoint=0;
			wnd=(UIWindow)m_vMembers.elementAt(nPoint);
			if(CanFocus(wnd))
				return((UIControlObject)wnd);
		}
		return(null);
	}
}
