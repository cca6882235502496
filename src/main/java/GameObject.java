import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Random;

/**
 * Base class for every scripted object. It holds the shared random source, network flags, the
 * current state, and the native engine API.
 */
public abstract class GameObject 
{
	/**
	 * Role 4 is the default. ExecuteAction always allows actions for this role.
	 */
	public int Role = 4;
	public boolean bNetSpawned;
	public boolean bNetInit;
	public boolean bNetIsOwner;
	public boolean bNetIsPlayer;
	State CurrentState;
	boolean m_bCanExecute = false;
	private int ThisID;
	/**
	 * The fixed seed makes RandomInt and RandomFloat repeat the same sequence on every run.
	 */
	private static Random cRand = new Random( 0x0 );


	native void SetName( String sName );

	/**
	 *   Checks if this computer has media with given name in CD-ROM drive
	 * @param	sTrackName	-	media identifier
	 * @return	do we have that media in drive
	 */
	public native boolean CDCheckForCD( String sTrackName );

	/**
	 *   Checks if this computer has media with given name in CD-ROM drive
	 * @param	sTrackName	-	media identifier
	 * @param	nTrackNumber	-	index of track to look for, 0 - any
	 * @return	name of found drive letter, null on failure
	 */
	public native String CDCheckForCD( String sTrackName, int nTrackNumber );

	/**
	 *   Stops CD player
	 */
	public native void StopMusic();

	native void Replicate( int nVariableId );

	/**
	 *   Loads font resourceused for example in HUD
	 * @param	sFileName	-	resource name of font file
	 * @param	nSize		-	font size (16,32,64)
	 * @return	true - font loaded successfully
	 */
	public native boolean LoadFont( String sFileName, String sFontName, int nSize );

	/**
	 *   Returns current CPU time
	 */
	public native float GetCPUTime();

	/**
	 *   Executes particle system defined by name on position and scale vector without network replication
	 */
	public native void ExecuteFX( String sFXSet, Vector location );

	/**
	 *   Executes particle system defined by name on position and scale vector without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, String sFXSet, Vector location );

	/**
	 *   Executes particle system defined by name on position and scale vector without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, int nObjectBoneID, String sFXSet, Vector location );

	/**
	 *   Executes particle system defined by name on object.bone and scale vector without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, String sFXSet, String sObjectBone, Vector location );

	/**
	 *   Executes particle system defined by name on bone pointing to given direction without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, String sFXSet, Vector location, Vector direction );

	/**
	 *   Executes particle system defined by name on bone pointing to given direction without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, int nObjectBoneID, String sFXSet, Vector location, Vector direction );

	/**
	 *   Executes particle system defined by name on object.bone pointing to given direction without network replication
	 */
	public native void ExecuteFX( ControlObject pOwner, String sFXSet, String sObjectBone, Vector location, Vector direction );

	/**
	 *   Plays wav file at default location with default volume
	 */
	public native void PlaySound( String sFileName );

	/**
	 *   Plays wav file at default location with volume and pitch
	 */
	public native void PlaySound( String sFileName, float fVolume, float fPitch );

	/**
	 *   Plays wav file at default location with volume
	 */
	public native void PlaySound( String sFileName, float fVolume );

	/**
	 *   Plays wav file at given location with default volume
	 */
	public native void PlaySound( String sFileName, Vector location );

	/**
	 *   Plays wav file at given location with volume
	 */
	public native void PlaySound( String sFileName, float fVolume, Vector location );

	final native void DisableCallMethod( String sMethodName );

	final native void DisableCallMethod( int nMethodID );

	final native void CallMethodIn( String sMethodName, float fTime );

	final native void CallMethodIn( int nMethodID, float fTime );

	final native void CallMethodEvery( String sMethodName, float fTime );

	final native void CallMethodEvery( int nMethodID, float fTime );

	final native int GetHandlerID( String sHandler );

	final native void CallHandler( String sHandler, HandlerParams handlerParams );

