/**
 * Draws the mouse cursor as a separate textured sprite, cursorTex, that follows mouse moves, while
 * the Cursor itself is a screen-sized sprite that takes mouse input. SetCursorTex must run first,
 * because InitToolTip, DisplayToolTip, Show, Hide and OnMouseMove use cursorTex without a null
 * check. The tooltip sprite is a child of cursorTex. It is sized to its text plus margins and
 * placed at the cursor's bottom-right corner, then kept inside the screen. Destroy removes both
 * sprites from the module; OnDestroy releases the texture and deletes them.
 */
class Cursor extends Sprite
{
	Sprite cursorTex=null; 
	/**
	 * This holds the last texture index returned by cursorTex.AddTexture.
	 */
	int iTexNum=-1;
	Sprite toolTip=null;
	String sToolTipTex=null;
	float fToolTipMargin=2;
	Vector vCursorSize=new Vector();
	Module module=null;

	void OnDestroy()
	{
		if ( cursorTex!=null )
		{
			cursorTex.ReleaseTexture(iTexNum);
			cursorTex.delete();
			cursorTex=null;
		}

		if ( toolTip!=null )
		{
			toolTip.delete();
			toolTip=null;
		}
	}
	public void SetPos(Vector vPos)
	{
		SetCursorPos(vPos);
		if ( cursorTex!=null )
			cursorTex.SetPos(vPos);
	}
	void Destroy()
	{
		if ( module!=null )
		{
			if ( toolTip!=null )
			{
				module.RemoveSprite(toolTip);
				toolTip.delete();
				toolTip=null;
			}
			if ( cursorTex!=null )
			{
				module.RemoveSprite(cursorTex);
				cursorTex.delete();
				cursorTex=null;
			}
		}
	}
	void InitToolTip(Module mod,String sTexName, Rect rTexPos, String sFontID, float fR, float fG, float fB, float fA)
	{
		module=mod;
		if ( toolTip==null )
		{
			toolTip=(Sprite)mod.CreateObject("Sprite");
			if ( sTexName!=null && sTexName.length()>0 )
			{
				// The tooltip texture is registered on cursorTex, not on toolTip.
				iTexNum = cursorTex.AddTexture(sTexName, true, true);
				toolTip.SetTexture(iTexNum,rTexPos);
			}
			toolTip.SetSize(new Vector(0,0,0));
			toolTip.SetPos(new Vector(0,0,0));
			toolTip.ProcessMouse(false);
			cursorTex.AddChild(toolTip);
			toolTip.MoveTop();
		}else
		{
			iTexNum = cursorTex.AddTexture(sTexName, true, true);
			toolTip.SetTexture(iTexNum,rTexPos);
		}
		// The cursor size is cached here for tooltip positioning in DisplayToolTip.
		if ( cursorTex!=null )
			vCursorSize=cursorTex.GetSize();
		toolTip.SetTextPosFlags(ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE);
		if ( sFontID==null )
			toolTip.SetFont("MSSansSerif12");
		else
			toolTip.SetFont(sFontID);
		toolTip.SetTextColor(fR, fG, fB, fA);
		
	}
	void DisplayToolTip(String sText)
	{
	      
		float fScreenWidth=0;
		float fScreenHeight=0;
		if ( sText.length()>0 )
		{
			Vector vCursorPos=cursorTex.GetPos();
			// For example, a cursor at (100,50) with size 30x30 puts the tooltip at (130,80).
			Vector vToolTipPos=new Vector( vCursorPos.fX+vCursorSize.fX,vCursorPos.fY+vCursorSize.fY,0);
			
			fScreenWidth=GameObject.GetScreenWidth();
			fScreenHeight=GameObject.GetScreenHeight();

			// ustawiamy wielkosc tooltipa
			Vector vTextSize=toolTip.GetTextExtent(sText);
			// The margin is added on both sides, so with a margin of 2 the size grows by 4 in each
			// axis.
			vTextSize.fX+=2*fToolTipMargin;
			vTextSize.fY+=2*fToolTipMargin;
			toolTip.SetSize(vTextSize);

			// Past the bottom edge the tooltip moves up by the cursor height. For example, height
			// 600, y=590 and text height 20 give 610, so y becomes 560.
			if (vToolTipPos.fY+vTextSize.fY>fScreenHeight)
				vToolTipPos.fY-=vCursorSize.fY;
			// Past the right edge the tooltip is pinned there. For example, width 800 with text
			// width 60 gives x=740.
			if (vToolTipPos.fX+vTextSize.fX>fScreenWidth)
				vToolTipPos.fX=fScreenWidth-vTextSize.fX;
			toolTip.SetPos(vToolTipPos);
			
			toolTip.DisplayText(sText);
			toolTip.Show();
		} else toolTip.Hide();
	}
	public void Hide()
	{
		cursorTex.Hide();
	}
	void SetCursorTex(Module mod,String textureName)
	{
		module=mod;
		cursorTex=(Sprite)mod.CreateObject("Sprite");
		iTexNum = cursorTex.AddTexture(textureName, true, true);
		cursorTex.SetTexture(iTexNum,new Rect(0,0,1,1));
		cursorTex.SetSize(new Vector(30,30,0));
		cursorTex.SetPos(new Vector(0,0,0));
		cursorTex.ProcessMouse(false);
		cursorTex.Show();
		mod.AddSprite(cursorTex);
		cursorTex.MoveTop();
		vCursorSize=cursorTex.GetSize();

		// The full-screen Cursor sprite receives mouse events, while cursorTex was set to ignore
		// them.
		ProcessMouse(true);
		SetPos(new Vector(0,0,0));
		SetSize(new Vector(GameObject.GetScreenWidth(),GameObject.GetScreenHeight(),0));
		mod.AddSprite(this);
	}
	public void MoveTop()
	{
		super.MoveTop();
		if ( toolTip!=null )toolTip.MoveTop();
		if ( cursorTex!=null )cursorTex.MoveTop();
	}
	public void Show()
	{
		cursorTex.Show();
	}
	void SetToolTipTextColor(float fR, float fG, float fB)
	{
		if ( toolTip!=null )
			toolTip.SetTextColor(fR, fG, fB, 1);
		else
			GameObject.CrashLog("Cursor.SetToolTipTextColor : musisz najpierw utworzyc sprite tooltipa!!!");
	}
	void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags)
	{
		cursorTex.SetPos( new Vector(fMouseX,fMouseY,0));
	}
	void OnChangeResolution()
	{
		SetSize(new Vector(GameObject.GetScreenWidth(),GameObject.GetScreenHeight(),0));
	}
}
