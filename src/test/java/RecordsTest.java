import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Main menu → Records shows the lap records saved in progress.cfg and walks the tracks with wrap.
 */
class RecordsTest
{
	@Test
	void recordOfTrackZeroNoneOnTrackOneAndWrap()
	{
		GameRun.newUser();
		GameSerializeSettings saved = new GameSerializeSettings();
		GameSerializeSettings.Logic.SetNextTrack( 0 );
		// The assertions expect this record on track 0 and none on track 1, so the track is set
		// before the record; 61.25 s is shown as 1:01.25.
		GameSerializeSettings.Logic.SetNewRecord( new RecordEntry( "ALA", 61.25f ) );
		saved.Save();

		// Right five times from the main menu focuses Records; then Right (track 1), Left (track 0),
		// Left (the last track), Right (wraps to track 0), Escape.
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n" + "key 205\nwait 0.5\n".repeat( 5 )
				+ "key 28\nwait 1\nkey 205\nwait 0.5\nkey 203\nwait 0.5\nkey 203\nwait 0.5\nkey 205\nwait 0.5\nkey 1\nwait 1\n" );

		// Each pair of "---" is the empty name and time of a track with no record: track 1, then
		// the last track reached by Left from track 0.
		assertTrue( run.inOrder( "shown KidsRecordsMenuWindow", "text=\"ALA\"", "text=\"1:01.25\"", "input: key 205", "\"---\"", "\"---\"",
				"input: key 203", "\"ALA\"", "\"1:01.25\"", "input: key 203", "\"---\"", "\"---\"", "input: key 205", "\"ALA\"", "\"1:01.25\"",
				"input: key 1", "hidden KidsRecordsMenuWindow", "shown KidsMainMenuWindow" ) > 0, run.trace );
		assertEquals( 0, run.status );
	}
}
