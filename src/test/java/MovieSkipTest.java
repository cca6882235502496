import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Releasing Space or Escape skips the opening movie; a second press while it ends, or the movie's own end
 * later, does not finish it twice. Left alone, the movie ends by itself and the game goes on.
 */
class MovieSkipTest
{
	@Test
	void spaceAndEscapeEachReachTheIntroOnce()
	{
		// Space (57), then Escape (1), each in a run of its own.
		for( int key : new int[] { 57, 1 } )
		{
			// The second press comes 0.05 s later, while the skip is still ending the movie.
			GameRun run = GameRun.of( "wait 1\nkey " + key + "\nwait 0.05\nkey " + key + "\nwait 20\n" );

			assertTrue( run.inOrder( "PlayAVI data/movies/tintro.avi", "StopAVI", "shown MovieLogoWindow", "module loaded: IntroModule",
					"module activated: IntroModule", "module deleted: MovieModule" ) > 0, run.trace );
			// Exactly one "Avi finished": the second press and the movie's own end add none.
			assertEquals( 1, run.trace.split( "Avi finished", -1 ).length - 1, run.trace );
			assertEquals( 1, run.trace.split( "module loaded: IntroModule", -1 ).length - 1, run.trace );
			assertEquals( 0, run.status );
		}
	}

	@Test
	void theMovieLeftAloneEndsByItself()
	{
		// Without a skip the movie must end by itself; 60 s leaves time for it and for the intro.
		GameRun run = GameRun.of( "wait 60\n" );

		assertTrue( run.inOrder( "PlayAVI data/movies/tintro.avi", "log: Avi finished", "StopAVI", "shown MovieLogoWindow",
				"module activated: IntroModule", "shown KidsEnterNameMenuWindow" ) > 0, run.trace );
		assertEquals( 1, run.trace.split( "Avi finished", -1 ).length - 1, run.trace );
	}
}
