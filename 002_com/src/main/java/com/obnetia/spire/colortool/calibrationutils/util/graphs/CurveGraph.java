/*
 * Keeps the points of a CURVE graph as Point2D.Double values, built from integer coordinates, in
 * the order they were added. The points are given out as two parallel arrays, where index i of the
 * x and y arrays comes from the i-th point. A selection index marks the point that setPoint moves;
 * removePoints and deselect both reset it to -1, which means no selection.
 */
package com.obnetia.spire.colortool.calibrationutils.util.graphs;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.ArrayList;

 public class CurveGraph extends Graph
 {
  private ArrayList points = new ArrayList();
  private int selected = -1;

  public CurveGraph(Color color)
  {
   super(Graph.CURVE, color);
  }

  public void addPoint(int x, int y)
  {
   points.add(new Point2D.Double(x, y));
  }

  public void removePoints()
  {
   points.clear();
   selected = -1;
  }

  /**
   * Moves the selected point by (x,y); false when no point is selected.
   */
  public boolean setPoint(int x, int y)
  {
   if(selected < 0 || selected >= points.size()) return false;
   Point2D.Double p = (Point2D.Double)points.get(selected);
   // Offsets add to the current place: a point at (10, 20) moved by setPoint(3, -5) ends at (13,
   // 15).
   p.setLocation(p.getX() + x, p.getY() + y);
   return true;
  }

  public void deselect()
  {
   selected = -1;
  }

  /**
   * Never reached through getY, which throws for CURVE graphs before delegating here.
   */
  protected double getYCoordinate(double x)
  {
   return 0;
  }

  protected double[] getXCoordinates()
  {
   double[] x = new double[points.size()];
   for(int i = 0; i < x.length; i++) x[i] = ((Point2D.Double)points.get(i)).getX();
   return x;
  }

  protected double[] getYCoordinates()
  {
   double[] y = new double[points.size()];
   for(int i = 0; i < y.length; i++) y[i] = ((Point2D.Double)points.get(i)).getY();
   return y;
  }

  public ArrayList getPoints()
  {
   return points;
  }
 }
