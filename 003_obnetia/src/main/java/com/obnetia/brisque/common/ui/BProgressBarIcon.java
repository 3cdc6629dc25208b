package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Progress bar drawn as a reusable Icon whose value and width are changed in place; one instance
 * serves every paint of the label it is attached to.
 */
public class BProgressBarIcon implements Icon {
	private static final ImageIcon IMAGE = BAAUtils.loadImageIcon("images/working_bar01.gif");
	private static final Color TRANSPARENT_COLOR = BUI.getTransparentColor();
	
	private final Color B0 = BUI.getColor(125,186,255), 
		B1 = BUI.getColor(103,174,255), 
		B2 = BUI.getColor(70,160,255),
		B=BUI.getColor(64,153,255), 
		B7 = BUI.getColor(60,145,241), 
		B8 = BUI.getColor(53,127,211), 
		B9 = BUI.getColor(45,109,181);
	private final Color R0 = BUI.getColor(255,133,125), 
		R1 = BUI.getColor(255,113,103), 
		R2 = BUI.getColor(255,89,77),
		R = BUI.getColor(255,77,64), 
		R7 = BUI.getColor(241,71,60), 
		R8 = BUI.getColor(211,63,53), 
		R9 = BUI.getColor(181,54,45);
	private final Color W = BUI.getColor(255,255,255), 
		W7 = BUI.getColor(241,241,241), 
		W8 = BUI.getColor(211,211,211), 
		W9 = BUI.getColor(181,181,181);
	/**
	 * Each row is one pixel line of the bar, so the row length (10) is the icon height; rows 0 and
	 * 1 are the main and alternate fill colors, row 2 the unfilled track.
	 */
	private final Color[][] COLORS = {{B0,B1,B2,B,B,B,B,B7,B8,B9},{R0, R1, R2, R, R, R, R, R7, R8, R9},{W, W, W, W, W, W, W, W7, W8, W9}};
	private Color[][] colors;
	private ImageIcon pImage;

	private int min, max;
	private int colorIndex;
	private int width, value;
	private String sStart, sEnd, sMax;
	private Font f;
	private Color bgColor, fgColor;
	private boolean useImage;
	private JLabel label;
	private boolean useText;

