/*
 * Carries a device list to ProoferSetJNI and brings back two tables. execute asks for the
 * proofer-set table of those devices and then the set info table from the same JNI object. The
 * getters return both tables, which stay null until execute has run. ProoferSetDataLogi passes an
 * instance to the connector and keeps the object it returns.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.ProoferSetJNI.ProoferSetJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class ProoferSetData implements ExecutionInterface{ 
  private Hashtable prooferSetsTbl;
  private Hashtable setInfoTbl;
  
  String[] devices;

/* ************************************************************************* */
  public ProoferSetData(String[] devices){
    this.devices=devices;
  }
/* ************************************************************************* */
  
  public void execute() throws Exception{   
    ProoferSetJNI prfSetJni = new ProoferSetJNI();
    prooferSetsTbl = prfSetJni.getProoferSetsTbl(devices);
    setInfoTbl = prfSetJni.getProoferSetsInfoTbl();
    
  }
/* ************************************************************************* */
  public Hashtable getProoferSetsTbl(){
    return prooferSetsTbl;
  }
/* ************************************************************************* */
  public Hashtable getProoferSetsInfoTbl(){
    return setInfoTbl;
  }
/* ************************************************************************* */
}
