/**
 * Text placement flags. Vertical values use bits 0-2, horizontal values bits 4-6 and MULTILINE bit
 * 8, so one of each can be OR-ed together.
 */
public class ESpriteText {
	static int NONE = 0;
	static int VERT_TOP = 1;
	static int VERT_MIDDLE = 2;
	static int VERT_BOTTOM = 4;
	static int HORIZ_LEFT = 16;
	static int HORIZ_MIDDLE = 32;
	static int HORIZ_RIGHT = 64;
	static int MULTILINE = 256;
};
