import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Main → Multiplayer: two animal picks (player 2 cannot take player 1's), a split-screen race that each
 * player drives with their own keys (player 1 the arrows, player 2 W and D) to the finish, the podium,
 * then the main menu; no lap record is stored.
 */
class TwoPlayerRaceTest
{
	@Test
	void bothPlayersDriveTheirOwnKartsToTheFinishThenTheMainMenu()
	{
		GameRun.newUser();
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n"
				+ "click 308 316\nwait 1\n"				// Main: Multiplayer
				+ "key 28\nwait 2\nkey 28\nwait 2\n"		// the first animal for each player
				+ "key 205\nkey 28\nwait 1\n"				// the first land
				+ "key 205\nkey 28\nwait 1\n"				// the first track
				+ "key 205\nkey 205\nkey 28\nwait 9\n"		// 3 laps: OK; the start lights
				+ "down 200\ndown 205\nwait 3\n"			// player 1 alone: accelerate, right
				+ "down 17\ndown 32\nwait 40\n"			// player 2 too: W, D
				+ "key 1\nwait 1\n" );						// Escape leaves the podium
		String t = run.trace;

		// Each kart is found by its animal's engine sound; player 2 cannot take player 1's animal,
		// so the names differ.
		String p1 = kart( t, "pantera" ), p2 = kart( t, "dino" );	// player 2 gets the first animal left
		assertTrue( run.inOrder( "Pantera0.wav", "Dino0.wav", "module loaded: Las1" ) > 0, "two animal picks\n" + t );
		// Two views of size 1.0 0.5 must appear after the track loads and before the first driving
		// key.
		int views = run.inOrder( "module loaded: Las1", "size 1.0 0.5", "added: RacerCamera", "size 1.0 0.5" );
		int keys1 = t.indexOf( "input: down 200" ), keys2 = t.indexOf( "input: down 17" );
		// Between player 1's first key and player 2's, only player 1 drives; p2 followed by a
		// newline or a space keeps Vehicle#1 from matching Vehicle#12.
		String alone = t.substring( keys1, keys2 );
		assertTrue( views > 0 && views < keys1, "two half-screen views\n" + t );
		assertTrue( plays( alone, "accel_", p1 ) && !alone.contains( p2 + "\n" ) && !alone.contains( p2 + " " ), "only player 1's kart answers the arrows\n" + t );
		assertTrue( plays( t.substring( keys2 ), "accel_", p2 ), "player 2's kart answers W\n" + t );
		// If "view 4 removed" is missing or comes before player 2's keys, Math.max gives an empty
		// text, so the check fails instead of throwing.
		String finish = t.substring( keys2, Math.max( keys2, t.indexOf( "view 4 removed" ) ) );
		assertTrue( plays( finish, "meta", p1 ) && plays( finish, "meta", p2 ), "both karts finish, then one full-screen view\n" + t );
		assertTrue( run.inOrder( "view 4 removed", "shown KidsPlacesMenuWindow", "input: key 1", "hidden KidsPlacesMenuWindow", "shown KidsMainMenuWindow" ) > 0,
				"the podium, then the main menu\n" + t );
		assertFalse( t.contains( "script error" ), t );
		assertEquals( 0, run.status );

		assertTrue( new File( "progress.cfg" ).exists() );
		new GameSerializeSettings();
		// Every record slot still holds "---": a two-player race stores no lap record.
		for( RecordEntry record : GameSerializeSettings.Logic.m_aRecords )
			assertEquals( "---", record.m_Name );
	}

	/** Whether the text holds a line where this kart plays a sound whose name starts so. */
	static boolean plays( String text, String sound, String kart )
	{
		// "\\\\" is a regex that matches one backslash, as in Data\Sounds\...; the newline after
		// the kart stops Vehicle#1 from matching Vehicle#12.
		return Pattern.compile( "\\\\" + sound + "\\w*\\.wav by " + kart + "\n" ).matcher( text ).find();
	}

	/** The kart with this animal's engine sound, as the trace names it. */
	static String kart( String trace, String animal )
	{
		// Group 1 is the kart's trace name, such as Vehicle#7.
		Matcher m = Pattern.compile( "AttachSound Data\\\\Sounds\\\\" + animal + "_car.wav by (Vehicle#\\d+)" ).matcher( trace );
		assertTrue( m.find(), animal + "'s kart\n" + trace );
		return m.group( 1 );
	}
}
