/*
 * Unchecked exception that the Graph accessors throw when a call does not fit the graph's type;
 * its message is fixed.
 */
package com.obnetia.spire.colortool.calibrationutils.util.graphs;

 public class GraphTypeException extends RuntimeException 
 {
  public String getMessage()
  {
   return "Method doesn't supported for this kind of Graph";
  }
  
  public String toString()
  {
   return this.getClass().toString() + ": Method doesn't supported for this kind of Graph";
  }
 }
