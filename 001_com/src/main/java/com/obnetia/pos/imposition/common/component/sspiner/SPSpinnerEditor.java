/*
 * Restricts an SPSpinner's text field to Integer values from min to max, both inclusive: the int
 * constructor boxes its bounds and delegates, and the other installs a range-checking
 * NumberFormatter on the field it inherits.
 */
package com.obnetia.pos.imposition.common.component.sspiner;

import com.obnetia.spire.common.ui.beans.SSpinnerEditor;

import javax.swing.JFormattedTextField;
import javax.swing.text.NumberFormatter;

/**
 * The text field of an SPSpinner: takes whole numbers from min to max only.
 */
public class SPSpinnerEditor extends SSpinnerEditor
{
    public SPSpinnerEditor(SPSpinner spinner, int min, int max)
    {
        this(spinner, new Integer(min), new Integer(max));
    }

    public SPSpinnerEditor(SPSpinner spinner, Integer min, Integer max)
    {
        super(spinner);
        NumberFormatter formatter = new NumberFormatter();
        formatter.setValueClass(Integer.class);
        formatter.setMinimum(min);
        formatter.setMaximum(max);
        // Typed edits that would not parse as an Integer within the range are refused as they are
        // typed, not on commit.
        formatter.setAllowsInvalid(false);
        JFormattedTextField field = getTextField();
        // The factory hands this one formatter to the field in every state, so display and editing
        // follow the same rules.
        field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(formatter));
    }
}
