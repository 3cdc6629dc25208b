package com.obnetia.spire.preflightreport.utils;

import java.awt.Color;

/** 
 * This class contains all the static definitions that are needed to be shared 
 * in the application.
 *
 */
public class CommonDefs {

    /** Defines the background color. */
    public static final Color BASE_BACKGROUND = new Color(238,238,238);

    /** Defines the additional background color. */
    public static final Color ADD_BACKGROUND = new Color( 220, 220, 220 );
    
}
