package com.obnetia.pos.imposition.common.component.sspiner;

import com.obnetia.spire.common.ui.plaf.SSpinnerUI;

import javax.swing.JComponent;
import javax.swing.plaf.SpinnerUI;

/**
 * The look of the imposition screens' spinners: that of the other spinners (SSpinnerUI).
 */
public class SPSpinnerUI extends SSpinnerUI
{
    /**
     * Swing's UIManager calls this static factory by reflection; each spinner gets a UI instance
     * of its own.
     */
    public static SpinnerUI createUI(JComponent c)
    {
        return new SPSpinnerUI();
    }
}
