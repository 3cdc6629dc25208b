/*
 * Each method first turns its input into a BufferedImage through toBufferedImage, then draws it
 * into a new ARGB image with a transform, so the caller's image is never drawn on.
 */
package com.obnetia.spire.javabase.utils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Turns and mirrors page thumbnails.
 */
public class ThumbnailUtils {
    /**
     * The image turned clockwise by degrees (a multiple of 90); a quarter turn swaps its width
     * and height.
     */
    public static Image getRotatedImage(Image image, int degrees) {
        BufferedImage src = toBufferedImage(image);
        int w = src.getWidth();
        int h = src.getHeight();
        // The parity of the count of quarter turns decides the swap: 90 gives 1 and 270 gives 3,
        // so both swap, and 180 gives 2, so neither does; -90 gives -1, which also swaps.
        boolean quarter = (degrees / 90) % 2 != 0;
        BufferedImage dest = new BufferedImage(quarter ? h : w, quarter ? w : h, BufferedImage.TYPE_INT_ARGB);
        AffineTransform t = new AffineTransform();
        // The steps apply to the source in reverse order: its centre moves to the origin, turns,
        // then moves to the centre of dest. For example, 100x50 turned 90 lands centred in a
        // 50x100 dest.
        t.translate(dest.getWidth() / 2.0, dest.getHeight() / 2.0);
        t.rotate(Math.toRadians(degrees));
        t.translate(-w / 2.0, -h / 2.0);
        Graphics2D g = dest.createGraphics();
        g.drawImage(src, t, null);
        g.dispose();
        return dest;
    }

    /**
     * The image mirrored left to right.
     */
    public static Image getMirroredImage(Image image) {
        BufferedImage src = toBufferedImage(image);
        BufferedImage dest = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dest.createGraphics();
        // A negative width draws the image from right to left.
        g.drawImage(src, src.getWidth(), 0, -src.getWidth(), src.getHeight(), null);
        g.dispose();
        return dest;
    }

    private static BufferedImage toBufferedImage(Image image) {
        if (image instanceof BufferedImage) {
            return (BufferedImage)image;
        }
        ImageIcon loaded = new ImageIcon(image);
        // A width or height of -1, which ImageIcon reports for an image that failed to load,
        // becomes 1, since BufferedImage needs positive sizes.
        BufferedImage b = new BufferedImage(Math.max(loaded.getIconWidth(), 1), Math.max(loaded.getIconHeight(), 1),
            BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = b.createGraphics();
        g.drawImage(loaded.getImage(), 0, 0, null);
        g.dispose();
        return b;
    }
}
