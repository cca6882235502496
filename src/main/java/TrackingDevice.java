///////////
public class TrackingDevice extends ThrowItem {
	//vars
	static float _HEIGHT_OVER_GROUND=100;
	static float _ACCELERATION=750f;
	//
	static float _DISTANCE_BEFORE_TARGET=120f;
	//
	static float _FLY_ROTATION_SPEED=360f;
	Vehicle m_LockedObject=null; //locked target vehicle
	float m_Life=3;
	float m_LastUpdateTime=0;
	boolean m_bDestroyed=false;
	float m_fCurrSpeed=0;
	float m_fTimeToDestroyAfterHit=0.1f;
	boolean m_bAttachToParentAfterHit=false; //attach to target when it is hit
	//
	boolean m_bWasInit=false; //set once Init has run, OnFrame does nothing before that
	float m_fFlyRotationSpeed=0;
	//
	//events
	public void OnMiss() {	
	}
	public void OnReachTarget() {	
	}
	//methods
	void Accelerate(float fDeltaTime) {
		// Speed rises by 750 units per second until it reaches m_fSpeed. For example, with delta
		// 0.1 it goes from 0 to 75 and is clamped at the maximum.
		if (m_fCurrSpeed<m_fSpeed) {
			m_fCurrSpeed+=fDeltaTime*_ACCELERATION;
			if (m_fCurrSpeed>m_fSpeed) m_fCurrSpeed=m_fSpeed;
		}
	}
	Module __mod=null;
	Vehicle __source=null;
	Vehicle __lockobject=null; 
	float __currspeed=0; 
	float __maxspeed=0; 
	float __life=1;
	//
	public void ReleaseItem() {
		// The stored arguments from FakeThrow are replayed here, so FakeThrow must run before
		// this.
		DetachFromHand();
		//do all the init again
		Init(__mod, __source, __lockobject, __currspeed, __maxspeed, __life);
	}
	
	//this method handles collision, destroys object if collides
	public void OnCollisionFullInfo(ControlObject obj, Vector vPoint, Vector vNormal) {
		//Destroy when hit obstacle
		if (obj==null) { //will pick only obstacles
			// m_bDestroyed stops OnFrame immediately, while deletion waits for the short scheduled
			// call.
			OnMiss();
			m_bDestroyed=true;
			EnableRendering(false); //hide object so that it dissapears until it is time to destroy completely
			CallMethodIn("DestroyDevice",.01f);
		}
	}
	
	//
	Vector m_vStartPosition=null;
	Vector m_vMoveOnMissDir=null;
	//
	void InitPosition(UseItem ui) { //initialize start position from weapon
		// A barrel ID of -1 keeps the source-based default start position that Init computes.
		if (ui.m_iBarrelID==-1) return;
		m_vStartPosition=new Vector(ui.GetElementPos(ui.m_iBarrelID));
	}
	
	void AttachToParentAfterHit(float fLifeTimeAfterHit) {//from now on the rocket will attach to parent object and disappear after specified time
		m_fTimeToDestroyAfterHit=fLifeTimeAfterHit;
		m_bAttachToParentAfterHit=true;
	}
	
	void FakeThrow(Module mod, Vehicle source, Vehicle _LockedObject, float currspeed, float maxspeed, float life) {
		__mod = mod;
		__source = source;
		__lockobject = _LockedObject;
		__currspeed = currspeed;
		__maxspeed = maxspeed;
		__life = life;
		// Cancelling any pending release first means repeated fake throws schedule only one
		// release, 0.5 s after the last call.
		DisableCallMethod("ReleaseItem");
		CallMethodIn("ReleaseItem", 0.5f); //release and init after a short delay
	}
	
	public void DestroyDevice() {
		//detach parent
		if (this.m_bAttachToParentAfterHit && this.m_LockedObject!=null) this.m_LockedObject.DetachChild(this);
		//destroy itself
		delete();
	}
	public void OnCreate() {
		super.OnCreate();
		ClearFlag(4);
		ClearFlag(2);
		//handle object collisions
		SetCollFlags(131072);
		SetCollHandler(768);
		SetCollFlags(16384);
		SetCollFlags(8192);	
	}

