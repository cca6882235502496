/**
 * Plays the listed AVI files one after another in a full-screen window, then shows a splash and
 * loads the first game module. OnCreate builds a hidden splash window and the movie window with a
 * black texture, turns on key input and starts the first file. MovieFinished stops the current
 * file and either plays the next one or queues EndLogo. Releasing key 1 or 57 skips ahead the same
 * way. EndLogo shows the splash, removes the movie window, cancels pending calls, turns key input
 * off and starts the game.
 */
public class MovieModule extends Module {
	
	MovieWindow screen = null;	//okno gdzie bedzie leciec avi
	boolean bMoviePlaying = false;
	int nCurAvi = 0;
	int nAviCount;
	String[] sAviFiles = {"data/movies/tintro.avi"};  
	MovieLogoWindow Splash = null;
	
	void MovieFinished(){
		GameObject.CrashLog("Avi finished\n");
		
		
		// Cancelling both pending calls first stops a skip key and the movie's natural end from
		// running the advance twice.
		DisableCallMethod("MovieFinished");
		DisableCallMethod("EndLogo");
		
		// A second call after playback has already stopped returns here, so the index is not
		// advanced again.
		if(!bMoviePlaying)
			return;
		
		screen.StopAVI();
		bMoviePlaying = false;
		
		nCurAvi++;
		
		if(nCurAvi < nAviCount){//jezeli nie ostatni to odpal nastepny
			PlayAvi(nCurAvi);
		}else{
			CallMethodIn("EndLogo", 0.0f);
		}
		
	}
	
	
	void LoadGame(){
		RacerGame.game.LoadFirstGameModule();
		
	}
	

	void DestroyScreen(){//usun screena
		if(screen == null)
			return;
		RemoveSprite(screen);
		screen.delete();
		screen = null;
	}
	
	
	void EndLogo(){
		
		Splash.Show();
		// Rendering now puts the splash on screen before LoadGame runs.
		ForceRender();
				
		
		DestroyScreen();
		

		DisableCallMethod("MovieFinished");
		DisableCallMethod("EndLogo");
		
		UnregisterKeyRequest();
		
		LoadGame();
		
	}
	
	
	void OnCreate() {
		Splash = (MovieLogoWindow)CreateObject("MovieLogoWindow");
		AddSprite(Splash);		
		
		Splash.Init(null, -1);	
		
		Splash.Hide();
		
		
		
		//wszystko zalezy od rozmiaru okna na jakim bedzie puszczane AVI
		
		screen = (MovieWindow)CreateObject("MovieWindow");
		AddSprite(screen);
		screen.SetSize(new Vector(GameObject.GetScreenWidth(), GameObject.GetScreenHeight(), 0.0f));//okno na caly ekran
		
		screen.Show();
		screen.SetModule(this);
		
		int nTex = screen.AddTexture("data/Textures/Menu/blacktxt.png");
		screen.SetTexture(nTex, new Rect(0.0f, 0.0f, 1.0f, 1.0f));
		screen.SetPos(new Vector());
		
		RegisterKeyRequest();//pozwol na dzialanie cepteurowi klawiszy
		
		GameObject.CrashLog("Before PlayAvi\n");
		PlayAvi(nCurAvi);		
		GameObject.CrashLog("After PlayAvi\n");
		// The count is set after the first PlayAvi, so MovieFinished must not run before OnCreate
		// returns.
		nAviCount = sAviFiles.length;//ilosc avi do puszczenia
		
		
	}
	
	void OnInputKey(int nKeyCode, boolean bKeyState, char nKeyAscii) {
		
		// Only key release counts; during playback it ends the current file, otherwise it goes
		// straight to the logo.
		if(!bKeyState && (nKeyCode == 1 || nKeyCode == 57)){
			
			if(bMoviePlaying)
				CallMethodIn("MovieFinished", 0.0f);
			else
				CallMethodIn("EndLogo", 0.0f); //bez czekania odpal logo
		}
		
	}
	
	
	void PlayAvi(int nAvi) {
		String sAviFile;
		bMoviePlaying = true;
		sAviFile = sAviFiles[nAvi];
		screen.PlayAVI(sAviFile, 0);
	}

}
