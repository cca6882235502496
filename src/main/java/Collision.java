/**
 * Records one hit: normal, distance, obstacle and element index.
 */
public class Collision
{
  public Vector vNormal;
  public float fDistance;
  public ControlObject Obstacle;
  public int ObstacleElement;
  
  public String toString()
	{
		return( "Coll(" + Obstacle + ":" + fDistance + ")" );
	}
}
