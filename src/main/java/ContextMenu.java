/**
 * A window's context menu.
 */
public class ContextMenu extends Window
{
}
