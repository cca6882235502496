/**
 * HUD window that shows a race position image. The six textures are loaded in order, so texture
 * index equals position index 0 to 5. InitHud places the window either at the single-player spot
 * or, in multi mode, at one of two spots chosen by num. ShowPlace shows the window and selects the
 * texture for a valid position, and hides it for any other value.
 */
public class KidsPlace extends KidsMenuWindow
{
	static String[] m_PlaceTexturesNames = 
	{
		"Data/Textures/Hud/Pos_1.png",
		"Data/Textures/Hud/Pos_2.png",
		"Data/Textures/Hud/Pos_3.png",
		"Data/Textures/Hud/Pos_4.png",
		"Data/Textures/Hud/Pos_5.png",
		"Data/Textures/Hud/Pos_6.png",
	};

	final static float width = 0.067f;
	final static float height= 0.0871f;
	final static float xpos = 0.05f;
	final static float ypos = 0.05f;
	
	final static float widthmulti = 0.1f;
	final static float heightmulti= 0.13f;
	final static float xpos0 = 0.1f;
	final static float ypos0 = 0.05f;
	final static float xpos1 = 0.1f;
	final static float ypos1 = 0.55f;
	
	void InitHud(Module _module,int num, boolean bMulti)
	{
		super.InitHud(_module);
		
		for (int i=0;i<m_PlaceTexturesNames.length;i++)
		{
			this.AddWindowTexture(this.AddTexture(m_PlaceTexturesNames[i],true, true),new Rect(0.f,0.f,1.f,1.f),m_PlaceTexturesNames[i]);
		}
		
		// In multi mode, num 0 puts the window at y 0.05 and any other value at y 0.55, both with
		// the larger multi size.
		if (bMulti)
		{
			if (num == 0)
				this.SetSizeAndPos(widthmulti,heightmulti,xpos0,ypos0,true);
			else
				this.SetSizeAndPos(widthmulti,heightmulti,xpos1,ypos1,true);			
		}
		else
			this.SetSizeAndPos(width,height,xpos,ypos,true);

		this.RefreshSetSizeAndPos();
		this.SetAlpha(1.0f);		
	}
	
	void ShowPlace(int place)
	{		
		// For example, place 0 shows the first texture, while -1 or 6 hides the window.
		if ( place>=0 && place < m_PlaceTexturesNames.length)
		{
			Show();
			this.SetWindowTexture(place);
		}
		else
			Hide();
	}
	
}
