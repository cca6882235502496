/**
 * HUD bar that shows each racer's progress as a face icon sliding along a vertical strip. InitHud
 * picks the strip texture from the lap count in CoreLogic. It then creates one point window per
 * entry of the animal list, each holding a normal face as texture 0 and a highlighted face as
 * texture 1. SetDistance places a point from a progress value, SetTextureHL and SetTextures0
 * switch faces, and MoveTop raises one point. All per-point methods need InitHud to have run,
 * since wndPoints is null before it.
 */
public class KidsDistance extends KidsMenuWindow {
    static final float width = 0.075f;
    static final float height = 0.6f;
    static final float xpos = 0.05f;
    static final float ypos = 0.5f;

    static final float wndPointWidth = 0.5025f;
    static final float wndPointHeight = 0.075375f;
    static final float wndPointPosX = 0.5f;
    static final float wndPointPosY = 0.0f;

    /**
     * These are the posy values for distance 0 and distance 1; SetDistance interpolates between
     * them.
     */
    static final float wndPointLowerLimiter = 0.9f;
    static final float wndPointHigherLimiter = 0.1f;

    // background picture
    String[] m_sBackground = {
        "Data/Textures/Hud/Pasek_3.png",
        "Data/Textures/Hud/Pasek_5.png",
        "Data/Textures/Hud/Pasek_7.png"
    };

    KidsMenuWindow[] wndPoints = null;

    void SetTextures0() {
        for (int i = 0; i < wndPoints.length; i++) {
            wndPoints[i].SetWindowTexture(0);
        }
    }

    void InitHud(Module _module, IntList animalslist) {
        int elems = animalslist.m_Cnt;       // player count

        CoreLogic log = RacerGame.GetCoreLogic();

        super.InitHud(_module);

        // Add background.
        switch (log.m_Laps) {
            case 3:
                m_TexturesList.AddTexture(AddTexture(m_sBackground[0], true, true), new Rect(0.00f, 0.00f, 1.00f, 1.00f), m_sBackground[0]);
                break;

            case 5:
                m_TexturesList.AddTexture(AddTexture(m_sBackground[1], true, true), new Rect(0.00f, 0.00f, 1.00f, 1.00f), m_sBackground[1]);
                break;

            default:
                m_TexturesList.AddTexture(AddTexture(m_sBackground[2], true, true), new Rect(0.00f, 0.00f, 1.00f, 1.00f), m_sBackground[2]);
                break;
        }
        m_TexturesList.SetTexture(this, 0);

        // Add points.
        wndPoints = new KidsMenuWindow[elems];
        for (int i = 0; i < elems; i++) {
            wndPoints[i] = (KidsMenuWindow) CreateObject("KidsMenuWindow");
            Add(wndPoints[i]);
            wndPoints[i].InitHud(_module);
            wndPoints[i].AddWindowTexture(wndPoints[i].AddTexture(MenuAnimal.sAnimalsFaces[animalslist.GetAt(i)], true, true), new Rect(0.00f, 0.00f, 1.00f, 1.00f), MenuAnimal.sAnimalsFaces[animalslist.GetAt(i)]);
            wndPoints[i].AddWindowTexture(wndPoints[i].AddTexture(MenuAnimal.sAnimalsFacesHL[animalslist.GetAt(i)], true, true), new Rect(0.00f, 0.00f, 1.00f, 1.00f), MenuAnimal.sAnimalsFacesHL[animalslist.GetAt(i)]);
            wndPoints[i].SetSizeAndPos(wndPointWidth, wndPointHeight, wndPointPosX, wndPointPosY, true);

            // Replaces the wndPointPosY of 0 set just above, placing each point at distance 0,
            // which is posy 0.9.
            SetDistance(0.0f, i);
            wndPoints[i].SetWindowTexture(0);
            wndPoints[i].Show();
        }

        SetSizeAndPos(width, height, xpos, ypos, true);
        RefreshSetSizeAndPos();
        SetAlpha(0.9f);
    }

    /**
     * Clamps dist to [0, 1], then posy = 0.9 + dist*(0.1 - 0.9) = 0.9 - 0.8*dist. Example: dist
     * 0.5 gives posy 0.5, and dist 2 is clamped to 1, giving 0.1. elem must be below the number of
     * points.
     */
    void SetDistance(float dist, int elem) {
        if (dist < 0.0f) {
            dist = 0.0f;
        }
        if (dist > 1.0f) {
            dist = 1.0f;
        }

        float posy = wndPointLowerLimiter + (dist * (wndPointHigherLimiter - wndPointLowerLimiter));
        wndPoints[elem].SetSizeAndPos(wndPointWidth, wndPointHeight, wndPointPosX, posy, true);
    }

    void MoveTop(int elem) {
        wndPoints[elem].MoveTop();
    }

    void SetTextureHL(int elem) {
        wndPoints[elem].SetWindowTexture(1);
    }

};
