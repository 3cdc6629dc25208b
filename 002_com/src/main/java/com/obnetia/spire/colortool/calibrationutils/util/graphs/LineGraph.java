package com.obnetia.spire.colortool.calibrationutils.util.graphs;

import java.awt.Color;
import java.util.ArrayList;

 public class LineGraph extends Graph
 {
  private float slope;
  private float intercept;
  private float y;
   
  public LineGraph(Color color, float slope, float intercept)
  {
   super(Graph.FUNCTION, color);
   this.slope = slope;
   this.intercept = intercept;
  }
  
  /**
   * This constructor leaves slope and intercept at 0, so
   * the graph is always the horizontal line y.
   */
  public LineGraph(Color color, float y)
  {
   super(Graph.FUNCTION, color);
   this.y = y;
  }
  
  public void setY(float y)
  {
   this.y = y;
  }
   
  /**
   * Returns slope * x + intercept, offset by y; a line built with only y is horizontal at
   * y.
   */
  protected double getYCoordinate(double x)
  {
   return slope * x + intercept + y;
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
