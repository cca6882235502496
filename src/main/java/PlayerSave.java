/*
 * Holds one player's profile: a name, fifteen extra-unlock values, adventure difficulty and
 * progress, two animal line-ups with their counts, and the numbers of available tracks and
 * animals. Save writes these fields in a fixed order between the markers 4001 and 4002, and Load
 * reads them back in the same order. CopyToLog and CopyFromLog copy every field to or from a
 * CoreLogic object, allocating new arrays so the two objects never share an array. SetDefault
 * restores the starting profile.
 */
import java.io.IOException;

public class PlayerSave
{
	String			m_Name;
	/**
	 * Save and Load always handle exactly 15 entries, so this length must stay 15.
	 */
	int				m_ExtraAvailable[] = new int[15];
	int				m_nAdventureDiffLevel = 0;
	boolean			m_bAdventureInProgress = false;
	int				m_nPassedTracks = 0;
	/**
	 * Capacity is 6, and only the first m_AnimalsCntInRace entries are saved, loaded or copied, so
	 * that count must stay within 0..6.
	 */
	int 			m_aCurrentAnimals[] = new int[6];
	int 			m_aStoredAnimals[] = new int[6];
	int				m_AnimalsCntInRace = 6;
	int				m_StoredAnimalsCntInRace = 6;

	int				m_nAvailableTracks = 1;
	int				m_nAvailableAnimals = 6;

	/**
	 * Overwrites Log's profile fields. Target arrays are new and of length 6, so slots past each
	 * count stay 0. m_Name must not be null, because new String(null) throws.
	 */
	void CopyToLog(CoreLogic Log)
	{
		Log.m_Name = new String(m_Name);
		int i = 0;

		Log.m_ExtraAvailable = new int[15];

		for(i=0;i<m_ExtraAvailable.length;i++)
			Log.m_ExtraAvailable[i] = m_ExtraAvailable[i];

		Log.m_nAdventureDiffLevel = m_nAdventureDiffLevel;
		Log.m_bAdventureInProgress = m_bAdventureInProgress;
		Log.m_nPassedTracks = m_nPassedTracks;

		Log.m_AnimalsCntInRace = m_AnimalsCntInRace;
		Log.m_aCurrentAnimals = new int[6];
		for( i=0; i<m_AnimalsCntInRace; i++ )
			Log.m_aCurrentAnimals[i] = m_aCurrentAnimals[i];

		Log.m_StoredAnimalsCntInRace = m_StoredAnimalsCntInRace;
		Log.m_aStoredAnimals = new int[6];
		for( i=0; i<m_StoredAnimalsCntInRace; i++ )
			Log.m_aStoredAnimals[i] = m_aStoredAnimals[i];

		Log.m_nAvailableTracks = m_nAvailableTracks;
		Log.m_nAvailableAnimals = m_nAvailableAnimals;

	}

	/**
	 * Returns false if the opening marker is missing or an IOException occurs. Fields already read
	 * before that point stay overwritten, so a failed load can leave a half-updated profile.
	 */
	boolean Load(KidsStream Stream)
	{
		try
		{
			int i = 0;

			if( Stream.ReadMarker(4001) == false ) return false;
			m_Name = Stream.in.readUTF();

			m_ExtraAvailable = new int[15];
			for(i=0;i<15;i++)
				m_ExtraAvailable[i] = Stream.in.readInt();

			m_nAdventureDiffLevel = Stream.in.readInt();
			m_bAdventureInProgress = Stream.in.readBoolean();
			m_nPassedTracks = Stream.in.readInt();

			// Both counts come before either array, which matches Save's layout: the counts, then
			// the current entries, then the stored entries.
			m_AnimalsCntInRace = Stream.in.readInt();
			m_StoredAnimalsCntInRace = Stream.in.readInt();

			// With counts 4 and 6, four current ints and then six stored ints are read, and
			// current slots 4 and 5 stay 0.
			m_aCurrentAnimals = new int[6];
			for( i=0; i<m_AnimalsCntInRace; i++ )
				m_aCurrentAnimals[i] = Stream.in.readInt();

			m_aStoredAnimals = new int[6];
			for( i=0; i<m_StoredAnimalsCntInRace; i++ )
				m_aStoredAnimals[i] = Stream.in.readInt();

			m_nAvailableTracks = Stream.in.readInt();
			m_nAvailableAnimals = Stream.in.readInt();

			return Stream.ReadMarker(4002);
		}
		catch( IOException e )
		{
			GameObject.LogLine( "PlayerSave::Load() - IOException" );
			return false;
		}
	}

