/*
 * Holds one mutable name and value string pair, starting both as empty strings when built without
 * arguments; JTPathParser stores each path segment's node name and id in it.
 */
package com.obnetia.brisque.common.jni.bjobticket;

import java.io.Serializable;

public class Attribute implements Serializable {

  private String attrName;
  private String attrValue;

  public Attribute() {
    attrName =new String();
    attrValue =new String();
  }

  public Attribute(String _attrName,String _attrValue) {
    attrName =_attrName;
    attrValue =_attrValue;
  }

  public String getAttrName() {
    return attrName;
  }

  public String getAttrValue() {
    return attrValue;
  }

  public void setAttrName( String _attrName) {
    attrName =_attrName;
  }

  public void setAttrValue( String _attrValue) {
    attrValue =_attrValue;
  }

}
