/*
 * Draws a horizontal or vertical measuring scale, in millimetres or inches, for a preview image,
 * and once addMouseListeners is called it forwards mouse presses, drags and releases to an
 * ImpoRasterPreview. updateRuler stores the geometry and calls calcRuler. calcRuler picks how many
 * units lie between labelled ticks and how many minor ticks each interval gets. paint then sets
 * the font and minor-tick spacing and hands off to paintH or paintV, which map unit values to
 * pixels. These steps share the computed fields, so calcRuler must run before paint; the
 * constructor ensures this.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils;

import com.obnetia.brisque.javaFE.rpa.raster.ImpoRasterPreview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *  Read measurements from an image when loaded up in the preview window
 */

public class BRuler extends Component
{
    /**
     * These colours are static, so changing them affects every ruler on its next paint.
     */
    public static Color BG_Color = Color.white;
    public static Color FG_color = Color.black;

    /**
     * Minor-tick counts per labelled interval, chosen in calcRuler by interval width: 10 or 5 for
     * millimetres, 8 or 4 for inches.
     */
    public static int numUnitsInInterval_MM_10 = 10;
    public static int numUnitsInInterval_MM_5 = 5;
    public static int numUnitsInInterval_INCH_8 = 8;
    public static int numUnitsInInterval_INCH_4 = 4;

    //0 is MM &1 is Inch
    public static int MM_BASE = numUnitsInInterval_MM_10;
    public static int INCH_BASE = numUnitsInInterval_INCH_8;

    /**
     * Orientation codes; any value other than Horizontal is laid out as vertical.
     */
    public static final int Horizontal = 1;
    public static final int Vertical = 2;
    /**
     * Pixel offset from the top edge (horizontal) or left edge (vertical) where labelled ticks
     * begin, so they are longer than minor ticks.
     */
    public static final int startLineFrom = 3;

    /**
     * Pixel distance between labelled ticks and between minor ticks; subIntervalSize is set only
     * in paint.
     */
    private double intervalSize, subIntervalSize;

    /**
     * Component size in pixels, including beginGap along the ruler's axis; this is the caller's
     * own Point object.
     */
    private Point rulerSize;
    /**
     * Visible span of the image in ruler units; horizontal rulers use x and vertical ones use y.
     */
    private Point2D.Double imageSize;

    /**
     * Number of whole labelled intervals that fit the ruler, set by calcRuler.
     */
    private int numInterval = 100;

    private int orientation;

    /**
     * Pixels per unit.
     */
    private double intervalSizeD;
    /**
     * Units between labelled ticks, snapped by calcRuler to a tidy step.
     */
    private int intervalForStr;
    /**
     * Blank pixels before the scale starts, on the left or at the top.
     */
    private int beginGap;
    /**
     * Value at the start of the scale, in millimetres; inch rulers divide it by 25.4 when
     * painting.
     */
    private double startValue;
    /**
     * 0 selects millimetres, any other value inches.
     */
    private int units;
    private int numUnitsInInterval;
    /**
     * Full extent in millimetres; only vertical bottom-left rulers use it, to count values upward
     * from the bottom.
     */
    private double size;
    private boolean isBottomLeftCoordinates;

    /**
     * The bottom-left flag is stored first because updateRuler does not take it; updateRuler runs
     * calcRuler, so the ruler is ready to paint once built.
     */
    public BRuler(Point2D.Double imageSize, Point rulerSize, int orientation,
                  double startValue, int BeginGap,
                  int units, double size,
                  boolean isBottomLeftCoordinates)
    {

        this.isBottomLeftCoordinates = isBottomLeftCoordinates;
        updateRuler(imageSize, rulerSize, orientation, startValue, BeginGap, units, size);
    }

