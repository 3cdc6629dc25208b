/*
 * Defines key strings for output messages and resolves them to localized text through one
 * ResourceBundle held in a static field. The bundle is loaded lazily from "MessageBundleOutput" on
 * the first lookup, unless the named-bundle constructor has already set it. Because the field is
 * static, that constructor changes lookups for every caller.
 */
package com.obnetia.brisque.common.output;

import java.util.ResourceBundle;

public class OutputMessageDefinition
{
	// ---------------------------------------------------------------------------------------------
	public static final String PI_SELECTION_DISABLE   			 = "PI_SELECTION_DISABLE";
	public static final String PI_SELECTION_DISABLE_INVALID_JOB  = "PI_SELECTION_DISABLE_INVALID_JOB";
	public static final String PI_MISSING_ELEMENTS        		 = "PI_MISSING_ELEMENTS";
	public static final String OUTPUT_CANT_CONNECT        		 = "OUTPUT_CANT_CONNECT";
    public static final String PI_CANT_CHANGE_PARAMETERS_FOR_NODE       = "PI_CANT_CHANGE_PARAMETERS_FOR_NODE";
    public static final String PI_CANT_GET_JOB_INFO       = "PI_CANT_GET_JOB_INFO";
    public static final String PLATE_EXPOSE_CANT_LOAD_DEVICE_INFO       = "PLATE_EXPOSE_CANT_LOAD_DEVICE_INFO";
    
    public static final String SCREEN_FAIL_EXPORT       = "SCREEN_FAIL_EXPORT";
    public static final String SCREEN_FAIL_IMPORT       = "SCREEN_FAIL_IMPORT";
    
    public static final String SCREEN_DEVICE_NOT_MATCH =   "SCREEN_DEVICE_NOT_MATCH";
    public static final String DEVICE_PROFILE_SCREEN_NOT_EXIST = "DEVICE_PROFILE_SCREEN_NOT_EXIST";
    public static final String SCREEN_ILLEGAL = "SCREEN_ILLEGAL";
    
    public static final String RES_PAGE_NOT_MATCH_SCREEN = "RES_PAGE_NOT_MATCH_SCREEN";
    public static final String CANNOT_CHOOSE_MORE_THAN_2_STACCATO = "CANNOT_CHOOSE_MORE_THAN_2_STACCATO";
    public static final String CANNOT_CHOOSE_MORE_THAN_4_AM = "CANNOT_CHOOSE_MORE_THAN_4_AM";
    public static final String CANNOT_CHOOSE_STACCATO_AND_AM = "CANNOT_CHOOSE_STACCATO_AND_AM";
    
    public static final String TEMPLATE_DEVICE_NOT_MATCH = "TEMPLATE_DEVICE_NOT_MATCH";

    /**
     * Shared by all instances and static calls. It stays null until the first lookup or the named
     * constructor runs.
     */
    private static ResourceBundle messageResourceBundle = null;

    /**
     * Getting a Localized Resource String
     * 
     * @param
     *          key id 
     */
    public static String getResourceString(String key)
    {
        String resString = null;

        // Lazy load. It is skipped if a named bundle was set first, so the default bundle is then
        // never read.
        if (messageResourceBundle == null)
        {
            messageResourceBundle = ResourceBundle.getBundle("MessageBundleOutput");
        }

        // Throws MissingResourceException when the key is absent from the bundle.
        resString = messageResourceBundle.getString(key);

        return (resString);
    }

    /*
     * Constructor using a different Resource Bundle
     */
    public OutputMessageDefinition(String bundleName)
    {
        // Replaces the shared bundle, so later static getResourceString calls anywhere use this
        // bundle.
        messageResourceBundle = ResourceBundle.getBundle(bundleName);
    }

    /**
     * Leaves the shared bundle untouched.
     */
    public OutputMessageDefinition()
    {
    }
}
