/*
 * Stand-in for the com.sun.image.codec.jpeg API that older JDKs held and Java 17 does not: only
 * the members that the project calls, doing the work on javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JPEGImageDecoder {

    private final InputStream src;

    JPEGImageDecoder(InputStream src) {
        this.src = src;
    }

    public BufferedImage decodeAsBufferedImage() throws IOException {
        // Unlike the JDK's JPEG-only decoder, ImageIO.read also accepts PNG, GIF or BMP.
        BufferedImage image = ImageIO.read(src);
        if (image == null) {
            throw new IOException("Not a JPEG image");
        }
        return image;
    }
}
