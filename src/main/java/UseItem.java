/**
 * Builds, animates and removes the bonus items a vehicle picks up and uses in a race. Most static
 * factories create the object through the module without init, load its mesh, register it as a
 * control object, run InitObject, then set m_UseType and the owning vehicle in m_Parent; a few run
 * InitObject before registering, and Turbo and TireSpikes are built with new plus CreateHelper
 * instead. OnFrame animates m_Scale toward m_DestinationSize while m_bChangeSize is set, and
 * performs the delayed removal that DestroyObjectIn arms. m_Parent links the item to its vehicle
 * until OnCollision clears it, and DetachFromCenter uses it to delete the vehicle's current bonus.
 */
public class UseItem extends TrackObject {

	
	/**
	 * Period in seconds between the HUD visibility toggles that EnableOnHud schedules.
	 */
	static final float _FLICKER_TIME		= 0.4f;

	/**
	 * Use-type codes stored in m_UseType by the factories; -1 marks an item with no known use,
	 * such as the barrel dummy.
	 */
	static final int _USE_UNKNOWN			= -1;

	static final int _USE_BOMB				= 0;
	static final int _USE_CATAPULT			= 1;
	static final int _USE_TURBO				= 2;
	static final int _USE_PROTECTION		= 3;
	static final int _USE_CORKPISTOL		= 4;
	static final int _USE_OILCAN			= 5;
	static final int _USE_TIRESPIKES		= 6;
	static final int _USE_FUNNYGAS			= 7;
	static final int _USE_WASPBAG			= 8;
	static final int _USE_MOLE				= 9;
	static final int _USE_BANANA			= 10;
	static final int _USE_WATERBOTTLE		= 11;
	static final int _USE_ANVIL				= 12;
	static final int _USE_TOMATOLAUNCHER	= 13;
	static final int _USE_WATERMELON		= 14;
	static final int _USE_FREEZEPISTOL		= 15;
	static final int _USE_WATERPISTOL		= 16;
	static final int _USE_COCONUT			= 17;
	static final int _USE_SNOWBALL			= 18;
	static final int _USE_COOKIE			= 19;
	static final int _USE_ROCKET			= 20;
	static final int _USE_FALLINGROCK		= 21;
	static final int _USE_UFO				= 22;

	/**
	 * Scale values and a per-second rate; at 3.0 per second, a change from 0.5 to 1.5 takes about
	 * a third of a second in OnFrame.
	 */
	static final float _SCALE_BEFORE_COLLECT= 0.5f;
	static final float _SCALE_AFTER_COLLECT	= 1.5f;
	static final float _SCALE_CHANGE_SPEED	= 3.0f;//per sec.

	/**
	 * Uniform scale and Euler angles that SetRotAndScale applies from scratch each time it runs.
	 */
	float	m_Scale							= 1.f;
  	float	m_XRot							= 0;
  	float	m_YRot							= 0;
  	float	m_ZRot							= 0;

	/**
	 * While m_bChangeSize is set, OnFrame moves m_Scale by m_DeltaSize per second toward
	 * m_DestinationSize; the sign of m_DeltaSize decides whether the target is reached by growing
	 * or by shrinking.
	 */
	boolean	m_bChangeSize					= false;
	float	m_DestinationSize				= 1.0f;
	float	m_DeltaSize						= 2.0f;//per sec.

	/**
	 * m_LastTime holds the previous frame's clock; m_bInitTime stays false until the first
	 * animated frame records it, so the first step never uses a stale time.
	 */
	boolean	m_bInitTime						= false;
	float	m_LastTime						= 0;

	/**
	 * Owning vehicle; every parent access is guarded by a null check, and OnCollision clears it
	 * once feedback has played.
	 */
	Vehicle	m_Parent						= null;
	int		m_UseType						= _USE_UNKNOWN;
	boolean	m_bWasUsed						= false;
	boolean	m_bHitSomebody					= false;
	
