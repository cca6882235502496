/**
 * Describes one slider widget for a menu screen: texture paths and texture rects for the box and
 * the button in disabled, enabled and highlighted states, plus the widget's position and size and
 * the slider's size. The int constructor passes a preset code to _InitEnum, which overwrites the
 * defaults with that preset's values, and then calls ASSERT_VALID. ASSERT_VALID returns true only
 * when all six texture paths and all six rects are non-null. Every preset uses the same textures
 * and the same slider size, so presets differ only in placement. The no-argument constructor
 * leaves every path null, so ASSERT_VALID on such an object returns false until the strings are
 * assigned.
 */
public class InitKidsSlider
{
	/**
	 * Box texture paths per state. They stay null unless a preset or outside code assigns them;
	 * every case in _InitEnum assigns all three.
	 */
	String sBkTexDisabled	= null;
	String sBkTexEnabled	= null;
	String sBkTexHighlighted= null;
		
	/**
	 * Button texture paths per state. Every preset sets the highlighted state to a different file
	 * from the other two.
	 */
	String sBnTexDisabled	= null;
	String sBnTexEnabled	= null;
	String sBnTexHighlighted= null;

	/**
	 * No preset changes these rects, so every slider keeps (0, 0, 1, 1) unless outside code
	 * replaces them.
	 */
	Rect	rBkTexDisabled		= new Rect(0.0f, 0.0f, 1.0f, 1.0f);
	Rect	rBkTexEnabled		= new Rect(0.0f, 0.0f, 1.0f, 1.0f);
	Rect	rBkTexHighlighted	= new Rect(0.0f, 0.0f, 1.0f, 1.0f);

	Rect	rBnTexDisabled		= new Rect(0.0f, 0.0f, 1.0f, 1.0f);
	Rect	rBnTexEnabled		= new Rect(0.0f, 0.0f, 1.0f, 1.0f);
	Rect	rBnTexHighlighted	= new Rect(0.0f, 0.0f, 1.0f, 1.0f);

	/**
	 * Defaults that a preset may overwrite. _KBJOYPAD sets none of the four, so that widget keeps
	 * 0.5, 0.5, 0.5, 0.25.
	 */
	float	xpos		= 0.5f;
	float	ypos		= 0.5f;
	float	width		= 0.5f;
	float	height		= 0.25f;
	boolean	bpos		= true;

	/**
	 * Every preset sets sliderheight to 0.5 over this 0.4 default and keeps the other two values
	 * the same.
	 */
	float	slidery		= 0.5f;
	float	sliderwidth	= 0.2f;
	float	sliderheight= 0.4f;



	/**
	 * Both the null checks and the result have no side effects, so a caller must read the returned
	 * value to learn anything.
	 */
	boolean ASSERT_VALID()
	{
		boolean res = true;
		res = 	(sBkTexDisabled		!= null) && (sBkTexEnabled		!= null) && (sBkTexHighlighted != null) &&
				(sBnTexDisabled		!= null) && (sBnTexEnabled		!= null) && (sBnTexHighlighted != null) &&
				(rBkTexDisabled		!= null) && (rBkTexEnabled		!= null) && (rBkTexHighlighted != null) &&
				(rBnTexDisabled		!= null) && (rBnTexEnabled		!= null) && (rBnTexHighlighted != null); 
		
		return res;
	}



	/**
	 * Leaves all texture paths null, so ASSERT_VALID returns false on this object.
	 */
	InitKidsSlider() {};
		
	/**
	 * _InitEnum must run first, because the check only passes once the preset has filled the
	 * paths.
	 */
	InitKidsSlider(int i)
	{
		_InitEnum(i);
		ASSERT_VALID();
	}

	/**
	 * These are the case labels in _InitEnum. A code outside 0 to 7 matches no case, so the paths
	 * stay null and the widget keeps its default placement.
	 */
	static final int _LAPS		= 0;
	static final int _DETAILS	= 1;
	static final int _CAMERA0	= 2;
	static final int _MUSIC		= 3;
	static final int _FX		= 4;
	static final int _RESOLUTION= 5;
	static final int _KBJOYPAD	= 6;
	static final int _CAMERA1	= 7;

	/**
	 * Each case assigns all six texture paths; only the placement values below the paths differ
	 * between presets.
	 */
	private void _InitEnum(int i)
	{
		switch (i)
		{
			case _LAPS:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				// This is the widest preset, centred at 0.66 by 0.4, against 0.33 by 0.2 for the
				// smaller presets.
				xpos		= 0.5f;
				ypos		= 0.5f;
				width		= 0.66f;
				height		= 0.4f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;

			case _DETAILS:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				// _DETAILS, _CAMERA0, _MUSIC and _FX sit on a 2 by 2 grid, with x at 0.2 or 0.8
				// and y at 0.35 or 0.65. _DETAILS takes the top left cell.
				xpos		= 0.2f;
				ypos		= 0.35f;
				width		= 0.33f;
				height		= 0.2f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;
			
			case _CAMERA0:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				xpos		= 0.2f;
				ypos		= 0.65f;
				width		= 0.33f;
				height		= 0.2f;

				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;

			case _MUSIC:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				xpos		= 0.8f;
				ypos		= 0.35f;
				width		= 0.33f;
				height		= 0.2f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;
			
			case _FX:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				xpos		= 0.8f;
				ypos		= 0.65f;
				width		= 0.33f;
				height		= 0.2f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;

			case _RESOLUTION:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				// Same centre as _LAPS but at the smaller 0.33 by 0.2 size, so the two overlap if
				// both are shown.
				xpos		= 0.5f;
				ypos		= 0.5f;
				width		= 0.33f;
				height		= 0.2f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;

			case _KBJOYPAD:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				// Position and size are not assigned here, so the field defaults apply.
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;
				
				break;

			case _CAMERA1:
				// Boxes
				sBkTexDisabled		= "Data/Textures/kosc.png";
				sBkTexEnabled		= "Data/Textures/kosc.png";
				sBkTexHighlighted	= "Data/Textures/kosc.png";

				// Buttons
				sBnTexDisabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexEnabled		= "Data/Textures/Menu/a/SlonkoMenuLaps.png";
				sBnTexHighlighted	= "Data/Textures/Menu/a/SlonkoMenuLapsPods.png";

				// These are the same position and size as _CAMERA0, so the two widgets share the
				// lower left cell.
				xpos		= 0.2f;
				ypos		= 0.65f;
				width		= 0.33f;
				height		= 0.2f;
				
				slidery		= 0.5f;
				sliderwidth	= 0.2f;
				sliderheight= 0.5f;

				break;

		}
	}
}
