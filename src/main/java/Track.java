/*
 * Holds an ordered list of track points, each with a centre position and left and right edge
 * points, and works out where a position lies along the route. Points come from a map stream
 * through Load, which must run before LoadBools and LoadAddLayers because those two index into the
 * points already added. Gates are four-sided areas between consecutive points, and the location
 * and containment tests build them from OnLeftOf checks on the XZ plane. The looped flag adds a
 * closing gate 0 that runs from the last point back to the first. Turn angles, bonus assignment
 * and reversal all work on the same shared point list.
 */
import java.io.IOException;

public class Track 
{
	/**
	 * The order is the driving order. Gate i is the area between point i-1 and point i, so the
	 * indices returned by the locate methods point into this list.
	 */
	java.util.Vector<TrackPoint> 	m_TrackPoints = new java.util.Vector<TrackPoint>();
	RacerModule 			m_Mod = null;
	/**
	 * When true the route is closed: the point after the last is 0, the point before 0 is the
	 * last, and gate 0 spans from the last point to the first.
	 */
	boolean 					m_bLooped = false;
	// Rodzaj dodatkowych warstw punktow trasy (1 - brzegi AI, 2 - warstwa trasy)
	int 								m_iAddLayers = 0;
	
	/**
	 * Stores at each point the turn angle in degrees between the incoming and outgoing segment, as
	 * acos of the dot product of the two unit directions times 57.29 (about 180/pi). Example:
	 * incoming (1,0,0) and outgoing (0,0,1) give dot 0 and acos 1.5708, so the angle is about
	 * 90.0. The end points of an open track keep their previous angle.
	 */
	void CalculateAngles() // procedura obliczajaca katy zawarte miedzy
	// kolejnymi pointami trasy (miedzy dwiema zalozonymi prostymi)
	{
		// The looped branch reads element 1 and element size-2, so it needs at least three points.
		// With two or fewer points no angle is changed.
		if (m_TrackPoints.size() <= 2) // jesli sa tylko dwie linie...
			return; // ...przetwarzanie mija sie z celem
		Vector vDirBefore = new Vector();
		Vector vDirAfter = new Vector();
		for (int i = 1; i < m_TrackPoints.size() - 1; i++) // rozpoczynamy
		// petle
		{
			// Both directions are normalised, so their dot product is the cosine of the turn and
			// stays within acos's domain apart from rounding.
			vDirBefore.Set(m_TrackPoints.elementAt(i).m_vPos);
			vDirBefore.Sub(m_TrackPoints.elementAt(i - 1).m_vPos);
			vDirBefore.Normalize(); // wyliczenie i-1 kierunku prostej
			vDirAfter.Set(m_TrackPoints.elementAt(i + 1).m_vPos);
			vDirAfter.Sub(m_TrackPoints.elementAt(i).m_vPos);
			vDirAfter.Normalize(); // wyliczenie i-tego kierunku prostej
			// kat w stopniach
			m_TrackPoints.elementAt(i).m_fAngle = (float)Math 
			   				.acos(vDirBefore.Dot(vDirAfter))
			   				* 57.29f;
			// skrecajac w lewo mamy wartosci wieksze od zera, a w
			// prawo mniejsze, dlatego
			// przyjmijmy, ze skrecajac w prawo przyjmiemy ujemne
			// wartosci
			if (vDirBefore.Cross(vDirAfter).fY > 0) 
				m_TrackPoints.elementAt(i).m_fAngle *= -1;
		}
		// On a closed track the first point takes the segment from the last point as its incoming
		// direction, and the last point takes the segment to the first point as its outgoing one.
		if (m_bLooped) // obsluga zapetlenia
		{
			vDirBefore.Set(m_TrackPoints.firstElement().m_vPos);
			vDirBefore.Sub(m_TrackPoints.lastElement().m_vPos);
			vDirBefore.Normalize(); // wyliczenie i-1 kierunku prostej
			vDirAfter.Set(m_TrackPoints.elementAt(1).m_vPos);
			vDirAfter.Sub(m_TrackPoints.firstElement().m_vPos);
			vDirAfter.Normalize(); // wyliczenie i-tego kierunku prostej
			m_TrackPoints.firstElement().m_fAngle = (float)Math
			   		.acos(vDirBefore.Dot(vDirAfter))
			   		* 57.29f;
			vDirBefore.Set(m_TrackPoints.lastElement().m_vPos);
			vDirBefore.Sub(m_TrackPoints.elementAt(m_TrackPoints.size() - 2).m_vPos);
			vDirBefore.Normalize(); // wyliczenie i-1 kierunku prostej
			vDirAfter.Set(m_TrackPoints.firstElement().m_vPos);
			vDirAfter.Sub(m_TrackPoints.lastElement().m_vPos);
			vDirAfter.Normalize(); // wyliczenie i-tego kierunku prostej
			m_TrackPoints.lastElement().m_fAngle = (float)Math
			      .acos(vDirBefore.Dot(vDirAfter))
			      * 57.29f;
		}
	}
	
