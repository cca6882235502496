/*
 * Checks that binding a key the other player holds swaps the two players' old keys, and that no
 * key ends up driving two actions.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class KbSettingsTest
{
	@Test
	void keyHeldByOtherPlayerIsSwappedForTheOldKey()
	{
		KbSettings kb0 = new KbSettings(0);
		KbSettings kb1 = new KbSettings(1);
		int nOldUp = kb0.GetUp();

		// Player 2 accelerates with W; player 1 takes it for his own accelerate.
		kb0.SetKey(EKey._W, InputAction._ACTION_ACCEL, kb1);

		assertEquals(EKey._W, kb0.GetUp());
		assertEquals(nOldUp, kb1.GetUp());
		Set<Integer> keys = new HashSet<>();
		// The set only reaches 2 * _SLOTS entries when no key appears twice, either within one
		// player or across both.
		for(int i = 0; i < KbSettings._SLOTS; i++)
		{
			keys.add(kb0.m_Keys[i]);
			keys.add(kb1.m_Keys[i]);
		}
		assertEquals(2 * KbSettings._SLOTS, keys.size(), "no key drives two actions");
	}
}
