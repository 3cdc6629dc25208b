/*
 * Shared sizes and colours for the inventory palette's layout. The usable area is the basic panel
 * size minus the frame borders, and interface fields are implicitly public static final.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

public interface InventoryGlobals {
	final int BasicPanelWidth = 242;

	final int BasicPanelHeight = 345;

	// right & left frame border
	final int AvailableAreaLeft = 0;

	final int AvailableAreaRight = 0;

	// TOP & Down frame border
	final int AvailableAreaTop = 4;

	final int AvailableAreaBottom = 24;

	/**
	 * With zero left and right borders this stays at the full 242.
	 */
	final int AvailableWidth = BasicPanelWidth - AvailableAreaLeft - AvailableAreaRight;

	/**
	 * 345 minus the 4 top and 24 bottom border gives 317.
	 */
	final int AvailableHeight = BasicPanelHeight - AvailableAreaTop - AvailableAreaBottom;
	
	final int ComponentIndentionX = 4;

	final int ComponentIndentionY = 4;

	final int GroupIndentionY = 16;

	final int InternalPanelW = BasicPanelWidth;

	final int InternalPanelH = 337;

	final int FirstStaticTextWidth = 80;

	final int SingleLetterTextWidth = 14;

	final int SeparatorHThickness = 3;

	final int ButtonHeight = 20;

	final int CmBxCmBxInterval = 6;

	final int ListRowHeight = 19;

	final int IconControlSize = 16;

	final int RowSize = 24;

	/**
	 * As a ColorUIResource, a look-and-feel install may replace this colour where it is set as a
	 * default.
	 */
	final Color PanelBackground = new ColorUIResource(220, 220, 220);

	final Color LabelTextColor = new ColorUIResource(10, 89, 239);

}
