//==============================================
public class FXCollectWaterBottle extends FX
{
	//----------------------------------------------
	FXCollectWaterBottle()
	{
		//----------------------------------------------										

		Sequence("FXCollectWaterBottle");
		// Double the explosion's 500 Duration.
		SeqDuration(1000);
		//--------------------------------------------------------------------
		Expl();
		Texture("FXTexCollectWaterBottle");
		Duration(500);
		
		int iPosY=180;
				
		int iSizeMax=120;
		int iSizeMin=80;
						
		//--------------------------------------------------------------------		
		Position();
		v(0,iPosY,0);	
		Size();
		v(0,0);		
		// The width is halved for the height: 120x60 and 80x40 alternate three and two times,
		// framed by zero sizes.
		v(iSizeMax,iSizeMax/2);	
		v(iSizeMin,iSizeMin/2);			
		v(iSizeMax,iSizeMax/2);
		v(iSizeMin,iSizeMin/2);
		v(iSizeMax,iSizeMax/2);
		v(0,0);
		
		Alpha();
		// Seven values, matching the seven size entries: fully opaque at 120, half at 80, zero at
		// both ends.
		v(0); v(1); v(0.5); v(1); v(0.5); v(1); v(0);
				

	}								
}
