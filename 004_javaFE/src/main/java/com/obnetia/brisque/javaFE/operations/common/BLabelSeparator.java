/*
 * Draws a blue header label followed by a thin horizontal line on a null layout. Both are sized
 * once in the constructor from the header text's width and a total length.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class BLabelSeparator extends JPanel implements GUIConstraints {

    BLabel lHeader = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    private String headerText;
    private int headerLength;

    public BLabelSeparator(String header_Text, int header_Length) {

        headerText = header_Text;
        headerLength = header_Length;
        // Zero means the default total length of 447 pixels is used.
        if (headerLength == 0) {
            headerLength = 447;
        }
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        lHeader.setHorizontalAlignment(SwingConstants.LEFT);
        lHeader.setHorizontalTextPosition(SwingConstants.LEFT);
        lHeader.setText(headerText);
        lHeader.setBounds(new Rectangle(0, 0, FONT_METRICS.stringWidth(headerText), 20));
        lHeader.setForeground(cBlue);
        this.setLayout(null);
        // The line starts 6 pixels after the label, sits at half the label height and fills the
        // rest of the length. For example, a 60-pixel label with length 447 gives x 66, y 10 and
        // width 381.
        bHorizontalSeparator1.setBounds(new Rectangle(lHeader.getBounds().width + 6, lHeader.getBounds().height / 2, headerLength - lHeader.getBounds().width - 6, 2));
        this.setBackground(PanelBackground);
        this.add(lHeader, null);
        this.add(bHorizontalSeparator1, null);
    }

    /**
     * Only the field changes; the label and line built in the constructor are not updated, and the
     * same holds for setHeaderLength.
     */
    public void setHeaderText(String newHeaderText) {
        headerText = newHeaderText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderLength(int newHeaderLength) {
        headerLength = newHeaderLength;
    }

    public int getHeaderLength() {
        return headerLength;
    }
}
