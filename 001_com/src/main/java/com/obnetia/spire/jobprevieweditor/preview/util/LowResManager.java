/*
 * Cuts out the part of a low-resolution page image that matches a rectangle given in original-page
 * coordinates, allowing for the view rotation. The rectangle corners are scaled to low-resolution
 * pixels, mapped into the rotated image's frame, clamped at its far edges and passed to
 * getSubimage.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

/**
 * This class cuts part of low res image by a given
 * rectangle.
 */
public class LowResManager {

	// Rotation helper
	private ImageRotator rotator;

public LowResManager() {
	rotator = new ImageRotator();
}
	public BufferedImage cutLowResPart(BufferedImage lowResImage, PreviewRequest request, Dimension dim_original, int rotation) {

		Point p1 = request.getP1();
		Point p2 = request.getP2();

		BufferedImage subImage = null;
		// initialize k
		double k = 0;
		double low_res_w = lowResImage.getWidth();
		double low_res_h = lowResImage.getHeight();

		// we should consider rotation here
		if (rotation == 0 || rotation == 180 ) {
			// k converts original-page units to low-resolution pixels. At 90 or 270 degrees the
			// low-resolution width matches the original height, so that height is the divisor.
			k = low_res_w / dim_original.getWidth();
		}
		else {
			k = low_res_w / dim_original.getHeight();
		}

		System.out.println("k: "+k);

		// calculating image coordinates
		int x1 = (int) Math.round(p1.x * k);
		int y1 = (int) Math.round(p1.y * k);

		int x2 = (int) Math.round(p2.x * k);
		int y2 = (int) Math.round(p2.y * k);

		// Create empty values
		int translated_x1 = 0;
		int translated_x2 = 0;

		int translated_y1 = 0;
		int translated_y2 = 0;

		int translated_width = 0;
		int translated_height = 0;


		if ( rotation == 0 ) {
			translated_x1 = x1;
			translated_x2 = x2;
			translated_y1 = y1;
			translated_y2 = y2;
		}
		else if (rotation == 180 ) {
			// Example: for a 200 x 300 image with an original of 1000 x 1500, p1 (100, 200) and p2
			// (600, 700) give k 0.2 and corners (20, 40) and (120, 140). At 180 degrees these
			// become x 80 to 180 and y 160 to 260.
			translated_x1 = (int)low_res_w - x2;
			translated_x2 = (int)low_res_w - x1;
			translated_y1 = (int)low_res_h - y2;
			translated_y2 = (int)low_res_h - y1;
		}
		else if (rotation == 90 ) {
			translated_x1 = (int)low_res_w - y2;
			translated_x2 = (int)low_res_w - y1;
			translated_y1 = x1;
			translated_y2 = x2;
		}
		else if (rotation == 270 ) {
			translated_x1 = y1;
			translated_x2 = y2;
			translated_y1 = (int)low_res_h - x2;
			translated_y2 = (int)low_res_h - x1;
		}

		// A rotation other than 0, 90, 180 or 270 matches no branch above, so width and height
		// both come out zero.
		translated_width = translated_x2 - translated_x1;
		translated_height = translated_y2 - translated_y1;

		System.out.println("translated_x1: "+translated_x1+",  translated_y1: "+translated_y1+",  translated_width: "+translated_width+",  translated_height: "+translated_height);
		System.out.println("low_res_image width: "+low_res_w+",  low_res_image height: "+low_res_h);
		// Final correction of parameters for getSubImage(x, y, width, height)
		if (translated_y1 < 0)
			translated_y1 = 0;
		if (translated_x1 < 0)
			translated_x1 = 0;
		// Only the far edges are trimmed here. With an image height of 300, a start of 260 and a
		// height of 100, the height becomes 40.
		if ( (translated_y1 + translated_height) > low_res_h) {
			translated_height = (int)Math.round(low_res_h) - translated_y1;
			System.out.println("Now translated_height: "+translated_height);
		}
		if ( (translated_x1 + translated_width) > low_res_w) {
			translated_width = (int)Math.round(low_res_w) - translated_x1;
			System.out.println("Now translated_width: "+translated_width);
		}

		// The returned image shares its pixel data with lowResImage, so drawing into one changes
		// the other.
		subImage = lowResImage.getSubimage(translated_x1, translated_y1, translated_width, translated_height);
		return subImage;
	}
}
