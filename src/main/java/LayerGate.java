/*
 * Holds one gate across a track layer: two edge points read from a map stream and flattened to the
 * ground plane, plus each point's horizontal distance from a given centre. Gates can be copied and
 * mirrored left to right.
 */
import java.io.IOException;

public class LayerGate 
{
	Vector m_vLeft;
	Vector m_vRight;
	
	float m_fLeft;
	float m_fRight;
	
	/**
	 * Reads six floats, left x, y, z and then right x, y, z. If a read fails, the message is
	 * logged and the fields keep the zeros set above, or a partly filled left point.
	 */
	LayerGate(MapInputStream cMapStream, Vector vCenter)
	{
		m_vLeft = new Vector();
		m_vRight = new Vector();
		
		m_fLeft = 0;
		m_fRight = 0;
		
		Vector vTemp = new Vector();
		try	
		{
			m_vLeft.Set(cMapStream.readFloat(), cMapStream.readFloat(), cMapStream.readFloat());
			m_vRight.Set(cMapStream.readFloat(), cMapStream.readFloat(), cMapStream.readFloat());
								
			// Y is dropped so the distances measure only the X-Z plane; e.g. centre (3,9,4) and
			// left (0,2,0) give m_fLeft 5.
			m_vLeft.fY = 0;						
			m_vRight.fY = 0;
			
			vTemp.Set(vCenter);
			vTemp.fY = 0;
			vTemp.Sub(m_vLeft);
			m_fLeft = vTemp.Len();
			
			vTemp.Set(vCenter);
			vTemp.fY = 0;
			vTemp.Sub(m_vRight);
			m_fRight = vTemp.Len();					
		} //try
		catch (IOException e)
		{
			GameObject.LogLine("LayerPoint.LayerPoint: Blad czytania punktu z pliku\n");
		} //catch

	} //LayerGate
	
	LayerGate(LayerGate lg)
	{
		m_vLeft = new Vector();
		m_vLeft.Set(lg.m_vLeft);
		m_vRight = new Vector();
		m_vRight.Set(lg.m_vRight);
		
		m_fLeft = lg.m_fLeft;
		m_fRight = lg.m_fRight;		
	} //LayerGate
	
	void ReverseGate()
	{
		// Points and distances are swapped together so each distance stays paired with its point.
		Vector vTemp = m_vLeft;
		m_vLeft = m_vRight;
		m_vRight = vTemp;
		
		float fTemp = m_fLeft;
		m_fLeft = m_fRight;
		m_fRight = fTemp;
	} //ReverseGate

}// LayerGate
