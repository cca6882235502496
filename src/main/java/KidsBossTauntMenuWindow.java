/**
 * Shows a boss character taunting the player before the game module runs. The caller sets m_Boss
 * and m_TauntType, and Show then places the boss and the camera and starts TimeSequence.
 * TimeSequence schedules PlayTaunt after a delay of 1.0. PlayTaunt plays a talk animation and
 * sound and schedules EndSequence for when the sound ends. EndSequence, which key code 1 can also
 * trigger, cancels all pending calls, sets flag 256 back on the animals and switches to the game.
 */
public class KidsBossTauntMenuWindow extends KidsMenuWindow
{
	int bkTex0 = -1;
		
	String m_TexName        = "Data/Textures/Menu/b/MenuCharakter.png";
	
	/**
	 * Selects case 0, 1 or 2 in PlayTaunt. Any other value plays nothing, and EndSequence follows
	 * after 0.5.
	 */
	int m_TauntType = -1;
		
	/**
	 * Indexes CameraPos and the module's animals. A negative value means no boss mesh, so the
	 * camera is not moved.
	 */
	int m_Boss = -1;
		
	/**
	 * There are twelve camera positions indexed by boss id, all currently the same point.
	 */
	Vector[] CameraPos = {new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  new Vector( 3672.0f, 600.0f,2802.0f),
						  
						  
						  };
	
	Vector BossPos =  new Vector( 3870.0f, 486.0f,2801.0f);
	
	Vector vUp = new Vector(0.0f,1.0f,0.0f);
	
	
	
	MenuAnimal m_BossMesh = null;
	
	
	
	
	
	float CameraUp = 40.0f;
	
	
	
	void ButtonsOnTop()
	{
		
	}
	

	 /**
	  * The look-at target is BossPos raised by CameraUp, (3870, 526, 2801). Subtracting the camera
	  * position (3672, 600, 2802) gives (198, -74, -1), which is normalized and negated before it
	  * is passed as the forward vector.
	  */
	 void SetCameraAndBoss(ControlObject obj,int bossid)
	{
		Vector pos = CameraPos[bossid];
		
		// camera looks at a point slightly above the boss
		Vector v = new Vector( BossPos);
		v.fY += CameraUp;
		v.Sub(pos);
		v.Normalize();
		v.Negate();
		
		m_Module.m_Camera.FromForwardUpPos(v,vUp,pos);
		
		obj.SetPosition( BossPos);
		
		SetDirToCamera(obj);
		
	}
	
	 /**
	  * Only the horizontal part of the camera's forward vector is used as the object's direction.
	  */
	 void SetDirToCamera(ControlObject anim)
	{
		Camera cam = m_Module.m_Camera;
		Vector v = cam.GetForwardVector();
		v.fY = 0.0f;
		anim.SetDir(v);
	}
	
 public void OnKeyReleased( int nKey, char nAsci )
	{
	if (CanProcessMouseMove()==false || m_Module.CanIgnoreKeys()) return;


	if (nKey == 1)
	{
	 EndSequence();
	}
}
	
 public void ButtonPushed(int id)
	{
	super.ButtonPushed(id);
	
		
	}
	
 
 
 	 /**
 	  * Cancels pending TimeSequence and PlayTaunt calls first, so calling Show again does not
 	  * queue a second taunt.
 	  */
 	 public void TimeSequence()
	{
 	 
	 DisableCallMethod("TimeSequence");
	 DisableCallMethod("PlayTaunt");

	 
	 CallMethodIn("PlayTaunt", 1.0f);
 
	}
 
 
    /**
     * Stops rendering the boss and drops the reference, then restores the module's stored fog
     * colour if there is one.
     */
    public void Hide()
 	{
    ((KidsSimpleMenuModule ) m_Module).HideBillboards();
    

    if (m_BossMesh != null)
    {
    	m_BossMesh.EnableRendering(false);
    	m_BossMesh = null;
    }
    super.Hide();
    
    ProcessKb(false);
    
    if (((KidsSimpleMenuModule ) m_Module).m_FogColor != null)
 	 {
 	 m_Module.FogSetColor(((KidsSimpleMenuModule ) m_Module).m_FogColor .fX,((KidsSimpleMenuModule ) m_Module).m_FogColor .fY,((KidsSimpleMenuModule ) m_Module).m_FogColor .fZ);
 	 } 
    
    
    
   
  
  }
  
