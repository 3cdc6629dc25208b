/*
 * Shared layout constants for the operation dialogs: panel sizes, margins, spacings, colors, a
 * font metrics object and file-name limits. Classes such as BStandartDialogPanel implement the
 * interface so they can use the names unqualified.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

public interface GUIConstraints
{
    public static final int BasicPanelWidth = 487;
    public static final int BasicPanelHeight = 412;

    public static final int ComponentIndentionX = 16;
    public static final int ComponentIndentionY = 14;

    public static final int AvailableAreaLeft = 20;
    public static final int AvailableAreaRight = 20;
    public static final int AvailableAreaTop = 20;
    public static final int AvailableAreaBottom = 20;

    /**
     * 487 - 20 - 20 = 447; the height below is 412 - 20 - 20 = 372, and SeparatorHorLength reuses
     * the 447.
     */
    public static final int InternalPanelW = BasicPanelWidth - AvailableAreaLeft - AvailableAreaRight;
    public static final int InternalPanelH = BasicPanelHeight - AvailableAreaTop - AvailableAreaBottom;

    public static final int TextSeparator = 6;
    public static final int SeparatorHorLength = InternalPanelW;
    
    public static final int CmBxCmBxInterval = 6;

    public static final int ButtonTextInterval = 18;
    public static final int ButtonImageInterval = 14;

    public static final int BoxBoxIntervalX = 4;

    public static final int ButtonHeight = 20;

    public static final int CMYKTextFieldWidth = 35;
    public static final int CMYKLabelWidth = 15;

    public static final int RButtonOffset = 12;
    public static final int RButtonsInterval = 8;

    public static final int ButtonsPanelTop = 10;
    public static final int ButtonsPanelBottom = 10;
    public static final int ButtonsPanelHeight = 40;

    public static final Color ButtonsPanelBackGr = new Color(220,220,220);

    public static final int ListLeftOffset = 4;
    public static final int ListRowHeight = 19;
    
    public static final int TableCellLeftOffset = 3;
    /**
     * Table cells share the list row height of 19.
     */
    public static final int TableCellHeight = ListRowHeight;
    
    public static final Color PanelBackground = new Color(238,238,238);
 	public static final Color cBlue = new Color(0,66,121); 
 	/**
 	 * These fields are not compile-time constants, so they are computed when the interface is
 	 * initialized. A BLabel is created at that point and its font metrics taken for FONT_METRICS.
 	 */
 	public static final BLabel test = new BLabel("label");
 	public static final FontMetrics FONT_METRICS = test.getFontMetrics(test.getFont());
 	
 	public static final int FILE_NAME_MAX_CHARACTERS = 30;
    /**
     * The set holds ASCII letters, digits, '_' and '.'.
     */
    public static final String FILTER_FILE_NAME = new String("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_."); 
    
    public static final Dimension BUTTON_PREFFERED_SIZE = new Dimension(20,16);
}
