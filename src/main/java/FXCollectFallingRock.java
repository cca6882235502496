/**
 * One FXTexCollectFallingRock part lasting 500, in a 2000 sequence, placed 180 up, with seven size
 * and alpha values.
 */
public class FXCollectFallingRock extends FX 
{	
	FXCollectFallingRock()
	{				    
		Sequence("FXCollectFallingRock");
		SeqDuration(2000);
		Expl();
		Texture("FXTexCollectFallingRock");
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