	/**
	 * Access is bounds-checked: a negative or too-large index gives null instead of throwing.
	 */
	TrackPoint GetPoint(int iNofPoint)
	{
		if(iNofPoint < 0 || iNofPoint >= m_TrackPoints.size()) return null;
		return m_TrackPoints.elementAt(iNofPoint);
	}

	/**
	 * An out-of-range index counts as not visible. The flag is set only by LoadBools.
	 */
	boolean IsPointVisibleByAI(int iNofPoint)
	{
		if(iNofPoint < 0 || iNofPoint >= m_TrackPoints.size()) return false;
		return m_TrackPoints.elementAt(iNofPoint).m_bAIPoint;
	}
	
	/**
	 * Only 0 is a special case: it wraps to the last index on a closed track and gives -1 on an
	 * open one. Every other value, out-of-range ones included, is just decremented.
	 */
	int GetPrevPointNum(int iCurrPoint)
	{
		if(iCurrPoint != 0) return iCurrPoint - 1;
		else if(m_bLooped) return m_TrackPoints.size() - 1;
		else return -1;
	}

	/**
	 * A linear scan that keeps only a strictly smaller distance, so ties go to the earlier index.
	 * An empty track, or distances of 1,000,000 or more, give -1.
	 */
	int GetClosestPointInd(Vector vPoint) // procedura zwracajaca index
	{
		// punktu najbardziej podobnego do danego 3D Vectora
		float fMinDist = 10E5f;
		int iInd = -1;
		Vector vTemp = null;
		// This overwrites the caller's vector. Only the query is flattened; the track positions
		// keep their Y, which still counts in each distance.
		vPoint.fY = 0; // uproszczenie obliczen poprzez przeniesienie wszystkiego
		// do plaszczyzny
		for (int i = 0; i < m_TrackPoints.size(); i++) {
			vTemp = new Vector(m_TrackPoints.elementAt(i).m_vPos);
			vTemp.Sub(vPoint);
			if (vTemp.Len() < fMinDist) {
				fMinDist = vTemp.Len();
				iInd = i;
			}
		}
		return iInd;
	}	
	
