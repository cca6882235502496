/**
 * Horizontal slider whose value in 0..1 sets the x position of a child knob window between
 * m_LeftBorder and m_RightBorder. Mouse drag, the two arrow keys and the FakeEnter/FakeLeave
 * keyboard hooks all change the value through SetSliderByValue, which clamps it, snaps it when
 * m_Discretisation is at least 2, and moves the knob. While the value moves the target window gets
 * SliderChanging with the new value, and when a change ends it gets SliderChanged with the old and
 * new values. m_State picks the background and knob textures from bkTex and bnTex, and Init must
 * run first because it creates the knob and fills both texture arrays.
 */
public class KidsSlider extends KidsMenuWindow {

    int bkTex0 = -1;

    /**
     * State values double as indices into bkTex and bnTex, so Init loads textures in this same 0,
     * 1, 2 order.
     */
    static final int _DISABLED = 0;
    static final int _ENABLED = _DISABLED+1;
    static final int _HIGHLIGHTED = _ENABLED+1;

    int m_State = _ENABLED;

    int[] bkTex = { -1, -1, -1 };
    int[] bnTex = { -1, -1, -1 };
    float m_LeftBorder = 0.25f;			// 0..1
    float m_RightBorder = 0.75f;		// 0..1
    float m_Value = 0;					// miedzy 0..1
    /**
     * Snapshot taken when a drag starts or a key is handled, reported as the old value in
     * SliderChanged and restored when a drag is cut short by leaving.
     */
    float m_OldValue = 0;					// miedzy 0..1
    boolean _bMouseDrag = false;
    int sliderid = -1;
    /**
     * Number of snap positions: 0 or 1 keeps the value continuous, while n of 2 or more allows
     * only i/(n-1) for i in 0..n-1.
     */
    int m_Discretisation = 0;

    // obsluga klawiatury:
    public void FakeLeave()
    {
        // Keyboard counterpart of OnMouseLeave: it drops the highlight, cancels a drag by
        // restoring m_OldValue (so the target sees equal old and new values), and clears key
        // focus.
        if( m_State==_DISABLED) return;
        if( m_State!=_ENABLED) SetSliderState(_ENABLED);
        if(_bMouseDrag) {
            _bMouseDrag = false;
            m_Value = m_OldValue;
            SetSliderByValue(m_Value);
            if(m_TargetWindow!=null) {
                m_TargetWindow.SliderChanging(m_WindowID, m_Value);
                m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            }
        }
        
        m_bEnableKeyFocus = false;
    }

    void SetSliderByValue(float value) {
        if(value<0) value = 0 ;
        if(value>1) value = 1 ;
        m_Value = value;

        // Snapping example with n=5 and value .6: GetValueDiscrete gives (int)(.6*5)=3, and
        // SetValueDiscrete(3) gives 3/4=.75.
        if(m_Discretisation>1) {
            int i = GetValueDiscrete();
            if(i>=0) {
                SetValueDiscrete(i);
            }
        }
        // With borders .25 and .75 and value .5, the knob x is .25+.5*.5=.5.
        float sliderx = m_LeftBorder+(m_Value*(m_RightBorder-m_LeftBorder));
        
        // Only the first child in m_List is moved, keeping its width, height, y and flag, so the
        // knob Init adds is expected to be that child.
        Window wnd = m_List.WindowAt(0);
        if(wnd!=null) {
            wnd.SetSizeAndPos(wnd.m_lwidth, wnd.m_lheight, sliderx, wnd.m_lypos, wnd.m_blpos);
        }
    }

    /**
     * Returns false and changes nothing while disabled, and any request other than highlighted
     * becomes enabled, so only Enable can enter or leave the disabled state.
     */
    boolean SetSliderState(int state) {
        if(m_State==_DISABLED) return false ;
        if(state==_HIGHLIGHTED) {
            m_State = state;
        } else {
            m_State = _ENABLED;
        }

        SetWindowTexture(bkTex[m_State]);
        m_List.SetTexture(sliderid, bnTex[m_State]);
        return true;
    }

    boolean IsEnabled() {
        return (m_State!=_DISABLED)&&CanProcessMouseMove();
    }

