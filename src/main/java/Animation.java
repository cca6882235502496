/**
 * Named media object holding start and end indices, both zero when built, plus a speed.
 */
public class Animation extends MediaObject {

    float m_fSpeed = 50.0f;

    Animation(String sName) {
        super(sName);
        m_nStart = 0;
        m_nEnd = 0;
    }

    // GET/SET
    public int GetEnd() {
        return m_nEnd;
    }

    public int GetStart() {
        return m_nStart;
    }

    int m_nStart;
    int m_nEnd;
}
