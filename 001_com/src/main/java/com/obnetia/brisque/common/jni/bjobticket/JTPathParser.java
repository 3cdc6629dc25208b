package com.obnetia.brisque.common.jni.bjobticket;

import java.io.Serializable;
import java.util.Vector;

/**
 * <p>Title: BJobTicket</p>
 *
 * <p>Description: Job Ticket Path parser java class</p>
 *
 */
public class JTPathParser implements Serializable {
  /**
   * Each element is an Attribute holding a node name and id; toString joins them as name#id with
   * '/' between elements, for example a then b with id 2 becomes "a#0/b#2".
   */
  private Vector path;

  public JTPathParser() {
    path =new Vector();
  }

  /**
   * Adding path element with name nameElement and id = 0
   */
  public void addPathElement(String nameElement) {
    // A null id becomes "0".
    addPathElement(nameElement,null);
  }

  public void addPathElement(String nameElement,String id) {
    // Any name or id containing '/' or '#' is dropped without an error, since those characters
    // would corrupt the joined path; the name must not be null.
    if (id==null) id="0";
    // check the nameElement and id
    for (int i=0;i<nameElement.length();i++) {
      if ((nameElement.charAt(i)=='/')||(nameElement.charAt(i)=='#')) return;
    }
    for (int i=0;i<id.length();i++) {
      if ((id.charAt(i)=='/')||(id.charAt(i)=='#')) return;
    }
    path.addElement(new Attribute(nameElement,id));
  }

  public String getElementName(int index) {
    String retVal = ((Attribute) path.elementAt(index)).getAttrName();
    // A leading '/' on the first element marks an absolute path and is removed from the name
    // returned here.
    if (index == 0) { //If it is the FIRST element.
      if (retVal.charAt(0) == '/'){
        retVal = retVal.substring(1);
      }
    }
    return retVal;
  }

  public String getElementID(int index) {
    return ((Attribute) path.elementAt(index)).getAttrValue();
  }

  public int size() {
    return path.size();
  }

  public String getPath() {
    return toString();
  }

  public String toString() {
    StringBuffer buff = new StringBuffer();
    for (int i=0;i<path.size();i++) {
      if (i>0) buff.append("/");
      buff.append(((Attribute)path.elementAt(i)).getAttrName());
      buff.append("#");
      buff.append(((Attribute)path.elementAt(i)).getAttrValue());
    }
    return buff.toString();
  }

  public boolean isAbsolute() {
    // This throws if the path is empty or the first name is empty.
    return ((Attribute)path.elementAt(0)).getAttrName().charAt(0)=='/';
  }

  public boolean isRoot() {
    // Only a path of exactly one element named "/" counts as the root.
    return ((path.size()==1)&&"/".equals(((Attribute)path.elementAt(0)).getAttrName()));
  }
}
