/*
 * Callback receiving a switcher's new CLOSED or OPENED state and the control that switched.
 */
package com.obnetia.spire.colortoolapp.ui;

import javax.swing.JComponent;

public interface SwitcherStateObserver {
    public void stateChanged(int new_state, JComponent source);
}
