/**
 * Use item with a barrel mesh path and a type defaulting to -1.
 */
public class BarrelDummie extends UseItem {

    static final String _DUMMIE_MESH = "Data/Meshes/Objects/BeczkaBlaszana.3da";
    int m_Type = -1;
}
