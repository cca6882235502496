/*
 * Keeps the player's settings (two key-binding sets, detail level, camera distance, music and
 * effect volumes, resolution) and moves them between memory, a file and the running game. The
 * constructor fills in defaults and then calls Load. Load reads the file through LoadSettings, and
 * if the file cannot be opened or fails any check, it restores defaults and marks a first run.
 * SaveSettings and LoadSettings must keep the same field order, closed by marker 1005.
 * SetCurrentSettings pushes the stored values into the game's settings and engine.
 */
import java.io.IOException;

public class GameSerializeSettings 
{
	/**
	 * Written first in the file, and LoadSettings rejects any file whose leading int differs, so
	 * change this whenever the saved layout changes.
	 */
	static final int _SP_VER				=9;

	static String _PROGRESS_FILE_NAME		="progress.cfg";
	KbSettings		m_Kb0			=new KbSettings(0);
	KbSettings		m_Kb1			=new KbSettings(1);

	int				m_Details=1;
	int				m_CameraDistance0=2;
	float			m_MusicVolume	=0.5f;
	float			m_FXVolume		=0.5f;
	int				m_Resolution	=0;
	boolean			m_bFirstTime	=false;

	/**
	 * Static, so every instance shares one logic object, which SetDefaultSettings and LoadSettings
	 * overwrite for all of them.
	 */
	static CoreLogic Logic			=new CoreLogic();
	void SetCurrentSettings()
	{
		Settings settings =RacerGame.settings;
		int nTextureMode;
		// Any value other than 1 or 2 falls to 640x480 and also rewrites settings.nResolution to
		// 0.
		switch(m_Resolution)
		{
			case 1:  settings.nResolution =1; RacerGame.game.SetResolution(800,600);  break;
			case 2:  settings.nResolution =2; RacerGame.game.SetResolution(1024,768); break;
			default: settings.nResolution =0; RacerGame.game.SetResolution(640,480);  break;

		}
		// Detail runs opposite to texture quality: detail 0 gives quality 2 and mode 2, detail 1
		// gives quality 1 and mode 4, and anything else gives quality 0 and mode 5.
		switch(m_Details)
		{
			case 0:  
				settings.nTextureQuality=2;
                nTextureMode = 2;
                PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MIN);
				break;
			case 1:  
				settings.nTextureQuality=1;
                nTextureMode = 4;
                PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MED);
                break;
			default: 
				settings.nTextureQuality=0;
                nTextureMode = 5;
                PerformanceSettings.SetCurrQuality(PerformanceSettings._QUALITY_MAX);
                break;
		}

        if( !RacerGame.m_bRecordAvi )
            RacerGame.game.SetTextureQuality(nTextureMode);
		// Volumes are 0..1 floats scaled to tenths and truncated, so 0.5 and 0.55 both become 5.
		RacerGame.game.SetAudioCDVolume((int)(m_MusicVolume*10));//zmien volume
		RacerGame.game.SetAudioFXVolume((int)(m_FXVolume*10));//zmien volume
		if( !RacerGame.m_bRecordAvi )
    		RacerGame.game.ApplyVideoSettings();
		RacerGame.game.ApplyAudioSettings();
	}
	GameSerializeSettings()
	{
		SetDefaultSettings();
		Load();
    }
	void Load()
	{
		KidsStream s=new KidsStream(_PROGRESS_FILE_NAME);
		if(s.OpenStream(1))
		{
			// A failed load may already have overwritten some fields, so defaults are restored in
			// full.
			if(!LoadSettings(s))
			{
				m_bFirstTime=true;
				SetDefaultSettings();
			}
		}
		else 
		{
			m_bFirstTime=true;
			SetDefaultSettings();
		}
	}
	void SetDefaultSettings()
	{
		m_Kb0			=new KbSettings(0);
		m_Kb1			=new KbSettings(1);

		m_Details=2;
		m_CameraDistance0=2;
		m_MusicVolume	=0.5f;
		m_FXVolume		=0.5f;
		m_Resolution	=0;
		Logic.SetDefault();
	}

	boolean SaveSettings(KidsStream s)
	{
		try{
		s.out.writeInt( _SP_VER);
		if(!m_Kb0.Save(s))return false;
		if(!m_Kb1.Save(s))return false;

		s.out.writeInt( m_Details);
		s.out.writeInt( m_CameraDistance0);
		s.out.writeFloat( m_MusicVolume );
		s.out.writeFloat( m_FXVolume );
		s.out.writeInt( m_Resolution);
		Logic.Save(s);
		s.WriteMarker(1005);
		s.out.flush();
		}
		catch(IOException e)
		{
			GameObject.CrashLog ("GameSerializeSettings::SaveSettings() - IOException");
			return false;
		}
		return true;
	}
	boolean LoadSettings(KidsStream s)
	{

		try{
		// Reads in exactly the order SaveSettings writes, and a wrong version, key binding, logic
		// block or closing marker fails the whole load.
		if( s.in.readInt()!=_SP_VER)return false;
		if(!m_Kb0.Load(s))return false;
		if(!m_Kb1.Load(s))return false;

		m_Details =  s.in.readInt();
		m_CameraDistance0=s.in.readInt();
		m_MusicVolume	= s.in.readFloat();
		m_FXVolume		= s.in.readFloat();
		m_Resolution	= s.in.readInt();
		if(!Logic.Load(s))return false;
		if(!s.ReadMarker(1005))return false;//end-of-settings marker
		}
		
		catch(IOException e)
		{
			GameObject.CrashLog ("GameSerializeSettings::SaveSettings() - IOException");
			return false;
		}

		return true;
	}

	boolean IsFirstTime()
	{
		return m_bFirstTime;
	}

	void Save()
	{
		KidsStream s=new KidsStream(_PROGRESS_FILE_NAME);
		if(s.OpenStream( 0 ))
		{
			if(!SaveSettings(s))
				GameObject.LogLine("Nie udalo sie zapisac ustawien!!!");
		}
		else GameObject.LogLine("Nie udalo sie zapisac ustawien!!!");
	}
}
