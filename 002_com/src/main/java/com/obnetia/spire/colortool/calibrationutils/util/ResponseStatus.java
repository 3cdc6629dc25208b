/*
 * Maps numeric status codes to resource keys through one lazily created instance that holds two
 * maps. General codes (disk, duplicate name, format, permission) go in one map and core
 * calibration codes in the other. The two sets reuse the values 1 to 3, so the method called
 * decides what a code means. Codes found in neither map resolve to "_UnknownStatus". NO_ERROR and
 * the off-the-glass constants are in neither map.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

import java.util.HashMap;

public class ResponseStatus {

    /**
     * These ints are not final. The maps take their values when the instance is built, so
     * reassigning one later does not change the map keys.
     */
    public static int NO_ERROR = 0;
    public static int  DUPLICATE_NAME_ERROR      = 1;
    public static int  FORMAT_ERROR              = 2;
    public static int  PERMISSION_ERROR          = 3;
    public static int  DISK_ERROR                = 4;
    public static int  VALUES_OUT_OF_RANGE_ERROR = 1;
    public static int  MONOTONOUS_ERROR          = 2;
    public static int  CRAZY_CALIBRATION_ERROR   = 3;
    public static int  SAVE_ERROR                = 10;
    public static final int OFF_THE_GLASS_NO_ERROR           = 0;
    public static final int OFF_THE_GLASS_ERROR              = 1;
    public static final int OFF_THE_GLASS_OVERLAPPING_ERROR  = 2;
    public static final int OTG_COLOR_SPACE_ERROR            = 3;
    public static final int OTG_BELOW_MIN_ERROR              = 4;
    public static final int OTG_INCORRECT_CALIBRATION_CHART  = 5;

    public static int  ERROR_TRAY_EMTY          = 8;
    public static int  SCANNER_MODE             = 9;

    public static final int CALIBRATION_IN_USE  = 11;
    public static final int CALIBRATION_REQUIREMENTS_ERROR = 50;
    public static final int CALIBRATION_REQUIREMENTS_ERROR_2 = 80;
    public static final String CALIBRATION_REQUIREMENTS    = "CALIBRATION_REQUIREMENTS";

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static ResponseStatus   mInstance;
    private HashMap                 m_descriptionMap;
    private HashMap                 m_CoreDescriptionMap;


    public static ResponseStatus getInstance() {

      if (mInstance == null) {
        mInstance = new ResponseStatus();
      }

      return mInstance;
    }

    private ResponseStatus() {
        m_descriptionMap = new HashMap();
        m_CoreDescriptionMap = new HashMap();
        m_descriptionMap.put( new Integer( DISK_ERROR ), "_DiskError" );
        m_descriptionMap.put( new Integer( DUPLICATE_NAME_ERROR ), "_DuplicateName" );
        m_descriptionMap.put( new Integer( FORMAT_ERROR ), "_FormatError" );
        m_descriptionMap.put( new Integer( PERMISSION_ERROR ), "_PermissionError" );

        m_CoreDescriptionMap.put( new Integer( VALUES_OUT_OF_RANGE_ERROR ), "VALUES_OUT_OF_RANGE_ERROR" );
        m_CoreDescriptionMap.put( new Integer( MONOTONOUS_ERROR ), "MONOTONOUS_ERROR" );
        m_CoreDescriptionMap.put( new Integer( CRAZY_CALIBRATION_ERROR ), "CRAZY_CALIBRATION_ERROR" );
        m_CoreDescriptionMap.put( new Integer( SAVE_ERROR ), "SAVE_ERROR" );
        m_CoreDescriptionMap.put( new Integer( SCANNER_MODE ), "SCANNER_MODE" );
        // ERROR_TRAY_EMTY maps to the key "LoadPaper", not to its own constant name.
        m_CoreDescriptionMap.put( new Integer( ERROR_TRAY_EMTY ), "LoadPaper" );
        m_CoreDescriptionMap.put( new Integer( CALIBRATION_IN_USE ), "CALIBRATION_IN_USE" );
        // Codes 50 and 80 share the same CALIBRATION_REQUIREMENTS key.
        m_CoreDescriptionMap.put( new Integer( CALIBRATION_REQUIREMENTS_ERROR ), CALIBRATION_REQUIREMENTS );
        m_CoreDescriptionMap.put( new Integer( CALIBRATION_REQUIREMENTS_ERROR_2 ), CALIBRATION_REQUIREMENTS );
    }

    public String getResponseDescription( int key ) {
        String  res = (String)m_descriptionMap.get( new Integer( key ) );
        res =  ( String ) m_descriptionMap.get( new Integer( key ) );
        // A missing or empty entry falls back to "_UnknownStatus". For example,
        // getResponseDescription(8) finds nothing, because 8 is only a core code.
        if( res == null  || res.length() == 0 )
        {
            res = "_UnknownStatus";
        }
        return  res;
    }

    public String getCoreResponseDescription( int key ) {
      String  res = (String)m_CoreDescriptionMap.get( new Integer( key ) );
      res =  ( String ) m_CoreDescriptionMap.get( new Integer( key ) );
      // For example, getCoreResponseDescription(8) returns "LoadPaper", while
      // getCoreResponseDescription(4) returns "_UnknownStatus", because DISK_ERROR is only in the
      // general map.
      if( res == null  || res.length() == 0 )
      {
        res = "_UnknownStatus";
      }
      return  res;
    }
}
