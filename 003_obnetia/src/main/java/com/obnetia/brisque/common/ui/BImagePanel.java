package com.obnetia.brisque.common.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * <code>BImagePanel</code> extends <code>JPanel</code>
 * to support displaying one or more images.
 * The Image drawn in the panel may either be the same image position at (0, 0),
 * or more than one Image with the responsilbity of positioning the image
 * left drawn to the panel.
 * The layout manager for the panel is null.
 */
public class BImagePanel extends JPanel {
	/**
	 * The image is to be tiled, starting from the top-left.
	 */
	public static final int TILE = 0;
	/**
	 * The image is to be centered in the panel.
	 */
	public static final int CENTER = 1;
	/**
	 * The image is not to be tiled, so should be small enough to fit in the 
	 * panel.
	 */
	private static final int NONE = -1;
	/**
	 * The image is a 3-part image; the contiguous center image comes
	 * from the first image drawn, starting from (0, 0).  The short left and
	 * right pieces come from the second and third images drawn, the first being
	 * the left image, and the second being the right.  The contiguous middle 
	 * is repeated as needed to fill the panel.
	 */
	private static final int LCR = 2;
	/**
	 * Holds information about the images that need to be drawn.
	 */
	private Vector images;
	/**
	 * What points each image should be drawn at, used only when images are not
	 * tiled or centered.
	 */
	private Vector points;
	/**
	 * The way to use the added images, ie, whether they should be tiled, 
	 * centered, etc.
	 */
	private int displayMode;

	/**
	 * Create an empty panel to use to position image(s).
	 */
	public BImagePanel() {
		// A null layout means child components are not positioned automatically; the images are
		// painted and are not components.
		setLayout(null);
		images = new Vector();
		points = new Vector();
		displayMode = NONE;
	}
	
	/**
	 * Create an image panel with an image drawn at (0, 0).
	 *
	 * @param	image  the image to be drawn
	 */
	public BImagePanel(Image image) {
		this();
		addImage(image, 0, 0);
	}

	/**
	 * Create an image panel with an image drawn at the determined position.
	 *
	 * @param	image  the image to be drawn
	 * @param	x  the x position of the top-left corner of image
	 * @param	y  the y position of the top-left corner of image
	 */
	public BImagePanel(Image image, int x, int y) {
		this();
		addImage(image, x, y);
	}

	/**
	 * Creates an image panel with an image which is to be tiled or centered.
	 * If the displayMode is not TILE or CENTER, then the image will be drawn
	 * at (0, 0).
	 *
	 * @param	image  the image to be displayed
	 * @param	displayMode  the way to manage the image
	 */
	public BImagePanel(Image image, int displayMode) {
		this();
		addImage(image, 0, 0);
		// Any other mode leaves NONE, which draws every image at its stored point.
		if(displayMode == CENTER || displayMode == TILE) {
			this.displayMode = displayMode;
		}
	}

	/**
	 * Create an image panel with the center image to repeat to fill the panel,
	 * and the left and right images drawn along the left and right edges,
	 * respectively.
	 *
	 * @param	leftImage  the image used to position the left protion
	 * @param	centerImage  the image to be repeated to fill the panel
	 * @param	rightImage  the image used to position the right portion
	 */
	public BImagePanel(Image leftImage, Image centerImage, Image rightImage) {
		this();
		// The order matters: paintComponent reads index 0 as the centre, 1 as the left and 2 as
		// the right image.
		addImage(centerImage, 0, 0);
		addImage(leftImage, 0, 0);
		addImage(rightImage, 0, 0);
		displayMode = LCR;
	}

	/**
	 * Set the image drawn at (0, 0).
	 *
	 * @param	image  the new image for the panel
	 */
	public void setImage(Image image) {
		images.removeAllElements();
		points.removeAllElements();
		displayMode = NONE;
		addImage(image, 0, 0);
	}
	
