/*
 * Panel that paints one image at its top-left corner and sets its preferred size from that image;
 * setImage swaps in a new image and updates the size.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

class  NavigatorImagePanel extends JPanel
{	
	public NavigatorImagePanel(Image image)	
	{
		this.image = image;	  
		setLayout(null);	         	  
		// getWidth(null) and getHeight(null) return -1 while the image is still loading.
		setPreferredSize(new Dimension(this.image.getWidth(null), this.image.getHeight(null)));  
	}  
  
	public void setImage(Image i)
	{    
		image = i; 
		setPreferredSize(new Dimension(this.image.getWidth(null), this.image.getHeight(null)));  
	}  
  
	public Image getImage()
	{  
		return image; 
	} 
	
	public void paintComponent(Graphics g)	
	{
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D)g;

		if (image != null)
		{	
			g2D.drawImage(image, 0, 0, null);
		}    
	}

	Image image;
}
