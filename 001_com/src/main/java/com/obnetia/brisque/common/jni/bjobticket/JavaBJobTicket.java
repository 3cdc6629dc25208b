/*
 * Declares the native calls behind BJobTicket; openJT returns an int handle, every other native
 * method takes that handle as jtPtr, and closeJT releases it. Alongside the native status(jtPtr),
 * the class keeps a Java-side error code in javaError: BJobTicket clears it with setJavaStatus
 * before most operations, and its status() returns the native code when that is nonzero and
 * otherwise the Java-side code. The static initializer loads BJT_JNIDLL and does not catch a load
 * failure.
 */
package com.obnetia.brisque.common.jni.bjobticket;

/**
 * JavaDoc for Native Methods
 *
 * @dllname BJT_JNIDLL
 *
 */
public class JavaBJobTicket {

 /**
  * Only getJavaStatus and setJavaStatus touch it in Java, so any nonzero value has to come from
  * native code.
  */
 private int javaError;

  /**
   * BJobTicket keeps the returned handle, passes it to every later call and resets it to 0 after
   * closeJT; finalize checks for 0 so that it does not close the handle a second time.
   */
  public native int openJT();
  public native void closeJT(int jtPtr);

  public native boolean parse(String ansFile,int jtPtr);
  public native boolean parse(byte [] buffer,int bufferSize,int jtPtr);

  /**
   * Status of the last native call on this handle; BJobTicket.status reports it first whenever it
   * is nonzero.
   */
  public native int status(int jtPtr);

  /**
   * Reads and clears: it returns javaError and resets it to 0, so a second call made right after
   * returns 0.
   */
  public int getJavaStatus(){
   int savedStaus=javaError;
   javaError=0;
   return savedStaus;
  }
  /**
   * Clears javaError before an operation so that a later status() reflects only that operation.
   */
  public void setJavaStatus(){
   javaError=0;
  }



  /**
   * tree management
   */
  public native boolean addStep(String stepName,int instance,int jtPtr);
  public native boolean setToStep(String stepName, int instance,int jtPtr);
  public native String getCurrentStepName(int jtPtr);
  public native int getCurrentStepInstance(int jtPtr);

  public native void  deleteStep(String stepName, int stepInstance, int jtPtr);

  public native boolean doesStepExist(String stepName, int stepInstance, int jtPtr);

  /**
   * BJobTicket.getNamesOfSteps calls this without clearing javaError first, so a status check
   * afterwards can still report an earlier Java-side error.
   */
  public native StepInfo [] getNamesOfSteps(int jtPtr);

  /**
   * Reached only through private BJobTicket methods, as are addStep, deleteStep and the path-based
   * node calls.
   */
  public native boolean changeStepInstance(String stepName, int origInstance, int newInstance, int jtPtr);

   /**
    * tree functions
    */
  public native boolean setToRoot(int jtPtr);

  public native void setNextStepName(String nextStep,String stepName,int instance,int jtPtr);
  public native String getNextStepName(String stepName,int instance,int jtPtr);
  public native void setNextStepInstance(int nextInstance,String stepName,int instance,int jtPtr);
  public native int getNextStepInstance(String stepName,int instance,int jtPtr);
  public native String[] getStepParams(String stepName,int instance,int jtPtr);
  public native void setStepParams(String[] paramSet,String stepName,int instance,int jtPtr);

  public native JTPathParser getCurrentNodePath(int jtPtr);
  /**
   * Path-based calls take the string from JTPathParser.toString, with segments written as name#id
   * and joined by '/', for example "a#0/b#2".
   */
  public native boolean addNode(String path,int jtPtr);
  public native boolean setCurrentNode(String path,int jtPtr);
  public native void deleteNode(String path,int jtPtr);

  public native boolean setToParentNode(int jtPtr);
  public native boolean doesNodeExist(String path,int jtPtr);

  public native boolean addChild(String nameElement,String id,int jtPtr);
  public native boolean setToChild(String nameElement,String id,boolean createFlag,int jtPtr);
  public native void deleteChild(String nameElement,String id,int jtPtr);
  public native boolean doesChildExist(String nameElement,String id,int jtPtr);
  public native QueryNodeAnswer queryCurrentNode(int jtPtr);
  public native QueryNodeAnswer  queryChildByIndex(int index,int jtPtr);
  public native Attribute queryAttributeByIndex(int index,int jtPtr);

  /**
   * merge, save and step copy functions
   */
  public native boolean mergeJT(String ansFile,int jtPtr);
  public native void save(String filePath,int jtPtr);
  public native byte[] saveToBuffer(int jtPtr);
  /**
   * The String and byte[] overloads mirror each other: the String forms take a file path, and the
   * byte[] forms take the ANS content itself.
   */
  public native boolean copyStep(String stepName,int stepInstance,String fromFile,
                                  String toStepName,int toStepInstance,int jtPtr);
  public native boolean combineSteps(String stepName,int stepInstance,String fromFile,
                                      String toStepName,int toStepInstance,int jtPtr);

  public native boolean mergeJT(byte[] buffer,int jtPtr);
  public native boolean copyStep(String stepName,int stepInstance,byte[] buffer,
                                  String toStepName,int toStepInstance,int jtPtr);
  public native boolean combineSteps(String stepName,int stepInstance,byte[] buffer,
                                      String toStepName,int toStepInstance,int jtPtr);

  static {
    // use the library that uses the dll
   System.loadLibrary("BJT_JNIDLL");
  }

}
