/**
 * Texture quality levels as the consecutive integers 2 to 5, from lowest to highest.
 */
public class ETextureQuality
{
	static final int VERY_LOW			= 2;
	static final int LOW				= 3;
	static final int NORMAL				= 4;
	static final int HIGH				= 5;
};