	/**
	 * True when the position is on the forward side of the current point's right-to-left line and
	 * behind the previous point's line (tested left-to-right), so it lies between the two gate
	 * lines; the track edges are not checked. Index 0 uses the last point as its predecessor on a
	 * closed track, and only its own line on an open one.
	 */
	boolean BetweenGates(Vector vPos, int iCurrPointNum)
	{
		if(iCurrPointNum < 0) return false;
		if (iCurrPointNum == 0){
			// Spradzamy, czy jedziemy miedzy wierzcholkiem 0-wym i prostej
			// laczacej ostatni punkt z pierwszym.
			if(m_bLooped) {
			if(OnLeftOf(vPos,  m_TrackPoints.firstElement().m_vRight,
				m_TrackPoints.firstElement().m_vLeft) &&
				OnLeftOf(vPos, m_TrackPoints.lastElement().m_vLeft, 
				m_TrackPoints.lastElement().m_vRight))
				return true;
			else return false;
		}
		else{
			if(OnLeftOf(vPos, m_TrackPoints.firstElement().m_vRight, 
				m_TrackPoints.firstElement().m_vLeft)) 
				return true;
			else return false;		
		}
	}	else {
		// Indices at or past the point count are not guarded here, and elementAt throws for them.
		if(OnLeftOf(vPos, m_TrackPoints.elementAt(iCurrPointNum).m_vRight, 
			m_TrackPoints.elementAt(iCurrPointNum).m_vLeft) &&
			OnLeftOf(vPos, m_TrackPoints.elementAt(iCurrPointNum - 1).m_vLeft,
			m_TrackPoints.elementAt(iCurrPointNum - 1).m_vRight))	
			return true;
		else return false;		
		}
	}

	/**
	 * The last index wraps to 0 on a closed track and gives -1 on an open one.
	 */
	int GetNextPointNum(int iCurrPoint)
	{
		if (iCurrPoint < m_TrackPoints.size() - 1)
			return iCurrPoint + 1;
		else if (m_bLooped) // jesli mapa ma topologie torusa
			return 0;
		else
			return -1;
	}

	// czytac od pewnego miejsca, ktore jest 
	// wskazywane przez cMapStream
	void Load(MapInputStream cMapStream) 
	{
		try {
			// Stream layout: the looped flag as an int (nonzero means closed), then the point
			// count, then nine floats per point read by AddPoint.
			if (cMapStream.readInt() != 0) // czy odtwarzamy trase 'na okraglo'
				m_bLooped = true;
			else
				m_bLooped = false;
			int iPoints = cMapStream.readInt(); // ilosc punktow trasy
			// Points are appended rather than replacing the existing ones, so loading twice
			// doubles the track.
			for (int i = 0; i < iPoints; i++)
				AddPoint(cMapStream);
			// An IOException from the two header reads is swallowed and keeps whatever was read.
			// Read failures inside AddPoint are logged there, and the loop keeps going.
			CalculateAngles(); // oblicza agly miedzy odcinkami
		} 
		catch (IOException e) {
		}
	}
	
	void SetModule(RacerModule mod)
	{
		m_Mod = mod;
	}
	
	/**
	 * Tests the shape right(i) → left(i) → left(i-1) → right(i-1). The position must lie strictly
	 * to the left of all four edges, so the edge points must wind in a consistent direction. Gate
	 * 0 of an open track accepts every position.
	 */
	boolean InsideGateAI(Vector vPoint, int iNofCurrGate) 
		// sprawdza czy point
		{
		// jest za czy przed pradostopadla wyznaczona przez dwa wierzcholki
		if(iNofCurrGate < 0) return false;
		if (iNofCurrGate == 0) //  trasa ma topologie 'okrag' 
			{
			// Spradzamy, czy jedziemy miedzy wierzcholkiem 0-wym i prostej
			// laczacej ostatni punkt z pierwszym.
			if(m_bLooped) {
				if(OnLeftOf(vPoint,  m_TrackPoints.firstElement().m_vRight,
					m_TrackPoints.firstElement().m_vLeft) &&
					OnLeftOf(vPoint, m_TrackPoints.firstElement().m_vLeft, 
					m_TrackPoints.lastElement().m_vLeft)  &&
					OnLeftOf(vPoint, m_TrackPoints.lastElement().m_vLeft,  
					m_TrackPoints.lastElement().m_vRight) &&
					OnLeftOf(vPoint, m_TrackPoints.lastElement().m_vRight, 
					m_TrackPoints.firstElement().m_vRight))
					return true;
				else return false;
			}
			else {
				return true;
			}
		}
		else // jesli standardowe przypadki...
		{
			// Each edge returns false on its own, so once one edge fails the later ones are not
			// checked.
			if (!OnLeftOf(vPoint, m_TrackPoints.elementAt(iNofCurrGate).m_vRight, 
				m_TrackPoints.elementAt(iNofCurrGate).m_vLeft))
				return false;
			if (!OnLeftOf(vPoint, m_TrackPoints.elementAt(iNofCurrGate).m_vLeft, 
								m_TrackPoints.elementAt(iNofCurrGate - 1).m_vLeft))
				return false;
			if (!OnLeftOf(vPoint, m_TrackPoints.elementAt(iNofCurrGate - 1).m_vLeft,
							  	m_TrackPoints.elementAt(iNofCurrGate - 1).m_vRight))
				return false;
			if (!OnLeftOf(vPoint, m_TrackPoints.elementAt(iNofCurrGate - 1).m_vRight,
							   m_TrackPoints.elementAt(iNofCurrGate).m_vRight))
				return false;
		}
		return true;
	}

