import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Extra races (Single player, Extra), unlocked by the game's own cheat call: each one loads its
 * track with its rule in force.
 */
class ExtraRaceTest
{
	/** A new user named ALA whose extras are all unlocked, saved in progress.cfg. */
	static void unlockedExtras()
	{
		GameRun.newUser();
		GameSerializeSettings gss = new GameSerializeSettings();
		GameSerializeSettings.Logic.UpdatePlayer( "ALA" );
		GameSerializeSettings.Logic.SetCheatAllBonuses();
		gss.Save();
	}

	/** From the name window to the extra slot reached with n presses of Right, an animal, and the race. */
	static String toExtra( int n )
	{
		// Main menu: Single player; Single player: Race, Adventure, Extra
		String s = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nwait 0.3\nkey 28\nwait 1\n"
				+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\n";
		for( int i = 0; i < n; i++ )
			s += "key 205\nwait 0.3\n";
		// the slot, then OK on the animal window; the boss taunt follows and the race starts
		return s + "key 28\nwait 2\nkey 28\n";
	}

	/** Seconds from the start lights' last sound to the first kart over the finish line. */
	static double firstFinish( GameRun run )
	{
		Matcher go = Pattern.compile( "\\[ *([0-9.]+)\\] PlaySound Data/Sounds/4start.wav" ).matcher( run.trace );
		Matcher end = Pattern.compile( "\\[ *([0-9.]+)\\] PlaySound Data\\\\Sounds\\\\meta.wav" ).matcher( run.trace );
		assertTrue( go.find() && end.find(), run.trace );
		return Double.parseDouble( end.group( 1 ) ) - Double.parseDouble( go.group( 1 ) );
	}

	@Test
	void noPickupsAndTenLapsExtrasLoadTheirTracksWithTheirRules()
	{
		// slot 7 of 15 (cx 10, "FairPlay"): track 4, no pickups, 3 laps
		unlockedExtras();
		GameRun fair = GameRun.of( toExtra( 4 ) + "wait 100\n" );
		assertTrue( fair.inOrder( "shown KidsExtraMenuWindow", "shown KidsAnimalChoiceMenuWindow", "shown KidsBossTauntMenuWindow",
				"module loaded: Las2 (Data/Levels/Las2/Track2.map)", "placed 8 BonusItem on the track",
				"scene object deleted: BonusItem", "module activated: Las2" ) > 0, fair.trace );
		// the 8 along the track and the row of 7 ahead of the start
		assertEquals( 15, fair.trace.split( "scene object deleted: BonusItem", -1 ).length - 1, fair.trace );

		// slot 13 (cx 16, "PowerRace"): track 10, pickups kept, 10 laps
		unlockedExtras();
		GameRun power = GameRun.of( toExtra( 7 ) + "wait 240\n" );
		assertTrue( power.inOrder( "shown KidsBossTauntMenuWindow", "module loaded: Pustynia2 (Data/Levels/Pustynia2/Track2.map)",
				"placed 8 BonusItem on the track", "module activated: Pustynia2" ) > 0, power.trace );
		assertTrue( !power.trace.contains( "scene object deleted" ), power.trace );
		// the same generated track: ten laps take about 10/3 of the time of three
		double ratio = firstFinish( power ) / firstFinish( fair );
		assertTrue( ratio > 2.8 && ratio < 4, "10 laps / 3 laps took " + ratio );
		assertEquals( 0, fair.status );
		assertEquals( 0, power.status );
	}
}
