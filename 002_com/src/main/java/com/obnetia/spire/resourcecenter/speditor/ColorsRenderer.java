/*
 * Paints a preview split horizontally: the original color fills the top half and the corrected
 * color the bottom, with a small downward arrow at the center and a two-pixel gray border on the
 * top and left edges. The corrected color is kept as four CMYK ints, and each setter updates one
 * of them before recomputing the RGB fill through PantoneColor.RGBfromCMYK. The fields c, m, y and
 * k hold the values that resetColor restores.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ColorsRenderer extends JComponent {

	private Color original = Color.white;
	private Color corrected = Color.white;
    private Color border = new Color(128,128,128);
    int imageW;
    int imageH;
    
    int c,m,y,k;
    
    private int corrected_cyan;
    private int corrected_magenta;
    private int corrected_yellow;
    private int corrected_black;    

    public void paintComponent(Graphics g) {
    	super.paintComponent(g);
		int w = getWidth();
		int h = getHeight();
		
		g.setColor(original);
		g.fillRect(0, 0, w, h/2);
		g.setColor(corrected);
		g.fillRect(0, h/2, w, h/2);
		
		drawIcon(g,w,h);
		
		g.setColor(border);
		g.drawLine(0,0,w,0);
		g.drawLine(0,1,w,1);
		g.drawLine(0,0,0,h);
		g.drawLine(1,0,1,h);
    }


    public int getCorrectedCyan() {
        return corrected_cyan;    
    }
    
    public int getCorrectedMagenta() {
        return corrected_magenta;    
    }
    
    public int getCorrectedYellow() {
        return corrected_yellow;    
    }   
    
    public int getCorrectedBlack() {
        return corrected_black;    
    }             
    
    /**
     * Drawn in the inverse of the original color, e.g. white (255,255,255) gives black. For h =
     * 100 the shaft is three pixels wide on rows 47 to 50, and the head narrows from nine pixels
     * on row 51 to one on row 55.
     */
    private void drawIcon(Graphics g,int w, int h) {
    	
    	g.setColor(invert(original));
    	
    	for (int i = 0; i < 4; i++){
    		g.drawLine(w/2 - 1, h/2 - i, w/2 + 1, h/2 - i);
    	}
    	for (int i = 4; i >= 0; i--){
    		g.drawLine(w/2 - i, h/2 + (5 - i), w/2 + i, h/2 + (5 - i));
    	}
    }
    
    /**
     * Returns early when the value is unchanged, skipping the conversion and repaint; the other
     * three setters work the same way.
     */
    public void setCyan(int c) {
    	if (corrected_cyan == c) return;
        corrected_cyan = c;
        corrected = PantoneColor.RGBfromCMYK(corrected_cyan,corrected_magenta,corrected_yellow,corrected_black);
        repaint();
    }

    public void setMagenta(int m) {
    	if (corrected_magenta == m) return;
        corrected_magenta = m;
        corrected = PantoneColor.RGBfromCMYK(corrected_cyan,corrected_magenta,corrected_yellow,corrected_black);
        repaint();
    }

    public void setYellow(int y) {
    	if (corrected_yellow == y) return;
        corrected_yellow = y;
        corrected = PantoneColor.RGBfromCMYK(corrected_cyan,corrected_magenta,corrected_yellow,corrected_black);
        repaint();
    }

    public void setBlack(int k) {
    	if (corrected_black == k) return;
        corrected_black = k;
        corrected = PantoneColor.RGBfromCMYK(corrected_cyan,corrected_magenta,corrected_yellow,corrected_black);
        repaint();
    }

    private Color invert(Color c) {
    	int r = c.getRed();
    	int g = c.getGreen();
    	int b = c.getBlue();
    	r = 255 - r;
    	g = 255 - g;
    	b = 255 - b;
    	
    	return new Color(r,g,b);
    }
    
	/**
	 * Sets both halves to the color's RGB and saves its CMYK both as the reset values and as the
	 * corrected values.
	 */
	public void  setColor(PantoneColor color) {
	    original  = corrected = color.getColor();
	    c = color.getCyan();
	    m = color.getMagenta();
	    y = color.getYellow();
	    k = color.getBlack();
        corrected_cyan    = c;
        corrected_magenta = m;
        corrected_yellow  = y;
        corrected_black   = k;
	    repaint();
	}
	
	public void resetColor() {
		corrected = original;
	    corrected_cyan    = c;
	    corrected_magenta = m;
	    corrected_yellow  = y;
	    corrected_black   = k;
	    repaint();
	}
	
	/**
	 * Gives a blank preview: both halves take the given color and every CMYK value becomes 0, so a
	 * later setter call with 0 changes nothing.
	 */
	public void setColor(Color color) {
	    corrected = color;
	    original = color;                                                       
	    k = 0;
	    y = 0;
	    m = 0;
	    c = 0;
	    corrected_black   = 0;
	    corrected_yellow  = 0;
	    corrected_magenta = 0;
	    corrected_cyan    = 0;
	    repaint();
	}
}
