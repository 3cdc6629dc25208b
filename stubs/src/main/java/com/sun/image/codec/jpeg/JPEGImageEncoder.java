/*
 * Stand-in for the com.sun.image.codec.jpeg API that older JDKs held and Java 17 does not: only
 * the members that the project calls, doing the work on javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {

    private final OutputStream dest;

    JPEGImageEncoder(OutputStream dest) {
        this.dest = dest;
    }

    public void encode(BufferedImage image) throws IOException {
        BufferedImage rgb = image;
        // the JPEG writer of ImageIO takes no alpha channel
        if (image.getColorModel().hasAlpha()) {
            rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(image, 0, 0, null);
        }
        if (!ImageIO.write(rgb, "jpeg", dest)) {
            throw new IOException("No JPEG writer");
        }
    }
}