    /**
     * Recomputes the scale and resets the bounds to the origin, so a caller that positions the
     * ruler must call setBounds after this.
     */
    public void updateRuler(Point2D.Double imageSize, Point rulerSize, int orientation,
                            double startValue, int BeginGap,
                            int units, double size)
    {
        this.imageSize = imageSize;
        this.rulerSize = rulerSize;

        this.orientation = orientation;
        this.startValue = startValue;
        this.beginGap = BeginGap;
        this.units = units;
        this.size = size;

        // Any orientation other than Horizontal, not only Vertical, is treated
        // as vertical.
        if (orientation == Horizontal)
        {
            // rulerSize is the caller's Point, so widening it by the gap also changes that object;
            // calcRuler still gets the length without the gap.
            this.rulerSize.x = this.rulerSize.x + BeginGap;
            calcRuler(rulerSize.x - BeginGap, imageSize.x);
        } else
        {
            this.rulerSize.y = this.rulerSize.y + BeginGap;
            calcRuler(rulerSize.y - BeginGap, imageSize.y);
        }
        // The bounds use the widened size, so the component covers the gap plus the scale.
        setBounds(0, 0, rulerSize.x, rulerSize.y);
        invalidate();
    }

    /**
     * Picks a round number of units between labels so that labels sit roughly 100 pixels apart,
     * then fits whole intervals into the ruler. For a 600-pixel ruler over 210 units: 600/210 ≈
     * 2.857 px per unit, 100 px holds 35 units, which snaps to 50. Labels are then 142.86 px apart
     * and 4 fit; since that is over 100 px, each interval gets 10 minor ticks.
     */
    public void calcRuler(int rulerLength, double imgSize)
    {

        //Length in pixels of ruler for 'imgSize' MM of paper, i.e. the size
        // of 1 MM on the ruler
        intervalSizeD = rulerLength / imgSize;

        System.out.println("intervalSizeD = " + intervalSizeD);

        int unitBase = 0;
        if (units == 0)
            unitBase = MM_BASE;
        else
            unitBase = INCH_BASE;

        // A zero ruler length leaves all computed fields as they were.
        if (intervalSizeD != 0)
        {
            //the number of whole MM that can be in the ruler length
            numInterval = (int) (rulerLength / intervalSizeD);

            if (numInterval == 0)
            {
                // the ruler length is less than 1 MM so set interval size = ruler length
                intervalSize = rulerLength;
            } else
            {
                // Targets labelled ticks about 100 pixels apart.
                intervalSize = 100;
            }

            // Units covered by that target width, before rounding to a tidy step.
            intervalForStr = (int) (intervalSize / intervalSizeD);

            // Less than one unit per target width falls back to one unit per label.
            if (intervalForStr != 0)
            {
                // Millimetres snap to 100 (50 or more, including values above 100), 50 (20 to 49),
                // 10 (6 to 19) or 5 (2 to 5); 1 stays 1.
                if (units == 0)
                {
                    if (intervalForStr > 49)
                    {
                        intervalForStr = 100;
                    } else
                    {
                        if (intervalForStr > 19)
                        {
                            intervalForStr = 50;
                        } else
                        {
                            if (intervalForStr > 5)
                                intervalForStr = 10;
                            else
                            {
                                if (intervalForStr > 1)
                                {
                                    intervalForStr = 5;
                                }
                            }
                        }
                    }
                }
                else
                {
                    System.out.println("intervalForStr = " + intervalForStr);

                    // Inches snap to 8 (5 or more) or 4 (2 to 4); 1 stays 1.
                    if (intervalForStr > 4)
                    {
                        intervalForStr = 8;
                    } else
                    {
                        if (intervalForStr > 1)
                        {
                            intervalForStr = 4;
                        }
                    }
                }// inches
            } else
                intervalForStr = 1;

            // The true pixel width of the snapped step, and how many whole steps fit; paint's two
            // extra iterations cover the remainder at the end.
            intervalSize = intervalForStr * intervalSizeD;
            numInterval = (int) (rulerLength / intervalSize);
            // Wider intervals get the finer minor-tick count; paint overrides this with 2 when
            // intervals are under 40 pixels.
            if (units == 0)
            {
                if (intervalSize > 100)
                {
                    numUnitsInInterval = numUnitsInInterval_MM_10;
                } else
                {
                    numUnitsInInterval = numUnitsInInterval_MM_5;
                }
            } else if (intervalSize > 100)
            {
                numUnitsInInterval = numUnitsInInterval_INCH_8;
            } else
            {
                numUnitsInInterval = numUnitsInInterval_INCH_4;
            }
        }
    }

