import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * A single race from the menu to the podium and its lap record. Driving recipe on the
 * stand-in's generated track (stubs/sample-race.txt): hold accelerate and Right from the start;
 * the kart circles the hub of the round road and laps without timing. Left drives it backwards.
 */
class SingleRaceTest
{
	/** Main, Single player, Race, the first animal, land and track, 3 laps: the start lights count down 8 s. */
	static final String TO_RACE = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n" + "key 205\nkey 28\nwait 1\n"
			+ "key 205\nkey 28\nwait 2\n" + "key 28\nwait 3\n" + "key 205\nkey 28\nwait 1\n" + "key 205\nkey 28\nwait 1\n"
			+ "key 205\nkey 205\nkey 28\n";

	/** Starts driving after the lights plus the given seconds, finishes, leaves the podium by Escape. */
	static String race( int nLateStart )
	{
		// Accelerate and Right stay held for 30 s and are released before Escape (key 1) leaves
		// the podium; with nLateStart 67 the first wait is 75 s.
		return TO_RACE + "wait " + ( 8 + nLateStart ) + "\ndown 200\ndown 205\nwait 30\nup 205\nup 200\nkey 1\nwait 2\n";
	}

	@Test
	void raceToThePodiumStoresThePlayersOwnLapRecordAndAWorseTimeKeepsIt()
	{
		// last, 67 s late: the record is the player's own average lap, not the winner's (about 18 s)
		GameRun.newUser();
		GameRun lost = GameRun.of( race( 67 ) );
		// Built anew after the run, so the records read below are the ones the run saved.
		new GameSerializeSettings();
		assertEquals( "ALA", GameSerializeSettings.Logic.m_aRecords[0].m_Name );
		// The tolerance of 0.1 s covers the two-decimal times in the trace.
		assertEquals( ownLap( lost.trace ), GameSerializeSettings.Logic.m_aRecords[0].m_Time, 0.1, lost.trace );

		// won, starting 1 s late: the player passes the AI karts
		GameRun run = GameRun.of( race( 1 ) );
		String t = run.trace;
		int start = run.inOrder( "shown KidsLapsMenuWindow", "module loaded: Las1", "Hud/2start.png", "Hud/1start.png", "Hud/start.png" );
		int finish = t.indexOf( "Hud/finish.png", start );
		int podium = run.inOrder( "Hud/finish.png", "shown KidsPlacesMenuWindow", "input: key 1", "shown KidsMapLandsMenuWindow" );
		assertTrue( start > 0 && finish > start && podium > finish, t );
		// the podium puts up the first three animals
		String podiumAnimals = t.substring( finish, t.indexOf( "shown KidsPlacesMenuWindow", finish ) );
		// A split limit of -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence, even one at the very end.
		assertEquals( 3, podiumAnimals.split( "mesh shown MenuAnimal", -1 ).length - 1, podiumAnimals );
		// the player's kart (the one whose finish sound comes with the HUD's finish) crosses the line
		// leaving the grid, then once a lap, the third one last
		int line = t.lastIndexOf( "meta.wav by ", finish ) + "meta.wav by ".length();
		String kart = t.substring( line, t.indexOf( '\n', line ) );
		String laps = t.substring( t.indexOf( "module loaded: Las1" ), finish );
		// Four crossings: one leaving the grid and one for each of the 3 laps.
		assertEquals( 4, laps.split( kart + " crosses the start line\n", -1 ).length - 1, t );
		assertTrue( !laps.contains( kart + " crosses the start line backwards" ), t );
		Matcher places = Pattern.compile( "texture KidsPlace#\\d+ Data/Textures/Hud/(Pos_\\d)" ).matcher( t.substring( start, finish ) );
		// Two matches mean the place texture was set at least once more after the first.
		assertTrue( places.find() && places.find(), "the player's place changes" );
		assertTrue( !t.contains( "script error" ), t );
		assertEquals( 0, run.status );
		new GameSerializeSettings();
		RecordEntry record = GameSerializeSettings.Logic.m_aRecords[0];
		assertEquals( "ALA", record.m_Name );
		assertTrue( record.m_Time > 3 && record.m_Time < 10, "an average lap of " + record.m_Time );

		// the same track again, last
		run = GameRun.of( race( 67 ) );
		assertTrue( run.inOrder( "module loaded: Las1", "Hud/finish.png", "shown KidsPlacesMenuWindow", "input: key 1",
				"shown KidsMapLandsMenuWindow" ) > 0, run.trace );
		new GameSerializeSettings();
		assertEquals( "ALA", GameSerializeSettings.Logic.m_aRecords[0].m_Name );
		// An exact match: the slower run leaves the stored time as it was.
		assertEquals( record.m_Time, GameSerializeSettings.Logic.m_aRecords[0].m_Time );
	}

	/** The player's average lap of 3, by the trace: from the start lights' go to its own finish sound, which comes with the HUD's finish. */
	static float ownLap( String t )
	{
		// Example: go at 10.00 and the finish sound at 28.00 give (28.00 - 10.00) / 3 = 6 s a lap.
		return ( time( t, t.lastIndexOf( "meta.wav by ", t.indexOf( "Hud/finish.png" ) ) ) - time( t, t.indexOf( "Hud/start.png" ) ) ) / 3;
	}

	/** The game time of the trace line holding position at. */
	static float time( String t, int at )
	{
		// Trace lines start as "[   12.34] "; the +2 skips the newline and the bracket, and trim
		// drops the padding.
		int line = t.lastIndexOf( "\n[", at ) + 2;
		return Float.parseFloat( t.substring( line, t.indexOf( ']', line ) ).trim() );
	}

	@Test
	void drivingBackwardsShowsWrongWayAndCountsNoLap()
	{
		GameRun.newUser();
		GameRun run = GameRun.of( TO_RACE + "wait 8\ndown 200\ndown 203\nwait 20\n" );
		String t = run.trace.substring( run.inOrder( "module loaded: Las1", "Hud/start.png" ) );
		assertTrue( t.contains( "shown KidsWrongWay" ), t );
		// More than three pieces means at least three backwards crossings with text after them.
		assertTrue( t.split( "crosses the start line backwards" ).length > 3, t );
		assertTrue( !t.contains( "Hud/finish.png" ) && !t.contains( "KidsPlacesMenuWindow" ), t );
	}
}
