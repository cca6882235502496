//==============================================
public class FXFunnyGas extends FX
{
	//----------------------------------------------
	FXFunnyGas()
	{
		//----------------------------------------------										
		int iSize=300;
    // The unary plus does nothing; iPosY is 300/4 = 75.
    int iPosY=+iSize/4;
          
		int iCzas=17000;
		//--------------------------------------------------------------------
		Sequence("FXFunnyGas");
		SeqDuration(iCzas);
		//--------------------------------------------------------------------
		Expl();
		//--
		Texture("FXTexFunnyGas");
    // Same value as SeqDuration, 17000.
    Duration(iCzas);
		//--
		Position(); 
      v(0,iPosY,0);
			// Multiplying by 1.5f gives 112.5 as a float.
			v(0,iPosY*1.5f,0);
    //--
    Size(); v(iSize,iSize/2); v(iSize*2,iSize);  
    //--
    Alpha(); v(1);  v(0);

	}								
}
