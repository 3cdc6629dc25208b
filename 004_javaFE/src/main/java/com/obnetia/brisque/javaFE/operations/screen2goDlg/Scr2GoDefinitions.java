/*
 * Shared constants for the Screen2Go dialog: resource and job-ticket file names, the
 * property-change event names, and attribute keys.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

public class Scr2GoDefinitions
{
    public static final String SCREEN_2GO_RESOURCE = "screen2Go.properties";
    public static final String SCREEN_2GO_JT =       "screen2Go.xml";

    public static final String MEDIA_SET_FIRE = "media_f";
    public static final String DEVICE_FIRE = "device_f";

    public static final String HOST_NAME = "expose*hostName";
    public static final String POSITIVE_ON = "positiveOn";
    public static final String ARRANGE_ON =  "arrangeOn";
    public static final String PUNCH_ON = "punchOn";

}
