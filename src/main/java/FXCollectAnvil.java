/**
 * One FXTexCollectAnvil part, 500 long in a 1000 sequence, with seven size values and seven alpha
 * values.
 */
public class FXCollectAnvil extends FX 
{	
	FXCollectAnvil()
	{				    
		Sequence("FXCollectAnvil");
		SeqDuration(1000);
		Expl();
		Texture("FXTexCollectAnvil");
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
