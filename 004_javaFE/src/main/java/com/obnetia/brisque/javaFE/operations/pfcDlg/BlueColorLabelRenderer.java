package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *         <p>
 *         A renderer for table cell in RIP part.
 *         Description : 'TF_' components (created from this renderer) shows cells in the table which represents hi-res files.
 *         There are 2 types of hi-res files: DCS & OPI. They are classified according hi-res indication.
 *         Found hi-res files may be subs- tituted and if so , they shown in blue color,
 *         which is represented here.
 *         </p>
 */
class BlueColorLabelRenderer extends DefaultTableCellRenderer {

    /**
     * The value must be a String or this cast throws ClassCastException; a null value gives empty
     * text while the cell is still painted blue.
     */
    protected void setValue(Object value) {
        setForeground(GUIConstraints.cBlue);
        setText((String) value);
    }

}
