/*
 * SEQUENCE graph over two parallel arrays of x and y values. getXData and getYData hand back the
 * same array objects that were given to the constructor.
 */
package com.obnetia.spire.colortool.calibrationutils.util.graphs;

import java.awt.Color;
import java.util.ArrayList;

 public class PointsSequenceGraph extends Graph
 {
  private double[] x;
  private double[] y;
  
  public PointsSequenceGraph(Color color, double[] x, double[] y)
  {
   super(Graph.SEQUENCE, color);
   this.x = x;
   this.y = y;
  }
  
  /**
   * Not reached through getY, which throws for SEQUENCE graphs.
   */
  protected double getYCoordinate(double x)
  {
   return 0;
  }    
  
  protected double[] getXCoordinates()
  {
   return x;
  }
  
  protected double[] getYCoordinates()
  {
   return y;
  }
   
  public ArrayList getPoints()
  {
   return null;
  }
 }
