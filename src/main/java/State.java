/**
 * Base of the inner state classes selected by GameObject.SetState; the engine routes an object's
 * callbacks to its current state first.
 */
public class State
{
	/**
	 * Empty here; a state subclass overrides it.
	 */
	public void OnEnter()
	{
	}
}
