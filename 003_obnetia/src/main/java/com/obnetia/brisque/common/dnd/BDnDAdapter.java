package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseEvent;

/**
 * A BDnDListener whose drag and drop callbacks do nothing: a subclass overrides what it needs.
 * A drag always starts as a move. A named target (a command button such as a trash) is asked
 * through acceptDragAndDrop(source, target); an unnamed one (a place among the sources) takes the
 * drop. The drop is handed on to dragAndDrop(source, target, x, y).
 */
public class BDnDAdapter implements BDnDListener {
  public int startDragAndDrop(Component source, int x, int y) {
    return DnDConstants.ACTION_MOVE;
  }

  public int acceptDragAndDrop(Component source, Component target, int x, int y) {
    // An unnamed target takes the drop without the two-argument method being asked.
    if (target.getName() != null && !acceptDragAndDrop(source, target)) {
      return DnDConstants.ACTION_NONE;
    }
    return DnDConstants.ACTION_MOVE;
  }

  public boolean acceptDragAndDrop(Component source, Component target) {
    return true;
  }

  public void dragAndDrop(Component source, Component target, int x, int y, int action) {
    // The action is dropped here, so a subclass that overrides only the four-argument form gets
    // both copies and moves.
    dragAndDrop(source, target, x, y);
  }

  public void dragAndDrop(Component source, Component target, int x, int y) {
  }

  public void dragAndDropEnd(Component source, boolean success) {
  }

  public void doubleClick(Component source, MouseEvent e) {
  }

  public void metaDown(Component source, MouseEvent e) {
  }

  /**
   * the target is a scroll area: starts scrolling and returns true
   */
  public boolean doAutoScroll(Component target) {
    // Returning false means no scrolling, and the drag engine then asks acceptDragAndDrop as
    // usual.
    return false;
  }

  public void stopAutoScroll() {
  }
}
