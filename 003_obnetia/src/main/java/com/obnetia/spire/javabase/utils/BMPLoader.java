package com.obnetia.spire.javabase.utils;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads a BMP image file (the form ImageSerializer writes the thumbnails in).
 */
public class BMPLoader {
    /**
     * The image of the file; null when it can't be read.
     */
    public static Image load(String fileName) {
        try {
            // ImageIO.read returns null rather than throwing when no reader knows the format, so
            // callers get null either way.
            return ImageIO.read(new File(fileName));
        } catch (IOException e) {
            System.err.println("BMPLoader: can't read " + fileName + ": " + e.getMessage());
            return null;
        }
    }
}
