public class ControlObject extends GameObject
{
	//
	// metoda pozwalajaca ustalic
	// bitmape na podstawie zawartosci ktorej beda klejone obiekty
	// do grida (aby mogly na nim chodzic)
	//
	public native void SetBlobMapFile(String sFileName);
	//
	// Wywolanie tej metody przy zniszczeniu obiektu
	// zapobiegnie wyciekowi pamieci 
	//
	native void DetachAllSounds();
	// 
	// ustawia czestotliwosc danego dzwieku
	native void SetSoundFreq(int iSound, float fFreq);

	//=====================
	// 
	// zwraca flagi przypisane do obiektu
	//
	public native int GetFlags();
	
	//=====================
	// 
	// Ustawia flagi kolizji dla calego cd-engine
	// 
	// CD_COLLFLAG_GRAVITED	czy obiekt ma grawitacje
	// CD_COLLFLAG_ROLL_AFTER_FALL czy obiekt ma sie toczyc
	// po spadku na podloze
	//
	public native void SetCollFlags(int iFlags);
	//====================
	// 
	// Metoda do zadawania obrazen obiektom uzywajacym MOTOR ENGINE
	//
	public native void TakeDamage(float dmg, GameObject Damager, Vector Direction, Vector IntersectionPoint, int iDamageSrc);
	//=========================
	// 
	// Ustawia akcje po kolizji
	//
	public native void SetCollAction(int iAction);
	
	
	//=========================
	// metoda ta usuwa obiekt tylko z Grida
	//
	public native void OutOfGridObject();

	//====================
	// wylacznie do KItow !
	public native void ExecuteFX(ControlObject ctrlEmitter,String sFXControl);
	//pozwala ustawic maxymalna predkosc katowa obiektu
	public native void SetMaxAngSpeed(float fMaxAngSpeed);
	public native float GetAngSpeed();
	//pozwala ustawic predkosc spadania
	public native void SetFallSpeed(Vector vFallSpeed);
	
	//====================
	// pozwala wkleic efekt FX obiektu danego
	public native void ExecuteFX(String sFXControl, Vector vPos, Vector vDir);
	public native void ExecuteFX(ControlObject Trigger, String sFXControl, Vector vPos, Vector vDir);
	
	//====================
	// metoda pozwalajaca wlaczyc dzwiek o numerze iSound zawartym
	// w liscie dzwiekow obiektu
	//
	native void PlaySound(int iSound);
	
	//==================
	// ustawiaja tarcie kol pojazdu
	//
	public native void SetFrictionWheels(float fFriction);
	public native void SetFrictionCross(float fFriction);
	//===========================
	// pozwala ustalic, czy dany obiekt przy kolizji ma byc przekazany, czy ma obsluzyc ja sam
	public native void SetCollHandler(int iHandler);
	
	//==================
	// pozwala ustawic kat ruchu w gore i w dol
	// w DEGREESACH
	public native void SetUpDownhillAngles(float fUpAngleMin, float fUpAngleMax, float fDownAngleMin, float fDownAngleMax);
	//=====================
	// pozwala ustawic direction !!! w systemie lokalnym !!
	public native void SetDirLocal(Vector vDir);
	
	
	//==================
	// przeksztalca wektor z systemu globalnego do lokalnego
	//
	public native Vector VectorWorldToLocal(Vector vVector);
	//=========================================================================

	
	// metoda, ktora mozna uzyc do ustalenia pozycji i zwrotu obiektu z uzyciem
	// jedynie standardow up i forward
	
	public native void FromUpForwardPos(Vector vForward, Vector vUp, Vector vPos);
	
	//==================
	// Move powoduje przemieszczenie obiektu
	// o dany wektor
	// 
	public native void Move(Vector vTrans);
	//==================
	// umozliwia grupowanie rodzic - dziecko 
	// (relational hierarchy)
	//
	public final native void AttachAsChildToAndKeepWorldPos(ControlObject Parent);
	
