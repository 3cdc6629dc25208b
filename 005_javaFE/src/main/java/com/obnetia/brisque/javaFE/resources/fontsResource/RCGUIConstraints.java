package com.obnetia.brisque.javaFE.resources.fontsResource;

import java.awt.Color;

/**
 * The RCGUIConstraints interface contain all required Resource Center
 * constraints for GUI swings,sides and more...
 */

public interface RCGUIConstraints
{
    /**
     *  Main panel margins
     */
    public static final int OFFSET_LEFT     =   16;
    /**
     * Margins and spacing in pixels shared by the Resource Center font panels.
     */
    public static final int OFFSET_RIGHT    =   16;
    public static final int OFFSET_TOP      =   16;
    public static final int OFFSET_BOTTOM   =   16;
    public static final int OFFSET_BEETWEEN =   20;

    /**
     * Left Panel constraints
     */
    public static final int LEFT_PANEL_HEIGHT = 430;
    /**
     * Fixed left panel size in pixels.
     */
    public static final int LEFT_PANEL_WIDTH  = 172;

    /**
     *Right Panel constraints
     */
    public static final int RIGHT_PANEL_WIDTH      = 486;
    /**
     * Fixed right panel size in pixels, excluding the area counted in RIGHT_PANEL_ALL_HEIGHT.
     */
    public static final int RIGHT_PANEL_HEIGHT     = 416;

    /**
     * Resource Center constraints
     */
    public static final int RC_PANEL_WIDTH  = 676;
    /**
     * Overall Resource Center panel size in pixels.
     */
    public static final int RC_PANEL_HEIGHT = 482;

    public static final int RIGHT_PANEL_ALL_HEIGHT = 488;

    /**
     * Other RC constraints
     */
    public static final int ICON_BUTTON_HEIGHT = 16;
    /**
     * Icon button height and the gap between icon and table, in pixels.
     */
    public static final int ICON_TABEL_OFFSET = 6;
    /**
     * Row height in pixels for item tables.
     */
    public static final int ITEM_ROW_HEIGHT = 18;

    /**
     *RC Color specification
     */

    public static final Color ITEM_PANEL_COLOR              = new Color(255, 255, 255);
    /**
     * Item panels are white and basic panels light grey (238, 238, 238).
     */
    public static final Color BACIS_PANEL_COLOR             = new Color(238, 238, 238);

}
