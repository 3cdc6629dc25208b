/*
 * Draws a two-pixel line, horizontal or vertical, as a pair of one-pixel lines in two colours. The
 * painting is done by a private border installed on the component, which reads the outer
 * orientation and colour fields. Every constructor delegates to the four-argument one, which
 * normalises the orientation and size. It fixes the thin dimension at 2 pixels while the long
 * dimension keeps its inherited maximum.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;

public class BSeparator extends JComponent
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL   = 1;

	/**
	 * Default length in pixels, also used when a size below 2 is passed.
	 */
	protected static final int SIZE = 24;
    
	protected static final Color LT_COLOR = new Color(180,180,180);
    protected static final Color RB_COLOR = new Color(255,255,255);

    protected Color ltColor;    
    protected Color rbColor;
    /**
     * Paints the line itself, using one-pixel insets on each side.
     */
    private IcBorder border;
    private int size;
    private int orientation;

    public BSeparator(int aOrientation, Color aLtColor, Color aRbColor, int aSize) {
        // Any value other than VERTICAL is stored as HORIZONTAL, e.g. 5 becomes HORIZONTAL.
        orientation = (aOrientation == VERTICAL) ? VERTICAL : HORIZONTAL;
        ltColor = aLtColor;
        rbColor = aRbColor;
        // A size below 2 is replaced by SIZE, e.g. 0 becomes 24.
        size = (aSize < 2) ? SIZE : aSize;
        border = new IcBorder();
        setBorder(border);
        
        setMinimumSize(new Dimension(2, 2));
		// Read before overriding so that the long axis keeps the maximum the component already
		// had.
		Dimension d = getMaximumSize();

        if (aOrientation == HORIZONTAL) {
            // Horizontal: preferred width is the passed size and the height stays at 2.
            setPreferredSize(new Dimension(aSize, 2));
            setMaximumSize(new Dimension(d.width, 2));            
        }
        else 
        {
            setPreferredSize(new Dimension(2, aSize));
            setMaximumSize(new Dimension(2, d.height));        
        }        
    }

    public BSeparator(int aOrientation, Color aLtColor, Color aRbColor) {
        this(aOrientation, aLtColor, aRbColor, SIZE);
    }

    public BSeparator(Color aLtColor, Color aRbColor) {
        this(HORIZONTAL, aLtColor, aRbColor, SIZE);
    }

    public BSeparator(int aOrientation, Color aLtColor) {
        // The second line falls back to the default white.
        this(aOrientation, aLtColor, RB_COLOR, SIZE);    
    }

    public BSeparator(Color aLtColor) {
        this(HORIZONTAL, aLtColor, RB_COLOR, SIZE);
    }

    public BSeparator(int aOrientation, int aSize) {
        this(aOrientation, LT_COLOR, RB_COLOR, aSize);
    }    

    public BSeparator(int aOrientation) {
        this(aOrientation, LT_COLOR, RB_COLOR, SIZE);
    }
    
    public BSeparator() {
        this(HORIZONTAL, LT_COLOR, RB_COLOR, SIZE);
    }    

    private class IcBorder extends AbstractBorder    
    {        
        /**
         * One shared instance is returned for every component that asks.
         */
        private final Insets insets = new Insets(1, 1, 1, 1);        
        public void paintBorder(Component cmp, Graphics g,
            int x, int y, int width, int height) 
        {
            // Draws from 0,0 rather than from x and y: row 0 in ltColor, row 1 in rbColor, e.g.
            // width 100 gives lines from x 0 to 99.
            if (orientation == HORIZONTAL)
            {            
                g.setColor(ltColor);
                g.drawLine(0, 0, width - 1, 0);
                g.setColor(rbColor);
                g.drawLine(0, 1, width - 1, 1);
            }
            else
            {
                // Vertical: column 0 in ltColor and column 1 in rbColor across the full height.
                g.setColor(ltColor);
                g.drawLine(0, 0, 0, height - 1);
                g.setColor(rbColor);
                g.drawLine(1, 0, 1, height - 1);
            }
        }
        
    	public Insets getBorderInsets(Component cmp)
    	{
    	    return insets;
    	}
    }
}
