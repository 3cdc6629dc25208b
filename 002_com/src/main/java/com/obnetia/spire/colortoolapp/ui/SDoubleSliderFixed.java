/*
 * Draws a horizontal track with two draggable thumbs below it that bound a range, and a fixed
 * marker above it at a position given as 0-100. It reports the range to DoubleSliderObserver
 * objects. All positions are kept as pixel x-coordinates, and the getters turn them into fractions
 * 0..1 of the track between the side paddings. The geometry depends on the component width, so the
 * three triangles are first built during the first paintComponent; before that, setFixedValue only
 * stores the value. Clicks and drags move a thumb, repaint, and then call rangeChanged on every
 * observer; subclasses paint the background.
 */
package com.obnetia.spire.colortoolapp.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.swing.JComponent;

public abstract class SDoubleSliderFixed extends JComponent implements DoubleSliderObservable{

    //slider parts
    
    private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    //list of observers to notify on left/right thumbs motion
    private ArrayList observers = new ArrayList();
    private Paint paint;
    
    //triangles for left/right thumbs and for fixed value
    GeneralPath left_tr;
    GeneralPath right_tr;
    /**
     * Thumb being dragged, or null. The drag handler compares it by identity with left_tr, so the
     * thumb paths must be reshaped in place and never replaced.
     */
    GeneralPath selected;
    /**
     * Marker triangle above the track at current; built in buildThumbs and reshaped by
     * recalculateFixedTriangle.
     */
    private GeneralPath fixed;
    
    /*
     * constants
     */
    private final double LEFT_PAD = 7;
    /**
     * The track spans x from LEFT_PAD to width minus LEFT_PAD. Its top is at UP_PAD and its bottom
     * at UP_PAD plus SLIDER_HEIGHT, which is y 14.
     */
    private final double UP_PAD = 4;
    private final double SLIDER_HEIGHT = 10;
    /**
     * Thumbs are 14 pixels wide and 6 tall below the track; the marker is 12 wide and 5 tall above
     * it.
     */
    private final double TRIANGLE_HALF_WIDTH = 7;
    private final double TRIANGLE_HEIGHT = 6;
    private final double FIXED_TRIANGLE_HALF_WIDTH = 6;
    private final double FIXED_TRIANGLE_HEIGHT = 5;
    
    /**
     * True only between a press that lands on a thumb and the next release; drag events are
     * ignored otherwise.
     */
    boolean moving = false;
    /**
     * Track outline, created once on the first paint and used as the hit area for clicks.
     */
    Rectangle rect;
    /**
     * Vertex coordinates of the left thumb, right thumb and marker, filled only by buildThumbs.
     */
    private double[] x1, y1, x2, y2, x3, y3;
    /*
     * left and right slider bounds and the current value...
     */
    double left, right, current;
    /**
     * Marker position as a percentage from the left end of the track, already mirrored when the
     * direction is reversed.
     */
    private double fixed_value;    
    /**
     * Set by the first paint once the triangles exist; until then setFixedValue skips the
     * geometry.
     */
    private boolean painted = false;
    private boolean reg_direction = true;

