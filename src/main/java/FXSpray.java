/**
 * Builds a 1000-long sequence of five identical FXTexSpray blocks; the loop passes Delay values
 * 100, 200, 300, 400 and 500, raising iDelay by 100 each pass.
 */
public class FXSpray extends FX
{
    FXSpray()
    {
        Sequence("FXSpray");
        SeqDuration(1000);

        int iDelay = 100;
        for (int i = 0;i < 5;i++)
        {
            Expl();
            Texture("FXTexSpray");
            Duration(400);
            Position();
            v(0, 0, 0); v(0, 30, 0); v(0, 40, 0);
            Size();
            v(0, 0); v(300, 150);
            Alpha();
            v(1); v(0.7f); v(0);
            Delay(iDelay);
            iDelay += 100;
        }
    }
}
