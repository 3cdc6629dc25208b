/*
 * Paints a toolbar background as three stacked vertical gradients: a 5 px top band, a center band
 * and a 5 px bottom band. The colors and a fixed height come from the DFToolbarPane keys of
 * UIManager. getPreferredSize keeps the superclass width and replaces the height.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * DFToolbarPane.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DFToolbarPane
 *
 * Properties:
 *  DFToolbarPane.centerDark
 *  DFToolbarPane.centerLight
 *  DFToolbarPane.downDark
 *  DFToolbarPane.downLight
 *  DFToolbarPane.height
 *  DFToolbarPane.upDark
 *  DFToolbarPane.upLight
 */ 
public class DFToolbarPane extends JPanel {
    private Color upLight       = UIManager.getColor("DFToolbarPane.upLight");
    private Color upDark        = UIManager.getColor("DFToolbarPane.upDark");
    private Color centerLight   = UIManager.getColor("DFToolbarPane.centerLight");
    private Color centerDark    = UIManager.getColor("DFToolbarPane.centerDark");
    private Color downLight     = UIManager.getColor("DFToolbarPane.downLight");
    private Color downDark      = UIManager.getColor("DFToolbarPane.downDark");
    /**
     * Read once per instance; getPreferredSize always returns this height, whatever the superclass
     * computes.
     */
    private int HEIGHT          = UIManager.getInt("DFToolbarPane.height");
    
    private GradientPaint upGrad;
    private GradientPaint centerGrad;
    private GradientPaint downGrad;
    
    /**
     * Compared with the current size in paintComponent to decide whether calculateGradients runs.
     */
    private int old_width;
    private int old_height;
    
    /**
     * Overrided.
     */
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        if (dim.height != HEIGHT)
            dim.height = HEIGHT;
        
        return dim;
    }

    /**
     * Overrided.
     */
    public void paintComponent(Graphics g) {
        int w = this.getWidth();
        int h = this.getHeight();
        
        // if size is not changed just render gradient
        if ((w != old_width) || (h != old_height)) {
            calculateGradients(w, h);
        }
        
        // The cast is needed because setPaint, which takes a GradientPaint, exists only on
        // Graphics2D.
        Graphics2D g2 = (Graphics2D)g;
        
        g2.setPaint(upGrad);
        g2.fillRect(0, 0, w, 5);
        
        g2.setPaint(centerGrad);
        // The center band fills the rest: at h = 30 it covers y 5 to 25, and the bottom band
        // covers 25 to 30.
        g2.fillRect(0, 5, w, h - 10);
        
        g2.setPaint(downGrad);
        g2.fillRect(0, h - 5, w, 5);
    }
    
    private void calculateGradients(int w, int h) {
        // Each gradient runs top to bottom at x = w / 2, so color changes only with y, and its
        // ends match the band it fills.
        upGrad      = new GradientPaint(w / 2, 0, upLight, w / 2, 5, upDark);
        centerGrad  = new GradientPaint(w / 2, 5, centerLight, w / 2, h - 5, centerDark);
        downGrad    = new GradientPaint(w / 2, h - 5, downLight, w / 2, h, downDark);
    }
}
