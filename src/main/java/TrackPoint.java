///////////
public class TrackPoint {
	/**
	 * Side widths default to twice this value, so a point built without explicit widths spans 200
	 * units on each side.
	 */
	static float _DEFAULT_CAR_WIDTH=100.0f; //width of car
	Vector m_vPos=new Vector(); //points position
	Vector m_vLeft=new Vector(); //left point
	Vector m_vRight=new Vector(); //right point
	float m_fLWidth=2.0f*_DEFAULT_CAR_WIDTH; //width from left side of track
	float m_fRWidth=2.0f*_DEFAULT_CAR_WIDTH; //width from right side of track
	float m_fAngle=0; //slow on point for angle
	boolean m_bAIPoint=false; //point used for main ai track
	java.util.Vector/* <br>BonusItem</br> */ m_Bonuses=null; //bonuses placed on this point
	//////
	java.util.Vector/* <br>LayerGate</br> */m_LayersGates=null; // list of <LayerGate> objects 
	//
	void SetPoints(Vector vDir) { //compute right/left points according to direction vector
		// The Y component is zeroed before normalizing, so the side points stay horizontal however
		// steep the direction is. This changes the caller's vector in place.
		vDir.fY=0;
		vDir.Normalize(); 
		// Up x dir gives the right-hand perpendicular, and dir x Up gives the left one. Swapping
		// the operand order would swap the sides.
		m_vRight.Set(Vector.Up.Cross(vDir));
		m_vRight.Normalize();
		m_vRight.Mul(m_fRWidth);
		m_vRight.Add(m_vPos);
		m_vLeft.Set(vDir.Cross(Vector.Up));
		m_vLeft.Normalize();
		m_vLeft.Mul(m_fLWidth);
		m_vLeft.Add(m_vPos);
	}
	///////////////////////////////////////////////////
	void LoadLayers(int iAddLayers, MapInputStream cMapStream) {
		if (iAddLayers==0) return;
		this.m_LayersGates = new java.util.Vector/* <br>LayerGate</br> */();
		LayerGate lp = null;
		for (int i = 0; i < iAddLayers; i++) {
			// Each gate reads its own data from the stream in order, so the count must match what
			// the map file holds.
			lp = new LayerGate(cMapStream, this.m_vPos);
			this.m_LayersGates.addElement(lp);
		}
	}
	///////////////////////////////////////////////////
	TrackPoint() {
	}

	TrackPoint(Vector vPos) {
		m_vPos.Set(vPos);
		m_vPos.fY=0; //zeroout Y component
	}

	TrackPoint(Vector vPos, float fLWidth, float fRWidth) {
		m_vPos.Set(vPos);
		m_vPos.fY=0; //zeroout Y component
		m_fLWidth = fLWidth;
		m_fRWidth = fRWidth;
	}

	/**
	 * Widths are derived from the distances between the given points, with Y taken from the
	 * unflattened vPoint. For example, pos (0,0,0) and left (-3,0,4) give a left width of 5.
	 */
	TrackPoint(Vector vPoint, Vector vLeft, Vector vRight) {
		m_vPos.Set(vPoint);
		m_vPos.fY=0;
		m_vLeft.Set(vLeft);
		m_vLeft.fY=0;
		m_vRight.Set(vRight);	
		m_vRight.fY=0;
		Vector vTemp = new Vector(vPoint);
		vTemp.Sub(vLeft);
		m_fLWidth = vTemp.Len();
		vTemp.Set(vPoint);
		vTemp.Sub(vRight);
		m_fRWidth = vTemp.Len();
	}
	
	void ReversePoint() {
		//swap right and left points / widths, drop bonuses
		Vector vTemp=m_vLeft;
		m_vLeft=m_vRight;
		m_vRight=vTemp;
		float fTemp=m_fLWidth;
		m_fLWidth=m_fRWidth;
		m_fRWidth=fTemp;
		m_fAngle=0; //reset angle
		if (m_Bonuses!=null) {
			m_Bonuses.removeAllElements();
			m_Bonuses=null;
		}
		///////////////////////////////////////////////
		LayerGate lg = null;
		 if (this.m_LayersGates ==null) return; 
		 for (int i=0; i<this.m_LayersGates.size(); i++) {
			 lg=(LayerGate)this.m_LayersGates.elementAt(i);
			 lg.ReverseGate();
		 }
		//////////////////////////////////////////////////
	}
	
