/*
 * A Swing panel that draws a 10 by 10 grid scaled 0 to 100 on both axes and plots five tone curves
 * over it: cyan, magenta, yellow, black and a combined one. The user drags the control points of
 * these curves. A mouse press selects the first painted graph under the pointer and a point on it.
 * Each drag step is a trial move that isLegal checks by re-interpolating the curve through
 * calculatePoints, and the release commits the last accepted position. Edits to the combined graph
 * are copied into the four separation graphs. The fields selected_graph, old_point, temp_point,
 * temp_calc_points and dragging_started carry one drag across the three mouse callbacks, and
 * subclasses supply the colours and font.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.colortoolapp.util.InterpolatorNew;
import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JPanel;

public abstract class GridBase extends JPanel
    implements IGrid
{
  /**
   * Each of the 10 cells is 20 pixels, so the plot spans 200 pixels for 100 scale units, or 2
   * pixels per unit. That ratio is the k = 2 used in mouseDragged.
   */
  static final int   GRID_DX = 20;
  static final int   GRID_DY = 20;
  static final Point ORIG    = new Point(25, 25);

  static final int   NUM_CELLS_X = 10;
  static final int   NUM_CELLS_Y = 10;

  /**
   * With the origin at 25, the plot runs from pixel 25 to 225, which leaves 25-pixel margins for
   * the axis labels.
   */
  static final int   PREF_WIDTH  = 250;
  static final int   PREF_HEIGHT = 250;

  /**
   * calculatePoints samples each curve at 256 x positions spread evenly over 0..MAX_SCALE.
   */
  static final int   COLOR_COUNT = 256;
  static final int   MAX_SCALE   = 100;

  GraphControlsPanelBase parent;

  /**
   * The order of this list matters: hit tests in mouseMoved and mousePressed take the first match,
   * and paintComponent draws in this order, so the combined graph is drawn last.
   */
  ArrayList graphs = new ArrayList();

  Cursor hand_cursor = new Cursor(Cursor.HAND_CURSOR);
  private Cursor default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);

  Graph cyan_graph = new Graph(Color.cyan, true, false, "CYAN");
  Graph magenta_graph = new Graph(Color.magenta, true, false, "MAGENTA");
  Graph yellow_graph = new Graph(Color.yellow, true, false, "YELLOW");
  Graph black_graph = new Graph(Color.black, true, false, "BLACK");
  Graph all_graph = new Graph(Color.darkGray, false, true, "ALL");

  /**
   * Null until a graph is picked; while it is null, mouseDragged does nothing.
   */
  Graph selected_graph = null;

  private Comparator comparator = new Graph.PointsComparator();

  private boolean all_painted = true;
  private boolean cyan_painted = false;
  private boolean magenta_painted = false;
  private boolean yellow_painted = false;
  private boolean black_painted = false;

  /**
   * Set by any drag while a graph is selected, and cleared on release or by setInitialBCC.
   */
  boolean dragging_started = false;

  /**
   * temp_point holds the last accepted drag position and temp_calc_points the curve computed for
   * it. temp_point is null when no accepted move is pending.
   */
  Point temp_point = null;
  ArrayList temp_calc_points = null;

  /**
   * Used by paintComponent, which draws everything at half alpha while the panel is disabled.
   */
  private Composite transparent = AlphaComposite.getInstance(AlphaComposite.
      SRC_OVER, 0.5f);

  private Composite opaque = AlphaComposite.getInstance(AlphaComposite.
      SRC_OVER, 1.0f);

  /**
   * Position of the point at mouse press, so the release reports one move from there to the final
   * place rather than only the last drag step.
   */
  Point old_point = null;
  protected IExternalMediator mediator;

  /**
   * Links each graph to this grid, fills the graphs list in hit-test and paint order, and installs
   * the mouse handlers.
   */
  public GridBase(GraphControlsPanelBase prnt)
  {
    parent = prnt;

    setOpaque(true);

    cyan_graph.setGrid(this);
    magenta_graph.setGrid(this);
    yellow_graph.setGrid(this);
    black_graph.setGrid(this);
    all_graph.setGrid(this);

    graphs.add(cyan_graph);
    graphs.add(magenta_graph);
    graphs.add(yellow_graph);
    graphs.add(black_graph);
    graphs.add(all_graph);

    // The cursor doubles as state: mouseMoved sets the hand cursor over any point rectangle of a
    // painted graph, and mouseDragged and isCloseToExistingPoint test for that cursor.
    addMouseMotionListener(new MouseMotionListener()
    {
      public void mouseMoved(MouseEvent ev)
      {
        if (!isEnabled())
          return;

        for (int j = 0; j < graphs.size(); j++)
        {
          Graph tmp_graph = (Graph) graphs.get(j);
          if (!tmp_graph.isPainted())
            continue;
          ArrayList set = tmp_graph.getRectangles();

          Point p = ev.getPoint();
          for (int i = 0; i < set.size(); i++)
          {
            Rectangle tmp_r = (Rectangle) set.get(i);
            if (tmp_r.contains(p))
            {
              setCursor(hand_cursor);

              return;
            }
          }
        }
        setCursor(default_cursor);
      }

      public void mouseDragged(MouseEvent ev)
      {
        if (!isEnabled())
          return;

        if (getSelectedGraph() == null)
          return;

        dragging_started = true;

        // Only a hand cursor, set on press or by the last mouse move over a point, lets the drag
        // move anything.
        if (getCursor() == hand_cursor)
        {
          Point sel_point = selected_graph.getSelectedPoint();
          if (sel_point == null)
            return;

          Point real_mouse_point = ev.getPoint();

          // convert from pixel coordinates to the 0..100 graph scale
          int k = 2;
          // The subtraction is divided as integers before rounding, truncating toward zero. For
          // example, pixel (125, 65) gives x = 100 / 2 = 50 and y = 100 - 40 / 2 = 80, and pixel x
          // 24 gives -1 / 2 = 0.
          int x = Math.round( (real_mouse_point.x - ORIG.x) / k);
          int y = 100 - Math.round( (real_mouse_point.y - ORIG.y) / k);

          // A drag above or below the plot area is ignored. x is checked by isLegal, which also
          // clamps x for the end points at 0 and 100.
          if (y < 0 || y > 100)
            return;

          Point new_point = new Point(x, y);

          // This is a trial move: the curve is recomputed with the point at its new place, and
          // null means the move was rejected. On null the last legal move stays pending, so the
          // release records it.
          ArrayList calc_points = isLegal(sel_point, new_point);
          if (calc_points != null)
          {
            temp_calc_points = calc_points;
            temp_point = new Point(new_point.x, new_point.y);

            // This is the point's position after the previous drag step; it is swapped for the new
            // one without the undo flag.
            Point moved_point = selected_graph.getSelectedPoint();

            selected_graph.removePoint(moved_point, false);
            selected_graph.addPoint(temp_point, temp_calc_points,
                                    false);

            selected_graph.pointMoved(moved_point,
                                      temp_point,
                                      false);

            selected_graph.setSelectedPoint(temp_point);
            parent.pointSelected(temp_point);

            // When the combined curve is being edited, its user and calculated point lists are
            // handed to all four separation graphs so they follow the drag live.
            if (selected_graph == all_graph)
            {
              ArrayList u_l = selected_graph.getUserPoints();
              ArrayList c_l = selected_graph.getCalculatedPoints();
              cyan_graph.setSavedUserPoints(u_l);
              cyan_graph.setCalculatedPoints(c_l);
              magenta_graph.setSavedUserPoints(u_l);
              magenta_graph.setCalculatedPoints(c_l);
              yellow_graph.setSavedUserPoints(u_l);
              yellow_graph.setCalculatedPoints(c_l);
              black_graph.setSavedUserPoints(u_l);
              black_graph.setCalculatedPoints(c_l);
            }
            repaint();

            // mediator is never assigned in this class, so it must be set before any accepted drag
            // or release reaches here.
            mediator.setTableChanged();
            parent.updateAllColorsStatus();
          }

        }

      }
    });

    addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent ev)
      {
        if (!isEnabled())
          return;

        // The release commits the pending move. It is the only place that passes true as the third
        // argument of pointMoved.
        if (dragging_started)
        {
          if (temp_point != null)
          {

            Point moved_point = selected_graph.getSelectedPoint();

            selected_graph.removePoint(moved_point, false);
            selected_graph.addPoint(temp_point, temp_calc_points, false);

            // Reports the whole drag from old_point, captured at press, to the final accepted
            // position, not from the previous drag step.
            selected_graph.pointMoved(old_point,
                                      temp_point,
                                      true);
            old_point = null;

            selected_graph.setSelectedPoint(temp_point);
            parent.pointSelected(temp_point);

            if (selected_graph == all_graph)
            {
              ArrayList u_l = selected_graph.getUserPoints();
              ArrayList c_l = selected_graph.getCalculatedPoints();
              cyan_graph.setSavedUserPoints(u_l);
              cyan_graph.setCalculatedPoints(c_l);
              magenta_graph.setSavedUserPoints(u_l);
              magenta_graph.setCalculatedPoints(c_l);
              yellow_graph.setSavedUserPoints(u_l);
              yellow_graph.setCalculatedPoints(c_l);
              black_graph.setSavedUserPoints(u_l);
              black_graph.setCalculatedPoints(c_l);
            }
            // temp_calc_points is left set and is cleared only by setInitialBCC.
            temp_point = null;

            repaint();
          }

          // Runs after any drag, even when no move was accepted and temp_point is null.
          mediator.setTableChanged();
          dragging_started = false;

          parent.updateAllColorsStatus();
          // Point selection is dropped after every drag, so the next drag needs a new press on a
          // point.
          selected_graph.noSelectedPoints();
        }
      }

      // The first painted graph whose contains test hits becomes the selected graph, and all
      // others are deselected. selectPoint then picks a point on it, and old_point records the
      // result, possibly null.
      public void mousePressed(MouseEvent ev)
      {
        if (!isEnabled())
          return;

        for (int j = 0; j < graphs.size(); j++)
        {
          Graph tmp_graph = (Graph) graphs.get(j);
          if (!tmp_graph.isPainted())
            continue;

          Point p = ev.getPoint();
          if (tmp_graph.contains(p))
          {
            selected_graph = tmp_graph;
            tmp_graph.setSelected(true);

            parent.graphSelected(true);

            for (int k = 0; k < graphs.size(); k++)
            {
              Graph tmp = (Graph) graphs.get(k);
              if (tmp != tmp_graph)
                tmp.setSelected(false);
            }

            Point translated_p = selected_graph.selectPoint(p);
            old_point = translated_p;
            if (translated_p != null)
            {
              setCursor(hand_cursor);
              parent.pointSelected(translated_p);

            }
            repaint();

            parent.updateAllColorsStatus();

            return;
          }
        }

        // A press that hits no painted graph deselects every graph and tells the parent that none
        // is selected.
        for (int k = 0; k < graphs.size(); k++)
        {
          Graph tmp = (Graph) graphs.get(k);
          tmp.setSelected(false);
        }
        parent.graphSelected(false);
        repaint();
      }
    });
  }

  /**
   * These four appearance hooks are supplied by subclasses. Wherever a hook returns null, the
   * painting code keeps the Graphics object's current colour or font.
   */
  public abstract Font getNumbersFont();

  public abstract Color getGridBackground();

  public abstract Color getGridColor();

  public abstract Color getNumbersColor();

  public void clear()
  {
    cyan_graph.clear();
    magenta_graph.clear();
    yellow_graph.clear();
    black_graph.clear();
    all_graph.clear();
  }

  /**
   * Reads the cursor left by mouseMoved or mousePressed, so it reports whether the pointer was
   * last over a point rectangle.
   */
  public boolean isCloseToExistingPoint()
  {
    if (getCursor() == hand_cursor)
      return true;

    return false;
  }

  public Graph getCyanGraph()
  {
    return cyan_graph;
  }

  public Graph getMagentaGraph()
  {
    return magenta_graph;
  }

  public Graph getYellowGraph()
  {
    return yellow_graph;
  }

  public Graph getBlackGraph()
  {
    return black_graph;
  }

  public Graph getAllGraph()
  {
    return all_graph;
  }

  /**
   * A known separation code loads only that graph. Any other code loads all five graphs from the
   * same data, each with its own copies of the user points and the interpolated curve.
   */
  public void setSavedUserPoints(int separation, GradationData.SeparationPoints sep_data)
  {
    Graph graph = null;
    switch (separation)
    {
      case GraphControlsPanelBase.CYAN_SEPARATION:
        graph = cyan_graph;
        break;
      case GraphControlsPanelBase.MAGENTA_SEPARATION:
        graph = magenta_graph;
        break;
      case GraphControlsPanelBase.YELLOW_SEPARATION:
        graph = yellow_graph;
        break;
      case GraphControlsPanelBase.BLACK_SEPARATION:
        graph = black_graph;
        break;
    }
    if (graph != null)
    {
      ArrayList user_points = sep_data.getOriginalPoints();
      graph.setSavedUserPoints(user_points);

      // If interpolation fails, calculatePoints returns null, and the graph keeps its previous
      // calculated points.
      ArrayList calculated_points = calculatePoints(user_points);
      graph.setCalculatedPoints(calculated_points);
    }
    else // All separations
    {
      ArrayList user_points = sep_data.getOriginalPoints();
      // Each graph gets separate list and point objects, so a later edit to one graph's lists does
      // not alter another's.
      all_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
      cyan_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
      magenta_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
      yellow_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
      black_graph.setSavedUserPoints(makeUserPointsCopy(user_points));

      // Interpolation runs once; if it fails, every graph receives null through
      // makeCalculatedPointsCopy.
      ArrayList calculated_points = calculatePoints(user_points);
      all_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
      cyan_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
      magenta_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
      yellow_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
      black_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
    }
  }

  /**
   * Resets every graph and discards any pending drag state, including temp_calc_points, which a
   * release leaves set.
   */
  public void setInitialBCC()
  {
    cyan_graph.setInitialBCC();
    magenta_graph.setInitialBCC();
    yellow_graph.setInitialBCC();
    black_graph.setInitialBCC();
    all_graph.setInitialBCC();

    dragging_started = false;
    temp_point = null;
    temp_calc_points = null;
  }

  private ArrayList makeUserPointsCopy(ArrayList original)
  {
    ArrayList copied = new ArrayList();
    for (int i = 0; i < original.size(); i++)
    {
      GradationData.PointUsr tmp_point = (GradationData.PointUsr) original.get(i);
      GradationData.PointUsr cp_point = new GradationData.PointUsr(tmp_point.getInput(),
                                            tmp_point.getOutput());
      copied.add(cp_point);
    }
    return copied;
  }

  private ArrayList makeCalculatedPointsCopy(ArrayList original)
  {
    // A null input gives null back, so a failed interpolation passes through unchanged.
    if (original == null)
      return null;
    ArrayList copied = new ArrayList();
    for (int i = 0; i < original.size(); i++)
    {
      Point2D.Double tmp_point = (Point2D.Double) original.get(i);
      Point2D.Double cp_point = new Point2D.Double(tmp_point.x, tmp_point.y);
      copied.add(cp_point);
    }
    return copied;
  }

  /**
   * Only painted graphs are adjusted. If the combined graph is painted, equalizeToAll then
   * rebuilds the four separations from it, replacing any change just made to them. changeContrast
   * and changeContrastCenter follow the same pattern.
   */
  public void changeBrightness(int delta)
  {
    if (cyan_graph.isPainted())
      cyan_graph.changeBrightness(delta);

    if (magenta_graph.isPainted())
      magenta_graph.changeBrightness(delta);

    if (yellow_graph.isPainted())
      yellow_graph.changeBrightness(delta);

    if (black_graph.isPainted())
      black_graph.changeBrightness(delta);

    if (all_graph.isPainted())
    {
      all_graph.changeBrightness(delta);
      equalizeToAll();
    }

    repaint();
  }

  public void changeContrast(double contrast)
  {
    if (cyan_graph.isPainted())
      cyan_graph.changeContrast(contrast);

    if (magenta_graph.isPainted())
      magenta_graph.changeContrast(contrast);

    if (yellow_graph.isPainted())
      yellow_graph.changeContrast(contrast);

    if (black_graph.isPainted())
      black_graph.changeContrast(contrast);

    if (all_graph.isPainted())
    {
      all_graph.changeContrast(contrast);
      equalizeToAll();
    }

    repaint();
  }

  public void changeContrastCenter(int contrast_center)
  {
    if (cyan_graph.isPainted())
      cyan_graph.changeContrastCenter(contrast_center);

    if (magenta_graph.isPainted())
      magenta_graph.changeContrastCenter(contrast_center);

    if (yellow_graph.isPainted())
      yellow_graph.changeContrastCenter(contrast_center);

    if (black_graph.isPainted())
      black_graph.changeContrastCenter(contrast_center);

    if (all_graph.isPainted())
    {
      all_graph.changeContrastCenter(contrast_center);
      equalizeToAll();
    }

    repaint();
  }

  /**
   * Returns the curve recomputed with the point moved, or null if the move is rejected. It changes
   * new_pos in place, and the caller uses the changed point. For example, an end point at x = 0
   * dragged to (7, 40) becomes (0, 40).
   */
  private ArrayList isLegal(Point old_pos, Point new_pos)
  {
    if (old_pos == null || new_pos == null)
      return null;

    // end points may only move vertically
    if (old_pos.x == 0)
      new_pos.x = 0;

    if (old_pos.x == 100)
      new_pos.x = 100;

    if (new_pos.x < 0 || new_pos.x > 100)
      return null;

    Graph sel_graph = getSelectedGraph();
    ArrayList user_points = sel_graph.getUserPoints();
    // The check works on a copy, so the graph's own points change only when the caller commits.
    // Point equality compares coordinates, so remove finds old_pos by value.
    ArrayList tmp_list = new ArrayList(user_points);
    tmp_list.remove(old_pos);
    tmp_list.add(new_pos);

    // The list is re-sorted because the moved point may now lie between different neighbours.
    Collections.sort(tmp_list, comparator);

    return calculatePoints(tmp_list);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(PREF_WIDTH, PREF_HEIGHT);
  }

  public Graph getSelectedGraph()
  {
    return selected_graph;
  }

  /**
   * The combined graph becomes the selected graph whether mode is true or false. The separations
   * are overwritten from it only when it is being shown.
   */
  public void setAllPainted(boolean mode)
  {
    all_graph.setPainted(mode);
    selected_graph = all_graph;
    all_graph.setSelected(true);
    parent.graphSelected(true);
    cyan_graph.setSelected(false);
    magenta_graph.setSelected(false);
    yellow_graph.setSelected(false);
    black_graph.setSelected(false);
    if (mode)
      equalizeToAll();
  }

  /**
   * Same selection as setAllPainted(true), but the separation graphs keep their own points.
   */
  public void showAllGraph()
  {
    all_graph.setPainted(true);
    selected_graph = all_graph;
    all_graph.setSelected(true);
    parent.graphSelected(true);
    cyan_graph.setSelected(false);
    magenta_graph.setSelected(false);
    yellow_graph.setSelected(false);
    black_graph.setSelected(false);
  }

  public void setCyanPainted(boolean mode)
  {
    cyan_graph.setPainted(mode);
  }

  public void setMagentaPainted(boolean mode)
  {
    magenta_graph.setPainted(mode);
  }

  public void setYellowPainted(boolean mode)
  {
    yellow_graph.setPainted(mode);
  }

  public void setBlackPainted(boolean mode)
  {
    black_graph.setPainted(mode);
  }

  public void enableUndo()
  {
    parent.enableUndo();
  }

  /**
   * While the combined graph is selected, the point is mirrored into all four separations with the
   * undo flag false, so only the selected graph receives the flag passed in.
   */
  public void addPoint(Point p, ArrayList calc_points, boolean undo)
  {
    if (selected_graph != null)
    {
      selected_graph.addPoint(p, calc_points, undo);
      if (selected_graph == all_graph)
      {
        cyan_graph.addPoint(p, calc_points, false);
        magenta_graph.addPoint(p, calc_points, false);
        yellow_graph.addPoint(p, calc_points, false);
        black_graph.addPoint(p, calc_points, false);
      }
      parent.updateAllColorsStatus();
    }
    repaint();
  }

  /**
   * Mirrors removals the same way as addPoint but does not refresh the parent's colour status.
   */
  public void removePoint(Point p, ArrayList calc_points, boolean undo)
  {
    if (selected_graph != null)
    {
      selected_graph.removePoint(p, calc_points, undo);
      if (selected_graph == all_graph)
      {
        cyan_graph.removePoint(p, calc_points, false);
        magenta_graph.removePoint(p, calc_points, false);
        yellow_graph.removePoint(p, calc_points, false);
        black_graph.removePoint(p, calc_points, false);
      }
    }
    repaint();
  }

  public void clearSelection()
  {
    selected_graph = null;
    parent.graphSelected(false);
  }

  public void clearUndoList()
  {
    all_graph.clearUndoList();
    cyan_graph.clearUndoList();
    magenta_graph.clearUndoList();
    yellow_graph.clearUndoList();
    black_graph.clearUndoList();
  }

  /**
   * Rebuilds each separation's user points from the combined graph's coordinates. All four then
   * receive the combined graph's calculated-points list object itself.
   */
  public void equalizeToAll()
  {
    cyan_graph.removeAllPoints();
    magenta_graph.removeAllPoints();
    yellow_graph.removeAllPoints();
    black_graph.removeAllPoints();

    for (int i = 0; i < all_graph.getPointsCount(); i++)
    {
      Point p = all_graph.getPoint(i);
      int x = p.x;
      int y = p.y;

      cyan_graph.addPoint(x, y);
      magenta_graph.addPoint(x, y);
      yellow_graph.addPoint(x, y);
      black_graph.addPoint(x, y);
    }

    ArrayList calc_list = all_graph.getCalculatedPoints();
    cyan_graph.setCalculatedPoints(calc_list);
    magenta_graph.setCalculatedPoints(calc_list);
    yellow_graph.setCalculatedPoints(calc_list);
    black_graph.setCalculatedPoints(calc_list);
  }

  /**
   * Fills the 200 by 200 plot, draws only the 9 interior lines in each direction, labels both
   * axes, and paints every visible graph over the plot rectangle.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if (!isEnabled())
      ( (Graphics2D) g).setComposite(transparent);
    else
      ( (Graphics2D) g).setComposite(opaque);

    Color background = getGridBackground();
    // A null colour leaves whatever colour g already holds.
    if (background != null)
    {
      g.setColor(background);
    }
    g.fillRect(ORIG.x, ORIG.y, NUM_CELLS_X * GRID_DX, NUM_CELLS_Y * GRID_DY);

    Color grid_color = getGridColor();
    if (grid_color != null)
    {
      g.setColor(grid_color);
    }
    for (int i = 0; i < NUM_CELLS_X - 1; i++)
      g.drawLine(ORIG.x + (i + 1) * GRID_DX, ORIG.y,
                 ORIG.x + (i + 1) * GRID_DX, ORIG.y + NUM_CELLS_Y * GRID_DY);
    for (int j = 0; j < NUM_CELLS_Y - 1; j++)
      g.drawLine(ORIG.x, ORIG.y + (j + 1) * GRID_DY,
                 ORIG.x + NUM_CELLS_X * GRID_DX, ORIG.y + (j + 1) * GRID_DY);

    drawXNumbers(g);
    drawYNumbers(g);

    Rectangle rect = new Rectangle(ORIG.x, ORIG.y, NUM_CELLS_X * GRID_DX,
                                   NUM_CELLS_Y * GRID_DY);

    for (int k = 0; k < graphs.size(); k++)
    {
      Graph tmp = (Graph) graphs.get(k);
      if (tmp.isPainted())
        tmp.paint(g, rect);
    }
  }

  /**
   * Draws 11 labels, 0 to 100, 13 pixels below the plot at y = 238. The first label starts at the
   * left edge, the last is shifted 10 pixels left to stay inside, and the rest are shifted 5
   * pixels to sit roughly centred on their line. For example, "50" is drawn at x = 25 + 100 - 5 =
   * 120.
   */
  private void drawXNumbers(Graphics g)
  {
    Color numbersColor = getNumbersColor();
    if (numbersColor != null)
    {
      g.setColor(numbersColor);
    }

    Font f = getNumbersFont();
    if (f != null)
    {
      g.setFont(f);
    }

    for (int i = 0; i < NUM_CELLS_X + 1; i++)
    {
      String txt = new StringBuffer().append("").append(i * 10).toString();
      int x = 0;
      if (i == 0)
      {
        x = ORIG.x;
      }
      else if (i == NUM_CELLS_X + 1 - 1)
      {
        x = ORIG.x + i * GRID_DX - 10;
      }
      else
      {
        x = ORIG.x + i * GRID_DX - 5;
      }

      int y = ORIG.y + NUM_CELLS_Y * GRID_DY + 13;

      g.drawString(txt, x, y);
    }
  }

  /**
   * Right-aligns the labels by text length: "0" starts at x = 16, "50" at 10 and "100" at 4. The
   * 4-pixel offset lowers each baseline to centre it on its line, so 0 is drawn at y = 229 and 100
   * at y = 29.
   */
  private void drawYNumbers(Graphics g)
  {
    Color numbersColor = getNumbersColor();
    if (numbersColor != null)
    {
      g.setColor(numbersColor);
    }

    Font f = getNumbersFont();
    if (f != null)
    {
      g.setFont(f);
    }

    for (int i = 0; i < NUM_CELLS_Y + 1; i++)
    {
      String txt = new StringBuffer().append("").append(i * 10).toString();
      int txt_length = txt.length();

      int x = 0;
      if (txt_length == 1)
      {
        x = ORIG.x - 9;
      }
      else if (txt_length == 2)
      {
        x = ORIG.x - 15;
      }
      else
      {
        x = ORIG.x - 21;
      }

      int y = ORIG.y + NUM_CELLS_Y * GRID_DY - i * GRID_DY + 4;

      g.drawString(txt, x, y);
    }
  }

  /**
   * Calculate list of points that will be used for painting of curve
   * and creating of gradation curve.
   *
   * @return ArrayList - list of points, or null if interpolation failed
   */
  public ArrayList calculatePoints(ArrayList user_points)
  {
    // Every element must be a Point; only its integer x and y are used as interpolation knots.
    int user_size = user_points.size();
    double[] user_x = new double[user_size];
    double[] user_y = new double[user_size];

    for (int j = 0; j < user_points.size(); j++)
    {
      Point tmp_p = (Point) user_points.get(j);
      user_x[j] = tmp_p.x;
      user_y[j] = tmp_p.y;
    }

    double[] calc_x = new double[COLOR_COUNT]; // 256
    // delta = 100 / 255, about 0.392, so calc_x runs from 0 to exactly 100 at index 255.
    double delta = (double) MAX_SCALE / (double) (COLOR_COUNT - 1);
    for (int i = 0; i < COLOR_COUNT; i++)
      calc_x[i] = i * delta;

    // A null result means interpolation failed, and this method then returns null instead of a
    // list.
    double[] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);

    ArrayList clc_list = null;
    if (calc_y != null)
    {
      clc_list = new ArrayList();
      for (int j = 0; j < calc_x.length; j++)
        clc_list.add(new Point2D.Double(calc_x[j], calc_y[j]));
    }
    return clc_list;
  }

}
