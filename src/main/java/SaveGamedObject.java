/*
 * A mesh object type whose Load and Save methods take data streams but have empty bodies.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveGamedObject extends MeshObject
{
	public void Load(DataInputStream cStream) throws IOException
	{
	}


	public void Save(DataOutputStream cStream) throws IOException
	{
	}
}
