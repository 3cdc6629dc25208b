package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

/**
 * This class is used to store the Image Window data.
 */

public class ImageWindowData implements Serializable
{
	public double x, y;
	public double width, height;
	public double angle;
	public PointD trimTopLeft = new PointD();
	public PointD trimBottomRight = new PointD();

	public ImageWindowData()
	{
	}

	/**
	 * Constructor with x, y, width, height, angle position of the image window and trim box.
	 */
	public ImageWindowData(	double x,
						   double y,
						   double w,
						   double h,
						   double angle,
						   double trimTopLeftX,
						   double trimTopLeftY,
						   double trimBottomRightX,
						   double trimBottomRightY)
	{
		setImageWindow(x, y, w, h, angle, trimTopLeftX, trimTopLeftY, trimBottomRightX, trimBottomRightY);
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getWidth()
	{
		return( this.width );
	}

	public double getHeight()
	{
		return( this.height );
	}

	public double getAngle()
	{
		return angle;
	}

	public PointD getTrimTopLeft()
	{
		return trimTopLeft;
	}

	public PointD getTrimBottomRight()
	{
		return trimBottomRight;
	}

	/**
	 * Built from x, y, width and height alone; angle and trim are not included.
	 */
	public RectangleD getEncRec()
	{
		return new RectangleD(x, y, width, height);
	}

	/**
	 * Check if image window is empty or not.
	 */
	public boolean isEmpty()
	{
		// Negative as well as zero sizes count as empty.
		return(width <= 0.0 || height <= 0.0);
	}

	/**
	 * This method is used to set (x, y, width, height, angle)position of the image window and trim info.
	 */
	public void setImageWindow(	double x,
							   double y,
							   double w,
							   double h,
							   double angle,
							   double trimTopLeftX,
							   double trimTopLeftY,
							   double trimBottomRightX,
							   double trimBottomRightY)
	{
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.angle = angle;
		this.trimTopLeft.x = trimTopLeftX;
		this.trimTopLeft.y = trimTopLeftY;
		this.trimBottomRight.x = trimBottomRightX;
		this.trimBottomRight.y = trimBottomRightY;
	}

	/**
	 * This method is used to set image window with the given image window object
	 */
	public void setImageWindow(ImageWindowData w)
	{
		this.x = w.getX();
		this.y = w.getY();
		this.width = w.getWidth();
		this.height = w.getHeight();
		this.angle = w.getAngle();
		// The values are copied into this object's own PointD instances, so the source window's
		// points are not shared.
		this.trimTopLeft.setLocation(w.getTrimTopLeft());
		this.trimBottomRight.setLocation(w.getTrimBottomRight());
	}

	/**
	 * This method is used to find if trim box is different or not.
	 */
	public boolean isTrimDiff(ImageWindowData w)
	{
		// Relies on PointD.equals comparing coordinates; the position, size and angle are ignored.
		if (this.trimTopLeft.equals(w.trimTopLeft) && this.trimBottomRight.equals(w.trimBottomRight))
			return false;

		return true;
	}
	
	/**
	 * This method will return the image window details as string
	 */
	public String toString()
	{
		return(	getClass().getName() +
				"[" +
				"x=" + x +
				",y=" + y +
				",w=" + width +
				",h=" + height +
				",angle=" + angle +
				",TL=" + trimTopLeft +
				",BR=" + trimBottomRight +
				"]");
	}
}
