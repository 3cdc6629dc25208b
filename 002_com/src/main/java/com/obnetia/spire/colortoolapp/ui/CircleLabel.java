/*
 * Draws a hue/saturation colour wheel and a small marker ring on top of it. The constructor
 * renders the wheel once into a square RGB image: each pixel inside the inscribed circle gets an
 * HSB colour at full brightness, with hue from the pixel's angle and saturation from its distance
 * to the centre. Pixels outside the circle get the background colour. paintComponent fills the
 * background, copies the cached image, then strokes the marker placed by drawWhiteCircle in the
 * colour set by setSmallCircleColor. The marker is null until drawWhiteCircle runs, so isInside
 * and marker painting depend on that call.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.CommonDefs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

public class CircleLabel extends JLabel {
    private MediatorImpl mediator = MediatorImpl.getInstance();
    private RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
    private Color back = CommonDefs.BASE_BACKGROUND;
    private int width;
    private Arc2D arc;
    private Arc2D small_circle;
    private Color white = Color.white;
    private Color black = Color.black;
    private Color small_circle_color = white;
    private BufferedImage image = null;
    private ColoredCirclePanel parent;
    private boolean dragging = false;

    public CircleLabel(ColoredCirclePanel c_panel, int width) {
        this.parent = c_panel;
        this.width = width;
        arc = new Arc2D.Double(0, 0, width, width, 0, 360, java.awt.geom.Arc2D.OPEN);

        // Rendering the width×width pixels once here means each repaint only copies the image
        // instead of recomputing every colour.
        image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        drawImage(image);
    }

    /**
     * The marker is null until drawWhiteCircle has been called, so this needs that call first.
     */
    public boolean isInside(Point point) {
        return small_circle.contains(point);
    }

    public void paintComponent(Graphics g) {
        ((Graphics2D) g).setRenderingHints(hints);

        g.setColor(back);
        g.fillRect(0, 0, width, width);

        g.drawImage(image, 0, 0, width, width, this);

        // 	drawing the small circle
        if (small_circle != null) {
            ((Graphics2D) g).setColor(small_circle_color);
            ((Graphics2D) g).draw(small_circle);
        }
    }

    public void drawWhiteCircle(double x, double y) {
        // Builds a 10×10 ring centred on (x, y); it is stroked, not filled, so the wheel colour
        // stays visible inside it.
        small_circle = new Arc2D.Double(x - 5, y - 5, 10, 10, 0, 360, java.awt.geom.Arc2D.OPEN);

        repaint();
    }

    public void setSmallCircleColor(Color color) {
        small_circle_color = color;
    }

    private void drawImage(BufferedImage bim) {
        Graphics g = bim.getGraphics();

        ((Graphics2D) g).setRenderingHints(hints);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < width; j++) {
                // Points on or outside the circle's bounds get the background colour, so the
                // corners of the square blend into the panel.
                if (arc.contains(i, j)) {
                    g.setColor(coordinatesToColor(i, j));
                    g.drawLine(i, j, i, j);
                } else {
                    g.setColor(back);
                    g.drawLine(i, j, i, j);
                }
            }
        }
    }

    private Color coordinatesToColor(int x, int y) {
        //  shifting axis
        double x0 = x - width / 2.0;
        // The y axis is flipped so that up is positive. For example, with width 200, pixel (150,
        // 50) becomes x0 = 50, y0 = 50.
        double y0 = -y + width / 2.0;

        //  calculating the hue and saturation
        double radius = Math.sqrt(x0 * x0 + y0 * y0);
        // Saturation is 0 at the centre and reaches 1 at the rim; for (50, 50) the radius is about
        // 70.7, so saturation ≈ 0.71.
        double saturation = radius / (width / 2.0);

        // asin only returns -90..90 degrees, so the branches below pick the real angle from the
        // signs of x0 and y0. At the exact centre this is NaN, but the x0 >= 0 && y0 == 0 branch
        // then sets alpha to 0.
        double alpha = Math.toDegrees(Math.asin(y0 / radius));

        // mapping the angle onto 0..360 according to the quadrant
        if (x0 == 0 && y0 > 0)
            alpha = 90;
        else if (x0 == 0 && y0 < 0)
            alpha = 270;
        else  if (x0 >= 0 && y0 == 0)
            alpha = 0;
        else if (x0 < 0 && y0 == 0)
            alpha = 180;
        else if (x0 > 0 && y0 > 0)
        {}
        else if (x0 < 0 && y0 >= 0)
            alpha = 180 - alpha;
        else if (x0 < 0 && y0 < 0)
            alpha = 180 - alpha;
        else if (x0 > 0 && y0 < 0)
            alpha = 360 + alpha;

        // Continuing the example, alpha 45 gives hue 0.125, which Color.getHSBColor reads as a
        // fraction of a full turn.
        double hue = (alpha) / 360.0;

        return Color.getHSBColor((float) hue, (float) saturation, 1.0f);
    }
}
