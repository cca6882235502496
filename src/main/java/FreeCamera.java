/**
 * A fly-through camera. OnActivate zeroes its speeds, places it at height 3000 looking along (0.5,
 * 0, 0.5) and registers for key and mouse-axis input. Arrow and numpad keys set speed and speedx
 * to plus or minus 50 while held, and OnFrame moves the position by those amounts along the
 * forward and right vectors each frame. Mouse axes 0 and 1 turn the view, and axis 2 moves it
 * along the forward vector.
 */
class FreeCamera extends Camera {
  /**
   * These are per-frame step lengths written by OnInputKey and read by OnFrame, where 0 means no
   * movement on that axis.
   */
  float speed,speedx;
  float accel;
  Module modziul=null;
    //*** ON ACTIVATE *****************************************************************
  void OnActivate() {
      speed=0; speedx=0;
      FromForwardUpPos(new Vector(0.5f,0.0f,0.5f), new Vector(0, 1, 0), new Vector(0,3000,0));
      RegisterKeyRequest();
      RegisterMouseAxisRequest();
  }

  //*** ON INPUT MOUSE AXIS *********************************************************
 void OnInputMouseAxis( int nAxis, int nDelta ) {
     if ( nAxis == 0 ) {
      Vector CameraPos = GetPosition();
      Vector Forward = GetForwardVector();
      // The orientation is rebuilt with world up before each turn, so turns start from an upright
      // frame.
      FromForwardUpPos( Forward, Vector.Up, CameraPos);
      // A delta of 10 gives 100 * 10 / 1000 = 1.0 of rotation about the y axis.
      Rotate(100.0f*nDelta/1000.0f, 0, 1, 0);
     }
     if ( nAxis == 1 ) {
      Vector CameraPos = GetPosition();
      Vector Forward = GetForwardVector();
      FromForwardUpPos( Forward, Vector.Up, CameraPos);
      Rotate(100.0f*nDelta/1000.0f, 1, 0, 0);
     }
     if ( nAxis == 2 ) {
      Vector CameraPos = GetPosition();
      Vector Forward = GetForwardVector();
      GetRightVector();
      // Forward is scaled by the raw delta, so a delta of 120 moves the camera 120 times the
      // forward vector.
      Forward.Mul(nDelta);
      CameraPos.Add(Forward);
      FromForwardUpPos( GetForwardVector(), Vector.Up, CameraPos);
     }
 }

 //*** ON INPUT KEY ***************************************************************
  void OnInputKey( int nKeyCode, boolean bKeyState, char nKeyAscii) {
      // forward/back and strafe keys (arrow and numpad scan codes)
      if ( (nKeyCode==200) || (nKeyCode==76)) { if (bKeyState) speed=50; else speed=0; }
      // Releasing either key of a pair sets speed to 0, even if the opposite key is still down.
      if ( (nKeyCode==208) || (nKeyCode==80)) { if (bKeyState) speed=-50; else speed=0; }
      if ( (nKeyCode==205) || (nKeyCode==81)) { if (bKeyState) speedx=50; else speedx=0; }
      if ( (nKeyCode==203) || (nKeyCode==79)) { if (bKeyState) speedx=-50; else speedx=0; }
      // Pressing key 57 logs the current camera position.
      if ((nKeyCode == 57) && bKeyState){ GameObject.Log( "Pozycja kamery:" + GetPosition() + "\n" );}
   
  }

 //*** ON FRAME *******************************************************************
  void OnFrame() {
      Vector CameraPos = GetPosition();
      Vector Forward = GetForwardVector();
      Vector Right = GetRightVector();
      // Speed is negated here, so speed 50 moves the camera 50 along minus forward each frame, and
      // speedx moves it along right.
      Forward.Mul(-speed);
      Right.Mul(speedx);
      CameraPos.Add(Forward);
      CameraPos.Add(Right);
      FromForwardUpPos( GetForwardVector(), Vector.Up, CameraPos);
  }
}
