/*
 * Shared constants for the imposition template screens. The display strings and error messages
 * come from one resource bundle, which is loaded once with the default locale when the interface
 * is first initialized. The numeric codes are the non-zero results of template operations. Each
 * code from 1 to 6, and code 20, has a matching message constant.
 */
package com.obnetia.spire.resourcecenter.impositiontemplate;

import java.util.Locale;
import java.util.ResourceBundle;

public interface ITCommonDefs {
	/**
	 * getString throws MissingResourceException for an absent key, so one missing entry makes
	 * initialization of this interface fail.
	 */
	public static final ResourceBundle res =
		ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", Locale.getDefault());

	public static final String DUPLEX =res.getString("Duplex");
	public static final String SIMPLEX =res.getString("Simplex");
	public static final String ROTATED =res.getString("Rotated");
	public static final String HTH =res.getString("HTH");
	public static final String HTT =res.getString("HTT");
		
	/**
	 * Placed between the parts of the layout summary, for example Duplex,Rotated,HTT.
	 */
	public final static String ITLAYOUT_SEPARATOR = ",";

	/**
	 * Codes -1 and 0 are not defined here; callers treat them as success and show no dialog.
	 */
	public static final int NOT_INIT = 1;
	public static final int ERR_INIT = 2;
	public static final int TEMP_ALREADY_EXIST = 3;
	public static final int TEMP_NOT_FOUND = 4;
	public static final int TEMP_NAME_FAULT = 5;
	public static final int TEMP_CORRUPT = 6;
	public static final int UNKNOWN_ERROR = 20;

	public static final String NOT_INIT_MESSAGE =res.getString("Imposition_Template");
		
	public static final String ERR_INIT_MESSAGE = res.getString("Error_init_Imposition");
	public static final String TEMP_ALREADY_EXIST_MESSAGE = res.getString("Imposition_Template1");
		
	public static final String TEMP_NOT_FOUND_MESSAGE = res.getString("Imposition_Template2");
		
	public static final String TEMP_NAME_FAULT_MESSAGE = res.getString("Imposition_Template3");
		
	public static final String TEMP_CORRUPT_MESSAGE =res.getString("Imposition_Template4");
	
	public static final String UNKNOWN_ERROR_MESSAGE = res.getString("Unknown_Error");
		
	/**
	 * The rename dialog's text filter uses this as its length limit.
	 */
	public final static int MAX_NUM_NAME_CHARS = 23;
}