	/**
	 * The same four-edge test as InsideGateAI, but built from layer 0 points: GetLayerPointPos(0,
	 * true) takes the role of the left edge and (0, false) the role of the right. It therefore
	 * depends on LoadAddLayers having filled those layers.
	 */
	boolean InsideGateTrack(Vector vPos, int iNofCurrGate) // procedura sprawdza,
		// czy pozycja zostala wyznaczona
		// przed, czy za odpowiednimi prostymi
		{
		if(iNofCurrGate < 0) return false;
		if (iNofCurrGate == 0) // jesli trasa ma topologie 'okrag'
		{
			// Spradzamy, czy jedziemy miedzy wierzcholkiem 0-wym i prostej
			// laczacej ostatni punkt z pierwszym.
			if(m_bLooped) {
				if(OnLeftOf(vPos,  m_TrackPoints.firstElement().GetLayerPointPos(0, false),
					m_TrackPoints.firstElement().GetLayerPointPos(0, true)) &&
					OnLeftOf(vPos, m_TrackPoints.firstElement().GetLayerPointPos(0, true),
					m_TrackPoints.lastElement().GetLayerPointPos(0, true))  &&
					OnLeftOf(vPos, m_TrackPoints.lastElement().GetLayerPointPos(0, true),
					m_TrackPoints.lastElement().GetLayerPointPos(0, false)) &&
					OnLeftOf(vPos, m_TrackPoints.lastElement().GetLayerPointPos(0, false), 
					m_TrackPoints.firstElement().GetLayerPointPos(0, false)))
					return true;
				else return false;
			}
			else {
				return true;
			}
		}
		else // jesli standardowe przypadki...
		{
			if (!OnLeftOf(vPos, m_TrackPoints.elementAt(iNofCurrGate).GetLayerPointPos(0, false), 
				m_TrackPoints.elementAt(iNofCurrGate).GetLayerPointPos(0, true)))
				return false;
			if (!OnLeftOf(vPos, m_TrackPoints.elementAt(iNofCurrGate).GetLayerPointPos(0, true), 
								m_TrackPoints.elementAt(iNofCurrGate - 1).GetLayerPointPos(0, true)))
				return false;
			if (!OnLeftOf(vPos, m_TrackPoints.elementAt(iNofCurrGate - 1).GetLayerPointPos(0, true),
							  	m_TrackPoints.elementAt(iNofCurrGate - 1).GetLayerPointPos(0, false)))
				return false;
			if (!OnLeftOf(vPos, m_TrackPoints.elementAt(iNofCurrGate - 1).GetLayerPointPos(0, false),
							   m_TrackPoints.elementAt(iNofCurrGate).GetLayerPointPos(0, false)))
				return false;
		}
		return true;
	}

