package com.obnetia.brisque.javaFE.rpa.ps;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

/**
 * This class is responsible for drawing rect during 
 * Crop operation. This rectangle uses XOR color mode.  
 *
 */
public class CropRect extends JComponent implements MouseListener,
                                                   MouseMotionListener {
	
	/**
	 * Stroke for line creating the rectangle
	 */
	private static final BasicStroke rectLineStroke = new BasicStroke(3, BasicStroke.CAP_BUTT,
	  		BasicStroke.JOIN_MITER, 20, new float[] {20,8} , 0);
	
	/**
	 * Rect which is being drawn
	 */
    private Rectangle cropRect;
    
    protected static Color xorColor = Color.yellow;
    
    
	/**
	 * Set Rectange used for cropping
	 * @param cropRect Crop rectangle. If set to null,
	 * nothing will be drawn.
	 */
    public void setCropRect(Rectangle cropRect){
    	// Passing null keeps the old bounds; only paint checks for null and draws nothing.
    	this.cropRect = cropRect;
    	if(this.cropRect!=null)
    		setBounds((int)this.cropRect.getX(), (int)this.cropRect.getY(), (int)this.cropRect.getWidth(), (int)this.cropRect.getHeight());
    	repaint();
    }
    
    /**
     * 
     * @return Current crop rectangle
     */
    public Rectangle getCropRect(){
        return cropRect;    	
    }
    
    
	/**
	 * Drawing is relative to the component, whose bounds equal the crop rectangle, so the origin
	 * is 0,0. In XOR mode a second draw of the same outline restores the pixels below.
	 */
	public void paint(Graphics g){
		if(cropRect==null)
			return;
    	
    	Graphics2D g2 = (Graphics2D)g;
    	g2.setXORMode(xorColor);
    	g2.setStroke(rectLineStroke);
    	// One pixel is taken off each size so the right and bottom edges fall inside the bounds.
    	// Example: a 100 x 40 rect draws from 0,0 to 99,39.
    	g2.drawRect(0, 0, 
    			  (int)Math.round(cropRect.getWidth() - 1),
    			  (int)Math.round(cropRect.getHeight()) - 1);  
	}
	
	
	/**
	 * These methods do not do anything
	 */
	
    public void mouseClicked(MouseEvent e) {
               
    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseDragged(MouseEvent event){
    	
    }
    
    public void mouseMoved(MouseEvent event){
    	
    }
	
    
}
