/**
 * Shared UI element descriptions.
 */
public class EUI
{
	/**
	 * Scroll-up arrow: id 1, a 32 by 32 control at the origin with one texture for all four looks;
	 * a single shared instance, so any change reaches every user.
	 */
	static UIElement ScrollUpArrow = new UIElement( 1, 0, new Vector( 0.0f, 0.0f, 0.0f ), new Vector( 32.0f, 32.0f, 0.0f ),
			"Data/Menu/checkbox.png", "Data/Menu/checkbox.png", "Data/Menu/checkbox.png", "Data/Menu/checkbox.png", 64, "" );
	/**
	 * Differs from ScrollUpArrow only in its id, 2.
	 */
	static UIElement ScrollDnArrow = new UIElement( 2, 0, new Vector( 0.0f, 0.0f, 0.0f ), new Vector( 32.0f, 32.0f, 0.0f ),
			"Data/Menu/checkbox.png", "Data/Menu/checkbox.png", "Data/Menu/checkbox.png", "Data/Menu/checkbox.png", 64, "" );
}