	/**
	 * Set the panel to display an image drawn at a particular position.
	 *
	 * @param	image  the new image for the panel
	 * @param	x  the x position of the top-left corner of the image
	 * @param	y  the y position of the top-left corner of the image
	 */
	public void setImage(Image image, int x, int y) {
		images.removeAllElements();
		points.removeAllElements();
		displayMode = NONE;
		addImage(image, x, y);
	}
	
	/**
	 * Sets an image which is to be tiled or centered.
	 * If the displayMode is not TILE or CENTER, then the image will be drawn
	 * at (0, 0).
	 *
	 * @param	image  the image to be displayed
	 * @param	displayMode  the way to manage the image
	 */
	public void setImage(Image image, int displayMode) {
		images.removeAllElements();
		points.removeAllElements();
		this.displayMode = (displayMode == TILE || displayMode == CENTER) 
					? displayMode 
					: BImagePanel.NONE;
		addImage(image, 0, 0);
	}
	
	/**
	 * Set the center image to repeat to fill the panel,
	 * and the left and right images drawn along the left and right edges,
	 * respectively.
	 *
	 * @param	leftImage  the image used to position the left protion
	 * @param	centerImage  the image to be repeated to fill the panel
	 * @param	rightImage  the image used to position the right portion
	 */
	public void setImage(Image leftImage, Image centerImage, Image rightImage) {
		images.removeAllElements();
		points.removeAllElements();
		addImage(centerImage, 0, 0);
		addImage(leftImage, 0, 0);
		addImage(rightImage, 0, 0);
		displayMode = LCR;
	}
	
	/**
	 * Add an image to the panel.  If the only image, it will be drawn at 
	 * (0, 0), unless the panel is to display the image tiled or centered.
	 * Otherwise, the image will be drawn at the give point.
	 *
	 * @param	image  the new image to be displayed
	 * @param	x  the x position of the top-left corner of image
	 * @param	y  the y position of the top-left corner of image
	 */
	public void addImage(Image image, int x, int y) {
		images.addElement(image);
		// Points are kept parallel to images, so both vectors must always be cleared and appended
		// together.
		points.addElement(new Point(x, y));
	}
	
	/**
	 * Paint the image(s) on the panel.
	 *
	 * @param	g  the Graphics context
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(images.size() == 0) {
			return;
		}
		if(displayMode == NONE) {
			for(int i = 0; i < images.size(); i++) {
				Image image = (Image)images.elementAt(i);
				Point p = (Point)points.elementAt(i);
				g.drawImage(image, p.x, p.y, null);
			}
		}
		else {
			Image image = (Image)images.elementAt(0);
			Dimension size = new Dimension();
			getSize(size);
			// Passing a null observer gives -1 for an image that is not yet loaded. That makes the
			// tile counts below wrong, and an image height or width of 0 causes division by zero.
			int imageHeight = image.getHeight(null);
			int imageWidth = image.getWidth(null);
			if(displayMode == CENTER) {
				g.drawImage(image, (size.width - imageWidth) / 2, 
						 (size.height - imageHeight) / 2, null);
			}
			else {
				// The +1 covers a partial tile at the far edge. For example, a 100-pixel panel
				// with 30-pixel tiles draws 4 rows.
				int h = size.height / imageHeight + 1;
				int w = size.width / imageWidth + 1;
				for(int i = 0; i < h; i++) {
					for(int j = 0; j < w; j++) {
						g.drawImage(image, j * imageWidth, i * imageHeight, null);
					}
				}
				if(displayMode == LCR) {
					image = (Image)images.elementAt(1);
					imageHeight = image.getHeight(null);
					// Edge images are drawn over the tiled centre, the left one at x 0 and the
					// right one flush with the right edge, each repeated down the full height.
					h = size.height / imageHeight + 1;
					for(int i = 0; i < h; i++) {
						g.drawImage(image, 0, i * imageHeight, null);
					}
					image = (Image)images.elementAt(2);
					imageHeight = image.getHeight(null);
					imageWidth = image.getWidth(null);
					h = size.height / imageHeight + 1;
					for(int i = 0; i < h; i++) {
						g.drawImage(image, size.width - imageWidth, 
									i * imageHeight, null);
					}
				}
			}
		}
	}
}
