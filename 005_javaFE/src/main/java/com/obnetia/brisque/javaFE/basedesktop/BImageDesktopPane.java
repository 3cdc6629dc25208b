package com.obnetia.brisque.javaFE.basedesktop;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JDesktopPane;

/** A desktop pane with a background image drawn at its top left corner. */
public class BImageDesktopPane extends JDesktopPane
{
	private Image image;

	public BImageDesktopPane(Image image)
	{
		this.image = image;
	}

	protected void paintComponent(Graphics g)
	{
		// The pane is painted first so the image lies on top. A null image leaves the plain pane.
		super.paintComponent(g);
		if (image != null)
			g.drawImage(image, 0, 0, this);
	}
}
