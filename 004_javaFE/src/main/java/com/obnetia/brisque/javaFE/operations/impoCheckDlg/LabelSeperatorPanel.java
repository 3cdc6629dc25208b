/*
 * Builds a one-row header with a colored label, a 5-pixel gap and a horizontal separator, laid out
 * left to right on a light gray background.
 */
package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;

import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>Title: LabelSeperatorPanel.java </p>
 * <p>Description: Panel to show the section name and a horizontal Seperator to separate the other Panels</p>
 */

class LabelSeperatorPanel extends JPanel {

    JLabel m_label;
    BSeparator m_separator;

    LabelSeperatorPanel(String sLabel) {
        m_label = new JLabel(sLabel);
        m_label.setFont(BUI.getPlainFont());
        m_separator = new BHorizontalSeparator();

        m_label.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
        m_label.setFont(BUI.getPlainFont());
        // An X_AXIS BoxLayout places children in the order they are added, so the label stays left
        // of the separator.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(new Color(238, 238, 238));
        add(m_label);
        add(Box.createHorizontalStrut(5));
        add(m_separator);
    }

}