	void Init(Module mod, Vehicle source, Vehicle _LockedObject, float currspeed, float maxspeed, float life) {
		//enable thinking and physics
		ActivateOnModule();
		// Returning here leaves m_bWasInit false, so OnFrame never moves the device.
		if (source==null) return; //in case rocket has already been used or somehow was created with Null parent
		m_Parent=source;
		///////////////////////////////////////////
		//... position - initial so that it doesn't jump into weapon etc
		if (m_vStartPosition == null) {
		  m_vStartPosition = new Vector(source.GetPosition());
		  m_vStartPosition.fY += _HEIGHT_OVER_GROUND;
		}
		////////////////////////////////////////
		//correct position by object speed - slightly so that tracking device doesn't fly behind the vehicle
		if (_LockedObject!=null) {
			// The start is pushed toward the target by one frame of travel at the initial speed.
			Vector vTemp = new Vector(_LockedObject.m_vVehiclePosition);
			vTemp.Sub(source.m_vVehiclePosition);
			vTemp.Normalize();
			vTemp.Mul(currspeed * RacerModule.m_Mod.m_fFrameTime);
			m_vStartPosition.Add(vTemp);
		}
		///
		SetPosition(m_vStartPosition); 
		//direction is weapon direction 
		SetDir(source.m_vAimVector);
		//set target object
		m_LockedObject=_LockedObject;
		//speed is as specified
		m_fCurrSpeed=currspeed;
		m_fSpeed=maxspeed;
		//initialize time (&life!) to actual + lifetime
		m_Life=life;
		m_LastUpdateTime=GetTime();
		///////////////////
		ActivateOnModule(); //activate thinking
		m_bWasInit=true;
		//init move on miss direction
		if (m_LockedObject==null) {
			m_vMoveOnMissDir=new Vector(source.m_vVehicleForward);
			m_vMoveOnMissDir.fY=0;
			m_vMoveOnMissDir.Normalize();
			// An untargeted device lives 2 s regardless of the life argument.
			m_Life=2; //override the time
		}
	}

	public void OnFrame() {
		if (m_bDestroyed) return; //do nothing when destroyed
		super.OnFrame(); //handle various things in superclass
		if (m_bChangeSize) return; //explosion already there
		if (!m_bWasInit) return; //no init
		//rotation
		if (m_fFlyRotationSpeed>0) RotateLocal(Vector.Right,m_fFlyRotationSpeed*RacerModule.m_Mod.m_fFrameTime);
		//decrease life etc
		float time=GetTime();
		// Life is measured by elapsed game time rather than frames, so it is independent of frame
		// rate.
		float delta=time-m_LastUpdateTime;
		m_LastUpdateTime=time;
		m_Life-=delta;
		//when life expires
		if (m_Life<=0) {
			m_bDestroyed=true;
			OnMiss();
			EnableRendering(false); //hide object so that it dissapears until it is time to destroy completely
			CallMethodIn("DestroyDevice",.01f);
			return;
		}
		//accelerate
		Accelerate(delta);
		//move towards object
		if (m_LockedObject==null) { //move in same direction as when fired, no rotation etc
			Vector vDevicePos=new Vector(m_vMoveOnMissDir);
			vDevicePos.Mul(delta*m_fCurrSpeed);
			vDevicePos.Add(GetPosition());
			// In miss mode the device hugs the terrain at a fixed height, even when moving
			// downhill.
			vDevicePos.fY=RacerModule.m_Mod.TerrainHeight(vDevicePos.fX,vDevicePos.fZ)+_HEIGHT_OVER_GROUND; //pick height in this place over ground
			SetPosition(vDevicePos);
			return;
		}
		//move towards locked vehicle
		Vector vDestPos = new Vector(m_LockedObject.m_vVehicleForward);
		vDestPos.fY=0; //make sure it's horizontal
		vDestPos.Normalize();
		vDestPos.Mul(_DISTANCE_BEFORE_TARGET);
		vDestPos.Add(m_LockedObject.GetPosition());//now we have the target position
		///////////////////////////////////
		Vector vDevicePos=GetPosition();
		Vector vTemp=new Vector(vDestPos);
		vTemp.Sub(vDevicePos);
		vTemp.fY=0;
		float dist=vTemp.Len();
		//when device has reached the target
		if (dist<=delta*m_fCurrSpeed) {
			vDestPos.fY=vDevicePos.fY; //keep the height for now
			SetPosition(vDestPos); //set destination pos
			//on reach target
			if (this.m_LockedObject.m_bProtection) { //protected target counts as a miss
				OnMiss();
			} else OnReachTarget();
			m_bDestroyed=true;
			EnableRendering(false); //hide object so that it dissapears until it is time to destroy completely
			CallMethodIn("DestroyDevice",m_fTimeToDestroyAfterHit);
			// Attaching keeps the world position, so the hidden device follows the target until
			// DestroyDevice detaches it.
			if (this.m_bAttachToParentAfterHit) this.m_LockedObject.AttachChildAndKeepWorldPos(this); //attach to parent
			return;
		}
		//.. direction vector
		vDestPos.Sub(vDevicePos);
		vDestPos.Normalize();
		vDestPos.Mul(delta*m_fCurrSpeed);
		vDevicePos.Add(vDestPos);
		float fHeight=RacerModule.m_Mod.TerrainHeight(vDevicePos.fX,vDevicePos.fZ)+_HEIGHT_OVER_GROUND; //pick height in this place over ground
		// The height is only raised to the terrain minimum and never lowered, so once above that
		// minimum the device keeps its altitude.
		if (vDevicePos.fY<fHeight) vDevicePos.fY=fHeight;
		SetPosition(vDevicePos);
		///////////////////////////////////////////
		//set the direction to the direction of travel
		SetDir(vDestPos);
	}
}
