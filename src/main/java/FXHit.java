//==============================================
public class FXHit extends FX
{
	//----------------------------------------------
	FXHit()
	{
		//----------------------------------------------										

		Sequence("FXHit");
		// Height 50 and size 130; FXCorkPistolBullet repeats this layout with 70 and 200.
		int iWysokosc=50;
		int iRozmiar=130;
		int iCzasSekwencji=200;
		SeqDuration(iCzasSekwencji);
		//--------------------------------------------------------------------
		Expl();
		Texture("FXTexHit");
		Duration(iCzasSekwencji);
		// Grows from 0 to 130, holds, then returns to 0 while alpha goes 1, 1, 0.
		Size(); v(0,0); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar); v(0,0);
		Position(); v(0,iWysokosc,0);		
		Alpha(); v(1.0); v(1.0); 
		v(0);
		

	}								
}