	/**
	 * Flipped by EnableOnHud to blink the item on the HUD; m_bShowAfterScaleChange picks whether
	 * rendering is on or off when a size animation ends.
	 */
	boolean m_bIsVisibleOnHud				= false;
	boolean m_bShowAfterScaleChange			= true;

	/**
	 * Timed removal: both stay 0 until DestroyObjectIn sets them, and OnFrame acts only when both
	 * are positive.
	 */
	float	m_fLifeTime						= 0;
	float	m_fDyingStart					= 0;
	
	/**
	 * Element id of the mesh part named lufa, looked up in OnCreate; -1 until then.
	 */
	int		m_iBarrelID = -1;

	
	public UseItem(){
	}
	
	public void OnFrame() {

		// The first frame of an animation only stamps the time and returns, which also skips the
		// lifetime check below for that frame.
		if( m_bChangeSize ){
			if( m_bInitTime == false ){
				m_LastTime	= RacerModule.m_Mod.m_fNowTime;
				m_bInitTime	= true;
				return;
			}
			else {
				
				float time	= RacerModule.m_Mod.m_fNowTime;
				// Real elapsed time drives the step, so the animation speed does not depend on
				// frame rate.
				float dtime = time - m_LastTime;
				m_LastTime	= time;
				
				// Example: scale 0.5, delta 3.0 and dtime 0.1 give 0.8; after about 0.33 s the
				// scale passes 1.5 and is clamped below.
				m_Scale		+= ( m_DeltaSize * dtime );
				
				// The direction of travel picks the overshoot test: growing stops at or above the
				// target, shrinking at or below it.
				if( m_DeltaSize >= 0.f ){
					if( m_Scale >= m_DestinationSize ){
						m_Scale			= m_DestinationSize;
						m_bChangeSize	= false;
						if( m_bShowAfterScaleChange )	EnableRendering( true );
						else							EnableRendering( false );
					}
				}
				else {
					if( m_Scale <= m_DestinationSize ){
						m_Scale			= m_DestinationSize;
						m_bChangeSize	= false;
						if( m_bShowAfterScaleChange )	EnableRendering( true );
						else							EnableRendering( false );
					}
				}
				
				// Re-arms the first-frame timestamp so the next animation starts from a fresh
				// time.
				if( !m_bChangeSize )	m_bInitTime	= false;
				
				// Applied on every step, including the one that clamps to the target.
				SetRotAndScale();
			}
		}
		
		//usuwa obiekt po kolizji
		if( ((m_fLifeTime > 0) && (m_fDyingStart > 0)) && (RacerModule.m_Mod.m_fNowTime > (m_fDyingStart + m_fLifeTime)) ){
			// Once the clock passes start plus life, e.g. start 10 and life 2 after 12 s, the item
			// is hidden, a flag is cleared and physics stops, then DeleteObj runs half a second
			// later.
			EnableRendering(false);
			ClearFlag( 32 );
			SetPhysicsActive(false);
			CallMethodIn("DeleteObj",0.5f);
		}		
	}

	void FireParticles( String sFXName, Vector vDir ){

		// Particles start 30 units ahead of the item along its normalised forward axis and travel
		// along vDir.
		Vector v1  = GetPosition();
		Vector adddir = GetForwardVector();
		adddir.Normalize(); adddir.Mul(30.f);
		v1.Add( adddir ); //move the starting pos forward
		ExecuteParticleSystem( sFXName, v1 , vDir );

	}

        static WaterPistol CreateWaterPistol(Vehicle v){

		WaterPistol wpistol = null;
		// Created without init so the mesh can be loaded and the object registered before
		// InitObject runs.
		wpistol = (WaterPistol)(WaterPistol)RacerModule.m_Mod.CreateObjectNoInit("WaterPistol");
		wpistol.MeshName	= "Data\\Meshes\\Objects\\pistoletWoda.3da";
		wpistol.LoadMesh(wpistol.MeshName);
		RacerModule.m_Mod.AddControlObject(wpistol);
		wpistol.InitObject();			
		wpistol.m_UseType	= _USE_WATERPISTOL;
		wpistol.m_Parent	= v;

		return wpistol;
	}

