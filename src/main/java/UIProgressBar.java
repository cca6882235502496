/**
 * Holds a range and a position; no logic uses them here.
 */
public class UIProgressBar extends UIStatic{

	//Klasa odpowiadaj¹ca za elementy typu ProgressBar
	
	float fRange;  //Zakres
	float fPos;    //Pozycja
}
