/**
 * The script-file UI: loads menu.ui into a UserInterface, finds, hides and shows its elements, and
 * prints the commands that the clicks of click.txt send to the interface.
 * Run from the project root: ./play --game UIExample examples/ui/click.txt
 */
public class UIExample extends Game
{
	public void OnInitialize()
	{
		Module module = (Module) CreateObject("Module");
		ExampleInterface ui = (ExampleInterface) CreateObject("ExampleInterface");
		// If the file does not load, the method returns before any lookup.
		if (!ui.Load(module, "examples/ui/menu.ui"))
			return;
		ui.ShowElems();
		// Report handles a missing id, so a name that menu.ui lacks prints "no such element"
		// instead of throwing.
		for (String id : new String[] { "Main", "Help", "Play", "Options", "Quit" })
			Report(ui, id, "found");
		ui.ShowElem("Help");
		Report(ui, "Help", "after ShowElem");
		ui.HideElem("Play");
		Report(ui, "Play", "after HideElem");
		ui.ShowElem("Play");
		Report(ui, "Play", "after ShowElem");
	}

	static void Report(UserInterface ui, String id, String when)
	{
		// Null for an id the interface does not hold.
		UIWindow wnd = ui.GetElemByName(id);
		if (wnd == null)
			LogLine(id + " " + when + ": no such element");
		else
			LogLine(id + " " + when + ": " + wnd.getClass().getName() + ", " + (wnd.IsVisible() ? "shown" : "hidden"));
	}
}

/** The interface as a caller would extend it: it hears what its buttons send. */
class ExampleInterface extends UserInterface
{
	void OnUICommand(UIWindow cSender, int nCommand)
	{
		LogLine("command " + nCommand + " from " + cSender.m_sId);
		// The super call keeps UserInterface's own handling; this override only logs first.
		super.OnUICommand(cSender, nCommand);
	}

	void OnUINotify(UIWindow cSender, int nEvent)
	{
		LogLine("notify " + nEvent + " from " + cSender.m_sId);
		super.OnUINotify(cSender, nEvent);
	}
}
