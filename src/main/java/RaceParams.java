/**
 * Builds the field of racers for a race. AddAI and AddPlayer each create a vehicle with its rider
 * through AddCharacter, number it and file it in the AI or player list, and every vehicle also
 * goes into the shared racer and sort lists. SetStartPos reads both lists to spread the racers
 * across the track's first point in a random order, so it runs once all racers are added.
 * StartRace then starts the AIs, primes player input and begins position tracking.
 */
public class RaceParams
{
  static final int _AI_PLAYER = 0;
  static final int _HUMAN_PLAYER = 1;
  
  RacerModule m_Mod = null;
  /**
   * Holds VehicleAI objects, not vehicles; each AI's vehicle is reached through its m_Vehicle.
   */
  java.util.Vector m_AITab = new java.util.Vector();
  java.util.Vector m_PlayersTab = new java.util.Vector();
  /**
   * Two slots, so AddPlayer supports at most two human players, filled in the order they are
   * added.
   */
  VehicleController m_Controllers[] = new VehicleController[2];
  java.util.Vector m_Vehicles = new java.util.Vector();
  java.util.Vector m_SortTable = new java.util.Vector();
  LevelBonusTypes m_AvailableBonuses = null;
  VehicleParams m_Params = null;
  Vector m_vStartPos = null;
  Vector m_vReverseStartPos = null;
  Vector m_vStartDir = null;
  int m_iNofLoops = -1;
  int m_iAILevel = 3;
  /**
   * Next racer number, shared by AIs and players so indexes follow the order of addition across
   * both lists.
   */
  int m_NextNo = 0;
  
  void AddAI( int iNofAnimal )
  {
    Vehicle vehicle = AddCharacter( iNofAnimal, m_Mod );
    vehicle.m_Index = m_NextNo; 
    m_NextNo++;
    
    VehicleAI AI = (VehicleAI)m_Mod.CreateObject( "VehicleAI" );
    // Hands the vehicle's steering to the AI before the AI is bound to the vehicle and the AI
    // track.
    vehicle.DirectSteering( true, AI );
    AI.SetVehicleAndTrack( vehicle, m_Mod.m_AITrack );
    AI.ActivateOnModule();
    
    m_AITab.addElement( AI );
  }
  
  void StartRace()
  {
    for( int i = 0; i < m_AITab.size(); i++ )
    {
      ((VehicleAI)m_AITab.elementAt(i)).Start();
    }

    // Players get one input calculation and update at the start so their controls are current
    // before positions are tracked.
    for( int i = 0; i < m_PlayersTab.size(); i++ )
    {
      ((Vehicle)m_PlayersTab.elementAt(i)).CalculateVehicleInput( true );
      ((Vehicle)m_PlayersTab.elementAt(i)).UpdateVehicleInput( true );
    }
    
    m_Mod.StartCalculatePositions();
  }
  
  java.util.Vector GetRacers()
  {
    return m_Vehicles;
  }
  
  //### CONSTRUCTOR: SET MODULE
  
  RaceParams( RacerModule mod )
  {
    m_Mod = mod;
  }
  
  Vehicle AddCharacter( int iNofAnimal, Module mod )
  {
    // Created without init so mesh, params and direction are set before InitObject runs.
    Vehicle vehicle = (Vehicle)mod.CreateObjectNoInit( "Vehicle" );
    vehicle.MeshName = MenuAnimal.GetCarMesh( iNofAnimal );
    vehicle.m_iAnimalID = iNofAnimal;
    vehicle.LoadMesh( vehicle.MeshName );
    vehicle.SetLODCoeff( PerformanceSettings._VEHICLE_LOD[ PerformanceSettings.m_iCurrQuality ] );
    vehicle.SetPosition( new Vector( Vector.Zero ) );
    vehicle.m_Params = m_Params;
    vehicle.m_vVehicleForward = new Vector( Vector.Forward );
    vehicle.InitObject();
    mod.AddControlObject( vehicle );

    VehicleCharacter character = (VehicleCharacter)mod.CreateObjectNoInit( "VehicleCharacter" );
    character.MeshName = MenuAnimal.GetAnimalMesh( iNofAnimal );
    character.LoadMesh();
    character.SetLODCoeff( PerformanceSettings._ANIMAL_LOD[ PerformanceSettings.m_iCurrQuality ] );
    character.InitObject();
    character.ClearFlag( 4096 );
    vehicle.SetCharacter( character );
    // The rider becomes a child of the car, so it moves with the car.
    vehicle.AttachChild( character );

    m_Vehicles.addElement( vehicle );
    m_SortTable.addElement( vehicle );
    
    return vehicle;
  }


  void SetAILevel( int iLevel )
  {
    CoreLogic log = RacerGame.GetCoreLogic();
    
    m_iAILevel = iLevel;
        
    // Extra tracks, or any difficulty level above zero, raise the stored level to 4 whatever was
    // asked.
    if( m_Mod != null && m_Mod.IsTrackExtra() )
    {
      m_iAILevel = 4;
    }
    
    if( log.GetDiffLevel() > 0 )
    {
      m_iAILevel = 4;
    }
    
    for( int i = 0; i < m_AITab.size(); i++ )
    {
      VehicleAI ai = (VehicleAI)m_AITab.elementAt( i );
      ai.SetAILevel( iLevel );
    }
  }