    /**
     * @param value - value in range 0-100
     * @param direction - if false, the fixed value is mirrored (100 - value)
     */
    public SDoubleSliderFixed(double value, boolean direction) { 
        // With direction false, a value of 30 is stored as 70, placing the marker 70 percent from
        // the left.
        reg_direction = direction;
        x1 = new double[3];
        y1 = new double[3];
        x2 = new double[3];
        y2 = new double[3];
        x3 = new double[3];
        y3 = new double[3];
        
        //fixed value: 0-100, 0 at the extreme left of the slider
        if(reg_direction)
            fixed_value = value;
        else
            fixed_value = 100 - value;
        
        //click on the slider moves the nearest thumb, pressing a thumb starts dragging
        addMouseListener(new MouseAdapter() {
            // A click inside the track moves the left thumb when it falls left of the marker, and
            // otherwise the right thumb. This keeps left at or below current and right at or above
            // it.
            public void mouseClicked(MouseEvent e) {
                Point p = e.getPoint();
                //rect stores position of regular slider (without triangles)
                if(rect.contains(p)) {
                    double tmp = p.getX();
                    if(tmp < current) {
                        left = tmp;
                        recalculateTriangle(
                            left_tr, tmp
                        );
                    }
                    else {
                        right = tmp;
                        recalculateTriangle(
                            right_tr, tmp 
                        );
                    }
                    repaint();
                    notifyObservers();
                }
            
            }
            // The left thumb is tested first, so where the two triangles overlap a press picks the
            // left one.
            public void mousePressed(MouseEvent e) {
                Point p = e.getPoint();
                if(left_tr.contains(p)) {
                    selected = left_tr;
                    moving = true;
                }
                else if(right_tr.contains(p)) {
                    selected = right_tr;
                    moving = true;
                }
            }
            public void mouseReleased(MouseEvent e) {
                selected = null;
                moving = false;
            }
        });
        
        addMouseMotionListener(
            new MouseMotionAdapter() {
                public void mouseDragged(MouseEvent e) {
                    if(moving) {
                        // For width 200, a pointer at 195 becomes 193; then a left thumb with the
                        // marker at 100 is held at 100, so it never passes the marker.
                        double x = e.getPoint().getX();
                        // Track bounds are checked first, then the clamp to current is
                        // applied.
                        if(x < LEFT_PAD) 
                            x = LEFT_PAD;
                        else if(x > getWidth() - LEFT_PAD) 
                            x = getWidth() - LEFT_PAD;
                        if(selected == left_tr) {
                            if(x > current) 
                                x = current;
                        }
                        else {
                            if(x < current) 
                                x = current;
                        }
                            
                        // The thumb is reshaped before left or right changes, and observers hear
                        // of the move only after both.
                        recalculateTriangle(selected, x);
                        if(selected == left_tr)
                            left = x;
                        else 
                            right = x;
                        repaint();
                        notifyObservers();
                    }
                }
            }
        );
        
    }
    
    /**
     * @param value - value in range 0-100
     *
     */
    public SDoubleSliderFixed(double value)
    {
        this(value,true);
    }
    
    /**
     * left, right and current hold pixel positions, and each getter maps one to a track fraction.
     * For width 214, left at 57 gives (57 - 7) / 200 = 0.25.
     */
    public double getLeftLimit() {
        return(left - LEFT_PAD)/(getWidth()-2*LEFT_PAD);
    }
    
    public double getRightLimit() {
        return (right - LEFT_PAD)/(getWidth() - 2*LEFT_PAD);
    }

    public double getCurrentValue() {
        return (current - LEFT_PAD)/(getWidth() - 2*LEFT_PAD);
    }
    
    /*
     * notify all the observers about current state of the slider
     */
    final void notifyObservers() {
        // Observers are called in the order they were added, each with this slider.
        for(int i = 0; i < observers.size(); i ++) {
            DoubleSliderObserver observer = (DoubleSliderObserver)observers.get(i);
            observer.rangeChanged(this);
        }
    }

    /*
     * add an observer to list of observers
     */
    public void addSliderObserver(DoubleSliderObserver observer) {
        // The list accepts duplicates, so an observer added twice is notified twice; remove drops
        // one occurrence.
        observers.add(observer);
    }

    /*
     * remove an observer from list of observers
     */
    public void removeSliderObserver(DoubleSliderObserver observer) {
        observers.remove(observer);
    }
 
    /*
     * remove all observers from the list
     */
    public void removeAllObservers() {
        observers.clear();
    }

    /**
     * @param value value in range 0-100
     */
    public void setFixedValue(double value) {
    	if(reg_direction)
            fixed_value = value;
        else
            fixed_value = 100 - value;
        
        // Before the first paint the triangles do not exist; buildThumbs later places the marker
        // from the stored value.
        if(!painted)
            return;
        
        // Maps the percentage to a pixel: width 214 and value 80 give 7 + 200 * 80 / 100 = 167.
        current = LEFT_PAD + ((getWidth() - 2 * LEFT_PAD) * fixed_value)/100.0;
        recalculateFixedTriangle(current);
        // Pushes any thumb the marker has passed, so the range still holds the marker. With right
        // at 150 and current 167, right moves to 167. Observers are not notified here.
        if(current < left) {
            left = current;
            recalculateTriangle(
                left_tr, left
            );
            
        }
        if(current > right) {
            right = current;
            recalculateTriangle(
                right_tr, right
            );
        }
        
        
        repaint();
        
    }
    
    /**
     * Apex at the track top and base 5 pixels higher, so the marker points down onto the track.
     */
    private void recalculateFixedTriangle(double new_center) {
        fixed.reset();
        double x = new_center;
        double y = UP_PAD;
        fixed.moveTo((float)x, (float) y);
        fixed.lineTo((float)x + (float)FIXED_TRIANGLE_HALF_WIDTH,
            (float)y - (float)FIXED_TRIANGLE_HEIGHT);
        fixed.lineTo((float)x - (float)FIXED_TRIANGLE_HALF_WIDTH,
            (float)y - (float)FIXED_TRIANGLE_HEIGHT);
        fixed.closePath();
    }
    
