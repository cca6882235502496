/**
 * A camera that the engine moves along its recorded track.
 */
public class TrackCamera extends Camera
{
	/**
	 *   Plays the camera's track from frame fFrom to frame fTo
	 */
	native void Play( float fFrom, float fTo );
}
