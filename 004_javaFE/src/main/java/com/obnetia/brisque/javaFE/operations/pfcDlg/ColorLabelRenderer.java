package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Color;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *         <p>
 *         A renderer for table cell in RIP part.
 *         This renderer represents hi-res files (there are 2 types : DCS & OPI),
 *         classified according hi-res files indication.
 *         Found hi-res files may be subs tituted and if so , they shows
 *         in blue color and tool tip shows original name (full path - name )
 *         Unfound hi-res files shown in regular color and tool tip shows also
 *         name (full path-name )
 *         </p>
 */
class ColorLabelRenderer extends DefaultTableCellRenderer {
    /**
     * Captured once at construction, so later look-and-feel foreground changes are not picked up;
     * used to undo the blue for unsubstituted files.
     */
    Color regularColor =  getForeground();

    protected void setValue(Object value) {
        // The table model must supply HiResFile values here, or this cast fails.
        HiResFile file = (HiResFile) value;
        // Both branches set the colour because the renderer instance is reused for every cell, and
        // a blue from a previous cell would otherwise stay.
        if (file.wasSubstituted) {
            setForeground(GUIConstraints.cBlue);
        } else {
            setForeground(regularColor);
        }
        // getFileName returns the substituted name when one was set, so the cell shows the
        // replacement while the tooltip keeps the path.
        setText(CharConvertor.unix2dosFormat(file.getFileName()));
        setToolTipText(CharConvertor.unix2dosFormat(file.getFilePath()));
    }
}
