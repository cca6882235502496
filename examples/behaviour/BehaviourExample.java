/**
 * The behaviour library: loads cat.species, starts an Individual of it, changes its mood, changes
 * its activity by name and at random, and prints the activity and the animation and sound it chose.
 * Run from the project root: ./play --game BehaviourExample examples/behaviour/watch.txt
 */
public class BehaviourExample extends Game
{
	Species species;
	Individual cat;
	int step = 0;

	public void OnInitialize()
	{
		species = (Species) CreateObject("Species");
		// If the species file fails to load, cat stays null and Step is never scheduled, so
		// nothing below reads it.
		if (!species.LoadData("examples/behaviour/cat.species"))
			return;
		LogLine("species " + species.GetName() + ": " + species.GetVerbCount() + " activities, "
			+ species.GetTransCount() + " transitions");
		cat = (Individual) CreateObject("Individual");
		cat.SetSpecies(species);
		// The mood is set before Start; SetMood later changes the same value and then calls
		// ChangeContext.
		cat.m_currContext.SetValue("Mood", "Calm", species.m_advSpace);
		cat.Start();
		CallMethodEvery("Step", 0.5f);
	}

	/** One call every half second: report what the cat does, then give it the next order. */
	void Step()
	{
		Report();
		// The switch reads step before the increment, so cases 0 to 6 run once each and the eighth
		// call stops the timer and exits, after eight reports.
		switch (step++)
		{
			case 0: SetMood("Angry"); break;
			case 1: Order("ChangeActivity Walk"); cat.ChangeActivity("Walk"); break;
			case 2: Order("ChangeActivity Sit"); cat.ChangeActivity("Sit"); break;
			case 3: case 4: case 5: case 6: Order("ChangeActivityRand"); cat.ChangeActivityRand(); break;
			default: DisableCallMethod("Step"); ExitGame();
		}
	}

	void SetMood(String sMood)
	{
		Order("mood " + sMood + ", ChangeContext");
		cat.m_currContext.SetValue("Mood", sMood, species.m_advSpace);
		cat.ChangeContext();
	}

	void Order(String sOrder)
	{
		LogLine("> " + sOrder);
	}

	void Report()
	{
		// The current sound is read only when the activity's object has a sound list; otherwise it
		// is reported as none.
		Sound sound = cat.m_currGO.m_sounds == null ? null : cat.m_currSound;
		LogLine(cat.m_currVerb.GetName() + " (mood " + cat.m_currContext.GetValue("Mood", species.m_advSpace) + "): animation "
			+ (cat.m_currAnim == null ? "none" : cat.m_currAnim.GetName()) + ", sound " + (sound == null ? "none" : sound.GetName()));
	}
}
