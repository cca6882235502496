/**
 * Text label window: colour fields are held here and only applied when SetText runs, together with
 * a resolution-dependent font and centred alignment.
 */
public class KidsText extends KidsMenuWindow {

    String m_Text = "default";		// tekst
    static String[] m_Fonts = new String[]{"MSSansSerif16", "MSSansSerif18", "MSSansSerif20"};	// czcionka
    
    float r=1,g=1,b=1,a=1;		// kolor
    
    void ColorWhite() {
        r = 1;
        g = 1;
        b = 1;
        a = 1;
    }
    
    String GetText() {
        return m_Text;
    }
    
    void SetColor(float _r, float _g, float _b) {
        r = _r;
        g = _g;
        b = _b;
        a = 1;
    }

    public void OnCreate() {
        super.OnCreate();
    }
    
    void ColorRed() {
        r = 1;
        g = 0;
        b = 0;
        a = 1;
    }
    
    void SetText( String sText ) {
    	// GetResolution is used as an index into m_Fonts, so it must return 0, 1 or 2. A null text
    	// is shown as the string "null".
    	SetFont(m_Fonts[RacerGame.GetResolution()]);
		SetTextColor(r, g, b,a);
		SetTextPosFlags( ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE);
		if( sText == null ) sText = "null";
		m_Text = sText;
		DisplayText( m_Text );
    }
}
