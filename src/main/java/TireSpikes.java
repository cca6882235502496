/**
 * A NoMeshObject subtype adding no fields or behaviour of its own.
 */
public class TireSpikes extends NoMeshObject
{
}
