/*
 * Small window showing one CMYK readout. setCMYK turns four 0 to 255 channel values into ink
 * percentages and measures the text width, and setVisible sizes the window to that width and
 * places it up and to the left of a given point.
 */
package com.obnetia.spire.jobprevieweditor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JWindow;

public class CMYKWindow extends JWindow implements ICMYKWindow {

	private String cmyk;
	private int txt_width = 180;
	private Color background = new Color(255,255,230);
	private Color foreground = Color.black;
	
	public CMYKWindow(JDialog parent) {
		super(parent);		
	}
	/**
	 * The background and a one-pixel black frame are painted over what super.paint drew, and then
	 * the text is drawn at (10, 18).
	 */
	public void paint(Graphics g) {
    super.paint(g);
    
		int w = getWidth();
		int h = getHeight();
		
		g.setColor(background);
		g.fillRect(0,0,w,h);
		g.setColor(Color.black);
		g.drawLine(0,0,w,0);
		g.drawLine(w-1,0,w-1,h);
		g.drawLine(0,h-1,w,h-1);
		g.drawLine(0,h,0,0);
		
		if (cmyk!=null) {
			g.setColor(foreground);
			g.drawString(cmyk,10,18);
		}  
	}
	
  /**
   * Each percentage is round(100*(255-v)/255), so 255 gives 0%, 0 gives 100% and 128 gives 50%.
   * The width is measured with the font of a throwaway image's graphics, not this window's.
   */
  public void setCMYK(int c, int m, int y, int k) {
    int percent_c = (int)Math.round(100*(255-c)/255.0);
    int percent_m = (int)Math.round(100*(255-m)/255.0);
    int percent_y = (int)Math.round(100*(255-y)/255.0);
    int percent_k = (int)Math.round(100*(255-k)/255.0);
    cmyk = "C:"+percent_c+"%  M:"+percent_m+"%  Y:"+percent_y+"%  K:"+percent_k+"%";
    BufferedImage tmp = new BufferedImage(100,20,BufferedImage.TYPE_INT_RGB);
    txt_width = tmp.getGraphics().getFontMetrics().stringWidth(cmyk);
  }

  /**
   * Always throws, so this window cannot be given separations.
   */
  public void setSeparations(Iterator separations) {
    throw new RuntimeException("setSeparations() method doesn't supported for current product");
  }
  
  /**
   * The window is txt_width+20 wide and 30 high, with its lower right corner 5 pixels left of and
   * above the point. With the starting width of 180 and the point (400, 300), the bounds are (195,
   * 265, 200, 30).
   */
  public void setVisible(int x, int y) {
    setBounds(x-txt_width-20-5,y-30-5,txt_width+20,30);
    setVisible(true);
  }
  public void setVisible(Point p) {
    int x = p.x;
    int y = p.y;
    setBounds(x-txt_width-20-5,y-30-5,txt_width+20,30);
    setVisible(true);
  }
}
