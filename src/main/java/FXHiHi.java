//==============================================
public class FXHiHi extends FX
{
	//----------------------------------------------
	FXHiHi()
	{
		//----------------------------------------------										
		int iCzasSekwencji=2000, i;
		int iLiczbaSmiechow=10;
		float fRozmiar=60;
		// Float arithmetic: 60 / 10 * 0.5 = 3.
		float fDRozmiar=fRozmiar/iLiczbaSmiechow*0.5f;
		//--------------------------------------------------------------------
		Sequence("FXHiHi");
		SeqDuration(iCzasSekwencji);
		//--------------------------------------------------------------------
		Expl();
		Texture("FXTexSplashHeHe"); 
		Duration(iCzasSekwencji);
		// Ten rounds of three entries, 30 in all: f, 2f, f, then f shrinks by 3, so 60,120,60
		// first and 33,66,33 last.
		Size(); for(i=0;i<iLiczbaSmiechow;i++) { v(fRozmiar,fRozmiar); v(fRozmiar*2,fRozmiar*2); v(fRozmiar,fRozmiar); fRozmiar-=fDRozmiar; }
		Position(); v(0,120,0); v(0,80,0);
		Alpha(); v(1.0); v(0.3f); 
	}								
}
