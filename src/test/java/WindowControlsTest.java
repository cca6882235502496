import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The window controls the menus do not use: a list box, a progress bar and a yes/no dialog that
 * answers its parent window.
 */
class WindowControlsTest
{
	static class Parent extends Window
	{
		void OnButton( Button btnSender )
		{
			// nID 3 is taken as the Yes button; any other button answers with its text, so a click
			// on list item x logs "answer x".
			LogLine( "answer " + ( btnSender.nID == 3 ? "yes" : btnSender.GetText() ) );
		}
	}

	static class Controls extends Game
	{
		Module module;
		Window parent;

		public void OnInitialize()
		{
			module = (Module) CreateObject( "Module" );
			parent = (Window) CreateObject( "WindowControlsTest$Parent" );
			parent.SetModule( module );
			module.AddSprite( parent );
			ListBox list = (ListBox) Add( "ListBox" );
			list.Init( new UIElement( 1, 0, new Vector(), new Vector( 100, 40, 0 ), "", "", "", "", 0, "" ), module );
			// With room for 2 rows: a, b, c, then x inserted at 1 gives a x b c; removing 0 gives
			// x b c; selecting and showing c scrolls to b and c, so "x-b+c+".
			list.SetCapacity( 2 );
			for( String s : new String[] { "a", "b", "c" } )
				list.AddItem( Item( s ) );
			list.InsertItem( Item( "x" ), 1 );
			list.RemoveItem( 0 );
			list.SetSelection( 2 );
			list.EnsureVisible( 2 );
			String items = "";
			for( int i = 0; i < list.GetItemCount(); i++ )
				items += list.GetItem( i ).GetText() + ( list.GetItem( i ).IsVisible() ? "+" : "-" );
			ProgressBar bar = (ProgressBar) Add( "ProgressBar" );
			bar.Init( new UIElement( 2, 0, new Vector(), new Vector( 40, 10, 0 ), "bk.png", "cell.png", "", "", 0, "" ), module );
			// A range of 4 at position 2 shows the first two cells, logged as "##..".
			bar.SetRange( 4 );
			bar.SetProgressPos( 2 );
			for( int i = 0; i < 4; i++ )
				items += ( (Window) bar.vProgress.elementAt( i ) ).IsVisible() ? "#" : ".";
			LogLine( "items " + items + " selected " + list.GetSelection() );
			YesNoDialog dialog = (YesNoDialog) Add( "YesNoDialog" );
			dialog.SetSize( new Vector( 200, 100, 0 ) );
			dialog.Init( module, "bk.png", null, new UIElement( 0, 0, new Vector(), new Vector( 50, 20, 0 ), "", "", "", "", 1, "" ), "Sure?" );
		}

		Window Add( String sClass )
		{
			Window wnd = (Window) CreateObject( sClass );
			parent.AddChild( wnd );
			parent.AddChildWnd( wnd, parent );
			return wnd;
		}

		Button Item( String sText )
		{
			Button item = (Button) CreateObject( "Button" );
			item.Init( new UIElement( 0, 0, new Vector(), new Vector(), "", "", "", "", 8, sText ), module );
			return item;
		}
	}

	@Test
	void listProgressAndDialogAnswer()
	{
		// the dialog is 200x100 in the middle of 640x480; its Yes button (50x20) is at (265, 256); once it is
		// answered, the list's up arrow (32x32 at its top right) scrolls x back into its first row (20 high)
		GameRun run = GameRun.of( "wait 0.5\nclick 280 265\nwait 0.5\nclick 80 4\nwait 0.5\nclick 30 10\nwait 0.5\n", "--game",
				"WindowControlsTest$Controls" );

		assertTrue( run.inOrder( "log: items x-b+c+##.. selected 2", "log: answer yes", "log: answer x" ) > 0, run.trace );
	}
}