    public void Show()
   {
  
     m_Module.SetIgnoreKeys( 2 );
  
     super.Show();
    
     ProcessKb(true);
    
     ((KidsSimpleMenuModule ) m_Module).ShowBackground(false,false);	
    
     if (m_Module.m_View != -1) m_Module.ViewRenderObjects(m_Module.m_View,true);
    
     
     ((KidsSimpleMenuModule ) m_Module).ShowBillboard(m_Boss);
    
     
     m_BossMesh = null;
     
     if (m_Boss >= 0) m_BossMesh = ((KidsSimpleMenuModule ) m_Module).GetAnimal(m_Boss);
     
     // Clears flag 256 on animals 0 to 10, and on the boss as well. EndSequence sets it back on
     // the same animals.
     for (int i = 0; i < 11; i++)
     {
     	MenuAnimal cAnimal = ((KidsSimpleMenuModule ) m_Module).GetAnimal(i);
     	cAnimal.ClearFlag(256);
     }
     
     // With no boss mesh, the camera and fog are left as they were, but TimeSequence still runs.
     if (m_BossMesh != null)
     {
     	m_BossMesh.ClearFlag(256);
    
     	SetCameraAndBoss(m_BossMesh,m_Boss);
    
     	m_BossMesh.EnableRendering(true);
     	m_BossMesh.SetPhysicsActive(false);
      
       if (m_BossMesh .m_BackGroundColor != null)
       {
        m_Module.FogSetColor(m_BossMesh .m_BackGroundColor .fX,m_BossMesh .m_BackGroundColor .fY,m_BossMesh .m_BackGroundColor .fZ);
       }
       
       
     }
     
     ((KidsSimpleMenuModule ) m_Module ).StopMusicLoop();

    TimeSequence();
  }
   
   	 void Init(KidsMenuModule _module,int _id)
 	{
  	super.Init(_module,_id);

 		bkTex0 = 	m_TexturesList.AddTexture(AddTexture(m_TexName, true,true),new Rect(0.0f, 0.0f, 0.625f, 0.9375f),m_TexName);
 		
 		m_TexturesList.SetTexture(this,bkTex0);
 	
 		SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
 		RefreshSetSizeAndPos();
 		
 		ProcessKb(true);
 		
 		SetAlphaForAll(1.0f);

 	}
 	
    /**
     * The end delay starts at 0.5 and adds the length returned by PlaySoundInvite. If that returns
     * 2.0, EndSequence runs after 2.5. Cases 0 and 2 use invite sound 1, and case 1 uses sound 0.
     */
    public void PlayTaunt()
 	{
    DisableCallMethod("PlayTaunt");
    
    float time = 0.5f;
 	 
    
 		switch (m_TauntType)
 		{
 			case 0: if (m_Boss >= 0)
 			        {
 			        	if (m_BossMesh != null)
 			        	{
 			        		m_BossMesh.PlayAnim("", "talk", 5);
 			        		time+=m_BossMesh.PlaySoundInvite(1);
 			        	}
 			        }
 								break;
 			case 1: if (m_Boss >= 0) 						 {
 				                 if (m_BossMesh != null)
 			                   {
 			                   	m_BossMesh.PlayAnim("", "talk", 3);
 			                   	time+=m_BossMesh.PlaySoundInvite(0);
 			                   }
 			                 }
 								break;
 			case 2: if (m_Boss >= 0) 						 {
                  if (m_BossMesh != null)
                  {
                  	m_BossMesh.PlayAnim("", "talk", 4);
                  	time+=m_BossMesh.PlaySoundInvite(1);
                  }
                 }
 			
 		}	
   
 		
 		// end the sequence once the taunt sound has finished
 		CallMethodIn("EndSequence", time);
 	}
 	

 	 void RefreshControls()
 	{
 	}
 	 /**
 	  * Cancels all three scheduled methods, so none of them fires after the switch to the game
 	  * module. It then clears the menu stack, deactivates the window and sets no current menu
 	  * before running the game.
 	  */
 	 public void EndSequence()
 	{
 		DisableCallMethod("TimeSequence");
 		DisableCallMethod("PlayTaunt");
 	 
 		DisableCallMethod("EndSequence");
 		
    if (m_BossMesh != null)
    {
    	m_BossMesh.SetFlag(256);
    	
    }
    for (int i = 0; i < 11; i++)
    {
    	MenuAnimal cAnimal = ((KidsSimpleMenuModule ) m_Module).GetAnimal(i);
    	cAnimal.SetFlag(256);
    	
    }
   
    m_Module.ClearStack();
	  DisactivateWindow();
	  m_Module.m_CurrentMenu = -1;
	  RacerGame.game.RunModule();
	  return;
 	}
 	
 	
 	
}
