import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Track 3 brings its storms (CoreLogic.PrepareTrackBeforeRace): a short one 5 s into the race, a
 * medium one at 40 s and a long one at 120 s, run through ScriptedEventList and Weather.
 */
class WeatherTest
{
	@Test
	void trackThreeStormsAtFiveFortyAndOneHundredTwentySeconds()
	{
		// a new user ALA who has reached track 3
		GameRun.newUser();
		GameSerializeSettings gss = new GameSerializeSettings();
		// Track 3 is added for ALA so that the menu lets the player pick it.
		GameSerializeSettings.Logic.UpdatePlayer( "ALA" );
		GameSerializeSettings.Logic.AddNewTrack( 3 );
		gss.Save();

		// Single player, Race, the first animal, the first land, its fourth track, 3 laps; the race
		// then just runs (the AI karts drive)
		GameRun run = GameRun.of( GameRun.TO_NAME + "type ALA\nkey 28\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 1\nkey 205\nwait 0.5\nkey 28\nwait 2\n"
				+ "key 28\nwait 2\nkey 205\nwait 0.5\nkey 28\nwait 1\n" + "key 205\nwait 0.5\n".repeat( 4 ) + "key 28\nwait 1\n"
				+ "key 205\nwait 0.5\nkey 205\nwait 0.5\nkey 28\nwait 140\n" );
		assertTrue( run.inOrder( "module loaded: Las1 (Data/Levels/Las1/Track2.map)", "PlaySound Data/Sounds/4start.wav", "StartRain Rain_Effect",
				"AttachSound Data\\Sounds\\deszcz.wav", "SetRainDensity Rain_Effect 2000", "StopRain Rain_Effect", "StartRain Rain_Effect",
				"StopRain Rain_Effect", "StartRain Rain_Effect" ) > 0, run.trace );
		// the race clock starts with the last start light; the storms come 5, 40 and 120 s later
		Matcher m = Pattern.compile( "\\[ *([0-9.]+)\\] (PlaySound Data/Sounds/4start.wav|StartRain)" ).matcher( run.trace );
		List<Double> at = new ArrayList<>();
		while( m.find() )
			at.add( Double.parseDouble( m.group( 1 ) ) );
		// Exactly four times: the start sound once and three storms within the 140 s wait.
		assertEquals( 4, at.size(), run.trace );
		double[] expected = { 5, 40, 120 };
		for( int i = 0; i < 3; i++ )
			assertEquals( expected[i], at.get( i + 1 ) - at.get( 0 ), 0.15, run.trace );
		assertEquals( 0, run.status );
	}
}
