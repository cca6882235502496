/**
 * Builds a secondary view for the timer HUD. OnCreate makes a camera, hands it to a KidsTimer,
 * adds it as a view with its id kept in m_iCamID, and activates that view. It also creates a
 * loading sprite that starts hidden until ShowSplash is called.
 */
public class ExtraHudModule extends Module {
  Camera cam=null;
  Vector camfwd=new Vector(0,0,-1);
  Vector camup=new Vector(0,1,0);
  Vector campos=new Vector(0,0,0);
  float camFOV=40;
  KidsTimer m_Timer=null;
  
  int m_iCamID=0;
  KidsLoadingMenuWindow Splash = null;
  
  public ExtraHudModule() {}

  public void ShowSplash() {
	  // Does nothing until OnCreate has created the splash.
	  if (Splash != null)
		  Splash.Show();
  }
  
  public void OnCreate() {
    cam=(Camera)CreateObject("Camera");
    SkySetSunDir(0,-1,1);
    cam.SetFOV(camFOV);
    cam.SetClipFar(1000);
    cam.FromForwardUpPos(camfwd,camup,campos);
    m_Timer = new KidsTimer();
    m_Timer.InitHud(this);
    RegisterKeyRequest();
    m_iCamID=AddView(cam,.7f,0.7f,.3f,.3f);
    ActivateView(m_iCamID);
	GameObject.LogLine("ExtraHudModule:ListenerOnViewActive");
	ListenerOnViewActive(m_iCamID,false);
	m_Timer.SetDirAndPos(cam);
	
	Splash = (KidsLoadingMenuWindow)CreateObject("KidsLoadingMenuWindow");
	AddSprite(Splash);
	Splash.Init(null, -1);
	Splash.Hide();
  }

}
