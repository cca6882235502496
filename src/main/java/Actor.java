/**
 * Tracks an actor's health and death, and shows a floating name sprite near the active camera.
 * OnCreate registers UpdateNameSpritePos, then schedules InitializeMeshNameSprite. If
 * bIsNameSprVisible was set, that method builds the sprite and repeats the update every
 * fNameSprUpdateTime seconds. Each update shows GetInfoText while the actor is within range and
 * the view cone, and hides the sprite otherwise. DeleteMeshNameSprite removes the sprite and stops
 * the repeating call.
 */
public class Actor extends TriggerObject {
	public float fHealth=100.0f,fMaxHealth=1000.0f;
	boolean bDead;
	
	int METHOD_UpdateNameSpritePos=0;
	Sprite cNameSpr=null;
	boolean bIsNameSprVisible=false;
	float fNameSprUpdateTime=0.3f;
	float fNameSprMinDistance=5000.0f;
	float fNameSprMinDistance2,fNameSprMaxAngle=40.0f,fNameSprMaxAngleCos;
	int nSprSizeX=100,nSprSizeY=50;
	String sName=null;
	boolean bNameSprIsShown;
	String sNameSprDisplayedTxt;
	
	public Actor(){
		bDead=false;
		bNameSprIsShown=false;
		sNameSprDisplayedTxt=new String();
	}

	public native void MakeNoise(float fLoudness,int nNoiseType);

	public void Damage(float fDamage){
		// Health at or below zero means the actor is already dead, so later hits are ignored
		// and Die() runs only once.
		if(fHealth<=0.0f)
			return;
		fHealth-=fDamage;
		// Health is clamped to zero before Die runs, so an overkill hit leaves 0 rather than a
		// negative value.
		if(fHealth<=0.0f){
			fHealth=0.0f;
			Die();
		}
	}
	
	void InitializeMeshNameSprite(){
		if(bIsNameSprVisible){
			// The squared distance and the cosine are computed once so that the periodic range
			// test needs no square root or arccos; the defaults give 25,000,000 and about 0.766.
			fNameSprMinDistance2=fNameSprMinDistance*fNameSprMinDistance;
			fNameSprMaxAngleCos=(float)Math.cos(fNameSprMaxAngle*Math.PI/180.0);
			// Clearing the flag means a repeated call creates no second sprite.
			bIsNameSprVisible=false;
			cNameSpr=(Sprite)CreateObject("Sprite");
			cNameSpr.SetNoTexture();
			cNameSpr.ProcessMouse(false);
			cNameSpr.SetSize(new Vector(nSprSizeX,nSprSizeY,0.0f));
			cNameSpr.SetPos(new Vector(200.0f,200.0f,0.0f));
			cNameSpr.SetTextColor(1.0f,1.0f,1.0f,1.0f);
			cNameSpr.SetFont("MSSansSerif8");
			cNameSpr.SetTextPosFlags(ESpriteText.MULTILINE);
			AddSprite(cNameSpr);
			CallMethodEvery(METHOD_UpdateNameSpritePos,fNameSprUpdateTime);
		}
	}
	
	void DeleteMeshNameSprite(){
		if(cNameSpr!=null){
			RemoveSprite(cNameSpr);
			cNameSpr.delete();
			cNameSpr=null;
			DisableCallMethod(METHOD_UpdateNameSpritePos);
		}
	}
	
	boolean IsInCameraNameSprRange(){ //czy znajduje sie odpowiednio blisko i w odp. kacie dookola kamery
		Camera cCamera=GetModule().GetActiveCamera();

		Vector vCameraPos=cCamera.GetPosition();
		Vector vMeshPos=GetPosition();
		
		float fDistance2=vCameraPos.Distance2(vMeshPos);
		if(fDistance2>=fNameSprMinDistance2) return false; //zbyt wysoka odleglosc
		
		Vector vMeshCamVect=vCameraPos;
		vMeshCamVect.Sub(vMeshPos);
		vMeshCamVect.Normalize(); // kierunek od AI do Kamery
		
		Vector vCameraForward=cCamera.GetForwardVector();
		// Negating the dot product gives the cosine between the camera's forward vector and the
		// direction to the mesh; a mesh dead ahead yields 1, which is above 0.766, so it passes.
		if(-vMeshCamVect.Dot(vCameraForward)>fNameSprMaxAngleCos){
			return true;
		}
		return false;
	}
	
	public boolean IsActive(ControlObject Activator){
		return false;
	}
	
	public void Die(){bDead=true;}
	
	void UpdateNameSpritePos(){
		if(IsInCameraNameSprRange()){
			Vector vMin=new Vector(), vNull=new Vector();
			cNameSpr.SetPos(new Vector(vMin.fX,vMin.fY-nSprSizeY,0.0f));
			String sTxt=GetInfoText();
			// Text is sent again only when it changes, and Show or Hide runs only when
			// bNameSprIsShown flips.
			if(sTxt.compareTo(sNameSprDisplayedTxt)!=0){
				cNameSpr.DisplayText(sTxt);
				sNameSprDisplayedTxt=sTxt;
			}
			if(!bNameSprIsShown){
				cNameSpr.Show();
				bNameSprIsShown=true;
			}
		}else if(bNameSprIsShown){
			cNameSpr.Hide();
			bNameSprIsShown=false;
		}
	}
	
	void OnCreate(){
		super.OnCreate();
		// The id must exist before the zero-delay init runs, because InitializeMeshNameSprite
		// schedules the repeating call with it.
		METHOD_UpdateNameSpritePos=RegisterCallMethod("UpdateNameSpritePos");
		CallMethodIn("InitializeMeshNameSprite",0.0f);
	}
	
	String GetInfoText(){
		String txt = new String ("nazwa_AI : \n" + GetName());
		return txt;
	}
	
	final static int _NOISE_UNKNOWN=0;


}
