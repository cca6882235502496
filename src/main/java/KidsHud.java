/*
 * Builds and drives the in-race HUD for one player, or for two players in split screen. InitHud
 * creates the per-player widgets (wrong way, gadget, place, large place, speed, rotations), a
 * Sight for each camera, a shared distance bar and the start lights. Player 1 widgets and the
 * second Sight exist only when bMulti is set; otherwise they stay null. Each Update reads the
 * vehicle observed by each camera and pushes its place, gadget, speed ratio, revolutions,
 * wrong-way flag and finish state into those widgets. It then refreshes every racer's distance
 * marker and restacks the markers by race order. The small Set/Show helpers pick a widget by
 * player number 0 or 1.
 */
import java.util.Vector;

public class KidsHud extends KidsMenuWindow
{
	KidsGadget					m_Gadget0;
	
	KidsPlace					m_Place0;
	KidsLargePlace				m_LargePlace0;
	
	KidsSpeed					m_Speed0;
	KidsRotometer				m_Rotations0;
	
	KidsWrongWay				m_WrongWay0;
	
	KidsGadget					m_Gadget1;
	KidsPlace					m_Place1;
	KidsLargePlace				m_LargePlace1;
	KidsSpeed					m_Speed1;
	KidsRotometer				m_Rotations1;
	KidsWrongWay				m_WrongWay1;

	KidsDistance				m_Distance;
	
	KidsStartLights				m_Lights;
	
	/**
	 * Holds two entries; the second is filled only in split screen.
	 */
	Sight						m_Sight[];	
	
	boolean						m_bMulti;

	public KidsHud()
	{
		m_Gadget0 		= null;
		m_Place0 		= null;
		m_LargePlace0	= null;
	  	m_Speed0 		= null;
		m_Rotations0	= null;
		m_WrongWay0		= null;

		m_Gadget1 		= null;
		m_Place1 		= null;
		m_LargePlace1	= null;
		m_Speed1 		= null;
		m_Rotations1	= null;
		m_WrongWay1		= null;
		
		m_Distance		= null;
		
		m_Lights		= null;
		m_Sight			= new Sight[2];
		
		m_bMulti		= false;
	}
	
	void Update(float time)
	{
		// The timer and sights are updated before the racer list is checked, so they keep running
		// even while there are no racers.
		SetTime(time);
		
		m_Sight[0].Update(time);
		if(m_bMulti)
			m_Sight[1].Update(time);
		
		// speed ..
		Vehicle		v0 = null;
		Vehicle		v1 = null;
		Vector	 	vc = RacerModule.m_Mod.m_RaceParams.GetRacers();
		int			i;
		int			g;
		
		// Marker textures are reset every frame, then the observed vehicles' markers are
		// highlighted again below.
		m_Distance.SetTextures0();

		if(vc == null)
			return;

		v0 = ((RacerCamera) RacerModule.m_Cams[0]).m_Observed;
		
		if(v0 != null)
		{
			ShowPlace(v0.GetCurrentPlace(), 0);
			if(v0.m_bRaceFinished)
				ShowLargePlace(v0.GetCurrentPlace(), 0);
			g = ((RacerCamera) RacerModule.m_Cams[0]).GetCurrentGadgetIcon();
			ShowGadget(g, 0);
			
			// Forward speed is scaled by the top speed, so 30 against a maximum of 60 gives 0.5.
			// Reverse speed is scaled by _MIN_SPEED instead.
			if(v0.m_fCurrSpeed >= 0 )
				SetSpeed(v0.m_fCurrSpeed/v0.GetMaxSpeed(), 0);
			else
				SetSpeed(v0.m_fCurrSpeed/v0.m_Params._MIN_SPEED, 0);

			SetRotations(v0.GetRevolution(), 0);
			
			// A negative m_Index means the vehicle has no marker on the distance bar.
			if(v0.m_Index >= 0)
				m_Distance.SetTextureHL(v0.m_Index);

			if(v0.m_bWrongWay)
				m_WrongWay0.Show();
			else
				m_WrongWay0.Hide();
			
			if(v0.m_bRaceFinished)
			{
				// The finish display receives the time elapsed since this vehicle's finish, taken
				// from the module clock.
				m_Lights.ShowFinish(RacerModule.m_Mod.m_fNowTime  - v0.m_fFinishTimeForCam, 0);
			}
		}
		
		// The second camera is read only in split screen, because the player 1 widgets exist only
		// then.
		if(m_bMulti)
		{
			v1 = ((RacerCamera) RacerModule.m_Cams[1]).m_Observed;
			if(v1 != null)
			{
				ShowPlace(v1.GetCurrentPlace(), 1);
				if(v1.m_bRaceFinished)
					ShowLargePlace(v1.GetCurrentPlace(), 1);
				ShowGadget(((RacerCamera) RacerModule.m_Cams[1]).GetCurrentGadgetIcon(), 1);
				
				if(v1.m_fCurrSpeed >= 0)
					SetSpeed(v1.m_fCurrSpeed/v1.GetMaxSpeed(), 1);
				else
					SetSpeed(v1.m_fCurrSpeed/v1.m_Params._MIN_SPEED, 1);

				SetRotations(v1.GetRevolution(), 1);
				
				if(v1.m_Index >= 0)
					m_Distance.SetTextureHL(v1.m_Index);

				if(v1.m_bWrongWay)
					m_WrongWay1.Show();
				else
					m_WrongWay1.Hide();
				
				if(v1.m_bRaceFinished)
				{
					m_Lights.ShowFinish(RacerModule.m_Mod.m_fNowTime  - v1.m_fFinishTimeForCam, 1);
				}
			}
		}

		
		// distances ...
		for(i=0; i<vc.size(); i++)
		{
			m_Distance.SetDistance(((Vehicle) vc.elementAt(i)).GetCurrDistance(), i);			
		}
		
		Vehicle		v = null;
		
		// bring markers to the top from the last place to the first
		for(i = vc.size()-1; i>=0;i--)
		{
			v = (Vehicle) RacerModule.m_Mod.m_RaceParams.m_SortTable.elementAt(i);
			if(v.m_Index >= 0)
				m_Distance.MoveTop(v.m_Index);
		}
		
		// Player 0's marker is raised once more after the loop, so it is drawn above every other
		// racer's marker.
		v0 = ((RacerCamera) RacerModule.m_Cams[0]).m_Observed;
		// As in the loop above, m_Index is checked before MoveTop.
		if(v0 != null && v0.m_Index >= 0)
			m_Distance.MoveTop(v0.m_Index);
	}