        static WaspBagBox CreateWaspBagBox(Vehicle v){
		WaspBagBox box = (WaspBagBox)(WaspBagBox)RacerModule.m_Mod.CreateObjectNoInit("WaspBagBox");
		box.MeshName = "Data\\Meshes\\Objects\\BeczkaBlaszana.3da";
		box.LoadMesh(box.MeshName);
		RacerModule.m_Mod.AddControlObject(box);
        box.InitObject();			
		// Places the box 200 units behind the vehicle: the forward vector is normalised, scaled by
		// -200 and added to the vehicle position.
		Vector	veh_pos	= v.GetPosition(), veh_dir = v.GetForwardVector();
		veh_dir.Normalize(); veh_dir.Mul(-200.f);
		veh_pos.Add( veh_dir );
		box.SetPosition( veh_pos );
		return box;
	}

        static OilCan CreateOilCan(Vehicle v){

		OilCan oilcan = (OilCan)(OilCan)RacerModule.m_Mod.CreateObjectNoInit("OilCan");
		oilcan.MeshName		= "Data\\Meshes\\Objects\\puszka.3da";
		oilcan.LoadMesh( oilcan.MeshName );
		RacerModule.m_Mod.AddControlObject(oilcan);
		oilcan.InitObject();
		oilcan.m_UseType	= _USE_OILCAN;
		oilcan.m_Parent		= v;

		return oilcan;
	}

        static Rocket CreateRocket(Vehicle v){
		Rocket rocket = (Rocket)(Rocket)RacerModule.m_Mod.CreateObjectNoInit("Rocket");
		rocket.MeshName = "Data\\Meshes\\Objects\\rakietaBonus.3da";
		rocket.LoadMesh( rocket.MeshName );
		RacerModule.m_Mod.AddControlObject(rocket);
		rocket.InitObject();
		rocket.m_UseType	= _USE_ROCKET;
		rocket.m_Parent		= v;
		return rocket;
	}

	/**
	 * Plays hit or miss feedback on the parent only when the parent holds no current bonus;
	 * clearing m_Parent afterwards makes later collisions do nothing here.
	 */
	void OnCollision(){

		if( m_Parent != null )
			if( m_Parent.m_CurrentBonus == null ){
				if( m_bHitSomebody ){
					m_Parent.PlayHitSound();
					m_Parent.m_Character.TriumphAnim();
				}
				else {
					m_Parent.PlayMissedSound();
					m_Parent.m_Character.MissedAnim();
				}
				m_Parent = null;
			}
	}

        static WaterMelon CreateWaterMelon(Vehicle v){

		WaterMelon melon = (WaterMelon)(WaterMelon)RacerModule.m_Mod.CreateObjectNoInit("WaterMelon");
		melon.MeshName		= "Data\\Meshes\\Objects\\arbuz.3da";
		melon.LoadMesh( melon.MeshName );
		melon.InitObject();
		RacerModule.m_Mod.AddControlObject(melon);
		melon.m_UseType	= _USE_WATERMELON;
		melon.m_Parent		= v;

		return melon;
	}

	/**
	 * Target of the delayed CallMethodIn call made from OnFrame.
	 */
	void DeleteObj(){
		delete();
	}

        static Turbo CreateTurbo(Vehicle v){

		// Built with new and CreateHelper instead of the module's object factory, and no mesh is
		// loaded here.
		Turbo turbo = new Turbo();
                turbo.CreateHelper();
		turbo.m_UseType	= _USE_TURBO;
		turbo.m_Parent	= v;

		return turbo;
	}

