/*
 * Icon that draws a progress bar as a vertical gradient background over the full width, then a
 * foreground gradient across percent of that width, then a bottom line in the border colour. The
 * colours are read from UIManager when the icon is created. Size and percent can change at any
 * time and take effect on the next paint, and the host component must repaint to show them.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class DFProgressIcon extends ImageIcon {

	private int width = 100;
	private int height = 12;
	private int percent = 0;
	
	private GradientPaint foreGrad;
	private GradientPaint backGrad;
	
	private Color foregroundLight = UIManager.getColor("ProgressBar.foregroundLight");
	private Color foregroundDark = UIManager.getColor("ProgressBar.foregroundDark");
	private Color backgroundLight = UIManager.getColor("ProgressBar.backgroundLight");
	private Color backgroundDark = UIManager.getColor("ProgressBar.backgroundDark");
	private Color borderColor = UIManager.getColor("ProgressBar.borderColor");
	
	public DFProgressIcon() {
				
	}
	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		paintBackground(g, x, y);
		
		//draw progress fill
		foreGrad = new GradientPaint(
				x + width/2,
				y,
				foregroundLight,
				x + width/2,
				y + height,
				foregroundDark);
		
		((Graphics2D)g).setPaint(foreGrad);
		// The fill width uses integer arithmetic: width 100 at 37 percent gives 37 pixels, and
		// width 150 at 33 percent gives 4950/100 = 49.
		g.fillRect(x, y, (width)*percent/100, height -1);
		
		g.setColor(borderColor);
		// Both fills stop one row short of the height, and this line draws that last row in the
		// border colour.
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
	}
	
	private void paintBackground(Graphics g, int x, int y) {				
		backGrad = new GradientPaint(
				x + width/2,
				0,
				backgroundLight,
				x + width/2,
				y + height,
				backgroundDark);
		
		((Graphics2D)g).setPaint(backGrad);
		
		g.fillRect(x, y, width, height-1);
	}
	
	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		return height;
	}
	
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public void setSize(Dimension size) {
		this.width = size.width;
		this.height = size.height;
	}
	
	/**
	 * Values outside 0 to 100 are rejected, and the stored percent is left unchanged.
	 */
	public void setPercent(int percent) {
		if (percent > 100 || percent < 0) {
		    throw new IllegalArgumentException("Percentage: " + percent);
		} else this.percent = percent;
		
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Takes a fraction and truncates it to a whole percent: 0.5f gives 50, 0.257f gives 25, and
	 * 1.2f gives 120, which is rejected.
	 */
	public void setPercent(float percent) {
		int percent_int = (int)( percent * 100);
		if (percent_int > 100 || percent_int < 0) {
		    throw new IllegalArgumentException("Percentage: " + percent_int);
		} else this.percent = percent_int;
	}
}
