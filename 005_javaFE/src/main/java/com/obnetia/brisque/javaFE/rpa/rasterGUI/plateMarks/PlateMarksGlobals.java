package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * Predefine global variables
 *
 */
public interface PlateMarksGlobals {

  // Dimension for basic panel
  int BasicPanelWidth = 310;
  /**
   * All layout here is absolute, so these sizes fix the dialog's 310 x 250 pixel footprint.
   */
  int BasicPanelHeight = 250;

  // Layout available area
  int AvailableAreaLeft = 10;
  int AvailableAreaRight = 10;
  int AvailableAreaTop = 10;
  int AvailableAreaBottom = 10;
  // space between components
  int ComponentIndentionX = 4;
  int ComponentIndentionY = 6;
  // space for the group
  int GroupIndentionY = 16;
  // internal panel size
  int InternalPanelW = BasicPanelWidth-(10 + 10);
  /**
   * Internal panel area: 310 - 20 = 290 wide and 250 - 20 = 230 high.
   */
  int InternalPanelH = BasicPanelHeight-(10 + 10);

  int FirstStaticTextWidth = 80;  // use this for all first column
  int ButtonWidth = 60;
  int SingleLetterTextWidth = 14;
  int SeparatorHThickness = 3;
  int ButtonHeight = 20;
  int CmBxCmBxInterval = 6;
  /**
   * Row pitch: button height 20 plus a 6-pixel gap.
   */
  int RowSize = 26; // then the ButtonHeight + 6 = 26
  int ListHeight = 76;
  int EditTextWidth = 72;

  int CanvasSize = 60;
  int Precision = 3;

  // Common Color
  Color PanelBackground = new ColorUIResource(220,220,220);
  Color SubPanelBackground = new ColorUIResource(235,235,235);
  Color LabelTextColor = new ColorUIResource (10,89,239);
}
