/**
 * Holds an end position together with an optional Collision.
 */
public class CollInfo
{
	Vector vEnd = new Vector();
	Collision coll = null;	

}
