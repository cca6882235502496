/**
 * Text input that, on Enter or Escape, unchecks itself, sets nIDExtra to 1 and reports its text
 * and m_ID to the target window.
 */
public class KidsEdit extends Edit {

    KidsMenuWindow m_TargetWindow = null;
    int m_ID;

    @Override
    void OnKeyEnter() {
        SetCheck(false);
        nIDExtra = 1;

        if (m_TargetWindow != null) {
            m_TargetWindow.EditHitEnter(m_ID, new String(sText));
        }
    }

    void OnKeyEscape() {
        OnKeyEnter(); // same logic.
    }

    void Init(KidsMenuModule _module, KidsMenuWindow targetwindow, int _id, InitKidsEdit data) {

        // These are stored before the uie check, so an edit without uie still reports but is never
        // laid out or enabled.
        m_TargetWindow = targetwindow;
        m_ID = _id;

        if (data.uie == null) {
            return;
        }

        Init(data.uie, _module);
        SetSizeAndPos(data.width, data.height, data.xpos, data.ypos, data.bpos);

        RefreshSetSizeAndPos();

        Enable(true);

    }
};
