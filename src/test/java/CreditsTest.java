import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Main menu → Credits turns a page every 2 s, wraps after the last of its 13 pages, and Escape returns.
 */
class CreditsTest
{
	@Test
	void pagesTurnAndWrapThenEscapeReturns()
	{
		GameRun.newUser();
		// Right four times from the main menu focuses Credits.
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n" + "key 205\nwait 0.5\n".repeat( 4 )
				+ "key 28\nwait 27\nkey 1\nwait 1\n" );

		// 27 s covers the 13 pages at 2 s each (26 s). The second "&producent&" is the wrap back
		// to the first page.
		assertTrue( run.inOrder( "shown KidsCreditsMenuWindow", "text=\"&producent&\"", "\"&kierprod&\"", "\"&kierproj&\"", "\"&ldprog&\"",
				"\"&kontrolakomp&\"", "\"&producent&\"", "input: key 1", "hidden KidsCreditsMenuWindow", "shown KidsMainMenuWindow" ) > 0, run.trace );
		assertEquals( 0, run.status );
	}
}
