//TURBO NA SWOJ POJAZD
public class FXTurbo extends FX {
  FXTurbo(){
    Sequence("FXTurbo");

    int iCzasDopalu = 10000;
    int iKrokSize = 50;
    int iSize = 0;
    int iLiczbaKrokow = 3;
    float fKrokAlpha = -0.3f;
    float fAlpha = 1.0f;

    // The sequence and every layer share iCzasDopalu, 10000, which is also used as the final
    // rotation value on the third axis.
    SeqDuration(iCzasDopalu);
    for(int iKrok=0; iKrok<iLiczbaKrokow; iKrok ++) {
      // Each pass adds 50 to size and subtracts 0.3 from alpha before the layer is built. The
      // three layers get 50 at 0.7, 100 at 0.4 and 150 at about 0.1.
      fAlpha += fKrokAlpha; iSize += iKrokSize;
      Expl();
      Texture("FXTexSmokeVehicle");
      Duration(iCzasDopalu);
      Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iCzasDopalu);
      Size(); v(iSize,iSize);
      Alpha(); v(fAlpha);
     }
   }
}
