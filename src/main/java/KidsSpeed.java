/**
 * HUD speedometer: this window shows a background texture and holds one child arrow window that
 * SetSpeed rotates. InitHud loads the background, creates the arrow only on the first call so that
 * repeated calls do not add a second one, and places the gauge by mode and player. SetSpeed needs
 * InitHud to have run, because wndArrow is only created there.
 */
public class KidsSpeed extends KidsMenuWindow {
	
	// indicator wyglad normalny :
	static final float width = .1876f;
	static final float height = .22110002f;

	static final float xpos = .94f;
	static final float ypos = .907f;
	
	// indicator wyglad ogromny :
	static final float widthmulti = .18f;
	static final float heightmulti = .212f;

	static final float xpos0 = .938f;
	static final float ypos0 = .415f;

	static final float xpos1 = .938f;
	static final float ypos1 = .915f;

	// predkosciomierz :
	static final float wndArrowWidth = .8075f;
	static final float wndArrowHeight = .95f;
	static final float wndArrowPosX = .59f;
	static final float wndArrowPosY = .705f;
	
	String m_sBackground = "Data/Textures/Hud/Speed_ba.png";
	String m_sArrowTex = "Data/Textures/Hud/Speed_ar.png";

	KidsMenuWindow wndArrow = null;

	void InitHud(Module _module, int num, boolean bMulti) // bMulti - wieloosobowa, num - numer gracza
	{
		super.InitHud( _module );
		m_TexturesList.AddTexture(AddTexture(m_sBackground, true, true), new Rect(0,0,1,1), m_sBackground);
		if(wndArrow==null)
		{
			wndArrow = (KidsMenuWindow)CreateObject("KidsMenuWindow");
			Add(wndArrow);
			wndArrow.InitHud(_module);
			wndArrow.AddWindowTexture(wndArrow.AddTexture(m_sArrowTex, true, true),new Rect(0,0,1,1), m_sArrowTex);
			wndArrow.SetSizeAndPos(wndArrowWidth, wndArrowHeight, wndArrowPosX, wndArrowPosY, true);
			wndArrow.SetWindowTexture(0);
			wndArrow.Show();
		}
		if(bMulti)
		{
			// Any player number other than 0 takes the second split-screen slot.
			if(num==0) SetSizeAndPos(widthmulti, heightmulti, xpos0, ypos0, true);
			else SetSizeAndPos(widthmulti, heightmulti, xpos1, ypos1, true);
		}
		else SetSizeAndPos( width, height, xpos, ypos, true );
        RefreshSetSizeAndPos();
        
        m_TexturesList.SetTexture(this, 0);
        
        SetAlpha(1.0f);
	}

	void SetSpeed(float speed) {
		if(speed<0) {
			speed = 0;
		}
		if(speed>1) {
			speed = 1;
		}
		// Clamped speed maps linearly to an angle: 0 gives -120, .5 gives -50 and 1 gives 20.
		float angle = (140 *speed) - 120;
		wndArrow.SetRotation(angle);
	}

}
