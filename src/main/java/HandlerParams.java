/**
 * Parameters of an engine handler call.
 */
public class HandlerParams
{
}
