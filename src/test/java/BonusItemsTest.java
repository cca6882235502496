import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Bonus items in a single race: karts driving through a BonusItem pick up an item of the level's
 * list (the stand-in reports the collision), the HUD shows the player's, Fire uses it and an aimed
 * shot that reaches its target hits it; the AI karts pick up and use theirs too.
 */
class BonusItemsTest
{
	@Test
	void playerAndAiPickUpFireAndHit()
	{
		GameRun.newUser();
		// Single player, Race, the first animal, land and track, 3 laps; at the start hold accelerate
		// through the row of bonuses ahead, then Space
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 2\n"
				+ "key 28\nwait 2\nkey 205\nwait 0.5\nkey 28\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 1\n"
				+ "key 205\nwait 0.5\nkey 205\nwait 0.5\nkey 28\nwait 8\ndown 200\nwait 3\nkey 57\nwait 5\n" );

		// the player's tomato launcher: its collect FX, pickup sound and HUD icon; fired, the tomato
		// reaches the AI kart it was aimed at
		assertTrue( run.inOrder( "placed 7 BonusItem across the way", "module activated: Las1", "input: down 200",
				"ExecuteFX FXCollectTomatoLauncher", "PlaySound Data\\Sounds\\bonus.wav", "shown KidsGadget", "Hud/Bazuka.png", "input: key 57",
				"ExecuteFX FXTomatoLauncher", "hidden KidsGadget", "ExecuteParticleSystem TomatoExplosion" ) > 0, run.trace );
		// an AI kart's cork pistol (never on the player's HUD): picked up, fired, its bullet hits
		assertTrue( run.inOrder( "input: down 200", "ExecuteFX FXCollectCorkPistol", "ExecuteFX FXCorkPistol", "ExecuteFX FXCorkPistolBullet" ) > 0,
				run.trace );
		assertFalse( run.trace.contains( "PistoletKorek.png" ), run.trace );
		assertFalse( run.trace.contains( "script error" ), run.trace );
		assertEquals( 0, run.status );
	}
}
