/*
 * Gray panel for a row of buttons. Its height is 42 pixels in preferred, minimum and maximum size,
 * and its width comes from the layout. Each paint draws a two-line separator along the top edge,
 * mid-gray over white. Every constructor passes its arguments to JPanel and then sets the
 * background.
 */
package com.obnetia.spire.common.ui.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class SButtonsPanel extends JPanel {

// *********************************************************************
// ***** Constants
// *********************************************************************

    protected final static Color BACKGROUND_COLOR = new Color(220, 220, 220);
    /**
     * Color of the top pixel row; the next constant colors the row below it.
     */
    protected final static Color SEPARATOR_LT_COLOR = new Color(180, 180, 180);
    protected final static Color SEPARATOR_RB_COLOR = new Color(255, 255, 255);
    /**
     * Replaces the height in all three size queries, whatever the layout computes.
     */
    protected final static int PANEL_HEIGHT = 42;

// *********************************************************************
// ***** Constructors
// *********************************************************************

    /**
     * Constructor.
     */
    public SButtonsPanel() {
        super();
        jbInit();
    }

    /**
     * Constructor.
     */
    public SButtonsPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        jbInit();
    }

    /**
     * Constructor.
     */
    public SButtonsPanel(LayoutManager layoutManager) {
        super(layoutManager);
        jbInit();
    }

    /**
     * Constructor.
     */
    public SButtonsPanel(LayoutManager layoutManager,
        boolean isDoubleBuffered) {
        super(layoutManager, isDoubleBuffered);
        jbInit();
    }

// *********************************************************************
// ***** JPanel -- Overriden Methods
// *********************************************************************

    /**
     * Override JPanel.paintComponent().
     */
    @Override
    protected void paintComponent(Graphics gr) {
        // The background is filled first so the separator lines are drawn on top of it.
        super.paintComponent(gr);
        int w = getWidth();

        Color origColor = gr.getColor();

        gr.setColor(SEPARATOR_LT_COLOR);
        // Lines end at w - 1, the last pixel column; a width of 300 draws x from 0 to 299.
        gr.drawLine(0, 0, w - 1, 0);
        gr.setColor(SEPARATOR_RB_COLOR);
        gr.drawLine(0, 1, w - 1, 1);

        // Restore the color so later painting with the same Graphics is not affected.
        gr.setColor(origColor);
    }

// *********************************************************************
// ***** Private Methods
// *********************************************************************

    private void jbInit() {
        setBackground(BACKGROUND_COLOR);
    }

// *********************************************************************
// ***** JComponent -- Overriden Methods
// *********************************************************************

    /**
     * Override JComponent.getPreferredSize().
     */
    @Override
    public Dimension getPreferredSize() {
        // Only the height is forced; the width stays as the layout computed it.
        Dimension origDim = super.getPreferredSize();
        origDim.height = PANEL_HEIGHT;
        return origDim;
    }

    /**
     * Override JComponent.getMaximumSize().
     */
    @Override
    public Dimension getMaximumSize() {
        Dimension origDim = super.getMaximumSize();
        origDim.height = PANEL_HEIGHT;
        return origDim;
    }

    /**
     * Override JComponent.getMinimumSize().
     */
    @Override
    public Dimension getMinimumSize() {
        Dimension origDim = super.getMinimumSize();
        origDim.height = PANEL_HEIGHT;
        return origDim;
    }
}