    /**
     * Draws the top and bottom borders, then for each labelled interval its minor ticks on the
     * lower part and a labelled tick from startLineFrom down. A unit value maps to the pixel
     * beginGap + (value − start) / imageSize.x × scale length.
     */
    public void paintH(Graphics g)
    {
        int line;
        int ScaleX__0;
        int ScaleX__1;
        int line_X;

        g.drawLine(0, 0, rulerSize.x, 0);
        g.drawLine(0, rulerSize.y - 1, rulerSize.x, rulerSize.y - 1);

        // Units between minor ticks, e.g. 50 / 10 = 5.
        double sub_Interval = (double) intervalForStr / numUnitsInInterval;

        double rulerLength = rulerSize.x - beginGap;
        double start;
        if (units == 0)
        {
            start = startValue;
        } else
        {
            // startValue is in millimetres, so an inch ruler converts it.
            start = startValue / 25.4;
        }

        int viewStart = (int) start;

        // Rounds the first label down to a multiple of the step so labels fall on round values:
        // start 37.4 with step 10 gives 30. That tick may then lie left of beginGap, where it is
        // skipped.
        viewStart = viewStart - viewStart % intervalForStr;

        // Two extra intervals cover the partial interval before the first whole one and after the
        // last.
        for (int m = 0; m < numInterval + 2; m++)
        {
            ScaleX__0 = beginGap + (int) Math.round(((double) (m * intervalForStr) + viewStart - start) / imageSize.getX() * rulerLength);

            // A tick exactly at the gap edge moves back one pixel, so with the +1 drawing offset
            // it lands on beginGap rather than past it.
            if (ScaleX__0 == beginGap)
            {
                ScaleX__0 = ScaleX__0 - 1;
            }

            line = ScaleX__0;
            line_X = ScaleX__0;

            // рисува 10 (а не само 5) мъниста между 2 1cm например:
            for (int c = 0; c < numUnitsInInterval - 1; c++)
            {
                // Unit value of the c-th minor tick after this interval's label, relative to
                // viewStart.
                double y = (m * numUnitsInInterval + c + 1) * sub_Interval;

                ScaleX__1 = beginGap + (int) Math.round((y + viewStart - start) / imageSize.getX() * rulerLength);

                line = ScaleX__1;

                // Ticks before the gap are not drawn.
                if (line >= beginGap)
                    g.drawLine(line + 1, (rulerSize.y - 1) / 2 + (rulerSize.y - 1) / 3, line + 1, rulerSize.y - 1);
            }

            // A labelled tick exactly at the right edge is drawn one pixel inside. Its number is
            // right-aligned using an estimated width of half the font size per digit.
            if ((m == numInterval) && ((line_X) == rulerSize.x))
            {
                g.drawLine(line_X - 1, startLineFrom, line_X - 1, rulerSize.y - 1);

                String cntStr = Integer.toString(viewStart + (intervalForStr * numInterval));

                int strWidth = cntStr.length() * getFont().getSize() / 2;

                g.drawString(cntStr,
                        line_X - strWidth,
                        (rulerSize.y - 1) / 2);
            } else
            {
                // Other labelled ticks at or past the gap get their number to the right of the
                // line.
                if (line_X >= beginGap - 1)
                {
                    g.drawLine(line_X + 1, startLineFrom, line_X + 1, rulerSize.y - 1);

                    g.drawString(Integer.toString(viewStart + (intervalForStr * m)),
                            (line_X + 1),
                            (rulerSize.y - 1) / 2);
                }
            }
        }
    }

