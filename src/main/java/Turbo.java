/**
 * Declares a NoMeshObject subtype that adds no members of its own.
 */
public class Turbo extends NoMeshObject
{

}
