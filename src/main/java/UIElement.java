/**
 * Description of a UI control: its ids, position, size, the textures of its four looks, flags and text.
 */
public class UIElement
{
	int nID;
	int nIDExtra;
	Vector vPos;
	Vector vSize;
	String sUncheckedTex;
	String sCheckedTex;
	String sDisabledTex;
	String sHighlightedTex;
	int nFlags;
	String sText;
	// Each look uses the whole texture.
	Rect rUncheckedTex = new Rect( 0.0f, 0.0f, 1.0f, 1.0f );
	Rect rCheckedTex = new Rect( 0.0f, 0.0f, 1.0f, 1.0f );
	Rect rDisabledTex = new Rect( 0.0f, 0.0f, 1.0f, 1.0f );
	Rect rHighlightedTex = new Rect( 0.0f, 0.0f, 1.0f, 1.0f );

	public UIElement( int nID, int nIDExtra, Vector vPos, Vector vSize, String sUncheckedTex, String sCheckedTex,
			String sDisabledTex, String sHighlightedTex, int nFlags, String sText )
	{
		this.nID = nID;
		this.nIDExtra = nIDExtra;
		// The Vectors are stored as given, not copied: changing one later changes every element
		// built from it.
		this.vPos = vPos;
		this.vSize = vSize;
		this.sUncheckedTex = sUncheckedTex;
		this.sCheckedTex = sCheckedTex;
		this.sDisabledTex = sDisabledTex;
		this.sHighlightedTex = sHighlightedTex;
		this.nFlags = nFlags;
		this.sText = sText;
	}
}
