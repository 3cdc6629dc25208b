/*
 * A small Swing component that draws a framed white square with a 5-pixel marker in each corner
 * and lets the user click one corner to pick a mark location. The four corner Rectangle objects
 * are created once and then moved to the current size on every paint. So selectedRect, which
 * always points at one of them, encodes the choice by object identity, not by coordinates.
 * getMarkLocation and setMarkLocation turn that identity into one of four labels and back. Mouse
 * moves switch to a crosshair over a marker, and clicks change the selection only while the
 * enabled flag is set.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.output.OutputDefinitions;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;

public class BaseLocationChooser extends JComponent {
    private static final int RECT_SIZE = 5;

    /**
     * Indexed [row][column]: row 0 is the top and row 1 the bottom, column 0 the left and column 1
     * the right, as createRectArray places them and getMarkLocation names them.
     */
    Rectangle [][] baseRect = new Rectangle [2][2];
    /**
     * The constructor's initRect replaces this placeholder with baseRect[0][0], so the top-left
     * corner is selected by default.
     */
    Rectangle selectedRect = new Rectangle();

    private static final Color DISABLE_COLOR = UIManager.getColor( "Label.disabledForeground");
    /**
     * Kept apart from JComponent's own flag because paint and the click handler read this field.
     */
    boolean enabled = true;

    public BaseLocationChooser() {
        try {
            jbInit();
            initRect();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                this_mouseClicked(e);
            }
        });
        this.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                this_mouseMoved(e);
            }
        });
    }
    /**
     * Painting goes in layers: the dialog colour fills the whole area, then a white square inset
     * by 3 pixels, then an outline 2 pixels in. The corners come next, and the selected corner is
     * drawn last so its colour covers the black marker beneath it.
     */
    public void paint(Graphics g) {
        Dimension size = getSize();
        int width = size.width;
        int height = size.height;

        // draw the boundary
        g.setColor(OutputDefinitions.DLGCOLOR);
        g.fillRect(0,0,size.width,size.height);
        g.setColor( Color.white);
        g.fillRect(3,3,width - 6,height - 6);
        g.setColor( (enabled)? Color.black : DISABLE_COLOR );
        g.drawRect(2,2,width-5,height-5);

        // draw all rects
        createRectArray(width, height);
        g.setColor( (enabled)? Color.black : DISABLE_COLOR );
        for (int i = 0; i < baseRect.length; i++) {
            for (int j = 0; j < baseRect[i].length; j++) {
                Rectangle rt = baseRect[i][j];
                g.fillRect(rt.x,rt.y,rt.width,rt.height);
            }
        }
        // draw selected rect in a unique color
        g.setColor( (enabled)? Color.red : new Color( 255, 200, 200) );
        g.fillRect( selectedRect.x, selectedRect.y, selectedRect.width, selectedRect.height);
    }

    private void initRect() {
        for(int i=0; i < baseRect.length; i++) {
            for(int j=0; j<baseRect[i].length; j++) {
                baseRect[i][j] = new Rectangle();
            }
        }
        selectedRect = baseRect[0][0];
    }

    /**
     * For a 50x50 component both offsets are 45, giving 5x5 markers at (0,0), (45,0), (0,45) and
     * (45,45), flush with each corner.
     */
    private void createRectArray(int width, int height) {
        int offsetX = width - RECT_SIZE;
        int offsetY = height - RECT_SIZE;
        for (int i=0; i < baseRect.length; i++) {
            for (int j = 0; j < baseRect[i].length; j++ ) {
                Rectangle rt = baseRect[i][j];
                // Column j drives x and row i drives y.
                rt.setLocation( 0 + offsetX * j, 0 + offsetY * i);
                rt.setSize( RECT_SIZE, RECT_SIZE );
            }
        }
    }

    /**
     * Returns the first rectangle that contains the point, or null. Before the first paint all
     * rectangles are empty, so nothing matches.
     */
    private Rectangle getRectangle( Rectangle [][] rtArray, Point pt ) {
        Rectangle rt = null;
        for( int i = 0; i < rtArray.length; i++) {
            for( int j = 0; j < rtArray[i].length; j++) {
                rt = rtArray[i][j];
                if( rt.contains(pt) ) {
                    return rt;
                }
            }
        }
        return null;
    }

    /**
     * Matches by equals, that is by coordinates rather than identity, and returns (row, column) as
     * a Point.
     */
    private Point getPoint( Rectangle rect ) {
        for( int i = 0; i < baseRect.length; i++) {
            for( int j = 0; j < baseRect[i].length; j++) {
                if( rect.equals( baseRect[i][j] ) ) {
                    return new Point(i,j);
                }
            }
        }
        return null;
    }

    /**
     * Compares by reference, which works because the corner rectangles are moved in place rather
     * than replaced; any other object yields an empty string.
     */
    public String getMarkLocation() {
        if( selectedRect == baseRect[0][0]) {
            return("Top left");
        }
        else if( selectedRect == baseRect[0][1]) {
            return("Top right");
        }
        else if( selectedRect == baseRect[1][0]) {
            return("Bottom left");
        }
        else if( selectedRect == baseRect[1][1]) {
            return("Bottom right");
        }
        else {
            return("");
        }
    }

    /**
     * An unrecognised label leaves the selection unchanged. No repaint is requested here, so the
     * new choice shows on the next paint.
     */
    public void setMarkLocation( String location ) {
        if( location.equals("Top left")) {
            this.selectedRect = baseRect[0][0];
        } else if( location.equals("Top right")) {
            this.selectedRect = baseRect[0][1];
        } else if( location.equals("Bottom left")) {
            this.selectedRect = baseRect[1][0];
        } else if( location.equals("Bottom right")) {
            this.selectedRect = baseRect[1][1];
        }
    }

	/**
	 * Stores the flag for paint and click handling, and passes it on so Swing's enabled state
	 * matches.
	 */
	public void setEnabled( boolean enabled) {
		this.enabled = enabled;
		super.setEnabled( enabled);
	}

    /**
     * The crosshair appears over a marker even when the component is disabled.
     */
    void this_mouseMoved(MouseEvent e) {
        Point pt = e.getPoint();
        Rectangle rt = getRectangle(baseRect, pt);
        if( rt != null ) {
            this.setCursor( Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR) );
        } else {
            this.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
        }
    }
    /**
     * A click outside every marker, or any click while disabled, leaves the selection as it is.
     */
    void this_mouseClicked(MouseEvent e) {
        Rectangle rt = getRectangle(this.baseRect, e.getPoint() );
        if( rt != null && enabled ) {
            this.selectedRect = rt;
            this.repaint();
            this.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
        } else {
            return;
        }
    }

    /**
     * Demo: a dialog with a null layout holding a 50x50 chooser at (100,100).
     */
    public static void main(String[] args)  {
        BaseLocationChooser BaseLocationChooser1 = new BaseLocationChooser();
        BaseLocationChooser1.setBounds(new Rectangle(100,100,50,50));
        JDialog dlg = new JDialog();
        dlg.getContentPane().setLayout(null);

        dlg.setSize( 400, 400);
        BaseLocationChooser1.repaint();
        dlg.getContentPane().add(BaseLocationChooser1, null);
        dlg.setVisible(true);
        BaseLocationChooser1.repaint();
    }
}
