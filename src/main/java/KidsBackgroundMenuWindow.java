/**
 * A full-screen menu window that draws the 0.625 by 0.9375 region of one texture at full opacity,
 * set up entirely in Init.
 */
public class KidsBackgroundMenuWindow extends KidsMenuWindow
{
	int bkTex0 = -1;
		
	String m_TexName        = "Data/Textures/Menu/blacktxt.png";

	
	 	 void Init(KidsMenuModule _module,int _id)
	{
		super.Init(_module,_id);
		
		bkTex0 = 	m_TexturesList.AddTexture(AddTexture(m_TexName, true,true),new Rect(0.0f, 0.0f, 0.625f, 0.9375f),m_TexName);
		
		m_TexturesList.SetTexture(this,bkTex0);
	
		SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
		RefreshSetSizeAndPos();
		
		SetAlphaForAll(1.0f);

	}
	
	
}
