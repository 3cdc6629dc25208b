/*
 * Builds a spinner that pairs the SSpinnerUI look with an SPSpinnerEditor bounded by integer
 * limits. The no-argument form counts from 0 to 100 in steps of 1, starting at 0. The model form
 * takes its editor limits from a SpinnerNumberModel, and falls back to the same 0 to 100 range for
 * any other model.
 */
package com.obnetia.spire.resourcecenter.speditor.component.sspiner;

import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.common.ui.plaf.SSpinnerUI;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class SPSpinner extends SSpinner {
    private static final int MIN_VAL = 0;
    private static final int MAX_VAL = 100;
    public SPSpinner() {
        super(new SSpinnerNumberModel(MIN_VAL, MIN_VAL, MAX_VAL, 1));
        setUI(SSpinnerUI.createUI(this));
        SPSpinnerEditor speditor = new SPSpinnerEditor(this, MIN_VAL, MAX_VAL);
        setEditor(speditor);
    }
    
    public SPSpinner(SpinnerModel model){
        super(model);
        SPSpinnerEditor speditor = null;
        setUI(SSpinnerUI.createUI(this));
        if (model instanceof SpinnerNumberModel){
            Comparable compMin =((SpinnerNumberModel)model).getMinimum();
            Comparable compMax = ((SpinnerNumberModel)model).getMaximum();
            // A null limit leaves that side unbounded; fractional limits are rounded inwards to
            // the nearest integer.
            int min = compMin instanceof Number ? (int) Math.ceil(((Number) compMin).doubleValue()) : Integer.MIN_VALUE;
            // Example: a minimum of 0.5 and a maximum of 99.7 give an editor range of 1 to 99, and
            // a maximum above the int range narrows to Integer.MAX_VALUE.
            int max = compMax instanceof Number ? (int) Math.floor(((Number) compMax).doubleValue()) : Integer.MAX_VALUE;
            speditor = new SPSpinnerEditor(this, min, max);
        }
        else {
            speditor = new SPSpinnerEditor(this, MIN_VAL, MAX_VAL);
        }
        setEditor(speditor);
    }
}
