/**
 * Displays one of six large place images for a given number. InitHud registers the six textures in
 * array order, then sizes and positions the window: centred in single mode, or at one of two
 * vertical positions in multi mode depending on num. ShowPlace later picks the texture for a
 * place, or hides the window when the place is out of range or m_Hud reports this number's large
 * display as locked.
 */
public class KidsLargePlace extends KidsMenuWindow
{
    static String[] m_PlaceTexturesNames   = {
     "Data/Textures/Hud/LargePos_1.png",
     "Data/Textures/Hud/LargePos_2.png",
     "Data/Textures/Hud/LargePos_3.png",
     "Data/Textures/Hud/LargePos_4.png",
     "Data/Textures/Hud/LargePos_5.png",
     "Data/Textures/Hud/LargePos_6.png"};
    static final float width  = .4f;
    /**
     * The height is the width divided by 1.5, so .4 / 1.5 gives about .2667; heightmulti uses the
     * same ratio.
     */
    static final float height = .4f / 1.5f;
    static final float xpos   = .5f ;
    static final float ypos   = .5f;
    static final float widthmulti  = .4f;
    static final float heightmulti = .4f / 1.5f;
    static final float xpos0  = .5f;
    static final float ypos0  = .25f;
    static final float xpos1  = .5f;
    static final float ypos1  = .75f;
    
    KidsHud m_Hud = null;
    int     m_Number;

    void InitHud(Module _module,int num,boolean bMulti)
    {
        super.InitHud(_module);
        m_Number = num;            
        // ShowPlace passes place straight to SetTexture, so it relies on these entries being in
        // the same order as the array.
        for(int i = 0; i < m_PlaceTexturesNames.length; i ++)
        {
            m_TexturesList.AddTexture
            (
                AddTexture(m_PlaceTexturesNames[i],
                true,true),
                new Rect(0.0f,0.0f,1.0f,1.0f),
                m_PlaceTexturesNames[i]
            );
        }        
        if(bMulti == true)
        {
            // A num of 0 uses ypos0 (.25); any other value, including negative ones, uses ypos1
            // (.75).
            if(num == 0)
            {
                SetSizeAndPos(widthmulti,heightmulti,xpos0,ypos0,true);
            }
            else
            {
                SetSizeAndPos(widthmulti,heightmulti,xpos1,ypos1,true);
            }
        }
        else
        {
            SetSizeAndPos(width,height,xpos,ypos,true);
        }
        RefreshSetSizeAndPos();
        SetAlpha(1.0f);
    }

    void ShowPlace(int place)
    {
        // Valid places are 0 to 5, so for example -1 or 6 hides the window. A null m_Hud skips the
        // lock check.
        if(place >= 0 && place < m_PlaceTexturesNames.length && 
            (m_Hud  == null || m_Hud.IsLargeNumberLocked(m_Number) == false))
        {
            Show();
            m_TexturesList.SetTexture(this,place);
        }
        else
        {
            Hide();
        }
    }
}
