/*
 * Growing list of MessageInfo objects with two counts. getSize returns the snapshot taken by the
 * last calculateSize or clearAll, while getSizeToMoment reads the live list. getRowData hands out
 * the backing list itself, so changes made through it show here.
 */
package com.obnetia.spire.jobhistoryapp.utils;

import java.util.ArrayList;

public class MsgContainer {
  private ArrayList list;
  private int size;
  
  public MsgContainer() {
    super();
    list = new ArrayList();
    size = 0;
  }

  public void addMessage(MessageInfo msg) {
    list.add(msg);
  }
  
  public MessageInfo getMessage(int index) {
    return (MessageInfo) list.get(index);
  }
  
  public void calculateSize() {
    size = list.size();
  }
  
  public int getSize() {
    return size;
  }
  
  public int getSizeToMoment() {
    return list.size();
  }
  
  public void clearAll() {
    list.clear();
    calculateSize();
  }
  
  public ArrayList getRowData() {
    return list;
  }
}
