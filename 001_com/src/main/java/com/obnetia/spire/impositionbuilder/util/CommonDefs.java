/*
 * Collects shared constants for the imposition template builder UI: a resource bundle chosen by
 * the default locale, two colours, icon file names under one resource folder, a default font and
 * the template file extension. Every member is static and none is a compile-time constant, so
 * reading any field first initializes the class and loads the bundle.
 */
package com.obnetia.spire.impositionbuilder.util;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class CommonDefs{
	
	// Private fields
	private static final ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes",
		Locale.getDefault());
	
	// Constants
	public static final Color ADD_BACKGROUND = new Color(220, 220, 220);
	public static final Color REMARK_COLOR = new Color(0, 128, 255);
	/**
	 * Ends in a slash so an icon file name below can be appended to it directly; these String
	 * fields are not final, so a reassignment anywhere is seen by every later reader.
	 */
	public static String ICONS_PATH = "/Images/impositiontemplatebuilder/";
	public static String RENAME_ICON = "rename.gif";
	public static String EDIT_ICON = "edit.gif";
	public static String NEW_ICON = "new.gif";
	public static String DUPLICATE_ICON = "duplicate.gif";
	public static String IMPORT_ICON = "import.gif";
	public static String EXPORT_ICON = "export.gif";
	public static String REMOVE_ICON = "delete.gif";
	public static String RENAME_PRESSED_ICON = "rename_pressed.gif";
	public static String EDIT_PRESSED_ICON = "edit_pressed.gif";
	public static String NEW_PRESSED_ICON = "new_pressed.gif";
	public static String DUPLICATE_PRESSED_ICON = "duplicate_pressed.gif";
	public static String IMPORT_PRESSED_ICON = "import_pressed.gif";
	public static String EXPORT_PRESSED_ICON = "export_pressed.gif";
	public static String REMOVE_PRESSED_ICON = "delete_pressed.gif";
	public static String ROTATE_UP = "pageheadup_selected.gif";
	public static String ROTATE_DOWN = "pageheaddown_selected.gif";
	public static String ROTATE_PRESSED_UP = "new.gif" ;
	public static String ROTATE_PRESSED_DOWN = "new.gif" ;
	public static Font DEFAULT_FONT = new Font("Arial", Font.PLAIN , 11);
	public static String TEMPLATE_EXTENSION = "xml";
}
