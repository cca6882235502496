import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Releasing Space or Escape skips the opening movie; a second press while it ends does not finish it twice.
 */
class MovieSkipTest
{
	@Test
	void spaceAndEscapeEachReachTheIntroOnce()
	{
		for( int key : new int[] { 57, 1 } )
		{
			GameRun run = GameRun.of( "wait 1\nkey " + key + "\nwait 0.05\nkey " + key + "\nwait 1\n" );

			assertTrue( run.inOrder( "PlayAVI data/movies/tintro.avi", "StopAVI", "shown MovieLogoWindow", "module loaded: IntroModule",
					"module activated: IntroModule", "module deleted: MovieModule" ) > 0, run.trace );
			assertEquals( 1, run.trace.split( "Avi finished", -1 ).length - 1, run.trace );
			assertEquals( 1, run.trace.split( "module loaded: IntroModule", -1 ).length - 1, run.trace );
			assertEquals( 0, run.status );
		}
	}
}
