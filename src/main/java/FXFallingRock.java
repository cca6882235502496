//==============================================
public class FXFallingRock extends FX
{		
}
