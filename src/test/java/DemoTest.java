import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The attract demo: 90 s idle on the main menu start an all-AI race, which ends at the first finish
 * and returns to the main menu; a single race started from there answers the player's keys.
 */
class DemoTest
{
	@Test
	void idleMenuRunsTheDemoThenASingleRaceIsNoDemo()
	{
		GameRun.newUser();
		// 200 s covers the 90 s idle, the whole demo race and the return to the main menu.
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 200\n"
				+ "key 205\nkey 28\nwait 1\n"		// Main: Single player
				+ "key 205\nkey 28\nwait 2\n"		// Single player: Race
				+ "key 28\nwait 3\n"				// the first animal: OK
				+ "key 205\nkey 28\nwait 1\n"		// the first land
				+ "key 205\nkey 28\nwait 1\n"		// the first track
				+ "key 205\nkey 205\nkey 28\nwait 11\n"	// 3 laps: OK; the start lights
				+ "down 200\nwait 1\n" );			// accelerate
		String t = run.trace;
		int menu = t.indexOf( "shown KidsMainMenuWindow" ), demo = t.indexOf( "module loaded: Las1" );
		int end = t.indexOf( "module deactivated: Las1" ), menuAgain = t.indexOf( "shown KidsMainMenuWindow", end );
		// The search starts after the Laps window that follows the return, so it finds the
		// player's load of Las1, not the demo's.
		int race = t.indexOf( "module loaded: Las1", t.indexOf( "shown KidsLapsMenuWindow", menuAgain ) );
		int key = t.indexOf( "input: down 200", race );

		assertTrue( menu > 0 && demo > menu && end > demo && menuAgain > end && race > menuAgain && key > race, t );
		// Both times come from the trace's bracketed game-time stamps, not from wall-clock time.
		assertEquals( 90.0, time( t, demo ) - time( t, menu ), 0.1 );
		Map<String, Long> crossings = Pattern.compile( "(Vehicle#\\d+) crosses the start line\n" ).matcher( t.substring( demo, end ) ).results()
				.collect( Collectors.groupingBy( m -> m.group( 1 ), Collectors.counting() ) );
		// Leaving the grid is one crossing and the three laps are three more: at least 4 for the
		// winner.
		assertTrue( crossings.size() > 1 && Collections.max( crossings.values() ) >= 4, "the karts lap: the winner leaves the grid and laps 3 times" );
		assertTrue( t.substring( demo, end ).contains( "Data\\Sounds\\meta.wav" ), "a kart finishes" );
		assertTrue( !t.substring( end, menuAgain ).contains( "KidsPlacesMenuWindow" ), "no podium after the demo" );
		assertTrue( !t.contains( "script error" ), "no script error" );
		// The 10 characters before "input:" are the "[   t.tt] " stamp, so this looks for an
		// accelerate sound at the same game time as the key press.
		assertTrue( t.indexOf( t.substring( key - 10, key ) + "PlaySound Data\\sounds\\accel_", key ) > 0, "the player's kart pulls away" );
		assertEquals( 0, run.status );
	}

	/** The game time at the start of the trace line holding position at. */
	static double time( String trace, int at )
	{
		// On the first line lastIndexOf gives -1, and the +1 makes the start 0.
		int line = trace.lastIndexOf( '\n', at ) + 1;
		// This skips '[' and trims the padding: "[   0.00]" gives 0.0.
		return Double.parseDouble( trace.substring( line + 1, trace.indexOf( ']', line ) ).trim() );
	}
}
