import java.io.PrintStream;
import java.util.Arrays;

/**
 * The editor and debug helpers: a free camera flown by the keys and mouse of fly.txt (its position
 * is printed every half second; Space makes it log its own), the editor helper's mesh, Debug's
 * member check and completion, CrashLogStream writing to the crash log, and World's module.
 * Run from the project root: ./play --game EditorExample examples/editor/fly.txt
 */
public class EditorExample extends Game
{
	FreeCamera camera;
	int reports = 0;

	public void OnInitialize()
	{
		HelperEditorObject helper = (HelperEditorObject) CreateObject("HelperEditorObject");
		LogLine("editor helper mesh: " + helper.MeshName);

		Module module = (Module) CreateObject("Module");
		World.SetModule(module);
		LogLine("World.GetModule() is the module set: " + (World.GetModule() == module));

		LogLine("Debug.CheckClassMember(FreeCamera, speedx): " + Debug.CheckClassMember("FreeCamera", "speedx"));
		// MeshName is a field read from HelperEditorObject above; here it is asked of FreeCamera.
		LogLine("Debug.CheckClassMember(FreeCamera, MeshName): " + Debug.CheckClassMember("FreeCamera", "MeshName"));
		LogLine("Debug.CompleteFieldMember(FreeCamera, sp): " + Arrays.toString(Debug.CompleteFieldMember("FreeCamera", "sp")));
		LogLine("Debug.CompleteFieldMember(HelperEditorObject, mesh): " + Arrays.toString(Debug.CompleteFieldMember("HelperEditorObject", "mesh")));

		PrintStream crashLog = new PrintStream(new CrashLogStream());
		crashLog.println("a line written through CrashLogStream");
		// The flush also reaches CrashLogStream's own flush, for whatever that stream still holds.
		crashLog.flush();

		camera = (FreeCamera) CreateObject("FreeCamera");
		// Activated on the camera first, then on the module.
		camera.OnActivate();
		camera.ActivateOnModule();
		CallMethodEvery("Report", 0.5f);
	}

	/** Every half second, until fly.txt is done. */
	void Report()
	{
		LogLine("camera at " + camera.GetPosition() + ", looking " + camera.GetForwardVector());
		// Six reports half a second apart: the game exits about three seconds after Report is
		// first scheduled.
		if (++reports == 6)
			ExitGame();
	}
}
