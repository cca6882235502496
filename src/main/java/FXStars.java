/**
 * Builds a sequence named FXStars from nine Expl blocks that all use the FXTexStars texture, a 10
 * by 10 size and the alpha keys 1, 1, 0. Each block lists eight positions on a ring of radius 30,
 * with the middle coordinate held at 80. The lists are the same ring rotated, each starting one
 * point further along. The ninth block starts where the first does. SeqDuration and every block's
 * Duration all take iCzasTrwania, so changing that one value keeps the blocks and the sequence the
 * same length.
 */
public class FXStars extends FX
{
	FXStars()
	{
		Sequence("FXStars");
		// Shared by SeqDuration and every Expl Duration below, so no block outlasts the sequence.
		int iCzasTrwania = 2500;
		// Passed twice to each Size call, giving a square 10 by 10.
		int iRozmiar = 10;
		float fPromien = 30.0f;
		// 1.41 approximates the square root of 2, so this is about 21.28. The diagonal point
		// (21.28, 21.28) then sits about 30.09 from the centre, close to the radius 30 of the four
		// axis points.
		float fPromien2 = fPromien / 1.41f;
		// Middle coordinate of every position, so the whole ring stays at this one value.
		float fWysokosc = 80.0f;

		// Each star circles the same 8-point ring, starting one point further along
		SeqDuration(iCzasTrwania);
		// Ring order with r = fPromien and r2 = fPromien2: (r,0), (r2,r2), (0,r), (-r2,r2),
		// (-r,0), (-r2,-r2), (0,-r), (r2,-r2); this block starts at the first point.
		Expl();				{
			// The name must match the one FXTexStars sets for Star.png.
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);}
			Size();			{v(iRozmiar, iRozmiar);}
			// Three alpha keys: 1 at the first two, 0 at the last.
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the second ring point, (r2, r2).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the third ring point, (0, r).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the fourth ring point, (-r2, r2).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the fifth ring point, (-r, 0).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the sixth ring point, (-r2, -r2).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the seventh ring point, (0, -r).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Starts at the eighth ring point, (r2, -r2).
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(fPromien2, fWysokosc, -fPromien2);v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
		// Same start point and list as the first block, so both follow the same path.
		Expl();				{
			Texture("FXTexStars");
			Duration(iCzasTrwania);
			Position();		{v(fPromien,  fWysokosc, 0.0);v(fPromien2, fWysokosc, fPromien2);v(0.0, fWysokosc, fPromien);v(-fPromien2, fWysokosc, fPromien2);v(-fPromien, fWysokosc, 0.0);v(-fPromien2, fWysokosc, -fPromien2);v(0.0, fWysokosc, -fPromien);v(fPromien2, fWysokosc, -fPromien2);}
			Size();			{v(iRozmiar, iRozmiar);}
			Alpha();		{v(1.0);v(1.0);v(0.0);}
		}
	}
}
