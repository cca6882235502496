/**
 * Menu context identifiers: -1 for none, 0 to 3 for the main entries, and fifteen extra contexts
 * numbered 4 to 18 in a row.
 */
public class EMenuCX
{
	static final int _NONE		= -1;
	static final int _RACE		= 0;
	static final int _ADVENTURE	= 1;
	static final int _EXTRA		= 2;
	static final int _MULTIPLAYER = 3;
	static final int _EXTRA_1 = 4;
	static final int _EXTRA_2 = 5;
	static final int _EXTRA_3 = 6;
	static final int _EXTRA_4 = 7;
	static final int _EXTRA_5 = 8;
	static final int _EXTRA_6 = 9;
	static final int _EXTRA_7 = 10;
	static final int _EXTRA_8 = 11;
	static final int _EXTRA_9 = 12;
	static final int _EXTRA_10 = 13;
	static final int _EXTRA_11 = 14;
	static final int _EXTRA_12 = 15;
	static final int _EXTRA_13 = 16;
	static final int _EXTRA_14 = 17;
	static final int _EXTRA_15 = 18;
	
	/**
	 * Compares cx with each extra constant in turn. Because these are the consecutive values 4 to
	 * 18, this equals cx >= 4 && cx <= 18: 12 gives true, while 3 (_MULTIPLAYER) and -1 give
	 * false.
	 */
	static boolean IsExtra(int cx)
	{ return (cx == _EXTRA_1 || cx == _EXTRA_2 || cx == _EXTRA_3 || cx == _EXTRA_4 ||
			  cx == _EXTRA_5 || cx == _EXTRA_6 || cx == _EXTRA_7 || cx == _EXTRA_8 ||
			  cx == _EXTRA_9 || cx == _EXTRA_10|| cx == _EXTRA_11|| cx == _EXTRA_12||
			  cx == _EXTRA_13|| cx == _EXTRA_14|| cx == _EXTRA_15 );
	}
	
};
