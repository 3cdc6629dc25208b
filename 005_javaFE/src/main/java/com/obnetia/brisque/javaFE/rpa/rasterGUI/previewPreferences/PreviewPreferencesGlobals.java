/*
 * Holds the pixel sizes, offsets and colors that PreviewPreferencesPanel uses to place components
 * by absolute coordinates under a null layout. The values depend on one another, so changing one
 * can push components outside the fixed 310 by 250 panel.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.previewPreferences;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Interface : PreviewPreferencesGlobals
 *
 *
 * This interface consists of various constants required
 * for the proper placement of components
 * in the Preview Preferences Panel.
 *
 */
public interface PreviewPreferencesGlobals
{

    //
    // Constants
    //

    public static final int BasicPanelWidth = 310;
    public static final int BasicPanelHeight = 250;
    /**
     * Labels start 20 in, and a 110-wide label puts each radio group at x 130; with
     * RadioGroupWidth 150 the groups end at 280, inside the 310 width.
     */
    public static final int AvailableAreaLeft = 20;
    public static final int AvailableAreaRight = 10;
    public static final int AvailableAreaTop = 10;
    public static final int AvailableAreaBottom = 10;
    public static final int ComponentIndentionX = 4;
    public static final int ComponentIndentionY = 6;
    public static final int GroupIndentionY = 16;
    public static final int InternalPanelW = 270;
    public static final int InternalPanelH = 230;
    public static final int FirstStaticTextWidth = 110;
    public static final int ButtonWidth = 60;
    public static final int SingleLetterTextWidth = 14;
    public static final int SeparatorHThickness = 3;
    /**
     * Buttons sit at y = 250 - 10 - 20 = 220, below the 210-high sub-panel.
     */
    public static final int ButtonHeight = 20;
    public static final int CmBxCmBxInterval = 6;
    public static final int RowSize = 26;
    public static final int ListHeight = 76;
    public static final int EditTextWidth = 67;
    public static final int RadioGroupWidth = 150;
    public static final int RadioGroupHeight = 40;
    /**
     * Each group row advances RadioGroupHeight plus this step, 40 + 10 = 50. Four rows starting
     * from AvailableAreaTop 10 end at y 210, which equals SubPanelHeight.
     */
    public static final int RadioGroupStep = 10;
    public static final int SubPanelHeight = 210;
    /**
     * ColorUIResource marks these colors as look-and-feel values, which Swing replaces when a look
     * and feel installs its defaults on the component.
     */
    public static final Color PanelBackground = new ColorUIResource(220, 220, 220);
    public static final Color SubPanelBackground = new ColorUIResource(235, 235, 235);
    public static final Color LabelTextColor = new ColorUIResource(10, 89, 239);
}
