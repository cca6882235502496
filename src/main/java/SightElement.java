/**
 * Draws one textured corner sprite of the sight, rotated by a quarter turn for each orientation
 * index. SetPos offsets the sprite from the aimed point by a fixed amount that depends on its
 * orientation. It then blends between that point and a screen corner by the given coefficient. At
 * coefficient 0 each sprite sits at its own corner, and at 1 it sits at the target.
 */
public class SightElement extends Sprite
{
	int m_iTexNum = -1;
	Vector m_vElementPos = new Vector();
	int m_iOrientation = 0;

	void SetSize(float fSize)
	{
		// The size is a fraction of the screen, applied to width and height separately, so the
		// sprite is not square on a non-square screen.
		SetSize(new Vector(Sight.m_fScreenWidth * fSize,  Sight.m_fScreenHeight * fSize, 0.0f));
	}

	void SetUpElement(int iOrientation)
	{
		m_iOrientation = iOrientation;

		m_iTexNum = AddTexture(Sight._TEXTURE_NAME);
		SetTexture(m_iTexNum, new Rect(0, 0, 1, 1));

		SetAlpha(0.5f);

		SetRotation(iOrientation * 90.0f);
		SetSize(Sight._ELEMENT_SIZE);

		RacerModule.m_Mod.AddSprite(this);
	}

	void SetPos(float fX, float fY, float fCoef, int iNofSight)
	{
		switch (m_iOrientation)
		{
		case 0:
			fX = fX - Sight._ELEMENT_SIZE - Sight._DELTA_X;
			fY = fY - Sight._ELEMENT_SIZE;

			// Orientation 0 scales toward 0 on both axes, so it starts at the top-left.
			// Orientation 1 starts at x=1, y=0, orientation 2 at x=1, y=1, and orientation 3 at
			// x=0, y=1.
			fX *= fCoef;
			fY *= fCoef;
			break;

		case 1:
			fX = fX - Sight._ELEMENT_SIZE / 2.0f;
			fY = fY - 2 * Sight._ELEMENT_SIZE + Sight._DELTA_Y;

			fX += (1.0f - fX) * (1.0f - fCoef);
			fY *= fCoef;
			break;

		case 2:
			fX = fX + Sight._DELTA_X;
			fY = fY - Sight._ELEMENT_SIZE;

			// For example, with fX 0.5 and fCoef 0.5, the offset gives 0.51 and the blend gives
			// 0.51 + 0.49 × 0.5 = 0.755.
			fX += (1.0f - fX) * (1.0f - fCoef);
			fY += (1.0f - fY) * (1.0f - fCoef);
			break;

		case 3:
			fX = fX - Sight._ELEMENT_SIZE / 2.0f;
			fY = fY - Sight._DELTA_Y / 2.0f - Sight._DELTA_Y;

			fX *= fCoef;
			fY += (1.0f - fY) * (1.0f - fCoef);
			break;
		}

		// Sight 0 is squeezed into the top half of the screen and sight 1 into the bottom half;
		// any other index uses the full height.
		if (iNofSight == 0) fY /= 2.0f;
		if (iNofSight == 1) fY = 0.5f + fY / 2.0f;

		m_vElementPos.Set(fX * Sight.m_fScreenWidth, fY * Sight.m_fScreenHeight, 0.0f);
		SetPos(m_vElementPos);
	}

	void RemoveSprite()
	{
		ReleaseTexture(m_iTexNum);
		RacerModule.m_Mod.RemoveSprite(this);
	}
}
