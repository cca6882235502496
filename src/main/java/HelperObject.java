public class HelperObject extends  GameObject
{
    UseItem m_Parent = null;

    /**
     * Stops the blinking and leaves the parent hidden on the HUD.
     */
    void DisableOnHud()
    {
        DisableCallMethod("EnableOnHud");
        m_Parent.m_bIsVisibleOnHud = false;
    }

    void SetParent(UseItem parent)
    {
        m_Parent = parent;
    }

	// toggles the parent's HUD visibility and reschedules itself, making it blink
	public void EnableOnHud()
    {
        // Cancels any pending call first so only one blink timer runs at a time.
        DisableCallMethod("EnableOnHud");
        m_Parent.m_bIsVisibleOnHud = !m_Parent.m_bIsVisibleOnHud;
        CallMethodIn("EnableOnHud", 0.4f);
    }
}
