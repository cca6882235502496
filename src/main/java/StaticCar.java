/**
 *	Derivejo de MeshObject.
 */
public class StaticCar extends MeshObject
{

	public void OnCreate()
	{
		SetFlag(256);

		Vector vMinExtent = new Vector();
		Vector vMaxExtent = new Vector();

		GetMeshExtentsInWorld(vMinExtent, vMaxExtent);

		// After subtracting, vMaxExtent holds the mesh's world-space size, and the blob uses 90%
		// of its X width.
		vMaxExtent.Sub(vMinExtent);

		SetBlobMapSize(vMaxExtent.fX * 0.9f);

		ClearFlag(4096);

		SetLighting(true);
	}
}
