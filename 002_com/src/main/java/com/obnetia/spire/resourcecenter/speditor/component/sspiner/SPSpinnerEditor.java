package com.obnetia.spire.resourcecenter.speditor.component.sspiner;

import com.obnetia.spire.common.ui.beans.SSpinnerEditor;

import javax.swing.JSpinner;

/**
 * The editor of an SPSpinner: an SSpinnerEditor whose text field is as wide as the largest value.
 * Typed values outside min..max are refused by the spinner's number model, which has the same
 * bounds.
 */
public class SPSpinnerEditor extends SSpinnerEditor {
    public SPSpinnerEditor(JSpinner spinner, int min, int max) {
        super(spinner);
        // Sized in characters for the longer bound, sign included. Example: min -100 and max 50
        // give 4 columns.
        getTextField().setColumns(Math.max(String.valueOf(min).length(), String.valueOf(max).length()));
    }
}
