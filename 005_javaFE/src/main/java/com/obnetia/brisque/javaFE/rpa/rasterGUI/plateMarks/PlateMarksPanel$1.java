/*
 * Mouse listener for the Cancel button: a press closes the dialog through close(), which also
 * notifies the Apply/OK listeners.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PlateMarksPanel$1 extends MouseAdapter {
  private final PlateMarksPanel plateMarksPanel;

  PlateMarksPanel$1(PlateMarksPanel paramPlateMarksPanel) {
    this.plateMarksPanel = paramPlateMarksPanel;
  }

  public void mousePressed(MouseEvent evt) {
     plateMarksPanel.close();
  }
}
