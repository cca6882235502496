/**
 * Texture definition for the FX system: a constructor names the texture, its file and the rectangle
 * of the file it uses, and the engine registers it under that name for the FX that refer to it.
 */
public class FXTexture extends GameObject
{
	/**
	 * Final natives: a subclass calls them but cannot override them.
	 */
	final native void Texture( String sName );

	final native void File( String sFileName );

	final native void Rect( int nLeft, int nTop, int nRight, int nBottom );
}
