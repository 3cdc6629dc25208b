/*
 * Holds shared constants for the resource center UI: colors, frame size, localized labels, icon
 * file names and table column indices. A static block loads the ResourceCenterRes bundle for the
 * default locale and sets every field that has no inline value, so the first access to one of
 * those fields triggers the lookup. If the bundle or a key is missing, ResourceBundle throws
 * MissingResourceException and the class fails to initialize. Fields declared without final, such
 * as ICONS_PATH and the icon names, can be reassigned at run time, and later readers see the new
 * value.
 */
package com.obnetia.spire.resourcecenter.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class CommonDefs
{

    private static ResourceBundle res;

    public final static Color BASE_BACKGROUND;
    public final static Color ADD_BACKGROUND;
    public final static Dimension RC_FRAME_SIZE;

    public final static String RC_FRAME_TITLE;
    public static       String ICONS_PATH;
    public final static String EDIT  ;
    public final static String REMOVE;

    public final static String NEW   ;
    public static   String TEMPORARY_PATH;
    /**
     * Zero-based column positions for a table, one for each column from title to comments.
     */
    public final static int    TITLE_COLUMN_NUMBER       = 0;
    public final static int    PUBLISHED_COLUMN_NUMBER   = 1;
    public final static int    OVERRIDE_PPD_COLUMN_NUMBER= 2;
    public final static int    DYNAMIC_PAGE_COLUMN_NUMBER    = 3;
    public final static int    COMMENTS_COLUMN_NUMBER    = 4;

    /**
     * These are bare file names; RCImageUtils.createImageButton puts ICONS_PATH in front of the
     * names it receives, so "edit.gif" is looked up as "/Images/ResourceCenter/edit.gif".
     */
    public static String  RENAME_PRESSED_ICON;
    public static String  RENAME_ICON         ;
    public static String  EDIT_ICON   ;
    public static String  EDIT_PRESSED_ICON   ;
    public static String  NEW_ICON            ;
    public static String  NEW_PRESSED_ICON    ;
    public static String  REMOVE_ICON ;
    public static String  REMOVE_PRESSED_ICON ;
    public final static   String IMPORT_BUTTON         = "import.gif";
    public final static   String IMPORT_PRESSED_BUTTON = "import_pressed.gif";
    public static         Color TOOL_TIP_COLOR ;
    public static         Font DEFAULT_FONT;
    // define the language resource
    static {
        Locale l = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", l);
        BASE_BACKGROUND   = new Color(238,238,238);
        ADD_BACKGROUND    = new Color(220,220,220);
        // Frame size in pixels: 615 wide by 430 high.
        RC_FRAME_SIZE     = new Dimension(615,430);
        RC_FRAME_TITLE    = res.getString("Resource_Center");
        ICONS_PATH        = "/Images/ResourceCenter/";
        EDIT              = res.getString("Edit")  ;
        REMOVE            = res.getString("Remove");
        NEW               = res.getString("New")   ;
        TEMPORARY_PATH    =  "C:/JBuilder8/Projects/ResourceCenter/src/com/obnetia/spire/resourcecenter";
        RENAME_PRESSED_ICON   = "rename_pressed.gif";
        RENAME_ICON           = "rename.gif"         ;
        EDIT_ICON             = "edit.gif"   ;
        EDIT_PRESSED_ICON     = "edit_pressed.gif"   ;
        NEW_ICON              = "new.gif"            ;
        NEW_PRESSED_ICON      = "new_pressed.gif"    ;
        REMOVE_ICON           = "remove.gif" ;
        REMOVE_PRESSED_ICON   = "remove_pressed.gif" ;
        TOOL_TIP_COLOR        = new Color(255,255,204);
        DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 11);
     }


}
