//==============================================
public class FXCorkPistol extends FX
{
	//----------------------------------------------
	FXCorkPistol()
	{
		//----------------------------------------------										

		Sequence("FXCorkPistol");
		SeqDuration(3000);
		//--------------------------------------------------------------------
		Expl();
		// First of two explosions in a 3000 sequence: 1000 here, 400 for the bang.
		Texture("FXTexCorkPistol");
		Duration(1000);
		Position(); v(0,0,0); v(0,200,0);
		// Width outgrows height, from 50x50 to 1300x700 over four entries, while position climbs
		// from 0 to 200.
		Size(); v(50,50); v(445,445); v(755,660); v(1300,700);
		Alpha();
		v(1.0); v(0.3f); v(0.0);
		
		//--------------------------------------------------------------------
		Expl();
		Texture("FXTexBang");
		Duration(400);
		// Set to 1 here, whereas FXOilCanLeak passes 0 for its traces.
		TowardsToCamera(1);
		Position(); v(0,100,0);				
		Size(); v(0,0); v(70,70); v(0,0);
				

	}								
}