        static WaterBottle CreateWaterBottle(Vehicle v){

		WaterBottle bottle = (WaterBottle)(WaterBottle)RacerModule.m_Mod.CreateObjectNoInit("WaterBottle");
		bottle.MeshName		= "Data\\Meshes\\Objects\\butla.3da";
		bottle.LoadMesh( bottle.MeshName );
		RacerModule.m_Mod.AddControlObject( bottle );
		bottle.InitObject();
		bottle.m_UseType	= _USE_WATERBOTTLE;
		bottle.m_Parent		= v;

		return bottle;
	}

	/**
	 * Parks the item as a hidden, inactive object: physics and rendering off, collision handler 0,
	 * and moved to (1000, -10000, 1000).
	 */
	void SetFirst(){
		SetPhysicsType(0);
		SetPhysicsActive(false);
		SetFlag(4);
		SetFlag(2);

		EnableRendering(false);
		SetCollType(0);
		SetCollFlags(8192);
		SetCollFlags(4096);
		SetCollFlags(16384);
		SetCollHandler(0);
		ClearFlag(32);
		
		Vector	v900	= new Vector(1000, -10000, 1000 );
		SetPosition( v900 );

	}

        static Bomb CreateBomb(Vehicle v){

		Bomb bomb = (Bomb)(Bomb)RacerModule.m_Mod.CreateObjectNoInit("Bomb");
		bomb.MeshName		= "Data\\Meshes\\Objects\\Dynamit.3da";
		bomb.LoadMesh( bomb.MeshName );
		bomb.InitObject();
		RacerModule.m_Mod.AddControlObject(bomb);
		bomb.m_UseType		= _USE_BOMB;
		bomb.m_Parent		= v;

		return bomb;
	}

        static FunnyGas CreateFunnyGas(Vehicle v){

		FunnyGas gas = (FunnyGas)(FunnyGas)RacerModule.m_Mod.CreateObjectNoInit("FunnyGas");
		gas.MeshName = "Data\\Meshes\\Objects\\spray.3da";
		gas.LoadMesh( gas.MeshName );
		RacerModule.m_Mod.AddControlObject( gas );
		gas.InitObject();
		gas.m_UseType	= _USE_FUNNYGAS;
		gas.m_Parent	= v;

		return gas;
	}
                
        static FallingRock CreateFallingRock(Vehicle v){
		
		FallingRock rock = (FallingRock)(FallingRock)RacerModule.m_Mod.CreateObjectNoInit("FallingRock");
		rock.MeshName = "Data\\Meshes\\Objects\\pilot.3da";
		rock.LoadMesh( rock.MeshName );
		RacerModule.m_Mod.AddControlObject( rock );
		rock.InitObject();
		rock.m_UseType	= _USE_FALLINGROCK;
		rock.m_Parent	= v;

		return rock;
	}

        static UFO CreateUFO(Vehicle v){
		
		UFO ufo = (UFO)(UFO)RacerModule.m_Mod.CreateObjectNoInit("UFO");
		ufo.MeshName = "Data\\Meshes\\Objects\\pilot.3da";
		ufo.LoadMesh( ufo.MeshName );
		RacerModule.m_Mod.AddControlObject( ufo );
		ufo.InitObject();
		ufo.m_UseType	= _USE_UFO;
		ufo.m_Parent	= v;

		return ufo;
	}
        
        /**
         * Self-rescheduling blink: cancelling any pending call first keeps only one timer alive,
         * then the flag flips and the method queues itself again, so one call starts a toggle
         * every 0.4 s.
         */
        public void EnableOnHud(){
		DisableCallMethod("EnableOnHud");
		m_bIsVisibleOnHud = !m_bIsVisibleOnHud;
		CallMethodIn("EnableOnHud",_FLICKER_TIME);
        }

