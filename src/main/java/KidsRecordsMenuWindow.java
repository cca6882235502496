//----------------------------------------------------------------------------------------------------------------

public class KidsRecordsMenuWindow extends KidsMenuWindow
	{
		//-------------------------------------------------------------
		//			  					Fields
		//-------------------------------------------------------------
		
		//textures
		int bkTex0=-1; //always first
		/**
		 * Background texture; Init registers only the sub-rectangle 640/1024 wide by 960/1024 high
		 * of this image and makes it the window's own texture.
		 */
		String m_TexName = "Data/Textures/Menu/b/PlanszaNiebieska.png";
		String m_TexLogoPetRacer = "Data/Textures/Menu/a/LogoPetRacer.png";		
		String m_TexTime = "Data/Textures/Menu/a/NajlepszyCzasOkrozeniaMenuRecords.png";
		//-------------------------------------------------------------
		//buttons
		int btnPrev=-1;
		/**
		 * Filled in by Init (bMoveButton, position, size and button scale) before it is passed to
		 * the button's Init.
		 */
		InitKidsButton btnPrevInit = new InitKidsButton(7);
		int btnNext=-1;
		InitKidsButton btnNextInit = new InitKidsButton(8);
		int btnExit=-1;
		/**
		 * Init sets only bMoveButton on this one, so the exit button keeps every other value the
		 * constructor gave it.
		 */
		InitKidsButton btnExitInit = new InitKidsButton(57);
		//-------------------------------------------------------------
		//static texts
		int ktxName=-1;
		/**
		 * Width, height and position of the record holder's name text, applied once in Init
		 * through SetSizeAndPos.
		 */
		static final float ktxNameWidth=0.30f;
		static final float ktxNameHeight=0.05f;
		static final float ktxNamePosX=0.2125f;
		static final float ktxNamePosY=0.775f;
		
		/**
		 * Index of the best-time text in m_List; stays -1 until Init adds it, and RefreshControls
		 * returns early while it is -1.
		 */
		int ktxTime=-1;
		/**
		 * Same width, height and X as the name text, placed lower on the screen.
		 */
		static final float ktxTimeWidth=0.30f;
		static final float ktxTimeHeight=0.05f;
		static final float ktxTimePosX=0.2125f;
		static final float ktxTimePosY=0.875f;
		//-------------------------------------------------------------
		//others
		
		int m_CurrentMap=0;
		
		/**
		 * Index in m_List of the child window whose texture is switched to the current map in
		 * SetCurrentMap.
		 */
		int wndNumTrack=-1;
		/**
		 * Init adds these textures in array order, so texture i of wndNumTrack belongs to map i;
		 * the array needs one entry per map (33 here) for every index ChangeMap can produce from
		 * RacerModule.GetMapsCnt().
		 */
		String[] wndNumTrackTex = 
			{ "Data/Textures/Menu/a/1Trasy.png" ,
			 "Data/Textures/Menu/a/2Trasy.png" ,
			 "Data/Textures/Menu/a/3Trasy.png" ,
			 "Data/Textures/Menu/a/4Trasy.png" ,
			 "Data/Textures/Menu/a/5Trasy.png" ,
			 "Data/Textures/Menu/a/6Trasy.png" ,
			 "Data/Textures/Menu/a/1Trasy.png" ,
			 "Data/Textures/Menu/a/2Trasy.png" ,
			 "Data/Textures/Menu/a/3Trasy.png" ,
			 "Data/Textures/Menu/a/4Trasy.png" ,
			 "Data/Textures/Menu/a/5Trasy.png" ,
			 "Data/Textures/Menu/a/6Trasy.png" ,
			 "Data/Textures/Menu/a/1Trasy.png" ,
			 "Data/Textures/Menu/a/2Trasy.png" ,
			 "Data/Textures/Menu/a/3Trasy.png" ,
			 "Data/Textures/Menu/a/4Trasy.png" ,
			 "Data/Textures/Menu/a/5Trasy.png" ,
			 "Data/Textures/Menu/a/6Trasy.png" ,
			 "Data/Textures/Menu/a/1Trasy.png" ,
			 "Data/Textures/Menu/a/2Trasy.png" ,
			 "Data/Textures/Menu/a/3Trasy.png" ,
			 "Data/Textures/Menu/a/4Trasy.png" ,
			 "Data/Textures/Menu/a/5Trasy.png" ,
			 "Data/Textures/Menu/a/6Trasy.png" ,
			 "Data/Textures/Menu/a/1Trasy.png" ,
			 "Data/Textures/Menu/a/2Trasy.png" ,
			 "Data/Textures/Menu/a/3Trasy.png" ,
			 "Data/Textures/Menu/a/4Trasy.png" ,
			 "Data/Textures/Menu/a/5Trasy.png" ,
			 "Data/Textures/Menu/a/6Trasy.png" ,
			  "Data/Textures/Menu/a/1KrolestwoLwa.png" ,
			  "Data/Textures/Menu/a/2KrolestwoLwa.png" ,
			  "Data/Textures/Menu/a/3KrolestwoLwa.png" 
			};
		//-----------------------------------------------
			
		int wndLandTrack=-1;
		/**
		 * Indexed the same way as wndNumTrackTex, one entry per map in map order, so both arrays
		 * must keep the same length and order.
		 */
		String[] wndLandTrackTex = 
			{
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				"Data/Textures/Menu/a/GozikByczyBor.png", 
				
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				"Data/Textures/Menu/a/GozikSucheZiemieZyrafy.png", 
				
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				"Data/Textures/Menu/a/GozikMisiaZimowisko.png", 
				
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				"Data/Textures/Menu/a/GozikDzikaGorylaDzungla.png", 
				
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				"Data/Textures/Menu/a/GozikKsiezycSzalonegoRobota.png", 
				
				"Data/Textures/Menu/a/GozikKrolestwoLwa.png" ,
				"Data/Textures/Menu/a/GozikKrolestwoLwa.png" ,
				"Data/Textures/Menu/a/GozikKrolestwoLwa.png" 
						
			};
		//-----------------------------------------------
		
		float TrackPosX=0.25f+0.25f+0.109375f;
		/**
		 * TrackPosX works out to 0.609375; both track windows use this rectangle, so they cover
		 * the same area.
		 */
		float TrackPosY=0.50f;
		
		float TrackWidth=0.30f;
		float TrackHeight=0.40f;
		
		
		//-------------------------------------------------------------
		//			  					Methods
		//-------------------------------------------------------------
		
		void ButtonsOnTop()
			{
				// Show calls this last, so the arrows, both texts and the exit button are moved to
				// the top of m_List after the other windows have been shown.
				m_List.SetOnTop(btnPrev);
				m_List.SetOnTop(btnNext);
				m_List.SetOnTop(ktxName);
				m_List.SetOnTop(ktxTime);
				m_List.SetOnTop(btnExit);
			}
		
		/**
		 * Steps m_CurrentMap by one and wraps at both ends, then redraws through SetCurrentMap.
		 */
		void ChangeMap(boolean next)
			{
				int selection;
				if(next)
					{
						selection=m_CurrentMap+1;
						// With 33 maps, moving next from 32 goes to 33, which reaches the count
						// and wraps to 0.
						if(selection>=RacerModule.GetMapsCnt())
							selection=0;
					}
				else
					{
						selection=m_CurrentMap-1;
						// Moving back from 0 wraps to the last map, e.g. 32 when there are 33
						// maps.
						if(selection<0)
							selection=RacerModule.GetMapsCnt()-1;
					}
				m_CurrentMap=selection;
				SetCurrentMap();
			}		
		
		//-------------------------------------------------------------       
		public void OnKeyReleased(int nKey, char nAsci) 
		{
	        // Key releases are handled only while the window accepts input and the module is not
	        // ignoring keys; Show calls SetIgnoreKeys(2) first, so releases that arrive while the
	        // module still ignores keys are dropped.
	        if(CanProcessMouseMove() && !m_Module.CanIgnoreKeys())
	        	{
		        //left arrow
		        if(nKey==203)
		        	{
		        		// Keys go through ButtonPushed, so the keyboard and the mouse share one
		        		// code path.
		        		KidsRecordsMenuWindow.this.ButtonPushed(btnPrev);
		        		return;
		        	}
		        //right arrow
		        if(nKey==205)
		        	{
		        		KidsRecordsMenuWindow.this.ButtonPushed(btnNext);
		        		return;
		        	}
		        //escape
		        if(nKey==1)
		        	{
			        		KidsRecordsMenuWindow.this.ButtonPushed(btnExit);
				        	return;
		        	}
	        	}
	    }
		
		public void ButtonPushed(int id)
			{
				// The base class handles the push first, then the id is compared with the indices
				// that Add returned in Init.
				super.ButtonPushed(id);
		        if(id==btnExit)
			        	{
			        		// Deactivates this window before activating the menu taken from the
			        		// module's stack with PopMenu.
			        		DisactivateWindow();
			        		m_Module.ActivateMenuWindow(m_Module.PopMenu());
				        	return;
			        	}
		        if(id==btnNext)
		        	{
		        		ChangeMap(true);
		        		return;
		        	}
		        if(id==btnPrev)
		        	{
		        		ChangeMap(false);
		        		return;
		        	}
			}
		
		/**
		 * Switches both track windows to texture m_CurrentMap, then refreshes the name and time
		 * texts for the same map.
		 */
		void SetCurrentMap()
			{
				KidsMenuWindow wnd;
				// The cast relies on Init having added a KidsMenuWindow at wndNumTrack.
				wnd=(KidsMenuWindow) m_List.WindowAt(wndNumTrack);
				wnd.SetWindowTexture(m_CurrentMap);

				wnd=(KidsMenuWindow) m_List.WindowAt(wndLandTrack);
				wnd.SetWindowTexture(m_CurrentMap);
				
				RefreshControls();
			}
	      //-------------------------------------------------------------  
		public void Hide() 
			{
	        	// Turns off keyboard processing again, undoing the ProcessKb(true) in Show.
	        	super.Hide();
	        	ProcessKb(false);
			}
		//-------------------------------------------------------------  	    
		public void Show() 
			{	
	        	// Asks the module to ignore keys before the window appears, so OnKeyReleased drops
	        	// releases that come in while it still does.
	        	m_Module.SetIgnoreKeys(2);
	        	super.Show();
	        	ProcessKb(true);
	        	// Each time the screen is shown it starts again at the first map, whatever was
	        	// picked on the previous visit.
	        	m_CurrentMap=0;
	        	
	    		((KidsSimpleMenuModule) m_Module).ShowBackground(false, false);
	        	SetCurrentMap();
	        	
				// The shared cars manager is activated only the first time it is found
				// uninitialized; after that it is only shown.
				if(!KidsMenuModule.m_CarsManager.IsInitialized())
					KidsMenuModule.m_CarsManager.ActivateCarsManager();
				
				KidsMenuModule.m_CarsManager.Show(this);	

				ButtonsOnTop();
			} 
		//-------------------------------------------------------------  
		void Init(KidsMenuModule _module,int _id) 
			{
		        super.Init(_module, _id);
		        //------------------------
		        //bacground
		        
		        bkTex0 = m_TexturesList.AddTexture(AddTexture(m_TexName,true,true),new Rect(0.0f, 0.0f, 640/1024.0f, 960/1024.0f),m_TexName);
		        // Makes the background registered on the previous line the window's own texture.
		        m_TexturesList.SetTexture(this,bkTex0);
		        
				//------------------------
				KidsButton bt;
				//previous
				bt=(KidsButton) CreateObject("KidsButton");
				// The index returned by Add is both the button id passed to bt.Init and the value
				// ButtonPushed compares against.
				btnPrev=Add(bt);
				btnPrevInit.bMoveButton=true;
				btnPrevInit.xpos=0.51875f;btnPrevInit.ypos=0.79583335f;
				btnPrevInit.width=0.10f;btnPrevInit.height=0.13333334f;
				// Button scale factors; the same values are used for the next button.
				btnPrevInit.ButtonWidth=2.0f;btnPrevInit.ButtonHeight=2.0f;
				bt.Init(m_Module,this, btnPrev, btnPrevInit);
				// Without this the button would not respond to the mouse, and only the arrow keys
				// could change the map.
				bt.ProcessMouse(true);
				
				//next
				bt=(KidsButton) CreateObject("KidsButton");
				btnNext=Add(bt);
				btnNextInit.bMoveButton=true;
				btnNextInit.xpos=0.76875f;btnNextInit.ypos=0.25f+0.4375f;
				btnNextInit.width=0.10f;btnNextInit.height=0.133334f;
				btnNextInit.ButtonWidth=2.0f;btnNextInit.ButtonHeight=2.0f;
				bt.Init(m_Module,this, btnNext, btnNextInit);
				bt.ProcessMouse(true);

				//exit
				bt=(KidsButton) CreateObject("KidsButton");
				btnExit=Add(bt);
				btnExitInit.bMoveButton=true;
				bt.Init(m_Module,this, btnExit, btnExitInit);
				bt.ProcessMouse(true);
				
				
				//--------------------------------------------------
				//texts
				KidsText ktx;

				//name 
				ktx=(KidsText) CreateObject("KidsText");
				ktxName=Add(ktx);
				ktx.Init(m_Module,ktxName);
				// The final true is passed to every child here, while this window's own
				// SetSizeAndPos below passes false.
				ktx.SetSizeAndPos(ktxNameWidth,ktxNameHeight,ktxNamePosX,ktxNamePosY, true);
				ktx.Show();
				    
				//time
				ktx=(KidsText) CreateObject("KidsText");
				ktxTime=Add(ktx);
				ktx.Init(m_Module,ktxTime);
				ktx.SetSizeAndPos(ktxTimeWidth,ktxTimeHeight,ktxTimePosX,ktxTimePosY, true);
				ktx.Show();
				//---------------------------------------------
				
				SetSizeAndPos(1.0f,1.0f,0.0f,0.0f,false);
				// Applies the full-screen size set on the previous line.
				RefreshSetSizeAndPos();
				
				//---------------------------------------
				
				KidsMenuWindow wnd;
				// The logo and label windows are never changed after Init, so their indices are
				// only kept in this local variable.
				int t=-1;
				
				//logo
				wnd=(KidsMenuWindow) CreateObject("KidsMenuWindow");
				t=Add(wnd);
				wnd.Init(m_Module, t);
				// Only one texture, so SetWindowTexture(0) below selects it.
				wnd.AddWindowTexture(wnd.AddTexture(m_TexLogoPetRacer,true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_TexLogoPetRacer);
				wnd.SetSizeAndPos(0.40f,0.53333336f,0.2625f,0.31666666f,true);
				wnd.SetWindowTexture(0);
				wnd.Show();
				//--------------------------------------
				
				//best time label
				wnd=(KidsMenuWindow) CreateObject("KidsMenuWindow");
				t=Add(wnd);
				wnd.Init(m_Module, t);
				wnd.AddWindowTexture(wnd.AddTexture(m_TexTime,true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_TexTime);
				wnd.SetSizeAndPos(0.40f,0.53333336f,0.225f,0.73333335f,true);
				wnd.SetWindowTexture(0);
				wnd.Show();	
				
				//numbers
				wnd=(KidsMenuWindow) CreateObject("KidsMenuWindow");
				wndNumTrack=Add(wnd);
				wnd.Init(m_Module, wndNumTrack);
				// Adds every number texture in array order so that texture index equals map index.
				for(int i=0;i<wndNumTrackTex.length;i++)
					{
						wnd.AddWindowTexture(wnd.AddTexture(wndNumTrackTex[i],true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),wndNumTrackTex[i]);
					}
				// Both track windows get TrackWidth, TrackHeight, TrackPosX and TrackPosY.
				wnd.SetSizeAndPos(TrackWidth,TrackHeight,TrackPosX,TrackPosY,true);
				wnd.Show();	
				
				//backgrounds
				wnd=(KidsMenuWindow) CreateObject("KidsMenuWindow");
				wndLandTrack=Add(wnd);
				wnd.Init(m_Module, wndLandTrack);
				// Same as above for the background textures, again one per map index.
				for(int i=0;i<wndLandTrackTex.length;i++)
					{
						wnd.AddWindowTexture(wnd.AddTexture(wndLandTrackTex[i],true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),wndLandTrackTex[i]);
					}
				wnd.SetSizeAndPos(TrackWidth,TrackHeight,TrackPosX,TrackPosY,true);
				wnd.Show();		
				
				// Turns on keyboard input at the end of Init.
				ProcessKb(true);	
	 			// Applies alpha 1.0 to this window through SetAlphaForAll.
	 			SetAlphaForAll(1.0f);
			}
		//-------------------------------------------------------------
	    public void RefreshControls()
			{
				CoreLogic log=RacerGame.GetCoreLogic();
				// Returns without doing anything when it runs before Init has created both texts,
				// e.g. through SetCurrentMap.
				if((ktxName<=-1)||(ktxTime<=-1))
					return;
				
				//name
				RecordEntry re=log.m_aRecords[m_CurrentMap];
				KidsText ktx=(KidsText)m_List.WindowAt(ktxName);
				ktx.ColorWhite();
				// A missing name is shown as "???".
				if(re.m_Name==null)
					ktx.SetText("???");
				else
					ktx.SetText(re.m_Name);
				//---------------
				ktx=(KidsText)m_List.WindowAt(ktxTime);
				ktx.ColorWhite();
				//time
				if(re.m_Time>=1000000)
					ktx.SetText("---");
				else
					{
						// Builds minutes:seconds.hundredths with two-digit seconds and hundredths;
						// every part is cut off, not rounded, e.g. 125.5 gives 2, then 5.5 shown
						// as "05", then 50, so the text is "2:05.50".
						String auxmin,auxsec,auxhsec,text;
						auxmin=new String(String.valueOf( (int) (re.m_Time/60)));
						// The remainder after whole minutes, still with its fraction.
						float sec=re.m_Time%60;
						auxsec="";
						if(sec<10)
							auxsec="0";
						auxsec=auxsec.concat(String.valueOf( (int) sec));
						// The fractional part of the seconds scaled to 0–99.99 and then cut off,
						// so 0.05 becomes "05".
						float hsec=(sec%1)*100;
						auxhsec="";
						if(hsec<10)
							auxhsec="0";
						auxhsec=auxhsec.concat( String.valueOf((int)hsec) );
						text=new String(auxmin);
						text=text.concat(":");
						text=text.concat(auxsec);
						text=text.concat(".");
						text=text.concat(auxhsec);
						ktx.SetText(text);
					}
			}
	}

//----------------------------------------------------------------------------------------------------------------
