/*
 * Paints a two-pixel horizontal groove, a white line over a light gray one, across its width, and
 * asks for a very wide preferred size.
 */
package com.obnetia.spire.colortoolapp.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class Separator extends JPanel
{
    protected void paintComponent(Graphics g)
    {
        int w = getSize().width;
        g.setColor(Color.white);
        g.drawLine(0, 0, w, 0);
        g.setColor(Color.lightGray);
        g.drawLine(0, 1, w, 1);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(13000, 2);
    }
    
}
