package com.obnetia.spire.jobprogrammingapp;

import java.awt.Color;

/**
 * Colors shared by the job ticket dialog, its tab pages and its features (the job programming
 * values of IGuiGuidelines).
 */
public interface IJTGuiGuidelines
{
    /**
     * Body and default background share one grey, 238 on each channel; the toolbar and apply
     * section use a darker 220.
     */
    public static final Color GUI_DEF_BACKGROUND_COLOR = new Color(238, 238, 238);
    public static final Color GUI_BODY_BACKGROUND_COLOR = new Color(238, 238, 238);
    public static final Color GUI_TOOLBAR_BACKGROUND_COLOR = new Color(220, 220, 220);
    public static final Color GUI_APPLY_SECTION_BACKGROUND_COLOR = new Color(220, 220, 220);
    public static final Color GUI_DEF_TITLE_COLOR = new Color(55, 114, 164);
    public static final Color GUI_SEPARATOR_TOP_COLOR = new Color(180, 180, 180);
    public static final Color GUI_SEPARATOR_BOTTOM_COLOR = new Color(255, 255, 255);
}