        static FunnyGasBox CreateFunnyGasBox(Vehicle v){

		FunnyGasBox gas = (FunnyGasBox)(FunnyGasBox)RacerModule.m_Mod.CreateObjectNoInit("FunnyGasBox");
		gas.MeshName = "Data\\Meshes\\Objects\\BeczkaBlaszana.3da";
		gas.LoadMesh( gas.MeshName );
		RacerModule.m_Mod.AddControlObject( gas );
		gas.InitObject();			
		Vector	veh_pos	= v.GetPosition(), veh_dir = v.GetForwardVector();
		veh_dir.Normalize(); veh_dir.Mul(-200.f);
		veh_pos.Add( veh_dir );
		gas.SetPosition( veh_pos );
		return gas;
	}

        static Anvil CreateAnvil(Vehicle v){

		Anvil anvil = (Anvil)(Anvil)RacerModule.m_Mod.CreateObjectNoInit("Anvil");
		anvil.MeshName	= "Data\\Meshes\\Objects\\kowadlo.3da";
		anvil.LoadMesh( anvil.MeshName );
		RacerModule.m_Mod.AddControlObject( anvil );
		anvil.InitObject();
		anvil.m_UseType	= _USE_ANVIL;
		anvil.m_Parent	= v;
		return anvil;
	}

	public void DeleteTraces(){
	}

	void Throw( Vehicle v, boolean bForward ){
	}

	/**
	 * Resets the local direction to forward before rotating, so the angles are absolute rather
	 * than added to the last call; rotations go X, then Y, then Z, and changing that order changes
	 * the final orientation.
	 */
	void SetRotAndScale(){
		SetDirLocal( Vector.Forward );
		RotateLocal( Vector.Right	, m_XRot );
		RotateLocal( Vector.Up		, m_YRot );
		RotateLocal( Vector.Forward	, m_ZRot );
		SetScale( new Vector( m_Scale, m_Scale, m_Scale ) );
	}

        static Protection CreateProtection(Vehicle v){

		Protection protection = (Protection)(Protection)RacerModule.m_Mod.CreateObjectNoInit("Protection");
		protection.MeshName		= "Data\\Meshes\\Objects\\BeczkaBlaszana.3da";
		protection.LoadMesh( protection.MeshName );
		RacerModule.m_Mod.AddControlObject( protection );
		protection.InitObject();
		protection.m_UseType	= _USE_PROTECTION;
		protection.m_Parent		= v;

		return protection;
	}

        /**
         * Sets the parent but no use type, unlike CreateUFO, which marks _USE_UFO.
         */
        static UFOObject CreateUFOObject(Vehicle v){
		
		UFOObject ufo = (UFOObject)(UFOObject)RacerModule.m_Mod.CreateObjectNoInit("UFOObject");
		ufo.MeshName = "Data\\Meshes\\Objects\\ufo.3da";
		ufo.LoadMesh( ufo.MeshName );
		RacerModule.m_Mod.AddControlObject( ufo );
		ufo.InitObject();
		ufo.m_Parent	= v;

		return ufo;
	}


	/**
	 * Stops the blink loop and leaves the item hidden on the HUD.
	 */
	void DisableOnHud(){
		DisableCallMethod("EnableOnHud");
		m_bIsVisibleOnHud = false;
    }

        /**
         * Only creates the object and loads its mesh; unlike the other factories it neither
         * registers the object nor runs InitObject, and its type is set to _USE_UNKNOWN.
         */
        static BarrelDummie CreateBarrelDummie(Vehicle v){
		BarrelDummie dummie = (BarrelDummie)(BarrelDummie)RacerModule.m_Mod.CreateObjectNoInit("BarrelDummie");
		dummie.MeshName		= "Data/Meshes/Objects/BeczkaBlaszana.3da";
		dummie.LoadMesh( dummie.MeshName );
		dummie.m_UseType	= _USE_UNKNOWN;
		dummie.m_Parent		= v;

		return dummie;
	}

	/**
	 * Only arms the timer, and OnFrame does the removal; a zero or negative life or start time
	 * leaves it disarmed.
	 */
	void DestroyObjectIn( float fNowTime, float fLifeTime ){
		m_fLifeTime		= fLifeTime;
		m_fDyingStart	= fNowTime;
	}

