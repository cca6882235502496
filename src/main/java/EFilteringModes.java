/**
 * Integer codes that select a texture filtering mode, from none to trilinear.
 */
public class EFilteringModes
{
	static final int NO_FILTERING		=	1;
	static final int BILINEAR_NO_MIPMAPS=	2;
	static final int BILINEAR			=	128;
	static final int TRILINEAR			=	129;
}