    /**
     * Arrow keys act only after FakeEnter has set key focus. Key 200 lowers the value and key 208
     * raises it, by one snap index or by .05 when continuous. For example, with n=5 at .75, index
     * 3 becomes 2, giving .5. Only SliderChanged is sent.
     */
    public void OnKeyReleased(int nKey, char nAsci) {
        if(!CanProcessMouseMove()) {
            return;
        }

        if(m_Module.CanIgnoreKeys()) {
            return;
        }
        if(!m_bEnableKeyFocus) {
            return;
        }
        m_OldValue = m_Value;
        // 200 - strzalka w gore
        if(nKey==200) {
            if(m_Discretisation>=2) {
                int i = GetValueDiscrete();
                --i;
                if(i<0) i = 0;
                SetValueDiscrete(i);
            } else {
                m_Value -= 0.05f;
                if(m_Value<0) {
                    m_Value = 0;
                }
            }
            RefreshPos();
            if(m_TargetWindow!=null) m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            return;
        }
        // 208 - strzalka w dol
        if(nKey==208) {
            if(m_Discretisation>=2) {
                int i = GetValueDiscrete();
                ++i;
                // Clamps to the last index so the value stays at 1.
                if(i>=m_Discretisation) i = m_Discretisation-1;
                SetValueDiscrete(i);
            } else {
                m_Value += 0.05f;
                if(m_Value>=1.0f) {
                    m_Value = 1.0f;
                }
            }
            RefreshPos();
            if(m_TargetWindow!=null) m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            return;
        }
    }

    /**
     * Commits a drag by reapplying the value and sending both notifications. The drag flag is
     * cleared even when the guard fails, so a release never leaves a drag open.
     */
    void OnLBUp(float fMouseX, float fMouseY) {
        if(_bMouseDrag && m_State!=_DISABLED && CanProcessMouseMove()) {
            SetSliderByValue(m_Value);
            if(m_TargetWindow!=null) {
                m_TargetWindow.SliderChanging(m_WindowID, m_Value);
                m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            }
        }
        _bMouseDrag = false;
    }

    /**
     * Converts the hit point to logical coordinates and maps x linearly, so with borders .25/.75
     * an x of .4 gives .3. When the borders are equal, every x takes one of the first two
     * branches, so the division never sees zero.
     */
    float GetSliderValueByPos(Vector hitpoint) {
        Vector p = GetLogicalPos(hitpoint);
        float v = 0;
        if(p.fX<=m_LeftBorder) { v=0; }
        else if(p.fX>=m_RightBorder) { v=1; }
        else {
            v = (p.fX-m_LeftBorder)/(m_RightBorder-m_LeftBorder);
        }
        return v;
    }

    public void OnMouseLeave(float fMouseX, float fMouseY) 
    {
        if(m_State==_DISABLED) return;
        super.OnMouseLeave(fMouseX, fMouseY);
        if(m_State!=_ENABLED) SetSliderState(_ENABLED);
        // Puts back cursor 0, undoing the cursor 1 set in OnMouseEnter.
        m_Module.SetCursor(0);
        if(_bMouseDrag) {
            _bMouseDrag = false;
            m_Value = m_OldValue;
            SetSliderByValue(m_Value);
            if(m_TargetWindow!=null) {
                m_TargetWindow.SliderChanging(m_WindowID, m_Value);
                m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            }
        }
        m_bEnableKeyFocus = false;
    }

    /**
     * Sets the state and both textures directly, bypassing SetSliderState, which refuses to act
     * while disabled. This is the only way back from the disabled state.
     */
    public void Enable(boolean enable) {
        if(enable) {
            m_State = _ENABLED;
            SetWindowTexture(bkTex[_ENABLED]);
            m_List.SetTexture(sliderid, bnTex[_ENABLED]);
        } else {
            m_State = _DISABLED;
            SetWindowTexture(bkTex[_DISABLED]);
            m_List.SetTexture(sliderid, bnTex[_DISABLED]);
        }
    }

    /**
     * Returns whether key focus was active and, if it was, releases it through FakeLeave.
     */
    public boolean DeactivateKeyFocus() {
        if(m_bEnableKeyFocus) {
            FakeLeave();
            return true;
        }
        return false;
    }

    void SetValueDiscrete(int value) {
        if(m_Discretisation<=1) return;
        // Maps index i to i/(n-1), so 0 gives 0 and n-1 gives 1, and with n=5 index 2 gives .5.
        m_Value = value/((float)m_Discretisation-1);
    }

    public void MouseEntered(int id) {}

    /**
     * Orders, then clamps, the knob range: (1.2, .3) swaps to (.3, 1.2) and clamps to (.3, 1). The
     * knob does not move until RefreshPos or another value change.
     */
    void SetBorders(float left, float right) {
        if(left>right) {
            float tmp = left;
            left = right;
            right = tmp;
        }
        if(left<0) left = 0;
        if(left>1) left = 1;
        if(right<0) right = 0;
        if(right>1) right = 1;
        m_LeftBorder = left;
        m_RightBorder = right;
    }

    void RefreshPos() {
        SetSliderByValue(m_Value);
    }

    public void MouseLeft(int id) {}

    public boolean FakeEnter() {
        // Fails when disabled or when mouse handling is blocked. On success it highlights the
        // slider and enables the arrow keys.
        if(m_State==_DISABLED) return false;
        if(!CanProcessMouseMove()) return false;
        if(m_State!=_HIGHLIGHTED) SetSliderState(_HIGHLIGHTED);
        m_bEnableKeyFocus = true;
        return true;
    }

