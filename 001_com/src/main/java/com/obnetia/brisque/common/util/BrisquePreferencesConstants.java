/*
 * Holds the property names, fixed texts and int codes that BrisquePreferences uses to read its
 * Properties. Each key is read as is or, through buildDefaultKey, with DEFAULT_PREFIX in front to
 * reach its default entry.
 */
package com.obnetia.brisque.common.util;

/**
 * Consts
 * 
 *@see com.obnetia.brisque.common.util.BrisquePreferences
 */
public interface BrisquePreferencesConstants
{
    /**
     * Its value is matched against LAST, USER and SYSTEM; any other value or no value makes
     * getInteger return -1.
     */
    static final String GENERAL_KEY =           "general.ViewUsed";
    static final String JOB_TICKET_KEY =        "jobTicket.defaultPath";
    /** the preference key for the messages */
    public static final String MESSAGES_KEY =              "message";
    static final String OPERATIONS_KEY =        "operation";
    static final String UNIT_KEY =              "unit";
    static final String SUPPORT_PS_SUFFIX_KEY = "TB_PS_SUFFIX";
    /**
     * Parsed as a double and truncated, so "12.7" gives 12; a missing or non-numeric value gives
     * -1.
     */
    static final String MIN_DISK_SPACE_KEY =    "minimumDS";
    static final String MIN_MIN_DISK_SPACE_KEY =      "minDS";
    static final String MAX_MIN_DISK_SPACE_KEY =      "maxDS";
    static final String MIN_DISK_SPACE_PERCISION_KEY = "percisionDS";
    static final String COLOR_VALUES_KEY =      "colorValues";
    static final String MARKS_RIP_RESOLUTION_KEY = "MarksRIPResValue";
    static final String IS_MULTI_CPU_KEY =      "isMultiCPU";
    static final String HOLD_BEFORE_PREVIEW_KEY = "HoldBeforePreview";
    static final String LOG_NUM_DAYS_KEY =      "JobTicketLogNumDays";
    static final String JT_STATUS_LIST_KEY =    "JobTicketStatusList";
    static final String HOLD_STATUS_LIST_KEY =  "HoldStatusList";
    
    /**
     * An operation list entry equal to this or "-" is a separator; filtering drops leading,
     * repeated and trailing ones.
     */
    static final String SEPARATOR =             "Separator";
    /**
     * For example, "unit" becomes "default.unit".
     */
    static final String DEFAULT_PREFIX =        "default.";
    /**
     * Unit values other than these two give UNDEFINED.
     */
    static final String MM_TEXT =               "Millimeters";
    static final String INCH_TEXT =             "Inches";
    static final String PERCENT_TEXT =          "Percent";
    static final String SYSTEM_TEXT =           "System";
    /**
    * undefined property
    */
    public static final int UNDEFINED =         -1;
    /**
    * units mm property
    */
    public static final int UNIT_MM =           0;
    /**
    * units inch property
    */
    public static final int UNIT_INCH =         1;
    
    static final int COLOR_VALUES_PERCENT =     0;
    static final int COLOR_VALUES_SYSTEM =      1;
}