	/**
	 * Mirror of CopyToLog. Log's arrays must hold at least as many entries as its counts say.
	 */
	void CopyFromLog(CoreLogic Log)
	{
		m_Name = new String(Log.m_Name);

		int i = 0;

		m_ExtraAvailable = new int[15];
		for(i=0;i<m_ExtraAvailable.length;i++)
			m_ExtraAvailable[i] = Log.m_ExtraAvailable[i];

		m_nAdventureDiffLevel = Log.m_nAdventureDiffLevel;
		m_bAdventureInProgress = Log.m_bAdventureInProgress;
		m_nPassedTracks = Log.m_nPassedTracks;


		m_AnimalsCntInRace = Log.m_AnimalsCntInRace;
		m_aCurrentAnimals = new int[6];
		for( i=0; i<m_AnimalsCntInRace; i++ )
			m_aCurrentAnimals[i] = Log.m_aCurrentAnimals[i];

		m_StoredAnimalsCntInRace = Log.m_StoredAnimalsCntInRace;
		m_aStoredAnimals = new int[6];
		for( i=0; i<m_StoredAnimalsCntInRace; i++ )
			m_aStoredAnimals[i] = Log.m_aStoredAnimals[i];

		m_nAvailableTracks = Log.m_nAvailableTracks;
		m_nAvailableAnimals = Log.m_nAvailableAnimals;
	}


	void SetDefault()
	{
		int i = 0;

		m_Name = "DEFAULT";

		m_ExtraAvailable = new int[15];
	
		for(i=0;i<m_ExtraAvailable.length;i++)
			m_ExtraAvailable[i] = 0;

		m_nAdventureDiffLevel = 0;
		m_bAdventureInProgress = false;
		m_nPassedTracks = 0;

		m_AnimalsCntInRace = 6;
		m_aCurrentAnimals = new int[6];
		for( i=0; i<m_AnimalsCntInRace; i++ )
			m_aCurrentAnimals[i] = i;

		m_StoredAnimalsCntInRace = 6;
		m_aStoredAnimals = new int[6];
		for( i=0; i<m_StoredAnimalsCntInRace; i++ )
			m_aStoredAnimals[i] = i;

		m_nAvailableTracks = 1;
		m_nAvailableAnimals = 6;
	}


	/**
	 * Writes the layout that Load expects.
	 */
	void Save(KidsStream Stream)
	{
		try 
		{
			int i = 0;

			Stream.WriteMarker(4001);

			// A null name becomes "default" and is then upper-cased, so "DEFAULT" is written. This
			// also changes m_Name on this object, not only in the stream.
			if(m_Name == null) m_Name = "default";
			m_Name = m_Name.toUpperCase();
			Stream.out.writeUTF(m_Name);

			for(i=0;i<15;i++)
				Stream.out.writeInt(m_ExtraAvailable[i]);

			Stream.out.writeInt( m_nAdventureDiffLevel );
			Stream.out.writeBoolean( m_bAdventureInProgress );
			Stream.out.writeInt( m_nPassedTracks );

			Stream.out.writeInt( m_AnimalsCntInRace );
			Stream.out.writeInt( m_StoredAnimalsCntInRace );

			for( i=0; i<m_AnimalsCntInRace; i++ )
				Stream.out.writeInt(m_aCurrentAnimals[i]);
			for( i=0; i<m_StoredAnimalsCntInRace; i++ )
				Stream.out.writeInt(m_aStoredAnimals[i]);

			Stream.out.writeInt( m_nAvailableTracks );
			Stream.out.writeInt( m_nAvailableAnimals );

			Stream.WriteMarker(4002);
		} 
		catch( IOException e ) 
		{
			// The failure is only logged. The caller gets no signal, and the stream may hold a
			// partial record.
			GameObject.LogLine("PlayerSave::Save() - IOException");
		}
	}
}
