/**
 * Handle to a parsed keyword node, with indexed int, float and string parameters, sibling and
 * child links, and a name test.
 */
public class ParseKeyword
{
		public int nID;

		public native int GetIParam(int nIndex);		
		public native float GetFParam(int nIndex);
		public native String GetSParam(int nIndex);		
		public native ParseKeyword GetNext();		
		public native ParseKeyword GetChild();		
		public native boolean Equals(String sName);
		public native void delete();
};
