import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The script-file UI: UserInterface loads an interface file through ParseFile, shows and finds its
 * elements, and a click on one of its buttons (hidden and shown again) reaches it as a command.
 */
class ScriptUiTest
{
	static class Ui extends Game
	{
		public void OnInitialize()
		{
			UserInterface ui = (UserInterface) CreateObject( "UserInterface" );
			ui.Load( (Module) CreateObject( "Module" ), "test.ui" );
			// Help is declared Hidden in test.ui, so it starts not visible; Quit is not in the
			// file, so the lookup gives null.
			LogLine( "Help shown " + ui.GetElemByName( "Help" ).IsVisible() );
			ui.ShowElem( "Help" );
			LogLine( "Help shown " + ui.GetElemByName( "Help" ).IsVisible() + ", Quit " + ui.GetElemByName( "Quit" ) );
			// Play is hidden and shown again, so the logged click proves that a button shown again
			// still takes clicks.
			ui.HideElem( "Play" );
			ui.ShowElem( "Play" );
		}
	}

	@Test
	void loadsShowsFindsAndHearsItsButton() throws Exception
	{
		Files.writeString( Path.of( "test.ui" ), "Interface {\n Id Main\n LogicSize 1 1\n Visible\n Window {\n  Id Help\n  Hidden\n }\n"
			+ " Button Play \"Play now\" Specific {\n  LogicPos 0.5 0.5\n  LogicSize 0.25 0.25\n  Visible\n }\n}\n" );
		GameRun run = GameRun.of( "wait 1\nclick 400 300\nwait 0.5\n", "--game", "ScriptUiTest$Ui" );

		assertTrue( run.inOrder( "ParseFile test.ui", "log: Help shown false", "log: Help shown true, Quit null", "shown UIButton",
				"text=\"Play now\"", "log: -i--  Click -----Play" ) > 0, run.trace );
	}
}