	void AttachToCenter(){

		// Attaches this item to the bone named Bip01 R Hand on the parent's character; does
		// nothing without a parent.
		if( m_Parent != null )
			m_Parent.m_Character.AttachChild(	this,
												(	"Bip01 R Hand"	)
											);			
	}

	/**
	 * Detaches the item while keeping its world position, then hides, deletes and clears the
	 * parent's current bonus; that bonus must be non-null whenever m_Parent is set.
	 */
	void DetachFromCenter(){
		if( m_Parent != null ){
			DetachFromParentAndKeepWorldPos();
			m_Parent.m_CurrentBonus.EnableRendering(false);
			m_Parent.m_CurrentBonus.delete();
			m_Parent.m_CurrentBonus = null;
		}
	}

        static TireSpikes CreateTireSpikes(Vehicle v){		
				

		TireSpikes spikes = new TireSpikes();
                spikes.CreateHelper();
		spikes.m_UseType	= _USE_TIRESPIKES;
		spikes.m_Parent		= v;

		return spikes;
	}
        
	/**
	 * Zeroed angles take effect only at the next SetRotAndScale.
	 */
	void ZeroRot(){
		m_ZRot		= 0.f;
		m_YRot		= 0.f;
		m_XRot		= 0.f;
	}

        static CorkPistol CreateCorkPistol(Vehicle v){

		CorkPistol pistol = (CorkPistol)(CorkPistol)RacerModule.m_Mod.CreateObjectNoInit("CorkPistol");
		pistol.MeshName		= "Data\\Meshes\\Objects\\pistolet.3da";
		pistol.LoadMesh( pistol.MeshName );
		RacerModule.m_Mod.AddControlObject( pistol );
		pistol.InitObject();			
		pistol.m_UseType	= _USE_CORKPISTOL;
		pistol.m_Parent		= v;

		return pistol;
	}

        static Coconut CreateCoconut(Vehicle v){

		Coconut coconut = (Coconut)(Coconut)RacerModule.m_Mod.CreateObjectNoInit("Coconut");
		coconut.MeshName	= "Data\\Meshes\\Objects\\kokos.3da";
		coconut.LoadMesh( coconut.MeshName );
		RacerModule.m_Mod.AddControlObject( coconut );
		coconut.InitObject();
		coconut.m_UseType	= _USE_COCONUT;
		coconut.m_Parent	= v;

		return coconut;
	}

        static Cookie CreateCookie(Vehicle v){

		Cookie cookie = (Cookie)(Cookie)RacerModule.m_Mod.CreateObjectNoInit("Cookie");
		cookie.MeshName	= "Data\\Meshes\\Objects\\ciastko.3da";
		cookie.LoadMesh( cookie.MeshName );
		RacerModule.m_Mod.AddControlObject( cookie );
		cookie.InitObject();
		cookie.m_UseType	= _USE_COOKIE;
		cookie.m_Parent		= v;

		return cookie;
	}

        static WaspBag CreateWaspBag(Vehicle v){

		WaspBag bag = (WaspBag)(WaspBag)RacerModule.m_Mod.CreateObjectNoInit("WaspBag");
		bag.MeshName		= "Data\\Meshes\\Objects\\worek.3da";
		bag.LoadMesh( bag.MeshName );
		RacerModule.m_Mod.AddControlObject( bag );
		bag.InitObject();			
		bag.m_UseType		= _USE_WASPBAG;
		bag.m_Parent		= v;

		return bag;
	}

        static FreezePistol CreateFreezePistol(Vehicle v){

		FreezePistol fpistol = (FreezePistol)(FreezePistol)RacerModule.m_Mod.CreateObjectNoInit("FreezePistol");
		fpistol.MeshName		= "Data\\Meshes\\Objects\\pistoletZamra.3da";
		fpistol.LoadMesh( fpistol.MeshName );
		RacerModule.m_Mod.AddControlObject( fpistol );
		fpistol.InitObject();
		fpistol.m_UseType	= _USE_FREEZEPISTOL;
		fpistol.m_Parent	= v;

		return fpistol;
	}

