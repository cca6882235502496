import java.io.DataInputStream;
import java.io.InputStream;

/**
 * A level file's chunk data, handed by the engine to Module.OnLoadChunk.
 */
public class MapInputStream extends DataInputStream
{
	public MapInputStream( InputStream in )
	{
		// Only wraps the stream; reads use DataInputStream's big-endian methods.
		super( in );
	}
}
