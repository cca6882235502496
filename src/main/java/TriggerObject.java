/**
 * Runs a trigger's action on the server and then on clients, naming the actor who set it off by
 * network id. ActionExecute stores the actor and either runs ServerExecute at once or sends a
 * request message. The server unpacks the id, runs the action and sends a client message, and a
 * client unpacks that and runs the action too. ExecuteTry turns the id into an actor, retrying
 * until that object exists, then calls Execute, which subclasses override. CanActivate limits
 * which model elements can set the trigger off, using the list OnCreate builds from the
 * ActiveElement mask.
 */
public class TriggerObject extends SaveGamedObject {

    public boolean bForceWholeObjectCollision = false;
    public String ActiveElement = null; // mask of elements this trigger collides with

    private java.util.Vector aActiveElements = null; // holds a list of active elements of model
    private int nActiveElement = -1; // id of the active element that was hit, -1 for the whole object

    Module cModule = null;

    Actor m_ActionExecutor = null;
    int m_ActionExecutorId = -1;

    static int repSet;

    /**
     * Message ids: 0 is a client asking the server to run the action, and 1 is the server telling
     * clients to run it. OnMessage dispatches on them.
     */
    final int MSG_SERVER_EXECUTE_REQUEST = 0;
    final int MSG_CLIENT_EXECUTE = 1;

    byte GetExecuteMethod() {
        return 0;
    }

    void ServerExecuteRequest() { //Server
        MessageUnPackData();
        MessageEnd();

        ServerExecute();
    }

    void MessageUnPackData() { //Server, Client
        m_ActionExecutorId = MessageUnPackInt();
    }

    String GetTip() {
        return "N/A";
    }

    // decide, want to activate specified element or not
    boolean CanActivate(int nHitElement) {
        // A hit counts only if its element is in the list, and that element becomes
        // nActiveElement. For example, with list [7, 9], hit 9 gives 9 and true, while hit 3 gives
        // false unless bForceWholeObjectCollision is set, which picks 7. With no list any hit
        // counts, and -1 means the whole object.
        if (aActiveElements != null) {
            // if activating elements specified in trigger, allow to activate only those
            for (int i = 0; i < aActiveElements.size(); i++) {
                int nElementID = ((Integer) aActiveElements.elementAt(i)).intValue();

                if (nElementID == nHitElement) {
                    nActiveElement = nElementID;
                    return true;
                }
            }

            if (bForceWholeObjectCollision == true) {
                // Force whole object collision - fall back to the first active element
                nActiveElement = ((Integer) aActiveElements.elementAt(0)).intValue();
                return true;
            }

            return false;
        } else {
            nActiveElement = -1;
            return true;
        }
    }

    public void ReplicationInit() {
        // repSet is static, so every instance holds the id of the set created most recently.
        repSet = NewReplicationSet("nActiveElement");
        SetNetPriority(1.0f);
    }

    void ActionExecute(Actor pActor) {
        m_ActionExecutor = pActor;
        m_ActionExecutorId = (pActor != null) ? pActor.GetNetId() : -1;

        // With Role 4 the action runs here at once; otherwise it goes to the server as a request
        // message.
        if (Role == 4)
            ServerExecute();
        else
            SendServerExecuteRequest();
    }

    void SendClientState() { }

    void SendClientExecute() { //Server
        MessageNew(MSG_CLIENT_EXECUTE);
        MessagePackData();
        MessageSend();
    }

    void ExecuteDo() {
        Execute(m_ActionExecutor);
    }

    void SendServerExecuteRequest() { //Client
        MessageNew(MSG_SERVER_EXECUTE_REQUEST);
        MessagePackData();
        MessageSend();
    }

    Actor GetActorByNetId(int nNetId) {
        GameObject pObject = GetObjectByNetId(nNetId);
        Actor pActor = null;

        // A failed cast is logged and yields null, which ExecuteTry treats like an actor not yet
        // present, so it keeps retrying.
        try {
            pActor = (Actor) pObject;
        } catch (ClassCastException cce) {
            GameObject.LogD(": Object " + pObject + " (id " + String.valueOf(nNetId) + ") should have been inherited from Actor" + "\n");
        }

        return pActor;
    }

    void GetTriggerExtents(Camera camera, Vector vMin, Vector vMax) {
        if (nActiveElement > -1)
            GetScreenExtents(camera, vMin, vMax, nActiveElement);
        else
            GetScreenExtents(camera, vMin, vMax);
    }

    public void OnMessage() { //Server, Client
        int nMessageId = MessageGetId();

        switch (nMessageId) {
        case MSG_SERVER_EXECUTE_REQUEST: //Server
            {
                GameObject.LogD(" MSG_SERVER_EXECUTE_REQUEST\n");
                ServerExecuteRequest();
                break;
            }

        case MSG_CLIENT_EXECUTE: //Client
            {
                GameObject.LogD(" MSG_CLIENT_EXECUTE\n");
                ClientExecute();
                break;
            }
        default:
        }
    }

    public void OnReplicateServer() { //Server
        if (bNetInit) { // Send state to newly connected clients.
            SendClientState();
        }
    }

    /**
     * Packs the executor's net id, the only value MessageUnPackData reads back, so both ends must
     * keep this one-int layout.
     */
    void MessagePackData() { //Server, Client
       MessagePackInt(m_ActionExecutor.GetNetId());
    }

    void OnCreate() {
        nActiveElement = -1;

        if (ActiveElement != null) {
            // When no element matches the mask this stays null, and CanActivate then accepts hits
            // on any element.
            aActiveElements = GetElementsWithMask(ActiveElement);

            if (null == aActiveElements) {
                LogD("Any of active elements with mask <" + ActiveElement + "> not found!\n");
                SetTraceCollType(5);
            } else {
                SetTraceCollType(3);
            }
        }

        SetFlag(1);
        SetFlag(8);

        cModule = GetModule();

        if (cModule == null) {
            GameObject.CrashLog("[TriggerObject.OnCreate] ERROR ! : cModule == null \n");
        }
    }

    //default action, subclasses override it
    void Execute(Actor pInitiator) {
        cModule.TriggerExecuted(GetName());
    }

    void ServerExecute() { //Server
        ExecuteTry();
        SendClientExecute();
    }

    void ExecuteTry() { //Server, Client
        if (m_ActionExecutorId == -1) {
            m_ActionExecutor = null;
        } else {
            m_ActionExecutor = GetActorByNetId(m_ActionExecutorId);

            // The actor may not exist locally yet, so this retries every 0.1 seconds instead of
            // running without it.
            if (m_ActionExecutor == null) {
                CallMethodIn("ExecuteTry", 0.1f);
                return;
            }
        }

        // Cancels any retry still pending so the action runs once.
        DisableCallMethod("ExecuteTry");

        ExecuteDo();
    }

    public boolean IsRelevant() {
        return true;
    }

    void ClientExecute() { //Client
        MessageUnPackData();
        MessageEnd();

        ExecuteTry();
    }

    public boolean IsActive(ControlObject obj) { return true; }
}
