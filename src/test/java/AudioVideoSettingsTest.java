import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.junit.jupiter.api.Test;

/**
 * Settings, Audio/Video: the sliders moved with the keys alone, OK, and the next start reads the
 * values back from progress.cfg.
 */
class AudioVideoSettingsTest
{
	/** From the name window to the Audio/Video window, focus on nothing yet. */
	static final String TO_AUDIO_VIDEO = GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\n"
			+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\nkey 205\nwait 0.3\nkey 28\nwait 1\n";

	@Test
	void cameraResolutionAndMusicSavedAndReadBackAtTheNextStart() throws Exception
	{
		// The deleted progress file makes the first run start from defaults, so the values checked
		// at 30 come from this run's keys alone.
		GameRun.newUser();
		// details, camera: Up (nearer); resolution: Down (800x600); music: Down 4 times (0.7); fx; OK
		GameRun run = GameRun.of( TO_AUDIO_VIDEO + "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 200\nwait 0.3\nkey 205\nwait 0.3\nkey 208\nwait 0.3\n"
				+ "key 205\nwait 0.3\nkey 208\nwait 0.3\nkey 208\nwait 0.3\nkey 208\nwait 0.3\nkey 208\nwait 0.3\n"
				+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\n" );
		assertTrue( run.inOrder( "shown KidsAudioVideoMenuWindow", "resolution 800x600", "ApplyAudioSettings music volume 7, sound volume 5",
				"SaveAudioSettings", "shown KidsSettingsMenuWindow" ) > 0, run.trace );
		// The trace gives music volume in tenths, so "music volume 7" is the 0.7 saved here.
		assertSaved( 1, 1, 0.7f );

		// The next start applies them; OK with nothing moved saves what was read back.
		run = GameRun.of( TO_AUDIO_VIDEO + "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\nkey 205\nwait 0.3\n"
				+ "key 205\nwait 0.3\nkey 205\nwait 0.3\nkey 28\nwait 1\n" );
		// The "[   0.00]" prefix pins the resolution and audio to game time zero, before the
		// window is shown, so they come from the file.
		assertTrue( run.inOrder( "[   0.00] resolution 800x600", "[   0.00] ApplyAudioSettings music volume 7, sound volume 5",
				"shown KidsAudioVideoMenuWindow", "SaveAudioSettings" ) > 0, run.trace );
		assertEquals( 0, run.status );
		assertSaved( 1, 1, 0.7f );
	}

	/** Camera distance, resolution and music volume as saved in progress.cfg (after version and both players' keys). */
	static void assertSaved( int nCamera, int nResolution, float fMusic ) throws Exception
	{
		try( DataInputStream in = new DataInputStream( new FileInputStream( "progress.cfg" ) ) )
		{
			// This skips the 4-byte version, 48 bytes of keys for each of the two players, and one
			// more int: 4 + 96 + 4 = 104 bytes.
			in.skipBytes( 4 + 2 * 48 + 4 );
			assertEquals( nCamera, in.readInt() );
			assertEquals( fMusic, in.readFloat(), 0.001f );
			// The float between music volume and resolution is read past and not checked.
			in.readFloat();
			assertEquals( nResolution, in.readInt() );
		}
	}
}
