/**
 * this object contains animals list
 */
public class AnimalsList {

    /**
     * Fixed-capacity storage sized by the constructor. Only the first m_Cnt entries are set.
     */
    MenuAnimal[] m_aList = null;
    int m_Cnt = 0;
    int m_MaxCnt = 0;

    MenuAnimal GetAt(int index) {
        if ((index < 0) || (index >= m_Cnt)) {
            return null;
        }
        return m_aList[index];
    }

    AnimalsList(int max) {
        m_aList = new MenuAnimal[max];
        m_MaxCnt = max;
        m_Cnt = 0;
    }

    /**
     * Each added animal has its animation reset before rendering is toggled and a constant idle is
     * started.
     */
    void EnableRenderingForAll(boolean enable) {
        for (int i = 0; i < m_Cnt; i++) {
            m_aList[i].ResetAnim();
            m_aList[i].EnableRendering(enable);
            m_aList[i].PlayConstantIdle();
        }
    }

    /**
     * Appends the animal and returns its index, or -1 when the list is full, since the array never
     * grows.
     */
    int AddAnimal(MenuAnimal elem) {
        if (m_Cnt >= m_MaxCnt) {
            return -1;
        }
        m_aList[m_Cnt] = elem;
        m_Cnt++;
        return (m_Cnt - 1);
    }
}
