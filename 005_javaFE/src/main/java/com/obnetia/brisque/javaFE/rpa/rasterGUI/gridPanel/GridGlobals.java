package com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

 /**
 * This interface is the central point of the GridOptions sub-component. It defines
 * constant values used by the various files.
 */
public interface GridGlobals {

	/**
	 * Basic Panel.
	 */
	public static final int	BasicPanelWidth = 270;
	/**
	 * GridPanel uses these values as its minimum, maximum and preferred size at once, which fixes
	 * the panel at 270 x 205.
	 */
	public static final int BasicPanelHeight = 205;


	/**
	 * Available Area in the pranel.
	 */
	public static final int AvailableAreaLeft = 10;
	/**
	 * Margins in pixels from the panel edges. The layout code adds these to the x and y
	 * coordinates it computes.
	 */
	public static final int AvailableAreaRight = 10;
	public static final int AvailableAreaTop = 10;
	public static final int AvailableAreaBottom = 10;
	public static final int ComponentIndentionX = 4;
	public static final int ComponentIndentionY = 6;
	public static final int GroupIndentionY = 16;


	/**
	 * Text filed.
	 */
	public static final int FirstStaticTextWidth = 80;
	public static final int SingleLetterTextWidth = 14;
	public static final int SeparatorHThickness = 3;


	/**
	 * Button filed.
	 */
	public static final int ButtonHeight = 20;
	public static final int ButtonWidth = 60;


	/**
	 * ComboBox filed.
	 */
	public static final int CmBxCmBxInterval = 6;


	/**
	 * Edit Text field.
	 */
	public static final int EditTextWidth = 65;


	/**
	 * Precision and default panel colors.
	 */
	public static final int Precision = 3;
    /**
     * ColorUIResource marks these colors as look-and-feel defaults rather than explicit component
     * settings.
     */
    public static final Color PanelBackground = new ColorUIResource(220, 220, 220);
	public static final Color SubPanelBackground = new ColorUIResource(235, 235, 235);
	public static final Color LabelTextColor = new ColorUIResource(10, 89, 239);



}
