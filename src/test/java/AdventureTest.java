import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The adventure: new or continue, a lost and a won race, a won extra, a land's end, a replay's
 * boss set-up, the last step and the outro. Driving recipe on the stand-in's round track
 * (stubs/sample-race.txt): hold accelerate and Right from the start on a track driven forwards
 * (steps 0-2, 13, 32); a reversed one (steps 4 and 5, the boss race) and Krolewska's faster karts
 * need their own, below.
 */
class AdventureTest
{
	/** Name ALA, Main, Single player, Adventure: New/Continue, or the animals when none is in progress. */
	static final String TO_ADVENTURE = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nkey 28\nwait 1\nkey 205\nkey 205\nkey 28\nwait 1\n";
	/**
	 * For use only when progress exists; with none, TO_ADVENTURE ends on the animals instead of
	 * New/Continue.
	 */
	static final String CONTINUE = "key 205\nkey 205\nkey 28\nwait 1\n";
	/** The only open land, then its only open track. */
	static final String NEXT_TRACK = "key 205\nkey 28\nwait 1\nkey 205\nkey 28\n";

	/** Waits for a taunt and the start lights, plus nLate seconds, drives 3 laps and leaves the podium by Escape. */
	static String race( int nLate )
	{
		// race(0) waits 10 s and then drives 30 s for the three laps; race(50) starts 50 s late,
		// which the first test uses to lose. Every held key is released before Escape.
		return "wait " + ( 10 + nLate ) + "\ndown 200\ndown 205\nwait 30\nup 205\nup 200\nkey 1\nwait 2\n";
	}

	/**
	 * The same on a track run reversed, from the level's reverse start: straight ahead for 3.3 s, then
	 * Left held circles the stand-in's hub the other way.
	 */
	static final String REVERSED_RACE = "wait 10\ndown 200\nwait 3.3\ndown 203\nwait 35\nup 203\nup 200\nkey 1\nwait 2\n";

	/** Writes progress.cfg for player ALA at the given step, through the game's own calls. */
	static void progressAt( int nStep )
	{
		progressAt( nStep, false );
	}

	/** The same, in a replay when bFinishedOnce: the adventure was finished once, which opened all twelve animals. */
	static void progressAt( int nStep, boolean bFinishedOnce )
	{
		// Starts from a new user, then writes the step through a fresh GameSerializeSettings.
		GameRun.newUser();
		GameSerializeSettings gss = new GameSerializeSettings();
		GameSerializeSettings.Logic.UpdatePlayer( "ALA" );
		GameSerializeSettings.Logic.SetCheatAdventure( nStep );
		if( bFinishedOnce )
			GameSerializeSettings.Logic.SetCheatAllAnimals();
		gss.Save();
	}

	/** Player ALA's progress as saved in progress.cfg. */
	static CoreLogic saved()
	{
		// The instance is dropped; only the static Logic it fills is read.
		new GameSerializeSettings();
		GameSerializeSettings.Logic.UpdatePlayer( "ALA" );
		return GameSerializeSettings.Logic;
	}

	/** The position of the last text, each found after the one before, from position at; -1 where one is missing. */
	static int after( String t, int at, String... texts )
	{
		for( String text : texts )
			if( at < 0 || ( at = t.indexOf( text, at ) ) < 0 )
				return -1;
		return at;
	}

	/** The number of the track whose icon is not grey on the first track map shown after position at. */
	static int openTrack( String t, int at )
	{
		// Group 1 is a single digit, so only tracks 1 to 9 are found; group 2 is set when the icon
		// is grey.
		Matcher m = Pattern.compile( "(\\d)Trasy\\.png\\n[^\\n]*Gozik\\w*?(Szary)?\\.png" ).matcher( t );
		// If no track map is shown after at, indexOf gives -1 and region throws.
		m.region( t.indexOf( "shown KidsMapTracksMenuWindow", at ), t.length() );
		while( m.find() )
			if( m.group( 2 ) == null )
				return Integer.parseInt( m.group( 1 ) );
		return -1;
	}

	@Test
	void newAdventureLostRaceRepeatsWonRaceOpensTheNextAndContinueResumes()
	{
		GameRun.newUser();
		// The first race starts 50 s late and is lost; Enter, then the same track is won.
		GameRun run = GameRun.of( TO_ADVENTURE + "key 28\nwait 3\n" + NEXT_TRACK + race( 50 ) + "key 28\n" + race( 0 ) );
		String t = run.trace;
		int lost = run.inOrder( "shown KidsAnimalChoiceMenuWindow", "shown KidsMapTracksMenuWindow", "shown KidsBossTauntMenuWindow",
				"module loaded: Las1", "shown KidsPlacesMenuWindow", "NiestetyNieZdobyles.png", "shown KidsMapTracksMenuWindow" );
		assertTrue( lost > 0, t );
		assertEquals( 1, openTrack( t, 0 ) );
		// Track 1 is the only open one both before and after the loss: a lost race opens nothing.
		assertEquals( 1, openTrack( t, lost ) );
		int won = after( t, lost, "shown KidsBossTauntMenuWindow", "module loaded: Las1", "shown KidsPlacesMenuWindow" );
		int next = after( t, won, "shown KidsMapTracksMenuWindow" );
		// No defeat picture between the won race and the next track map.
		assertTrue( next > 0 && !t.substring( won, next ).contains( "NiestetyNie" ), t );
		assertEquals( 2, openTrack( t, next ) );
		CoreLogic log = saved();
		assertTrue( log.IsAdventureInProgress() );
		assertEquals( 1, log.m_nPassedTracks );

		// The second run continues from the file the first run saved.
		run = GameRun.of( TO_ADVENTURE + CONTINUE + NEXT_TRACK + "wait 2\n" );
		int resumed = run.inOrder( "shown KidsNewContinueMenuWindow", "shown KidsMapLandsMenuWindow", "shown KidsMapTracksMenuWindow" );
		assertTrue( resumed > 0, run.trace );
		assertEquals( 2, openTrack( run.trace, resumed ) );
		assertTrue( after( run.trace, resumed, "module loaded: Las2" ) > 0, run.trace );
		assertFalse( run.trace.contains( "shown KidsAnimalChoiceMenuWindow" ) || run.trace.contains( "shown KidsBossTauntMenuWindow" ) );
	}

