//UFO WASP
public class FXWaspAttack extends FX {
  FXWaspAttack(){
    Sequence("FXWaspAttack");

    int iCzasUklucia = 300;
    int iRozmiar = 130;
    int iCzasSekwencji = 2000;

    SeqDuration(iCzasSekwencji);

    Expl();
    Texture("FXTexAAA");
    Duration(iCzasUklucia);
    // The sprite grows from 0 to 130 and then holds, while alpha stays at 1 and falls to 0 at the
    // end.
    Size(); v(0.0f,0.0f); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar); v(iRozmiar,iRozmiar);
    // Its position is drawn from a box of x and z between -30 and 30 and y between 70 and 150.
    RandomPosition(); v(-30.0f,70.0f,-30.0f); v(30.0f,150.0f,30.0f);
    Alpha(); v(1.0f); v(1.0f); v(0.0f);

    // Repeat uses the same 300 as Duration, inside a 2000 sequence.
    Repeat(iCzasUklucia);
  }
}
