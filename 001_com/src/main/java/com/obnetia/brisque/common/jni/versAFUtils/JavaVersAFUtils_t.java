package com.obnetia.brisque.common.jni.versAFUtils;

import java.io.Serializable;

/**
 * Native bridge; every call after createVersAFUtils passes back the int handle it returned.
 */
class JavaVersAFUtils_t 
	implements Serializable
{
	static
	{		
		// The native library is loaded once, when the class is first initialized; if it is
		// missing, class initialization fails.
		System.loadLibrary("VersAFUtils_JNIDLL");
	}

	/**
	Provides interface to VersAFUtils_t
	1. Creates VersAFUtils_t
	2. closeVersAFUtils - closes VersAFUtils_t
	3. getStatus - returns last status, specified by VersAFUtils_Status_Rpt_t
	4. loadNewAssign - closes previous assignment and tries to open the new
	5. getNumOfPages - returns number of pages
	6. getCurrentAFtype - returns current assignement type, AF_type_Job_e or AF_type_Page_e
	7. getAllPagesNameList - returns list of pages names, short or long
	8. getContainedElementsList - returns list of elements names (see c/VersAFUtils.h), short or long
	9 fillSepSemFromInputLWs - returns list of separation sems in linewrapper format
	10. fillSepSemFromInput - return list of all separation sems
	*/
	public JavaVersAFUtils_t()
	{

	}
	public native int createVersAFUtils( String full_path);
	public native void closeVersAFUtils(int ptrAFUt);
	public native int getStatus(int ptrAFUt);
	public native int loadNewAssign(String _newFullPath, int ptrAFUt);
	public native int getNumOfPages(int ptrAFUt);
	public native int getCurrentAFtype(int ptrAFUt);
	public native int getAllPagesNameList( boolean _returnShortNames, VersAFServices obj, int ptrAFUt);
	public native int getContainedElementsList(boolean returnShortNames, boolean returnElementsFromContent, VersAFServices obj, int ptrAFUt);
	public native int fillSepSemFromInputLWs(VersAFServices obj, int ptrAFUt);
	public native int fillSepSemFromInput(VersAFServices obj, int ptrAFUt);
}
