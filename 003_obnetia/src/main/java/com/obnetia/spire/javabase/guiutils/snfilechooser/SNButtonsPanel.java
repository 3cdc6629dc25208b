/*
 * Light gray panel of fixed preferred size that draws a two-line etched rule near its top, meant
 * to hold a chooser's buttons. main shows it in a test frame with two round buttons laid out to
 * the right.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SNButtonsPanel extends JPanel
{
    private static Color BACKGROUND = new Color(220,220,220);

    public SNButtonsPanel()
    {
        jbInit();
    }

    public Dimension getPreferredSize()
    {
      // A fixed 400x50 is returned whatever the panel contains, so layouts that honor preferred
      // size will not grow it to fit larger children.
      return new Dimension(400,50);
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        Color LT_COLOR    = new Color(180,180,180);
        Color RB_COLOR    = new Color(255,255,255);

        // A gray line at y=10 with a white line just below at y=11 gives an etched separator
        // across the full current width.
        g.setColor(LT_COLOR);
        g.drawLine(0,10,getWidth(),10);
        g.setColor(RB_COLOR);
        g.drawLine(0,11,getWidth(),11);
    }

    void jbInit()
    {
        setBackground(BACKGROUND);

    }

    public static void main(String[] args)
    {
        try
        {
            // A failure to set the look and feel is printed and the demo still runs with the
            // default one.
            SUI.setUI();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        SNButtonsPanel snButtonsPanel = null;
        BRoundButton test1 = null;
        BRoundButton test2 = null;
        JFrame testFrame = new JFrame("SNButtonsPanel Test");
        JPanel panel = new JPanel(new BorderLayout());

        snButtonsPanel = new SNButtonsPanel();
        snButtonsPanel.setBackground(BACKGROUND);
        // Right alignment with 15-pixel horizontal and 20-pixel vertical gaps places the buttons
        // below the separator drawn at y=10 and y=11.
        snButtonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15,20));

        test1 = new BRoundButton("Test1");
        test2 = new BRoundButton("Test2");

        snButtonsPanel.add(test1);
        snButtonsPanel.add(test2);
        panel.add(snButtonsPanel, BorderLayout.SOUTH);
        testFrame.getContentPane().add(panel);
        testFrame.setSize(new Dimension(300,400));
        testFrame.setVisible(true);
    }


}
