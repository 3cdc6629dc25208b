package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * A spot color of a job's preflight report: its index and name, whether it was found (and
 * where: FoundDest), and its CMYK values.
 */
public class SpotColorsInfo extends ComplexObject
{

  public Integer getIndex()
  {
    return getIntParam("Index");
  }

  public String getName()
  {
    return getStringParam("Name");
  }

  public Boolean getStatus()
  {
    return getBooleanParam("Status");
  }

  public int getFoundDest()
  {
    // A missing FoundDest reads as 0, which cannot be told apart from a stored 0.
    Integer value = getIntParam("FoundDest");
    return (value == null) ? 0 : value.intValue();
  }

  public Float getCyan()
  {
    return getFloatParam("Cyan");
  }

  public Float getMagenta()
  {
    return getFloatParam("Magenta");
  }

  public Float getYellow()
  {
    return getFloatParam("Yellow");
  }

  public Float getBlack()
  {
    return getFloatParam("Black");
  }

}
