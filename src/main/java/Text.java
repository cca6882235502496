/**
 * Texts shown to the player. A key written as &key& is handed on as it is: the engine's text table
 * resolves such markers when the text is displayed.
 */
public class Text
{
	static String Get( String sKey )
	{
		// Returns the key unchanged: no lookup happens here, and &key& markers are left for
		// display time.
		return sKey;
	}
}
