/*
 * Mouse listener for the OK button: a press first notifies the Apply/OK listeners, then closes the
 * dialog, which notifies them again with isClosed() true.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlateMarksPanel$3 extends MouseAdapter {
  private final PlateMarksPanel plateMarksPanel;

  PlateMarksPanel$3(PlateMarksPanel paramPlateMarksPanel) {
    this.plateMarksPanel = paramPlateMarksPanel;
  }

  public void mousePressed(MouseEvent evt) {
     plateMarksPanel.fireApplyOkListeners();
     plateMarksPanel.close();
  }
}
