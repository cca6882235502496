//THROWITEM WYRZUTNIA POMIDOROW
public class FXTomatoLauncher extends FX {
  FXTomatoLauncher(){
    Sequence("FXTomatoLauncher");
    SeqDuration(3000);

    // There are two layers. The first grows from 50 to 1300 by 700 while moving up to 200 and
    // fading from 1 through 0.3 to 0.
    Expl();
    Texture("FXTexCorkPistol");
    Duration(1000);
    Position(); v(0.0f,0.0f,0.0f); v(0.0f,200.0f,0.0f);
    Size(); v(50.0f,50.0f); v(445.0f,445.0f); v(755.0f,660.0f); v(1300.0f,700.0f);
    Alpha(); v(1.0f); v(0.3f); v(0.0f);

    // The second layer faces the camera and pops from 0 up to 70 and back to 0 within 400.
    Expl();
    Texture("FXTexBang");
    Duration(400);
    TowardsToCamera(1);
    Position(); v(0.0f,100.0f,0.0f);
    Size(); v(0.0f,0.0f); v(70.0f,70.0f); v(0.0f,0.0f);
  }
}
