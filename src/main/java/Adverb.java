/**
 * Holds a name and an ordered list of string values; duplicates are kept, and IsValue finds a
 * value by a linear equals scan.
 */
public class Adverb{
	public String		m_sName;
	protected java.util.Vector	m_values;
	
	Adverb(String sName){
		m_sName = sName;
		m_values = new java.util.Vector();
	}
	
	public int GetSize(){
		return m_values.size();
	}
	
	public boolean IsValue(String sValue){
		boolean bIsValue = false;
		for (int i=0, nSize = m_values.size(); i<nSize; i++){
			String sBuffer = (String)m_values.elementAt(i);
			if (sBuffer.equals(sValue)){
				bIsValue = true;
				break;
			}
		}
		return bIsValue;
	}
	
	public void AddValue(String sValue){
		m_values.addElement(sValue);
	}
	
	public String GetValue(int nIndex){
		// An index outside 0..GetSize()-1 makes elementAt throw.
		return (String)m_values.elementAt(nIndex);
	}
}