        static SnowBall CreateSnowBall(Vehicle v){
		SnowBall snowball = (SnowBall)(SnowBall)RacerModule.m_Mod.CreateObjectNoInit("SnowBall");
		snowball.MeshName		= "Data\\Meshes\\Objects\\sniezka.3da";
		snowball.LoadMesh( snowball.MeshName );
		RacerModule.m_Mod.AddControlObject( snowball );
		snowball.InitObject();			
		snowball.m_UseType	= _USE_SNOWBALL;
		snowball.m_Parent	= v;

		return snowball;
	}

	
        /**
         * Deletes the given object through the engine.
         */
        static void DeleteObject(GameObject gameObj){
		gameObj.delete();
		gameObj = null;
	}

        static Banana CreateBanana(Vehicle v){

		Banana banana = (Banana)(Banana)RacerModule.m_Mod.CreateObjectNoInit("Banana");
		banana.MeshName		= "Data\\Meshes\\Objects\\banan.3da";
		banana.LoadMesh( banana.MeshName );
		RacerModule.m_Mod.AddControlObject( banana );
		banana.InitObject();			
		banana.m_UseType	= _USE_BANANA;
		banana.m_Parent		= v;

		return banana;
	}

        static TomatoLauncher CreateTomatoLauncher(Vehicle v){

		TomatoLauncher launcher = (TomatoLauncher)(TomatoLauncher)RacerModule.m_Mod.CreateObjectNoInit("TomatoLauncher");
		launcher.MeshName	= "Data\\Meshes\\Objects\\bazooka.3da";
		launcher.LoadMesh( launcher.MeshName );
		RacerModule.m_Mod.AddControlObject( launcher );
		launcher.InitObject();			
		launcher.m_UseType	= _USE_TOMATOLAUNCHER;
		launcher.m_Parent	= v;

		return launcher;
	}

	void Throw( float fOwnerSpeed, Vector vForward, boolean bForward ){
	}

	
	/**
	 * Runs the base creation first, then clears a flag and caches the id of the element named
	 * lufa.
	 */
	public void OnCreate(){
		super.OnCreate();
		ClearFlag( 4096 );

		m_iBarrelID = GetElementID("lufa");
	}

        /**
         * Projectile factories take no vehicle, so they set neither a use type nor a parent.
         */
        static CorkPistolBullet CreateCorkPistolBullet(){
		CorkPistolBullet bullet = (CorkPistolBullet)(CorkPistolBullet)RacerModule.m_Mod.CreateObjectNoInit("CorkPistolBullet");
		bullet.MeshName	= "Data\\Meshes\\Objects\\korek.3da";
		bullet.LoadMesh( bullet.MeshName );
		RacerModule.m_Mod.AddControlObject( bullet );
		bullet.InitObject();

		return bullet;
	}

        static Tomato CreateTomato(){
		Tomato tomato = (Tomato)(Tomato)RacerModule.m_Mod.CreateObjectNoInit("Tomato");
		tomato.MeshName	= "Data\\Meshes\\Objects\\pomidor.3da";
		tomato.LoadMesh( tomato.MeshName );
		RacerModule.m_Mod.AddControlObject( tomato );
		tomato.InitObject();
		return tomato;
	}

        static Catapult CreateCatapult(Vehicle v){
		Catapult catapult = (Catapult)(Catapult)RacerModule.m_Mod.CreateObjectNoInit("Catapult");
		catapult.MeshName	= "Data\\Meshes\\Objects\\Katapult.3da";
		catapult.LoadMesh( catapult.MeshName );
		RacerModule.m_Mod.AddControlObject( catapult );
		catapult.InitObject();
		catapult.m_UseType	= _USE_CATAPULT;
		catapult.m_Parent	= v;
                return catapult;
        }
}
