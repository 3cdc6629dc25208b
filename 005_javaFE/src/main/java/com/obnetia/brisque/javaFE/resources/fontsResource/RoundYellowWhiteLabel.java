/*
 * A label whose icon is either a filled yellow circle or an empty 10x10 image. Because both icons
 * are the same size, labels with and without the marker keep their text aligned.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.BImageUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

public class RoundYellowWhiteLabel extends JLabel
{
    public RoundYellowWhiteLabel(String name, boolean isYellow)
    {
        super(name);
        if (!isYellow)
        {
            setIcon(BImageUtils.createEmptyImageIcon(10, 10));
        } else
        {
            setIcon(new YellowIcon());
        }
    }

    class YellowIcon implements Icon
    {
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(Color.yellow);
            // Fills a 10x10 yellow oval at 2,2 of the graphics passed in.
            g.fillOval(2, 2, 10, 10);
        }

        public int getIconWidth()
        {
            return 10;
        }

        public int getIconHeight()
        {
            return 10;
        }
    }
}
