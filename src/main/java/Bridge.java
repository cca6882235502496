/**
 * A per-face track object that only adds its bridge class ID after the base creation.
 */
public class Bridge extends PerFaceObject
{
  public void OnCreate()
    {
      super.OnCreate();
      m_iClassID = _CLASS_BRIDGE;
    }
};
