/**
 * Full-screen loading screen: Init registers one background texture, selects it, stretches the
 * window over the whole screen and makes everything fully opaque.
 */
public class KidsLoadingMenuWindow extends KidsMenuWindow
{
    int     bkTex0              = -1;    
    String  m_TexName           = "Data/Textures/Menu/b/MenuLoading.png";

    void Init(KidsMenuModule _module,int _id)
    {
        super.Init(_module,_id);    
        bkTex0 = m_TexturesList.AddTexture
        (
            AddTexture(m_TexName,true,true),
            new Rect(0.0f,0.0f,.625f,.9375f),
            m_TexName
        );
        m_TexturesList.SetTexture(this,bkTex0);
        SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
        RefreshSetSizeAndPos();
        SetAlphaForAll(1.0f);
    }
}