	/**
	 * @param min minimum value
	 * @param max maximum value
	 * @param stringStart text label to be added at the beginning of the string
	 * @param stringEnd text label to be added at the end of the string
	 * @param stringMax text label used to define the maximum length of the string
	 * @param f font
	 * @param bgColor background color
	 * @param fgColor text color 
	 * @param useImage the value indicates if the progress should be drawn using image 
	 */
	public BProgressBarIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, Font f, Color bgColor,
			Color fgColor, boolean useImage) {
		this.min = min;
		this.max = max;
		sStart=stringStart;
		sEnd=stringEnd;
		sMax=stringMax;
		this.f = f;
		this.bgColor = bgColor;
		this.fgColor = fgColor;
		this.useImage=useImage;
		colors=COLORS;
		pImage=IMAGE;
		// Text is drawn only when all three strings are given; a single null turns text off
		// entirely.
		useText= sStart!=null && sEnd!=null && sMax!=null;
		colorIndex=0;
	}

	public BProgressBarIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, Font f, Color bgColor,
			Color fgColor) {
		this(min, max, stringStart, stringEnd, stringMax, f, bgColor, fgColor, false);
	}

	public BProgressBarIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, Font f) {
		this(min, max, stringStart, stringEnd, stringMax, f, TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, boolean useImage) {
		this(min, max, stringStart, stringEnd, stringMax, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax) {
		this(min, max, stringStart, stringEnd, stringMax, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarIcon(int min, int max, boolean useImage) {
		this(min, max, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarIcon(int min, int max) {
		this(min, max, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarIcon(boolean useImage) {
		this(0, 100, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarIcon() {
		this(0, 100, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
	}

	/**
	 * Paints the progress bar with its top-left corner at (x0, y0).
	 */
	public void paintIcon(Graphics g, int x0, int y0) {
		int w=width;
		// Height comes from the color rows, not from the font or the image, so taller text or a
		// taller tile is clipped to 10 pixels of bar.
		int h=colors[0].length;
		// Text is sStart, value and sEnd joined, e.g. "Done " + 40 + "%" gives "Done 40%".
		String s= (useText?sStart + value + sEnd:null);
		if(w>0){
			g.setColor(bgColor);
			g.fillRect(x0,y0,w,h);
			g.setFont(f);
			if(useText){
				FontMetrics fm=g.getFontMetrics(f);
				int sw=fm.stringWidth(s);
				g.setColor(fgColor);
				// The text is right-aligned at the icon edge and vertically centered in the bar
				// height.
				g.drawString(s,x0+w-sw,y0+(h-fm.getHeight())/2+fm.getAscent());
				// The bar shrinks by the width of sMax, not of the current text, so the bar length
				// stays fixed as the number grows.
				w-=fm.stringWidth(sMax);
			}
			// Fill length scales value minus min by the range span, e.g. w=200, value=40, range
			// 0..100 gives x=80. Equal min and max divide by zero.
			int x=w*(value-min)/(max-min);
			if(x>0){
				if(!useImage){
					for(int i=0;i<h;i++){
						g.setColor(colors[colorIndex][i]);
						g.drawLine(x0,y0+i,x0+x-1,y0+i);
					}
				}else{// use image
					int ww=pImage.getImage().getWidth(null);
					int hh=pImage.getImage().getHeight(null);
					// The image is tiled left to right; the last partial tile is cropped to the
					// remaining x-i pixels so it stops exactly at x.
					for(int i=0;i<x;i+=ww){
						if(i+ww<=x)
							g.drawImage(pImage.getImage(), x0+i, y0, null);
						else
							g.drawImage(pImage.getImage(), x0+i, y0, x0+x, y0+hh, 0, 0, x-i, hh, null);
					}
				}
			}
			// The track is drawn only for the part past the fill; a value above the range gives
			// x>=w and no track.
			if(x<w){
				for(int i=0;i<h;i++){
					g.setColor(colors[2][i]);
					g.drawLine(x0+x,y0+i,x0+w-1,y0+i);
				}
			}
		}
	}

	/**
	 * @see javax.swing.Icon#getIconWidth()
	 */
	public int getIconWidth() {
		return width;
	}

	/**
	 * @see javax.swing.Icon#getIconHeight()
	 */
	public int getIconHeight() {
		// Must match the height used in paintIcon, which is also the row count of colors.
		return colors[0].length;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Restores the caller's color because painting changes it; the font is not restored.
		Color oldColor = g.getColor();
		paintIcon(g, x, y);
		g.setColor(oldColor);
	}
	
	/**
	 * @return minimum
	 */
	public int getMinimun() {
		return min;
	}

	/**
	 * @param n minimum
	 */
	public void setMinimun(int n) {
		min = n;
	}

	/**
	 * @return maximum
	 */
	public int getMaximum() {
		return max;
	}

	/**
	 * @param n maximun
	 */
	public void setMaximum(int n) {
		max = n;
	}

	/**
	 * @param font
	 */
	public void setFont(Font font) {
		f = font;
	}

	/**
	 * @param c
	 */
	public void setBackground(Color c) {
		bgColor = c;
	}

	/**
	 * @param c
	 */
	public void setForeground(Color c) {
		fgColor = c;
	}

	/**
	 * @param c
	 */
	public void setProgressColors(Color[][] c) {
		// Replacement arrays need at least three rows of equal length, since row 2 is always used
		// for the track and colorIndex selects row 0 or 1.
		colors = c;
	}
	/**
	 * @param ii
	 */
	public void setProgressImageIcon(ImageIcon ii) {
		pImage=ii;
	}

	/**
	 * Only two fill rows are ever selected, 0 for main and 1 for alternate.
	 */
	public void setMainColor(boolean b){
		colorIndex=(b? 0:1);
	}
		
	public void setAltColor(boolean b){
		colorIndex=(b? 1:0);
	}
		
	/**
	 * @param value
	 * @param width
	 * @param bgColor
	 * @param fgColor
	 * @param useImage
	 * @return {@link Icon} with new settings.
	 */
	public Icon getIcon(int value, int width, Color bgColor, Color fgColor, boolean useImage) {
		// Changes this shared instance and returns it, so all earlier returned references show the
		// new value too.
		this.value = value;
		this.width = width;
		this.bgColor = bgColor;
		this.fgColor = fgColor;
		this.useImage=useImage;
		return this;
	}
	
	/**
	 * @param value
	 * @param width
	 * @param bgColor
	 * @param fgColor
	 * @return {@link Icon} with new settings.
	 */
	public Icon getIcon(int value, int width, Color bgColor, Color fgColor) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	/**
	 * @param value
	 * @param width
	 * @param useImage
	 * @return {@link Icon} with new settings.
	 */
	public Icon getIcon(int value, int width, boolean useImage) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	
	/**
	 * @param value
	 * @param width
	 * @return {@link Icon} with new settings.
	 */
	public Icon getIcon(int value, int width) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	
	/**
	 * @param x label that displays this icon
	 */
	public void setLabel(JLabel x) { label = x; label.setIcon(this); }

	/**
	 * @param width
	 */
	public void setWidth(int width) { this.width = width; }
	
	/**
	 * @param v
	 */
	public void setValue(int v) {
		value = v; 
		// Revalidate comes before repaint because a new width can change the label's preferred
		// size.
		label.revalidate();
		label.repaint();
	}
	
	/**
	 * Set for Progress bar label
	 * @param v
	 */
	public void set(int v, int width, boolean useImage) {
		value = v;
		this.width= width;
		this.useImage=useImage;
		label.revalidate();
		label.repaint();
	}
	
	public void destroy(){
		label.setIcon(null);
		// After this, setValue and set fail until setLabel is called again.
		label=null;//When we don't want to use this class any more.
	}
}
