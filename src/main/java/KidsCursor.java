/**
 * Draws the mouse pointer as a separate 64x64 sprite that follows the mouse moves this object
 * receives. This object is itself a full-screen sprite set up to catch those moves. Init must run
 * first: it creates the pointer sprite with two shapes, indexes 0 and 1 matching _SHAPE_IDLE and
 * _SHAPE_ACTIVE, sets up the tooltip and stores the module. DeactivateCursor hides the sprite, and
 * the next mouse move asks the module to activate it again. Both shapes load the same texture
 * file.
 */
public class KidsCursor extends Cursor {

    static final int _SHAPE_IDLE = 0; // bez tooltipa
    static final int _SHAPE_ACTIVE = 1; // z tooltipa.
    static final int _MAX_CURSOR_SHAPES = 2;
    TextureList m_Shapes = new TextureList();
    String m_ActiveTexName = "Data/Textures/Cursors/cursor.png";
    String m_InactiveTexName = "Data/Textures/Cursors/cursor.png";

    KidsMenuModule m_Mod = null;
    boolean m_bCursorDeactivated = false;
    int nCurentCursor = -1;
    int nCursorHeight = 64;
    int nCursorWidth = 64;

    void DeactivateCursor() {
        m_bCursorDeactivated = true;
        cursorTex.Hide();
    }

    /**
     * Does nothing for an index outside the loaded shapes or for the shape already shown, so
     * repeated calls never reapply a texture.
     */
    void SetCursor(int nCursor) {

        // Out-of-range shapes are ignored.
        if (!((nCursor >= 0) && (nCursor < m_Shapes.GetTexturesNum()))) {
            return;
        }
        if (nCursor == nCurentCursor) {
            return;
        }

        nCurentCursor = nCursor;
        m_Shapes.SetTexture(cursorTex, nCursor);

    }

    @Override
    void Destroy() {
        // The shape textures are released from cursorTex before the base Destroy runs.
        m_Shapes.ReleaseTextures(cursorTex);
        super.Destroy();
    }

    void ActivateCursor() {
        m_bCursorDeactivated = false;
        cursorTex.Show();
    }

    void Init(Module mod) {

        // First we have to create the cursor texture...
        cursorTex = (Sprite) mod.CreateObject("Sprite");
        m_Shapes.AddTexture(cursorTex.AddTexture(m_InactiveTexName, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_InactiveTexName);
        m_Shapes.AddTexture(cursorTex.AddTexture(m_ActiveTexName, true, true), new Rect((float) 0, (float) 0, (float) 1, (float) 1), m_ActiveTexName);

        nCurentCursor = _SHAPE_IDLE;
        m_Shapes.SetTexture(cursorTex, nCurentCursor);

        cursorTex.SetSize(new Vector((float) nCursorWidth, (float) nCursorHeight, 0.0f));
        cursorTex.SetPos(new Vector(0.0f, 0.0f, 0.0f));
        cursorTex.ProcessMouse(false);
        cursorTex.Show();
        mod.AddSprite(cursorTex);
        cursorTex.MoveTop();


        // Than we create a window the size of the screen (used to receive mouse move)...
        InitToolTip(mod, "data\\panel\\black.png", new Rect(0.0f, 0.0f, 1.0f, 1.0f), "MSSansSerif14", 0.5f, 0.5f, 0.5f, 1.0f);
        vCursorSize.fX = 21.0f;
        vCursorSize.fY = 21.0f;
        ProcessMouse(true);

        SetPos(new Vector(0.0f, 0.0f, 0.0f));
        SetSize(new Vector((float) GameObject.GetScreenWidth(), (float) GameObject.GetScreenHeight(), 0.0f));
        mod.AddSprite(this);

        // The module is stored last and cast to KidsMenuModule, so a module of another type throws
        // ClassCastException here. OnMouseMove checks it for null.
        m_Mod = (KidsMenuModule) mod;
    }

    @Override
    void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags) {
        if (m_bCursorDeactivated && (m_Mod != null)) {
            m_Mod.ActivateCursor();
        }
        // The sprite follows the mouse only while one of the two shapes is selected. nCurentCursor
        // stays -1 until Init sets it.
        switch (nCurentCursor) {
            case _SHAPE_IDLE:
            case _SHAPE_ACTIVE:
                cursorTex.SetPos(new Vector(fMouseX, fMouseY, 0.0f));
                break;
        }
    };

    void OnDestroy() // Release the tool tip.
    {
        // Setting the field to null makes a second call do nothing.
        if (toolTip != null) {
            toolTip.delete();
            toolTip = null;
        }
    }
}
