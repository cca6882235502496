public class AnimCar extends Sprite{
	
	// textura samochodu
	String m_TextureName = "Data\\Textures\\Menu\\autko1.png";
	// numer tekstury
	int m_iTexNum = 0;
	// typ samochodu
	int m_iCarType = -1;
	// pozycja samochodu
	Vector m_vOnScreenPos = new Vector();
	// pozycja startowa samochodu
	Vector m_vStart = new Vector();
	// kierunek ruchu samochodu
	Vector m_vDir = new Vector();
	// dlugosc drogi do przebycia
	float m_fDistanceToGo = 0;
	// czas startu
	float m_fStartTime = 0;
	// rozmiar samochodu
	Vector m_vSize = new Vector();
	
	float m_fCurrSpeed = 0;
	
	// czy uaktualniac 
	boolean m_bUpdate = false;
	// samochod cofa 
	boolean m_bIsBack = false;
			
	public void OnCreate(){
		SetUpObject();
		ProcessKb(false);
		ProcessMouse(false);
		ProcessJoy(false);
	}
	
	// Ustawienie typu samochodu, tekstury i rozmiaru 
	void SetCarType(int iCarType){
		// Typ samochodu
		m_iCarType = iCarType;
		SetCarTexture(iCarType);
		SetCarSize(iCarType);	
	}
	
	void SetCarType(int iCarType, float fSizeX, float fSizeY){
		// Typ samochodu
		m_iCarType = iCarType;
		SetCarTexture(iCarType);
		SetCarSize(fSizeX, fSizeY);	
	}
	
	// Uaktualnienie samochodu
	void UpdateCar(){
		// Nie uaktualniac samochodow
		if (m_bUpdate == false){
			return;
		}
		// Position is worked out from time elapsed since Go, not added up frame by frame, so it
		// does not drift.
		float fMove = CarsManager.m_CurrTime - m_fStartTime;
		// Przesuniecie pojazdu
		fMove *= m_fCurrSpeed;
		// Kierunek ruchu
		m_vOnScreenPos.Set(m_vDir);
		// Przemieszczenie
		m_vOnScreenPos.Mul(fMove);
		// Samochod juz dojechal
		if (m_vOnScreenPos.Len() > m_fDistanceToGo){
			m_bUpdate = false;
			Hide();
			return;
		}
		// Pozycja samochodu
		m_vOnScreenPos.Add(m_vStart);
		SetPos(m_vOnScreenPos);
	}
	
	void CleanUpObject(){
		// Zero means no texture is held, so it is only released when one was added.
		if (m_iTexNum != 0){
			ReleaseTexture(m_iTexNum);
		}
		m_iTexNum = 0;
	}
	
	// Ustawianie rozmiaru samochodu
	void SetCarSize(float fX, float fY){
		// Przeskalowanie do rozmiaru ekranu 
		m_vSize.fX = fX*CarsManager.m_fScreenWidth;
		m_vSize.fY = fY*CarsManager.m_fScreenHeight;
		m_vSize.fZ = 0;			
	}
	
	// Ustawianie rozmiaru samochodu
	void SetCarSize(int iCarType){
		// Przeskalowanie do rozmiaru ekranu 
		m_vSize.fX = CarsManager.m_CarXSizes[iCarType]*CarsManager.m_fScreenWidth;
		m_vSize.fY = CarsManager.m_CarYSizes[iCarType]*CarsManager.m_fScreenHeight;
		m_vSize.fZ = 0;			
	}
	
	void SetUpObject(){
		// A texture is loaded only once, so a car type set after this does not change the image
		// shown.
		if (m_iTexNum == 0){
			// dodanie tekstury
			m_iTexNum = AddTexture(m_TextureName);
			// dodaj tekstury
			Rect m_UV = new Rect(0, 0, 1, 1);
			SetTexture(m_iTexNum, m_UV);
		}
		// rozmiar 
		SetSize(m_vSize);
	}
	
	// Ustawienie predkosci samochodu
	void SetCarSpeed(float fSpeed){
		m_fCurrSpeed = fSpeed;
	}
	// Ustawienie tekstury samochodu
	void SetCarTexture(int iCarType){
		m_TextureName = CarsManager.m_CarTextures[iCarType];
	}
	
	Vector GetCarSize(){
		return m_vSize;
	}
	
	// Rozpoczencie ruchu
	void Go(Vector vFrom, Vector vTo){
		// The size offset lets the car enter or leave fully at the corner; which end is moved
		// depends on the type's rotation flag.
		if (CarsManager.m_Rotated[m_iCarType] == false){
			// Poprawka na rozmiar samochodu, ze startuje i konczy w rogu
			vTo.fX -= m_vSize.fX;
		}else{// jezeli Cofa sie
			vFrom.fX -= m_vSize.fX;
		}
		// Pozycja startu
		m_vStart.Set(vFrom);
		// Pozycja konca
		m_vDir.Set(vTo);
		// kierunek ruchu
		m_vDir.Sub(m_vStart);
		m_vDir.Normalize();
		// Odleglosc do przebycia
		m_fDistanceToGo = m_vStart.Distance(vTo);
		// czas startu 
		m_fStartTime = CarsManager.m_CurrTime;
		// Pokazanie obiektu
		Show();
		// Rozpoczecie uaktualniania
		m_bUpdate = true;
		// Uaktaulni samochod
		UpdateCar();
	}
	// Ustawia czy samochod cofa sie
	void SetCarBack(boolean bBack){
		m_bIsBack = bBack;
	}
}
