/**
 * Shows four sight elements that close in on the observed vehicle's locked target while its
 * current bonus is unused, and pull back out and hide otherwise. Each Update projects the target
 * to screen space and moves m_fCurrState toward 1 or 0 at the frame time times _SIGHT_MOVE_SPEED.
 * It then hands every element the position as a fraction of the screen, the state and the sight
 * index. The screen size is kept in static fields that SightElement also reads, so
 * UpdateScreenParams must run before elements are sized or placed.
 */
public class Sight
{
	static int _SIGHT_ELEMENTS = 4;
	static String _TEXTURE_NAME = "Data\\Textures\\Hud\\SightElement.png";
	static float _ELEMENT_SIZE = 0.05f;
	static float _AIM_HEIGHT = 100.0f;
	static float _DELTA_X = 0.01f;
	static float _DELTA_Y = 0.015f;

	SightElement[]		m_Elements = new SightElement[_SIGHT_ELEMENTS];
	RacerCamera			m_Camera;
	float				m_fCurrState = 0;
	Vector				m_vObservedPos = new Vector();
	int					m_iNofSight = -1;

	static float		m_fScreenWidth = 0.0f;
	static float		m_fScreenHeight = 0.0f;

	void Update(float fTime)
	{
		if (m_Camera == null) return;
		if (m_Camera.m_Observed == null) return;

		if ((m_Camera.m_Observed.m_LockedObject != null) && (m_Camera.m_Observed.m_CurrentBonus != null) && (!m_Camera.m_Observed.m_CurrentBonus.m_bWasUsed))
		{
			// get observed position
			m_vObservedPos = m_Camera.m_Observed.m_LockedObject.GetPosition();

			// The world position becomes a pixel position here; it is later divided by the screen
			// size to give a 0..1 fraction.
			m_vObservedPos = m_Camera.PointToScreen(m_Camera, m_vObservedPos);

			if (m_fCurrState < 1.0f)
			{
				// Elements are shown only when the state is exactly 0, which is the value it is
				// clamped to once they are hidden.
				if (m_fCurrState == 0) ShowElements(true);

				m_fCurrState += RacerModule.m_Mod.m_fFrameTime * VehicleParams._SIGHT_MOVE_SPEED;
				
				// Clamping keeps the state in [0,1], since each element interpolates with it.
				if (m_fCurrState > 1.0f) m_fCurrState = 1.0f;
			}
		}
		else
		{
			if (m_fCurrState > 0.0f)
			{
				m_fCurrState -= RacerModule.m_Mod.m_fFrameTime * VehicleParams._SIGHT_MOVE_SPEED;
				
				if (m_fCurrState < 0.0f) 
				{
					m_fCurrState = 0.0f;
					
					// Hiding happens only when the state crosses below zero. Until then
					// m_vObservedPos keeps the last target position, so the elements retreat from
					// that point.
					ShowElements(false);
				}
			}
		}

		for (int i = 0; i < _SIGHT_ELEMENTS; i++)
		{
			m_Elements[i].SetPos(m_vObservedPos.fX / m_fScreenWidth, m_vObservedPos.fY / m_fScreenHeight, m_fCurrState, m_iNofSight);
			// Squaring fades the alpha faster than the movement; a state of 0.5 gives an alpha of
			// 0.25.
			m_Elements[i].SetAlpha(m_fCurrState * m_fCurrState);
		}
	}

	Sight(RacerCamera cam, int iNofSight)
	{
		m_Camera = cam;
		m_iNofSight = iNofSight;

		// This runs before the elements are created because SetUpElement sizes each sprite from
		// the static screen dimensions.
		UpdateScreenParams();

		for (int i = 0; i < _SIGHT_ELEMENTS; i++)
		{
			m_Elements[i] = (SightElement) RacerModule.m_Mod.CreateObject("SightElement");

			m_Elements[i].SetUpElement(i);
		}
	}

	void ShowElements(boolean bShow)
	{
		if (bShow)
		{
			for (int i = 0; i < _SIGHT_ELEMENTS; i++)
			{
				m_Elements[i].Show();
			}
		}
		else
		{
			for (int i = 0; i < _SIGHT_ELEMENTS; i++)
			{
				m_Elements[i].Hide();
			}
		}
	}

	void UpdateScreenParams()
	{
		m_fScreenWidth = GameObject.GetScreenWidth();
		m_fScreenHeight = GameObject.GetScreenHeight();
	}
}
