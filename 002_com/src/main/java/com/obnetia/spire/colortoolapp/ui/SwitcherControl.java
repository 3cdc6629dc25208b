/*
 * Label that switches between CLOSED and OPENED when a click lands inside its triangle. It shows a
 * right-pointing triangle when closed and a down-pointing one when opened. Each switch repaints
 * and then calls stateChanged on every registered observer with the new state and this control.
 * Clicks outside the triangle change nothing. Painting draws only the triangle, the stored text
 * and a two-line groove from x 120 to 400.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JLabel;

public class SwitcherControl extends JLabel 
{
    public static final int CLOSED = 0;
    public static final int OPENED = 1;
    
    int cur_status = CLOSED;
    
    private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    /**
     * current is both the triangle drawn and the click hit area, and it is swapped together with
     * cur_status.
     */
    Polygon vert_triangle, hor_triangle, current;
    
    private Color 
	text_color = new Color(74, 115, 165),
	sep_color = new Color(181, 181, 181);
        
    ArrayList observers = new ArrayList();
    
    private String text;
    
    public SwitcherControl(String text) {
        this.text = text;
        setBackground(CommonDefs.BASE_BACKGROUND);
        
        // Apex at (13, 11), pointing right; shown when closed.
        vert_triangle = new Polygon(
            new int[] {5, 13, 5}, new int[]{5, 11, 16}, 3
        );
        // Apex at (10, 15), pointing down; shown when opened.
        hor_triangle = new Polygon(
            new int[] {5, 15, 10}, new int[]{6, 6, 15}, 3
        );
        current = vert_triangle;
        
        addMouseListener(
            new MouseAdapter() {
                public void mouseClicked(MouseEvent ev) {
                    Point p = ev.getPoint();
                    if(current.contains(p)) {
                        if(cur_status == CLOSED) {
                            current = hor_triangle;
                            cur_status = OPENED;
                        }    
                        else {
                            current = vert_triangle;
                            cur_status = CLOSED;
                        }    
                        repaint();
                        // Observers run in the order they were added, after the repaint request.
                        for(int i = 0; i < observers.size(); i ++) {
                            SwitcherStateObserver observer = 
                                (SwitcherStateObserver) observers.get(i);
                            observer.stateChanged(
                                cur_status, SwitcherControl.this);
                        }
                    }
                }
            }
        );
        
    }
    
    public int getState() {
        return cur_status;
    }
    
    /**
     * Duplicates are kept, so an observer added twice is called twice per switch.
     */
    public void addSwitcherStateObserver(SwitcherStateObserver observer) {
        observers.add(observer);
    }
    public void removeSwitcherStateObserver(SwitcherStateObserver observer) {
        observers.remove(observer);
    }
    public void removeAllObservers() {
        observers.clear();
    }
    
    /**
     * Does not call super.paintComponent, and draws the stored text rather than the label's own,
     * so nothing else of the label is painted.
     */
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHints(hints);
        
        g2.setColor(Color.black);
        g2.fillPolygon(current);
        
        g2.setColor(text_color);
        g2.drawString(text, 20, 15);
        
        g2.setColor(sep_color);
        g2.drawLine(120, 10, 400, 10);
        g2.setColor(Color.white);
        g2.drawLine(120, 11, 400, 11);
    }
    
}
