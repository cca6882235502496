/**
 * One FXTexHit part with size values 0, iRozmiar, iRozmiar, 0, set iWysokosc up, with alpha values
 * 1, 1, 0.
 */
public class FXAnvil extends FX 
{	
	FXAnvil()
	{
		int iWysokosc = 50;
		int iRozmiar = 130;
		int iCzasSekwencji = 200;
		
		Sequence("FXAnvil");
		// The int 200 is widened to double, and it feeds both SeqDuration and Duration.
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
