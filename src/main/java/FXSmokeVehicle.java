/**
 * Builds a sequence named Smoke whose single block lasts the full 500, with Y going -10 to 50 and
 * third rotation value 0 to 187.
 */
public class FXSmokeVehicle extends FX
{
    FXSmokeVehicle()
    {
        Sequence("Smoke");
        SeqDuration(500);

        Expl();
        Texture("FXTexSmokeVehicle");
        Duration(500);
        TowardsToCamera(1);
        
        Position();
        v(0, -10, 0); v(0, 50, 0);
        Rotation();
        v(0, 0, 0); v(0, 0, 187);
        Size();
        v(35, 35); v(80, 80);
        Alpha();
        v(1); v(1); v(0);
    }
}
