/**
 * class with bonuses for animals
 */
public class AnimalBonusTypes {

    /**
     * Per-animal table of permitted bonus types, indexed by animal id 0 to 11 and filled by Init.
     * Every slot receives the same 21 types, each value from 0 to 20 exactly once, in the same
     * order. So an intersection with any slot gives the same result.
     */
    static LevelBonusTypes[] animalsbonuses = new LevelBonusTypes[12];
    /**
     * Cache of per-animal intersections, filled by Init2 and read by GetBonuses. Slots hold null
     * until Init2 runs, and a slot stays null whenever its intersection is empty.
     */
    static LevelBonusTypes[] ab = new LevelBonusTypes[12];

    /**
     * Reads the cache without a range check, so an id outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException. A null result means either Init2 has not run yet or the
     * animal shares no type with the list last passed to Init2.
     */
    static LevelBonusTypes GetBonuses(int id) {
        return ab[id];
    }

    /**
     * Linear scan that compares each element's m_iType with elem, stopping at the first match. lst
     * must not be null, and every element of m_Types must be a BonusType or the cast throws.
     * Example: a list holding types 4 and 9 returns true for 9 and false for 5.
     */
    static boolean IsInList(LevelBonusTypes lst, int elem) {
        for (int i = 0; i < lst.m_Types.size(); i++) {
            BonusType t = (BonusType) lst.m_Types.elementAt(i);
            if (elem == t.m_iType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes every cache slot from lbt, overwriting earlier results. Init must run first:
     * otherwise every animalsbonuses slot is null, GetIntersection finds nothing, and every slot
     * of ab becomes null.
     */
    static void Init2(LevelBonusTypes lbt) {
        for (int i = 0; i < ab.length; i++) {
            ab[i] = GetIntersection(lbt, i);
        }
    }

    /**
     * Builds a new list of the types in lbt that also appear in this animal's list, keeping lbt's
     * order. It returns null for an id out of range, for a null lbt or animal list, or when no
     * type is shared. Example: lbt holding 3, 25 and 7 against animal 0 (types 0 to 20) gives 3
     * then 7 with cnt 2. lbt holding only 25 leaves cnt at 0, so the result is null.
     */
    static LevelBonusTypes GetIntersection(LevelBonusTypes lbt, int idanimal) {
        if ((idanimal < 0) || (idanimal >= animalsbonuses.length)) {
            return null;
        }
        LevelBonusTypes ret = new LevelBonusTypes();
        int cnt = 0;
        LevelBonusTypes lbt0 = animalsbonuses[idanimal];
        // A missing input is not an error here; it falls through to the empty case and yields
        // null.
        if ((lbt != null) && (lbt0 != null)) {
            for (int i = 0; i < lbt.m_Types.size(); i++) {
                // A type that appears twice in lbt passes the check twice and is handed to
                // AddBonusTypeNoCreate twice.
                int elem = ((BonusType) (lbt.m_Types.elementAt(i))).m_iType;
                if (IsInList(lbt0, elem)) {
                    ret.AddBonusTypeNoCreate(elem);
                    cnt++;
                }
            }
        }
        // cnt counts the added types, so an empty intersection becomes null rather than an empty
        // list. Callers such as Init2 and GetBonuses pass that null on.
        if (cnt == 0) {
            ret = null;
        }
        return ret;
    }

    /**
     * Creates the twelve per-animal lists and must run before Init2. A second call replaces every
     * slot with a fresh list, and ab is not updated until Init2 runs again.
     */
    static void Init() {
        LevelBonusTypes t = null;
        // Each slot gets its own new object, so changing one animal's list does not affect the
        // others.
        animalsbonuses[0] = new LevelBonusTypes();
        t = animalsbonuses[0];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        // Same 21 types and order as slot 0.
        animalsbonuses[1] = new LevelBonusTypes();
        t = animalsbonuses[1];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[2] = new LevelBonusTypes();
        t = animalsbonuses[2];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[3] = new LevelBonusTypes();
        t = animalsbonuses[3];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        // Same 21 types and order as slot 0.
        animalsbonuses[4] = new LevelBonusTypes();
        t = animalsbonuses[4];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[5] = new LevelBonusTypes();
        t = animalsbonuses[5];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[6] = new LevelBonusTypes();
        t = animalsbonuses[6];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);


        // Same 21 types and order as slot 0.
        animalsbonuses[7] = new LevelBonusTypes();
        t = animalsbonuses[7];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[8] = new LevelBonusTypes();
        t = animalsbonuses[8];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[9] = new LevelBonusTypes();
        t = animalsbonuses[9];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        animalsbonuses[10] = new LevelBonusTypes();
        t = animalsbonuses[10];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);

        // Last slot; index 11 matches the array length of 12 declared above.
        animalsbonuses[11] = new LevelBonusTypes();
        t = animalsbonuses[11];
        t.AddBonusTypeNoCreate(10);
        t.AddBonusTypeNoCreate(8);
        t.AddBonusTypeNoCreate(0);
        t.AddBonusTypeNoCreate(2);
        t.AddBonusTypeNoCreate(16);
        t.AddBonusTypeNoCreate(18);
        t.AddBonusTypeNoCreate(1);
        t.AddBonusTypeNoCreate(14);
        t.AddBonusTypeNoCreate(6);
        t.AddBonusTypeNoCreate(5);
        t.AddBonusTypeNoCreate(4);
        t.AddBonusTypeNoCreate(19);
        t.AddBonusTypeNoCreate(17);
        t.AddBonusTypeNoCreate(11);
        t.AddBonusTypeNoCreate(12);
        t.AddBonusTypeNoCreate(3);
        t.AddBonusTypeNoCreate(20);
        t.AddBonusTypeNoCreate(9);
        t.AddBonusTypeNoCreate(7);
        t.AddBonusTypeNoCreate(13);
        t.AddBonusTypeNoCreate(15);
    }
}
