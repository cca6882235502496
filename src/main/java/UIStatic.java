/**
 * Static text control that reads Text and TextColor children from a parsed keyword and draws the
 * stored text in a fixed font after the base window refreshes. OnCreate sets white before Load can
 * replace it. Copy gives the destination its own colour Vector built from the source's.
 */
public class UIStatic extends UIWindow {

	
	String m_sText=null;
	
	Vector m_vTextColor=null;
	
	UIStatic()
	{
		
	}
	
	void RefreshOnScreen()
	{
		super.RefreshOnScreen();
		DisplayText();
	}
	
	boolean Load(ParseKeyword key)
	{
		ParseKeyword paramKey=key.GetChild();
		//Czytamy wartoœci
		
		while (paramKey!= null)  //Pêtla zapêtlaj¹ca daj¹ca klucze
		{
			if (paramKey.Equals("Text"))
			{
				m_sText=paramKey.GetSParam(0);
			}
			
			if (paramKey.Equals("TextColor"))
			{
				int r=paramKey.GetIParam(0);
				int g=paramKey.GetIParam(1);
				int b=paramKey.GetIParam(2);
				m_vTextColor=new Vector(r,g,b);
				SetTextColor(m_vTextColor.fX, m_vTextColor.fY, m_vTextColor.fZ, 1.0F);
			}
			
			
			
			
			paramKey = paramKey.GetNext(); 
		}
		
		// Base loading runs over the same children only after this class's keys are read.
		super.Load(key);
		
		return true;
	}
	
	String GetText()  // Dzia³a na Pannelach przekazuje wskaŸnik na tekst
	{
		return m_sText;
	}
	
	void Copy(UIStatic cDest,UIStatic cSrc)  //Bardziej szanowne kopiowanie
	{
		super.Copy(cDest,cSrc);
		cDest.m_sText=cSrc.m_sText;
		if (cSrc.m_vTextColor!=null) cDest.m_vTextColor=new Vector(cSrc.m_vTextColor);
		else cDest.m_vTextColor=null;
		
	}
	
	void DisplayText() //Podstawowe wyœwietlanie tekstu
	{
		SetFont("MSSansSerif10");
		// With null text the font is still set but nothing is drawn.
		if (m_sText!=null) DisplayText(m_sText);
		
		
	}
	
	void OnCreate()
	{
		m_vTextColor=new Vector(1.0F,1.0F,1.0F);
		
		super.OnCreate();
		SetTextColor(m_vTextColor.fX, m_vTextColor.fY, m_vTextColor.fZ, 1.0F); //bia³y
		
	}
	
	void SetText(String sText)  //Setter Tekstu
	{
		m_sText=sText;
	}
	
	
	
	
}
