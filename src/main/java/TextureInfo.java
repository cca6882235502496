/**
 *	Proporciona la informacion necesaria sobre la textura.
 */
public class TextureInfo
{
	/**
	 * Clamp and filter default to true when the three-argument constructor is used.
	 */
	int		m_iTexNum		= 0;
	String	m_TexName		= null;
	Rect	m_TexRect		= null;
	boolean	m_bClamp		= true;
	boolean	m_bFilter		= true;

	/**
	 *  constructor
	 *  @param  int iTexNum: numero de textura
	 *  @param  Rect TexRect: rectangulo
	 *  @param  String TexName: nombre de la textura
	 */
	TextureInfo(int iTexNum, Rect TexRect, String TexName)
	{
		m_iTexNum = iTexNum;
		m_TexName = TexName;
		m_TexRect = TexRect;
	}

	/**
	 *  constructor
	 *  @param  int iTexNum: numero de textura
	 *  @param  Rect TexRect: rectangulo
	 *  @param  String TexName: nombre de la textura
	 *  @param	boolean bClamp: si se permite o no la tensión
	 *  @param	boolean bFilter: si se filtra o ne la textura
	 */
	TextureInfo(int iTexNum, Rect TexRect, String TexName, boolean bClamp, boolean bFilter)
	{
		m_iTexNum = iTexNum;
		m_TexName = TexName;
		m_TexRect = TexRect;
		m_bClamp = bClamp;
		m_bFilter = bFilter;
	}
}
