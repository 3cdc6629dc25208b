package com.obnetia.spire.colortoolapp.util.graphs;

import com.obnetia.spire.colortoolapp.util.InterpolatorNew;
import com.obnetia.spire.colortoolapp.util.graphs.undo.AddPointAction;
import com.obnetia.spire.colortoolapp.util.graphs.undo.GraphAction;
import com.obnetia.spire.colortoolapp.util.graphs.undo.MovePointAction;
import com.obnetia.spire.colortoolapp.util.graphs.undo.RemovePointAction;
import com.obnetia.spire.colortoolapp.util.graphs.undo.UndoList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Graph
{
  // Fields
  private int STEPS = 255;
  private ArrayList list = new ArrayList();  // user points
  private ArrayList saved_list = new ArrayList();
  private ArrayList real_list = null;
  private ArrayList calculated_list = new ArrayList(); // calculated points
  // rectangles around user points
  private ArrayList rectangles = new ArrayList();

  // The points with the given x coordinates were added during contrast
  // calculations. These points are removed again from the user list and
  // from the saved list when the contrast center changes.
  private ArrayList contrast_added_points = new ArrayList();

  // keep all the graphs group actions undo/redo information
  private UndoList undo_list = new UndoList();

  private Color clr;
  private boolean selected = false;

  // user points of this graph can be selected
  private boolean selectable = false;

  private boolean isPainted = false;

  private String graphName = "";

  // General path of this graph
  private GeneralPath path;

  private Comparator comparator = new PointsComparator();

  // Selected Point and rectangle
  private Point selected_point = null;
  private Rectangle selected_rect = null;

  private IGrid parent;

  // Contrast parameters. These fields are used in private contrast calculation
  // methods and should be float calculational unit
  private double contrast = 0;
  private int m_contrast_center = 50;

  // Contrast lookup table, one entry per percent of the x axis
  private double [] cntr_lut = new double[101];
  // The maximal value in the contrast lookup table
  private double max_cntr_unit_value = 0.3;

  // Brightness parameters. These fields are used in private brightness calculation
  // methods and should be int percents. Delta FOR PERCENTS.
  private static double [] brt_lut = new double[101];
  static
  {
    // The loop runs from -50 to 50 so that i*i is symmetric around the middle; the index i + 50
    // maps it back onto 0..100.
    for(int i = -50; i <= 50; i++)
    {
      // Builds an inverted parabola over x = 0..100, peaking at 0.5 in the middle and falling to 0
      // at both ends. Example: i = 0 gives 0.5, i = ±50 gives 0.5 - 2500/5000 = 0. Brightness
      // shifts therefore move mid-tones most and leave the end points fixed.
      brt_lut[i + 50] = (0.5 - (i*i)/5000.0);
    }
  } // End of static initializer

  // Indicates whether the last contrast-transform is contrast-center's change
  private boolean ccenter_changed_now = true;

  // Constructors
  public Graph(Color clr, boolean selectable, boolean painted, String name)
  {
    this.clr = clr;
    this.selectable = selectable;
    this.isPainted = painted;
    this.graphName = name;

    // add start points: (0,0) and (100,100) as user coordinates
    list.add(new GradationData.PointUsr(0,0));
    list.add(new GradationData.PointUsr(100,100));
    calculateInterpolation();
  }

  public void setGrid(IGrid parent)
  {
    this.parent = parent;
  }

  //----------------------------------------------------------------------------

  // Obsolete
  public void setInitialBCC() {}

  //-------------------------------------------------- Contrast & BRIGHTNESS tuning
  private void buildContrastLut(int contrast_center, double delta)
  {
    // Below the center the table is a parabola whose vertex is at half the center, valued
    // -max_cntr_unit_value there and 0 at x = 0 and at the center. Example: center 50 gives
    // center_1 = 25 and k1 = 625 / 0.3 ≈ 2083, so cntr_lut[25] = -0.3.
    double center_1 = (contrast_center/2.0);
    double k1 = center_1*center_1 * (1/max_cntr_unit_value);
    // Above the center the mirrored parabola peaks at +max_cntr_unit_value halfway between the
    // center and 100. Example: center 50 gives center_2 = 75 and cntr_lut[75] = 0.3.
    double center_2 = (contrast_center + ((100.0 - contrast_center)/2.0));
    double k2 = ((((100.0 - contrast_center)/2.0) * ((100.0 - contrast_center)/2.0)) * (1/max_cntr_unit_value));

    System.out.println("k1: "+k1 +",    k2: "+k2);
    System.out.println("center_1: "+center_1 +",    center_2: "+center_2);
    // When contrast_center is 0 then k1 is 0; this loop does not run, so nothing is divided by it.
    for(int i = 0; i < contrast_center; i++)
    {
      double x = (i - center_1);
      cntr_lut[i] = (x*x) / k1 - max_cntr_unit_value;
    }
    // When contrast_center is 100 then k2 is 0; this loop does not run either.
    for(int i = (contrast_center + 1); i <= 100; i++)
    {
      double x = (i - center_2);
      cntr_lut[i] = max_cntr_unit_value - (x*x) / k2;
    }
    // The center entry is set last, so the center point is never moved by a contrast change.
    cntr_lut[contrast_center] = 0;
  }

  /**
   * Adds control points to the saved list: at the contrast center and in the
   * middle of each of the two sections around it, where such points are missing.
   */
  private void addExtraPoints(int contrast_center)
  {
    // The scan stops at the first point whose x reaches the center. A new point is added only when
    // no point sits exactly on the center.
    boolean add_point = false;
    int new_point_index = 0;
    for(int i = 0; i < saved_list.size(); i++)
    {
      Point tmp = (Point)saved_list.get(i);
      if(tmp.x == contrast_center)
      {
        add_point = false;
        break;
      }
      if(tmp.x > contrast_center)
      {
        add_point = true;
        new_point_index = i;
        break;
      }
    }

    // add the contrast center point to the set
    if(add_point) //=================
    {
      int extra_x = contrast_center;
      // The center x, given in percent, is converted to an index into the 256 calculated points.
      // Example: x = 50 gives round(50 * 255 / 100) = round(127.5) = 128.
      Point2D p = (Point2D)calculated_list.get((int)Math.round(((double)extra_x * 255.0)/100.0));
      int extra_y = (int)Math.round(p.getY());
      GradationData.PointUsr addedPoint;
      addedPoint = new GradationData.PointUsr((float)extra_x, (float)extra_y);
      // The point is inserted at index 1 and the list is sorted straight after, so the insert
      // position does not matter.
      saved_list.add(1, addedPoint);
      // Each added point is recorded so that removeAddedPoints can later take it out again,
      // matching by x.
      contrast_added_points.add(addedPoint);
      add_point = false;
      System.out.println("%%%%%%%%%%%%%%%%%% new point added to the contrast center. x = "+addedPoint.x+",   y = "+addedPoint.y);
    }
    else
    {
      System.out.println("%%%%%%%%%%%%%%%%%% new point should not be added to the contrast center");
    }
    Collections.sort(saved_list, comparator);

    // For centers 0 and 1 the first half is too narrow to take a midpoint.
    if(contrast_center != 0 && contrast_center != 1)
    {
      // After skipping x = 0, the next point decides the outcome. If it lies before the center,
      // the first half already has an inner point; otherwise a midpoint is added.
      for(int i = 0; i < saved_list.size(); i++)
      {
        Point tmp = (Point)saved_list.get(i);
        if(tmp.x == 0) continue;
        if(tmp.x < contrast_center)
        {
          add_point = false;
          break;
        }
        add_point = true;
        new_point_index = i;
        break;
      }
    }
    else
    {
      add_point = false;
    }

    // add center point of the first half to the set
    if(add_point) //=================
    {
      // Example: center 50 gives a midpoint at x = 25.
      int extra_x = (int)Math.round(((double)contrast_center / 2.0));
      Point2D p = (Point2D)calculated_list.get((int)Math.round(((double)extra_x * 255.0)/100.0));
      int extra_y = (int)Math.round(p.getY());
      GradationData.PointUsr addedPoint;
      addedPoint = new GradationData.PointUsr((float)extra_x, (float)extra_y);
      saved_list.add(1, addedPoint);
      contrast_added_points.add(addedPoint);
      add_point = false;
      System.out.println("%%%%%%%%%%%%%%%%%% new point added to the first section. x = "+addedPoint.x+",   y = "+addedPoint.y);
    }
    else
    {
      System.out.println("%%%%%%%%%%%%%%%%%% new point should not be added to the first section");
    }
    Collections.sort(saved_list, comparator);

    // add center point of the second half to the set
    if(contrast_center != 99 && contrast_center != 100)
    {
      // A midpoint is added only when the first point after the center is the end point at x =
      // 100.
      for(int i = 0; i < saved_list.size(); i++)
      {
        Point tmp = (Point)saved_list.get(i);
        if(tmp.x > contrast_center)
        {
          if(tmp.x > contrast_center && tmp.x < 100)
          {
            add_point = false;
            break;
          }
          if(tmp.x == 100)
          {
            add_point = true;
            new_point_index = i;
            break;
          }
        }
      }
    }
    else
    {
      add_point = false;
    }
    if(add_point) //=================
    {
      int extra_x = 0;
      // Example: center 50 gives round(50 + 25) = 75.
      extra_x = (int)Math.round((contrast_center + ((double)(100 - contrast_center) / 2.0)));
      Point2D p = (Point2D)calculated_list.get((int)Math.round(((double)extra_x * 255.0)/100.0));
      int extra_y = (int)Math.round(p.getY());

      GradationData.PointUsr addedPoint;
      addedPoint = new GradationData.PointUsr((float)extra_x, (float)extra_y);
      saved_list.add(1, addedPoint);
      contrast_added_points.add(addedPoint);
      add_point = false;
      System.out.println("%%%%%%%%%%%%%%%%%% new point added to the second section. x = "+addedPoint.x+",   y = "+addedPoint.y);
    }
    else
    {
      System.out.println("%%%%%%%%%%%%%%%%%% new point should not be added to the second section");
    }
    Collections.sort(saved_list, comparator);
    System.out.println("%%%%%%%%%%%%%%%%%% (2) points count is: "+saved_list.size());
  }

  /**
   * All the points that were added to the saved list and to the current
   * list by the contrast calculation are removed here.
   */
  private void removeAddedPoints()
  {
    for(int i = 0; i < contrast_added_points.size(); i++)
    {
      Point p = (Point)contrast_added_points.get(i);

      // Points are matched by x only, and only the first match in each list is removed.
      for(int j = 0; j < saved_list.size(); j++)
      {
        Point tmp = null;
        tmp = (Point)saved_list.get(j);
        if(p.x == tmp.x)
        {
          saved_list.remove(tmp);
          break;
        }
      }
      for(int j = 0; j < list.size(); j++)
      {
        Point tmp = null;
        tmp = (Point)list.get(j);
        if(p.x == tmp.x)
        {
          list.remove(tmp);
          break;
        }
      }
    }
    System.out.println("-----------------------------> general points count after is: "+saved_list.size());
    contrast_added_points.clear();
  }

  private void calculateContrast(double contrast_delta, int contrast_center)
  {
    // get maximum and minimum values in current y-axis direction
    double max_y = ((Point)saved_list.get(saved_list.size() - 1)).getY();
    double min_y = ((Point)saved_list.get(0)).getY();

    int points_count = saved_list.size();
    for(int i = 0; i < points_count; i++)
    {
      Point tmp = (Point)saved_list.get(i);
      // The shift is 50 * delta * lut value, so with delta 1 a point can move by at most 50 * 0.3
      // = 15 units. Points below the center get a negative lut value, so raising contrast pushes
      // them down and pushes points above the center up.
      int new_y = tmp.y + (int)Math.round(50 * contrast_delta * cntr_lut[tmp.x]);

      System.out.println("old y: "+tmp.y+",   new y: "+new_y +",   delta: "+contrast_delta);

      // If new value is outside max_min range - make corrections
      if(new_y > max_y)
      {
        new_y = (int)max_y;
      }
      if(new_y < min_y)
      {
        new_y = (int)min_y;
      }

      Point new_user_point = new GradationData.PointUsr(tmp.x, new_y);
      list.add(new_user_point);
    }

    // using new list, keep the points monotonic and find the contrast center point
    Point contrast_center_point = null;
    int contrast_center_index = 0;
    // This pass raises each inner point to at least the y of its predecessor, which keeps the
    // curve non-decreasing. It relies on list being in x order and on x = 0 being first, so that
    // list.get(i - 1) exists.
    for(int i = 0; i < points_count; i++)
    {
      Point tmp = (Point)list.get(i);
      if(tmp.x == contrast_center)
      {
        contrast_center_point = tmp;
        contrast_center_index = i;
      }
      if((tmp.x > 0) && (tmp.x < 100) && (tmp.x != contrast_center))
      {
        Point prev_point = (Point)list.get(i - 1);
        if(tmp.y < prev_point.y) tmp.y = prev_point.y;
      }
    }

    // points before the center stay below it, points after it stay above it
    for(int i = 0; i < contrast_center_index; i++)
    {
      Point tmp = (Point)list.get(i);
      if(tmp.y > contrast_center_point.y) tmp.y = contrast_center_point.y;
    }
    for(int i = contrast_center_index + 1; i < points_count; i++)
    {
      Point tmp = (Point)list.get(i);
      if(tmp.y < contrast_center_point.y) tmp.y = contrast_center_point.y;
    }
  }


  /**
   * This method is called for contrast-center tuning.
   *
   * @param contrast_cntr_val - the new contrast center value in PERCENTS
   */
  public void changeContrastCenter(int contrast_cntr_val)
  {
    // When a center change arrives and no contrast change has been made since the previous center
    // change, the center is only stored and the curve is left unchanged.
    if(ccenter_changed_now)
    {
      // no contrast change since the last center change - only store the center value
      m_contrast_center = contrast_cntr_val;
      return;
    }
    else ccenter_changed_now = true;

    // When this method is called - the image should be re-transformed with new
    //                              contrast center - recalculated delta
    System.out.println("-------------------------------------------> changeContrastCenter called");
    if(m_contrast_center != contrast_cntr_val)
    {
      System.out.println("-------------------------------------------> changeContrastCenter should be performed");
      // The accumulated contrast is undone by applying its negative. The lut is built for the old
      // m_contrast_center, which is also the point to hold.
      double delta = 0 - contrast;

      // clear current points table
      list.clear();

      // This cycle creates contrast_lut
      buildContrastLut(m_contrast_center, delta);

      // recalculate points and their middle values after insertion of
      // control contrast_center point
      calculateContrast(delta, m_contrast_center);

      // Remove all the points added when the contrast center control point appeared
      removeAddedPoints();

      // after removal of control points from the list - replace saved list
      saved_list.clear();
      for(int i = 0; i < list.size(); i++)
      {
        // saved_list receives copies of the points, so later in-place edits of list do not reach
        // it.
        Point p = new Point((Point)list.get(i));
        saved_list.add(p);
      }

      calculateInterpolation();
    }

    m_contrast_center = contrast_cntr_val;
    // Contrast accumulates only between center changes, so it is zeroed here.
    contrast = 0;
  }

  // Applies the given contrast change around the current contrast center
  // and accumulates it in the contrast value.
  public void changeContrast(double contrast_delta)
  {
    // This tells the next changeContrastCenter call that there is accumulated contrast to undo.
    ccenter_changed_now = false;

    // The running total is what changeContrastCenter later reverses.
    contrast = contrast + contrast_delta;

    System.out.println("Contrast delta: "+contrast_delta+", contrast center: "+m_contrast_center);
    list.clear();

    // This method should be called BEFORE buildContrastLut has been called
    addExtraPoints(m_contrast_center); // add points to the saved_list

    // This cycle creates contrast_lut
    buildContrastLut(m_contrast_center, contrast_delta);

    // recalculate points and their middle values after insertion of
    // control contrast_center point
    calculateContrast(contrast_delta, m_contrast_center);

    // fill recalculated points array with inner points
    saved_list.clear();
    for(int i = 0; i < list.size(); i++)
    {
      Point p = new Point((Point)list.get(i));
      saved_list.add(p);
    }

    calculateInterpolation();

    System.out.println("()()()()()()() changeContrast: Number of user points is: "+list.size());
  }


  public void changeBrightness(int brt_delta)
  {
    System.out.println("brightness delta (percents) is "+brt_delta);

    list.clear();

    // A straight two-point curve gets a midpoint at x = 50 so that the brightness bend has an
    // inner point to move.
    if(saved_list.size() == 2)
    {
      double y1 = ((Point)saved_list.get(0)).getY();
      double y2 = ((Point)saved_list.get(1)).getY();

      float mid_point = (float)y1 + (float)(y2 - y1)/2.0F;
      GradationData.PointUsr addedPoint;
      addedPoint = new GradationData.PointUsr(50.0F, mid_point);
      saved_list.add(1, addedPoint);
    }

    // get maximum and minimum values in current y-axis direction
    double max_y = ((Point)saved_list.get(saved_list.size() - 1)).getY();
    double min_y = ((Point)saved_list.get(0)).getY();

    // Real list should be used to have all the previously-moved points
    if(real_list == null)
    {
      real_list = new ArrayList();
      for(int i = 0; i < saved_list.size(); i++)
      {
        real_list.add(saved_list.get(i));
      }
    }
    else
    {
      if(real_list.size() != saved_list.size())
      {
        real_list = new ArrayList();
        for(int i = 0; i < saved_list.size(); i++)
        {
          real_list.add(saved_list.get(i));
        }
      }
    }

    for(int i = 0; i < real_list.size(); i++)
    {
      Point tmp = (Point)real_list.get(i);

      System.out.println("delta is: "+((int)Math.round(brt_delta*brt_lut[tmp.x])));
      // The subtraction makes a positive delta lower the mid-tones. Example: delta 10 at x = 50
      // gives y - 10 * 0.5 = y - 5.
      int new_y = (int)Math.round(tmp.y - (brt_delta * brt_lut[tmp.x]));
      Point real_user_point = new GradationData.PointUsr(tmp.x, new_y);
      real_list.set(i, real_user_point);

      // keep the new value from falling below the previous point
      if(i > 0)
      {
        Point prev = (Point)saved_list.get(i-1);
        if(prev.y > new_y)
        {
          new_y = ((Point)list.get(i-1)).y;
        }
      }

      System.out.println("old y: "+tmp.y+",   new y: "+new_y +",   delta: "+brt_delta);

      // If new value is outside max_min range - make corrections
      if(new_y > max_y)
      {
        new_y = (int)max_y;
      }
      if(new_y < min_y)
      {
        new_y = (int)min_y;
      }
      Point new_user_point = new GradationData.PointUsr(tmp.x, new_y);
      list.add(new_user_point);
    }

    // put saved_points array with inner points
    saved_list.clear();
    // saved_list gets copies of the new points, so the saved points follow the brightness change.
    for(int i = 0; i < list.size(); i++)
    {
      Point p = new Point((Point)list.get(i));
      saved_list.add(p);
    }

    calculateInterpolation();
  }

  /**
   * Resets all the data of this graph
   */
  public void reset()
  {
    list.clear();
    list.add(new GradationData.PointUsr(0,0));
    list.add(new GradationData.PointUsr(100,100));

    contrast_added_points.clear();

    contrast = 0;
    m_contrast_center = 50;
    ccenter_changed_now = true;
    real_list = null;

    // The saved list is given copies, so later edits of list do not change it.
    saved_list = makeUserPointsCopy(list);

    calculateInterpolation();
  }

  /**
   * Recalculates the 256 interpolated curve points from the user points.
   */
  private void calculateInterpolation()
  {
    // ************ Original points ***************
    int user_size = list.size();
    double [] user_x = new double[user_size];
    double [] user_y = new double[user_size];

    for(int j = 0; j < list.size(); j++)
    {
      Point tmp_p = (Point)list.get(j);
      user_x[j] = tmp_p.x;
      user_y[j] = tmp_p.y;
    }

    // ************ Interpolated points ***************
    double [] calc_x = new double[256];
    // The 256 samples span x = 0..100 evenly, so sample i sits at i * 100 / 255.
    double delta = (double)100/255.0;
    for(int i = 0; i < 256; i++)
    {
      calc_x[i] = ((double)i * delta);
    }

    // interpolate
    double [] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);

    // When interpolation yields null, the previous calculated curve is kept.
    if(calc_y != null)
    {
      calculated_list = new ArrayList();
      for(int j = 0; j < calc_x.length; j++)
      {
        Point2D.Double dp = new Point2D.Double(calc_x[j], calc_y[j]);
        calculated_list.add(dp);
      }
    }
  else{
    System.out.println("no calculated points was found.");
   }
  }


  public String getName()
  {
    return graphName;
  }

  public Point getSelectedPoint()
  {
    return selected_point;
  }

  public ArrayList getUserPoints()
  {
    // This returns the live list; callers that change it change the graph.
    return list;
  }

  public ArrayList getSavedUserPoints()
  {
    return saved_list;
  }

  public ArrayList getCalculatedPoints()
  {
    return calculated_list;
  }

  public void setCalculatedPoints(ArrayList c_list)
  {
    // A failed interpolation (null) keeps the previous curve, as calculateInterpolation does.
    if(c_list != null)
      calculated_list = makeCalculatedPointsCopy(c_list);
  }

  public void setUserPoints(ArrayList u_list)
  {
    // The list is copied, so later changes to u_list do not affect this graph.
    list = makeUserPointsCopy(u_list);
  }

  public void setSavedUserPoints(ArrayList u_list)
  {
    saved_list = makeUserPointsCopy(u_list);
    list = makeUserPointsCopy(u_list);
  }

  public GeneralPath getPath()
  {
    return path;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean sel)
  {
    this.selected = sel;
    if(!sel)
    {
      selected_point = null;
      selected_rect = null;
    }
  }

  public void noSelectedPoints()
  {
    selected_point = null;
    selected_rect = null;
  }

  public void setPainted(boolean painted)
  {
    this.isPainted = painted;
  }

  public boolean isPainted()
  {
    return this.isPainted;
  }

  public void removeAllPoints()
  {
    list.clear();
    saved_list.clear();
    real_list = null;
  }

  public ArrayList getRectangles()
  {
    return rectangles;
  }

  public Point getPoint(int index)
  {
    return (Point)list.get(index);
  }
   /******************************************************************
   * METHOD :    getPointsCount
   ******************************************************************/
  public int getPointsCount()
  {
    return list.size();
  }

  public void addPoint(Point p, ArrayList calc_points, boolean undo)
  {
    // Make sure added point is unique
    for(int i = 0; i < list.size(); i++)
    {
      Point tmp = (Point)list.get(i);
      if((tmp.x == p.x) && (tmp.y == p.y)) return;
    }

    list.add(new GradationData.PointUsr(p.x, p.y));
    // copy point to saved_list
    Point revert = convertToOriginalValues(p);
    saved_list.add(revert);

    if(undo) undo_list.addAction(new AddPointAction(p.x, p.y));

    // store recalculated curve
    calculated_list = calc_points;

    // The lists are kept sorted by x, which contrast, brightness and interpolation all rely on.
    Collections.sort(list, comparator);
    Collections.sort(saved_list, comparator);
  }

  /**
   * The sense of this method in "real" grid was when some non-processed grid
   * was selected - clearing stored real points should be performed - in order
   * to tol them again from the very beginning
   */
   /******************************************************************
   * METHOD :      clear
   ******************************************************************/
  public void clear()
  {
    if(real_list != null)  real_list.clear();
  }

  public void clearUndoList()
  {
    undo_list.clear();
  }

  /**
   * Returns the number of undo actions
   */
  public int getUndoActionsCount()
  {
    return undo_list.size();
  }

  public GraphAction getUndoAction()
  {
    return undo_list.getAction();
  }

  public void pointMoved(Point old_point, Point new_point, boolean undo)
  {
    // Moving a point invalidates the stored brightness base.
    real_list = null;

    if((old_point != null) && (new_point != null))
    {
      if(undo)
      {
        undo_list.addAction(new MovePointAction(old_point.x, old_point.y,
          new_point.x, new_point.y));
      }

      // parent must have been set through setGrid before this call.
      parent.enableUndo();
      return;
    }
  }

  public void removePoint(Point p, ArrayList calc_points, boolean undo)
  {
    // Removal goes through equals, so it matches a point with the same coordinates.
    list.remove(p);
    Point revert = convertToOriginalValues(p);
    saved_list.remove(revert);

    if(undo)
    {
      undo_list.addAction(new RemovePointAction(p.x, p.y));
    }

    calculated_list = calc_points;

    Collections.sort(list, comparator);
    Collections.sort(saved_list, comparator);
  }

  public void addPoint(int x, int y)
  {
    list.add(new Point(x,y));

    // copy point to saved_list
    Point revert = convertToOriginalValues(new Point(x,y));
    saved_list.add(revert);

    Collections.sort(list, comparator);
    Collections.sort(saved_list, comparator);
  }

  public void removePoint(Point p, boolean undo)
  {
    list.remove(p);

    // remove point from saved_list too
    Point revert_p = convertToOriginalValues(p);
    saved_list.remove(revert_p);

    if(undo)
    {
      undo_list.addAction(new RemovePointAction(p.x, p.y));
    }
    Collections.sort(list, comparator);
    Collections.sort(saved_list, comparator);
  }

  public void removePoint(int x, int y)
  {
    Point tmp_p;
    for(int i = 0; i < list.size(); i++)
    {
      tmp_p = (Point)list.get(i);
      if((x == tmp_p.x) && (y == tmp_p.y))
      {
        list.remove(tmp_p);
        // remove point from saved_list too
        Point revert = convertToOriginalValues(tmp_p);
        saved_list.remove(revert);

        undo_list.addAction(new RemovePointAction(tmp_p.x, tmp_p.y));
        break;
      }
    }

    Collections.sort(list, comparator);
    Collections.sort(saved_list, comparator);
  }

  // Returns the point unchanged
  private Point convertToOriginalValues(Point p)
  {
    return p;
  }

  /**
   * Checks whether the specified point lies near the painted graph path.
   */
  public boolean contains(Point p)
  {
    // This hit box is 5 by 5 pixels and sits slightly off center around the click.
    Rectangle tmp_r = new Rectangle(p.x - 3, p.y - 3, 5, 5);

    ArrayList tmp_points_array = new ArrayList();
    ArrayList tmp_lines_array = new ArrayList();

    // This needs paint to have run first, because path is null until then.
    PathIterator iterator = path.getPathIterator(null);
    while ( ! iterator.isDone()) {
        double coord[] = new double[2] ;
        // Every segment is read as its first coordinate pair. The path holds only moveTo and
        // lineTo, so that pair is the point.
        iterator.currentSegment(coord) ;
        GradationData.PointUsr pnt = new GradationData.PointUsr((int) coord[0],(int) coord[1]) ;
        tmp_points_array.add(pnt);
        iterator.next() ;
    }

    for(int i = 0; i < tmp_points_array.size()-1; i++)
    {
      Point p1 = (Point)tmp_points_array.get(i);
      Point p2 = (Point)tmp_points_array.get(i+1);
      Line2D.Double line = new Line2D.Double(p1, p2);
      tmp_lines_array.add(line);
    }

    for(int i = 0; i < tmp_lines_array.size(); i++)
    {
      Line2D.Double line = (Line2D.Double)tmp_lines_array.get(i);
      if(line.intersects(tmp_r))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Selects the point of the rectangle this point is placed in
   */
  public Point selectPoint(Point p)
  {
    System.out.println("selectPoint: starting");
    // Or this is one of already presented points
    for(int i = 0; i < rectangles.size(); i++)
    {
      Rectangle rect = (Rectangle)rectangles.get(i);
      if(rect.contains(p))
      {
        Point tmp;
        tmp = (Point)list.get(i);
        selected_point = tmp;
        selected_rect = rect;
        return selected_point;
      }
    }

    // Or this is some point placed on path
    int k = 2;

    // This turns a pixel into graph units and assumes a 25-pixel margin with 2 pixels per unit.
    // Example: pixel (125, 125) gives (50, 50). The y axis is flipped.
    int x = Math.round((p.x - 25)/k);
    int y = 100 - Math.round((p.y - 25)/k);

    // Check if the last line point clicked
    if((y < 0) || (y > 100))
    {
      return null;
    }

    Point new_point = new Point(x,y);

    // A new point is refused when it lies within 5 units of an existing one.
    if(tooClose(new_point))
    {
      return null;
    }
    // check if the point is placed on the graph path - if so - then add point to set
    if(contains(p))
    {
      list.add(new_point);

      // copy new point to saved_list too
      Point revert = convertToOriginalValues(new Point(new_point));
      saved_list.add(revert);

      Collections.sort(list, comparator);
      Collections.sort(saved_list, comparator);
      // recalculate new interpolated points
      //************ Original points ***************
      int user_size = list.size();
      double [] user_x = new double[user_size];
      double [] user_y = new double[user_size];

      for(int j = 0; j < list.size(); j++)
      {
        Point tmp_p = (Point)list.get(j);
        user_x[j] = tmp_p.x;
        user_y[j] = tmp_p.y;
      }

      // ************ Interpolated points ***************
      double [] calc_x = new double[256];
      double delta = (double)100/255.0;
      for(int i = 0; i < 256; i++)
      {
        calc_x[i] = ((double)i * delta);
      }

      // interpolate
      double [] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);

      if(calc_y != null)
      {
        calculated_list = new ArrayList();
        for(int j = 0; j < calc_x.length; j++)
        {
          Point2D.Double dp = new Point2D.Double(calc_x[j], calc_y[j]);
          calculated_list.add(dp);
        }

        // store the added point for undo
        undo_list.addAction(new AddPointAction(new_point.x, new_point.y));
      }
      selected_point = new_point;

      parent.enableUndo();

      return new_point;
    }
    else return null;
  }

  private boolean tooClose(Point p)
  {
    Point tmp;
    for(int i = 0; i < list.size(); i++)
    {
      tmp = (Point)list.get(i);
      double dist = tmp.distance(p);
      if(dist <= 5) return true;
    }
    return false;
  }

  /**
   * Selects the specified point
   */
  public void setSelectedPoint(Point s_p)
  {
    int index = list.indexOf(s_p);
    selected_point = s_p;
    // The point has to be in list; otherwise indexOf returns -1 and get throws.
    selected_rect = (Rectangle)rectangles.get(index);
  }

  /**
   * Draws the grad on the specified graphics
   */
  public void paint(Graphics g, Rectangle rect)
  {
     // recreate rectangles list
    rectangles.clear();

    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    double koef_x = rect.width / 100.0;
    double koef_y = rect.height / 100.0;

    int delta_x = rect.x;
    int delta_y = rect.y;

    // Set default line stroke style - for selectable and non-removable graphs
    int stroke_width = 1;
    if(selectable)
    {
      if(selected) stroke_width = 2; else stroke_width = 1;
    }
    else
    {
      stroke_width = 2;
    }
    Stroke line_stroke = new BasicStroke(stroke_width);
    Stroke point_stroke = new BasicStroke(1);

    path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    for(int i = 0; i < calculated_list.size(); i++)
    {
      Point2D.Double p = (Point2D.Double)calculated_list.get(i);

      // Calculate point position depending on component current size
      int x = (int)Math.round(delta_x + p.x*koef_x);
      // This flips y so that 0 is at the bottom. It simplifies to rect.y + rect.height - p.y *
      // koef_y, apart from rounding.
      int y = delta_y*2 + rect.height - (int)Math.round(delta_y + p.y*koef_y);
      // Move path to the first point
      if(i == 0)
      {
        path.moveTo(x,y);
      }
      else
      {
        path.lineTo(x,y);
      }
    }

    // Create rectangles around calculated user points
    for(int i = 0; i < list.size(); i++)
    {
      Point p = (Point)list.get(i);
      // Points outside 0..100 get no rectangle, so from then on rectangle indexes no longer match
      // list indexes.
      if((p.y < 0) || (p.y > 100)) continue;

      // Calculate point position depending on component current size
      int x = (int)Math.round(delta_x + p.x*koef_x);
      int y =  delta_y*2 + rect.height - (int)Math.round(delta_y + p.y*koef_y);

      Rectangle rct1 = new Rectangle(x-3, y-3, 6, 6);
      // This matches by identity, so selected_point must be the very object stored in list.
      if(p == selected_point)
      {
        selected_rect = rct1;
      }
      rectangles.add(rct1);
    }
     // draw graph path
    g2.setColor(clr);
    g2.setStroke(line_stroke);
    g2.draw(path);

    g2.setColor(clr);
    g2.setStroke(point_stroke);

    // draw user points
      for(int i = 0; i < rectangles.size(); i++)
      {
        Rectangle tmp_r = (Rectangle)rectangles.get(i);
        g2.draw(tmp_r);
        if(tmp_r == selected_rect)
        {
          g2.fill(tmp_r);
        }
      }
  }

  /**
   * Sets all end points x,y to the limits if they are are greated than 100 (or lower 0)
   *
   * @param calc_points
   */
  private void correctPoints(ArrayList calc_points)
  {
    for(int i = 0; i < calc_points.size(); i++)
    {
      Point2D.Double pdb = (Point2D.Double)calc_points.get(i);
      if(pdb.x < 0)
      {
        pdb.x = 0.0;
      }
      else if(pdb.x > 100)
      {
        pdb.x = 100.0;
      }
      if(pdb.y < 0)
      {
        pdb.y = 0.0;
      }
      else if(pdb.y > 100)
      {
        pdb.y = 100.0;
      }
    }
  }

  public String toString()
  {
    return "Graph ["+graphName+"]";
  }


  /**
   * Creates and returns the copy of the specified array
   *
   * @param original
   * @return
   */
  private ArrayList makeUserPointsCopy(ArrayList original)
  {
    ArrayList copied = new ArrayList();

    for(int i = 0; i < original.size(); i++)
    {
      Object pnt = original.get(i);

      GradationData.PointUsr tmp_point = null;
      if(pnt instanceof GradationData.PointUsr)
      {
        tmp_point = (GradationData.PointUsr)pnt;
      }
      else  // if it is a simple Point object

      {
        tmp_point = new GradationData.PointUsr((Point)pnt);
      }
      // Each point is copied fresh, so the copy shares no point objects with the original.
      GradationData.PointUsr cp_point = new GradationData.PointUsr(tmp_point.getInput(), tmp_point.getOutput());
      copied.add(cp_point);
    }

    return copied;
  }

  /**
   * Creates and returns the copy of the specified array
   *
   * @param original
   * @return
   */
  private ArrayList makeCalculatedPointsCopy(ArrayList original)
  {
    ArrayList copied = new ArrayList();

    for(int i = 0; i < original.size(); i++)
    {
      Point2D.Double tmp_point = (Point2D.Double)original.get(i);
      Point2D.Double cp_point = new Point2D.Double(tmp_point.x, tmp_point.y);
      copied.add(cp_point);
    }

    return copied;
  }


  /**
    Compares 'Point' objects by their x coordinates. Can sort them in incereasing order.
  */
  public static class PointsComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      Point p1 = (Point)o1;
      Point p2 = (Point)o2;

      int x1 = p1.x;
      int x2 = p2.x;

      // Points with equal x compare as equal, and since the sort is stable they keep their
      // relative order.
      if(x1 == x2) return 0;
      if(x1 <  x2) return -1;
      return 1;
    }
  }
}
