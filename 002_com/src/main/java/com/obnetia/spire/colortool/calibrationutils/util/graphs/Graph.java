/*
 * Abstract base for plotted graphs that hold a type code (FUNCTION, SEQUENCE or CURVE), a color
 * and a line width starting at 0.5. Its final accessors check the type first and throw
 * GraphTypeException on a mismatch. Otherwise they delegate to the protected abstract methods that
 * each subclass fills in.
 */
package com.obnetia.spire.colortool.calibrationutils.util.graphs;

import java.awt.Color;
import java.util.ArrayList;

 public abstract class Graph 
 {
  public static final int FUNCTION = 0;
  public static final int SEQUENCE = 1;
  public static final int CURVE = 2;
  
  private int type;
  private Color color;
  private float lineWidth = 0.5f;
  
  public Graph(int type, Color color)
  {
   this.type = type;
   this.color = color;
  }
  
  public int getType()
  {
   return type;
  }
  
  public Color getColor()
  {
   return color;
  }
  
  public float getLineWidth()
  {
   return lineWidth;
  }
    
  public void setLineWidth(float width)
  {
   lineWidth = width;
  }
  
  public final double getY(double x)
  {
   // Any type except SEQUENCE and CURVE is evaluated as a function, including a code outside the
   // three constants.
   if(type != Graph.SEQUENCE && type != Graph.CURVE) return getYCoordinate(x);
   else throw new GraphTypeException();
  }
    
  public final double[] getXData()
  {
   if(type == Graph.FUNCTION) throw new GraphTypeException();
   return getXCoordinates();
  }
  
  public final double[] getYData()
  {
   if(type == Graph.FUNCTION) throw new GraphTypeException();
   return getYCoordinates();
  }
  
  public abstract ArrayList getPoints();
  
  protected abstract double[] getXCoordinates();
  protected abstract double[] getYCoordinates();    
  protected abstract double getYCoordinate(double x);      
 }
