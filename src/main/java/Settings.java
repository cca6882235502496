/**
 * Holds video, audio, mouse and texture options as plain fields, and the copy constructor copies
 * every one of them. Resolution codes 0 to 3 map to sizes through GetResolutionWidth and
 * GetResolutionHeight, which return 0 for any other code. LoadSettings reads the current values
 * from the game: a screen size that matches none of the four leaves nResolution unchanged, any
 * depth but 16 counts as BPP_32, and engine texture levels 2 and 3 give TEXQ_LOW, 4 gives
 * TEXQ_NORMAL and 5 gives TEXQ_HIGH, while other levels leave the field as it was. SaveSettings
 * has the game save video, controller and audio settings.
 */
public class Settings 
{   
// resolutions
	static final int RES_640_480 = 0;
	static final int RES_800_600 = 1;
	static final int RES_1024_768 = 2;
	static final int RES_1152_864 = 3;
	
	static final int TEXQ_HIGH = 0;
	static final int TEXQ_NORMAL = 1;
	static final int TEXQ_LOW = 2;

	static final int BPP_16 = 0;
	static final int BPP_32 = 1;
// music
	boolean bMusic = true;
// resolution
	int nResolution = RES_640_480;
	boolean bFullScreen = true;
	int nBitsPerPixel = BPP_32;
// mouse
	int nMouseSensitivity = 5;
// sound
	int nSoundVolume = 5;
	int nMaxSoundVolume = 10;
	boolean bNewsSounds = true;
	int nMusicVolume = nMaxSoundVolume;
// texture quality
	int nTextureQuality = TEXQ_NORMAL;


Settings()
{
}


Settings(Settings set)
{
	bMusic = set.bMusic;
	nResolution = set.nResolution;
	nBitsPerPixel = set.nBitsPerPixel;
	bFullScreen = set.bFullScreen;
	nSoundVolume = set.nSoundVolume;
	nMaxSoundVolume = set.nMaxSoundVolume;
	bNewsSounds = set.bNewsSounds;
	nMusicVolume = set.nMusicVolume;
	nTextureQuality = set.nTextureQuality;
	nMouseSensitivity = set.nMouseSensitivity;
}


void SaveSettings()
{
	RacerGame.game.SaveVideoSettings("");
	RacerGame.game.SaveControllerSettings("");
	RacerGame.game.SaveAudioSettings("data/audiosettings.scr");
}


static int GetResolutionHeight(int nRes)
{
int nResHeight = 0;

	switch(nRes)
		{
		case RES_640_480:
			nResHeight = 480;
			break;

		case RES_800_600:
			nResHeight = 600;
			break;

		case RES_1024_768:
			nResHeight = 768;
			break;

		case RES_1152_864:
			nResHeight = 864;
			break;

		default:
			break;
		}

	return nResHeight;
}


static int GetResolutionWidth(int nRes)
{
int nResWidth = 0;

	switch(nRes)
		{
		case RES_640_480:
			nResWidth = 640;
			break;

		case RES_800_600:
			nResWidth = 800;
			break;

		case RES_1024_768:
			nResWidth = 1024;
			break;

		case RES_1152_864:
			nResWidth = 1152;
			break;

		default:
			break;
		}

	return nResWidth;
}


void LoadSettings()
{
int nTex;

	bFullScreen = RacerGame.game.GetFullscreen();
	int nWidth=0, nHeight=0;
	
	nWidth = GameObject.GetScreenWidth();
	nHeight = GameObject.GetScreenHeight();
	
	if (nWidth == 640 && nHeight == 480)
		nResolution = 0;
	if (nWidth == 800 && nHeight == 600)
		nResolution = 1;
	if (nWidth == 1024 && nHeight == 768)
		nResolution =  2;
	if (nWidth == 1152 && nHeight == 864)
		nResolution =  3;

	int nBits = RacerGame.game.GetBPP();
	if (nBits == 16)
		nBitsPerPixel = 0;
	else
		nBitsPerPixel = 1;


	nSoundVolume = RacerGame.game.GetAudioFXVolume();
	nMusicVolume = RacerGame.game.GetAudioCDVolume();
	bNewsSounds = RacerGame.game.IsAudioPlayingExtraSounds01();

	nTex = RacerGame.game.GetTextureQuality();
	switch (nTex)
		{
		
		case 2:
			nTextureQuality = 2;
			break;
		case 3:
			nTextureQuality = 2;
			break;
		case 4:
			nTextureQuality = 1;
			break;
		case 5:
			nTextureQuality = 0;
			break;
		default:
			{
			}
		}

	nMouseSensitivity = RacerGame.game.GetControllerMouseSensitivity();

}


}
