/**
 * Free camera whose orientation is rebuilt each time from two angles applied to fixed base
 * vectors.
 */
class BaseCamera extends Camera
{	
  Vector m_vCamBaseY=new Vector(0.0f,1.0f,0.0f); // This is the base vector, which is rotated relative to the Z-vector axis
  Vector m_vCamBaseZ=new Vector(0.0f,0.0f,1.0f); // Base vector Z (direction)

  float  m_fRotationV;// vertical rotation speed
  float  m_fRotationH;// horizontal rotation speed
  float  m_fCamVAngle;// current vertical rotation angle
  float  m_fCamHAngle;// current horizontal rotation angle
  float  m_fCamMaxVAngle;// vertical max rotation angle
  float  m_fCamMinVAngle;// vertical min rotation angle
  
  static RacerModule m_Mod=null;

  public BaseCamera()
  {
    m_fRotationV=0.0f;
    m_fRotationH=0.0f;
    m_fCamVAngle=0.3f;
    m_fCamHAngle=0.0f;
    m_fCamMaxVAngle=1.3f;
    m_fCamMinVAngle=-0.5f;
  }
  
  //-------------------------------
  // SetModule/////////////////////
    public static void SetModule(RacerModule Mod)
    {
    	m_Mod=Mod;
    }

  //-------------------------------
  // RotateV /////////////////////
  // rotate camera around horizontal OX
    void RotateV(float fRot)
    {
      Vector b=new Vector();
      // The angle is a running value scaled by m_fRotationV; stepping past either limit undoes
      // this step, so it stays strictly inside (m_fCamMinVAngle, m_fCamMaxVAngle).
      m_fCamVAngle-=fRot*m_fRotationV;

      // To not allow to make full circle
      if(m_fCamVAngle<=m_fCamMinVAngle || m_fCamVAngle>=m_fCamMaxVAngle)
        m_fCamVAngle+=fRot*m_fRotationV;
      
      // The whole accumulated angle is applied to the base vectors, so Rotate must reset them to
      // Z=(0,0,1), Y=(0,1,0) first or rotations would compound.
      float fCosa=(float)Math.cos(m_fCamVAngle);
      float fSina=(float)Math.sin(m_fCamVAngle);
      b.fY=fCosa*m_vCamBaseZ.fY+fSina*m_vCamBaseZ.fZ;
      b.fZ=-fSina*m_vCamBaseZ.fY+fCosa*m_vCamBaseZ.fZ;
      
      // Z is rotated through the scratch vector b so fY is not overwritten before fZ is computed
      // from it.
      m_vCamBaseZ.fY=b.fY;
      m_vCamBaseZ.fZ=b.fZ;
      b.fY=fCosa*m_vCamBaseY.fY+fSina*m_vCamBaseY.fZ;
      b.fZ=-fSina*m_vCamBaseY.fY+fCosa*m_vCamBaseY.fZ;
      m_vCamBaseY.fY=b.fY;
      m_vCamBaseY.fZ=b.fZ;
    }

  //-------------------------------
  // RotateH /////////////////////
  // rotate camera around vertical OY
    void RotateH(float fRot)
    {
      Vector b=new Vector();
      // The horizontal angle has no limits, so full turns are allowed.
      m_fCamHAngle+=fRot*m_fRotationH;

      // Rotation about Y mixes only X and Z; it runs after RotateV so yaw applies to the already
      // pitched vectors.
      float fCosa=(float)Math.cos(m_fCamHAngle);
      float fSina=(float)Math.sin(m_fCamHAngle);
      b.fX=fCosa*m_vCamBaseZ.fX+fSina*m_vCamBaseZ.fZ;
      b.fZ=-fSina*m_vCamBaseZ.fX+fCosa*m_vCamBaseZ.fZ;
      m_vCamBaseZ.fX=b.fX;
      m_vCamBaseZ.fZ=b.fZ;
      b.fX=fCosa*m_vCamBaseY.fX+fSina*m_vCamBaseY.fZ;
      b.fZ=-fSina*m_vCamBaseY.fX+fCosa*m_vCamBaseY.fZ;
      m_vCamBaseY.fX=b.fX;
      m_vCamBaseY.fZ=b.fZ;
    }

  //-------------------------------
  // SetCamPosDir /////////////////
    void SetCamPosDir(Vector vPos,Vector vDir)
    {
      Vector b=new Vector();
      m_vCamBaseZ.Set(0.0f,0.0f,1.0f);
      // vDir is negated in place, so the caller's vector is changed.
      vDir.Negate();
      // Projecting onto the YZ plane and measuring against +Z gives the pitch; the cross product's
      // X sign picks its sign.
      b.Set(vDir); b.fX=0.0f;
      b.Normalize(); m_fCamVAngle =(float)Math.acos(b.Dot(m_vCamBaseZ));
      m_fCamVAngle *= (b.Cross(m_vCamBaseZ).fX<0.0f) ? -1.0f :  1.0f;
      // Projecting onto the XZ plane gives the yaw the same way, with the opposite sign test.
      b.Set(vDir); b.fY=0.0f;
      b.Normalize(); m_fCamHAngle =(float)Math.acos(b.Dot(m_vCamBaseZ));
      m_fCamHAngle *= (b.Cross(m_vCamBaseZ).fY>0.0f) ? -1.0f :  1.0f;
     
      m_vCamBaseZ.Set(vDir); m_vCamBaseZ.Normalize();
      // When the direction is parallel to Up the Up cross product is zero, so Forward is used to
      // build the side axis instead.
      float fDot=Vector.Up.Dot(m_vCamBaseZ);
      if(fDot==1.0f)
        b.Set(m_vCamBaseZ.Cross (Vector.Forward));
      else
      if(fDot==-1.0f)
        b.Set(Vector.Forward.Cross (m_vCamBaseZ));
      else
        b.Set(Vector.Up.Cross (m_vCamBaseZ));
      b.Normalize();
      // Up is rebuilt as forward cross side so the three axes stay perpendicular.
      m_vCamBaseY.Set(m_vCamBaseZ.Cross (b)); 
      //
      FromForwardUpPos(m_vCamBaseZ,m_vCamBaseY,vPos);
    }  

  //-------------------------------
  // OnCreate /////////////////////
  // Called when camera created
    void OnCreate()
    {
      GameObject.LogD("1\n");
      // Far plane and field of view are set once when the camera is created.
      SetClipFar(100000.0f);
      GameObject.LogD("2\n");
      SetFOV(60);
      GameObject.LogD("3\n");
    }

  //-------------------------------
  // Rotate ///////////////////////
  // Handle mouse motion (rotate around local axes)
    void Rotate(float dx,float dy)
    {
      // Reset base vectors
      m_vCamBaseZ.fX=0.0f; m_vCamBaseZ.fY=0.0f; m_vCamBaseZ.fZ=1.0f;
      // Both base vectors must be reset before RotateV and RotateH, since those apply absolute
      // angles.
      m_vCamBaseY.fX=0.0f; m_vCamBaseY.fY=1.0f; m_vCamBaseY.fZ=0.0f;
      // Do local rotations
      RotateV(dy);
      RotateH(dx);
      // Set new orientation
      FromForwardUpPos(m_vCamBaseZ,m_vCamBaseY,GetPosition());
    }
}
