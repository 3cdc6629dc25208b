/*
 * Builds small ARGB images and icons for Swing: blank or bordered placeholders, overlays of one
 * image on another, framed thumbnails, faded copies, and flat icon-only buttons. Each image method
 * draws through the Graphics of a new TYPE_INT_ARGB BufferedImage, and the ImageIcon overloads
 * only wrap those results. The shorter overloads supply defaults: the transparent color, no
 * border, centered placement, or alpha -1. The static fields are built when the class loads, in
 * the order they are declared.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BImageUtils {

   /**
    * Private so the class cannot be instantiated; every member is static.
    */
   private BImageUtils() { }

   // Common colors
   public static final Color TRANSPARENT_COLOR = BUI.getTransparentColor();
   /**
    * Static fields initialize in textual order, so this must stay above EMPTY_16 and EMPTY_32,
    * whose creation reads it; moved below them, they would be drawn while it is still null.
    */
   public static final Color EMPTY_IMAGE_COLOR = TRANSPARENT_COLOR;

   // Empty image icons
   public static final ImageIcon EMPTY_16 = createEmptyImageIcon(16, 16);
   public static final ImageIcon EMPTY_32 = createEmptyImageIcon(32, 32);

   // Image thumbnail creation
   private static final Color THUMB_BG_COLOR = BUI.getColor(225);
   private static final Color THUMB_LT_BORDER_COLOR = BUI.getColor(173);
   private static final Color THUMB_RB_BORDER_COLOR = BUI.getColor(255);

   // Separation icon creation
   private static final Color SEPARATION_BORDER_COLOR = BUI.getColor(120, 40, 40);

   // Image button creation
   private static final Insets MARGIN_INSETS = new Insets(0, 0, 0, 0);


   /*********************************************************/
   /****************** Empty Image Creation *****************/
   /*********************************************************/

   public static Image createEmptyImage(int width, int height, Color color, Color borderColor) {
      // BufferedImage throws IllegalArgumentException for a width or height of zero or less, so
      // such sizes are raised to 1.
      width = (width > 0 ? width : 1);
      height = (height > 0 ? height : 1);
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics g = image.getGraphics();
      if (borderColor == null) {
         g.setColor(color);
         g.fillRect(0, 0, width, height);
      } else {
         g.setColor(borderColor);
         // drawRect outlines width+1 by height+1 pixels; in a 10x10 image it spans columns 0..10,
         // so the right and bottom lines fall outside the image and only the left and top lines
         // land on it.
         g.drawRect(0, 0, width, height);
         // Images 2 pixels or smaller in either dimension get the border only; the fill for a
         // 10x10 image covers pixels 1..9 in both directions.
         if (width > 2 && height > 2) {
            g.setColor(color);
            g.fillRect(1, 1, width - 1, height - 1);
         }
      }
      return image;
   }
   public static Image createEmptyImage(int width, int height, Color color) {
      return createEmptyImage(width, height, color, null);
   }
   public static Image createEmptyImage(int width, int height) {
      return createEmptyImage(width, height, EMPTY_IMAGE_COLOR, null);
   }

   public static ImageIcon createEmptyImageIcon(int width, int height, Color color, Color borderColor) {
      return new ImageIcon(createEmptyImage(width, height, color, borderColor));
   }
   public static ImageIcon createEmptyImageIcon(int width, int height, Color color) {
      return new ImageIcon(createEmptyImage(width, height, color, null));
   }
   public static ImageIcon createEmptyImageIcon(int width, int height) {
      return new ImageIcon(createEmptyImage(width, height, EMPTY_IMAGE_COLOR, null));
   }

   /**
    * Bordered swatch outlined in the fixed SEPARATION_BORDER_COLOR; the overloads without a size
    * use 10x10.
    */
   public static ImageIcon createSeparationIcon(int width, int height, Color color) {
      return new ImageIcon(createEmptyImage(width, height, color, SEPARATION_BORDER_COLOR));
   }
   public static ImageIcon createSeparationIcon(int width, int height, int r, int g, int b) {
      return new ImageIcon(createEmptyImage(width, height, new Color(r, g, b), SEPARATION_BORDER_COLOR));
   }
   public static ImageIcon createSeparationIcon(Color color) {
      return new ImageIcon(createEmptyImage(10, 10, color, SEPARATION_BORDER_COLOR));
   }
   public static ImageIcon createSeparationIcon(int r, int g, int b) {
      return new ImageIcon(createEmptyImage(10, 10, new Color(r, g, b), SEPARATION_BORDER_COLOR));
   }


   /*********************************************************/
   /****************** Image Composite Creation *************/
   /*********************************************************/

   public static Image createOverlayImage(Image bgImage, Image fgImage, int x, int y) {

      // Create image
      int w = bgImage.getWidth(null);
      // The result takes the background's size, so any part of the foreground outside it is
      // clipped.
      w = (w > 0 ? w : 1);
      int h = bgImage.getHeight(null);
      h = (h > 0 ? h : 1);
      BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
      Graphics g = image.getGraphics();

      // Draw background image
      g.drawImage(bgImage, 0, 0, null);

      // Determine x,y location
      int x0 = x, y0 = y;

      // X location
      if (x < 0 || x > w) {
         // An x that is negative or past the width, such as the -1 the overloads pass, centers the
         // foreground: with w=32 and a 16-pixel foreground, x0 = (32-16)/2 = 8, and a foreground
         // as wide as the background or wider goes to 0.
         x0 = fgImage.getWidth(null);
         x0 = (x0 >= w ? 0 : (w - x0) / 2);
      }

      // Y location
      if (y < 0 || y > h) {
         // The same centering rule as x, applied to the height.
         y0 = fgImage.getHeight(null);
         y0 = (y0 >= h ? 0 : (h - y0) / 2);
      }

      // Draw foreground image
      g.drawImage(fgImage, x0, y0, null);

      return image;
   }
   public static Image createOverlayImage(Image bgImage, Image fgImage) {
      return createOverlayImage(bgImage, fgImage, -1, -1);
   }

   public static ImageIcon createOverlayImageIcon(ImageIcon bgIcon, ImageIcon fgIcon, int x, int y) {
      return new ImageIcon(createOverlayImage(bgIcon.getImage(), fgIcon.getImage(), x, y));
   }
   public static ImageIcon createOverlayImageIcon(ImageIcon bgIcon, ImageIcon fgIcon) {
      return new ImageIcon(createOverlayImage(bgIcon.getImage(), fgIcon.getImage(), -1, -1));
   }


   /*********************************************************/
   /********************* Thumbnail Creation ****************/
   /*********************************************************/

   public static Image createThumbnailImage(Image image, int size, Image imageType) {

      // Initialize
      int bs = 1; // BORDER SIZE
      // Inner area left after a 1-pixel border on each side; size 64 gives s = 62.
      int s = size - 2 * bs; // Image size
      Image img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
      Graphics g = img.getGraphics();

      // Overall border
      g.setColor(THUMB_BG_COLOR);
      g.fillRect(0, 0, size, size); // Flat background color
      // Left and top edges take one color and right and bottom the other; the bottom line spans
      // the full width, while the left, top and right lines stop one pixel short.
      g.setColor(THUMB_LT_BORDER_COLOR);
      g.drawLine(0, size - 2, 0, 0); // Left border
      g.drawLine(1, 0, size - 2, 0); // Top border
      g.setColor(THUMB_RB_BORDER_COLOR);
      g.drawLine(size - 1, 0, size - 1, size - 2); // Right border
      g.drawLine(0, size - 1, size - 1, size - 1); // Bottom border

      // Draw image
      int w = image.getWidth(null);
      int h = image.getHeight(null);
      // Images that fit are centered without scaling: 40x20 in size 64 is drawn at x = (62-40)/2+1
      // = 12, y = (62-20)/2+1 = 22.
      if (w <= s && h <= s) {
         g.drawImage(image, (s - w) / 2 + bs, (s - h) / 2 + bs, null); // drawImage(image, x, y)
      } else {
         if (w > h) {
            // A wider image fills the full inner width with proportional height, rounded up by the
            // +1: 200x100 with s=62 gives th = 62*100/200+1 = 32, y = 1+(62-32)/2 = 16, so it is
            // drawn into (1,16)-(63,48).
            int th = s * h / w + 1;
            int y = bs + (s - th) / 2;
            g.drawImage(image, bs, y, bs + s, y + th, 0, 0, w, h, null); // drawImage(image, x1, y1, x2, y2, sx1, sy1, sx2, sy2, null)
         } else {
            // The tall case mirrors the wide one: the height fills s and the width scales.
            int tw = s * w / h + 1;
            int x = bs + (s - tw) / 2;
            g.drawImage(image, x, bs, x + tw, bs + s, 0, 0, w, h, null); // drawImage(image, x1, y1, x2, y2, sx1, sy1, sx2, sy2, null)
         }
      }

      // Draw image type
      if (imageType != null) {
         // The type badge sits in the bottom-right corner, 2 pixels inside the border: a 16x16
         // badge on size 64 lands at (64-16-1-2, 64-16-1-2) = (45,45).
         g.drawImage(imageType, size - imageType.getWidth(null) - bs - 2, size - imageType.getHeight(null) - bs - 2, null);
      }

      return img;
   }
   public static Image createThumbnailImage(Image image, int size) {
      return createThumbnailImage(image, size, null);
   }

   public static ImageIcon createThumbnailImageIcon(Image image, int size, Image imageType) {
      return new ImageIcon(createThumbnailImage(image, size, imageType));
   }
   public static ImageIcon createThumbnailImageIcon(Image image, int size) {
      return new ImageIcon(createThumbnailImage(image, size, null));
   }


   /*********************************************************/
   /****************** Disabled Image Creation **************/
   /*********************************************************/

   public static ImageIcon createTransparentImageIcon(Image image, int alpha) {
      // A null image yields an empty ImageIcon instead of an exception.
      if (image == null) {
         return new ImageIcon();
      } else if (alpha >= 0 && alpha <= 255) {
         return new ImageIcon(BImageFilter.createTransparentImage(image, alpha));
      } else {
         return new ImageIcon(BImageFilter.createTransparentImage(image));
      }
   }
   public static ImageIcon createTransparentImageIcon(Image image) {
      return createTransparentImageIcon(image, -1);
   }

   public static ImageIcon createTransparentImageIcon(ImageIcon icon, int alpha) {
      // A null icon, or one with no width, is returned unchanged, so a null input gives null back.
      return (icon == null || icon.getIconWidth() <= 0 ? icon : createTransparentImageIcon(icon.getImage(), alpha));
   }
   public static ImageIcon createTransparentImageIcon(ImageIcon icon) {
      return createTransparentImageIcon(icon, -1);
   }

   public static ImageIcon createDisabledImageIcon(ImageIcon icon) {
      // The disabled look is the transparent variant with the filter's default alpha.
      return createTransparentImageIcon(icon, -1);
   }


   /*********************************************************/
   /********************* Button Creation *******************/
   /*********************************************************/

   public static void setImageButtonStyle(AbstractButton button) {
      // Turns off focus requests, fill, focus paint and border so only the icon is painted, and
      // zero margins make the button hug its icon; every button shares the one Insets instance.
      button.setRequestFocusEnabled(false);
      button.setContentAreaFilled(false);
      button.setFocusPainted(false);
      button.setBorderPainted(false);
      button.setBorder(null);
      button.setMargin(MARGIN_INSETS);
   }

   /**
    * Each null argument is skipped, leaving that JButton property at its default.
    */
   public static JButton createImageButton(Icon icon, Icon pressedIcon, boolean createDisableIcon,
         String tooltip, String actionCommand, ActionListener listener) {
      JButton button = new JButton();

      // Set style
      setImageButtonStyle(button);

      // Add icon
      if (icon != null) {
         button.setIcon(icon);
         // Only an ImageIcon exposes the Image the filter needs; other Icon types get no disabled
         // icon set here.
         if (createDisableIcon && icon instanceof ImageIcon) {
            button.setDisabledIcon(createDisabledImageIcon((ImageIcon)icon));
         }
      }

      // Add pressed icon
      if (pressedIcon != null) {
         button.setPressedIcon(pressedIcon);
      }

      // Add tooltip
      if (tooltip != null) {
         button.setToolTipText(tooltip);
      }

      // Add action command
      if (actionCommand != null) {
         button.setActionCommand(actionCommand);
      }

      // Add listener
      if (listener != null) {
         button.addActionListener(listener);
      }

      return button;
   }

   public static JButton createImageButton(Icon icon, Icon pressedIcon,
         String tooltip, String actionCommand, ActionListener listener) {
      // This overload never builds a disabled icon.
      return createImageButton(icon, pressedIcon, false, tooltip, actionCommand, listener);
   }

}
