/**
 * Builds a 10000-long FXRocketSmoke sequence from one FXTexRocketSmoke block of duration 400,
 * followed by Repeat(100).
 */
public class FXRocketSmoke extends FX
{
    FXRocketSmoke()
    {
        Sequence("FXRocketSmoke");
        SeqDuration(10000);

        Expl();
        Texture("FXTexRocketSmoke");
        Duration(400);
        Position();
        v(0, 0, 0); v(0, 90, 0);
        Size();
        v(0, 0); v(300, 300);
        Alpha();
        v(1); v(0.7f); v(0);

        Repeat(100);
    }
}
