/**
 * One FXTexCollectBomb part lasting 500, in a sequence twice that long at 2000, placed 180 up.
 */
public class FXCollectBomb extends FX 
{	
	FXCollectBomb()
	{				    
		Sequence("FXCollectBomb");
		SeqDuration(2000);
		Expl();
		Texture("FXTexCollectBomb");
		Duration(500.0);
		int iPosY = 180;
		int iSizeMax = 120;
		int iSizeMin = 80;
		Position();
		v(0.0, iPosY, 0.0);
		Size();
		v(0.0, 0.0);
		// Integer division halves the height, so 120x60 alternates with 80x40.
		v(iSizeMax, iSizeMax/2);
		v(iSizeMin, iSizeMin/2);
		v(iSizeMax, iSizeMax/2);
		v(iSizeMin, iSizeMin/2);
		v(iSizeMax, iSizeMax/2);
		v(0.0, 0.0);
		Alpha();
		v(0.0);
		v(1.0);
		v(0.5);
		v(1.0);
		v(0.5);
		v(1.0);
		v(0.0);
	}    
}
