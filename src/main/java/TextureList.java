/**
 * Keeps texture entries for sprites in insertion order, so an index returned by AddTexture stays
 * valid for SetTexture. It also remembers the last texture set so RestoreTextures can reapply it.
 */
public class TextureList
{
	java.util.Vector m_aTexturesInfos;
	
	boolean m_bValidate;
	
	
	
	int m_LastSetTexInd;
	Sprite m_LastSetSprite;
	
	
	////////////////////////////////////////////////////////////////////////////////
	// Changes the current texture of a given sprite
	// texture with index iTexInd in the list is used
	int SetTexture(Sprite pSprite, int iTexInd)
	{
		// An out-of-range index clears the remembered sprite and index, so a later RestoreTextures
		// reapplies nothing.
		if(iTexInd<0 || iTexInd>=m_aTexturesInfos.size()) 
		{
			m_LastSetTexInd = -1;
			m_LastSetSprite = null;
			return(-1);
		}
		pSprite.SetTexture(((TextureInfo) m_aTexturesInfos.elementAt(iTexInd)).m_iTexNum, 
							((TextureInfo) m_aTexturesInfos.elementAt(iTexInd)).m_TexRect);
		
		
		// These are remembered only after a successful set and are read back by RestoreTextures.
		m_LastSetTexInd = iTexInd;
		m_LastSetSprite = pSprite;
		
		return(iTexInd);
	}
	////////////////////////////////////////////////////////////////////////////////
	// Adds a new texture to the list
	// Returns the index of the added texture
	int AddTexture(int iTexNum, Rect TexRect, String TexName)
	{
		TextureInfo NewTex = new TextureInfo(iTexNum, TexRect, TexName);
		m_aTexturesInfos.addElement(NewTex);
		// Entries are never removed, so the new entry is always the last one. The first add
		// returns 0.
		return(m_aTexturesInfos.size()-1);
	}
	
	int AddTexture(int iTexNum, Rect TexRect, String TexName, boolean bClamp, boolean bFilter)
	{
		TextureInfo NewTex = new TextureInfo(iTexNum, TexRect, TexName, bClamp, bFilter);
		m_aTexturesInfos.addElement(NewTex);
		return(m_aTexturesInfos.size()-1);
	}
	//////////////////////////////////////////////////////////////////////////////////
	// Returns the number of the textures in the list
	int GetTexturesNum()
	{
		return(m_aTexturesInfos.size());
	}
	
	////////////////////////////////////////////////////////////////////////////////
	// Restores all the textures in the list of a given sprite 
	// Go through the array and restores the textures with id=0 (if such exist)
	void RestoreTextures(Sprite pSprite)
	{
		int i;
		for(i=0; i<m_aTexturesInfos.size(); i++)
		{
			// A texture number of 0 marks an entry released by ReleaseTextures or never loaded,
			// and only those entries get reloaded by name, with the clamp and filter flags they
			// were added with.
			if(((TextureInfo) m_aTexturesInfos.elementAt(i)).m_iTexNum==0)
			{
                                ((TextureInfo) m_aTexturesInfos.elementAt(i)).m_iTexNum=pSprite.AddTexture(((TextureInfo) m_aTexturesInfos.elementAt(i)).m_TexName, ((TextureInfo) m_aTexturesInfos.elementAt(i)).m_bClamp, ((TextureInfo) m_aTexturesInfos.elementAt(i)).m_bFilter);                      
			}
		}
		
		// restore the last set texture
		if(m_LastSetSprite!=null && m_LastSetTexInd!=-1)
		{ 
			// This runs after the reload loop so the sprite gets the new texture number rather
			// than the stale one.
			SetTexture(m_LastSetSprite, m_LastSetTexInd);
		}
	}
	////////////////////////////////////////////////////////////////////////////////
	// Releases the textures from a given sprite
	// Go through the array and release the used textures and set their id=0
	void ReleaseTextures(Sprite pSprite)
	{
		int i;
		for(i=0; i<m_aTexturesInfos.size(); i++)
		{
			// Entries already at 0 are skipped, so calling this twice releases nothing twice.
			if(((TextureInfo) m_aTexturesInfos.elementAt(i)).m_iTexNum!=0)
			{
				pSprite.ReleaseTexture(((TextureInfo) m_aTexturesInfos.elementAt(i)).m_iTexNum);
				((TextureInfo) m_aTexturesInfos.elementAt(i)).m_iTexNum=0;
			}
		}
	}
	////////////////////////////////////////////////////////////////////////////////
	TextureList()
	{
		m_aTexturesInfos=new java.util.Vector();
		
		// The constructor starts with an empty list and no remembered texture, which is the same
		// state a failed SetTexture leaves.
		m_bValidate=false;
		m_LastSetTexInd=-1;
		m_LastSetSprite=null;
	}
}
