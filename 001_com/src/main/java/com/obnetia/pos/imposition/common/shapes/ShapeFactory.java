/*
 * Builds small arrow, mark and page outlines as integer Polygons, and tiled Paints for page
 * backgrounds. Each arrow direction has a fixed outline in a 16-unit box, with every coordinate
 * multiplied by a factor and rounded. createArrowShape(int, Color, Color) picks an outline by
 * comparing the direction with the OrientationType-based constants and paints it into a 16-by-16
 * transparent image. The paint methods draw a tiny pattern into a BufferedImage and wrap it in a
 * TexturePaint, so it repeats across any filled area.
 */
package com.obnetia.pos.imposition.common.shapes;

import com.obnetia.pos.imposition.Mark;
import com.obnetia.pos.imposition.OrientationType;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ShapeFactory
{
	/**
	 * Direction codes come from OrientationType values and are compared with ==; a direction equal
	 * to none of the four is passed on as a null shape.
	 */
	public static  final int ARROW_DIRECTION_DOWN = OrientationType.DOWN.getValue();
	public static  final int ARROW_DIRECTION_LEFT = OrientationType.LEFT.getValue();

	public static  final int ARROW_DIRECTION_UP = OrientationType.UP.getValue();
	public static  final int ARROW_DIRECTION_RIGHT = OrientationType.RIGHT.getValue();

	/**
	 * Creates arrow shape.
	 *
	 * @return Shape : arrow shape
	 */
	public static Shape createArrowShape() {
		return createArrowShape(1);
	}



	/**
	 * Returns the down arrow scaled by factor; the no-argument form uses 1.
	 */
	public static Shape createArrowShape(double factor) {
		return createDownArrow(factor);
	}

	public static Image createArrowShape(int direction, Color background, Color foreground) {
		Shape shape = null;
		if (direction == ARROW_DIRECTION_DOWN) {
			shape = createDownArrow(1);
		} else if (direction == ARROW_DIRECTION_LEFT) {
			shape = createLeftArrow(1);
		}  else if (direction == ARROW_DIRECTION_UP) {
			 shape = createUpArrow(1);
		}  else if (direction == ARROW_DIRECTION_RIGHT) {
			 shape = createRightArrow(1);
		}
		return createArrowImage(background, foreground, shape);
	}

	protected static Color getFoldColor() {
		return Color.black;
	}

	/**
	 * Dashed one-unit stroke: 1 unit drawn and 2 skipped, starting at dash phase 0.
	 */
	protected static Stroke getFoldStroke() {
		return new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 1f,
							   new float[] {
								1.f, 2.f
							   },
							   0.f);
	}
	/**
	 * The 16-pixel image fits the arrows built here at factor 1, whose coordinates run from 0 to
	 * 16.
	 */
	private static Image createArrowImage(Color background, Color foreground, Shape shape) {
		   int arrowSize = 16;
		   BufferedImage img = new BufferedImage(arrowSize, arrowSize, BufferedImage.TYPE_INT_ARGB);
		   Graphics2D g2d = (Graphics2D)img.getGraphics();
		   int x = 0;
		   int y = 0;
		   g2d.setColor(background);
		   Composite composite = g2d.getComposite();
		   // Clear the image to fully transparent before painting the arrow
		   g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0));
           g2d.fillRect(x,y, arrowSize, arrowSize);
           // The saved composite is restored so the arrow is painted with normal blending instead
           // of being cleared as well.
           g2d.setComposite(composite);
		   g2d.setColor(foreground);
		   g2d.fill(shape);
		   return img;
	   }
	   /**
	    * At factor 1 the points are (5,0),(5,8),(0,8),(8,16),(16,8),(11,8),(11,0): a shaft from x
	    * 5 to 11 down to y 8, then a head that narrows to its tip at (8,16). Factor 2 doubles each
	    * coordinate, and rounding keeps every point on a whole pixel.
	    */
	   private static Shape createDownArrow(double factor) {
		   double leg = factor;
		   int[] xPoints = new int[] {
			   (int)Math.round(5*leg), (int)Math.round(5*leg), (int)Math.round(0*leg),
			   (int)Math.round(8*leg), (int)Math.round(16*leg), (int)Math.round(11*leg),
			   (int)Math.round(11*leg)
		   };
		   int[] yPoints = new int[] {
			   (int)Math.round(0*leg), (int)Math.round(8*leg), (int)Math.round(8*leg),
			   (int)Math.round(16*leg), (int)Math.round(8*leg), (int)Math.round(8*leg),
			   (int)Math.round(0*leg)
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }
	/**
	 * At factor 1 the tip is at (8,0) and the head widens out to (16,8) and (0,8); the shaft runs
	 * from x 5 to 11 down to y 16.
	 */
	private static Shape createUpArrow(double factor) {
		   double leg = factor;
		   int[] xPoints = new int[] {
			   (int)Math.round(8*leg),
			   (int)Math.round(16*leg), (int)Math.round(11*leg),
			   (int)Math.round(11*leg),(int)Math.round(5*leg),
			   (int)Math.round(5*leg), (int)Math.round(0*leg)
		   };
		   int[] yPoints = new int[] {
			   (int)Math.round(0*leg),
			   (int)Math.round(8*leg), (int)Math.round(8*leg),
			   (int)Math.round(16*leg), (int)Math.round(16*leg),
			   (int)Math.round(8*leg), (int)Math.round(8*leg)
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }

	   /**
	    * At factor 1 the tip is at (0,8), the head's back edge runs from (8,0) to (8,16), and the
	    * shaft runs from y 5 to 11 out to x 16.
	    */
	   private static Shape createLeftArrow(double factor) {
		   double leg = factor;
		   int[] xPoints = new int[] {
			   (int)Math.round(8*leg),
			   (int)Math.round(8*leg), (int)Math.round(16*leg),
			   (int)Math.round(16*leg), (int)Math.round(8*leg),
			   (int)Math.round(8*leg), (int)Math.round(0*leg)
		   };
		   int[] yPoints = new int[] {
			   (int)Math.round(0*leg),
			   (int)Math.round(5*leg), (int)Math.round(5*leg),
			   (int)Math.round(11*leg),
			   (int)Math.round(11*leg), (int)Math.round(16*leg),
			   (int)Math.round(8*leg)
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }

	   /**
	    * At factor 1 the tip is at (16,8), the head's back edge runs from (8,0) to (8,16), and the
	    * shaft runs from y 5 to 11 back to x 0.
	    */
	   private static Shape createRightArrow(double factor) {
		   double leg = factor;
		   int[] xPoints = new int[] {
			   (int)Math.round(8*leg),
			   (int)Math.round(16*leg), (int)Math.round(8*leg),
			   (int)Math.round(8*leg), (int)Math.round(0*leg),
			   (int)Math.round(0*leg), (int)Math.round(8*leg)
		   };
		   int[] yPoints = new int[] {
			   (int)Math.round(0*leg),
			   (int)Math.round(8*leg), (int)Math.round(16*leg),
			   (int)Math.round(11*leg), (int)Math.round(11*leg),
			   (int)Math.round(5*leg), (int)Math.round(5*leg)
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }

	/**
	 * A two-point polygon from (0,0) to (0,6), which is a vertical line with no area;
	 * createFoldMark builds the same outline.
	 */
	public static Shape createCropMark() {
		   int factor = 1;
		   int[] xPoints = new int[] {
			   0, 0
		   };
		   int[] yPoints = new int[] {
			   0, 6 * factor
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }
	public static Shape createFoldMark() {
		   int factor = 1;
		   int[] xPoints = new int[] {
			   0, 0
		   };
		   int[] yPoints = new int[] {
			   0, 6 * factor
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }

	public static ImageIcon createCropMark(Mark mark){
		return null;
	}

	   /**
	    * The points are (0,0),(width,0),(width,width),(0,0). For width 10 the outline runs along
	    * the top, down the right side and then diagonally back to the origin.
	    */
	   public static Shape createPageFold(int width) {
		   int[] xPoints = new int[] {
			   0, width, width, 0
		   };
		   int[] yPoints = new int[] {
			   0, 0, width, 0
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }

	   /**
	    * The corners run clockwise on screen from the origin: (0,0), (size,0), (size,size),
	    * (0,size).
	    */
	   public static Shape createSquare(int size) {
		   int[] xPoints = new int[] {
			   0, size, size, 0
		   };
		   int[] yPoints = new int[] {
			   0, 0, size,  size
		   };
		   return new Polygon(xPoints, yPoints, xPoints.length);
	   }
	protected static Color getEmptyPageColor() {
		return new Color(182, 182, 182);
	}

	/**
	 * A 9-by-9 tile filled with the page colour and crossed by a line from (8,0) to (0,8). The
	 * line touches opposite edges, so repeated tiles join into continuous diagonal stripes every 9
	 * pixels.
	 */
	public static Paint getEmptyPagePaint(Color pageBackgroundColor) {
		int imageWidth = 9;

		// Create an image filled with the current background color,
		// and a diagonal stripe.
		BufferedImage bi = new BufferedImage(imageWidth, imageWidth, BufferedImage.TYPE_INT_RGB);
		Graphics2D big = bi.createGraphics();
		big.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

		big.setColor(pageBackgroundColor);
		big.fillRect(0, 0, imageWidth, imageWidth);

		big.setColor(getEmptyPageColor());
		big.drawLine(imageWidth - 1, 0, 0, imageWidth - 1);
		Rectangle r = new Rectangle(0, 0, imageWidth, imageWidth);
		return new TexturePaint(bi, r);
	}

	public static Paint getMirroredPagePaint(Color selectedPageBackgroundColor,
											 Color pageBackgroundColor) {
		// With imageWidth 2 each quarter is one pixel, so the selected colour lands only on pixel
		// (0,0) of each 2-by-2 tile: one pixel in four, on every other row and column.
		int imageWidth = 2;
		int imageHalfWidth = imageWidth / 2;
		// Create an image with the top-left quarter in the selected color
		// and the other quarters in the background color.
		BufferedImage bi = new BufferedImage(imageWidth, imageWidth, BufferedImage.TYPE_INT_RGB);
		Graphics2D big = bi.createGraphics();

		big.setColor(selectedPageBackgroundColor);
		big.fillRect(0, 0, imageHalfWidth, imageHalfWidth);
		big.setColor(pageBackgroundColor);
		big.fillRect(imageHalfWidth, imageHalfWidth, imageHalfWidth, imageHalfWidth);
		big.fillRect(0, imageHalfWidth, imageHalfWidth, imageHalfWidth);
		big.fillRect(imageHalfWidth, 0, imageHalfWidth, imageHalfWidth);
		Rectangle r = new Rectangle(0, 0, imageWidth, imageWidth);
		return new TexturePaint(bi, r);
	}

}
