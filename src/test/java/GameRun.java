import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the game on the stand-in engine with an input script, as the start command does, and keeps
 * its exit status and the trace it printed.
 */
final class GameRun
{
	/** Skips the movie and waits for the intro to end: the name window is then shown. */
	static final String TO_NAME = "wait 1\nkey 1\nwait 40\n";

	final int status;
	final String trace;

	private GameRun( int status, String trace )
	{
		this.status = status;
		this.trace = trace;
	}

	static GameRun of( String script, String... args )
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The trace is written and read back as UTF-8, so the text the tests search for matches
		// byte for byte.
		PrintStream out = new PrintStream( bytes, true, StandardCharsets.UTF_8 );
		// The exit status is Host.run's return value; the trace is everything written to out.
		int status = engine.Host.run( args, new StringReader( script ), out );
		return new GameRun( status, bytes.toString( StandardCharsets.UTF_8 ) );
	}

	/** Deletes the saved progress, for a run as a new user. */
	static void newUser()
	{
		// A missing file is no error: the result of delete is ignored.
		new File( "progress.cfg" ).delete();
	}

	/** The position of the first line holding each text after the one before, or -1 where one is missing. */
	int inOrder( String... texts )
	{
		// With no texts the result is 0. Since a match at 0 also gives 0, callers test for > 0.
		int at = 0;
		for( String text : texts )
		{
			// The search goes on from the start of the last match, so two texts may match at the
			// same place.
			at = trace.indexOf( text, at );
			if( at < 0 )
				return -1;
		}
		return at;
	}
}
