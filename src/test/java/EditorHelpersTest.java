import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The editor and debug helpers: a free camera moved by keys and turned by the mouse, Debug's member
 * check and completion, CrashLogStream writing to the crash log.
 */
class EditorHelpersTest
{
	static class Editor extends Game
	{
		FreeCamera camera;

		public void OnInitialize()
		{
			LogLine( "member " + Debug.CheckClassMember( "FreeCamera", "speedx" ) + " " + Debug.CheckClassMember( "FreeCamera", "nope" )
				+ ", completion " + Arrays.toString( Debug.CompleteFieldMember( "FreeCamera", "SP" ) ) );
			// Autoflush makes println reach the crash log at once, before the trace is checked.
			new PrintStream( new CrashLogStream(), true ).println( "into the crash log" );
			camera = (FreeCamera) CreateObject( "FreeCamera" );
			camera.OnActivate();
			camera.ActivateOnModule();
			// 2 s is after the scripted Up hold and the mouse move (0.5 s + 0.5 s), so Report sees
			// their result.
			CallMethodIn( "Report", 2 );
		}

		void Report()
		{
			Vector p = camera.GetPosition();
			// fY must stay exactly 3000: Up moves the camera but must leave its height unchanged.
			LogLine( "moved back-left " + ( p.fX < 0 && p.fZ < 0 && p.fY == 3000 ) + ", looks down " + ( camera.GetForwardVector().fY < 0 ) );
		}
	}

	@Test
	void cameraKeysAndMouseDebugAndCrashLog()
	{
		GameRun run = GameRun.of( "wait 0.5\ndown 200\nwait 0.5\nup 200\nmouse 0 100\nwait 2\n", "--game", "EditorHelpersTest$Editor" );

		assertTrue( run.inOrder( "log: member true false, completion [speed, speedx]", "log: into the crash log",
				"log: moved back-left true, looks down true" ) > 0, run.trace );
	}
}
