/*
 * Saves key bindings for both players, a joystick binding, both volumes and a track record, then
 * builds a fresh GameSerializeSettings and checks that it reads each value back.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class GameSerializeSettingsTest
{
	@Test
	void progressFileReadsBackWhatWasSaved() throws Exception
	{
		// With no progress file the first object starts as a new user, so whatever the second
		// reads can only come from this Save.
		Files.deleteIfExists(Path.of(GameSerializeSettings._PROGRESS_FILE_NAME));
		GameSerializeSettings saved = new GameSerializeSettings();
		// Each player's SetKey is given the other player's settings, so a clashing key is swapped
		// between them.
		saved.m_Kb0.SetKey(EKey._NUMPAD8, InputAction._ACTION_ACCEL, saved.m_Kb1);
		saved.m_Kb1.SetKey(EKey._LEFT, InputAction._ACTION_TURN_LEFT, saved.m_Kb0);
		saved.m_Kb1.m_Device = 2;
		saved.m_Kb1.SetJoyButton(5, 0, saved.m_Kb0, 1);
		saved.m_MusicVolume = 0.2f;
		saved.m_FXVolume = 0.9f;
		// The record below is read back at index 3, the track set here.
		GameSerializeSettings.Logic.SetNextTrack(3);
		GameSerializeSettings.Logic.SetNewRecord(new RecordEntry("Tester", 61.25f));
		saved.Save();

		GameSerializeSettings loaded = new GameSerializeSettings();

		assertFalse(loaded.IsFirstTime());
		assertArrayEquals(saved.m_Kb0.m_Keys, loaded.m_Kb0.m_Keys);
		assertArrayEquals(saved.m_Kb1.m_Keys, loaded.m_Kb1.m_Keys);
		assertEquals(EKey._NUMPAD8, loaded.m_Kb0.GetUp());
		assertEquals(EKey._LEFT, loaded.m_Kb1.GetLeft());
		assertEquals(2, loaded.m_Kb1.m_Device);
		assertEquals(1, loaded.m_Kb1.m_JoyNumber);
		assertEquals(5, loaded.m_Kb1.GetFire1Joy());
		assertEquals(0.2f, loaded.m_MusicVolume);
		assertEquals(0.9f, loaded.m_FXVolume);
		RecordEntry record = GameSerializeSettings.Logic.m_aRecords[3];
		assertEquals("Tester", record.m_Name);
		assertEquals(61.25f, record.m_Time);
	}
}
