//THROWITEM UFO
public class FXUFO extends FX {
  FXUFO(){
    Sequence("FXUFO");

    int iCzasTrwania = 900;
    int iRozmiar = 85;
    int iOpoznienie = 300;
    int iObrot = -700;
    float fPromien = 60.0f;
    // 60 / 1.41 is about 42.55, close to 60 divided by root two. This puts the diagonal layers
    // about 60 from the vertical axis, matching the axial ones.
    float fPromien2 = fPromien/1.41f;
    float fWysokosc = 220.0f;
    float fWysokosc2 = -400.0f;

    SeqDuration(10000);


    // The eight layers below are identical except for their x and z. They step 45 degrees around a
    // circle of radius 60: (60,0), (42.55,42.55), (0,60), (-42.55,42.55), (-60,0),
    // (-42.55,-42.55), (0,-60), (42.55,-42.55).
    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    // Each layer rises from y -400 to y 220 over 900 while its rotation goes to -700 on the third
    // axis.
    Position(); v(fPromien,fWysokosc2,0.0f); v(fPromien,fWysokosc,0.0f);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    // Alpha starts at 0 and then holds at 1, so each sprite fades in on the way up.
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    // Repeat uses iOpoznienie, 300, which is shorter than the 900 duration.
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(fPromien2,fWysokosc2,fPromien2); v(fPromien2,fWysokosc,fPromien2);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(0.0f,fWysokosc2,fPromien); v(0.0f,fWysokosc,fPromien);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(-fPromien2,fWysokosc2,fPromien2); v(-fPromien2,fWysokosc,fPromien2);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(-fPromien,fWysokosc2,0.0f); v(-fPromien,fWysokosc,0.0f);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(-fPromien2,fWysokosc2,-fPromien2); v(-fPromien2,fWysokosc,-fPromien2);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(0.0f,fWysokosc2,-fPromien); v(0.0f,fWysokosc,-fPromien);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);

    Expl();
    BlendMode(0);
    Texture("FXTexUFO");
    Duration(iCzasTrwania);
    Position(); v(fPromien2,fWysokosc2,-fPromien2); v(fPromien2,fWysokosc,-fPromien2);
    Size(); v(iRozmiar,iRozmiar);
    Rotation(); v(0.0f,0.0f,0.0f); v(0.0f,0.0f,iObrot);
    Alpha(); v(0.0f); v(1.0f); v(1.0f);
    Repeat(iOpoznienie);
   }
}