    /**
     * Starts a drag, keeps the value before it, and jumps the knob to the cursor texture position
     * rather than the passed coordinates. SliderChanging is sent only if the value actually
     * changed.
     */
    void OnLBDown(float fMouseX, float fMouseY) 
    {
        if( _bMouseDrag==true ) return;
        if( m_State==_DISABLED ) return;
        _bMouseDrag = true;
        m_OldValue = m_Value;
        Vector cp = m_Module.m_Cursor.cursorTex.GetPos();
        float v = GetSliderValueByPos(cp);
        if( m_Value!=v ) {
                SetSliderByValue(v);
                if( m_TargetWindow!=null ) {
                        m_TargetWindow.SliderChanging(m_WindowID, m_Value);
                }
        }
    }

    // obsluga myszy
    void OnMouseEnter(float fMouseX, float fMouseY) {
        if(m_State==_DISABLED) return;
            if(!CanProcessMouseMove()) return;
            if(m_State!=_HIGHLIGHTED) SetSliderState(_HIGHLIGHTED);
            m_Module.SetCursor(1);
            // Hovering with the mouse turns off key focus, so the arrow keys stop acting until
            // FakeEnter.
            m_bEnableKeyFocus = false;

    }

    /**
     * Returns floor(value*n), clamped so value 1 maps to n-1 (n=4, value .5 gives 2), or -1 when
     * the slider is continuous.
     */
    int GetValueDiscrete() {
        if(m_Discretisation<=1) return -1;
        int ret = (int)((m_Value)*(m_Discretisation));
        if(ret>=m_Discretisation) ret = m_Discretisation-1;
        return ret;
    }

    void Init(KidsMenuModule _module, KidsMenuWindow targetwindow, int _id, InitKidsSlider data) {
        super.Init(_module, _id);
        
        m_TargetWindow = targetwindow ;
        
        bkTex[0] = AddWindowTexture(AddTexture(data.sBkTexDisabled, true, true), data.rBkTexDisabled,data.sBkTexDisabled);
        bkTex[1] = AddWindowTexture(AddTexture(data.sBkTexEnabled, true, true), data.rBkTexEnabled, data.sBkTexEnabled);
        bkTex[2] = AddWindowTexture(AddTexture(data.sBkTexHighlighted, true, true), data.rBkTexHighlighted, data.sBkTexHighlighted);

        // The knob is a child window created by class name. Its three textures go to bnTex in
        // state order before it is initialised and placed at the x for the current value.
        KidsMenuWindow wnd = (KidsMenuWindow)CreateObject("KidsMenuWindow");
        sliderid = Add(wnd);
        bnTex[0] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexDisabled, true, true), data.rBnTexDisabled,data.sBnTexDisabled);
        bnTex[1] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexEnabled, true, true), data.rBnTexEnabled, data.sBnTexEnabled);
        bnTex[2] = wnd.AddWindowTexture(wnd.AddTexture(data.sBnTexHighlighted, true, true), data.rBnTexHighlighted, data.sBnTexHighlighted);
        wnd.Init(_module, this, sliderid);

        float sliderx = m_LeftBorder+(m_Value*(m_RightBorder-m_LeftBorder));
        wnd.SetSizeAndPos(data.sliderwidth, data.sliderheight, sliderx,data.slidery, true);
        wnd.Show();

        // The slider's own size is set after the knob is placed, and then Enable(true) starts it
        // in the enabled state with matching textures.
        SetSizeAndPos(data.width, data.height, data.xpos, data.ypos, data.bpos);
        RefreshSetSizeAndPos();
        Enable(true);
        SetSliderState(_ENABLED);
        ActivateWindow();
        SetAlphaForAll(1);
    }

    /**
     * Follows the cursor during a drag. If the button flags are no longer 1 while dragging, the
     * release was missed, so the final notifications are sent and the drag ends here.
     */
    void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags) 
    {
        if(m_State==_DISABLED) return;
        if(!CanProcessMouseMove()) return;

        // przeciaganie zakonczone bez zdarzenia LBUp
        if (iButtonsFlags != 1 && _bMouseDrag) {

            if(m_TargetWindow!=null) {
                if(_bMouseDrag) {
                    m_TargetWindow.SliderChanging(m_WindowID, m_Value);
                }
                m_TargetWindow.SliderChanged(m_WindowID, m_OldValue, m_Value);
            }

            _bMouseDrag = false;
        }

        if(_bMouseDrag) {
            Vector cp = m_Module.m_Cursor.cursorTex.GetPos();
            float v = GetSliderValueByPos(cp);
            SetSliderByValue(v);
            if(m_TargetWindow!=null) m_TargetWindow.SliderChanging(m_WindowID, m_Value);
        }
    }

    void SetDiscretisation(int no) {
        // Negative counts are ignored, and 0 or 1 switches snapping off.
        if(no>=0) {
            m_Discretisation = no;
        }
    }
}