    /**
     * Vertical counterpart of paintH, with borders on the left and right, minor ticks on the right
     * half and labels at the left edge. In bottom-left mode values increase upward: a value v sits
     * at beginGap + (startMax − start − v) / imageSize.y × scale length, so startMax − start is at
     * the top.
     */
    public void paintV(Graphics g)
    {
        int line, ScaleY__0;

        g.drawLine(0, 0, 0,
                rulerSize.y);

        g.drawLine(rulerSize.x - 1, 0, rulerSize.x - 1,
                rulerSize.y);

        double sub_Interval = (double) intervalForStr / numUnitsInInterval;

        double rulerLength = rulerSize.y - beginGap;
        double start;
        double startMax;

        if (units == 0)
        {
            start = startValue;
            startMax = size;
        } else
        {
            start = startValue / 25.4;
            startMax = size / 25.4;
        }

        int viewStart;
        // In bottom-left mode the bottom of the view shows startMax − imageSize.y − start. With
        // size 400, image height 400 and start 0, as in main, that is 0 at the bottom and 400 at
        // the top of a 480-pixel ruler.
        if (isBottomLeftCoordinates)
            viewStart = (int) (startMax - imageSize.getY() - start);
        else
            viewStart = (int) start;

        viewStart = viewStart - viewStart % intervalForStr;

        for (int n = 0; n < numInterval + 2; n++)
        {
            if (isBottomLeftCoordinates)
                ScaleY__0 = beginGap + (int) Math.round(
                        (startMax - (n * intervalForStr) - viewStart - start) / imageSize.getY() * rulerLength);
            else
                ScaleY__0 = beginGap + (int) Math.round(((double) (n * intervalForStr) + viewStart - start) / imageSize.getY() * rulerLength);

            if (ScaleY__0 == beginGap)
            {
                ScaleY__0 = ScaleY__0 - 1;
            }

            line = ScaleY__0;

            for (int k = 0; k < numUnitsInInterval - 1; k++)
            {
                double y = (n * numUnitsInInterval + k + 1) * sub_Interval;

                int line_0;

                if (isBottomLeftCoordinates)
                    line_0 = (int) Math.round((startMax - y - viewStart - start) / imageSize.getY() * rulerLength);
                else
                    line_0 = (int) Math.round((y + viewStart - start) / imageSize.getY() * rulerLength);

                line_0 = beginGap + line_0;

                line = line_0;

                if (line >= beginGap)
                    g.drawLine((rulerSize.x - 1) / 2, line + 1, rulerSize.x - 1, line + 1);
            }

            // In bottom-left mode the first label is the bottom one, so its line moves one pixel
            // up and its number sits a quarter of a minor-tick spacing above it. In top-down mode
            // the same happens for a last label exactly at the bottom edge.
            if (isBottomLeftCoordinates && n == 0 || (!isBottomLeftCoordinates && (n == numInterval) && (ScaleY__0 == rulerSize.y)))
            {
                g.drawLine(startLineFrom, ScaleY__0 - 1, rulerSize.x - 1, ScaleY__0 - 1);

                String cntStr = Integer.toString(viewStart + (intervalForStr * numInterval));

                int strWidth = cntStr.length() * getFont().getSize() / 2;

                g.drawString(Integer.toString(viewStart + (intervalForStr * n)),
                        1,
                        (int) (ScaleY__0 - subIntervalSize * 1 / 4));
            } else if (ScaleY__0 >= beginGap - 1)
            {
                // Other labels go below their line by four fifths of a minor-tick spacing, since
                // drawString puts the text baseline at the given y.
                g.drawLine(startLineFrom, ScaleY__0 + 1, rulerSize.x - 1, ScaleY__0 + 1);

                g.drawString(Integer.toString(viewStart + (intervalForStr * n)),
                        1,
                        (int) (ScaleY__0 + subIntervalSize * 4 / 5));
            }
        }
    }