	final native void CallHandler( String sHandler );

	final native void CallHandler( int nHandler );

	/**
	 *   immediately shutdowns server
	 */
	static final native void ShutdownServer();

	/**
	 *   are we the server? should be used when idea how to do some processing by server was determined
	 */
	static final native int IAmServer();

	/**
	 * Registers every public field of the runtime class, including inherited ones. The type is
	 * passed as Class.toString(), for example "int" or "class java.lang.String".
	 */
	void RegisterFields()
	{
		Class         c = this.getClass();
		
		Field f[] = c.getFields();

		for (int i = 0; i < f.length; i++) 
		{
			RegisterField( f[i].getName(), f[i].getType().toString() );
		}
	}

	/**
	 *   disconnects from serverand shutdowns its client part
	 */
	static final native void DisconnectFromServer();

	final native GameObject CreateObjectNoInitNet( String sType, int nNetID );

	native String MessageUnPackString();

	/**
	 *   Changes rain alpha value
	 */
	public native void SetRainAlpha( String sRainName, double value );

	/**
	 *   Makes trees block moving objects
	 */
	public native void TreesBlockMove( boolean bBlocks );

	/**
	 *   Makes statics block moving objects
	 */
	public native void ObjectsBlockMove( boolean bBlocks );

	final native void AcquireObjectModule( GameObject module );

	/**
	 *   Activates module on this object
	 */
	public final native void ActivateOnModule();

	/**
	 *   Saves video settings to given file
	 */
	public native void SaveVideoSettings( String sFilePath );

	/**
	 *   Applies audio settings and creates proper audio renderer
	 */
	public native void ApplyAudioSettings();

	native int MessageGetId();

	/**
	 *   Saves controller settings to given file
	 */
	public native void SaveControllerSettings( String sFilePath );

	/**
	 *   Loads sound parameter presets for FMOD
	 */
	public native void LoadSoundTemplates( String sFileName );

	final native void InitObject();

	/**
	 *   deletes client: assumes use of GetClient() call
	 */
	static final native void DeleteClient();

	/**
	 *   are we the client? should be used when idea how to do some processing by client was determined
	 */
	static final native int IAmClient();

	/**
	 *   creates and inits server at any machine
	 */
	static final native int CreateServer( String sGameName, int iPort, int iFlags, int iRestrictions );

	/**
	 *   Initalizes HGL renderer
	 */
	public native boolean InitGLRenderer( int OptionFlags );

	/**
	 *   Logs comment line for replication purposes
	 */
	static native void Log( String text );

	/**
	 *   Sets rain size
	 */
	public native void SetRainSize( String sRainName, double width, double height );

	/**
	 *   Returns texture BPP
	 */
	public native int GetTextureBPP();

	final native void UnfreezeCallMethods();

	static native void LogLine( String text );

	void SetThisID( int ID )
	{
		ThisID = ID;
	}

	native int NewReplicationSet( String sName );

	/**
	 *   Sets number of audio channel to use for rendering audio
	 */
	public native void SetAudioChannels( int num );

	native void MessageNew( int MessageId );

	/**
	 *   Sets BPP mode: 0 - static, 1 - dynamic
	 */
	public native void SetBPPMode( int Mode );

	native int NewReplicationSetReliable( String sName );

	native void SetNetPriority( float fPriority );

	/**
	 *   Sets texture quality
	 */
	public native void SetTextureQuality( int nQuality );

	/**
	 *   Returns controller mouse sensitivity
	 */
	public native int GetControllerMouseSensitivity();

	native String FreeMessageGetHost();

	final native int GetMousePos( int nAxis );

	static final native GameObject[] GetObjectsFromClass( String sClass );

	static final native GameObject[] GetObjectsOfClass( String sClassName );

	/**
	 *   Returns number of faces objects from last draw cycle
	 */
	public native int GetFacesObjects();

