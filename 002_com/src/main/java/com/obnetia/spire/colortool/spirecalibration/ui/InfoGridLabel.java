/*
 * Draws a fixed-size Swing chart: a white plot area with light grey gridlines, optional axis
 * numbers and axis images, and graphs drawn on top. The constructor and the image setters fix the
 * paddings, and equalizeSquare widens the left or lower padding until the plot area is square.
 * Every paint recomputes the scales from the two ranges in calculateUnits, then drawGraph maps
 * each graph to pixels with those scales. Each graph is drawn with its own line width. Types 0 and
 * 1 are sampled along x and drawn dashed, while other types are CurveGraph point lists whose
 * coordinates are divided by 1000 before they are plotted.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.spire.colortool.calibrationutils.util.RImage;
import com.obnetia.spire.colortool.calibrationutils.util.Range;
import com.obnetia.spire.colortool.calibrationutils.util.graphs.CurveGraph;
import com.obnetia.spire.colortool.calibrationutils.util.graphs.Graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Graphical class for viewing and modifying graphs.
 *
 */
public class InfoGridLabel extends JComponent {

    /**
     * Antialiasing is set for the whole paint and again before each graph.
     */
    private RenderingHints hints = new RenderingHints(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
    /**
     * Total component size given to the constructor; also the preferred size and the area filled
     * with the base background.
     */
    private int w;
    private int h;
    /**
     * Plot area size, kept equal to the total size minus the two paddings on that axis; it is
     * recomputed after every padding change.
     */
    private int grid_w;
    private int grid_h;
    private JPanel parent;
    private Range verticalRange;
    private Range horizontalRange;
    private Color gridColor = new Color(200, 200, 200);
    private Color backColor = Color.white;
    private Color baseBack;
    /**
     * Graph objects in drawing order; later entries are painted over earlier ones.
     */
    private ArrayList graphs = new ArrayList();
    private boolean drawNumbers = false;
    /**
     * When true, curve points are clamped to 0..100 after the division by 1000, regardless of the
     * ranges.
     */
    private boolean rounding = false;
    /**
     * Paddings around the plot area; equalizeSquare and the image setters change them at run time.
     */
    private int LEFT_PAD = 50;
    private int RIGHT_PAD = 10;
    private int UP_PAD = 10;
    private int DOWN_PAD = 10;
    /**
     * Fixed pixel metrics used to place axis numbers and reserve space for them without measuring
     * the font.
     */
    private int TEXT_HEIGHT = 9;
    private int CHAR_WIDTH = 6;
    private int IMAGE_MARGIN = 6;
    private CurveGraph selected_graph;
    private CurveGraph changable_graph;
    private CurveGraph selected_point_graph;
    private RImage hor_icon;
    private RImage vert_icon;
    /**
     * Scales filled by calculateUnits at the start of each paint and read by drawGraph during that
     * paint.
     */
    private double hor_unit_size;
    private double vert_unit_size;
    private double hor_range;
    private double hor_unit;
    private double hor_unit_in_pixels;
    private double vert_range;
    private double vert_unit_in_pixels;
    private double hor_units;
    private double vert_units;

    /**
     * Grid label constructor.
     * @param parent
     * @param width grid width.
     * @param height grid height.
     * @param rounding true if we want limit viewed graphs to grid area.
     */
    public InfoGridLabel(JPanel parent, int width, int height, boolean rounding) {
        this.parent = parent;
        w = width;
        h = height;
        this.rounding = rounding;
        // With the default paddings, a 550 x 310 component starts with a 490 x 290 plot area
        // before squaring.
        grid_w = w - (LEFT_PAD + RIGHT_PAD);
        grid_h = h - (UP_PAD + DOWN_PAD);
        equalizeSquare();
    }

    /**
     * Move selected point by (x,y).
     * @param x
     * @param y
     * @return true if point is changed.
     */
    public boolean setPoint(int x, int y) {
        // A point can only move on the graph held in changable_graph; when it is null the call
        // returns false without side effects.
        if (changable_graph != null) {
            // A repaint happens only when the graph accepts the new point.
            if (changable_graph.setPoint(x, y)) {
                repaint();
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Diselect selected point.
     * @param graph we want to diselect.
     */
    public void deselect(CurveGraph graph) {
        // The argument must not be null. Both selection fields are cleared whichever graph they
        // refer to.
        graph.deselect();
        selected_point_graph = null;
        changable_graph = null;
    }

    /**
     * Diselect all graphs.
     */
    public void deselectAll() {
        Graph gr;
        for (int i = 0; i < graphs.size(); i++) {
            gr = (Graph) graphs.get(i);
            // Only CurveGraph instances carry a selection; other entries are left alone.
            if (gr instanceof CurveGraph) {
                ((CurveGraph) gr).deselect();
            }
        }
        selected_point_graph = null;
        changable_graph = null;
    }

    /**
     * Add graph to grid.
     * @param graph
     */
    public void addGraph(Graph graph) {
        // Duplicates are detected with equals, so one graph is listed at most once; the repaint
        // happens in both cases.
        if (!graphs.contains(graph)) {
            graphs.add(graph);
        }
        repaint();
    }

    /**
     * Remove graph from grid.
     * @param graph
     * @return true if remove is successful.
     */
    public boolean removeGraph(Graph graph) {
        // False means the graph was not listed; a repaint still follows.
        boolean ret = graphs.remove(graph);
        repaint();
        return ret;
    }

    /**
     * Removes all graphs from grid.
     */
    public void removeAllGraphs() {
        graphs.clear();
        repaint();
    }

    /**
     * Get preferred size. Fixed to grid size.
     * @return preferred size: width x height.
     */
    public Dimension getPreferredSize() {
        // Always the constructor's size, whatever the paddings or the layout.
        return new Dimension(w, h);
    }

    /**
     * Set background color.
     * @param color background color.
     */
    public void setBackground(Color color) {
        super.setBackground(color);
        // Stored so paintComponent fills the entire component, paddings included, before drawing
        // the white plot area; without this call that fill is skipped.
        baseBack = color;
        repaint();
    }

    private void calculateUnits() {
        // Grid cells per axis: range 0..100 with unit 20 gives 5 cells.
        hor_units = (horizontalRange.getEnd() - horizontalRange.getStart()) / horizontalRange.getUnit();
        vert_units = (verticalRange.getEnd() - verticalRange.getStart()) / verticalRange.getUnit();

        // Pixels per grid cell: 290 pixels over 5 cells gives 58.
        hor_unit_size = ((double) grid_w) / hor_units;
        vert_unit_size = ((double) grid_h) / vert_units;

        hor_range = (double) horizontalRange.getEnd() - horizontalRange.getStart();
        // hor_unit is the data width of one pixel (100 / 290, about 0.345), used as the sampling
        // step; hor_unit_in_pixels is its inverse (2.9), used for mapping.
        hor_unit = hor_range / ((double) grid_w);
        hor_unit_in_pixels = ((double) grid_w) / hor_range;
        vert_range = (double) verticalRange.getEnd() - verticalRange.getStart();
        vert_unit_in_pixels = ((double) grid_h) / vert_range;
    }

    /**
     * Paint grid.
     * @param g graphics.
     */
    public void paintComponent(Graphics g) {

        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(hints);

        if (baseBack != null) {
            g2.setColor(baseBack);
            g2.fillRect(0, 0, w, h);
        }

        g2.setColor(backColor);
        // Filled and outlined even without ranges; the outline is one pixel smaller so its right
        // and bottom edges fall inside the fill.
        g2.fill(new Rectangle(LEFT_PAD, UP_PAD, grid_w, grid_h));
        g2.setColor(gridColor);
        g2.draw(new Rectangle(LEFT_PAD, UP_PAD, grid_w - 1, grid_h - 1));

        // Both ranges are needed for the scales; without them only the background and the empty
        // plot area are drawn.
        if ((verticalRange != null) && (horizontalRange != null)) {
            // Runs on every paint, so the range setters, which do not repaint, take effect at the
            // next repaint.
            calculateUnits();

            //Draw horizontal lines and numbers
            g2.setColor(gridColor);
            // Inner vertical lines only: 5 cells give 4 lines, as the outline supplies the edges.
            for (int i = 0; i < hor_units - 1; i++) {
                Line2D line = new Line2D.Double(LEFT_PAD + (i + 1) * hor_unit_size, UP_PAD, LEFT_PAD + (i + 1) * hor_unit_size, grid_h + UP_PAD);
                g2.draw(line);
            }
            g2.setColor(Color.black);
            if (drawNumbers) {
                for (int i = 0; i < hor_units + 1; i++) {
                    // One label per cell edge, counting multiples of the truncated unit from zero:
                    // 5 cells with unit 20 give 0, 20, 40, 60, 80, 100.
                    String text = "" + (i * ((int) horizontalRange.getUnit()));
                    int length = text.length();
                    // Moves the label left by about half its width to centre it under its line:
                    // "20" has length 2 and moves 4 pixels.
                    int offset = 3 * length - 2;
                    g2.drawString(text, (int) (LEFT_PAD + i * hor_unit_size - offset), UP_PAD + grid_h + TEXT_HEIGHT);
                }
            }

            //Draw vertical lines and numbers
            g2.setColor(gridColor);
            // Inner horizontal lines, counted as for the vertical ones.
            for (int i = 0; i < vert_units - 1; i++) {
                Line2D line = new Line2D.Double(LEFT_PAD, UP_PAD + (i + 1) * vert_unit_size, grid_w + LEFT_PAD, UP_PAD + (i + 1) * vert_unit_size);
                g2.draw(line);
            }
            g2.setColor(Color.black);
            if (drawNumbers) {
                // Starts from the cell count so the top label carries the largest value.
                double j = vert_units;
                for (int i = 0; i < vert_units + 1; i++) {
                    // The double product prints as, for example, "100.0"; its 5 characters shift
                    // it 30 pixels left, right-aligning it against the plot area.
                    String text = "" + (j * verticalRange.getUnit());
                    int length = text.length();
                    int offset = (CHAR_WIDTH) * length;
                    // The 4 pixel drop roughly centres the text on its line.
                    g2.drawString(text, LEFT_PAD - offset, (int) (UP_PAD + i * vert_unit_size + 4));
                    j--;
                }
            }

            if (hor_icon != null) {
                int icon_width = hor_icon.getImage().getWidth(this);
                // Centred under the plot area; its bottom edge is on the component's bottom edge.
                int x = LEFT_PAD + (grid_w - icon_width) / 2;
                g2.drawImage(hor_icon.getImage(), x, h - hor_icon.getImage().getHeight(this), this);
            }
            if (vert_icon != null) {
                int icon_height = vert_icon.getImage().getHeight(this);
                // Placed at the left edge, offset down by DOWN_PAD plus half of grid_h minus the
                // icon height.
                int y = DOWN_PAD + (grid_h - icon_height) / 2;
                g2.drawImage(vert_icon.getImage(), 0, y, this);
            }

            //Draw graphs
            Graph graph;
            // Graphs are drawn last, in list order, on top of grid and images.
            for (int i = 0; i < graphs.size(); i++) {
                graph = (Graph) graphs.get(i);
                drawGraph(g2, graph);
            }
        }
    }

    /**
     * Data maps to pixels as x0 = LEFT_PAD + (x - start) * scale and y0 = UP_PAD + (end - y) *
     * scale, putting the vertical end on the top edge; with 0..100 over 290 pixels, y = 50 maps to
     * 10 + 50 * 2.9 = 155.
     */
    private void drawGraph(Graphics2D g, Graph graph) {

        g.setRenderingHints(hints);
        g.setColor(graph.getColor());

        // Point curves are drawn with this solid stroke of the graph's width; types 0 and 1 swap
        // in the dashed stroke below and then return to this one, which stays set on the Graphics
        // after the method returns.
        g.setStroke(new BasicStroke(graph.getLineWidth()));

        GeneralPath path = new GeneralPath();
        int type = graph.getType();

        // types 0 and 1 are sampled by x across the range, others are point curves
        if ((type == 0) || (type == 1)) {
            double x, y;
            float x0, y0;

            x = horizontalRange.getStart();
            y = graph.getY(x);

            x0 = LEFT_PAD + (float) ((x - horizontalRange.getStart()) * hor_unit_in_pixels);
            y0 = UP_PAD + (float) ((verticalRange.getEnd() - y) * vert_unit_in_pixels);

            path.moveTo(x0, y0);

            // Advances one pixel's worth of data per step, about 290 samples for a 290 pixel plot
            // area.
            do {
                x += hor_unit;
                y = graph.getY(x);

                // Ends at the first sample beyond the horizontal end or above the vertical end;
                // samples below the vertical start are kept and fall below the plot area.
                if ((x > horizontalRange.getEnd()) || (y > verticalRange.getEnd())) {
                    break;
                }

                x0 = LEFT_PAD + (float) ((x - horizontalRange.getStart()) * hor_unit_in_pixels);
                y0 = UP_PAD + (float) ((verticalRange.getEnd() - y) * vert_unit_in_pixels);
                path.lineTo(x0, y0);
            } while (true);

            // The dashed pattern (15 on, 15 off, width 1) applies only to this path; the earlier
            // stroke is put back afterwards.
            Stroke oldStroke = g.getStroke();
            float dash[] = {15.f, 15.f};
            Stroke s = new BasicStroke(1.f, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 5.f, dash, 0.f);
            g.setStroke(s);
            g.draw(path);
            g.setStroke(oldStroke);
        } else {
            // Types other than 0 and 1 must be CurveGraph instances holding Point2D.Double points,
            // or a ClassCastException is thrown.
            ArrayList points = ((CurveGraph) graph).getPoints();
            GeneralPath dr_p = new GeneralPath();
            double x = 0, y = 0;
            double x0 = 0, y0 = 0;
            Point2D.Double point;

            // A null list gives an empty path, so nothing visible is drawn.
            if (points != null) {

                for (int i = 0; i < points.size(); i++) {
                    point = (Point2D.Double) points.get(i);
                    // Stored coordinates are divided by 1000 before clamping and mapping, so a
                    // point (50000, 25000) is plotted at (50, 25).
                    x = point.getX()/1000;
                    y = point.getY()/1000;
                    // The clamp bounds are the literals 0 and 100, not the range limits.
                    if (rounding) {
                        if (x < 0) {
                            x = 0;
                        }
                        if (x > 100) {
                            x = 100;
                        }
                        if (y < 0) {
                            y = 0;
                        }
                        if (y > 100) {
                            y = 100;
                        }
                    }
                    x0 = LEFT_PAD + (float) ((x - horizontalRange.getStart()) * hor_unit_in_pixels);
                    y0 = UP_PAD + (float) ((verticalRange.getEnd() - y) * vert_unit_in_pixels);
                    // The first point opens the path; each later point adds a straight segment in
                    // list order.
                    if (i == 0) {
                        dr_p.moveTo((float) x0, (float) y0);
                    } else {
                        dr_p.lineTo((float) x0, (float) y0);
                    }
                }
            }
            g.draw(dr_p);
        }
    }

    /**
     * Returns a two-element array with 1.0 in both slots; the arguments are not used.
     */
    private float[] convertToDrawable(double x, double y) {
        float[] coords = new float[2];
        coords[0] = (float) 1.0;
        coords[1] = (float) 1.0;
        return coords;
    }

    /**
     * Sets horizontalRange;
     * @param horizontalRange
     */
    public void setHorizontalRange(Range horizontalRange) {
        // No repaint here; the range is applied at the next paint.
        this.horizontalRange = horizontalRange;
    }

    /**
     * Sets verticalRange;
     * @param verticalRange
     */
    public void setVerticalRange(Range verticalRange) {
        this.verticalRange = verticalRange;
    }

    /**
     * Set if we draw numbers at bottom & left or not.
     * @param mode draw mode (true - yes, false - no).
     */
    public void setDrawNumbers(boolean mode) {
        // Applied at the next repaint.
        drawNumbers = mode;
    }

    /**
     * Set horizontal image in the middle at the buttom of grid.
     * @param icon horizontal image.
     */
    public void setHorizontalImage(RImage icon) {
        hor_icon = icon;
        // Room below the plot area must fit the icon, one text line and a margin: a 20 pixel icon
        // needs 20 + 9 + 6 = 35. The padding only ever grows, and the grid is squared again
        // afterwards. The icon must not be null.
        int icon_height = icon.getImage().getHeight(this);
        if ((icon_height + TEXT_HEIGHT + IMAGE_MARGIN) > DOWN_PAD) {
            DOWN_PAD = icon_height + TEXT_HEIGHT + IMAGE_MARGIN;
            grid_h = h - (UP_PAD + DOWN_PAD);
            equalizeSquare();
        }
    }

    /**
     * Set vertical image in the middle at the left of grid.
     * @param icon vertical image.
     */
    public void setVerticalImage(RImage icon) {
        // Left room must fit the icon plus five characters of numbers (5 * 6 = 30): a 24 pixel
        // icon needs 54, which is more than the default 50 and replaces it.
        int max_text_width = calculateMaxTextWidth();
        vert_icon = icon;
        int icon_width = vert_icon.getImage().getWidth(this);
        if (icon_width + max_text_width * CHAR_WIDTH > LEFT_PAD) {
            LEFT_PAD = icon_width + max_text_width * CHAR_WIDTH;
            grid_w = w - (LEFT_PAD + RIGHT_PAD);
            equalizeSquare();
        }
    }

    /**
     * Sets grid size as square size. For example: if grid size is 490 x 290
     * resulted grid size will be 290 x 290. Difference of sizes is appended to
     * the lower or left border.
     */
    private void equalizeSquare() {
        // The longer axis loses the difference to its padding, so the plot area only shrinks: 490
        // x 290 gives diff 200, LEFT_PAD rises from 50 to 250 and grid_w becomes 290.
        int diff = grid_w - grid_h;
        if (diff < 0) {
            DOWN_PAD -= diff;
        } else if (diff > 0) {
            LEFT_PAD += diff;
        } else {
            return;
        }
        grid_w = w - (LEFT_PAD + RIGHT_PAD);
        grid_h = h - (UP_PAD + DOWN_PAD);
    }

    /**
     * Maximum width of the axis number text in characters.
     * A fixed length is used.
     * @return maximum text width in characters.
     */
    private int calculateMaxTextWidth() {
        // Fixed character count that setVerticalImage uses for the widest number label.
        return 5;
    }
}
