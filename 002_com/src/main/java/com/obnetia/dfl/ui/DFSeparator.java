/*
 * Two-pixel horizontal rule drawn in two UIManager colours; its preferred height is capped at 2
 * while its width follows the layout.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class DFSeparator extends JPanel {
	private Color top;
	private Color bottom;
	
	public DFSeparator() {
		super();
		top = UIManager.getColor("DFSeparator.topColor");
		bottom = UIManager.getColor("DFSeparator.bottomColor");
	}
	
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		if (dim.height > 2) dim.height = 2;
		return dim;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		
		// Row 0 gets the bottom colour and row 1 the top colour, each across the full width.
		g.setColor(bottom);
        g.drawLine(0,0,w,0);
        g.setColor(top);
        g.drawLine(0,1,w,1);
	}
}
