/*
 * Table cell editor that edits through the given BCheckBox, shown centred in the cell.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

class CheckBoxEditor extends DefaultCellEditor {

    public CheckBoxEditor(BCheckBox chb) {
        super(chb);
        chb.setHorizontalAlignment(SwingConstants.CENTER);

        editorComponent = chb;
    }
}
