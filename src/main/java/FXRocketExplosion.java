/**
 * Builds a 3000-long sequence of three blocks: an FXTexBoom block whose size goes 0, 1500, 0,
 * then, after Delay(100), an FXTexBombExplosion block, then an FXTexSmoke block lasting 2500.
 */
public class FXRocketExplosion extends FX
{
    FXRocketExplosion()
    {
        Sequence("FXRocketExplosion");
        SeqDuration(3000);

        Expl();
        Texture("FXTexBoom");
        Duration(400);
        TowardsToCamera(1);
        Position();
        v(0, 100, 0); v(0, 300, 0); v(0, 100, 0);
        Size();
        v(0, 0); v(1500, 1500); v(0, 0);
        Alpha();
        v(1); 
        Rotation();
        v(0, 0, 0);

        Delay(100);
        Expl();
        Texture("FXTexBombExplosion");
        Duration(350);
        BlendMode(1);
        Position();
        v(0, 50, 0);
        Size();
        v(0, 0); 
        v(1500, 1500);
        Alpha();
        v(1); v(0);
        
        Expl();
        Texture("FXTexSmoke");
        TowardsToCamera(1);
        Duration(2500);
        Position();
        v(0, 0, 0); v(0, 500, 0);
        Size();
        // Four size pairs but two positions; width climbs from 50 to 1300 while height stops at
        // 700.
        v(50, 50);   v(445, 445);
        v(755, 660);  v(1300, 700);
        Alpha();
        v(0.5); v(1); v(0);
    }
}
