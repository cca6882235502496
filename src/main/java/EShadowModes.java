/**
 * Shadow rendering choices as integer codes: none, blobs, or shadow maps.
 */
public class EShadowModes 
{
	static final int NONE	 =		0;
	static final int BLOBS	 =		1;
	static final int SHADOWMAPS=	2;
};
