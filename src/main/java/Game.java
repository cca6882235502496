/**
 * Base game object with no game-specific behaviour. It sets a default window and name before
 * initialization.
 */
public class Game extends GameObject
{
	public Game()
	{
	}

	/**
	 * This runs before initialization, so the screen parameters are in place before any rendering
	 * setup.
	 */
	public void OnPreInitialize( String[] aParams )
	{
		// Restore default rendering window:
		//	---------------------------------

		SetScreenParams( 640, 480, 16, 1 );

		SetGameName( "Generic Techland game" );
	}

	public void OnInitialize()
	{
		CrashLog( "[Game::OnInitilize] Abstract game object initialized.\n" );
	}

	/**
	 *   Starts recording access to user devices (keyboard, mouse, joy) for future/reversed replay of user actions
	 * @param	sFileName	-	file to write recording to
	 * @param	fRate		-	recording for rate per sec
	 */
	native void EnableInputRecording( String sFileName, float fRate );

	/**
	 *   Sets the name of the game
	 */
	native void SetGameName( String sName );

	/**
	 *   Disables/Enables intance dedicated server for multi player games
	 */
	native void GoDedicatedServer();

	/**
	 *   Creates AVI file from canvas rendering
	 */
	native void EnableRecordingAVI( String sFileName, float fFps );

	/**
	 *   Starts playing external recording of user actions (keyboard, mouse, joy) for future/reversed replay of user actions
	 * @param	sFileName	-	file to run actions from
	 * @param	fRate		-	0.0	- no replay, 1.0 - normal replay, 0.5 - half rate, 2.0 - double rate
	 */
	native void EnableInputPlaying( String sFileName, float fRate );

	/**
	 *   Sets screen parameters for particular game
	 */
	native void SetScreenParams( int nWidth, int nHeight, int nBpp, int nFlags );
}
