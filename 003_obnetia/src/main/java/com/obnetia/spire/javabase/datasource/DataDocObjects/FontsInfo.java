/*
 * Typed get and set pairs over the inherited parameter store, with one key per property: Index,
 * Name, Status and Source. Nothing is cached here, so each getter reads the current parameter
 * value through the inherited helpers.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

public class FontsInfo extends ComplexObject
{

  public Integer getIndex()
  {
    return getIntParam("Index");
  }

  public void setIndex(Integer value)
  {
    setIntParam("Index",value);
  }

  public String getName()
  {
    return getStringParam("Name");
  }

  public void setName(String value)
  {
    setStringParam("Name", value);
  }

  public Boolean getStatus()
  {
    return getBooleanParam("Status");
  }

  public void setStatus(Boolean value)
  {
    setBooleanParam("Status",value);
  }

  public Integer getSource()
  {
    return getIntParam("Source");
  }

  public void setSource(Integer value)
  {
    setIntParam("Source",value);
  }

}