    /**
     * Reshapes the given path in place, with its apex at the track bottom and its base 6 pixels
     * lower, so the thumb points up at x new_center.
     */
    final void recalculateTriangle(
            GeneralPath tr,  
            double new_center) {
        tr.reset();
        double x = new_center;
        double y = UP_PAD + SLIDER_HEIGHT;
        tr.moveTo((float) x, (float) y);
        tr.lineTo((float)  x + (float) TRIANGLE_HALF_WIDTH, 
                    (float) y + (float) TRIANGLE_HEIGHT);
        tr.lineTo((float) x - (float) TRIANGLE_HALF_WIDTH,
                        (float)y + (float) TRIANGLE_HEIGHT);
        tr.closePath();
        
    }
    
    public void paintComponent(Graphics g)
    {
        int width = getWidth();
   
        // Width is only known once the component is laid out, so the geometry is built here on the
        // first paint.
        if(!painted) {
            buildThumbs();
            painted = true;
        }
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHints(hints);
        // The background is painted before the outline and shapes so they stay on top.
        drawBackground(g2);
        
        g2.setColor(Color.black);
        if(rect == null)
            rect = new Rectangle(
                7, (int)UP_PAD,
                width - 2 * (int) LEFT_PAD, (int) SLIDER_HEIGHT
            );
        g2.draw(rect);
        g2.fill(left_tr);
        g2.fill(right_tr);
        g2.fill(fixed);
        
        // Vertical line through the marker, from the track top to 2 pixels below the track bottom.
        Line2D line = new Line2D.Double(
            current,
            UP_PAD,
            current,
            UP_PAD + SLIDER_HEIGHT + 2
        );
        g2.draw(line);
        
    }      

    /**
     * Called at each paint before the track is drawn; subclasses fill whatever lies under the
     * slider.
     */
    protected abstract void drawBackground(Graphics2D g2);
    
    /**
     * Places the left thumb at the left end, the right thumb at the right end, and the marker from
     * fixed_value. Width 214 and value 25 put current at 7 + 200 * 25 / 100 = 57.
     */
    private void buildThumbs() {
        left = LEFT_PAD ;
        x1[0] = left;
        x1[1] = x1[0] + TRIANGLE_HALF_WIDTH;
        x1[2] = x1[0] - TRIANGLE_HALF_WIDTH;
        y1[0] = UP_PAD + SLIDER_HEIGHT;
        y1[1] = y1[2] = y1[0] + TRIANGLE_HEIGHT;

        left_tr = new GeneralPath();
        left_tr.moveTo((float)x1[0], (float)y1[0]);
        left_tr.lineTo((float)x1[1], (float)y1[1]);
        left_tr.lineTo((float)x1[2], (float)y1[2]);
        left_tr.closePath();

        right = getWidth() - LEFT_PAD;
        x2[0] = right;
        x2[1] = x2[0] + TRIANGLE_HALF_WIDTH;
        x2[2] = x2[0] - TRIANGLE_HALF_WIDTH;
        y2[0] = UP_PAD + SLIDER_HEIGHT;
        y2[1] = y2[2] = y2[0] + TRIANGLE_HEIGHT;

        right_tr = new GeneralPath();
        right_tr.moveTo((float)x2[0], (float)y2[0]);
        right_tr.lineTo((float)x2[1], (float)y2[1]);
        right_tr.lineTo((float)x2[2], (float)y2[2]);
        right_tr.closePath();   

        current = LEFT_PAD + (getWidth() - 2 * LEFT_PAD)*fixed_value/100;
        x3[0] = current;
        x3[1] = x3[0] + FIXED_TRIANGLE_HALF_WIDTH;
        x3[2] = x3[0] - FIXED_TRIANGLE_HALF_WIDTH;
        y3[0] = UP_PAD;
        y3[1] = y3[2] = y3[0] - FIXED_TRIANGLE_HEIGHT;

        fixed = new GeneralPath();
        fixed.moveTo((float)x3[0], (float)y3[0]);
        fixed.lineTo((float)x3[1], (float)y3[1]);
        fixed.lineTo((float)x3[2], (float)y3[2]);
        fixed.closePath();            
    }
    
}
