/*
 * Rotates a BufferedImage by an angle in degrees using nearest-neighbour affine transforms. For
 * exactly 90 or 270 degrees on a non-square source, it pads the image onto a square canvas,
 * rotates it about the square's centre and crops the result, so the width and height swap. Square
 * sources and all other angles go to rotateSquare, which rotates about the image centre. RImage
 * uses the 270 case for vertical text.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class ImageRotator {

    public BufferedImage getRotatedImage( BufferedImage src,
                                          double degrees
    ) {
        BufferedImage tmp,dest;
        int w = src.getWidth();
        int h = src.getHeight();

        dest = null;
        AffineTransformOp op = null;
        // Converts degrees to radians; for example, 270 becomes 3π/2.
        double theta = degrees/90.0*Math.PI/2.0;
        if (degrees == 90.0 || degrees == 270.0) {
            tmp = null;
            AffineTransform at = null;
            if (w > h) {
                // The square canvas has side w, and the source is centred vertically. For w=100
                // and h=40 the source is drawn at y=30, because (w-h)/2 is integer division.
                tmp = new BufferedImage(w,w,BufferedImage.TYPE_INT_RGB);
                Graphics g = tmp.getGraphics();
                g.drawImage(src,0,Math.round((w-h)/2),w,h,null);
                double side = w/2.0;
                at = AffineTransform.getRotateInstance(theta,side,side);
                op = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
                BufferedImage rotated_image = op.filter(tmp, null);
                tmp.flush();
                tmp = null;
                // For an odd difference the crop offset differs by one between the two angles.
                // With w=101 and h=40 the difference is 61, so x is 31 for 90 degrees and 30 for
                // 270 degrees.
                int x = degrees == 90.0 ? (w-h) - (w-h)/2 : (w-h)/2;
                // Crops the rotated square back to an h×w portrait.
                dest = rotated_image.getSubimage(x, 0, h, w);
            } else if (w < h) {
                // This mirrors the wide case: a canvas of side h, with the source centred
                // horizontally.
                tmp = new BufferedImage(h,h,BufferedImage.TYPE_INT_RGB);
                Graphics g = tmp.getGraphics();
                g.drawImage(src,Math.round((h-w)/2),0,w,h,null);
                System.out.println("tmp image: " + tmp.getWidth() + "  " + tmp.getHeight() );
                double side = h/2.0;
                at = AffineTransform.getRotateInstance(theta,side,side);
                op = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
                BufferedImage rotated_image = op.filter(tmp, null);
                System.out.println("rotated image: " + rotated_image.getWidth() + "  " + rotated_image.getHeight() );
                tmp.flush();
                tmp = null;
                int y = degrees == 90.0 ? (h-w)/2 : (h-w) - (h-w)/2;
                dest = rotated_image.getSubimage(0, y, h, w);
            } else {
                // When w equals h there is nothing to pad, and the image turns inside its own
                // bounds.
                dest = rotateSquare(src, theta);
            }
        } else {
            dest = rotateSquare(src, theta);
        }

        return dest;
    }

    private BufferedImage rotateSquare( BufferedImage src, double theta) {
        int w = src.getWidth();
        int h = src.getHeight();

        // w/2.0 and h/2.0 keep the centre exact, also for odd sizes.
        AffineTransform at = AffineTransform.getRotateInstance(theta, w / 2.0, h / 2.0);
        AffineTransformOp op = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
        return op.filter(src, null);
    }
}
