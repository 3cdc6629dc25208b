/*
 * Declares Java entry points to native attribute routines, where each get/set pair reads or writes
 * one kind of value (text, boolean, string list, or a validity setting such as min, max, precision
 * or unit) for a named attribute. Each call also passes a boolean flag and an int handle to native
 * code unchanged. Alongside these, a Java-side error code is kept that getJavaStatus reads and
 * clears in one step. The class is final with a protected constructor, so only code in the same
 * package can create an instance.
 */
package com.obnetia.brisque.common.jni.bjobticket;

/**
 *  This class is the JNI interface for the JT library.
 */

public final class JavaJTAttrHandler
{
    /**
     * Error code returned by getJavaStatus; it starts at 0 in the constructor and goes back to 0
     * after each read or setJavaStatus call.
     */
    private int javaError;
    public native int status(int nodeId);
    /**
     * Read-and-clear: returns the stored code and resets it to 0, so two calls in a row give the
     * code and then 0.
     */
    public int getJavaStatus()
    {
        int retVal = javaError;
        javaError = 0;
        return retVal;
    }
    /**
     * Takes no argument and only resets the stored code to 0, the same effect as calling
     * getJavaStatus and ignoring its result.
     */
    public void setJavaStatus()
    {
        javaError = 0;
    }

	//   ** ATTRIBUTES      **//
    public native void    deleteAttr          (String attrName, int hFile);
    /**
     * The attribute accessors name the attribute by string and hand ptrInput and hFile straight to
     * the native side.
     */
    public native String  getText             (String attrName, boolean ptrInput, int hFile);
	public native void    setText             (String attrName, String   TxtValue, boolean ptrInput, int hFile);
    public native boolean getBoolean          (String attrName, boolean ptrInput, int hFile);
	public native void    setBoolean          (String attrName, boolean  BoolValue, boolean ptrInput, int hFile);
  	public native String[] getList             (String attrName, boolean ptrInput, int hFile);
	public native void    setList             (String attrName, String   ListValue[], boolean ptrInput, int hFile);

	//   ** EDIT FIELD VALIDITIES **//
    public native double getValidFloat        (String attrName, int validParam, boolean ptrInput, int hFile);
	/**
	 * The float, int, max and min validity accessors take an extra validParam that the other
	 * validity accessors do not.
	 */
	public native void    setValidFloat       (String attrName, double Number, int validParam, boolean ptrInput, int hFile);
    public native int     getValidInt         (String attrName, int validParam, boolean ptrInput, int hFile);
	public native void    setValidInt         (String attrName, int  Number, int validParam, boolean ptrInput, int hFile);
	public native double  getValidMax         (String attrName, int validParam, boolean ptrInput, int hFile);
	public native void    setValidMax         (String attrName, double Number, int validParam, boolean ptrInput, int hFile);
	public native double  getValidMin         (String attrName, int validParam, boolean ptrInput, int hFile);
	public native void    setValidMin         (String attrName, double Number, int validParam, boolean ptrInput, int hFile);
	public native int     getValidSystemPrefrences(String attrName, boolean ptrInput, int hFile);
	public native void    setValidSystemPrefrences(String attrName, int Number, boolean ptrInput, int hFile);
    public native int     getValidStatus      (String attrName, boolean ptrInput, int hFile);
	public native void    setValidStatus      (String attrName, int      Number, boolean ptrInput, int hFile);
    public native int     getValidPrecision   (String attrName, boolean ptrInput, int hFile);
	public native void    setValidPrecision   (String attrName, int      Number, boolean ptrInput, int hFile);
    public native int     getValidInputType   (String attrName, boolean ptrInput, int hFile);
	public native void    setValidInputType   (String attrName, int      Number, boolean ptrInput, int hFile);
	public native int     getValidUnit        (String attrName, boolean ptrInput, int hFile);
	public native void    setValidUnit        (String attrName, int Number, boolean ptrInput, int hFile);
  /**
   * Protected on a final class, so instances can be created only from this package.
   */
  protected JavaJTAttrHandler()
  {
    javaError=0;
  }


}
