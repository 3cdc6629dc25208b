package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Same drawing as BProgressBarIcon, but each call renders into a new image, so returned icons do
 * not change later.
 */
public class BProgressBarImageIcon {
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
	 * Rows 0 and 1 are the main and alternate fill colors, row 2 the unfilled track; the row
	 * length (10) is the image height.
	 */
	private final Color[][] COLORS = {{B0,B1,B2,B,B,B,B,B7,B8,B9},{R0, R1, R2, R, R, R, R, R7, R8, R9},{W, W, W, W, W, W, W, W7, W8, W9}};
	private Color[][] colors;
	private ImageIcon pImage;
	private int min, max;
	private int colorIndex;
	private String sStart, sEnd, sMax;
	private Font f;
	private Color bgColor, fgColor;
	private boolean useText, useImage;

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
	public BProgressBarImageIcon(int min, int max, String stringStart,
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
		this.useImage = useImage;
		colors=COLORS;
		pImage=IMAGE;
		// All three strings must be non-null to draw text.
		useText = sStart!=null && sEnd!=null && sMax!=null;
		colorIndex=0;
	}

	public BProgressBarImageIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, Font f, Color bgColor,
			Color fgColor) {
		this(min, max, stringStart, stringEnd, stringMax, f, bgColor, fgColor, false);
	}

	public BProgressBarImageIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, Font f) {
		this(min, max, stringStart, stringEnd, stringMax, f, TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarImageIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax, boolean useImage) {
		this(min, max, stringStart, stringEnd, stringMax, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarImageIcon(int min, int max, String stringStart,
			String stringEnd, String stringMax) {
		this(min, max, stringStart, stringEnd, stringMax, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarImageIcon(int min, int max, boolean useImage) {
		this(min, max, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarImageIcon(int min, int max) {
		this(min, max, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
	}

	public BProgressBarImageIcon(boolean useImage) {
		this(0, 100, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, useImage);
	}

	public BProgressBarImageIcon() {
		this(0, 100, null, null, null, BUI.getPlainFont(), TRANSPARENT_COLOR, Color.black, false);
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
		colors = c;
	}
	/**
	 * @param ii
	 */
	public void setProgressImageIcon(ImageIcon ii) {
		pImage=ii;
	}

	/**
	 * Selects the main (true) or the alternate (false) progress colors.
	 */
	public void setMainColor(boolean b){
		colorIndex=(b? 0:1);
	}
		
	public void setAltColor(boolean b){
		colorIndex=(b? 1:0);
	}
		
	/**
	 * Returns null when width is zero or negative, since no image of that size can be made.
	 */
	public ImageIcon getIcon(int value, int width, Color bgColor, Color fgColor, boolean useImage) {
		ImageIcon ii=null;
		int w=width;
		int h=colors[0].length;
		// Text is sStart + value + sEnd, e.g. "Done " + 40 + "%" gives "Done 40%".
		String s= (useText?sStart + value + sEnd:null);
		if(w>0){
		// 	create image to paint to
			Image image = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
			Graphics g = image.getGraphics();
			g.setColor(bgColor);
			g.fillRect(0,0,w,h);
			g.setFont(f);
			if(useText){
				FontMetrics fm=g.getFontMetrics(f);
				int sw=fm.stringWidth(s);
				g.setColor(fgColor);
				g.drawString(s,w-sw,(h-fm.getHeight())/2+fm.getAscent());
				// The bar is shortened by the width of sMax so its length does not change with the
				// number of digits.
				w-=fm.stringWidth(sMax);
			}
			// Fill is w*(value-min)/(max-min); e.g. w=200, min=0, value=40, span 100
			// gives 80 pixels. Equal min and max divide by zero.
			int x=w*(value-min)/(max-min);
			if(x>0){
				if(!useImage){
					for(int i=0;i<h;i++){
						g.setColor(colors[colorIndex][i]);
						g.drawLine(0,i,x-1,i);
					}
				}else{// use image
					int ww=pImage.getImage().getWidth(null);
					int hh=pImage.getImage().getHeight(null);
					// Tiles the image; the final tile is cropped to end exactly at x.
					for(int i=0;i<x;i+=ww){
						if(i+ww<=x)
							g.drawImage(pImage.getImage(), i, 0, null);
						else
							g.drawImage(pImage.getImage(), i, 0, x, hh, 0, 0, x-i, hh, null);
					}
				}
			}
			// The track fills the rest of the bar; if the value passes the range, there is no
			// track.
			if(x<w){
				for(int i=0;i<h;i++){
					g.setColor(colors[2][i]);
					g.drawLine(x,i,w-1,i);
				}
			}
			ii=new ImageIcon(image);
		}
		return ii;
	}
	
	public ImageIcon getIcon(int value, int width, Color bgColor, Color fgColor) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	public ImageIcon getIcon(int value, int width, boolean useImage) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	
	public ImageIcon getIcon(int value, int width) {
		return getIcon(value, width, bgColor, fgColor, useImage);
	}
	
}
