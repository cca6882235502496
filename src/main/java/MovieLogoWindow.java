/**
 * Builds a full-screen window with the black texture as its background. A child KidsMenuWindow
 * shows the logo texture at its own size and position; it is registered through Add and
 * initialised with the returned id, then shown.
 */
public class MovieLogoWindow extends KidsMenuWindow
{
	int bkTex0 = -1;
	String m_TexName = "Data/Textures/"+"Menu/"+"blacktxt.png";
	String m_TexLogoPetRacer = "Data/Textures/"+"Menu/a/"+"LogoPetRacer.png";

	void Init(KidsMenuModule _module, int _id)
	{
		super.Init(_module, _id);
		
		bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName, true, true), new Rect(0,0,1,1), m_TexName);
		
		m_TexturesList.SetTexture(this, bkTex0);
		
		KidsMenuWindow newwnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
		int t = Add(newwnd);
		newwnd.Init(m_Module, t);
		newwnd.AddWindowTexture(newwnd.AddTexture(m_TexLogoPetRacer, true, true), new Rect(0,0,1,1), m_TexLogoPetRacer);
		// 0.8f*2.0f/3.0f evaluates to about 0.533.
		newwnd.SetSizeAndPos(0.40f, 0.8f*2.0f/3.0f, 0.5f, 0.5f, true);
		
		newwnd.SetWindowTexture(0);
		newwnd.Show();

		SetSizeAndPos(1.0f, 1.0f, 0, 0, false);
		RefreshSetSizeAndPos();
		SetAlphaForAll(1.0f);
	}
}
