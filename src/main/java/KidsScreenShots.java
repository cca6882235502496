//----------------------------------------------------------------------------------------------------------------

public class KidsScreenShots extends KidsMenuWindow
	{
		//-------------------------------------------------------------
		//			  					Constants
		//-------------------------------------------------------------
		
		static float _TIME_CHANGE=40.0f;
		//-------------------------------------------------------------
		//			  					Fields
		//-------------------------------------------------------------
		
		//textures
		String[] m_TexScreenShots = 
			{
				"Data/Textures/Menu/b/MenuKoncowePlanszeEkran1.png" , 
				"Data/Textures/Menu/b/MenuKoncowePlanszeEkran2.png" , 
				"Data/Textures/Menu/b/MenuKoncowePlanszeEkran3.png" , 
			};
		
		//-------------------------------------------------------------
		//others
		int m_nCurrentScreen=-1;
	
		/**
		 * Index in m_List of the full-screen window that holds every image in m_TexScreenShots.
		 */
		int wndScreenShots=-1;
		
	
		//-------------------------------------------------------------
		//			  					Methods
		//-------------------------------------------------------------
		    
		//-------------------------------------------------------------       
		public void OnKeyReleased(int nKey, char nAsci) 
			{
		        // Only these three keys advance to the next image; any other key is ignored.
		        if(CanProcessMouseMove() && !m_Module.CanIgnoreKeys())
		        	{
		        		//escape, enter or space
		        		if( (nKey==1) || (nKey==28) || (nKey==57) )
		        			{
		        				SetNextScreen();
		        			}
		        		return;
		        	}
		    }
		
	      //-------------------------------------------------------------  
		public void Hide() 
			{
	        	super.Hide();
	        	ProcessKb(false);
			}
		//-------------------------------------------------------------  	    
		public void Show() 
			{	
	        	m_Module.SetIgnoreKeys(2);
	        	super.Show();
	        	ProcessKb(true);	        	
	    		((KidsSimpleMenuModule)m_Module).ShowBackground(false,false);
	    		
	    		// Set to -1 so that the increment in SetNextScreen shows image 0 first.
	    		m_nCurrentScreen=-1;
	    		SetNextScreen();
	    		// Hides the module's cursor while the images play.
	    		m_Module.m_Cursor.Hide();
			} 
		//-------------------------------------------------------------  
		void Init(KidsMenuModule _module,int _id) 
			{
		        super.Init(_module, _id);
		        //------------------------
		        
				KidsMenuWindow wnd;
				wnd=(KidsMenuWindow) CreateObject("KidsMenuWindow");
				wndScreenShots=Add(wnd);
				wnd.Init(m_Module, wndScreenShots);
				// Images are added in array order, so texture i is image i.
				for(int i=0;i<m_TexScreenShots.length;i++)
					{
						wnd.AddWindowTexture(wnd.AddTexture(m_TexScreenShots[i],true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_TexScreenShots[i]);
					}
				// The final false matches the flag this window passes for its own full-screen
				// SetSizeAndPos.
				wnd.SetSizeAndPos(1.6f,1.0666667f,0.0f,0.0f,false);
				wnd.SetWindowTexture(0);
				wnd.Show();	
				
		        //------------------------
		        SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
		        RefreshSetSizeAndPos();
		        //---------------------------------------------
				
				ProcessKb(true);	
	 			SetAlphaForAll(1.0f);
			}
		//-------------------------------------------------------------
	    public void SetNextScreen()
			{
				// Cancels any pending timed call first, so a key press and the timer do not both
				// advance; every image then schedules a fresh call.
				DisableCallMethod("SetNextScreen");
	    		m_nCurrentScreen++;
	    		// After the last of the three images, the next call from the key or the timer
	    		// exits the game.
	    		if(m_nCurrentScreen>=m_TexScreenShots.length)
	    			{
	    				GameObject.ExitGame();
	    			}
	    		else
	    			{
	    				m_List.SetTexture(wndScreenShots, m_nCurrentScreen);
	    				// Schedules the next advance _TIME_CHANGE later, so the images also move
	    				// on without input.
	    				CallMethodIn("SetNextScreen",_TIME_CHANGE);
	    			}
			}
	}

//----------------------------------------------------------------------------------------------------------------
