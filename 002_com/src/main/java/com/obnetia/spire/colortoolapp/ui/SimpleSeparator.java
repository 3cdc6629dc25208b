/*
 * Paints a vertical divider over its full height, a gray line at x 0 beside a white line at x 1.
 * It reports 2 by 13000 as its minimum, preferred and maximum size.
 */
package com.obnetia.spire.colortoolapp.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SimpleSeparator extends JComponent
{
    public Dimension getPreferredSize()
    {
        return new Dimension(2, 13000);
    }
    
    public Dimension getMaximumSize()
    {
        return new Dimension(2, 13000);
    }
    
    public Dimension getMinimumSize()
    {
        return new Dimension(2, 13000);
    }
    
    
    public void paint(Graphics g)
    {
        Color gray = new Color(181, 181, 181);
        g.setColor(gray);
        g.drawLine(0, 0, 0, getHeight());
        g.setColor(Color.white);
        g.drawLine(1, 0, 1, getHeight());
    }
}
