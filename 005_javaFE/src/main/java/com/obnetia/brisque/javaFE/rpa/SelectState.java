/*
 * Handles the mouse in selection mode. The constructor loads an arrow cursor with hotspot (1,1),
 * using the PreviewState prefix. After the base handling, mouseUp clears the drag flag, and
 * getCursor always returns the arrow cursor.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

/* Mouse handling state for the selection mode.
 */

public class SelectState extends PreviewState {

  /**
   * Static, so every construction replaces the cursor that all instances share.
   */
  public static Cursor selectCursor;

  public SelectState(PreviewMediator med) {
    super(med);
    Image selectCursorImage = BAAUtils.loadImageIcon("images/rpa/cursors/" + prefix + "arrow.gif").getImage();
    selectCursor = Toolkit.getDefaultToolkit().createCustomCursor(selectCursorImage, new Point(1, 1), "Select_Cursor");
  }

  public void mouseUp(MouseEvent arg0) {
    super.mouseUp(arg0);
    if(draggInProgress) {
      draggInProgress = false;
      return;
    }
  }


  public Cursor getCursor(PreviewPlugIn src) {
    return SelectState.selectCursor;
  }

}