    /**
     * Fills the background and sets a plain font half the ruler's thickness (10 for a 20-pixel
     * ruler), then draws the scale for the ruler's orientation.
     */
    public void paint(Graphics g)
    {
        g.setColor(BG_Color);

        g.fillRect(0, 0, rulerSize.x + 1, rulerSize.y + 1);
        g.setColor(FG_color);

        Font font = getFont();
        g.setFont(new Font(font.getName(),
                font.PLAIN,
                Math.min(rulerSize.x, rulerSize.y) / 2));

        // Intervals under 40 pixels get only one minor tick; this overwrites calcRuler's choice
        // until calcRuler runs again.
        if (intervalSize < 40)
        {
            numUnitsInInterval = 2;
        }

        // Pixel spacing of minor ticks, which paintV uses to offset labels.
        subIntervalSize = new java.lang.Double(intervalSize / numUnitsInInterval);

        if (orientation == Horizontal)
        {
            paintH(g);
        } else
        {
            paintV(g);
        }
    }

    /**
     * Demo frame with a 600-pixel horizontal ruler behind a 30-pixel gap and a 480-pixel vertical
     * bottom-left ruler, both placed by hand in a panel with no layout manager.
     */
    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame("Test Frame");
            frame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });

            Point2D.Double sIO = new Point2D.Double(1.00, 400.00);

            Point sizeH = new Point(600, 20);
            Point sizeV = new Point(20, 480);

            JPanel panel = new JPanel();
            panel.setMinimumSize(new Dimension(sizeH.x + 50, sizeV.y + 50));
            panel.setMaximumSize(new Dimension(sizeH.x + 50, sizeV.y + 50));
            panel.setPreferredSize(new Dimension(sizeH.x + 50, sizeV.y + 50));
            panel.setLayout(null);

            BRuler rulerH = new BRuler(sIO, sizeH, BRuler.Horizontal,
                    0, 30,
                    0, sIO.x, false);
            // This replaces the origin bounds set in updateRuler; sizeH.x already includes the
            // 30-pixel gap here, because updateRuler widened that Point.
            rulerH.setBounds(sizeV.x - 1, 0, sizeH.x, sizeH.y);
            panel.add(rulerH);

            BRuler rulerV = new BRuler(sIO, sizeV, BRuler.Vertical,
                    0, 0,
                    0, sIO.y, true);
            rulerV.setBounds(0, sizeH.y - 1, sizeV.x, sizeV.y);
            panel.add(rulerV);

            frame.getContentPane().add(panel);

            frame.setVisible(true);
            frame.pack();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each call registers new listeners, so call removeMouseListeners before adding again, or
     * every event is forwarded once per call.
     */
    public void addMouseListeners(final ImpoRasterPreview preview)
    {
        addMouseListener(
                new MouseAdapter()
                {
                    public void mousePressed(MouseEvent e)
                    {
                        preview.ruler_mousePressed(e);
                    }
                }
        );
        addMouseMotionListener(
                new MouseMotionAdapter()
                {
                    public void mouseDragged(MouseEvent e)
                    {
                        preview.ruler_mouseDragged(e);
                    }
                }
        );
        addMouseListener(
                new MouseAdapter()
                {
                    public void mouseReleased(MouseEvent e)
                    {
                        preview.ruler_mouseReleased(e);
                    }
                }
        );
    }

    /**
     * Removes every mouse and mouse-motion listener on the ruler, not only those added by
     * addMouseListeners.
     */
    public void removeMouseListeners()
    {
        MouseListener[] ls = getMouseListeners();
        for (int i = 0; i < ls.length; i++)
        {
            removeMouseListener(ls[i]);
        }
        MouseMotionListener[] mls = getMouseMotionListeners();
        for (int i = 0; i < mls.length; i++)
        {
            removeMouseMotionListener(mls[i]);
        }
    }
}
