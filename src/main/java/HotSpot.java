/**
 * An engine hot spot, passed to the hot spot callbacks.
 */
public class HotSpot
{
}
