/*
 * Shows a preview image inside a one-pixel black border and centres it in the available space with
 * spacer panels on two opposite sides. Drawing, cursor and repaint calls are forwarded to the
 * inner ImagePanel. A RepaintTimer built on that panel is started and stopped through this class.
 * The bordered panel is not added in the constructor, so setImagePosition must run before the
 * image appears.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class PreviewImagePanel extends JPanel
{	
	public ImagePanel imgPanel;	
	JPanel west = new JPanel();
	JPanel east = new JPanel();
	JPanel north = new JPanel();
	JPanel south = new JPanel();	
	JPanel borderedPanel = new JPanel();
	PreviewMediator med;
	RepaintTimer repaintTimer ;  
	
	public PreviewImagePanel(BufferedImage img,PreviewMediator m)
	{
		med = m;
		init(img);
	}
	
	/**
	 * Stops the timer, detaches its listeners and drops the panel references. After this, the
	 * timer methods can no longer be used.
	 */
	public void cleanup()
	{
		repaintTimer.stop();
		ActionListener[] actionListeners = repaintTimer.getActionListeners() ;
		for(int i=0 ; i < actionListeners.length ; i++)
		{
			repaintTimer.removeActionListener(actionListeners[i]) ;			
		}
		repaintTimer = null;		
		borderedPanel= null;
		south = null;
		north = null;
		east = null;
		west = null;
	}

	public BufferedImage getImage()
	{
		return imgPanel.image;
	}
	
	public Graphics2D getImageGraphics()
	{
		return imgPanel.big;
	}
	
	public void setImage(BufferedImage img)
	{
		imgPanel.setImage(img);
	}
	
	private void init(BufferedImage img)
	{		
		BorderLayout blOut = new BorderLayout();
		blOut.setHgap(0);
		blOut.setVgap(0);
		borderedPanel.setLayout(blOut);		
		borderedPanel.setBorder(new LineBorder(Color.black,1));
		imgPanel = new ImagePanel(img,this);
		borderedPanel.add(imgPanel);	
		BorderLayout bl = new BorderLayout();
		bl.setHgap(0);
		bl.setVgap(0);
		this.setLayout(bl);
		repaintTimer = new RepaintTimer(imgPanel);
	}
	
	public void setWhiteImageBackground()
	{
		imgPanel.setWhiteImageBackground();
	}
	
	public void drawXORRect(Rectangle rect)
	{
		imgPanel.drawXORRect(rect);
	}
	
	public void drawFrameRect(Rectangle rect,Color col)
	{
		imgPanel.drawFrameRect(rect,col);
	}
	
	public void setCursor(Cursor cur)
	{		
		imgPanel.setCursor(cur);
	}
	
	/**
	 * In crop state the image is shown without spacers. Otherwise horizontal padding takes
	 * precedence: an 800-pixel image in a 1000-pixel panel gives a difference of 200, so each side
	 * spacer is 100 wide. A difference of 2 pixels or less, or a panel not yet sized (zero), adds
	 * no spacers.
	 */
	public void setImagePosition() 
	{		
		if(med.stMgr.getCurrentState() instanceof CropState) {
			System.out.println("CropState");
			this.removeAll();
			this.add(borderedPanel,BorderLayout.CENTER);
			return;
		}		
		Dimension img = new Dimension(imgPanel.image.getWidth(),imgPanel.image.getHeight());
		int wdiff = Math.abs((int)img.getWidth()-this.getWidth());
		int hdiff = Math.abs((int)img.getHeight()-this.getHeight());
		if(this.getWidth() != 0 && wdiff > 2)
		{
			this.removeAll();
			Dimension side = new Dimension(wdiff/2,imgPanel.image.getHeight());
			this.west.setPreferredSize(side);
			this.east.setPreferredSize(side);
			this.add(borderedPanel,BorderLayout.CENTER);
			this.add(west,BorderLayout.WEST);
			this.add(east,BorderLayout.EAST);
		}
		else if(this.getHeight() != 0 && hdiff > 2)
		{
			this.removeAll();
			Dimension side = new Dimension(imgPanel.image.getWidth(),hdiff/2);
			this.north.setPreferredSize(side);
			this.south.setPreferredSize(side);
			this.add(borderedPanel,BorderLayout.CENTER);
			this.add(north,BorderLayout.NORTH);
			this.add(south,BorderLayout.SOUTH);
		}
		else
		{
			this.removeAll();
			this.add(borderedPanel,BorderLayout.CENTER);
		}
	}

	/**
	 * Returns the image's offset from the left edge: the west spacer's width while that spacer is
	 * in the panel, otherwise 0.
	 */
	public int getLeftGap()
	{
		if(this.isAncestorOf(west))
			return west.getPreferredSize().width;
		else
			return 0;
	}
	
	public int getTopGap()
	{
		if(this.isAncestorOf(north))
			return north.getPreferredSize().height;
		else
			return 0;	
	}
	
	/**
	 * Repaints are also sent to imgPanel, which is null until init assigns it.
	 */
	public void repaint()
	{
		super.repaint();
		if(imgPanel != null)
			imgPanel.repaint();
	}
	
	public void repaint(java.awt.Rectangle r)
	{
		super.repaint(r);
		if(imgPanel != null)
			imgPanel.repaint(r);
	}
	
	public void repaint(int x,int y,int width,int height)
	{
		super.repaint(x,y,width,height);
		if(imgPanel != null)
			imgPanel.repaint(x,y,width,height);		
	}
	
	public void renderLine(int x1,int y1,int x2,int y2)
	{
		imgPanel.renderLine(x1,y1,x2,y2);
	}
	
	public void renderImage(int startx,int starty ,int imageWidth, int imageHeight,int[] pixels)
	{
		imgPanel.renderImage(startx,starty,imageWidth,imageHeight,pixels);
	}
	
	/**
	 * The preferred size is the image panel's alone, so spacers never add to it.
	 */
	public Dimension getPreferredSize()
	{
		return imgPanel.getPreferredSize();
	}
	
	public void startRepaintTimer()
	{
		repaintTimer.start();
	}
	
	public void stopRepaintTimer()
	{
		repaintTimer.stop();
	}
}