	void RemoveBonuses() {
		if (m_Bonuses!=null) {
			m_Bonuses.removeAllElements();
			m_Bonuses=null;
		}
	}
	
	//function copies variables of already computed point
	void SetSlow(TrackPoint tp) {
		// The bonus list is shared with tp, not copied, so clearing it here also clears it on tp.
		SetFast(tp);
		//
		if (tp.m_LayersGates==null) return;
		// Each gate is copied, so reversing gates on this point leaves tp's gates untouched.
		this.m_LayersGates = new java.util.Vector/* <br>LayerGate</br> */();
		for (int i = 0; i < tp.m_LayersGates.size(); i++) {
			LayerGate lg = new LayerGate((LayerGate) tp.m_LayersGates.elementAt(i)); //copy constructor
			this.m_LayersGates.addElement(lg);
		}
		/////////////////////////////////////////////////////////////////////
	}
	
	void SetFast(TrackPoint tp) {
		//copy all params except for layersgates array
		m_vPos.Set(tp.m_vPos);
		m_vLeft.Set(tp.m_vLeft);
		m_vRight.Set(tp.m_vRight);
		m_fLWidth=tp.m_fLWidth;
		m_fRWidth=tp.m_fRWidth;
		m_fAngle=tp.m_fAngle;
		m_bAIPoint=tp.m_bAIPoint;
		m_Bonuses=tp.m_Bonuses;
	}
	
	/**
	 * The existing right-minus-pos direction is reused, so SetPoints must have run first. If right
	 * equals pos, the direction has zero length.
	 */
	void SetGateWidth(float fCoef) {
		m_fRWidth*=fCoef;
		m_fLWidth*=fCoef;
		Vector vTemp=new Vector(this.m_vRight);
		vTemp.Sub(this.m_vPos);
		vTemp.Normalize();
		vTemp.Mul(this.m_fRWidth);
		this.m_vRight.Set(this.m_vPos);
		this.m_vRight.Add(vTemp);
		// The vector is normalized again because it was scaled by the right width. It is then
		// negated so the left point sits opposite the right one.
		vTemp.Normalize();
		vTemp.Negate();
		vTemp.Mul(this.m_fLWidth);
		this.m_vLeft.Set(this.m_vPos);
		this.m_vLeft.Add(vTemp);
	}
	Vector GetLayerPointPos(int iNofLayer, boolean bLeft) { //returns left or right position of a layer gate
		if (bLeft) return GetLayerPoint(iNofLayer).m_vLeft;
		else return GetLayerPoint(iNofLayer).m_vRight;
	}
	//
	void AddBonus(BonusItem item) {
		if (m_Bonuses==null) m_Bonuses=new java.util.Vector();
		m_Bonuses.addElement(item);
		// The bonus keeps a back reference to the point that holds it.
		item.m_TrackPoint=this;
	}
	//returns layer gate by number
	LayerGate GetLayerPoint(int iNofLayer) {
		// This throws if there are no layer gates or the index is out of range.
		return (LayerGate)this.m_LayersGates.elementAt(iNofLayer);
	}
	///////////////////////////////////////////////////
	float GetTrackWidth() {
		Vector vTemp = new Vector();
		// This assumes the gate list exists and throws when no layers were loaded. Any count other
		// than one or two falls back to 120.
		if (this.m_LayersGates.size()==1) { //only one layer
			vTemp.Set(this.m_vRight);
			vTemp.Sub(this.m_vLeft);
			vTemp.fY=0;
			return vTemp.Len();
		}
		if (this.m_LayersGates.size()==2) { //two layers: width of first layer gate
			vTemp.Set(((LayerGate)this.m_LayersGates.elementAt(0)).m_vRight);
			vTemp.Sub(((LayerGate)this.m_LayersGates.elementAt(0)).m_vLeft);
			vTemp.fY=0;
			return vTemp.Len();
		}
		
		//default width
		return (float)120;
	}
	///////////////////////////////////////////////////
}
