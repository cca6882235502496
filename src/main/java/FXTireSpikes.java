//FX OPON PRZECINAJ¥CYCH
public class FXTireSpikes extends FX {
  /**
   * Size is listed as 150, 200, 150, so the ring grows and shrinks back around its midpoint while
   * alpha follows the same shape, 0.5, 1.0, 0.5.
   */
  FXTireSpikes(){
    Sequence("FXTireSpikes");
    SeqDuration(30000);

    Expl();
    BlendMode(1);
    Texture("TXTexTireSpikesRing");
    Duration(500);
    TowardsToCamera(0);

    int iPosY = 1;
    int iSizeMax = 200;
    int iSizeMin = 150;
    Rotation(); v(90.0f,0.0f,0.0f);
    Position(); v(0.0f,iPosY,0.0f);
    Size(); v(iSizeMin,iSizeMin); v(iSizeMax,iSizeMax); v(iSizeMin,iSizeMin);
    Alpha(); v(0.5f); v(1.0f); v(0.5f);


    // Repeat takes the same 500 as Duration, inside a 30000 sequence.
    Repeat(500);
  }
}
