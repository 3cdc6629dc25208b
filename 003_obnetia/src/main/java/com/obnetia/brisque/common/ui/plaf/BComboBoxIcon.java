/*
 * Paints a 16x16 combo box arrow icon made of an upward triangle over a downward one. Its two
 * colours are read from the Metal theme on the first paint and kept in static fields that every
 * instance shares.
 */
package com.obnetia.brisque.common.ui.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Icon used for JComboBox UI.
 */
public class BComboBoxIcon implements Icon, Serializable {

	private static ColorUIResource s_Enabled;

	private static ColorUIResource s_Disabled;

	private static boolean s_IsInitialized = false;

	public void paintIcon(Component c, Graphics g, int x, int y) {
		JComponent component = (JComponent) c;
		int iconWidth = getIconWidth();
		g.translate(x, y);
		g.translate(5, 3);
		// The triangles are 7 pixels wide, not the full icon width of 16; the earlier translate by
		// (5,3) places them inside the icon.
		iconWidth = 7;

		if (!s_IsInitialized) {
			try {
				s_Enabled = MetalLookAndFeel.getControlInfo();
				s_Disabled = MetalLookAndFeel.getControlShadow();
			} catch (Exception ex) {
				s_Enabled = new ColorUIResource(0);
				s_Disabled = new ColorUIResource(153);
			}
			s_IsInitialized = true;
		}

		g.setColor(component.isEnabled() ? s_Enabled : s_Disabled);

		// Draw icon
		g.drawLine(0, 3, iconWidth - 1, 3);
		// Each row is 2 pixels shorter than the one below it: widths 7, 5, 3 and 1 on rows 3 to 0
		// form an upward point.
		g.drawLine(1, 2, 1 + (iconWidth - 3), 2);
		g.drawLine(2, 1, 2 + (iconWidth - 5), 1);
		g.drawLine(3, 0, 3 + (iconWidth - 7), 0);

		// This mirrors the upper triangle, with widths 7 down to 1 on rows 6 to 9, so it points
		// down.
		g.drawLine(0, 6, iconWidth - 1, 6);
		g.drawLine(1, 7, 1 + (iconWidth - 3), 7);
		g.drawLine(2, 8, 2 + (iconWidth - 5), 8);
		g.drawLine(3, 9, 3 + (iconWidth - 7), 9);

		// Undoing both translations in reverse order gives the caller's Graphics back with its
		// original origin.
		g.translate(-5, -3);
		g.translate(-x, -y);
	}

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 16;
	} 

}
