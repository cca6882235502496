/*
 * Writes a species file for a cat with a Mood adverb, two verbs and transitions both ways, then
 * runs the Cat game through the engine and checks the lines its Report logs. Mood is set to Angry
 * before Start, so each Sit report should show the Angry-context animation and sound. Walk's
 * Any-context media fit whatever the mood is.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The behaviour library: Species.LoadData reads a species file through ParseFile; an Individual of it
 * starts, changes activity by name and at random, and picks the animation and sound fitting its context.
 */
class BehaviourTest
{
	static class Cat extends Game
	{
		Individual cat;

		public void OnInitialize()
		{
			Species species = (Species) CreateObject( "Species" );
			species.LoadData( "test.species" );
			cat = (Individual) CreateObject( "Individual" );
			cat.SetSpecies( species );
			// The mood goes in before Start, so the starting verb's media are picked with Angry
			// already in the context.
			cat.m_currContext.SetValue( "Mood", "Angry", species.m_advSpace );
			cat.Start();
			Report();
			cat.ChangeActivity( "Walk" );
			Report();
			// Walk's only transition leads to Sit, so the test expects the random change to land
			// on Sit again.
			cat.ChangeActivityRand();
			Report();
		}

		void Report()
		{
			LogLine( cat.m_currVerb.GetName() + " " + cat.m_currAnim.GetName() + " " + cat.m_currSound.GetName() );
		}
	}

	@Test
	void startsChangesActivityAndPicksMediaByContext() throws Exception
	{
		Files.writeString( Path.of( "test.species" ), "Name Cat\nAdverbSpace {\n Adverb Mood { Value Calm; Value Angry }\n}\nActivityGraph {\n"
			+ " Verb Sit {\n  InnerAnimations {\n   Animation purring 0 9 { Context Mood Calm }\n   Animation lashing 10 19 { Context Mood Angry }\n  }\n"
			+ "  Sounds {\n   Sound purr.wav { Context Mood Calm }\n   Sound growl.wav { Context Mood Angry }\n  }\n }\n"
			+ " Verb Walk {\n  InnerAnimations { Animation walk 20 29 { Context Mood Any } }\n  Sounds { Sound steps.wav { Context Mood Any } }\n }\n"
			+ " Transition Sit Walk\n Transition Walk Sit\n}\n" );
		// An empty script sends no input, and the binary name BehaviourTest$Cat names the nested
		// game class.
		GameRun run = GameRun.of( "", "--game", "BehaviourTest$Cat" );

		assertTrue( run.inOrder( "ParseFile test.species", "log: Sit lashing growl.wav", "log: Walk walk steps.wav", "log: Sit lashing growl.wav" ) > 0,
				run.trace );
	}
}
