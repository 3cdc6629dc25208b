package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * the callback that receives the drag and drop events of a BDnD engine; the actions are
 * java.awt.dnd.DnDConstants values, ACTION_NONE refusing the drag or the drop
 */
public interface BDnDListener {
  /**
   * a drag starts on the source at (x, y); returns the action, ACTION_NONE to cancel the drag
   */
  int startDragAndDrop(Component source, int x, int y);

  /**
   * the item is released over the target at (x, y), target coordinates; returns the action
   * the target accepts, ACTION_NONE to refuse the drop
   */
  int acceptDragAndDrop(Component source, Component target, int x, int y);

  /**
   * the item is dropped on the target with the accepted action
   */
  void dragAndDrop(Component source, Component target, int x, int y, int action);

  /**
   * the drag is over; success tells whether it ended over a target
   */
  void dragAndDropEnd(Component source, boolean success);

  /**
   * BDnD12 calls this only for a click count of exactly 2 with the meta button up. Its dragAndDrop
   * action is only ACTION_COPY or ACTION_MOVE, never 5 or 6.
   */
  void doubleClick(Component source, MouseEvent e);

  /**
   * a click with the meta (right) button
   */
  void metaDown(Component source, MouseEvent e);
}
