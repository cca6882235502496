/**
 * Wraps one bonus type number, which is -1 until the constructor sets it.
 */
public class BonusType {

	BonusType(int iType)
	{
		m_iType=iType;
	}

	int m_iType=-1;
}
