/**
 * Adds no members, so it behaves exactly like UIStatic.
 */
public class UIStatusBar extends UIStatic {
}
