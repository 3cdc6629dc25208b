/*
 * Builds color swatches for separations: getSepLabel returns a white panel, laid out from the
 * left, with a spacer label and then the name beside an icon of the given RGB color, and getIcon
 * returns only the icon, cutting each float channel down to an int.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SeparationLabel {
    public SeparationLabel() {
    }

    public JPanel getSepLabel(int[] rgb, String sepName) {
        BLabel sepLabel = new BLabel(sepName, BImageUtils.createSeparationIcon(rgb[0], rgb[1], rgb[2]), SwingConstants.LEADING);
        JPanel sepPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        sepPanel.add(new BLabel("  "));
        sepPanel.add(sepLabel);
        sepPanel.setBackground(Color.white);
        return sepPanel;
    }

    public ImageIcon getIcon(float[] rgb) {
        return BImageUtils.createSeparationIcon((int) rgb[0], (int) rgb[1], (int) rgb[2]);
    }
}
