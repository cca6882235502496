import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The name field keeps at most 10 letters and an empty name is a profile too; every main-menu button opens its
 * window, Escape goes back, and Escape on the exit dialog answers No.
 */
class MainMenuTest
{
	@Test
	void emptyNameThenEveryButtonOpensItsWindow()
	{
		GameRun.newUser();
		// Twelve letters are typed and ten kept; ten backspaces (key 14) then empty the field, so
		// the profile is saved under "".
		GameRun run = GameRun.of( GameRun.TO_NAME + "type abcdefghijkl\n" + "key 14\n".repeat( 10 ) + "key 28\nwait 1\n"
				+ "key 205\nwait 0.5\nkey 28\nwait 1\nkey 1\nwait 1\n" // Right, Enter: single player
				+ "click 308 316\nwait 1\nkey 1\nwait 1\n" // multiplayer: the animal choice
				+ "click 400 256\nwait 1\nkey 1\nwait 1\n" // settings
				+ "click 544 320\nwait 1\nkey 1\nwait 1\n" // records
				+ "click 480 240\nwait 1\nkey 1\nwait 1\n" // credits
				+ "click 496 416\nwait 1\nkey 1\nwait 1\n" // exit, then Escape: No
				+ "key 1\nwait 1\nclick 472 360\nwait 2\n" ); // Escape opens the dialog; Yes

		// The field shows the letters in upper case after two spaces, with | as the cursor.
		assertTrue( run.trace.contains( "\"  ABCDEFGHIJ|\"" ), run.trace );
		// The eleventh letter is never taken.
		assertFalse( run.trace.contains( "ABCDEFGHIJK" ), run.trace );
		String menu = "shown KidsMainMenuWindow";
		assertTrue( run.inOrder( "ABCDEFGHIJ|", "\"  |\"", menu, "shown KidsSinglePlayerMenuWindow", menu, "shown KidsAnimalChoiceMenuWindow", menu,
				"shown KidsSettingsMenuWindow", menu, "shown KidsRecordsMenuWindow", menu, "shown KidsCreditsMenuWindow", menu,
				"shown KidsYesNoDialog", "hidden KidsYesNoDialog", "input: key 1", "shown KidsYesNoDialog", "game ended by ExitGame" ) > 0, run.trace );
		assertEquals( 0, run.status );
		new GameSerializeSettings();
		// The empty name still makes exactly one profile.
		assertEquals( 1, GameSerializeSettings.Logic.m_Players.size() );
		assertEquals( "", ( (PlayerSave) GameSerializeSettings.Logic.m_Players.get( 0 ) ).m_Name );
	}
}
