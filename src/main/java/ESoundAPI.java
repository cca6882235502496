/**
 * Integer codes for the sound output backend; 0 means no sound.
 */
public class ESoundAPI 
{
	static final int NO_SOUND  = 0;
	static final int DSOUND3D  = 3;
	static final int AUREAL3D  = 4;
};
