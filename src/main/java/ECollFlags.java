/**
 * Collision settings are packed into separate hexadecimal ranges so that one int can hold all of
 * them. A collision type sits in the lowest nibble, an action in the next nibble and a handler in
 * the third. Independent single-bit flags start at 0x1000.
 */
public class ECollFlags
{
	static final int OBJCOL_TYPE_ELLIPSOID	= 0x00;
	static final int OBJCOL_TYPE_PERFACE	= 0x01;
	static final int OBJCOL_TYPE_PERFACEOBJECT	= 0x02;

	/**
	 * Actions are multiples of 0x10, so OR-ing one with a type keeps both readable; for example
	 * PERFACE|SLIDE is 0x11.
	 */
	static final int OBJCOL_ACTION_STOP			= 0x00;
	static final int OBJCOL_ACTION_SLIDE			= 0x10;
	static final int OBJCOL_ACTION_BOUNCE		= 0x20;
	static final int OBJCOL_ACTION_GRAVITYSTEP	= 0x30;

	/**
	 * Handlers are enumerated values, not separate bits; FULLINFO (0x300) equals CALL|OBJECT, so
	 * they must not be combined with each other.
	 */
	static final int OBJCOL_HANDLER_NONE			= 0x000;
	static final int OBJCOL_HANDLER_CALL			= 0x100;
	static final int OBJCOL_HANDLER_OBJECT		= 0x200;
	static final int OBJCOL_HANDLER_FULLINFO		= 0x300;
	static final int OBJCOL_HANDLER_FULLINFOMOVE	= 0x400;

	/**
	 * Each flag is a single bit, so several can be OR-ed onto one type, action and handler.
	 */
	static final int OBJCOL_FLAG_NOTERRAIN			= 0x1000;
	static final int OBJCOL_FLAG_NOOBJECTS			= 0x2000;
	static final int OBJCOL_FLAG_NOTREES			= 0x4000;
	static final int OBJCOL_FLAG_ALIGNTOGROUND		= 0x8000;   //Valid only in OBJCOL_ACTION_GRAVITYSTEP
	static final int OBJCOL_FLAG_SLOPEHANDLER		= 0x10000;	//Valid only in OBJCOL_ACTION_SLIDE
	static final int OBJCOL_FLAG_ONHITHANDLER		= 0x20000;
	static final int OBJCOL_FLAG_ELLNORMAL			= 0x40000;
};
