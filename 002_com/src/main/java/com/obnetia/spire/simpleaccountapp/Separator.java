/*
 * Paints a two-pixel horizontal rule across the panel's full width, with a white line on top and a
 * light-gray line under it.
 */
package com.obnetia.spire.simpleaccountapp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class Separator extends JPanel {

	protected void paintComponent(Graphics g) {
		int w = getSize().width;
		g.setColor(Color.white);
		g.drawLine(0, 0, w, 0);
		g.setColor(Color.lightGray);
		g.drawLine(0, 1, w, 1);
	}

	public Dimension getPreferredSize() {
		// The very large width lets a layout stretch the rule, and the height of 2 fits both
		// lines.
		return new Dimension(13000, 2);
	}

}//Separator