	/**
	 *   Executes particle system defined by name on object.bone pointing to given direction with network replication
	 */
	public native int ExecuteFXTrace( String sFXSet, Vector location, Vector direction );

	/**
	 *   Executes particle system defined by name on object.bone pointing to given direction with network replication
	 */
	public native int ExecuteFXTrace( ControlObject pOwner, String sFXSet, Vector location, Vector direction );

	/**
	 *   Executes particle system defined by name on object.bone pointing to given direction with network replication
	 */
	public native int ExecuteFXTrace( ControlObject pOwner, int nObjectBoneID, String sFXSet, Vector location, Vector direction );

	/**
	 *   Executes particle system defined by name on object.bone pointing to given direction with network replication
	 */
	public native int ExecuteFXTrace( ControlObject pOwner, String sFXSet, String sObjectBone, Vector location, Vector direction );

	/**
	 *   Deletes given trace
	 */
	public native boolean DeleteFXTrace( int nTraceID );

	/**
	 *   Returns texture quality
	 */
	public native int GetTextureQuality();

	native int MessageUnPackInt();

	final native Collision TraceObjectsWithFlagsExclude( Vector vStart, Vector vEnd, ControlObject oExclude, int flags );

	/**
	 * Uses the first declared constructor and calls it with no arguments. It returns null, after
	 * printing the stack trace, if the class is missing or the constructor needs arguments.
	 */
	Object GetObjectOfClass( String sClassName )
	{
		Object returning = null;

		try
		{
			Class              weaponClass = Class.forName( sClassName );
			Constructor        weaponConstructors[] = weaponClass.getDeclaredConstructors();

			returning = weaponConstructors[0].newInstance( null );
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return returning;
	}

	final native void CallEnterHotSpot( Actor actor, HotSpot hotSpot );

	final native void CallLeaveHotSpot( Actor actor, HotSpot hotSpot );

	final native void RegisterKeyRequest();

	final native void RegisterMouseAxisRequest();

	final native void RegisterMouseButtonRequest();

	final native void UnregisterJoyAxisRequest();

	final native void UnregisterJoyButtonRequest();

	/**
	 *   Returns width of screen in pixels
	 */
	static native int GetScreenWidth();

	/**
	 *   Returns number of audio channel to use for rendering audio
	 */
	public native int GetAudioChannels();

	native String GetName();

	/**
	 *   Forces immediate game rendering
	 */
	final native void ForceRender();

	final native void RegisterJoyAxisRequest();

	final native void RegisterJoyButtonRequest();

	final native Vector GetOnScreenPoint( Camera camera, int x, int y );

	/**
	 *   Adds named part of rain at location
	 */
	public native void AddRain( String sRainName );

	/**
	 *   Sets fullscreen mode
	 */
	public native void SetFullscreen( boolean bFullscreen );

	/**
	 *   Sets audio mixer frequency
	 */
	public native void SetAudioMixFrequency( int frequency );

	/**
	 *   Sets default sun position
	 */
	public native void SetDefaultLight( Vector position, Vector direction, boolean check_terrain );

	/**
	 *   Starts Avi recording using configured parameters
	 */
	public native void StartAVIRecording();

	/**
	 *   Stops Avi recording
	 */
	public native void StopAVIRecording();

	/**
	 *   Returns api currently used by audio library
	 */
	public native int GetAudioAPI();

	final native int GetJoyPos( int nAxis );

	native float MessageUnPackFloat();

	native void FreeMessagePackString( String sValue );

	/**
	 *   Sets texture filtering: 0 - none, 1 - biliear, 2 - trilinear, 3 - anisotropic
	 */
	public native void SetTextureFiltering( int Filtering );

	final native Vector GetOnScreenVector( Camera camera, int x, int y );

	/**
	 *   Sets audio FX volume
	 */
	public native void SetAudioFXVolume( int volume );

	final native GameObject[] GetObjectsByName( String sName );

	final native int RegisterCallMethod( String sMethodName );

	/**
	 *   Changes volume of registered wav
	 */
	public native void SetWaveVolume( int nID, float fVolume );

	/**
	 *   Returns audio FX volume
	 */
	public native int GetAudioFXVolume();

	/**
	 *   Sets audio CD volume
	 */
	public native void SetAudioCDVolume( int volume );

	/**
	 *   Returns number of faces objects from last draw cycle - no LOD switching
	 */
	public native int GetFacesObjectsNoLOD();

	public native float GetMemTime();

	static final native void SetNetworkBandwidth( int nBandwidth );

	static final native float GetTimeNow();

	/**
	 * Grants a one-shot permission, so the next ExecuteAction call succeeds whatever the Role.
	 */
	void NetworkExecuteAction( int nAction, int nParam )
	{
		m_bCanExecute = true;
		ExecuteAction( nAction, nParam );
	}

	boolean ExecuteAction( int nAction, GameObject param )
	{
		int nID = param.GetNetId();

		return ExecuteAction( nAction, nID );
	}

	/**
	 * The return value says whether the caller may perform the action. Role 4 always may; any
	 * other role needs a pending grant from NetworkExecuteAction.
	 */
	boolean ExecuteAction( int nAction, int nParam )
	{
		if (Role == 4)
			return true;

		// Permission granted by NetworkExecuteAction is used up by a single call
		if (m_bCanExecute)
		{
			m_bCanExecute = false;
			return true;
		}

		return false;
	}

	/**
	 *   Sets current resolution in pixels
	 */
	public native void SetResolution( int x, int y );

	final native Collision TraceTerrain( Vector vStart, Vector vEnd );

	/**
	 *   Correct request for 32bpp resolution support
	 */
	public native boolean Is32bppPresent();

	final native GameObject CreateObject( String sType );

	final native GameObject CreateObject( int nTypeId );

	/**
	 *   Inits CD Engine
	 */
	public native void CDInitialize();

	static final native int CreateClient( int iPort, int iFlags );

	native void FreeMessageEnd();

	native String FreeMessageUnPackString();

	/**
	 *   Returns texture filtering
	 */
	public native int GetTextureFiltering();

	/**
	 *   Stops CD
	 */
	public native void CDStop();

	native void UnregisterMessager();

	native void AddSprite( Sprite sprite );

	final native Vector[] FindPath( Vector vStart, Vector vDest );

	static final native Module LoadModule( String sName );

	final native Module GetModule();

	/**
	 *   Resumes playing of CD
	 */
	public native void CDResume();

	final native GameObject GetObjectByNetId( int nNetId );

	final native GameObject CreateObjectNet( String sType, int nNetId );

	final native GameObject CreateObjectNet( int nTypeId, int nNetId );

	static final native boolean IsDedicatedServer();

	static final native int ConnectToServer( String IP, int iPort, int iFlags );

	public native void AudioSetExtraSounds01( boolean bSetSounds );

	/**
	 *   Adds track to CD playlist
	 */
	public native void CDAddTrack( String sFileName, int nPosition );

	/**
	 *   Deletes all sounds and sound channels
	 */
	public native void DeleteAllSounds();

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( String sName, Vector direction, Vector scale );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, String sName, Vector direction, Vector scale );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, int nObjectBoneID, String sName, Vector direction, Vector scale );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, String sName, String sObjectBone, Vector direction, Vector scale );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( String sName, Vector direction, Vector orientation, Vector scale, Vector offset );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, String sName, Vector direction, Vector orientation, Vector scale, Vector offset );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, int nObjectBoneID, String sName, Vector direction, Vector orientation, Vector scale, Vector offset );

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteParticleSystem( ControlObject pOwner, String sName, String sObjectBone, Vector direction, Vector orientation, Vector scale, Vector offset );

	/**
	 *   Correct enumeration of available video resolutions for particular bpp: 0 means all resolutions, 1 means 4/3 ratio resolutions, 2 means widescreen
	 */
	public native void SetResolutionMode( int Mode, int BPP );

	/**
	 *   Returns BPP mode: 0 - static, 1 - dynamic
	 */
	public native int GetBPPMode();

	static final native void LogLoadingMeshes();

	final native Vector GetTerrainSize();

	static final native ParseKeyword ParseFile( String sFileName );

	final native int GetKeyState( int nKey );

	final native int GetMouseButtonState( int nButton );

	native void FreeMessagePackInt( int nValue );

	native void FreeMessageSend( int nPacketLength, String sHost, int nPort );

	/**
	 *   Sets gamma parameter
	 */
	public native void SetGamma( int gamma );

	native void RegisterField( String sFullName, String NetOwners );

	final native ControlObject[] GetObjectsInRadiusOfClass( Vector location, float fRadius, String sClassName );

	final native ControlObject[] GetObjectsInRadiusFromClass( Vector location, float fRadius, String sClassName );

	/**
	 * Logs the prefix, then prints the stack of the caller, captured by the new Throwable.
	 */
	static void printStackTrace( String Prefix )
	{
		Throwable e = new Throwable();

		Log( Prefix + "\n" );

		e.printStackTrace();
	}

	final native Collision TraceObjectsExclude( Vector vStart, Vector vEnd, ControlObject oExclude );

	static native void LogDL( String text );

	/**
	 *   Sets shadows (or stencil) rendering quality
	 */
	public native void SetShadows( int shadows );

	final native Collision TraceTrees( Vector vStart, Vector vEnd );

	static final native void ExitGame();

	/**
	 *   Scaling factor for creating rain boxes - 1 means one box on one metre^3
	 */
	public native void SetRainBoxScaleFactor( String sRainName, Vector factor );

	static final native int GetNetworkBandwidth();

	final native float TerrainHeight( float x, float y );

	final native void ConfigurePathFinder( int tile_size, boolean jumping, boolean tension );

	static native void CrashLog( String text );

	/**
	 *   Checks if swapping to fullscreen mode is allowed
	 */
	public native boolean GetFullscreen();

	/**
	 *   Executes particle system defined by name
	 */
	public native void ExecuteFXNormal( String sFXSet, Vector position, Vector normal );

	/**
	 *   Returns current gamma parameter
	 */
	public native int GetGamma();

	native void SetClientPosition( int nClientID, Vector vPosition );

	native int MessageGetSenderId();

	native Vector GetCurrentClientPosition();

	/**
	 *   Correct enumeration of available video resolutions
	 */
	public native String EnumResolution( int Index, int BPP );

	/**
	 *   Returns audio mixer frequency
	 */
	public native int GetAudioMixFrequency();

	/**
	 *   Returns current number of faces drawn heightmap
	 */
	public native int GetFacesTerrain();

	/**
	 *   Changes current rain speed
	 */
	public native void SetRainSpeed( String sRainName, double speed );

	/**
	 *   Correct request for 16bpp resolution support
	 */
	public native boolean Is16bppPresent();

	native void FreeMessagePackFloat( float fValue );

	/**
	 * Returns a value in [0, fRange), for example 0.25 * 4.0 = 1.0.
	 */
	public static float RandomFloat( float fRange )
	{
		return cRand.nextFloat() * fRange;
	}

	/**
	 *   Informs objects around that it has done some noise
	 */
	public native void MakeNoise( Vector location, float distance, int amount );

	/**
	 *   Plays cd track that is type coded string: CD\track1.wav
	 */
	public native void PlayMusic( String sFile );

	native float FreeMessageUnPackFloat();

	/**
	 *   Stops playing of wav
	 */
	public native void StopWave( int nID );

	native void RegisterMessager();

	static final native float GetLastFrameTime();

	static final native GameObject GetObjectByName( String sName );

	static final native float GetTime();

	public native void AudioUseEAX( boolean use );

	/**
	 *   Returns audio CD volume
	 */
	public native int GetAudioCDVolume();

	native void MessageSendExclusive( int nConnectionId );

	/**
	 *   Applies video settings
	 */
	public native void ApplyVideoSettings();

	/**
	 *   Saves audio settings to given file
	 */
	public native void SaveAudioSettings( String sFilePath );

	public native void CDRegisterNotificationObject( GameObject obj );

	native void IgnoreHandler( String sHandlerName );

	/**
	 *   Suspends playing of CD
	 */
	public native void CDPause();

	/**
	 *   Changes rain density
	 */
	public native void SetRainDensity( String sRainName, double density );

	native void MessagePackString( String sValue );

	/**
	 *   returns class id
	 */
	final native int GetClassID( String sClass );

	native void delete();

	native void MessageEnd();

	native void RemoveSprite( Sprite sprite );

	/**
	 *   Deactivates module on this object
	 */
	public final native void DeactivateOnModule();

	static final native float GetLastSimTime();

	static final native float GetLastRenderTime();

	native int FreeMessageGetId();

	native int NewReplicationSetAlways( String sName );

	/**
	 *   Sets visibility range for objects in frustum of camera - use worldGenEnd as far range to disable this feature
	 */
	public final native void SetObjectsVisibilityRange( float fNear, float fFar );

	/**
	 *   Returns current rendering time in miliseconds
	 */
	public native float GetVideoTime();

	/**
	 * Range must be non-zero, or the modulo throws ArithmeticException. For example, a raw value
	 * of -7 becomes 7, and 7 % 5 = 2.
	 */
	public static int RandomInt( int range )
	{
		int rand = cRand.nextInt();

		if (rand < 0)
			rand = -rand;
        
		return rand % range;
	}

	/**
	 *   Checks if CD Engine has been initialized
	 */
	public native boolean CDIsInitialized();

	final native Collision TraceObjectsWithFlags( Vector vStart, Vector vEnd, int flags );

	/**
	 *   Executes blindly particle system defined by name on given position
	 */
	public native void ExecuteFXBlind( String sFXSet, double blindness );

	/**
	 *   Returns flag if audio renderer is playing extra sounds
	 */
	public native boolean IsAudioPlayingExtraSounds01();

	/**
	 *   Sets bits per pixel rendering parameters
	 */
	public native void SetBPP( int BPP );

	/**
	 *   Returns current resolution mode
	 */
	public native int GetResolutionMode();

	native int FreeMessageGetPort();

	final native void DisableCallMethods();

	final native void FreezeCallMethods();

	/**
	 * Switches to the inner class named sNewStateName, then calls StateChanged and OnEnter. A new
	 * state is built only in the search branch below, which runs when the first lookup throws.
	 */
	public void SetState( String sNewStateName )
	{
		Class        InnerClass = null;
		Object       Outer = CurrentState;
		Class[]      cArgTypes = new Class[1];

		try
		{
			// If CurrentState is null, this line throws, and the search below runs instead.
			InnerClass = Class.forName( CurrentState.getClass().getName() + "$" + sNewStateName );

			cArgTypes[0] = getClass();
		}
		catch (Throwable e)
		{
			// Nie ma takiego stanu wewnetrznego w naszej klasie, szukamy wiec w klasach wyzszego rzedu

			boolean  bFound = false;
			// The search starts at the runtime class and walks up the superclasses. The first
			// class that declares the state wins.
			Class    SubClass = this.getClass();

			cArgTypes[0] = SubClass;

			while (bFound == false && SubClass != null)
			{
				// Szukanie odbywa sie poprzez rzucanie wyjatku -jesli uda sie znalezc nasz wewnetrzny stan
				// to znaczy ze juz podklasa wiadomo ktora zawiera nasza state-owa klase

				// Uwaga: jesli rozmnozyc bedziemy mieli roznego rodzaju stan dziedziczenia
				//        to nie znajdziemy stanu na odpowiednim poziomie dziedziczenia, tylko stan-konstruktor bedzie
				//        z pierwszej, lepiej znalezionej
				try
				{
					InnerClass = Class.forName( SubClass.getName() + "$" + sNewStateName );
					// A non-static inner class constructor takes its enclosing instance as the
					// only argument, so the argument type must be the declaring class.
					cArgTypes[0] = SubClass;
					bFound = true;
				}
				catch (Throwable e1)
				{
					SubClass = SubClass.getSuperclass();
				}
			}

			if (SubClass != null)
			{
				// Znaleziono klase

				Outer = this;

				// Important !!!
				// call a constructor, whose only argument is <Outer Class>
				try
				{
					Object innerArgs[] =
					{
						Outer ,
					};
					Constructor innerConstr = InnerClass.getConstructor( cArgTypes );

					// If the constructor fails, CurrentState is left as it was and the error is
					// only logged.
					CurrentState = (State)innerConstr.newInstance( innerArgs );

					StateChanged( CurrentState );

					// Wywolujemy zdarzenie entrence
					CurrentState.OnEnter();
				}
				catch (Throwable e2)
				{
					Log( "Blad przy przelaczaniu do stanu <" );
					Log( sNewStateName );
					Log( ">\n" );
					e2.printStackTrace();
				}
			}
			else
			{
				Log( "No such state <" + sNewStateName + "> in class tree <" + this.getClass().getName() + ">\n" );
				return;
			}
		}
	}

	final native int GetJoyButtonState( int nButton );

	native int FreeMessageUnPackInt();

	static native void LogFile( String sFileName, String text );

	final native int GetNetId();

	/**
	 *   Returns controller mouse sensitivity modifier
	 */
	public native float GetControllerMouseSensitivityModifier();

	native void StateChanged( State NewState );

	native void TimerSetSpeedUp( float fSpeed );

	static native void LogD( String text );

	/**
	 *   Returns number of faces trees from last draw cycle
	 */
	public native int GetFacesTrees();

	native void FreeMessageNew( int nMessageId );

	/**
	 *   Sets texture BPP
	 */
	public native void SetTextureBPP( int nTextureBPP );

	/**
	 *   Returns BPP
	 */
	public native int GetBPP();

	/**
	 *   Sets controller mouse sensitivity
	 */
	public native void SetControllerMouseSensitivity( int sensitivity );

	final native Vector PointToScreen( Camera camera, Vector vPoint );

	final native GameObject CreateObjectNoInit( String sType );

	native void MessageSend();

	native void MessageSend( int nConnectionId );

	/**
	 *   Returns current number of faces drawn from grass
	 */
	public native int GetFacesGrass();

	final native Collision TraceObjects( Vector vStart, Vector vEnd );

	/**
	 *   Sets default range for any SoundInstance
	 */
	public native void SetDefaultSoundRanges( float nMinRange, float nMaxRange );

	native void MessagePackInt( int nValue );

	/**
	 *   Returns shadows (or stencil) rendering quality
	 */
	public native int GetShadows();

	final native void UnregisterKeyRequest();

	/**
	 * Same as SetState, but OnEnter is not called on the new state.
	 */
	public void SetStateNoEnter( String sNewStateName )
	{
		Class        InnerClass = null;
		Object       Outer = CurrentState;
		Class[]      cArgTypes = new Class[1];

		try
		{
			// If CurrentState is null, this line throws, and the search below runs instead.
			InnerClass = Class.forName( CurrentState.getClass().getName() + "$" + sNewStateName );

			cArgTypes[0] = getClass();
		}
		catch (Throwable e)
		{
			// Nie ma takiego stanu wewnetrznego w naszej klasie, szukamy wiec w klasach wyzszego rzedu

			boolean  bFound = false;
			Class    SubClass = this.getClass();

			cArgTypes[0] = SubClass;

			while (bFound == false && SubClass != null)
			{
				// Szukanie odbywa sie poprzez rzucanie wyjatku -jesli uda sie znalezc nasz wewnetrzny stan
				// to znaczy ze juz podklasa wiadomo ktora zawiera nasza state-owa klase

				// Uwaga: jesli rozmnozyc bedziemy mieli roznego rodzaju stan dziedziczenia
				//        to nie znajdziemy stanu na odpowiednim poziomie dziedziczenia, tylko stan-konstruktor bedzie
				//        z pierwszej, lepiej znalezionej
				try
				{
					InnerClass = Class.forName( SubClass.getName() + "$" + sNewStateName );
					cArgTypes[0] = SubClass;
					bFound = true;
				}
				catch (Throwable e1)
				{
					SubClass = SubClass.getSuperclass();
				}
			}

			if (SubClass != null)
			{
				// Znaleziono klase

				Outer = this;

				// Important !!!
				// call a constructor, whose only argument is <Outer Class>
				try
				{
					Object innerArgs[] =
					{
						Outer ,
					};
					Constructor innerConstr = InnerClass.getConstructor( cArgTypes );

					// StateChanged is called only after the new state has been built successfully.
					CurrentState = (State)innerConstr.newInstance( innerArgs );
					StateChanged( CurrentState );
				}
				catch (Throwable e2)
				{
					Log( "Blad przy przelaczaniu do stanu <" );
					Log( sNewStateName );
					Log( ">\n" );
					e2.printStackTrace();
				}
			}
			else
			{
				Log( "No such state <> in class tree <>" );
				return;
			}
		}
	}

	final native void UnregisterMouseAxisRequest();

	final native void UnregisterMouseButtonRequest();

	final native void CallOnInputKey( int nKey, int nState, int nLetter );

	/**
	 *   Checks if audio library is using EAX
	 */
	public native boolean IsAudioUsingEAX();

	/**
	 *   Disables render trees
	 */
	public native void DisableTrees();

	/**
	 *   IS playing wav, which was registered by given ID
	 */
	public native boolean IsPlayingWave( int nID );

	/**
	 *   Returns height of screen in pixels
	 */
	static native int GetScreenHeight();

	/**
	 *   Sets direction of rain
	 */
	public native void SetRainDirection( String sRainName, Vector direction );

	/**
	 *   Rain direction variation
	 */
	public native void SetRainDirVariation( String sRainName, Vector direction );

	/**
	 *   Returns duration of wave file registered with RegisterWave()
	 */
	public native float GetWaveDuration( int nID );

	/**
	 *   Returns duration of wave file
	 */
	public native float GetWaveDuration( String sFileName );

	/**
	 *   Informs rendering about presence of given part of rain
	 */
	public native void StartRain( String sRainName );

	public native void StopRain( String sRainName );

	/**
	 *   Correct request for resolution support
	 */
	public native boolean IsResolutionPresent( int width, int height, int BPP );

	/**
	 *   Correct request for 15bpp resolution support
	 */
	public native boolean Is15bppPresent();

	/**
	 *   Correct request for 24bpp resolution support
	 */
	public native boolean Is24bppPresent();

	/**
	 *   Sets audio api: 0 -best, 1 -no sound,
	 *  //if possible: 2 -DX6(6.1), 3 -DX7, 4 -DX8, 5 -DX9, 6 -Win32, 7 -OSS, 8 -ESD, 9 -ALSA
	 */
	public native void SetAudioAPI( int API );

	public native void SetCursorPos( Vector position );

	/**
	 *   Makes terrain block moving objects
	 */
	public native void TerrainBlocksMove( boolean bBlocks );

	public native void CDPlayGroup( String countStr );

	native void MessagePackFloat( float fValue );

	/**
	 *   Rotates vector around X, Y and Z axis defined in RAD
	 */
	public native Vector RotateVector( Vector vector, float angle, Vector axis );

	public native int PlayWave( String sFileName );
}
