/**
 * Keeps Adverb objects in insertion order and finds them by name through GetIndex, a linear scan
 * that returns the first equal name or -1. Name-based lookups turn a missing name into false, null
 * or -1, while index-based calls expect an index below GetDimension.
 */
public class AdverbSpace {
	java.util.Vector m_adverbs;
	
	public int GetDimension(){
		return m_adverbs.size();
	}
	
	AdverbSpace(){
		m_adverbs = new java.util.Vector();
	}
	
	public boolean IsAdverb(String sVerb){
		int nInd = GetIndex(sVerb);
		if (nInd == -1){
			return false;
		}else{
			return true;
		}	
	}
	
	public int GetAdverbSize(String sAdverb){
		Adverb adverb = GetAdverb(sAdverb);
		if(adverb == null){
			return -1;
		}else{
			return adverb.GetSize();
		}
	}
	
	public int GetAdverbSize(int nIndex){
		return GetAdverb(nIndex).GetSize();
	}
	
	public boolean IsValue(String sAdverb, String sValue){
		Adverb adverb = GetAdverb(sAdverb);
		if (adverb == null){
			return false;
		}else{
			return adverb.IsValue(sValue);
		}
	}
	
	public void AddValue(String sAdverb, String sValue){
		Adverb adverb = GetAdverb(sAdverb);
		// The adverb must already have been added with AddAdverb; for an unknown name GetAdverb
		// yields null here.
		adverb.AddValue(sValue);
	}

	public String GetValue(int nIndAdverb, int nIndValue){
		return GetAdverb(nIndAdverb).GetValue(nIndValue);
	}
	
	public Adverb GetAdverb(String sName){
		int nInd = GetIndex(sName);
		if (nInd == -1){
			return null;
		}else{
			return (Adverb)m_adverbs.elementAt(nInd);
		}
	}
	
	public Adverb GetAdverb(int nIndex){
		return (Adverb)m_adverbs.elementAt(nIndex);
	}
	
	public void AddAdverb(String sName){
		// Names are not checked for duplicates, so a repeated name is shadowed by the earlier
		// entry in GetIndex.
		Adverb adverb = new Adverb(sName);
		m_adverbs.addElement(adverb);
	}
	
	public int GetIndex(String sName){
		int nIndex = -1;
		for (int i=0, nSize = m_adverbs.size(); i<nSize; i++){
			Adverb adverb = (Adverb)m_adverbs.elementAt(i);
			if (sName.equals(adverb.m_sName)){
				nIndex = i;
				break;
			}
		}
		return nIndex;
	}
}
