/*
 * Wraps an existing ImageIcon so that it draws and sizes exactly like that icon, while toString
 * returns a given word instead. Every overridden method forwards to the wrapped icon, so the
 * setters change that icon. MessageViewerModel returns these from getValueAt for the type column,
 * so the table shows the image while the cell value's text form reads "Info", "Warning" or
 * "Error".
 */
package com.obnetia.spire.messageviewerapp;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;

public class TextableImageIcon extends ImageIcon
{
	private ImageIcon original;
	private String textPresentation;
	
	public TextableImageIcon(ImageIcon original, String textPresentation)
	{
		this.original = original;
		this.textPresentation = textPresentation;
	}	
	public AccessibleContext getAccessibleContext() 
	{
		return original.getAccessibleContext();
	}
	public String getDescription() 
	{
		return original.getDescription();
	}
	public int getIconHeight() 
	{
		return original.getIconHeight();
	}
	public int getIconWidth() 
	{
		return original.getIconWidth();
	}
	public Image getImage() 
	{
		return original.getImage();
	}
	public int getImageLoadStatus() 
	{
		return original.getImageLoadStatus();
	}
	public ImageObserver getImageObserver() 
	{
		return original.getImageObserver();
	}
	public void paintIcon(Component c, Graphics g, int x, int y) 
	{
		original.paintIcon(c, g, x, y);
	}
	public void setDescription(String description) 
	{
		original.setDescription(description);
	}
	public void setImage(Image image) 
	{
		original.setImage(image);
	}
	public void setImageObserver(ImageObserver observer) 
	{
		original.setImageObserver(observer);
	}
	public String toString()
	{
		// The text given at construction, such as "Error".
		return textPresentation;
	}
}