	//
	// metoda pozwala poprawnie zdetachowac sie od Parenta
	public final native void DetachFromParentAndKeepWorldPos();
	//
	// zwraca aktywny trigger trafiony promieniem o dlugosci fDistance
	final TriggerObject GetActiveTrigger(Vector vStart, Vector vDirection, float fDistance)
	{
		// The ray runs from vStart along vDirection for fDistance, so vDirection is taken as a
		// unit vector; e.g. dir (0,0,1), distance 10, start (1,2,3) gives end (1,2,13).
		TriggerObject TrigObj;
		Vector vEnd= new Vector(vDirection);
		vEnd.Mul(fDistance);
		vEnd.Add(vStart);
		// The trace excludes this object so the ray cannot report the caster itself as the
		// obstacle.
		Collision stInfo = TraceObjectsExclude(vStart, vEnd, this );

		if (null == stInfo )
		{
			return null;
		}
		// Any obstacle that is not a TriggerObject makes the cast throw, which is turned into a
		// null result instead of a type check.
		try
		{		
			TrigObj = (TriggerObject)stInfo.Obstacle;
		}
		catch(ClassCastException e)
		{
			return null;
		}
		// A trigger is returned only if it is active for this object and the hit element may
		// activate it; otherwise null.
		if (TrigObj.IsActive(this) && TrigObj.CanActivate(stInfo.ObstacleElement) )
		{
			return TrigObj;
		}
		else
		{
			return null;
		}
		
	}
	//==================
	// pozwala uzyskac mase obiektu
	//
	public native float GetMass();
	//==========================
	// ustawia promien celu
	//
	public native void SetDestinationRadius(float fRadius);
	//pozwala dostac wszystkie obiekty o podanej sferze i klasie
	final native ControlObject[] GetObjectsInRadiusOfClass(float fRadius, String sClass);

	//pozwala dostac wszystkie obiekty w podanej sferze wywodzace sie z podanej klasy
	final native ControlObject[] GetObjectsInRadiusFromClass(float fRadius, String sClass);
	
	//pozwala sprawdzic czy dana flaga dla danego obiektu cd-engine jest ustawiona
	public native boolean IsSetFlag(int iFlag);
	//=====================
	// ustawia maxymalna wartosc kata o ktory moze sie wahac
	// pozycja tego obiektu
	//
	public native void SetMaxSwing(float fSwing);
	
	//=================
	// zwraca forward vector obiektu
	//
	public native Vector GetForwardVector();
	public native boolean IsClearFlag(int iFlag);
	//====================
	// ustawia typ kolizji
	public native void SetCollType(int iType);
	//===================
	// przeksztalca pos
	// lokalna (czyli actor space)
	// w pos globalna (czyli w word space)
	public native Vector PointLocalToWorld(Vector vPoint);
	//======================
	// ustawia Direction obiektu
	public native void SetDir(Vector vDir);
	
	//===========================
	// Ta metoda pozwala wykonac ruch przez cd-engine
	public native boolean MoveByEllipsoid(Vector vMove);
	//==============
	// Metoda usuwa dane flagi kolizji obiektu
	public native void ClearCollFlags(int iFlags);
	//================
	// metoda usuwa wszystkie flagi i zastepuje je w obiekcie nowymi
	public native void ReplaceCollFlags(int iFlags);
	public native int GetCollFlags();

	//================================
	// ustawia cel, do ktorego obiekt ma podjechac
	//
	public native void SetDestination(Vector vDest, float fRadius);
	public native void SetAbsorber(float fAbsorb);
	//==================
	// podaje aktualna szybkosc katowa
	public native float GetCurAngSpeed();
	//===================================================================
	public native Vector GetFallSpeed();
	public native void SetMaxFallSpeed(Vector vMaxFallSpeed);

	//
	// metoda zwraca identyfikator danego dzwieku obiektu
	native int AttachSound(String sName);
	
	native int AttachSound(String sName, float fMinDist, float fMaxDist);
	
	//=========================
	// pozwala ustawic pozycje obiektu
	public native void SetPosition(Vector vPos);

	public final native void AttachChild(ControlObject Child);
	public native void ApplyFloorShift(Vector vPos);

