/**
 * Registers the tire spikes ring effect texture, using a 64 by 64 region of its image.
 */
public class TXTexTireSpikesRing extends FXTexture
{
	TXTexTireSpikesRing()
	{
		super();
		Texture("TXTexTireSpikesRing");
		File("Data\\FX\\TireSpikesRing.png");
		Rect(0, 0, 64, 64);
	}
}