  void SetStartPos( Vector vPos )
  {
    float fBetweenCars = 120.0f;
    m_vStartPos = new Vector( vPos );
    // Copied before the half-gap shift below, so the first car sits at vPos itself and later cars
    // step sideways from there; with a gap of 100, six cars sit 0 to 500 units across.
    Vector vTemp = new Vector( m_vStartPos );

    if( m_Mod.m_AITrack.m_TrackPoints.size() > 1 )
    {
      TrackPoint tp = m_Mod.m_AITrack.GetPoint( 1 );
      m_vStartDir = new Vector( tp.m_vPos );
      tp = m_Mod.m_AITrack.GetPoint( 0 );
      m_vStartDir.Sub( tp.m_vPos );
      m_vStartDir.fY = 0.0f;
      m_vStartDir.Normalize();
      float fTmpWidth = 100.0f;

      {  
        // Spacing is the first point's width minus a 100-unit margin, split over all racers; a
        // width of 700 with 6 racers gives 100 units apart.
        fBetweenCars = (m_Mod.m_AITrack.GetPoint( 0 ).GetTrackWidth() - fTmpWidth) / ( m_AITab.size() + m_PlayersTab.size() );
      }
    }
    else m_vStartDir = new Vector( Vector.Forward );

    Vector vAddVect = null;
  
//### normalpos     
    {
      // Sideways vector across the track; the stored start position moves half a gap, then the
      // vector is doubled to one full gap per car.
      vAddVect = m_vStartDir.Cross( Vector.Up );
      vAddVect.Mul( fBetweenCars / 2.0f );
      m_vStartPos.Add( vAddVect );
      
      vAddVect.Mul( 2.0f );
    }    

    int iFirstPlayerNdx = -1;
    int iSecondPlayerNdx = -1;

    //######## select start places
    int iAllPlayerNum = m_AITab.size() + m_PlayersTab.size();
    int iAllPlayersTab[] = new int[iAllPlayerNum];
    for( int i = 0; i < iAllPlayerNum; i++ )
    {
      iAllPlayersTab[i] = _AI_PLAYER;
    }
    if( !RacerModule.m_bIsDemo )
    {
      // Each human gets a random slot; the other slots are filled from m_AITab in order, so
      // m_AITab must hold one AI per remaining slot.
      iFirstPlayerNdx = RacerGame.GetRandom( iAllPlayerNum );
      iAllPlayersTab[iFirstPlayerNdx] = _HUMAN_PLAYER;
      if( RacerGame.GetCoreLogic().IsMultiplayer() )
      {
        // Redraws until the slot differs from the first player's; this needs at least two slots or
        // it never ends.
        do
        {
          iSecondPlayerNdx = RacerGame.GetRandom( iAllPlayerNum );
        }
        while( iSecondPlayerNdx == iFirstPlayerNdx );
        iAllPlayersTab[iSecondPlayerNdx] = _HUMAN_PLAYER;
      }
    }

    int iCurrAINum = 0;
    for( int i = 0; i < iAllPlayersTab.length; i++ )
    {
      Vehicle vehicle = null;
      if( iAllPlayersTab[i] == _HUMAN_PLAYER )
      {
        if( i == iFirstPlayerNdx ) vehicle = (Vehicle)m_PlayersTab.elementAt( 0 );
        if( i == iSecondPlayerNdx ) vehicle = (Vehicle)m_PlayersTab.elementAt( 1 );
      }
      if( iAllPlayersTab[i] == _AI_PLAYER )
      {
        vehicle = ((VehicleAI)m_AITab.elementAt( iCurrAINum )).m_Vehicle;
        iCurrAINum++;
      }
      
    //############ take start places
            
      vTemp.fY = m_Mod.TerrainHeight( vTemp.fX, vTemp.fZ );
      // Height was set from the terrain just above, so each car sits on the ground at its slot.
      vehicle.m_vVehiclePosition.Set( vTemp );
      vehicle.SetPosition( vTemp );
      vehicle.m_vVehicleForward.Set( m_vStartDir );
      vehicle.SetDir( m_vStartDir );
      vTemp.Add( vAddVect );
    }
    iAllPlayersTab = null;
    //######### end take start places
  }

  void SetReverseStartPos( Vector vReverseStartPos )
  {
    m_vReverseStartPos = new Vector( vReverseStartPos );
  }

  //### WRAPPER FOR ADD CHARACTER: ADD PLAYER
  
  void AddPlayer( int iNofAnimal )
  {
    Vehicle vehicle = AddCharacter( iNofAnimal, m_Mod );
    vehicle.m_bIsPlayer = true;
    vehicle.m_Index = m_NextNo;
    m_NextNo++;
    m_PlayersTab.addElement( vehicle );          


    // Controller and camera are picked by player order: the first player uses slot 0, the second
    // slot 1.
    m_Controllers[ m_PlayersTab.size() - 1 ].SetVehicle( vehicle );
    ((RacerCamera)RacerModule.m_Cams[ m_PlayersTab.size() -  1 ]).SetObserved( vehicle );
  }
}
