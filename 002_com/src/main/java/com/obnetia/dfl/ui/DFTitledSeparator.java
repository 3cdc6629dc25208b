/*
 * Draws a title label above a pair of one-pixel lines along the bottom edge, with colors taken
 * from the DFSeparator keys of UIManager. The height is held at 13 px. Layout is switched off, so
 * the label is placed by hand at each paint.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * DFTitledSeparator.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DFTitledSeparator
 *
 * Properties:
 *  DFSeparator.bottomColor
 *  DFSeparator.topColor
 *  DFSeparator.titleColor
 */
public class DFTitledSeparator extends JPanel {
    private Color top    = UIManager.getColor("DFSeparator.topColor");
    private Color bottom = UIManager.getColor("DFSeparator.bottomColor");
    private Color title  = UIManager.getColor("DFSeparator.titleColor");
    private JLabel l_title = new JLabel();
    
    /**
     * Represents preferred height of this component.
     */
    public static final int PREFERRED_HEIGHT = 13;
    
    private final static int LABEL_HEIGHT = 15;
    private final static int VERTICAL_TEXT_GAP = 1;
    /**
     * Kept in step with the label text by the constructor and setTitle.
     */
    private String text = "";
    
    /**
     * Creates new DFTitledSeparator component with given title.
     *
     * @param title     separator title
     */
    public DFTitledSeparator(String title) {
        text = title;
        l_title.setText(title);
        l_title.setForeground(this.title);
        // With a null layout the label has only the bounds that paintComponent gives it.
        super.setLayout(null);
        add(l_title);
        setPreferredSize(new Dimension(1000, PREFERRED_HEIGHT));
    }
    
    /**
     * Retrives separator title.
     *
     * @return separator title
     */
    public String getTitle() {
        return text;
    }
    
    /**
     * Sets new title.
     *
     * @param title     new separator title.
     */
    public void setTitle(String title) {
        text = title;
        l_title.setText(title);
        repaint();
    }
    
    /**
     * Overrided.
     */
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        // Heights above 13, or a height of zero, become 13, and a zero width becomes 1000. The
        // result is stored back as the preferred size, so later calls start from it.
        if ((dim.height > PREFERRED_HEIGHT) || (dim.height == 0))
            dim.height = PREFERRED_HEIGHT;
        
        if (dim.width == 0)
            dim.width = 1000;
        
        setPreferredSize(dim);
        return dim;
    }
    
    /**
     * Overrided.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        // The label's bottom sits one pixel above the component's bottom edge: at height 13 it
        // spans y = -3 to 11, which overlaps line row 11.
        l_title.setBounds(0, getHeight() - LABEL_HEIGHT - VERTICAL_TEXT_GAP, getWidth(), LABEL_HEIGHT);
        
        int w = getWidth();
        int h = getHeight();
        g.setColor(bottom);
        // The bottom color goes on row h - 2, then the top color on the last row h - 1.
        g.drawLine(0, h - 2, w, h - 2);
        
        g.setColor(top);
        g.drawLine(0, h - 1, w, h - 1);
    }
}
