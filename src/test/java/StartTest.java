/*
 * Runs a new user through the intro movie, name entry and main menu, then out through a yes/no
 * dialog, and checks the trace order, a zero exit status and that the typed name reaches
 * progress.cfg.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The game starts from RacerGame on the stand-in engine and reaches its main menu.
 */
class StartTest
{
	@Test
	void movieIntroNameMenuAndExit() throws Exception
	{
		GameRun.newUser();
		// Keys are DirectInput scan codes: 28 Enter, 1 Escape, 205 Right arrow.
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 1\nwait 1\nkey 205\nwait 0.5\nkey 205\nwait 0.5\nkey 28\nwait 2\n" );

		assertTrue( run.inOrder( "PlayAVI data/movies/tintro.avi", "module activated: IntroModule", "shown KidsEnterNameMenuWindow",
				"shown KidsMainMenuWindow", "shown KidsYesNoDialog", "game ended by ExitGame" ) > 0, run.trace );
		assertEquals( 0, run.status );
		// The name typed at the name window must be in progress.cfg once the game has ended.
		assertTrue( new String( Files.readAllBytes( Path.of( "progress.cfg" ) ), "UTF-8" ).contains( "ALA" ) );
	}
}
