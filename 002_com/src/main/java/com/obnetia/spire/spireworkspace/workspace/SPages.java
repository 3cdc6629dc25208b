/*
 * Wraps a page count as a Number for display. toString shows "#" when the count is -1 and the
 * plain number otherwise, while the numeric accessors return -1 unchanged.
 */
package com.obnetia.spire.spireworkspace.workspace;

public class SPages extends java.lang.Number
{
  private Integer pages = null;
  public SPages(int pages)
  {
    this.pages = new Integer(pages);
  }
  public int intValue()
  {
    return pages.intValue();
  }
  public float floatValue()
  {
    return pages.floatValue();
  }
  public double doubleValue()
  {
    return pages.doubleValue();
  }
  public long longValue()
  {
    return pages.longValue();
  }
  public String toString()
  {
    String result = "";
    if ( this.intValue() == -1 )
      result = new String( "#" );
    else
      result = pages.toString();
    return result;
  }
}
