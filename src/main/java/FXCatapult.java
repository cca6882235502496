/**
 * One FXTexCatapult part lasting 400, set 300 up, with size values 400 and then 1200.
 */
public class FXCatapult extends FX 
{	
	FXCatapult()
	{
		Sequence("FXCatapult");
		SeqDuration(3000.0);
		Expl();
		Texture("FXTexCatapult");
		Duration(400.0);
		TowardsToCamera(1);
		Position();
		v(0.0, 300.0, 0.0);
		Size();
		v(400.0, 400.0);
		v(1200.0, 1200.0);
	}
}
