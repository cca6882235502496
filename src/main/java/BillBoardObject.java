/**
 * A track object set up on creation as a non-physical, non-colliding-response billboard that
 * always turns to face the observer.
 */
public class BillBoardObject extends TrackObject
{
  public void OnCreate()
  {
    m_iClassID=_CLASS_BILLBOARD;

    SetPhysicsType(0);
    SetPhysicsActive(false);

    SetCollAction(0);
    SetCollFlags(16384);
    SetCollFlags(4096);
    SetCollFlags(8192);

    SetCollType(0);

    ClearFlag(32);

    SetFacingTowardsObserver(true);
  }
}
