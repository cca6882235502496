/**
 * Integer codes for a movement physics mode, from none (0) to gravity walk (5).
 */
public class EPhysics 
{
	static final int _NONE = 0;
	static final int _WALK = 1;
	static final int _4WHEEL = 2;
	static final int _FLY = 3;
	static final int _FALL = 4;
	static final int _GRAVITYWALK = 5;
};
