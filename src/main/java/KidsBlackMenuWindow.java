/**
 * A full-screen menu window that draws the whole of one texture at full opacity, with all setup
 * done in Init.
 */
public class KidsBlackMenuWindow extends KidsMenuWindow
{
	int bkTex0 = -1;
		
	String m_TexName        = "Data/Textures/Menu/blacktxt.png";

	
 	 void Init(KidsMenuModule _module,int _id)
	{
		super.Init(_module,_id);

		bkTex0 = 	m_TexturesList.AddTexture(AddTexture(m_TexName, true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_TexName);
		
		m_TexturesList.SetTexture(this,bkTex0);
	
		SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
		RefreshSetSizeAndPos();
		
		SetAlphaForAll(1.0f);

	}
	
	
}
