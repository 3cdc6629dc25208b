/*
 * Describes one operation by its internal name, its display name and an up-or-down flag, set
 * directly or read from a Properties block. Icons are images under images/operations/ named after
 * the operation, with greyed variants for the down state. The status icon getters choose between
 * the two by the flag.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;

import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

//====================================================================================
public class Operation {
  private static final String IMAGE_PATH = "images/operations/";
  private String name = "";
  private String displayName = "";
  private boolean up;
  /**
   * transient keeps the icons out of Java serialization.
   */
  private transient Icon icon16 = null;
  private transient Icon icon16d = null;
  private transient Icon icon32 = null;
  private transient Icon icon32d = null;
public Operation(String name,String displayName,boolean up) {
  this.name = name;
  this.displayName = displayName;
  this.up = up;
}
public Operation(Properties props,String prefix) {
  init(props,prefix);
}
/**
 * Unlike the names, a missing up key does not keep the old flag. It reads as "0", so init marks
 * the operation down unless the key is "1".
 */
public void init(Properties props,String prefix) {
  name = props.getProperty(prefix+"name",name);
  displayName = props.getProperty(prefix+"dname",displayName);
  up = props.getProperty(prefix+"up","0").equals("1");
}
public String getName() {
  return name;
}
public String getDisplayName() {
  return displayName;
}
public boolean isUp() {
  return up;
}
public void setUp() {
  up = true;
}
public void setUp(boolean b) {
  up = b;
}
public boolean isDown() {
  return !up;
}
public void setDown() {
  up = false;
}
public Icon getIcon16() {
  // Loads "<name>_16.gif" from the image folder when the field is not set.
  return (icon16!=null) ? icon16 : BAAUtils.loadImageIcon(IMAGE_PATH+name+"_16.gif");
}
public Icon getIcon32() {
  return (icon32!=null) ? icon32 : BAAUtils.loadImageIcon(IMAGE_PATH+name+"_32.gif");
}
public Icon getIconDown16() {
  // The greyed icon is built once and kept. Greying runs only when the loaded image has a positive
  // width; otherwise the loaded icon is stored as is.
  if( icon16d==null ) {
    ImageIcon i = BAAUtils.loadImageIcon(IMAGE_PATH+name+"_16.gif");
    if( i.getIconWidth()>0  ) {
      i = BImageUtils.createDisabledImageIcon(i);
    }
    icon16d = i;
  }
  return icon16d;
}
public Icon getIconDown32() {
  // Same caching and width check as the 16-pixel variant.
  if( icon32d==null ) {
    ImageIcon i = BAAUtils.loadImageIcon(IMAGE_PATH+name+"_32.gif");
    if( i.getIconWidth()>0 ) {
      i = BImageUtils.createDisabledImageIcon(i);
    }
    icon32d = i;
  }
  return icon32d;
}
public Icon getStatusIcon16() {
  return (up) ? getIcon16() : getIconDown16();
}
public Icon getStatusIcon32() {
  return (up) ? getIcon32() : getIconDown32();
}
}
