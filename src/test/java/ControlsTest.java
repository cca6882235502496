import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.junit.jupiter.api.Test;

/**
 * Settings, Controls: player 1's accelerate is rebound to A and saved; the next start shows it, and
 * in a single race A drives the player's car while Up no longer does.
 */
class ControlsTest
{
	/** From the name window to the Controls window. */
	static final String TO_CONTROLS = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n"
			+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\n";

	@Test
	void accelerateReboundToADrivesTheNextRace() throws Exception
	{
		GameRun.newUser();
		// device slider, fire, accelerate: Enter waits for a key, A binds it; Escape leaves and saves
		GameRun run = GameRun.of( TO_CONTROLS + "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 0.5\nkey 30\nwait 0.5\nkey 1\nwait 1\n" );
		// A was player 2's left: that slot takes player 1's old key.
		assertTrue( run.inOrder( "shown KidsControlsMenuWindow", "input: key 30", " \"A\"", " \"Up\"", "shown KidsSettingsMenuWindow" ) > 0, run.trace );
		try( DataInputStream in = new DataInputStream( new FileInputStream( "progress.cfg" ) ) )
		{
			// 16 = the version int plus player 1's first three key slots (4 + 3 × 4), so the next
			// int is player 1's accelerate.
			in.skipBytes( 16 );
			assertEquals( EKey._A, in.readInt() );
			// After the read the position is 20; skipping 52 more reaches 72. Player 2's block
			// starts at 52, so this is the int 20 bytes in, the slot that took player 1's old Up.
			in.skipBytes( 20 + 8 + 4 + 12 + 8 );
			assertEquals( EKey._UP, in.readInt() );
		}

		// Next start: the window shows A for player 1's accelerate (drawn between player 2's fire and accelerate);
		// then Main, Single player, Race, animal, land, track, laps OK; Up for 1 s after the start, then A.
		run = GameRun.of( TO_CONTROLS + "key 1\nwait 1\nkey 1\nwait 1\nkey 203\nwait 0.3\nkey 203\nwait 0.3\nkey 28\nwait 1\n"
				+ "key 205\nwait 0.3\nkey 28\nwait 2\nkey 28\nwait 3\nkey 205\nwait 0.3\nkey 28\nwait 1\nkey 205\nwait 0.3\nkey 28\nwait 1\n"
				+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 8\ndown 200\nwait 1\nup 200\ndown 30\nwait 2\nup 30\nwait 1\n" );
		assertTrue( run.inOrder( "shown KidsControlsMenuWindow", "text=\"Left Ctrl\"", "text=\"A\"", "text=\"W\"" ) > 0, run.trace );
		// These positions split the trace into the Up-held and the A-held stretches.
		int nUp = run.inOrder( "input: down 200" ), nA = run.inOrder( "input: down 30" ), nEnd = run.inOrder( "input: up 30" );
		// "4start" between the two presses shows the race began while Up was held, so the next
		// check covers real driving.
		assertTrue( nUp > 0 && run.trace.substring( nUp, nA ).contains( "4start" ), run.trace );
		assertFalse( run.trace.substring( nUp, nA ).contains( "in KidsSpeed" ), "Up moves the car" );
		// (?s) lets .* cross newlines, so the speed line may sit anywhere in the A-held stretch.
		assertTrue( run.trace.substring( nA, nEnd ).matches( "(?s).*in KidsSpeed#\\d+ -90\n.*" ), "A does not move the car" );
	}
}
