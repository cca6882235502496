/*
 * Wraps native 2D sprite calls, such as texture, text, input and movie control, and adds
 * word-wrapping in Java. GetTextJustify splits the text on spaces and keeps each space as its own
 * token. It measures every token with GetTextExtent and starts a new line when the next token
 * would pass the maximum width. The number of lines it produces is stored in the static
 * m_nLineCnt, which DisplayTextJustify returns after showing the text with the multiline flag set.
 */
import java.util.StringTokenizer;

public class Sprite extends GameObject
{

	static final int					_MOVIE_MODE_FULLSCREEN	= 2;
	static final int					_MOVIE_MODE_STRECH		= 1;
	static final int					_MOVIE_MODE_CENTER		= 0;

    public native boolean ProcessingKb();
    public native float GetRotation();
    public native void SetSize(Vector vSize);
    public native void ClearCaptureMouse();
    public native void PlayAVI(String sFileName, int nMode);
    public native void SetBlendingMode(int nMode);
    public native void SetPos(Vector vPos);
    public native void SetTextPosFlags(int nFlags);
    public native void Hide();
    public native void SetTextColor(float fRed, float fGreen, float fBlue, float fAlpha);
    public native void StopAVI();
    public native boolean HasTexture();
    public native boolean IsVisible();
    public native void AddChild(Sprite child);
    public native void SetNoTexture();
    public native void ProcessKb(boolean bProcess);
    public native int GetBackgroundHeight();
    public native void MoveTop();
    public native boolean SetFont(String sFontName);
    public native void SetAlpha(float fAlpha);
    public native boolean ProcessingJoy();
    public native void DetachFromParent();
    public native boolean SetBackground(String sFileName);
    public native void SetTexture(int nTexNum, Rect rect);
    public native void ReleaseTexture(int nTexNum);
    public native Vector GetTextExtent(String sText);
    public native int AddTexture(String sFileName);
    public native int AddTexture(String sFileName, boolean bClamp, boolean bFilter);
    public native Vector GetSize();
    public native void ProcessMouse(boolean bProcess);
    public native void CaptureMouse();
    public native void SetTextureCoords(Rect rect);
    public native boolean ProcessingMouse();
    public native Vector GetPos();
    public native void SetTextPos(float fX, float fY);
    public native int GetBackgroundWidth();
    public native void SetRelativePos(Vector vPos);
    public native void DisplayText(String sText);
    public native void ProcessJoy(boolean bProcess);
    public native Vector GetMousePos();
    public native void SetRotation(float fAngle);
    public native void Show();
    public native void SetBackgroundAlpha(float fAlpha);

    public int DisplayTextJustify(String sText, float fMaxLineWidth)
	{
		// transformar el texto
		String sTextToDisplay = GetTextJustify(sText, fMaxLineWidth);
		SetTextPosFlags(ESpriteText.MULTILINE);
		DisplayText(sTextToDisplay);

		return m_nLineCnt;
	}

	public String GetTextJustify(String sText, float fMaxLineWidth)
	{
		float fLine = 0;
		String sResult = "";
		int nLineCnt = 0;

		// Passing true returns each space as a separate token, so spacing between words is kept
		// and measured.
		StringTokenizer cTokenizer = new StringTokenizer(sText, " ", true);

		while( cTokenizer.hasMoreTokens() ) {
			String word = cTokenizer.nextToken();
			Vector vWordSize = GetTextExtent(word);
			float fWordWidth = vWordSize.fX;

			// The fLine > 0 test lets a word wider than the limit stand alone on its own line
			// instead of being pushed forward for ever.
			if ((fLine + fWordWidth > fMaxLineWidth) && (fLine > 0))
			{
				sResult += "\n";
				fLine = 0;
			}
			
			// A space at the start of a line is dropped from the output, but its width is still
			// added below and the line is still counted.
			if ((fLine > 0) || (!word.equals(" ")))
				sResult += word;

			if (fLine == 0)
				++nLineCnt;

			// For example, with a limit of 100 and the widths "aa" = 60, " " = 10 and "bb" = 60,
			// the result is "aa \nbb" with 2 lines.
			fLine += fWordWidth;
		}

		m_nLineCnt = nLineCnt;

		return sResult;
	}

	/**
	 * Because this field is static, it holds the count from the most recent wrap by any sprite.
	 */
	static int m_nLineCnt = 1;
}
