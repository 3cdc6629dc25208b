/*
 * Mouse listener for the Apply button: a press notifies every registered Apply/OK listener while
 * the dialog stays open, so isClosed() is false.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlateMarksPanel$2 extends MouseAdapter {
  private final PlateMarksPanel plateMarksPanel;

  PlateMarksPanel$2(PlateMarksPanel paramPlateMarksPanel) {
    this.plateMarksPanel = paramPlateMarksPanel;
  }

  public void mousePressed(MouseEvent evt) {
     plateMarksPanel.fireApplyOkListeners();
  }
}
