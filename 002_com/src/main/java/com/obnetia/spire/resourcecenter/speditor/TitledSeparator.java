/*
 * Label that paints its text and then a light gray horizontal line at half its height, across the
 * width after the text.
 */
package com.obnetia.spire.resourcecenter.speditor;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

public class TitledSeparator extends JLabel {

	private Color cl = new Color(180,180,180);

	public TitledSeparator(String title) {
		super(title);
		setHorizontalTextPosition(JLabel.LEFT);
	}

	public TitledSeparator() {
		setHorizontalTextPosition(JLabel.LEFT);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		FontMetrics fm = g.getFontMetrics();
		int textWidth = fm.stringWidth(getText());
		g.setColor(cl);
		// For a 200x20 label with 50-pixel text, the line runs from x 60 to x 180 at y 10.
		g.drawLine(textWidth+10,getHeight()/2,getWidth()-20,getHeight()/2);
	}






}
