/**
 * Uses FXAnvil's layout with iWysokosc 70 and iRozmiar 200, so the size values run 0, 200, 200, 0.
 */
public class FXCoconut extends FX 
{	
	FXCoconut()
	{
		int iWysokosc = 70;
		int iRozmiar = 200;
		int iCzasSekwencji = 200;
		
		Sequence("FXCoconut");
		// The int iCzasSekwencji, 200, is widened to double for both SeqDuration and Duration.
		SeqDuration(iCzasSekwencji);
		Expl();
		Texture("FXTexHit");
		Duration(iCzasSekwencji);
		Size();
		v(0.0, 0.0);
		v(iRozmiar, iRozmiar);
		v(iRozmiar, iRozmiar);
		v(0.0, 0.0);
		Position();
		v(0.0, iWysokosc, 0.0);
		Alpha();
		v(1.0);
		v(1.0);
		v(0.0);
	}   
}