	void InitHud(Module _module, boolean bMulti)
	{
		super.InitHud(_module);
		CoreLogic log = RacerGame.GetCoreLogic();

		m_bMulti = bMulti;
		
		m_WrongWay0 = (KidsWrongWay) CreateObject("KidsWrongWay");
		Add(m_WrongWay0);
		// Player index 0 is passed in both modes; bMulti alone decides whether the widget uses the
		// full or the split layout.
		m_WrongWay0.InitHud(_module, 0, bMulti);
		
		m_Gadget0 = (KidsGadget) CreateObject("KidsGadget");
		Add(m_Gadget0);
		m_Gadget0.InitHud(_module, 0, bMulti);

		m_Place0 = (KidsPlace) CreateObject("KidsPlace");
		Add(m_Place0);
		m_Place0.InitHud(_module, 0, bMulti);

		m_LargePlace0 = (KidsLargePlace) CreateObject("KidsLargePlace");
		Add(m_LargePlace0);
		m_LargePlace0.InitHud(_module, 0, bMulti);
		// The large place is hidden until the observed vehicle finishes. Its m_Hud back-reference
		// gives it access to this HUD, for example to IsLargeNumberLocked.
		m_LargePlace0.Hide();
		m_LargePlace0.m_Hud = this;
		
		m_Speed0 = (KidsSpeed) CreateObject("KidsSpeed");
		Add(m_Speed0);
		m_Speed0.InitHud(_module, 0, bMulti);
		
		m_Rotations0 = (KidsRotometer) CreateObject("KidsRotometer");
		Add(m_Rotations0);
		m_Rotations0.InitHud(_module, 0, bMulti);

		// single player		
		if(!bMulti)
		{
			// A Sight index of -1 marks the single-view case; split screen uses 0 and 1 for the
			// two cameras.
			m_Sight[0] = new Sight((RacerCamera) RacerModule.m_Cams[0], -1);
		}
		// multi player
		else
		{
			m_Sight[0] = new Sight((RacerCamera) RacerModule.m_Cams[0], 0);
			m_Sight[1] = new Sight((RacerCamera) RacerModule.m_Cams[1], 1);
		}		
		
		// multi player
		if(bMulti)
		{
			// wrong way
			m_WrongWay1 = (KidsWrongWay) CreateObject("KidsWrongWay");
			Add(m_WrongWay1);
			m_WrongWay1.InitHud(_module, 1, bMulti);
			
			// gadget
			m_Gadget1 = (KidsGadget) CreateObject("KidsGadget");
			Add(m_Gadget1);
			m_Gadget1.InitHud(_module, 1, bMulti);
	
			// place
			m_Place1 = (KidsPlace) CreateObject("KidsPlace");
			Add(m_Place1);
			m_Place1.InitHud(_module, 1, bMulti);
			
			// large place
			m_LargePlace1 = (KidsLargePlace) CreateObject("KidsLargePlace");
			Add(m_LargePlace1);
			m_LargePlace1.InitHud(_module, 1, bMulti);
			m_LargePlace1.Hide();
			m_LargePlace1.m_Hud = this;
	
			// speed
			m_Speed1 = (KidsSpeed) CreateObject("KidsSpeed");
			Add(m_Speed1);
			m_Speed1.InitHud(_module, 1, bMulti);
			
			// rotations
			m_Rotations1 = (KidsRotometer) CreateObject("KidsRotometer");
			Add(m_Rotations1);
			m_Rotations1.InitHud(_module, 1, bMulti);
		}

		
		// distance
		m_Distance = (KidsDistance) CreateObject("KidsDistance");
		Add(m_Distance);
		// The distance bar is built for the animals selected in the core logic.
		m_Distance.InitHud(_module, log.GetSelectedAnimals());
		
		// start
		m_Lights = (KidsStartLights) CreateObject("KidsStartLights");
		Add(m_Lights);
		m_Lights.InitHud(_module);
		
		// pozycja
		SetSizeAndPos(1, 1, 0 ,0, false);
		RefreshSetSizeAndPos();

		// Wrong-way indicators start hidden. Update shows them again only while a vehicle is
		// flagged.
		m_WrongWay0.Hide();
		if(m_WrongWay1 != null)
			m_WrongWay1.Hide();
	}
	
