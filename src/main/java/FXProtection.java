/**
 * Builds, in its constructor, a sequence named FXProtection from eight blocks, each opened by
 * Expl() and given one texture, the iCzasTrwania duration and blend mode 1. Every block's Position
 * list holds 24 points that walk the eight compass points of a circle of radius fPromien, at
 * height fWysokosc in the X-Z plane, three times over, each step turning from +X toward +Z. Block
 * n starts one 45 degree step after block n-1, so the eight starts cover the ring. Size values
 * swing between iRozmiar and iRozmiar * fSkala, odd and even blocks in opposite phase, and each
 * block ends with alpha 1, 1, 0.
 */
public class FXProtection extends FX
{
    FXProtection()
    {
        Sequence("FXProtection");

        // iCzasTrwania feeds SeqDuration and all eight Duration calls, so the blocks and the
        // sequence share one length; changing it here changes all nine calls.
        int     iCzasTrwania    = 10000;
        // iRozmiar is the smaller size value; multiplied by fSkala (2.0) it gives 60.0, a float,
        // so each Size pair alternates between 30 and 60.
        int     iRozmiar        = 30;
        // fPromien is the offset used on X or Z for the four axis points of each ring; the four
        // diagonal points use fPromien2 on both axes instead.
        float   fPromien        = 60.0f;
        // diagonal offset: radius divided by ~sqrt(2)
        float   fPromien2       = fPromien / 1.41f;
        // fWysokosc is the Y value of every position below, so all 192 points of the eight lists
        // lie in one horizontal plane.
        float   fWysokosc       = 50.0f;
        // fSkala is used only to scale iRozmiar in the Size loops; a value of 1.0 would make both
        // values of each pair equal.
        float   fSkala          = 2.0f;

        SeqDuration(iCzasTrwania);

        // Block 1 starts its ring on the +X axis at (fPromien, fWysokosc, 0), angle 0.
        Expl(); // 1

        // Texture, Duration and BlendMode take the same values in all eight blocks; only the
        // starting point of the ring and the phase of the Size swing differ.
        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        // Points step 45 degrees from +X toward +Z: (60, 0), (42.55, 42.55), (0, 60) and so on in
        // X-Z; the 24th point, (42.55, -42.55), stops one step short of the first, so the list
        // spans 23 steps.
        Position();
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        // The loop runs 40 times with two pairs each, giving 80 pairs: (30, 30), (60.0, 60.0),
        // repeated, ending on the larger one.
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar,         iRozmiar);
            v(iRozmiar * fSkala, iRozmiar * fSkala);
        }
        Alpha();
        // Three alpha values, 1, 1 and then 0, identical in every block.
        v(1.0);     v(1.0);     v(0.0);

        // Block 2 starts one step on, at 45 degrees, (fPromien2, fPromien2).
        Expl(); // 2

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        // Each Position list has exactly 24 entries; keeping that count equal across blocks keeps
        // every ring the same length and each block one step from its neighbours.
        Position();
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        // The pairs are swapped relative to block 1, 60.0 first and 30 last, so at every index
        // block 2 takes the other of the two size values.
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar * fSkala, iRozmiar * fSkala);
            v(iRozmiar,         iRozmiar);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 3 starts on the +Z axis at (0, fPromien), 90 degrees, and follows block 1's size
        // order.
        Expl(); // 3

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar,         iRozmiar);
            v(iRozmiar * fSkala, iRozmiar * fSkala);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 4 starts at (-fPromien2, fPromien2), 135 degrees, with the size order of block 2.
        Expl(); // 4

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        // Block 4's 24 points end at (0, fPromien), block 3's first point; likewise each block's
        // list ends where the previous block's list begins.
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar * fSkala, iRozmiar * fSkala);
            v(iRozmiar,         iRozmiar);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 5 starts on the -X axis, 180 degrees, directly opposite block 1, and shares its
        // size phase.
        Expl(); // 5

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar,         iRozmiar);
            v(iRozmiar * fSkala, iRozmiar * fSkala);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 6 starts at (-fPromien2, -fPromien2), 225 degrees, in block 2's size phase.
        Expl(); // 6

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar * fSkala, iRozmiar * fSkala);
            v(iRozmiar,         iRozmiar);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 7 starts on the -Z axis at (0, -fPromien), 270 degrees.
        Expl(); // 7

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        v(0.0,                      fWysokosc,   -fPromien);
        v(fPromien2,                fWysokosc,   -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);

        // Same size order as the other odd blocks: 30 first, 60.0 last.
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar,         iRozmiar);
            v(iRozmiar * fSkala, iRozmiar * fSkala);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);

        // Block 8 starts at (fPromien2, -fPromien2), 315 degrees, and ends on block 7's first
        // point, completing the eight starting angles.
        Expl(); // 8

        Texture("FXTexProtection");
        Duration(iCzasTrwania);
        BlendMode(1);
        Position();
        v(fPromien2,                fWysokosc,   -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);
        v(fPromien2,                fWysokosc,  -fPromien2);
        v(fPromien,                 fWysokosc,  0.0);
        v(fPromien2,                fWysokosc,  fPromien2);
        v(0.0,                      fWysokosc,  fPromien);
        v(-fPromien2,               fWysokosc,  fPromien2);
        v(-fPromien,                fWysokosc,  0.0);
        v(-fPromien2,               fWysokosc,  -fPromien2);
        v(0.0,                      fWysokosc,  -fPromien);

        // Like the other even blocks, 60.0 first and 30 last; adjacent blocks, including 8 and 1,
        // always take opposite size values at the same index.
        Size();
        for (int i = 0;i < 40;i++)
        {
            v(iRozmiar * fSkala, iRozmiar * fSkala);
            v(iRozmiar,         iRozmiar);
        }
        Alpha();
        v(1.0);     v(1.0);     v(0.0);
    }
}