	/**
	 * Reads a count followed by one int per point. A value above zero marks that point as
	 * AI-visible; any other value leaves the flag as it was. A count larger than the loaded point
	 * list makes elementAt throw, and the IOException handler does not catch that.
	 */
	void LoadBools(MapInputStream cMapStream)
	{
		try {
			int iPoints = cMapStream.readInt();
			for(int i=0; i<iPoints; i++)
				if(cMapStream.readInt() > 0)
					m_TrackPoints.elementAt(i).m_bAIPoint = true;
		} 
		catch (IOException e) {}
	}

	// kolejny krok procesu wczytywania punktu trasy
	void AddPoint(MapInputStream cMapStream) {
		// Stream order: centre x,y,z, then left x,y,z, then right x,y,z. A read error is logged
		// and no point is added.
		Vector vPoint = new Vector();
		Vector vLeft = new Vector();
		Vector vRight = new Vector();
		// konkretny punkt zawiera 3 pozycje 3D Vectora
		try {
			vPoint.fX = cMapStream.readFloat();
			vPoint.fY = cMapStream.readFloat();
			vPoint.fZ = cMapStream.readFloat();
			vLeft.fX = cMapStream.readFloat();
			vLeft.fY = cMapStream.readFloat();
			vLeft.fZ = cMapStream.readFloat();
			vRight.fX = cMapStream.readFloat();
			vRight.fY = cMapStream.readFloat();
			vRight.fZ = cMapStream.readFloat();
			AddPoint(vPoint, vLeft, vRight);
		}
		catch (IOException e) {
			GameObject.LogLine("Track.Load: Blad czytania trasy z pliku\n");
		}
	}

	/**
	 * The point is appended after any existing ones; angles are not recomputed here.
	 */
	void AddPoint(Vector vPoint, 
		Vector vLeft, Vector vRight) // trzy argumenty ponizej reprezentuja punkty
	// klamrowe(tzw. control points)
	{
		TrackPoint tp = new TrackPoint(vPoint, vLeft, vRight);
		m_TrackPoints.addElement(tp);
	}

	void AddPoint(TrackPoint tp) {
		m_TrackPoints.addElement(tp);
	}

	void AddPoint(Vector vPoint) 
	{
		TrackPoint tp = new TrackPoint(vPoint);
		m_TrackPoints.addElement(tp);
	}
	
