/*
 * Single-value slider that maps a pixel x between 10 and width minus 10 onto [min, max], with an
 * optional icon and text label drawn above the track. The label size fixes VERT_PAD, the top of
 * the track, once in the constructor. A click inside the sensitive area, or a drag that began on
 * the thumb, moves the thumb and recomputes the value; setValue maps the other way. Each change
 * repaints and calls valueChanged on every listener. The thumb shape is created on the first
 * paint, and the sensitive area is rebuilt on every paint.
 */
package com.obnetia.spire.colortoolapp.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class SThickSlider extends JComponent
{
    private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    /**
     * back is filled over the whole component at each paint and is set only through setBackground.
     */
    private Color
    	back,
    	lines = new Color(74, 74, 74),
    	thumb_color = new Color(115, 115, 115);

    private ImageIcon image=null;
    private String text=null;

    GeneralPath thumb = null;

    /**
     * Assumed text height, used for the top padding and as the text baseline when there is no
     * icon.
     */
    private int TEXT_HEIGHT = 10;
    /**
     * y of the track top, set once by computeMargins.
     */
    private int VERT_PAD;

    /**
     * Pixel x of the thumb's centre line.
     */
    double thumb_center;
    /**
     * Hit area for clicks and drags, null until the first paint creates it.
     */
    Rectangle sensitive_area;

    boolean dragged = false;

    /**
     * The constructor ensures min <= max; current is the value, not a pixel.
     */
    double min, max, current;

    ArrayList listeners = new ArrayList();

    public SThickSlider(double min, double max, ImageIcon image, String text)
    {
        this.image = image;
        this.text = text;

        // Arguments in either order work: (30, 10) gives min 10 and max 30.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);

        // The midpoint: for min 10, max 30 this is 20, matching the thumb drawn at the centre.
        current = (this.min+this.max)/2;

        // Needs image and text set first, since they decide the padding.
        computeMargins();

        addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    Point p = e.getPoint();
                    // The area runs from x 10 to width minus 10, so a click value stays within
                    // [min, max]; x 10 gives min.
                    if(sensitive_area.contains(p))
                    {
                        thumb_center = p.getX();
                        calculateThumb();
                        // Pixel to value over [min, max], e.g. width 120, x
                        // 60, range 0..100 gives 50.
                        current = SThickSlider.this.min+(thumb_center-10)*(SThickSlider.this.max-SThickSlider.this.min)/(getWidth()-20);
                        repaint();

                        // Listeners are called even when the click leaves the value unchanged.
                        for(int i=0; i<listeners.size(); i++)
                            ((ThickSliderListener)listeners.get(i)).
                            valueChanged(SThickSlider.this, current);
                    }
                }

                public void mousePressed(MouseEvent e)
                {
                    Point p = e.getPoint();
                    // Only a press on the thumb itself starts a drag.
                    if(thumb.contains(p.getX(), p.getY()))
                        dragged = true;
                }

                public void mouseReleased(MouseEvent e)
                {
                    dragged = false;
                }

            }
        );

        addMouseMotionListener(
            new MouseMotionAdapter()
            {
                public void mouseDragged(MouseEvent e)
                {
                    Point p =e.getPoint();
                    // While the pointer is outside the sensitive area, the drag leaves the thumb
                    // where it is; the thumb follows again on re-entry.
                    if(dragged)
                        if(sensitive_area.contains(p))
                        {
                            thumb_center = p.getX();
                            calculateThumb();
                            current=SThickSlider.this.min+(thumb_center-10)*(SThickSlider.this.max-SThickSlider.this.min)/(getWidth()-20);
                            repaint();

                            for(int i=0; i<listeners.size(); i++)
                                ((ThickSliderListener)listeners.get(i)).
                                valueChanged(SThickSlider.this, current);
                        }
                }
            }
        );
    }

    public void setValue(double val)
    {
    	// Out-of-range values are ignored, and an equal value returns before any listener call.
    	if(val<min || val>max)
    		return;

    	if(current==val)
    		return;

    	// With min 0, max 100 and width 120, setValue(25) puts the thumb centre at 100 * 0.25 + 10
    	// = 35.
    	current=val;
			// Inverse of the click mapping; before the first paint thumb is null and
			// the first paint places it from the current value.
			thumb_center=(double)(getWidth()-20)*(val-min)/(max-min)+10;
			if(thumb!=null)
				calculateThumb();
			repaint();
			for(int i=0; i<listeners.size(); i++)
			{
				((ThickSliderListener)listeners.get(i)).
				valueChanged(this, current);
			}
    }

    public SThickSlider(double min, double max, ImageIcon image)
    {
    	this(min, max, image, null);
    }

    public SThickSlider(double min, double max, String text)
    {
    	this(min, max, null, text);
    }

    public SThickSlider(double min, double max)
    {
    	this(min, max, null, null);
    }

    /**
     * Keeps its own copy because paintComponent fills with back itself.
     */
    public void setBackground(Color back)
    {
        super.setBackground(back);
        this.back = back;
    }

    /**
     * Padding is 5 with no label, 13 with text alone, icon height plus 4 with an icon alone, and
     * the larger of icon height and 10, plus 4, with both. It adds to VERT_PAD, so it gives these
     * values only on its single call from the constructor.
     */
    private void computeMargins()
    {
        if(image==null)
            if(text==null)
                VERT_PAD=5;
            else
                VERT_PAD+=TEXT_HEIGHT+3;
        else
            if(text==null)
                if(image==null)
                    VERT_PAD=5;
                else
                    VERT_PAD+=image.getIconHeight()+4;
            else
                VERT_PAD+=Math.max(image.getIconHeight(), TEXT_HEIGHT)+4;
    }

    public void paintComponent(Graphics g)
    {
        int width = getWidth();
        int height = getHeight();

        // 21 pixels tall from the track top, covering the 10-pixel track and the ticks below it.
        sensitive_area = new Rectangle(10, VERT_PAD, width-19, 21);

        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHints(hints);


        g2.setColor(back);
        g2.fillRect(0, 0, width, height);

        g2.setColor(Color.white);
        g2.fillRect(10, VERT_PAD, width-20, 10);

        g2.setColor(lines);
        g2.drawLine(10, VERT_PAD, width-12, VERT_PAD);

        // Eleven ticks at tenths of the track. Width 120 gives unit 10 and ticks at x 10, 20, ...
        // 110, running from VERT_PAD + 15 to VERT_PAD + 21.
        double unit = (width-20)/10.0;
        double y0 = VERT_PAD+10+5;
        double y1 = VERT_PAD+10+5+6;

        for(int i=0; i<=10; i++)
        {
            double x = 10+i*unit;
            Line2D.Double line = new Line2D.Double(x, y0, x, y1);
            g2.draw(line);
        }

        if(image!=null)
            g2.drawImage(
                image.getImage(),
                10, 0, this
            );
        // Text alone sits at the top left with baseline TEXT_HEIGHT. With an icon, it goes 5
        // pixels right of the icon, with its baseline 6 above the track.
        if(text!=null)
        {
            if(image==null)
                g2.drawString(text, 0, TEXT_HEIGHT);
            else
                g2.drawString(text, 10+image.getIconWidth()+5,
                	VERT_PAD-6);
        }

        if(thumb==null)
        {
            // max > min keeps the divisor non-zero; with equal bounds the thumb goes to the
            // middle.
            thumb_center = max>min ? (width-20)*(current-min)/(max-min)+10 : width/2d;
            thumb = new GeneralPath();
            calculateThumb();
        }

        g2.setColor(thumb_color);
        g2.fill(thumb);

    }

    /**
     * Outline from 3 pixels above the track top to a 2-pixel-wide tip 14 below it, 10 wide at the
     * top; corners are rounded to whole pixels.
     */
    final void calculateThumb()
    {
        double width = getWidth();
        thumb.reset();
        thumb.moveTo(Math.round(thumb_center-5), VERT_PAD-3);
        thumb.lineTo(Math.round(thumb_center+5), VERT_PAD-3);
        thumb.lineTo(Math.round(thumb_center+5), VERT_PAD+11);
        thumb.lineTo(Math.round(thumb_center+1), VERT_PAD+14);
        thumb.lineTo(Math.round(thumb_center-1), VERT_PAD+14);
        thumb.lineTo(Math.round(thumb_center-5), VERT_PAD+11);
        thumb.closePath();

    }

    public double getMinValue()
    {
        return min;
    }

    public double getMaxValue()
    {
        return max;
    }

    public double getValue()
    {
        return current;
    }

    /**
     * Duplicates are kept, so a listener added twice hears each change twice.
     */
    public void addSliderListener(ThickSliderListener listener)
    {
        listeners.add(listener);
    }

    public void removeSliderListener(ThickSliderListener listener)
    {
        listeners.remove(listener);
    }

    public void removeAllSliderListeners()
    {
        listeners.clear();
    }

}
