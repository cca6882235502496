/**
 * Declares no members, so it sets no texture name, file or rectangle itself.
 */
public class FXTexCollectFalingRock extends FXTexture
{
}
