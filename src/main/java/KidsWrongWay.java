/**
 * Sets up a hidden HUD window that draws the whole WrongWay texture at 0.15 by 0.15 with full
 * alpha. Single-player and multiplayer window 0 sit at (0.5, 0.08); any other multiplayer index
 * sits lower, at (0.5, 0.58). The window is left hidden for the caller to show.
 */
public class KidsWrongWay extends KidsMenuWindow
{	
	static final float width = 0.15f;
	static final float height = 0.15f;
	static final float xpos = 0.5f;
	static final float ypos = 0.08f;
	
	static final float widthmulti = 0.15f;
	static final float heightmulti = 0.15f;
	static final float xpos0 = 0.5f;
	static final float ypos0 = 0.08f;
	static final float xpos1 = 0.5f;
	static final float ypos1 = 0.58f;
	
	String m_sBackground = "Data/Textures/Hud/WrongWay.png";
	
	void InitHud(Module _module,int num,boolean bMulti)
	{
		super.InitHud(_module);
		
		m_TexturesList.AddTexture(AddTexture(m_sBackground,true,true),new Rect( 0, 0, 1, 1 ),m_sBackground);
		
		if(bMulti )
		{
			if(num == 0)
				SetSizeAndPos( widthmulti,heightmulti,xpos0,ypos0,true );
			 	else
			 		SetSizeAndPos( widthmulti,heightmulti,xpos1,ypos1,true );
		}
		else
			SetSizeAndPos( width,height,xpos,ypos,true );
		
		
		RefreshSetSizeAndPos();
		
		m_TexturesList.SetTexture(this,0);
		
		SetAlpha(1);
		
		Hide();
	}

}
