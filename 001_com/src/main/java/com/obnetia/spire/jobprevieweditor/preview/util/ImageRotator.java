package com.obnetia.spire.jobprevieweditor.preview.util;

import com.obnetia.spire.jobprevieweditor.ImageInfo;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/**
 * This class is responsible of image rotation and mirroring.
 */
public class ImageRotator {
/**
 * Rotates the image by the given number of degrees.
 */
public BufferedImage getRotatedImage(BufferedImage src, double degrees) {
	int w = src.getWidth();
	int h = src.getHeight();

	BufferedImage dest = null;
	AffineTransformOp p = null;

	//Math.PI / 2 radians equals 90 degrees
	double theta = degrees / 90 * Math.PI / 2;
	if (degrees == 90 || degrees == 270) {
		BufferedImage tmp = null;
		AffineTransform at = null;

		System.out.println("width: "+w+", height: "+h);
		// w > h
		if ( w > h ) {
			tmp = new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB);
			Graphics g = tmp.getGraphics();
			g.drawImage(src, 0, Math.round(  (w - h) / 2 ), w, h, null);
			double side = (double)w / 2;
			at = AffineTransform.getRotateInstance( theta, side, side );
			p = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			BufferedImage rotated_image = p.filter( tmp, null );
			tmp.flush();
			tmp = null;

			// now to get back image with width = h and height = w;
			int x = degrees == 90 ? (w - h) - (w - h) / 2 : (w - h) / 2;
			System.out.println("w > h");
			System.out.println("x: "+x+", y: "+0+", w: "+w+", h: "+( w - 2*x));
			dest = rotated_image.getSubimage( x, 0, h, w);
		}
		// w < h
		else if ( w < h) {
			// This mirrors the w > h case: the image is centred horizontally on an h x h square,
			// and after rotation a band of h x w is cut out.
			tmp = new BufferedImage(h, h, BufferedImage.TYPE_INT_RGB);
			Graphics g = tmp.getGraphics();
			g.drawImage(src, Math.round((h - w) / 2), 0, w, h, null);
			System.out.println("tmp image: "+tmp.getWidth()+"  "+tmp.getHeight());
			double side = (double)h / 2;
			at = AffineTransform.getRotateInstance( theta, side, side );
			p = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			BufferedImage rotated_image = p.filter( tmp, null );
			System.out.println("rotated image: "+rotated_image.getWidth()+"  "+rotated_image.getHeight());
		 	tmp.flush();
		 	tmp = null;

			// now to get back image with width = h and height = w;
			int y = degrees == 90 ? (h - w) / 2 : (h - w) - (h - w) / 2;
			System.out.println("w < h");
			System.out.println("x: 0, y: "+y+"w: "+h+"height: "+( h - 2*y));
			dest = rotated_image.getSubimage(0, y, h, w);
		}
		// another case when w and h are equal
		else {
			dest =  this.rotateSquare(src, theta);
		}
	}
	else
		    dest =  this.rotateSquare(src, theta);

	return dest;
}
public ImageInfo getMirroredImage ( ImageInfo src ) {
	System.out.println("------------------------------->>> IMAGE MIRRORING SHOULD BE DONE HERE !!!");
	int w = src.getWidth();
	int h = src.getHeight();
	BufferedImage tmp_image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	// Assumes getData() holds at least w*h ARGB ints in row-major order with scan width w.
	tmp_image.setRGB(0, 0, w, h, src.getData(), 0, w);
	BufferedImage dest = getMirroredImage(tmp_image);
	ImageInfo ret = new ImageInfo(src.getPageNumber(), w, h, src.getOriginalWidth(), src.getOriginalHeight(), dest.getRGB(0, 0, w, h, null, 0, w));
	tmp_image.flush();
	tmp_image = null;
	dest.flush();
	dest = null;
	return ret;
}
	public BufferedImage getMirroredImage(BufferedImage src) {
		// Maps x to width - x, which flips the image horizontally while keeping its size.
		AffineTransform at = AffineTransform.getScaleInstance(-1, 1);
		at.translate(-src.getWidth(null), 0);
		AffineTransformOp p = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		src = p.filter(src, null);
		return src;
	}
/**
 * Rotates the image data by the given number of degrees.
 */
public ImageInfo getRotatedImage(ImageInfo image_info, double degrees) {
	int w = image_info.getWidth();
	int h = image_info.getHeight();
	BufferedImage tmp_image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	tmp_image.setRGB(0, 0, w, h, image_info.getData(), 0, w);

	BufferedImage dest = getRotatedImage ( tmp_image, degrees );
	// For 90 and 270 the width and height come back swapped, so the size must be read from the
	// result before the pixels are extracted.
	w = dest.getWidth();
	h = dest.getHeight();
	ImageInfo ret = new ImageInfo(image_info.getPageNumber(), w, h, image_info.getOriginalWidth(), image_info.getOriginalHeight(), dest.getRGB(0, 0, w, h, null, 0, w));
	tmp_image.flush();
	tmp_image = null;
	dest.flush();
	dest = null;
	return ret;
}
	/**
	 * Rotates the image about its centre.
	 *
	 * @return java.awt.image.BufferedImage
	 * @param src java.awt.image.BufferedImage
	 * @param theta double
	 */
private BufferedImage rotateSquare(BufferedImage src, double theta) {
	int w = src.getWidth();
	int h = src.getHeight();
	// w/2.0 and h/2.0 keep the pivot on the true centre, also for odd sizes.
	AffineTransform at = AffineTransform.getRotateInstance( theta, w / 2.0, h / 2.0 );
	AffineTransformOp p = new AffineTransformOp( at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR );
	return p.filter( src, null );
	}
}
