import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Bonus items in a single race: karts driving through a BonusItem pick up an item of the level's
 * list (the stand-in reports the collision), the HUD shows the player's, Fire uses it and an aimed
 * item that reaches its target hits it; the AI karts pick up and use theirs too.
 */
class BonusItemsTest
{
	/** The first track's aimed items: HUD icon, and what their hit shows. */
	static final Map<String, String> HITS = Map.of( "worek", "ExecuteFX FXWaspAttack", "Bazuka", "ExecuteParticleSystem TomatoExplosion",
			"PistoletKorek", "ExecuteFX FXCorkPistolBullet", "Ciacho", "ExecuteParticleSystem CookieExplosion" );

	@Test
	void playerAndAiPickUpAndUseItemsAndTheAimedOneHits()
	{
		// Every run starts from a new profile so that the menu path and the race start are the
		// same each time.
		GameRun.newUser();
		// Single player, Race, the first animal, land and track, 3 laps; at the start hold accelerate
		// and Right (the recipe that laps the generated track) through the row of bonuses ahead,
		// then Space when an AI kart is in front (starting 8.5 s after OK, the fixed random seed hands
		// the player an aimed item)
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nkey 28\nwait 1\nkey 205\nkey 28\nwait 2\nkey 28\nwait 3\n"
				+ "key 205\nkey 28\nwait 1\nkey 205\nkey 28\nwait 1\nkey 205\nkey 205\nkey 28\nwait 8.5\n"
				+ "down 200\ndown 205\nwait 6\nkey 57\nwait 3\n" );

		// the player's pickup: its collect FX and sound, the item on the HUD
		int pickup = run.inOrder( "placed 7 BonusItem across the way", "module activated: Las1", "input: down 200", "ExecuteFX FXCollect",
				"PlaySound Data\\Sounds\\bonus.wav", "shown KidsGadget" );
		// Only the icons at or after the pickup count: find(pickup) starts its search there.
		Matcher icon = Pattern.compile( "Hud/(\\w+)\\.png" ).matcher( run.trace );
		// The icon must be one of the aimed items in HITS, or the hit expected at 147 is unknown.
		assertTrue( pickup > 0 && icon.find( pickup ) && HITS.containsKey( icon.group( 1 ) ), run.trace );
		// fired, it reaches the AI kart it was aimed at
		assertTrue( run.inOrder( "input: key 57", "hidden KidsGadget", HITS.get( icon.group( 1 ) ) ) > pickup, run.trace );
		// an AI kart's wasp bag (not the player's: its icon never shows on the HUD): picked up and let loose
		assertTrue( run.inOrder( "input: down 200", "ExecuteFX FXCollectWaspBag", "ExecuteFX FXWaspBag" ) > 0, run.trace );
		assertFalse( run.trace.contains( "Hud/worek.png" ), run.trace );
		// A script error would not stop the run, so the trace is searched for it.
		assertFalse( run.trace.contains( "script error" ), run.trace );
		assertEquals( 0, run.status );
	}
}
