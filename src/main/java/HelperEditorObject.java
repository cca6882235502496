/**
 * Mesh object whose OnCreate only sets MeshName to a fixed file.
 */
public class HelperEditorObject extends MeshObject
{

    void OnCreate()
    {
        MeshName = "data\\meshes\\naturals\\moderate\\glazduzy.3da";
    }
}
