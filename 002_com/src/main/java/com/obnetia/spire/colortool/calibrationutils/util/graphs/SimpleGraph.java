/*
 * FUNCTION graph of the parabola y = 0.05·x², so getY(10) returns 5 and getY(-4) returns 0.8; it
 * has no data arrays or points.
 */
package com.obnetia.spire.colortool.calibrationutils.util.graphs;

import java.awt.Color;
import java.util.ArrayList;

 public class SimpleGraph extends Graph
 {
  public SimpleGraph(Color color)
  {
   super(Graph.FUNCTION, color);
  }
  
  protected double getYCoordinate(double x)
  {
   return 0.05 * x * x;
  }
    
  protected double[] getXCoordinates()
  {
   return null;
  }
  
  protected double[] getYCoordinates()
  {
   return null;
  }
   
  public ArrayList getPoints()
  {
   return null;
  }
 }
