/**
 * Screen interface loaded from a description file: Load parses the file named by m_sFileName,
 * hands each top-level Interface keyword to the base loader, then binds the module, registers the
 * member windows and refreshes the screen. Callers set the file name through SetName or the
 * two-argument Load before loading. Member windows in m_vMembers are then found by string id or
 * numeric id to be shown or hidden, and UI commands are logged with the sender's id.
 */
public class UserInterface extends UIControlObject {
    String m_sFileName;

    UIWindow GetElemByName(String sId) {

        int nSize = m_vMembers.size();

        for (int i = 0; i < nSize; i++) {

            UIWindow wnd = (UIWindow) m_vMembers.elementAt(i);

            // Linear scan that returns the first member with a matching id; null when none matches
            // or the list is empty.
            if (wnd.m_sId.equals(sId)) return wnd;

        }
        return null;
    }

    boolean CanFocus(UIWindow wnd) {
        if (wnd == this) return false;
        else return super.CanFocus(wnd);
    }

    void RefreshOnScreen() {
        super.RefreshOnScreen();
    }

    boolean Load(Module mod) {
		
        UserInterface cInterface = (UserInterface) CreateObject("UserInterface");

		ParseKeyword root	= GameObject.ParseFile(m_sFileName);
		// A missing or unparsable file stops loading before any registration and returns false.
		if (root == null) {
			GameObject.LogLine("Dupa zbita z parsera !!!");
			GameObject.CrashLog("No file !\n");
			return false;
		}
        
		GameObject.LogLine("Parsuje !!!!!!!!!!!!!!!!");
		// Walks the top-level keyword chain; every Interface block is loaded and other keywords
		// are ignored.
		for( ParseKeyword key = root; key != null; key = key.GetNext()){
			if( key.Equals("Interface") )
                    super.Load(key);			
		}


        // The module is set before AddToInterface registers the loaded members and before the
        // screen refresh.
        SetModule(mod);
        AddToInterface();

        AddSprite(this);

        RefreshOnScreen();
        return true;
    }

    boolean Load(Module mod, String sName) {
        // The name becomes the file path that Load reads, so it must be set first.
        SetName(sName);
        return Load(mod);
    }

    void ShowElem(int nId) {
        UIWindow wnd = GetElemByInd(nId);
        if (wnd != null) wnd.Show();
    }

    void ShowElem(String sId){
    	UIWindow wnd = GetElemByName(sId);
        if (wnd != null) wnd.Show();
    }

    void OnUICommand(UIWindow cSender, int nCommand) {
        super.OnUICommand(cSender, nCommand);

        if (nCommand == 1) GameObject.LogLine("-i-- Double Click -----" + cSender.m_sId);
        if (nCommand == 0) GameObject.LogLine("-i--  Click -----" + cSender.m_sId);
        // Commands 2 and 3 cast the sender to UIMenuButton, so they must come from a menu button.
        if (nCommand == 2) GameObject.LogLine("-i--  Sel -----" + cSender.m_sId + " z menu " + ((UIMenuButton) cSender).GetMenu().m_sId);
        if (nCommand == 3) GameObject.LogLine("-i--  Sel_dbClick -----" + cSender.m_sId + " z menu " + ((UIMenuButton) cSender).GetMenu().m_sId);
    }

    void OnUINotify(UIWindow cSender, int nEvent) {
        super.OnUINotify(cSender, nEvent);
    }

    UIWindow GetElemByInd(int nId) {
        int nSize = m_vMembers.size();
        for (int i = 0; i < nSize; i++) {
            UIWindow wnd = (UIWindow) m_vMembers.elementAt(i);
            if (nId == wnd.m_nId) return wnd;
        }
        return null;
    }

    void ChangeCursor() {

    }

    void AddToInterface() {
        // The supervisor is set to this before the base registers the members.
        m_cSupervisor = this;
        super.AddToInterface(m_vMembers);

    }

    void OnCreate() {
        // The supervisor is set before base creation runs, and focus is turned on afterwards.
        m_cSupervisor = this;
        super.OnCreate();
        m_nFocusSelectorUp = -1;
        m_nFocusSelectorDown = 15;
        m_bFocus = true;
    }

    void ChangeState() {

    }

    void HideElem(int nId) {
        UIWindow wnd = GetElemByInd(nId);
        if (wnd != null) wnd.Hide();
    }

    /**
     * Only logs the member count and each member's id; nothing is shown.
     */
    void ShowElems() {

        int cnt = m_vMembers.size();

		GameObject.LogLine("Pokazuje elementy interfejsu: " + cnt);

        for (int i = 0; i < cnt; i++) {

            UIWindow wnd = (UIWindow) m_vMembers.elementAt(i);

            GameObject.LogLine("Id: " + wnd.m_sId);

        }
    }

    void HideElem(String sId){
    	UIWindow wnd = GetElemByName(sId);
        if (wnd != null) wnd.Hide();
    }
    
    void SetName( String sFileName ){
        m_sFileName = sFileName;
    }    

    Cursor cCursor[];
    int nDefaultCursor;
    Fonts cFonts;
}
