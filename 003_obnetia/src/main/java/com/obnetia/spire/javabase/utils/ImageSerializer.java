package com.obnetia.spire.javabase.utils;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes images as 24-bit BMP files.
 */
public class ImageSerializer {
    private static final int BMP_HEADER_SIZE = 54;

    /**
     * Writes the image to the file; false when it can't be written.
     */
    public static boolean saveImage(String fileName, Image img) {
        try {
            // Converted to TYPE_INT_RGB first, because ImageIO.write returns false when no BMP
            // writer fits the image's type, such as one with alpha.
            return ImageIO.write(toRGB(img), "bmp", new File(fileName));
        } catch (IOException e) {
            System.err.println("ImageSerializer: can't write " + fileName + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * The size of the BMP file of the image: the header and the rows of 3 bytes a pixel, each row
     * padded to 4 bytes.
     */
    public static long getBMPFileSize(Image img) {
        // Example: width 10 gives 30 bytes, rounded up to 32; with height 5 that is 54 + 32 × 5 =
        // 214. The 3L keeps wide images from overflowing int.
        long rowSize = ((img.getWidth(null) * 3L) + 3) / 4 * 4;
        return BMP_HEADER_SIZE + rowSize * img.getHeight(null);
    }

    private static BufferedImage toRGB(Image img) {
        // An RGB BufferedImage is written as it is; any other image is drawn onto a new one, which
        // drops alpha.
        if (img instanceof BufferedImage && ((BufferedImage)img).getType() == BufferedImage.TYPE_INT_RGB) {
            return (BufferedImage)img;
        }
        BufferedImage rgb = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics g = rgb.getGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return rgb;
    }
}
