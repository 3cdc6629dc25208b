package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Values are in pixels; derived sizes follow from the base constants, so change base values, not
 * the results.
 */
public interface LayoutSetupGlobals {

    /**
     * Constants defining the size of the BasePanel
     */
    public int BasicPanelWidth = 350,
            BasicPanelHeight = 250,

    /**
     * Constancs defining the internal margins of the Base Panel
     */
    AvailableAreaLeft = 10,
            AvailableAreaRight = 10,
            AvailableAreaTop = 10,
            AvailableAreaBottom = 0,

    /**
     * Constants defining the distance between components horizontally and vertically,
     * separately for objects with the same and different parent panel.
     */
    ComponentIndentionX = 4,
            ComponentIndentionY = 6,
            GroupIndentionY = 16,

    /**
     * Constants defining the size of the internal panel
     */
    InternalPanelW = BasicPanelWidth - AvailableAreaLeft - AvailableAreaRight,//350-10-10 = 330
            InternalPanelH = BasicPanelHeight - AvailableAreaTop - AvailableAreaBottom,//250-10-0 = 240
            FirstStaticTextWidth = 80,
            ButtonWidth = 60,
            SingleLetterTextWidth = 14,
            SeparatorHThickness = 3,
            ButtonHeight = 20,


    /**
     * Interval between two combo boxes in a group
     */
    CmBxCmBxInterval = ComponentIndentionX + 2,

    /**
     * RowSize is the difference between vertically adjasent components
     */
    RowSize = ButtonHeight + ComponentIndentionY,//20 + 6 = 26

    ListHeight = 80,

    /**
     * Constants defining the width of different objects
     */
    EditTextWidth = 65,
            CanvasSize = 60,
            Precision = 3;

    /**
     * Sets the background collor of the panel and other GUI elements.
     */
    Color PanelBackground = new ColorUIResource(220, 220, 220),
            SubPanelBackground = new ColorUIResource(235, 235, 235),
            LabelTextColor = new ColorUIResource(10, 89, 239);

}
