//----------------------------------------------------------------------------------------------------------------
class KidsRotometer extends KidsMenuWindow 
	{
		//-------------------------------------------------------------
		//			  					Constants
		//-------------------------------------------------------------
		
		static final float MAX_DELTA = 0.1f;
		/**
		 * Size and position used when bMulti is false.
		 */
		static final float width=0.10050001f;
		static final float height=0.118590005f;

		static final float xpos=0.833f;
		static final float ypos=0.939f;
		
		/**
		 * Size used when bMulti is true; num 0 takes xpos0/ypos0 and any other num takes
		 * xpos1/ypos1.
		 */
		static final float widthmulti=0.125f;
		static final float heightmulti=0.15f;
		
		static final float xpos0=0.828f;
		static final float ypos0=0.424f;
	
		static final float xpos1=0.828f;
		static final float ypos1=0.924f;
		
		/**
		 * Size and position of the needle window; the flag passed with them is the same one used
		 * for this window's own SetSizeAndPos.
		 */
		static final float wndArrowWidth=0.8925f;
		static final float wndArrowHeight=1.05f;	
		static final float wndArrowPosX=0.66f;  
		static final float wndArrowPosY=0.68f; 
		
		//-------------------------------------------------------------
		//			  					Fields
		//-------------------------------------------------------------
		
		String m_sBackground="Data/Textures/Hud/Roto_ba.png";
		String  m_sArrowTex="Data/Textures/Hud/Speed_ar.png";
		
		//-------------------------------------------------------------
		//				  Objects
		//-------------------------------------------------------------
		
		KidsMenuWindow wndArrow=null;
			
		//-------------------------------------------------------------
		//				 Others
		//-------------------------------------------------------------
			
		float m_OldRotation=0.0f;
		
		//-------------------------------------------------------------
		//			  					Methods
		//-------------------------------------------------------------
	    void InitHud(Module _module,int num,boolean bMulti) 
	    	{
	    		// The background texture is added on every call; SetTexture(this, 0) later selects
	    		// texture index 0.
	    		super.InitHud(_module);
		        //tlo
	    		m_TexturesList.AddTexture(AddTexture(m_sBackground,true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_sBackground);

	    		// The needle window is created and added only on the first call; later calls reuse
	    		// it.
	    		if(wndArrow == null)
	    		{
	    			wndArrow=(KidsMenuWindow) CreateObject("KidsMenuWindow");
	    			Add(wndArrow);
			        wndArrow.InitHud( _module);
					wndArrow.AddWindowTexture(wndArrow.AddTexture(m_sArrowTex,true,true),new Rect(0.0f, 0.0f, 1.0f, 1.0f),m_sArrowTex);
					wndArrow.SetSizeAndPos(wndArrowWidth,wndArrowHeight,wndArrowPosX,wndArrowPosY,true);
					wndArrow.SetWindowTexture(0);
					wndArrow.Show();
	    		}
				
				if(bMulti)
					{
						if(num==0)
							{
						        SetSizeAndPos(widthmulti,heightmulti,xpos0,ypos0,true);
							}
						else
							{
						        SetSizeAndPos(widthmulti,heightmulti,xpos1,ypos1,true);
							}
					}
				else
					SetSizeAndPos(width,height,xpos,ypos,true);
		        // Applies whichever size and position the branch above chose.
		        RefreshSetSizeAndPos();
		    	m_TexturesList.SetTexture(this, 0);

			    SetAlpha(1.0f);
	 			
	    	}
		 //-------------------------------------------------------------
	     void SetRotations(float newrot)
         {
        	 // newrot is treated as a 0–1 fraction; the needle moves at most MAX_DELTA per call
        	 // toward it. For example, from 0.2 toward 0.9 the delta is 0.7, so rot becomes 0.3.
        	 float delta = newrot-m_OldRotation;
        	 float rot = 0.0f;
        	 
        	 //limit how far the arrow moves per call
        	 if(delta>=-MAX_DELTA && delta<=MAX_DELTA) rot=newrot;
        	 else if(delta>0)
        	 	{
        		 	rot = m_OldRotation+MAX_DELTA;
        	 	}
        	 else
        	 	{
        		 	rot = m_OldRotation-MAX_DELTA;
        	 	}
        	 
        	 // Keeps rot within 0–1 even if newrot or the stepped value falls outside that range.
        	 if(rot<0.0f) rot=0.0f;
        	 if(rot>1.0f) rot=1.0f;
        	 
        	 // Stores the clamped value, so the next call steps from where the needle actually is.
        	 m_OldRotation=rot;
        	 
        	 // Maps rot to an angle: 0 gives -120, 1 gives 20, and 0.3 gives -78.
        	 float angle = 140 * rot - 120.0f;
         	
             wndArrow.SetRotation(angle);
         }
	}

//----------------------------------------------------------------------------------------------------------------
