package com.obnetia.spire.resourcecenter.speditor.component.sspiner;

import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.common.ui.plaf.SSpinnerUI;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Integer spinner bounded to 0..100 by default, with the UI and editor both tied to this instance.
 */
public class SPSpinner extends SSpinner {
    private static final int MIN_VAL = 0;
    private static final int MAX_VAL = 100;
    public SPSpinner() {
        super(new SSpinnerNumberModel(MIN_VAL, MIN_VAL, MAX_VAL, 1));
        setUI(SSpinnerUI.createUI(this));
        SPSpinnerEditor speditor = new SPSpinnerEditor(this, MIN_VAL, MAX_VAL);
        setEditor(speditor);
    }
    
    /**
     * Editor bounds follow the model's limits when it is a SpinnerNumberModel, else 0..100.
     */
    public SPSpinner(SpinnerModel model){
        super(model);
        SPSpinnerEditor speditor = null;
        setUI(SSpinnerUI.createUI(this));
        if (model instanceof SpinnerNumberModel){
            Comparable compMin =((SpinnerNumberModel)model).getMinimum();
            Comparable compMax = ((SpinnerNumberModel)model).getMaximum();
            // Bounds go through toString into new Integer, so a fractional or null limit throws
            // here rather than being truncated.
            String strMin = compMin.toString();
            String strMax = compMax.toString();
            speditor = new SPSpinnerEditor(this,new Integer(strMin),new Integer(strMax));
        }
        else {
            speditor = new SPSpinnerEditor(this, MIN_VAL, MAX_VAL);
        }
        // The editor is set after the UI so it replaces any default editor installed with the
        // model.
        setEditor(speditor);
    }
}
