/*
 * Paints the panel as usual, then overlays up to two images. One is centred across the width near
 * the bottom, and one is centred down the height near the left edge; a null image is skipped.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortool.calibrationutils.util.RImage;

import java.awt.Graphics;

import javax.swing.JPanel;

public class TitledPanel extends JPanel 
{
    private RImage
    h_image, //at the bottom
    v_image; //on left side
    
    public TitledPanel(RImage h_image, RImage v_image)
    {
        super();
        this.h_image = h_image;
        this.v_image = v_image;
    }
    
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        int
        w = getWidth(),
        h = getHeight();
        
        drawHorizontalImage(g, w, h);
        
        drawVerticalImage(g, w, h);
    }
    
    private void drawHorizontalImage(Graphics g, int w, int h)
    {
        if(h_image!=null)
        {
            // Width 200 and image width 100 give x 2 + 50 = 52; the image bottom sits 2 pixels
            // above the panel bottom.
            int
            icon_width = h_image.getImage().getWidth(this),
            x = 2 + (w-icon_width)/2;
            
            g.drawImage(
                h_image.getImage(), x, 
                h-h_image.getImage().getHeight(this)-2, this);
        }
    }
    
    private void drawVerticalImage(Graphics g, int w, int h)
    {
        if(v_image!=null)
        {
            // Height 100 and image height 40 give y 2 + 30 = 32, drawn 2 pixels from the left
            // edge.
            int
            icon_height = v_image.getImage().getHeight(this),
            y = 2+(h-icon_height)/2;
            
            g.drawImage(v_image.getImage(), 2, y, this);
        }
    }
}
