/**
 * Object behaviour flags, each a distinct bit from bit 0 to bit 13. Any set of them can be
 * combined in one int with OR and tested with AND. _NO_FLAGS (0) means no flag is set.
 */
public class EFlags 
{
	static final int _NO_FLAGS              = 0;
	static final int _COLLISION             =(1<<0);
	static final int _NO_ANIMATION_REFRESH  =(1<<1);
	static final int _NO_ANIMATION          =(1<<2);
	static final int _BLOCK_TRACE           =(1<<3);
	static final int _STOPPED_BY_PATHFINDER =(1<<4);
	static final int _BLOCK_MOVE			=(1<<5);
	static final int _NO_BODY_PHYSICS		=(1<<6);
	static final int _PORTAL_OBJECT			=(1<<7);
	static final int _CAST_SHADOWS			=(1<<8);
	static final int _ALWAYS_ON_TOP			=(1<<9);
	static final int _OUTDOOR_PORTAL_OBJECT =(1<<10);
	static final int _PORTAL_INDEPENDENT	=(1<<11);
	static final int _RECEIVE_SHADOWS		=(1<<12);
	static final int FXPARTICLE_COLLISION			=(1<<13);
};
