/*
 * Shared constants for the palette package: panel and component sizes, the display precision and
 * the colour scheme. Classes that implement this interface inherit them.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * <B>PaletteGlobals</B>
 * <BR>
 * contains common, public constants for the whole
 * ElementPropertiesPalette package
 *
 **/
public interface PaletteGlobals
{
	/**
	 * Precision is the number of decimal digits that convert2String keeps when it shortens a
	 * double for display.
	 */
	int BasicPanelWidth = 242,
	BasicPanelHeight = 286,
	AvailableAreaLeft = 12,
	AvailableAreaRight = 12,
	AvailableAreaTop = 8,
	AvailableAreaBottom = 10,
	ComponentIndentionX = 2,
	ComponentIndentionY = 3,
	GroupIndentionY = 12,
	InternalPanelW = 218,
	InternalPanelH = 270,
	EditTextWidth = 63,
	FirstStaticTextWidth = 64,
	SingleLetterTextWidth = 10,
	SeparatorHThickness = 3,
	TextHeight = 11,
	ButtonHeight = 17,
	CmBxCmBxInterval = 6,
	RowSize = 20,
	ListHeight = 95,
	Precision = 3;

//Brisque's Palette color scheme:

	Color PanelBackground = new ColorUIResource(220, 220, 220);
	Color LabelTextColor = new ColorUIResource(10, 89, 239);

}