	@Test
	void extraWonInsideALandShowsItsOwnPicture()
	{
		progressAt( 13 );
		GameRun run = GameRun.of( TO_ADVENTURE + CONTINUE + NEXT_TRACK + race( 0 ) + "key 28\nwait 2\n" );
		int extra = run.inOrder( "shown KidsPlacesMenuWindow", "shown KidsShowExtraMenuWindow" );
		assertTrue( extra > 0 && after( run.trace, extra, "shown KidsMapTracksMenuWindow" ) > 0, run.trace );
		// extra 7 is one of the three FairPlay races of the Extra menu
		Matcher picture = Pattern.compile( "WygralesDodatkowy\\.png\\n[^\\n]*Menu/a/(\\w+)\\.png" ).matcher( run.trace );
		assertTrue( picture.find( extra ), run.trace );
		assertEquals( "FairPlayMenuExtra", picture.group( 1 ) );
		CoreLogic log = saved();
		// The extra race counts as a step: 13 becomes 14.
		assertEquals( 14, log.m_nPassedTracks );
		assertTrue( log.m_ExtraAvailable[7] > 0 );
	}

	@Test
	void landEndBossRaceWonShowsTheExtraAndTheProgressWindowAndTheBossJoinsTheField()
	{
		progressAt( 5 );
		// the boss race, the player's Dino against the Bull alone, runs the land's track reversed
		String drive = REVERSED_RACE + "key 28\nwait 2\nkey 28\nwait 2\n";
		GameRun run = GameRun.of( TO_ADVENTURE + CONTINUE + NEXT_TRACK + drive );
		int end = run.inOrder( "shown KidsBossTauntMenuWindow", "BykZaproszenie.wav", "module loaded: Las3 (Data/Levels/Las3/Track2.map)",
				"dino_car.wav", "byk_car.wav", "shown KidsPlacesMenuWindow", "shown KidsShowExtraMenuWindow", "FairPlayMenuExtra.png",
				"shown KidsProgressMenuWindow", "shown KidsMapTracksMenuWindow" );
		assertTrue( end > 0, run.trace );
		// Exactly two kart sounds, the player's and the Bull's; the limit of -1 keeps a trailing
		// empty part, so the part count minus 1 is the number of matches.
		assertEquals( 2, run.trace.split( "_car.wav", -1 ).length - 1, run.trace );
		// the next land's track map, its first track open
		assertTrue( after( run.trace, end, "GozikSucheZiemieZyrafy.png" ) > 0, run.trace );
		assertEquals( 1, openTrack( run.trace, end ) );
		CoreLogic log = saved();
		assertEquals( 6, log.m_nPassedTracks );
		assertTrue( log.m_ExtraAvailable[6] > 0 );
		// the next land's field: the player's Dino and five rivals, the Bull (6) in place of one of them
		assertEquals( 6, log.m_AnimalsCntInRace );
		assertEquals( 1, log.m_aCurrentAnimals[0] );
		assertTrue( java.util.Arrays.stream( log.m_aCurrentAnimals ).anyMatch( a -> a == 6 ), java.util.Arrays.toString( log.m_aCurrentAnimals ) );
	}

	@Test
	void replayedAdventureKeepsEveryAnimalWhenTheBossRaceIsSetUp()
	{
		progressAt( 4, true );
		// step 4 runs Las2 reversed
		GameRun run = GameRun.of( TO_ADVENTURE + CONTINUE + NEXT_TRACK + REVERSED_RACE );
		assertTrue( run.inOrder( "module loaded: Las2 (Data/Levels/Las2/Track2.map)", "shown KidsPlacesMenuWindow" ) > 0, run.trace );
		CoreLogic log = saved();
		assertEquals( 5, log.m_nPassedTracks );
		// All twelve animals, opened by the finished adventure, are still available after the boss
		// set-up.
		assertEquals( 12, log.m_nAvailableAnimals );
	}

	@Test
	void lastStepWonPlaysTheOutroThenTheMainMenu()
	{
		progressAt( 32 );
		// Krolewska lets a kart run faster than the round road allows: accelerate in short bursts
		String drive = "wait 10\ndown 205\n" + "down 200\nwait 0.5\nup 200\nwait 0.5\n".repeat( 30 ) + "up 205\nkey 1\nwait 40\n";
		GameRun run = GameRun.of( TO_ADVENTURE + CONTINUE + NEXT_TRACK + drive );
		assertTrue( run.inOrder( "module loaded: Krolewska", "shown KidsPlacesMenuWindow", "module loaded: OutroModule", "module activated: OutroModule",
				"module deactivated: OutroModule", "shown KidsMainMenuWindow", "module deleted: OutroModule" ) > 0, run.trace );
		CoreLogic log = saved();
		assertFalse( log.IsAdventureInProgress() );
		// Winning the last step ends the adventure: passed tracks go back to 0 and the difficulty
		// level to 1.
		assertEquals( 0, log.m_nPassedTracks );
		assertEquals( 1, log.m_nAdventureDiffLevel );
		// the last race's record is Krolewska's (track 30)
		assertEquals( "ALA", log.m_aRecords[30].m_Name );
	}
}
