/*
 * Panel that paints a BufferedImage at its origin and lets callers draw into that image line by
 * line or in pixel blocks, plus outline rectangles drawn straight onto the screen. Drawing into
 * the image goes through the Graphics2D big, which only setImage creates, so setImage must run
 * before renderLine, renderImage or setWhiteImageBackground. The panel sizes itself to the image
 * and asks its root panel to reposition after each new image. A static check of the system
 * properties decides whether pixel blocks are written with setRGB or drawn through a
 * MemoryImageSource.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class ImagePanel extends JPanel
{
    BufferedImage image;

    protected static Color xorColor = Color.white;  

    /**
     * Null until setImage; the image passed to the constructor gets no graphics, so drawing before
     * setImage throws NullPointerException.
     */
    Graphics2D big;
    LineBorder border = new LineBorder(Color.black, 1);
    
    /**
     * Cached so successive lines with the same RGB reuse one Color object.
     */
    Color lastUsedColor = Color.black;
    PreviewImagePanel root;
    static boolean isPanther = false;
    

    // Mac OS X later than 10.2 writes pixels straight into the buffered image
    static
    {        
        String currentSystem = System.getProperties().getProperty("os.name").
                                                      toLowerCase();
        String OSVersion = System.getProperties().getProperty("os.version");
        // Only a Mac OS name combined with a version that does not begin with 10.1 or 10.2 sets
        // isPanther.
        if(currentSystem.toLowerCase().indexOf("mac")>-1
           && !OSVersion.startsWith("10.1") && !OSVersion.startsWith("10.2"))

          isPanther = true;
    }

    public ImagePanel(BufferedImage image, PreviewImagePanel root)
    {
        this.image = image;
        setLayout(null);
        this.root = root;
    }

    public void renderLine(int x, int y, int lineLength, int rgb)
    {
        // Example: rgb 0xFFFF0000 after a black line creates one new Color, and further lines with
        // that value reuse it.
        if(lastUsedColor.getRGB()!=rgb)
            lastUsedColor = new Color(rgb);
        
        big.setColor(lastUsedColor);
        // The line covers x through x+lineLength inclusive, so a length of 0 still draws one
        // pixel.
        big.drawLine(x, y, x+lineLength, y);
    }

    public void renderImage
    (
      int offsetX, 
      int offsetY, 
      int w, 
      int h, 
      int[] scan
    )
    {
      if(isPanther)
      {
        // scan holds w*h packed ARGB values in rows of w starting at index 0, and setRGB writes
        // them into the image directly.
        image.setRGB(offsetX, offsetY, w, h, scan, 0, w);
      }
      else
      {
        // Otherwise the same array is wrapped as an image and drawn at the offset through big.
        Image img =
            createImage(new MemoryImageSource(w, h, scan,
                                                      0, w));
          big.drawImage(img, offsetX, offsetY , null);  
      }
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        Graphics2D g2 = (Graphics2D)g;
        // The image is drawn unscaled at the top left; any area beyond it keeps the background
        // painted by super.paintComponent.
        g2.drawImage(image, 0, 0, this);
    }


    public void setWhiteImageBackground()
    {       
      big.setColor(Color.white);
      // Fills the whole image, not only the visible part, clearing all earlier drawing.
      big.fill(new Rectangle(0,0,image.getWidth(),image.getHeight()));
    }
    
    public void drawXORRect(Rectangle r)
    {
      Graphics g = this.getGraphics();
      // In XOR mode drawing the same rectangle twice restores the pixels, so an outline can be
      // erased by drawing it again.
      g.setXORMode(xorColor);
      g.drawRect((int)r.getX(),(int)r.getY(),(int)r.getWidth(),(int)r.getHeight());
      g.dispose();
    }
    
    public void drawFrameRect(Rectangle r, Color color)
    {
      Graphics g = this.getGraphics();
      g.setColor(color);
      // The clip is one pixel wider and taller than r because drawRect's outline spans width+1 by
      // height+1 pixels.
      g.setClip((int)r.getX(),(int)r.getY(),(int)r.getWidth()+1,(int)r.getHeight()+1);
      g.drawRect((int)r.getX(),(int)r.getY(),(int)r.getWidth(),(int)r.getHeight());
      g.dispose();
      
    }

    public Dimension getPreferredSize()
    {
        // Preferred size always follows the current image's dimensions.
        return new Dimension(image.getWidth(), image.getHeight());
    }

    public void setImage(BufferedImage image)
    {    
      this.image = image;
      // big is recreated for each image because the old graphics still targets the previous one,
      // and the preferred size is updated before root.setImagePosition so the root sees the new
      // size.
      this.big = this.image.createGraphics();
      this.setPreferredSize(this.getPreferredSize());
      root.setImagePosition();
    }
}