	/**
	 * Like the other helpers, num 0 selects player 0 and any other value selects player 1. A
	 * missing widget makes the call do nothing.
	 */
	void SetSpeed(float speed, int num)
	{
		if(num == 0)
		{
			if(m_Speed0 != null)
			{
				m_Speed0.SetSpeed(speed);
			}
		}
		else
		{
			if(m_Speed1 != null)
			{
				m_Speed1.SetSpeed(speed);
			}
		}
	}

	public void WrongWayHide()
	{
		m_WrongWay0.Hide();
		if(m_WrongWay1 != null)
			m_WrongWay1.Hide();
	}

	void ShowPlace(int place, int num)
	{
		if(num == 0)
		{
			if(m_Place0 != null)
			{
				m_Place0.ShowPlace(place);
			}
		}
		else
		{
			if(m_Place1 != null)
			{
				m_Place1.ShowPlace(place);
			}
		}
	}

	public void SetTime(float time)
	{
		// The time goes to the extra HUD's timer. Nothing happens if that module or its timer is
		// absent.
		ExtraHudModule hud = RacerGame.extraHud;
		if (hud == null) return;
		
		if(hud.m_Timer != null)
		{
			hud.m_Timer.SetTime(time);
		}
	}
	
	/**
	 * Unlike the other helpers there is no null check here, so num 1 must be used only on a HUD
	 * built with bMulti.
	 */
	void ShowGadget(int gadget, int num)
	{
		if(num == 0)
		{
			m_Gadget0.ShowGadget(gadget);
		}
		else
		{
			m_Gadget1.ShowGadget(gadget);
		}
	}

	void SetRotations(float rot, int num)
	{
		if(num == 0)
		{
			if(m_Rotations0 != null)
			{
				m_Rotations0.SetRotations(rot);
			}
		}
		else
		{
			if(m_Rotations1 != null)
			{
				m_Rotations1.SetRotations(rot);
			}
		}
	}
	
	void ShowLargePlace(int place, int num)
	{
		if(num == 0)
		{
			if(m_LargePlace0 != null)
			{
				m_LargePlace0.ShowPlace(place);
			}
		}
		else
		{
			if(m_LargePlace1 != null)
			{
				m_LargePlace1.ShowPlace(place);
			}
		}
	}


	public void StartLights()
	{
		m_Lights.StartLights();
	}

	 /**
	  * Returns false while the start lights do not exist. Otherwise number 0 reads the first lock
	  * and any other number reads the second.
	  */
	 boolean IsLargeNumberLocked(int number) 
	{
		if (m_Lights != null) 
		{
			if (number == 0)
					return m_Lights.m_bLockLargeNumber0;
			else
			   return m_Lights.m_bLockLargeNumber1;
		}
		
		return false;
	}
}
