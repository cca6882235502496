/**
 * Java side of a mesh object whose work is done by native methods: loading a model named by
 * MeshName, playing and blending animations, moving bones and elements, physics and portals. The
 * Java methods either fill default arguments for a native overload or chain native calls, as
 * PlayAnimSeq and GetElementsWithMask do. OnCreate leaves physics at type 0 and inactive.
 */
public class MeshObject extends ControlObject
{
	/**
	 * Default model path. LoadMesh(String) overwrites it before calling the native loader.
	 */
	public String MeshName = "data\\interface\\Wykrzyknik.3da"; // nazwa modelu
	
	public native void SetTraceCollType(int nType);

	native void GetScreenExtents(Camera pCamera, Vector vMin, Vector vMax);
	native void GetScreenExtents(Camera pCamera, Vector vMin, Vector vMax, int nElemID);

	public native float GetAnimFreq(String sSeqName);
	public native int GetFirstFrame(int iSeqID);
	public native boolean InitAnimSeq(String sSeqStr, int iAnimID, int iAnimID2);
	/**
	 * Builds a sequence named seq0 from the two frame numbers and plays it with an empty element
	 * name in mode 1. Every call reuses the same sequence name.
	 */
	public void PlayAnimSeq(int iFirstFrame, int iLastFrame)
	{
		this.InitAnimSeq("seq0",iFirstFrame,iLastFrame);
		PlayAnim("","seq0",1);
	}


	native void LoadMesh();
	
	public native int PlayAnim(int iSeqID, int iMode);
	public native int PlayAnim(String sElementName, String sAnimName, int iMode);
	/**
	 * Same as the three-argument form with an empty element name.
	 */
	public int PlayAnim(String sAnimName, int iMode)
	{
		return PlayAnim("", sAnimName, iMode);
	}
	
	public native void SetAnimLength(String sName, float fLength);

	/**
	 * Sets MeshName before the argument-less native LoadMesh runs, since that call gets no name as
	 * a parameter.
	 */
	void LoadMesh(String sMeshName)
	{
		this.MeshName = sMeshName;
		LoadMesh();
	}
	
	public native int LoadStamp();
	
	public native void OpenPortal(int nPortalID);
	
	public native void BoneRotate(byte eBoneID, Vector vAxis, float fAngle,boolean bWorldOrigin);

	/**
	 * Rotates with bWorldOrigin false.
	 */
	public void BoneRotate(byte eBoneID, Vector vAxis, float fAngle)
	{
		BoneRotate(eBoneID,vAxis,fAngle,false);
	}
	
	public native Vector GetBoneDirVector(byte eBoneID);
	public native Vector GetElementForwardVector(int nElemID);
	public native boolean InitAnimSeqFile(String sFileName);
	
	
	native void GetMeshExtentsInWorld(Vector vMin, Vector vMax);
	native void GetElementExtentsInWorld(Vector pMin, Vector pMax, int nElemID);
	native void GetMeshExtents(Vector vMin, Vector vMax); 
	
	public native void PhysicsHit(byte eBoneID, Vector vPos, Vector vDir, float fForce, float fRangeRatio);
	
	public final native void SetEllipsoid(float fRadiusX, float fRadiusY, float fRadiusZ);
	public native void ShowCoarseBox(boolean bShow);
	
	public native byte GetBoneIDFromMeshElem(int nElemID);
	public native void SetBoneOrientation(byte eBoneID, Vector vStartPos, Vector vEndPos);
	public native int GetMeshElemFromBoneID(byte eBoneID);
	public native void PhysicsOn();
	public native void PhysicsDirExplosion(Vector vPos, Vector vDir, float fForce, float fRangeRatio, float fIntens);
	public native void PhysicsExplosion(Vector vPos, float fForce, float fRangeRatio, float fIntens);
	public native int GetElementID(String sElementName);
	public native void RotateElement(int nElemID, Vector vAxis, float fAngle);
	/**
	 * Collects element ids for sMask itself and for sMask plus a two-digit suffix from 00 to 99.
	 * For example, mask Wheel tries Wheel, Wheel00, Wheel09, Wheel10 and so on up to Wheel99,
	 * which is 101 lookups. An id of -1 counts as not found. Returns null rather than an empty
	 * vector when nothing matched, so callers must check for null.
	 */
	public java.util.Vector GetElementsWithMask(String sMask)
	{
		java.util.Vector vID = new java.util.Vector(0);		
		
		int nID = 0;
		
		String sElemName = null;
		
		nID = GetElementID(sMask);
		if(nID!=-1) vID.addElement(new Integer(nID));
		
		for(int i = 0; i < 100; ++i)
		{
			sElemName = sMask + (i<10?"0":"") + i;
			nID = GetElementID(sElemName);
			if(nID!=-1) vID.addElement(new Integer(nID));
		}	
		
		if(vID.size()==0) return null;
		return vID;
	}
	
