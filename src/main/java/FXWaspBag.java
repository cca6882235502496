//UFO WASP BAG
public class FXWaspBag extends FX {
  FXWaspBag(){
    Sequence("FXWaspBag");

    int iLiczbaOs = 4;
    int iLiczbaKrokow = 30;
    int iZakres = 100;
    int iCzasSekwencji = 10000;

    SeqDuration(iCzasSekwencji);

    // Four identical layers are built, each lasting the whole 10000 sequence.
    for(int iOsa = 0;iOsa < iLiczbaOs; iOsa++) {
      Expl();
      Texture("FXTexWaspBag");
      Duration(iCzasSekwencji);
      for(int iKrok = 0;iKrok < iLiczbaKrokow; iKrok++) {
        // Thirty positions are drawn per layer through RacerGame.GetRandom, with x and z bounded
        // by -100 and 100 and y by 0 and 100. They are drawn once, when this constructor runs.
        Position(); v(RacerGame.GetRandom(-iZakres,iZakres),RacerGame.GetRandom(0.0f,iZakres),RacerGame.GetRandom(-iZakres,iZakres));
      }
      Size(); v(80.0f,80.0f);  Alpha(); v(1.0f);
    }

  }
}