	/**
	 * Scans gates 1 to size-1 and returns the first whose AI edge shape contains the position.
	 * Gate 0 (last to first) is tried only when nothing matched and the track is closed. Returns
	 * -1 when no gate contains the position.
	 */
	int LocateGateAI(Vector vPos) // procedura szezegolnie przydatna do
	// wyznaczenia takiego prostokata,
	{ // w ktorym lezy dana pozycja
		int iReturn = -1;

		for (int i = 1; i < m_TrackPoints.size(); i++)
			if (OnLeftOf(vPos, m_TrackPoints.elementAt(i).m_vRight, 
					m_TrackPoints.elementAt(i).m_vLeft)
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i).m_vLeft, 
				   m_TrackPoints.elementAt(i - 1).m_vLeft)
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i - 1).m_vLeft,
								m_TrackPoints.elementAt(i - 1).m_vRight)
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i - 1).m_vRight,
								m_TrackPoints.elementAt(i).m_vRight)) {
				iReturn = i;
				break;
			}
		if (iReturn == -1 &&
		 m_bLooped)
			// jesli mapa zapetlona
			if (OnLeftOf(vPos, m_TrackPoints.firstElement().m_vRight,  m_TrackPoints
				 .firstElement().m_vLeft)
				&& OnLeftOf(vPos, m_TrackPoints.firstElement().m_vLeft,
					m_TrackPoints.lastElement().m_vLeft)
				&& OnLeftOf(vPos, m_TrackPoints.lastElement().m_vLeft,
					m_TrackPoints.lastElement().m_vRight) 
				&& OnLeftOf(vPos, m_TrackPoints.lastElement().m_vRight,
					m_TrackPoints.firstElement().m_vRight))
				iReturn = 0;
		return iReturn;
	}
	
	/**
	 * Works like LocateGateAI but uses the layer 0 edge points. AssignBonusObjectsToPoints uses it
	 * when m_iAddLayers is 2.
	 */
	int LocateGateTrack(Vector vPos) // procedura szezegolnie przydatna do
	// wyznaczenia takiego prostokata,
	{ 
		int iReturn = -1;

		for (int i = 1; i < m_TrackPoints.size(); i++)
			if (OnLeftOf(vPos, m_TrackPoints.elementAt(i).GetLayerPointPos(0, false), 
					m_TrackPoints.elementAt(i).GetLayerPointPos(0, true))
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i).GetLayerPointPos(0, true), 
						m_TrackPoints.elementAt(i - 1).GetLayerPointPos(0, true))
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i - 1).GetLayerPointPos(0, true),
						m_TrackPoints.elementAt(i - 1).GetLayerPointPos(0, false))
				 && OnLeftOf(vPos, m_TrackPoints.elementAt(i - 1).GetLayerPointPos(0, false),
								m_TrackPoints.elementAt(i).GetLayerPointPos(0, false))) {
				iReturn = i;
				break;
			}
		
		if (iReturn == -1 &&  m_bLooped) // jesli mapa zapetlona
			if (OnLeftOf(vPos, m_TrackPoints.firstElement().GetLayerPointPos(0, false),  
				m_TrackPoints.firstElement().GetLayerPointPos(0, true))
				&& OnLeftOf(vPos, m_TrackPoints.firstElement().GetLayerPointPos(0, true),
					m_TrackPoints.lastElement().GetLayerPointPos(0, true))
				&& OnLeftOf(vPos, m_TrackPoints.lastElement().GetLayerPointPos(0, true),
					m_TrackPoints.lastElement().GetLayerPointPos(0, false)) 
				&& OnLeftOf(vPos, m_TrackPoints.lastElement().GetLayerPointPos(0, false),
					m_TrackPoints.firstElement().GetLayerPointPos(0, false)))
				iReturn = 0;
		return iReturn;
	}	

	/**
	 * Works on the XZ plane: Y is zeroed in both the offset to the point and the line direction,
	 * so the sign of the cross product's Y tells the side. A point exactly on the line, or a
	 * zero-length line, gives false. Swapping vBegin and vEnd flips the answer.
	 */
	boolean OnLeftOf(Vector vPoint, Vector vBegin, Vector vEnd) // sprawdza,
	// czy punkt znajduje sie po lewej stronie prostej
	{
		Vector vPointVect = new Vector(vPoint);
		vPointVect.Sub(vBegin);
		vPointVect.fY = 0;
		Vector vLineVect = new Vector(vEnd);
		vLineVect.Sub(vBegin);
		vLineVect.fY = 0;
		if (vLineVect.Cross(vPointVect).fY > 0)
			return true;
		else
			return false;
	}

	int GetPointsNum() {
		return m_TrackPoints.size();
	}

	Vector GetPointPos(int iNofPoint) {
		if(iNofPoint < 0 || iNofPoint >= m_TrackPoints.size())
			return null;
		return m_TrackPoints.elementAt(iNofPoint).m_vPos;
	}

	/**
	 * Point 0 stays in place and the rest are mirrored. With 5 points, i=1 swaps 1 and 4 and i=2
	 * swaps 2 and 3, giving the order 0,4,3,2,1. Each point is then reversed itself and the angles
	 * are recomputed for the new direction.
	 */
	void ReverseTrack() {
    	
		if(m_TrackPoints.size() == 0) return;
		TrackPoint obj = null;
		for(int i=1; i<=m_TrackPoints.size()/2; i++) {
			int iBackIndex = m_TrackPoints.size() - i;
			obj = m_TrackPoints.elementAt(i);
			m_TrackPoints.setElementAt(m_TrackPoints.elementAt(iBackIndex), i);
			m_TrackPoints.setElementAt(obj, iBackIndex);
		}
		TrackPoint tp = null;
		for(int i=0; i<m_TrackPoints.size(); i++) {
			tp =  m_TrackPoints.elementAt(i);
			tp.ReversePoint();
		}
		CalculateAngles();
    }

    /**
     * Passes each point the unit direction from its predecessor. The first point gets the closing
     * segment from the last point on a closed track, or the direction of the first segment (0 to
     * 1) on an open one.
     */
    void ConvertTrackPoints() {
    	if(m_TrackPoints.size() <= 1) return;
    	Vector vTemp = new Vector();
    	TrackPoint tp = null;
    	for(int i=1; i<m_TrackPoints.size(); i++) {
    		tp = m_TrackPoints.elementAt(i);
    		vTemp.Set(tp.m_vPos);
    		vTemp.Sub(m_TrackPoints.elementAt(i-1).m_vPos);
    			vTemp.Normalize();
    			tp.SetPoints(vTemp);
    	}
    	tp = m_TrackPoints.firstElement();
    	if(m_bLooped) {
    		vTemp.Set(tp.m_vPos);
    		vTemp.Sub(m_TrackPoints.lastElement().m_vPos);
    	}
    	else {
    		vTemp.Set(m_TrackPoints.elementAt(1).m_vPos);
    		vTemp.Sub(m_TrackPoints.firstElement().m_vPos);
    	}
    	vTemp.Normalize();
    	tp.SetPoints(vTemp);
    }
    
    /**
     * Needs a module set by SetModule. With m_iAddLayers 1 bonuses are placed by AI gates, with 2
     * by layer 0 gates, and any other value places nothing. Each bonus goes to the point that
     * closes its gate, and a bonus outside every gate is only logged.
     */
    void AssignBonusObjectsToPoints() {
    	if(m_TrackPoints.size() < 2) return;
    	if(m_Mod == null) return;
    	if(m_Mod.m_BonusTab.length == 0) return;
    	if(m_iAddLayers == 1) {
    		int iInd = 0;
    		for(int i=0; i<m_Mod.m_BonusTab.length; i++) {
    			iInd = LocateGateAI(m_Mod.m_BonusTab[i].GetPosition());
    			if(iInd == -1) GameObject.LogLine("Track.AssignBonusObjects: Bonus jest poza trasa");
    			else GetPoint(iInd).AddBonus(m_Mod.m_BonusTab[i]);
    	}
    }
    if(m_iAddLayers == 2) {
    	int iInd = 0;
		for(int i=0; i<m_Mod.m_BonusTab.length; i++) {
			iInd = LocateGateTrack(m_Mod.m_BonusTab[i].GetPosition());
			if(iInd == -1) GameObject.LogLine("Track.AssignBonusObjects: Bonus jest poza trasa");
			else GetPoint(iInd).AddBonus(m_Mod.m_BonusTab[i]);
	}
}
    }
    
    /**
     * Each point, in list order, is asked to drop its bonuses; an empty track does nothing.
     */
    void DeletePointsBonuses() {
    	for(int i=0; i<m_TrackPoints.size(); i++) {
    		TrackPoint tp = m_TrackPoints.elementAt(i);
    		tp.RemoveBonuses();
    	}
    }
    
    /**
     * Reads the layer mode once, then each point reads its own layer data in list order, so the
     * points must already be loaded. An IOException stops the loop silently and leaves the later
     * points without layers.
     */
    void LoadAddLayers(MapInputStream cMapStream) {
    	try {
    		m_iAddLayers = cMapStream.readInt();
    		for(int i=0; i<m_TrackPoints.size(); i++) {
    			m_TrackPoints.elementAt(i).LoadLayers(m_iAddLayers, cMapStream);
    		}
    	}
    	catch (IOException e) {}
    }
}
