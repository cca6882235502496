/**
 * A single-line text field built on Button. Checking the field turns on keyboard processing and
 * draws a "|" after the text. Key releases append letters while the text is under CharsLimit and
 * still fits the field's width. Backspace drops the last character. Enter reports EDIT_OK through
 * CallOnButton, and Escape restores the text saved by SetText and reports EDIT_CANCEL. Modifier
 * presses are tracked so that letters typed with Ctrl or Alt held are not added.
 */
class Edit extends Button
{
	boolean	bLCtrl=false;
	boolean	bRCtrl=false;
	boolean	bLAlt=false;
	boolean	bRAlt=false;
	boolean	bLShift=false;
	boolean	bRShift=false;

	String sOldText = "";

	int CharsLimit = 10;
	
	static final int EDIT_OK = 1;
	static final int EDIT_CANCEL = 2;

	boolean m_bSetUpper = false;
	
	/**
	 * Keeps a copy as the text that Escape restores, then redraws.
	 */
	void SetText(String sNewText)
	{
		sOldText = new String(sNewText);
		super.SetText(sNewText);
		UpdateText();
	}

	/**
	 * Unchecks first, which releases the keyboard and removes the caret, before the owner is told
	 * the result is EDIT_OK.
	 */
	void OnKeyEnter()
	{
		SetCheck(false);
		nIDExtra = EDIT_OK;
		CallOnButton(this);
	}

	/**
	 * States are raw numbers here: 512 is checked and 256 is unchecked. When checking, keyboard
	 * processing starts before the redraw. When unchecking, the redraw comes first.
	 */
	void SetCheck(boolean bCheck)
	{
		// disabled
		if (nBtnState == 2048)
			return;

		if (bCheck)
		{
			// Set texture for checked button
			if (nCheckedTex!=-1)
				SetTexture(nCheckedTex, rCheckedTex);
			nBtnState = 512;

			ProcessKb(true);
			UpdateText();
		}
		else
		{
			// Set texture for unchecked button
			if (nUncheckedTex!=-1)
				SetTexture(nUncheckedTex, rUncheckedTex);
			nBtnState = 256;

			UpdateText();
			ProcessKb(false);	
		}
	}

	/**
	 * Only records which modifier keys are held; characters are handled on release.
	 */
	void OnKeyPressed(int nKey, char nAsci)
	{
		switch(nKey)
		{
			case EKey._LCONTROL:
			{
				bLCtrl = true;
				break;
			}
			case EKey._RCONTROL:
			{
				bRCtrl = true;
				break;
			}
			case EKey._LMENU:
			{
				bLAlt = true;
				break;
			}
			case EKey._RMENU:
			{
				bRAlt = true;
				break;
			}
			case EKey._LSHIFT:
			{
				bLShift = true;
				break;
			}
			case EKey._RSHIFT:
			{
				bRShift = true;
				break;
			}
		}

	}

	/**
	 * Acts on release. Modifiers clear their flag, and Escape, Backspace and Enter are dispatched.
	 * Any other key counts only if its character is an ASCII letter; otherwise the method returns
	 * without redrawing.
	 */
	void OnKeyReleased(int nKey, char nAsci)
	{
		String sChr="";
		char chr = ' ';

		switch (nKey)
		{
			case EKey._LCONTROL:
			{
				bLCtrl = false;
				break;
			}
			case EKey._RCONTROL:
			{
				bRCtrl = false;
				break;
			}
			case EKey._LMENU:
			{
				bLAlt = false;
				break;
			}
			case EKey._RMENU:
			{
				bRAlt = false;
				break;
			}
			case EKey._LSHIFT:
			{
				bLShift = false;
				break;
			}
			case EKey._RSHIFT:
			{
				bRShift = false;
				break;
			}
			case EKey._ESCAPE:
			{
				OnKeyEscape();
				break;
			}
			case EKey._BACK:
			{
				OnKeyBackspace();
				break;
			}
			case EKey._RETURN:
			{
				OnKeyEnter();
				break;
			}
			default:
			{
				chr = nAsci;
				if((chr>='A' && chr <='Z') || (chr>='a' && chr <='z'))
				{
					// At the limit the key is dropped without a redraw; with CharsLimit 10, an
					// 11th letter is ignored.
					if (sText.length() >= CharsLimit)
						return;
					sChr+=chr; 
					// With Ctrl or Alt held the letter is not added, but the text may still be
					// upper-cased and redrawn.
					if (!bLAlt && !bRAlt && !bRCtrl && !bLCtrl)
					{
						// Check extent
						if (CheckExtent(sText + chr))
							sText += sChr;
					}
					GameObject.LogLine(new String("bSetUpper: ") + m_bSetUpper);
					// Upper-cases the whole text, not only the new letter.
					if (m_bSetUpper)
						sText=sText.toUpperCase(); // upper case when requested
				}
				else
				{
					return;
				}
			}
		}
		UpdateText();
	}

	/**
	 * Removes the last character if there is one. It then checks the field, which keeps keyboard
	 * input on and redraws with the caret.
	 */
	void OnKeyBackspace()
	{
		int nSLen = sText.length();
		if (nSLen > 0)
			sText = sText.substring(0, nSLen-1);
		SetCheck(true);
	}

	/**
	 * Measures the text plus three trailing spaces as a margin; it fits only if that width is
	 * strictly less than the field width.
	 */
	boolean CheckExtent(String sText)
	{
		String sTest = new String(sText) + "   ";
		Vector vText = GetTextExtent(sTest);
		if (vText.fX >= GetSize().fX)
			return false;
		return true;
	}

	void UpdateText()
	{
		if (GetCheck())
		{
			SetTextPosFlags(ESpriteText.VERT_MIDDLE);
			// Two leading spaces pad the text, and "|" marks the caret while checked.
			DisplayText("  " + sText + "|");
		}
		else
		{
			SetTextPosFlags(ESpriteText.VERT_MIDDLE);
			DisplayText("  " + sText);
		}
			
	}

	/**
	 * Restores the saved text, then unchecks and reports EDIT_CANCEL; SetCheck redraws the text a
	 * second time.
	 */
	void OnKeyEscape()
	{
		sText = sOldText;
		UpdateText();
		nIDExtra = EDIT_CANCEL;
		SetCheck(false);
		CallOnButton(this);
	}

};