	public native void SetBlobMapSize(float fRadius);
	//============
	public native void SetSpeed(Vector vSpeed);
	public native void SetLocalSpeed(Vector vSpeed);
	public native void RotateLocal(Vector vAxis, float fAngle);
	//============
	public native void SetDestinationPos(Vector vDestPos);
	//ustawia kat skretu kol
	public native void SetWheelsAngle(float fAngle);
	//======================
	//ustawia stopien odbijania przy spadaniu na ziemie
	public native void SetSpringer(float fSpringer);
	final native boolean CheckTrace(ControlObject Exclude, Vector vStart, Vector vEnd);
	/**
	 * Returns the distance from this object to the current client position, or -1 when no client
	 * position is available, so callers must treat negative values as unknown.
	 */
	float GetCurrentClientDistance()
	{
		Vector vSrv= GetCurrentClientPosition();
		if ( null!=vSrv)
		{
			return vSrv.Distance(GetPosition());
		}else
		{
			return -1.0f; 
		}
	}

	//====================
	// ustawia wartosc predkosci
	//
	public native void SetSpeedValue(float fSpeed);
	public native float GetSpeedValue();

	final native boolean CheckTraceAbsolute(ControlObject Exclude, Vector vStart, Vector vEnd);

	public native void SetFlag(int iFlag);
	public native Vector GetRightVector();
	
	//==================
	public native void UpdatePhysics(float fStep);
	//==========
	//metoda ustawia skale
	public native void SetScale(Vector vScale);
	// analogiczna metoda do PointLocalToWorld() dla Directions
	public native Vector VectorLocalToWorld(Vector vDir);
	//========================
	// uzyte przy modyfikacji directions
	public native void SetDestDir(Vector vDestDirection);
	public native void SetFacingDestDir(Vector vDestDirection);
	//========================
	// wektor up jako iloczyn wektorowy forward i right
	Vector GetUpVector()
	{
		// Up is derived as forward x right and then normalized, so its sign depends on the operand
		// order; swapping them flips the vector.
		Vector vForward = GetForwardVector();
		Vector vRight = GetRightVector();
		Vector vUp = vForward.Cross(vRight);
		vUp.Normalize();
		return vUp;
	}
	// zeruje destination direction
	public native void ClearDestinationDir();
	//==================
	//ustawia sposob interakcji z physics engine
	//
	public native void SetPhysicsType(int iPhysicsType);
	//
	// metoda ustalajaca volyme dla dzwieku
	native void SetSoundVolume(int iSound, float fVolume);
	final native void UpdatePathMap(boolean bUpdateSpeed);
	
	public final native void AttachAsChildTo(ControlObject Parent);
	
	public native void SetPortal(ControlObject Portal);
	public native void SetPhysicsActive(boolean bActive);
	public native void SetFlags(int iFlags);
	 public native Vector GetPosition();
	//=======================
	public native void SetFrictionWheels2(float fFriction);
		
	//=======================
	// metoda ustawia offset dla wysokosci obiektow
	//
	public native void SetMagicOffset(float fYOffset);
	public native void AlignToGround();
	native void DetachSound(int iSound);
	native void StopSound(int iSound);

	// metoda pozwala poprawnie zdetachowac sie od Parenta
	public final native void DetachFromParent();
	//============ruch
	public native void SetAngSpeed(float fAngSpeed);
	public native Vector GetSpeed();
	public native Vector GetLocalSpeed();
	//==========
	native void AttachOneShotSound(String sName);
	
	native void AttachOneShotSound(String sName, float fMinDist, float fMaxDist);
	
	// metoda pozwala poprawnie zdetachowac dane dziecko
	public final native void DetachChild(ControlObject Child);

	
	//============
	public native void FlipYLocal(boolean bFlip);
	public native void ClearDestinationPos();
	
	public final native void AttachChildAndKeepWorldPos(ControlObject Child);
	//=========================================
	// metoda pozwala dostac info czy dzwiek jest aktualnie uruchomiony
	//
	native boolean IsSoundPlaying(int iSound);
	public native void SetJumpMode(int iJumpMode);
	public native void SetMaxClimbAngle(float fClimbAngle);
	public native void Jump(Vector vSpeed);
	public native void ClearFlag(int iFlag);
	public native void SetMass(float fMass);
	public native boolean GetPhysicsActive();

}
