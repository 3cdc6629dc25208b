/*
 * Shared GUI sizes and colors kept as interface constants. They are implicitly public static
 * final, so any implementing class can use them unqualified.
 */
package com.obnetia.spire.javabase.guiutils;

import java.awt.Color;

/**
 * Interface containing constants used in GUI components 
 * like offsets, default values, colors and such
 */
public interface IGuiGuidelines 
{
	//panel
	public static final int APPLY_PANEL_H = 42;

	//apply part panel
	public static final int APPLY_BUTTONS_PANEL_H = 40;
	/**
	 * The 40 of APPLY_BUTTONS_PANEL_H plus this 2 equals the 42 of APPLY_PANEL_H.
	 */
	public static final int SEPARATOR_H = 2;

	// apply buttons
	public static final int APPLY_BUTTON_W = 85;
	public static final int APPLY_BUTTON_H = 20;
	/**
	 * This offset of 10 plus APPLY_BUTTON_H of 20 ends at 30, inside the 40 of
	 * APPLY_BUTTONS_PANEL_H.
	 */
	public static final int APPLY_BUTTON_TOP = 10;
	public static final int APPLY_BUTTON_SPACE = 8;
	public static final int APPLY_BUTTON_RIGHT_EDGE_SPACE = 12;
	// colors
	public static final Color BODY_BACKGROUND_COLOR = new Color(238, 238, 238);
	public static final Color TOOLBAR_BACKGROUND_COLOR = new Color(220, 220, 220);
	/**
	 * Same 220 gray as TOOLBAR_BACKGROUND_COLOR.
	 */
	public static final Color APPLY_SECTION_BACKGROUND_COLOR = new Color(220, 220, 220);
	public static final Color TITLE_COLOR = new Color(55, 114, 164);
	public static final Color SEPARATOR_TOP_COLOR = new Color(180, 180, 180);
	public static final Color SEPARATOR_BOTTOM_COLOR = new Color(255, 255, 255);
	/**
	 * Same gray as BODY_BACKGROUND_COLOR.
	 */
	public static final Color TABLE_SEPARATOR_COLOR = new Color(238, 238, 238);
	public static final Color TABLE_SELECTION_COLOR = new Color(64, 102, 170);
	// tables
	public static final int TABLE_ROW_HEIGHT = 19;
}
