package com.obnetia.brisque.common.jni.versAFUtils;

public class VersAFTypes
{
	/**
	assignemnt type - undefined
	@see JavaVersAFUtils_t#getCurrentAFtype(int)
	@see VersAFUtils#getCurrentAFtype()
	*/
	public static final int undefined_type_e = -1;
	/**
	assignemnt type - Job
	@see JavaVersAFUtils_t#getCurrentAFtype(int)
	@see VersAFUtils#getCurrentAFtype()
	*/
	public static final int Job_AF_e = 0;
	/**
	assignemnt type - Page
	@see JavaVersAFUtils_t#getCurrentAFtype(int)
	@see VersAFUtils#getCurrentAFtype()
	*/
	public static final int Page_AF_e = 1;
}
