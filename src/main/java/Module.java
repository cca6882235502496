/**
 * Java face of a native scene module: terrain, trees, water, sky, fog, views, cameras, stamps and
 * control objects are all handled by native methods. The Java code itself keeps CD music state in
 * two flags, bCDMusicPlaying and bCDMusicPaused, which StopCDMusic and PlayCDMusic update
 * together. It also supplies empty gate and trigger hooks and a GetCursor that returns null, all
 * of which subclasses may override.
 */
public class Module extends GameObject
{
  Fonts fonts;
  native public void ViewRenderWater(int nViewID, boolean bEnabled);
  final native void SetExtents(Vector vPos);
  native void Terrain_EnableHorizon(boolean bEnable);
  
  public native void SetTreesVisibilityRange(float fRange);
  public native void ViewRenderTrees(int nViewID, boolean bEnabled);
  
  final native void LoadTerrain(String sFileName, float fMinScaleY);
  native Vector SkyGetSunDir();
  native Vector SkyGetColor();
  native void LoadTrees(String sFileName);
  public native void RemoveView(int nViewID);
  native Vector FogGetColor();
  native Camera GetActiveCamera();
  native void ActivateCamera(Camera pActiveCamera);
  final native Vector GetExtents();
  final native boolean IsOverlapped(Vector vPos, int nRadius);
  native void LoadWater(String sFileName, float fWaterLevel);
  native void SetWaterLevel(float fWaterLevel);
  native void SkyLoad(String sFileName);
  public native void ViewRenderTerrain(int nViewID, boolean bEnabled);
  boolean bCDMusicPlaying = false;
  boolean bCDMusicPaused = false;
  /**
   * Stops or pauses only while music is flagged as playing, and a pause also sets bCDMusicPaused.
   * The playing flag is cleared in every case, so a stop after a pause reaches neither native call
   * and the paused flag stays set.
   */
  public void StopCDMusic(boolean bPause)
  {
	  if(bCDMusicPlaying)
	  {
		  if(!bPause)
		  {
			  CDStop();
		  }
		  else
		  {
			  CDPause();
			  bCDMusicPaused = true;
		  }
	  }
	  bCDMusicPlaying = false;
  }
  /**
   * Calls CDPlayGroup only when nothing is playing or the music was paused, so a call while
   * playing is ignored. The CD system is initialised on first use. A null group clears the playing
   * flag but leaves the paused flag as it was.
   */
  public void PlayCDMusic(String group)
  {
	  if(!bCDMusicPlaying || bCDMusicPaused)
	  {
		  if(group != null) 
		  {
			  if(!CDIsInitialized()) CDInitialize();
			  if(bCDMusicPaused) CDPlayGroup(group);
			  else CDPlayGroup(group);
			  bCDMusicPlaying = true;
			  bCDMusicPaused = false;
		  }
		  else {
			  bCDMusicPlaying = false;
			  }
	  }
  }
  public native void ActivateView(int nViewID);
  native void SkySetBlinding(boolean bEnabled);
  final native void InitGrid(float fX_end, float fZ_end, float fStep);
  final native void InitGrid(float fX_end, float fStepX, float fZ_end, float fStepZ, float fX_begin, float fZ_begin, float fMinY, float fMaxY);
  native void Activate();
  native void SetBackgroundColor(float x, float y, float z);
  native void SkySetLightTexture(String sTextureName);
  native void SkySetColor(float x, float y, float z);
  native void SkySetSunOpaque(float fOpaque);
  native void FogSetNear(float n);

  
  native void Deactivate();
  native float GetWaterLevel();
  native void AddControlObject(ControlObject pControlObject);
  native void RemoveControlObject(ControlObject pControlObject);
  
  native void SkySetSunDir(float x, float y, float z);
  native void FogSetColor(float x, float y, float z);
  public native void ViewRenderObjects(int nViewID, boolean bEnabled);
  public native void ViewRenderSky(int nViewID, boolean bEnabled);
  public native void SetViewOrigin(int nViewID, int nWidth, int nHeight);
  /**
   * Returns null here. A subclass may return its own cursor.
   */
  Cursor GetCursor()
  {
    return null;
  }
  
  public native void SetViewOrigin(int nViewID, float fX, float fY);
  public native int LoadStamp(String sName);
  final native void InitFXSystem();
  native boolean Terrain_IsHorizonEnabled();
  /**
   * Empty hook, as are TriggerExecuted and GateClosed below.
   */
  public void GateOpened(String sName)
	{
	}
  public void TriggerExecuted(String sName)
	{
	}
  
  public void GateClosed(String sName)
	{
	}
  native void FogSetFar(float f);
  public native int AddView(Camera pCamera, int nSizeX, int nSizeY, int nOriginX, int nOriginY);
  final native void PutStamp(Vector vPos, int nRotation);
  final native void SetPathMap(String sFileName);
  final native void SavePathMap(String sFileName);
  native float FogGetNear();
  public native void ViewRenderGrass(int nViewID, boolean bEnabled);
  native float FogGetFar();
  public native void DeactivateView(int nViewID);
  final native void RemoveStamp(Vector vPos, int nRotation);
  final native void SetPhUpdateGranularity(float fG);
  public native void ListenerOnViewActive(int nViewID, boolean bSetOn);
  public native void MoveViewToTop(int nViewID);
  public native void MoveViewToBottom(int nViewID);
  public native void SetViewSize(int nViewID, int nSizeX, int nSizeY);
  public native void SetViewSize(int nViewID, float fSizeX, float fSizeY);
  public native int AddView(Camera pCamera, float fSizeX, float fSizeY, float fOriginX, float nOriginY);
  public native void SetTreesLODSelectionFactor(float fLODFactor);
}
