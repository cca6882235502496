/**
 *	Derivejo de Window.
 */
public class Slider extends Window
{

	/**
	 * Texture ids for the arrows; -1 means not yet assigned.
	 */
	int				nUpArrowTex	= -1;
	int				nDnArrowTex	= -1;
	Button			btnUp		= null;
	Button			btnDn		= null;
}
