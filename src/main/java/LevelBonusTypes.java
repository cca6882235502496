/**
 * Keeps a list of bonus type codes for a level and turns a code into a usable item through
 * CreateBonus. Codes are added either with or without a trial creation. GetRandomBonus picks a
 * code by index from RacerGame.GetRandom, using the per-animal list returned by AnimalBonusTypes
 * for the vehicle when that list has entries, and this object's own list otherwise.
 */
public class LevelBonusTypes
{
	/**
	 * Codes 0 to 20 each have a case in CreateBonus; -1 and 21 have none, so CreateBonus returns
	 * null for them.
	 */
	static final int _BONUS_UNKNOWN= -1;
	static final int _BONUS_BOMB = 0 ;
	static final int _BONUS_CORKPISTOL = 1;
	static final int _BONUS_CATAPULT = 2;
	static final int _BONUS_TURBO = 3;
	static final int _BONUS_PROTECTION = 4;
	static final int _BONUS_OILCAN = 5;
	static final int _BONUS_FUNNYGAS = 6;
	static final int _BONUS_WATERBOTTLE = 7;	
	static final int _BONUS_BANANA = 8;
	static final int _BONUS_WASPBAG = 9;
	static final int _BONUS_ANVIL = 10;
	static final int _BONUS_TIRESPIKES = 11;
	static final int _BONUS_TOMATOLAUNCHER = 12;
	static final int _BONUS_WATERMELON = 13;
	static final int _BONUS_FREEZEPISTOL = 14;
	static final int _BONUS_WATERPISTOL = 15;
	static final int _BONUS_COCONUT = 16;
	static final int _BONUS_SNOWBALL = 17;
	static final int _BONUS_COOKIE = 18;
	static final int _BONUS_ROCKET = 19; 
	static final int _BONUS_UFO = 20;
	static final int _BONUS_DUMMIE = 21; 
	
	/**
	 * Holds BonusType wrappers rather than raw ints; duplicate codes are kept as separate entries.
	 */
	java.util.Vector m_Types = new java.util.Vector();
	
	
	UseItem CreateBonus(int iType, Vehicle v)
	{
		// Any code without a case falls to default and yields null, e.g. _BONUS_DUMMIE (21).
		switch(iType)
		{
		case _BONUS_BOMB:
			return UseItem.CreateBomb(v);
		case _BONUS_CORKPISTOL:
			return UseItem.CreateCorkPistol(v);
		case _BONUS_CATAPULT:
			return UseItem.CreateCatapult(v);
		case _BONUS_TURBO:
			return UseItem.CreateTurbo(v);
		case _BONUS_PROTECTION:
			return UseItem.CreateProtection(v);	
		case _BONUS_OILCAN:
			return UseItem.CreateOilCan(v);	
		case _BONUS_FUNNYGAS:
			return UseItem.CreateFunnyGas(v);	
		case _BONUS_WATERBOTTLE:
			return UseItem.CreateWaterBottle(v);	
		case _BONUS_BANANA:
			return UseItem.CreateBanana(v);	
		case _BONUS_WASPBAG:
			return UseItem.CreateWaspBag(v);	
		case _BONUS_TIRESPIKES:
			return UseItem.CreateTireSpikes(v);	
		case _BONUS_ANVIL:
			return UseItem.CreateAnvil(v);	
		case _BONUS_TOMATOLAUNCHER:
			return UseItem.CreateTomatoLauncher(v);	
		case _BONUS_WATERMELON:
			return UseItem.CreateWaterMelon(v);	
		case _BONUS_FREEZEPISTOL:
			return UseItem.CreateFreezePistol(v);	
		case _BONUS_WATERPISTOL:
			return UseItem.CreateWaterPistol(v);
		case _BONUS_COCONUT:
			return UseItem.CreateCoconut(v);
		case _BONUS_SNOWBALL:
			return UseItem.CreateSnowBall(v);
		case _BONUS_COOKIE:
			return UseItem.CreateCookie(v);			
		case _BONUS_ROCKET:
			return UseItem.CreateRocket(v);						
		case _BONUS_UFO:
			return UseItem.CreateUFO(v);						
		default:
			return null;	

		} //switch
	} //CreateBonus
	

	void AddBonusTypeNoCreate(int iType)
	{
		m_Types.addElement(new BonusType(iType));
	
	} //AddBonusTypeNoCreate
	
	
	
	UseItem GetRandomBonus(Vehicle v)
	{
		// Returns null whenever this object's own list is empty, even if the vehicle's animal list
		// has entries.
		if (m_Types.size() == 0)
			return null;
		
		LevelBonusTypes lbt = AnimalBonusTypes.GetBonuses(v.m_iAnimalID);
		if (lbt == null || lbt.m_Types == null || lbt.m_Types.size() <= 0)
		{
			// GetRandom receives the list size and its result is used directly as the element
			// index.
			BonusType bt = (BonusType)m_Types.elementAt(RacerGame.GetRandom(m_Types.size()));
			return CreateBonus(bt.m_iType, v);	
		} //if
		else
		{
			java.util.Vector typ = lbt.m_Types;
			BonusType bt = (BonusType)typ.elementAt(RacerGame.GetRandom(typ.size()));
			return CreateBonus(bt.m_iType, v);	
		}
		
	} //GetRandomBonus
	

	void AddBonusType(int iType)
	{
		// Unlike AddBonusTypeNoCreate, this also builds a throwaway item with a null vehicle and
		// calls SetFirst on it. The code is stored even when that creation returns null.
		m_Types.addElement(new BonusType(iType));
		
		UseItem bonus = CreateBonus(iType, null);
		if (bonus == null)
			return;
		
		bonus.SetFirst();
		
		
	} //AddBonusType

}