	native int AttachSound(int nElemID, String sSoundFilename);
	native int AttachSound(int nElemID, String sSoundFilename, float fVolume, float fSoundRadius);
	
	public final native void AttachChild(ControlObject mChild, String sElementName);
	public native void FromUpForwardPosElement(int nElemID, Vector vUp, Vector vForward, Vector vPosition);
	
	public native float GetAnimLength(String sAnimName);
	
	public native float GetAnimLength(int nAnimID);
	public native void StopAnim(String sAnimName);
	public native void StartAnim(String sAnimName);
	public native void EnableRendering(boolean bEnable);
	public native int GetAnimID(String sElementName, String sAnimName);
	
	public native int GetAnimID(int nElemID, String sName);
	
	
	
	//------------------ element functions begin -----------------------------

	public native Vector GetBonePerpVector(byte eBoneID);
	
	public native Vector GetElementRightVector(int nElemID);
	
	public native Vector GetElementUpVector(int nElemID);
	public native void SetFrame(float fFrame, int nElemID);
	public native void SetAnimMorphTime(String sAnimName, float fMorphTime, boolean bSetZero);

	public native void SetAnimMorphTime(int nAnimID, float fMorphTime, boolean bSetZero);
	/**
	 * Leaves bSetZero false.
	 */
	public void SetAnimMorphTime(String sAnimName, float fMorphTime)
	{
		SetAnimMorphTime(sAnimName,fMorphTime,false);
	}
	/**
	 * Applies to the empty animation name with bSetZero true.
	 */
	public void SetAnimMorphTime(float fMorphTime)
	{
		SetAnimMorphTime("",fMorphTime,true);
	}
	public native void SetElementAnimType(int nElemID, byte AnimType, boolean bEnable);
	public native void SetAnimType(byte eAnimType, byte eRepLocation, boolean bStructural);

	
	public native void SetAnimFreq(String sAnimName, float fFrequency);
	
	public native void PhysicsOff();
	
	public native void SetAnimBlock(String sAnimName, boolean bState);
	
	public native void SetSkinElement(String sSkinNewName, int nSkinObjID);
	
	public native void SetFacingTowardsObserver(boolean bEnable);
	
	public native int GetElementsNumber();
	
	public native void SetLODCoeff(float fLODCoeff);
	
	public native int FindPortalForDoor(int nID);
	
	public native void RotateElementWithAnim(int nElemID, Vector vAxis, float fAngle, boolean bSetOriginBefore);
	
	public final native void AttachChildAndKeepWorldPos(ControlObject pChild, String sElemName);
	
	public native boolean IsPlaying(String sAnimName);
	public native boolean IsPlaying(int nAnimID);
	
	/**
	 * bSetOriginBefore defaults to false.
	 */
	public void RotateElementWithAnim(int nElemID, Vector vAxis, float fAngle)
	{
		RotateElementWithAnim(nElemID,vAxis,fAngle,false);
	}
	

	
	public native Vector GetBoneJointPos(byte eBoneID);

	
	public native void SetLighting(boolean bLighting);
	
	//------------------ element functions end -----------------------------

	public native Vector GetElementPos(int nElemID);

	public native Vector GetElementLocalPos(int nElemID);
	
	public native boolean InitAnimSeqStr(String slist);
	
	public native float GetNumFrames();
	
	public native void PhysicsCreate(float fRange);
	
	/**
	 * Only the physics state is set here, and no base OnCreate is called.
	 */
	void OnCreate()
	{
		// physics is off by default
		SetPhysicsType(0);
		
		SetPhysicsActive(false);
	}
	
	public native void ClosePortal(int nPortalID);
	public native int GetLastFrame(int iSeqID);
}
