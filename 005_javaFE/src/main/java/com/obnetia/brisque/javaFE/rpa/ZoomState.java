/*
 * Handles the mouse in zoom mode. The constructor builds zoom-in and zoom-out cursors with hotspot
 * (6,6). Each mouse event is passed to the base state first, and then the source plug-in's image
 * panel shows zoom-out while control is held and zoom-in otherwise. getCursor makes the same
 * choice from the plug-in's isControlDown flag.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

/* This class handles mouse events during image zooming/unzooming.
 * In this state, pressing ctrl will flip the zoom.
 */

public class ZoomState extends PreviewState {

  /**
   * Static, and each constructor reloads both cursors for all instances.
   */
  public static Cursor zoomInCursor;
  public static Cursor zoomOutCursor;

  public ZoomState(PreviewMediator med) {
    super(med);
    Image zoomInCursorImage = BAAUtils.loadImageIcon("images/rpa/cursors/" + prefix + "zoom_in.gif").getImage();
    zoomInCursor = Toolkit.getDefaultToolkit().createCustomCursor(zoomInCursorImage, new Point(6, 6), "ZoomIn_Cursor");

    Image zoomOutCursorImage = BAAUtils.loadImageIcon("images/rpa/cursors/" + prefix + "zoom_out.gif").getImage();
    zoomOutCursor = Toolkit.getDefaultToolkit().createCustomCursor(zoomOutCursorImage, new Point(6, 6), "ZoomOut_Cursor");
  }

  public Cursor getCursor(PreviewPlugIn src) {
    return src.isControlDown ? ZoomState.zoomOutCursor : ZoomState.zoomInCursor;
  }

  public void mouseUp(MouseEvent arg0) {
    super.mouseUp(arg0);
    setAppropriateCursor(arg0);
  }
  public void mouseDown(MouseEvent arg0) {
    super.mouseDown(arg0);
    setAppropriateCursor(arg0);
  }

  public void mouseDrag(MouseEvent arg0) {
    super.mouseDrag(arg0);
    setAppropriateCursor(arg0);
  }
  public void mouseMove(MouseEvent arg0) {
    super.mouseMove(arg0);
    setAppropriateCursor(arg0);
  }
  public void mouseClicked(MouseEvent arg0) {
    super.mouseClicked(arg0);
    setAppropriateCursor(arg0);
  }

  private void setAppropriateCursor(MouseEvent arg0) {
    // The plug-in is looked up from the event's source, which is cast to Component.
    PreviewPlugIn p = med.findPlugInInstance((Component)arg0.getSource());
    Cursor c = p.imagePanel.getCursor();
    // A wait cursor is left in place, so a busy indication is not replaced by mouse movement.
    if(c.equals(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR))) return;
    if(p.isControlDown) {
      // Cursors are compared by reference, and setCursor is skipped when the panel already shows
      // the wanted cursor.
      if(p.imagePanel.getCursor() != ZoomState.zoomOutCursor) {
        p.imagePanel.setCursor(ZoomState.zoomOutCursor);
      }
    }
    else {
      if(p.imagePanel.getCursor() != ZoomState.zoomInCursor) {
        p.imagePanel.setCursor(ZoomState.zoomInCursor);
      }
    }
  }
}
