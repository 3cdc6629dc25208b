package com.obnetia.spire.colortool.calibrationutils.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

///////////////////////////////////////////////////////////////////////////
//
//  Class RImage, supplies an image of text drawn in a specified orientation.
//
///////////////////////////////////////////////////////////////////////////
public class RImage {

  //Orientation types
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  //Rotator class
  private ImageRotator rotator = new ImageRotator();

  //Image
  private BufferedImage image;

  //x offset for drawing text
  private int x_offset = 7;

  //y offset for drawing text
  private int y_offset = 2;

  //Text
  private String text;

  //Background color
  private Color back;

  //Foreground color
  private Color fore;

  //Orientation
  private int orientation = HORIZONTAL;

  //Font
  private Font font;

  /**
   * Constructor taking in the font, background color,
   * foreground color, text, and orientation.
   */
  public RImage(Font font,
                Color background,
                Color foreground,
                String text,
                int orientation) {
    this.font = font;
    this.back = background;
    this.fore = foreground;
    this.text = text;
    this.orientation = orientation;
    createImage();
  }

  /**
   * Function to create the image.  A temporary BufferedImage
   * is created to get the width and the height of the string
   * as rendered with the font.  The image is created with these dimensions.
   * After the image is created, it is rotated if necessary and the result is
   * stored in the class variable, image.
   */
  private void createImage() {
    // Throwaway image that exists only to get FontMetrics for sizing.
    BufferedImage tmp = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    Graphics g = tmp.getGraphics();
    FontMetrics fm = g.getFontMetrics(font);
    int strWidth = fm.stringWidth(text);
    int strHeight = fm.getHeight();
    // The offsets pad both sides; e.g. text 50 wide and 15 high gives a 64×19 image.
    int imageWidth = strWidth + x_offset * 2;
    int imageHeight = strHeight + y_offset * 2;
    double t = ( (double) imageHeight) / 2;
    // An even height is cut by one so it is always odd; e.g. 20 becomes 19.
    if (t == (int) t) {
      imageHeight--;
    }

    tmp = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
    g = tmp.getGraphics();
    g.setColor(back);
    g.fillRect(0, 0, imageWidth, imageHeight);
    g.setColor(fore);
    g.setFont(font);
    // The baseline is the font height minus 2, which ignores y_offset.
    g.drawString(text, x_offset, strHeight - 2);

    // Any orientation other than the two constants leaves image null.
    switch (orientation) {
      case HORIZONTAL:
        image = tmp;
        break;
      case VERTICAL:
        // 270 degrees makes the text read bottom to top.
        image = rotator.getRotatedImage(tmp, 270.0);
        break;
    }
  }

  //Fetch method for image
  public Image getImage() {
    return image;
  }
}
