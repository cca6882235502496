/**
 * The window controls the menus do not use: a list box (add, insert, remove, select, scroll), a
 * progress bar and a yes/no dialog that answers its parent window. click.txt scrolls the list down
 * and clicks a row, answers the dialog, then clicks a row again. (Slider has only fields: there is
 * nothing of it to run.)
 * Run from the project root: ./play --game ControlsExample examples/controls/click.txt
 */
public class ControlsExample extends Game
{
	Module module;
	ExampleWindow wnd;
	ListBox list;

	public void OnInitialize()
	{
		module = (Module) CreateObject("Module");
		wnd = (ExampleWindow) CreateObject("ExampleWindow");
		wnd.SetModule(module);
		module.AddSprite(wnd);

		list = (ListBox) Add("ListBox");
		list.Init(new UIElement(1, 0, new Vector(20, 20, 0), new Vector(200, 96, 0), "list.png", "", "", "", 0, ""), module);
		// Four items against a capacity of 3, so the scroll calls below have hidden items to move,
		// which Show prints in parentheses.
		list.SetCapacity(3);
		for (String s : new String[] { "Red", "Green", "Blue", "Yellow" })
			list.AddItem(Item(s));
		Show("AddItem x4");
		list.InsertItem(Item("White"), 0); Show("InsertItem(White, 0)");
		// After the insert the order is White, Red, Green, Blue, Yellow, so index 2 is Green.
		list.RemoveItem(2);                Show("RemoveItem(2)");
		list.SetSelection(1);              Show("SetSelection(1)");
		list.EnsureVisible(3);             Show("EnsureVisible(3)");
		list.OnScrollUp();                 Show("OnScrollUp");

		ProgressBar bar = (ProgressBar) Add("ProgressBar");
		bar.Init(new UIElement(2, 0, new Vector(20, 200, 0), new Vector(200, 20, 0), "bar.png", "cell.png", "", "", 0, ""), module);
		bar.SetRange(5);
		// Position 9 lies past the range of 5; the loop prints exactly nRange cells, so the line
		// shows how the bar handles an out-of-range position.
		for (int pos : new int[] { 3, 9 })
		{
			bar.SetProgressPos(pos);
			String cells = "";
			for (int i = 0; i < bar.nRange; i++)
				cells += ((Window) bar.vProgress.elementAt(i)).IsVisible() ? "#" : ".";
			LogLine("progress after SetProgressPos(" + pos + "): " + cells);
		}
		// Two seconds in, after the list clicks of click.txt.
		CallMethodIn("Ask", 2.0f);
	}

	/** Asks once the list has been clicked: the dialog is modal until it is answered. */
	void Ask()
	{
		Show("the clicks");
		// wnd.dialog is set before Init, so OnButton can already tell the dialog's buttons from
		// the list items.
		YesNoDialog dialog = wnd.dialog = (YesNoDialog) Add("YesNoDialog");
		dialog.SetSize(new Vector(400, 200, 0));
		dialog.Init(module, "dialog.png", null, new UIElement(0, 0, new Vector(), new Vector(100, 40, 0), "button.png", "button.png", "button.png", "button.png", 1, ""), "Keep the list?");
		LogLine("dialog asks \"" + dialog.sQuestionText + "\": Yes at " + dialog.btnYes.GetPos() + ", No at " + dialog.btnNo.GetPos());
	}

	Window Add(String sClass)
	{
		Window child = (Window) CreateObject(sClass);
		// The child is registered with wnd by both calls, with wnd as its parent window.
		wnd.AddChild(child);
		wnd.AddChildWnd(child, wnd);
		return child;
	}

	/** A list item: a button of type 8. */
	Button Item(String sText)
	{
		Button item = (Button) CreateObject("Button");
		item.Init(new UIElement(0, 0, new Vector(), new Vector(), "", "", "", "", 8, sText), module);
		return item;
	}

	/** The items in order, the hidden ones (scrolled out) in parentheses. */
	void Show(String sCall)
	{
		String s = "";
		for (int i = 0; i < list.GetItemCount(); i++)
			s += " " + (list.GetItem(i).IsVisible() ? list.GetItem(i).GetText() : "(" + list.GetItem(i).GetText() + ")");
		LogLine("list after " + sCall + ":" + s + "; selected " + list.GetSelection());
	}
}

/** The parent window: hears the list's clicks and the dialog's answer. */
class ExampleWindow extends Window
{
	YesNoDialog dialog;

	void OnButton(Button btnSender)
	{
		// Any sender whose parent is not the dialog is cast as a list item; before Ask, dialog is
		// null, so every sender takes this branch. A button under any other parent would throw
		// ClassCastException.
		String sFrom = btnSender.wndParent != dialog ? "list item " + btnSender.GetText() + ", selected " + ((ListBox) btnSender.wndParent).GetSelection()
			: "dialog: " + (btnSender == dialog.btnYes ? "yes" : "no");
		LogLine("answer from " + sFrom);
	}
}
