/**
 * Subclasses UIMenu without adding any fields or methods.
 */
public class UIHiddenMenu extends UIMenu
{
}
