/*
 * Pixel sizes, spacing and colours shared by the guide editor's hand-placed components; the panels
 * use absolute bounds, so these numbers must stay consistent with one another.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 *<p/>
 *<p>Title: GuideGlobals</p>
 *<p/>
 */
public interface GuideGlobals {
    public static final int BasicPanelWidth = 220;
    public static final int BasicPanelHeight = 250;
    public static final int AvailableAreaLeft    = 10;
    public static final int AvailableAreaRight   = 10;
    public static final int AvailableAreaTop     = 10;
    public static final int AvailableAreaBottom  = 10;
    /**
     * Equals 250 - 10 - 10 from the constants above; it is a literal, not computed, so changing
     * BasicPanelHeight or the margins needs a matching edit here.
     */
    public static final int InternalHeight  = 230;// total frame height - AvailableAreaTop - AvailableAreaBottom
    /**
     * Likewise 220 - 10 - 10, the same 200-pixel width the guide table is given.
     */
    public static final int InternalWidth  = 200; // total frame width - AvailableAreaLeft - AvailableAreaRight
    public static final int ComponentIndentionX  = 4;
    public static final int ComponentIndentionY  = 6;
    public static final int GroupIndentionY      = 16;
    public static final int FirstStaticTextWidth = 80;
    public static final int SingleLetterTextWidth = 14;
    public static final int SeparatorHThickness = 3;
    public static final int ButtonHeight = 20;
    public static final int ButtonWidth = 60;
    public static final int CmBxCmBxInterval = 6;
    public static final int EditTextWidth = 65;
    public static final int RowHeight = 20;
    /**
     * Passed to the inch-mode text fields of the position column as their decimal-digit count.
     */
    public static final int Precision = 3; //Number of digits to be shown on right side of decimal

    public static final Color PanelBackground = new ColorUIResource(220, 220, 220);
    public static final Color SubPanelBackground = new ColorUIResource(235, 235, 235);

    public static final Color LabelTextColor = new ColorUIResource(10, 89,239);

}
