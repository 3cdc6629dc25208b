/*
 * Builds a width × height AWT image filled with one flat colour derived from a four-component
 * colour value. Each constructor converts the array with CMYK2RGB and makes a one-entry palette
 * from the result. It then fills a pixel buffer in which every index is 0, so every pixel shows
 * that colour; getImage returns the image.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.util.Arrays;

public class Image4CMYK extends Component {

    Image image = null;
    public Image4CMYK(int[] cmyk, int width, int height) {
        Color c = CMYK2RGB(cmyk);
        byte[] red = new byte[1];
        red[0] = (byte)c.getRed();
        byte[] green = new byte[1];
        green[0] = (byte)c.getGreen();
        byte[] blue = new byte[1];
        blue[0] = (byte)c.getBlue();
        // Every byte points at palette entry 0, the only one.
        byte[] imageData = new byte[width*height];
        Arrays.fill(imageData, (byte)0);
        image = createImage(new MemoryImageSource(width, height, new IndexColorModel(8, 1, red, green, blue), imageData, 0, width));
    }

    public Image4CMYK(short[] cmyk, int width, int height) {
        Color c = CMYK2RGB(cmyk);
        byte[] red = new byte[1];
        red[0] = (byte)c.getRed();
        byte[] green = new byte[1];
        green[0] = (byte)c.getGreen();
        byte[] blue = new byte[1];
        blue[0] = (byte)c.getBlue();
        byte[] imageData = new byte[width*height];
        Arrays.fill(imageData, (byte)0);
        image = createImage(new MemoryImageSource(width, height, new IndexColorModel(8, 1, red, green, blue), imageData, 0, width));
    }

    public Image getImage() {
        return image;
    }

    /**
     * Multiplies each of the first three components by the fourth, then divides by 255 with +127
     * rounding to nearest: {200, 100, 0, 128} gives (100, 50, 0). Results above 255 are clamped,
     * and a null array gives black.
     */
    private Color CMYK2RGB(int[] cmyk) {
        int red = 0;
        int green = 0;
        int blue = 0;
        if(cmyk!=null) {
            red = (cmyk[0]*cmyk[3]+127)/255;
            if(red>255) red = 255;
            green = (cmyk[1]*cmyk[3]+127)/255;
            if(green>255) green = 255;
            blue = (cmyk[2]*cmyk[3]+127)/255;
            if(blue>255) blue = 255;
        }
        return new Color(red, green, blue);
    }

    /**
     * Same conversion for short components.
     */
    private Color CMYK2RGB(short[] cmyk) {
        int red = 0;
        int green = 0;
        int blue = 0;
        if(cmyk!=null) {
            red = (cmyk[0]*cmyk[3]+127)/255;
            if(red>255) red = 255;
            green = (cmyk[1]*cmyk[3]+127)/255;
            if(green>255) green = 255;
            blue = (cmyk[2]*cmyk[3]+127)/255;
            if(blue>255) blue = 255;
        }
        return new Color(red, green, blue);
    }

}
