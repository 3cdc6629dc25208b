/*
 * Wraps a native color table behind an int handle. The static block loads the native library once
 * when the class initializes, and setCurrColorTbl opens a table by name and stores its handle. The
 * other public methods pass that handle to a private native overload, so a table must be open
 * before they are used. Destroy releases the handle and sets it to 0, and finalize calls Destroy
 * when the object is collected.
 */
package com.obnetia.brisque.common.jni.colortbl;

public class ColorTblDir {
    static {
        // Load failures are caught and printed, so the class still initializes; the first native
        // call then throws UnsatisfiedLinkError instead.
        try {
            System.out.println ("Loading DLL: pltColorTblJNIDLL");
            System.loadLibrary("pltColorTblJNIDLL");
            System.out.println ("Success- load DLL: pltColorTblJNIDLL");
        } catch (UnsatisfiedLinkError e) {
            System.out.println ("UnsatisfiedLinkError : Failed to load DLL: pltColorTblJNIDLL");
        } catch (Exception e) {
            System.out.println ("Error: Failed to load DLL: pltColorTblJNIDLL");
            System.out.println ("Message: "+ e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Leaves hnd at 0; setCurrColorTbl must be called before the forwarding methods are used.
     */
    public ColorTblDir() {
    }

    /**
     * The boolean result of setCurrColorTbl is dropped here, so a failed open leaves hnd at 0
     * without telling the caller.
     */
    public ColorTblDir(String tblName) {
	 setCurrColorTbl(tblName);
    }    

    /**
     * Returns true only when the native open gives a nonzero handle; 0 counts as failure.
     */
    public boolean setCurrColorTbl (String tblName) {
		// Releases the table already open before storing the new handle, so opening table B after
		// table A destroys A's handle rather than losing it.
		if (hnd != 0)
			Destroy();
		hnd = nativeSetCurrColorTbl(tblName);
		return hnd != 0;
    }
    private native int nativeSetCurrColorTbl (String tblName);

    /**
     * Zeroing hnd after the native release means a later Destroy or finalize passes 0 instead of
     * the released handle.
     */
    public void Destroy() {
	Destroy(hnd);
	hnd = 0;
    }
    private native void Destroy(int inst_id);

    /**
     * Gives a table that was never released explicitly its native release on collection; if
     * Destroy already ran, this passes 0.
     */
    protected void finalize() throws Throwable {
        super.finalize();
	Destroy();
    }

    /**
     * Writes the open table through tblWrite using the current handle.
     */
    public void save() {
	tblWrite (hnd);
    }
    private native void tblWrite (int inst_id);

    public int	getNumOfPoints() {
	   return getNumOfPoints(hnd);
    }
    private native int getNumOfPoints(int inst_id);

    public double getFileVal_TonrRe(int grayFileVal, String sepName, boolean sepIsCmyk) {
	return getFileVal_TonrRe(hnd, grayFileVal, sepName, sepIsCmyk);
    }
    private native double getFileVal_TonrRe(int inst_id, int grayFileVal, String sepName, boolean sepIsCmyk);

    public double	getMeasre_TonrRe (int point_num, String sepName, boolean sepIsCmyk) {
	   return getMeasre_TonrRe(hnd, point_num, sepName, sepIsCmyk);
    }
    private native double getMeasre_TonrRe (int inst_id, int point_num, String sepName, boolean sepIsCmyk);

    public double	getRequire_TonrRe (int point_num, String sepName, boolean sepIsCmyk) {
	   return getRequire_TonrRe (hnd, point_num, sepName, sepIsCmyk);
    }
    private native double getRequire_TonrRe (int inst_id, int point_num, String sepName, boolean sepIsCmyk);

    public double	getFileVal_Ecur(int num, String sepName, boolean sepIsCmyk) {
	   return getFileVal_Ecur(hnd, num, sepName, sepIsCmyk);
    }
    private native double getFileVal_Ecur(int inst_id,int num, String sepName, boolean sepIsCmyk);

    public double	getMeasre_Ecur(int num, String sepName, boolean sepIsCmyk) {
	   return getMeasre_Ecur(hnd, num, sepName, sepIsCmyk);
    }
    private native double getMeasre_Ecur(int inst_id,int num, String sepName, boolean sepIsCmyk);

    /**
     * Calls the native getMPoint_Ecur to give the point on the Ecur curve.
     */
    public double	getMPoint_Ecur(String sepName, double fileValOrMeasValPerc, boolean useFileValOrRequireVal) {
	   return getMPoint_Ecur(hnd, sepName, fileValOrMeasValPerc, useFileValOrRequireVal);
    }
    /**
     * Parameter names differ from the public wrapper, but the values are passed in the same order,
     * so the wrapper's boolean arrives as returnMeasBasedOnFileOrGray.
     */
    private native double getMPoint_Ecur(int inst_id,String sepName, double fileVal, boolean returnMeasBasedOnFileOrGray);

    /**
     * getMPoint and getRPoint take the same arguments but call separate native routines.
     */
    public double	getMPoint (String sepName, double grayFileVal, boolean returnAnswerAsFileValOrMeasVal) {
	   return getMPoint(hnd, sepName, grayFileVal, returnAnswerAsFileValOrMeasVal);
    }
    private native double getMPoint (int inst_id, String sepName, double grayFileVal, boolean inputIsFileValOrRequiredVal);

    public double	getRPoint (String sepName, double grayFileVal, boolean returnAnswerAsFileValOrMeasVal) {
	return getRPoint(hnd, sepName, grayFileVal, returnAnswerAsFileValOrMeasVal);
    }
    private native double getRPoint (int inst_id, String sepName, double grayFileVal, boolean inputIsFileValOrRequiredVal);

    /**
     * This overload sends one new value plus a flag choosing file or measured value; the next one
     * sends separate measured and required values plus a percent flag.
     */
    public void setPoint (String sepName, double fileValOrMeasValPerc, double newVal, 
									boolean fileValOrMeasVal) {
	   setPoint (hnd, sepName, fileValOrMeasValPerc, newVal, fileValOrMeasVal);
    }
    private native void setPoint (int inst_id, String sepName, double fileValOrMeasValPerc, double newVal, 
											boolean fileValOrMeasVal);

    public void setPoint (String sepName, double fileVal, double newMeasVal, double newRequiredVal, 
												boolean newValInPercents) {
	   setPoint (hnd, sepName, fileVal, newMeasVal, newRequiredVal, newValInPercents);
    }
    private native void setPoint (int inst_id, String sepName, double fileVal, double newMeasVal, double newRequiredVal, 
															boolean newValInPercents);

    /**
     * Like setPoint, but takes an int mask of separations instead of a single separation name.
     */
    public void setPointAllSeps(int sepsMask, double fileValOrMeasValPerc, double newVal, 
										boolean fileValOrMeasVal) {
	   setPointAllSeps(hnd, sepsMask, fileValOrMeasValPerc, newVal, fileValOrMeasVal);
    }
    private native void setPointAllSeps(int inst_id, int sepsMask, double fileValOrMeasValPerc, double newVal, 
											boolean fileValOrMeasVal);

    public void setPointAllSeps(int sepsMask, double fileVal, double newMeasVal, double newRequiredVal, 
												boolean newValInPercents) {
	  setPointAllSeps(hnd, sepsMask, fileVal, newMeasVal, newRequiredVal, newValInPercents);
    }
    private native void setPointAllSeps(int inst_id, int sepsMask, double fileVal, double newMeasVal, double newRequiredVal, 
															boolean newValInPercents);

    /**
     * Deletes a point by index; the overload below deletes by gray level, with a flag for file
     * value.
     */
    public void delPoint (int num) {
	   delPoint(hnd, num);
    }
    private native void delPoint(int inst_id, int num);

    public void delPoint (double grayLevelVal, boolean fileValue) {
	   delPoint(hnd, grayLevelVal, fileValue);
    }
    private native void delPoint(int inst_id, double grayLevelVal, boolean fileValue);

    public String[] getAllSepsNames() {
	   return getAllSepsNames(hnd);
    }
    private native String[] getAllSepsNames(int inst_id);

    /**
     * The boolean returned by addSep, renameSep and deleteSep comes straight from the native call.
     */
    public boolean addSep (String newSep) {
	   return addSep(hnd, newSep);
    }
    private native boolean addSep(int inst_id, String newSep);

    public boolean renameSep (String sep, String newName) {
	   return renameSep(hnd, sep, newName);
    }
    private native boolean renameSep(int inst_id, String sep, String newName);

    public boolean deleteSep(String sep) {
	   return deleteSep(hnd, sep);
    }
    private native boolean deleteSep(int inst_id, String sep);

    public void setComment (String comment) {
	   setComment (hnd, comment);
    }
    private native void setComment (int inst_id, String comment);
    
    public String getComment () {
	   return getComment(hnd);
    }
    private native String getComment (int inst_id);
    
    /**
     * 0 means no table is open; setCurrColorTbl stores a nonzero handle on success, and Destroy
     * resets it to 0.
     */
    private int hnd = 0;	//handle of current open color table
}
