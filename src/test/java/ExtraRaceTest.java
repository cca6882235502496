import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Extra races (Single player, Extra), unlocked by the game's own cheat call: each one loads its
 * track with its rule in force, and a won one shows its prize form. Driving recipe on the stand-in's
 * track (stubs/sample-race.txt): hold accelerate and Right from the start lights; it only works on a
 * track driven forwards (CoreLogic.PrepareTrackBeforeRace).
 */
class ExtraRaceTest
{
	/** A new user named ALA whose extras are all unlocked, saved in progress.cfg. */
	static void unlockedExtras()
	{
		GameRun.newUser();
		GameSerializeSettings gss = new GameSerializeSettings();
		// Logic is static. The cheat at 346 applies to the player selected here, so the order
		// matters.
		GameSerializeSettings.Logic.UpdatePlayer( "ALA" );
		GameSerializeSettings.Logic.SetCheatAllBonuses();
		// progress.cfg was deleted just before, so it holds only ALA with every extra unlocked.
		gss.Save();
	}

	/** From the name window to the Extra window: Main menu, Single player; Single player: Race, Adventure, Extra. */
	static final String TO_EXTRAS = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nwait 0.3\nkey 28\nwait 1\n"
			+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\n";

	/** To the extra slot reached with n presses of Right, an animal, and the race. */
	static String toExtra( int n )
	{
		String s = TO_EXTRAS;
		// Each Right moves one extra slot. The slot numbers named at the call sites are given
		// there.
		for( int i = 0; i < n; i++ )
			s += "key 205\nwait 0.3\n";
		// the slot, then OK on the animal window; the boss taunt follows and the start lights count down
		return s + "key 28\nwait 2\nkey 28\n";
	}

	/** How often the kart that finished first crossed the start line forwards before the finish. */
	static int crossingsOfTheWinner( GameRun run )
	{
		int finish = run.trace.indexOf( "meta.wav by " );
		assertTrue( finish > 0, run.trace );
		int at = finish + "meta.wav by ".length();
		// The winner's name is the rest of the line after "meta.wav by ".
		String kart = run.trace.substring( at, run.trace.indexOf( '\n', at ) );
		// A limit of -1 keeps the trailing empty part, so pieces minus 1 is the number of
		// crossings. Only crossings before the finish count.
		return run.trace.substring( 0, finish ).split( kart + " crosses the start line\n", -1 ).length - 1;
	}

	@Test
	void noPickupsAndTenLapsExtrasLoadTheirTracksWithTheirRules()
	{
		// slot 7 of 15 (cx 10, "FairPlay"): track 4, no pickups, 3 laps
		unlockedExtras();
		GameRun fair = GameRun.of( toExtra( 4 ) + "wait 10\n" );
		assertTrue( fair.inOrder( "shown KidsExtraMenuWindow", "shown KidsAnimalChoiceMenuWindow", "shown KidsBossTauntMenuWindow",
				"module loaded: Las2 (Data/Levels/Las2/Track2.map)", "placed 8 BonusItem on the track",
				"scene object deleted: BonusItem", "module activated: Las2" ) > 0, fair.trace );
		// the 8 along the track and the row of 7 ahead of the start
		assertEquals( 15, fair.trace.split( "scene object deleted: BonusItem", -1 ).length - 1, fair.trace );

		// slot 14 (cx 17, "PowerRace"): track 20, driven forwards, pickups kept, 10 laps
		unlockedExtras();
		GameRun power = GameRun.of( toExtra( 8 ) + "wait 8\ndown 200\ndown 205\nwait 200\n" );
		assertTrue( power.inOrder( "shown KidsBossTauntMenuWindow", "module loaded: Tropik3 (Data/Levels/Tropik3/Track.map)",
				"placed 8 BonusItem on the track", "module activated: Tropik3", "meta.wav" ) > 0, power.trace );
		// This extra keeps its pickups, so no scene object is ever deleted.
		assertTrue( !power.trace.contains( "scene object deleted" ), power.trace );
		// the first kart to finish leaves the grid over the line, then crosses it once a lap, the tenth one last
		assertEquals( 11, crossingsOfTheWinner( power ), power.trace );
		assertEquals( 0, fair.status );
		assertEquals( 0, power.status );
	}

	@Test
	void aWonExtraShowsItsPrizeFormInTheExtraWindowAfterARestart()
	{
		// slot 1 (cx 4, "Turbo"): track 0, driven forwards, 3 laps; the player wins and leaves the podium by Escape
		unlockedExtras();
		GameRun won = GameRun.of( toExtra( 1 ) + "wait 8\ndown 200\ndown 205\nwait 30\nup 205\nup 200\nkey 1\nwait 2\n" );
		assertTrue( won.inOrder( "module loaded: Las1 (Data/Levels/Las1/Track.map)", "Hud/finish.png", "Hud/LargePos_1.png",
				"shown KidsPlacesMenuWindow", "input: key 1", "shown KidsMainMenuWindow" ) > 0, won.trace );
		// Constructing reloads progress.cfg into the static Logic that FindPlayerSaveByName reads.
		new GameSerializeSettings();
		assertEquals( 2, GameSerializeSettings.Logic.FindPlayerSaveByName( "ALA" ).m_ExtraAvailable[0] );

		// the next start: the Extra window shows that slot's prize button and every other slot's plain one
		GameRun next = GameRun.of( TO_EXTRAS );
		String extras = next.trace.substring( next.inOrder( "shown KidsExtraMenuWindow" ) );
		assertTrue( extras.contains( "tex=Data/Textures/Menu/a/1MenuExtraP.png" ), extras );
		// Every "ExtraP.png" is a prize button, so exactly one occurrence means only slot 1 has
		// one.
		assertEquals( 1, extras.split( "ExtraP.png", -1 ).length - 1, extras );
		assertEquals( 0, won.status );
		assertEquals( 0, next.status );
	}
}
