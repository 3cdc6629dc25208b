package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * A paper stock that a job's exception maps to (preflight report): the media's name and whether
 * it is an insert.
 */
public class PaperStock extends ComplexObject
{

  public String getMediaName()
  {
    return getStringParam("MediaName");
  }

  public boolean getInsert()
  {
    // A missing Insert parameter counts as false, not an insert.
    Boolean value = getBooleanParam("Insert");
    return value != null && value.booleanValue();
  }

}
