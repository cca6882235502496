import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Two runs in a row: the first creates player ALA and quits with the mouse; the second types ala, gets the same
 * profile back, answers No to the exit dialog, then Yes.
 */
class ProfileTest
{
	@Test
	void secondRunGetsAlaBackAndNoReturnsToTheMenu() throws Exception
	{
		GameRun.newUser();
		// The exit button, then Yes in the dialog.
		GameRun first = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nclick 496 416\nwait 1\nclick 472 360\nwait 2\n" );
		assertEquals( 0, first.status, first.trace );
		// The file is read before the second run, so it can be compared afterwards.
		byte[] saved = Files.readAllBytes( Path.of( "progress.cfg" ) );

		// The name is typed in lower case yet shown and matched as ALA.
		GameRun second = GameRun.of( GameRun.TO_NAME + "type ala\nkey 28\nwait 1\nkey 1\nwait 1\nkey 203\nwait 0.5\nkey 28\nwait 1\n"
				+ "key 1\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 2\n" );

		assertTrue( second.inOrder( "text KidsEdit#", "ALA|\"", "shown KidsMainMenuWindow", "shown KidsYesNoDialog", "hidden KidsYesNoDialog",
				"input: key 1", "shown KidsYesNoDialog", "game ended by ExitGame" ) > 0, second.trace );
		assertEquals( 0, second.status );
		// Found, not created again: the saved progress is the same, one player named ALA.
		assertArrayEquals( saved, Files.readAllBytes( Path.of( "progress.cfg" ) ) );
		new GameSerializeSettings();
		assertEquals( 1, GameSerializeSettings.Logic.m_Players.size() );
		assertEquals( "ALA", ( (PlayerSave) GameSerializeSettings.Logic.m_Players.get( 0 ) ).m_Name );
	}
}
