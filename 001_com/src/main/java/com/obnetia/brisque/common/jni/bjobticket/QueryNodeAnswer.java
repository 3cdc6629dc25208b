/*
 * Serializable value holder for one node: its name, id, and counts of attributes and children,
 * fixed at construction and read only through getters.
 */
package com.obnetia.brisque.common.jni.bjobticket;

import java.io.Serializable;

public class QueryNodeAnswer implements Serializable {
  public QueryNodeAnswer() {
  }
  public QueryNodeAnswer(int _numOfAttributes, int _numOfChildren, String _nodeName, String _nodeId ) {
    numOfAttributes = _numOfAttributes;
	numOfChildren  = _numOfChildren;
	nodeName =_nodeName;
	nodeId = _nodeId;
  }
  /**
   * Both counts stay at their default of 0, so a caller cannot tell a node with no attributes or
   * children from one whose counts were never given.
   */
  public QueryNodeAnswer(String _nodeName, String _nodeId ) {
    nodeName =_nodeName;
	nodeId = _nodeId;
  }
  public int getNumOfAttr() {
	  return numOfAttributes;
  }
  public int getNumOfChildren() {
	  return numOfChildren;
  }
  public String getNodeName(){
	  return nodeName;
  }
  public String getNodeId(){
    return nodeId;
  }

  private int numOfAttributes;
  private int numOfChildren;
  private String nodeName;
  private String nodeId;
}
