/*
 * Builds a section heading row that shows a coloured text label, a 5-pixel gap and then a
 * horizontal separator line.
 */
package com.obnetia.brisque.javaFE.operations.uncompressDlg;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;

import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

class LabelSeperatorPanel extends JPanel
{
	JLabel m_label;
	BSeparator m_separator;

	LabelSeperatorPanel(String sLabel)
	{
		m_label = new JLabel(sLabel);
		m_label.setFont(BUI.getPlainFont());
				m_separator = new BHorizontalSeparator();
		m_label.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
		m_label.setFont(BUI.getPlainFont());
		// BoxLayout on the X axis lays the children out left to right in the order they are added:
		// label, strut, separator.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(new Color(238,238,238));
		add(m_label);
		add(Box.createHorizontalStrut(5));
		add(m_separator);
	}
}
