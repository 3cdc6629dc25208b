package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * this drag and drop class works under Java 1.1.x, using 1.1 equivalent of the
 * 1.2 code, therefore, DO NOT make any changes without making the equivalent
 * changes in BDnD12.java
 */
public class BDnD11 extends MouseAdapter implements BDnDInterface, MouseMotionListener {
  /**
   * the callback function during the drag and drop sequence
   */
  private BDnDListener listener;

  /**
   * an array of components that originates the drag and drop
   */
  private Component sources[];

  /**
   * an array of components that receives the dragged and dropped item
   */
  private Component targets[];

  /**
   * whether the objects are dragable
   */
  private boolean isDragAndDrop = true;

  /**
   * whether the objects are double clickable
   */
  private boolean isDoubleClick = true;

  /**
   * whether the objects can have a meta down event
   */
  private boolean isMetaDown = true;

  /**
   * internal flag to indicate that the components has been dragged
   */
  private boolean dragged = false;

  /**
   * internal flag to indicate that a mouse button has been pressed
   */
  private boolean pressed = false;

  /**
   * this method initializes the drag and drop engine
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets an array of components that receives the dropped items
   */
  public void init(final BDnDListener listener, final Component[] sources, final Component[] targets) {
    // stop() drops the listeners from the old sources before the new ones are set; the arrays
    // given are kept, not copied, and stop clears them
    this.listener = listener;
    stop();
    this.sources = sources;
    this.targets = targets;
    for (int i = 0; i < sources.length; i++) {
      sources[i].addMouseListener(this);
      sources[i].addMouseMotionListener(this);
    }
  }

  /**
   * appends a list of new components to the end of the drop targets list
   * @param newTargets an array of new dropable components
   */
  public void addTargets(final Component[] newTargets) {
    // needs init first; targets is null before that and after stop
    Component[] t = new Component[targets.length + newTargets.length];
    System.arraycopy(targets, 0, t, 0, targets.length);
    System.arraycopy(newTargets, 0, t, targets.length, newTargets.length);
    targets = t;
  }

  /**
   * stops the drag and drop engine from receiving external drag and drop events
   */
  public void stop() {
    if (sources != null) {
      for (int i = 0; i < sources.length; i++) {
        sources[i].removeMouseListener(this);
        sources[i].removeMouseMotionListener(this);
        // stop also nulls the entries of the arrays passed to init, which BDnD built as its own
        // copies
        sources[i] = null;
      }
    }
    sources = null;

    if (targets != null) {
      for (int i = 0; i < targets.length; i++) {
        targets[i] = null;
      }
    }
    targets = null;
  }

  /**
   * removes an array of components from the list of dropable components
   * @param rmTargets an array of components to be removed from the drop
   * targets list
   */
  public void removeTargets(final Component[] rmTargets) {
    // removes only the first equal entry for each component given; components not in the list are
    // ignored
    Vector t = new Vector(targets.length);
    for (int i = 0; i < targets.length; i++) {
      t.addElement(targets[i]);
    }
    for (int k = 0; k < rmTargets.length; k++) {
      for (int i = 0; i < t.size(); i++) {
        if (rmTargets[k].equals(t.elementAt(i))) {
          t.removeElementAt(i);
          break;
        }
      }
    }
    targets = new Component[t.size()];
    for (int i = 0; i < t.size(); i++) {
      targets[i] = (Component)t.elementAt(i);
    }
  }

  /**
   * sets whether the component is dragable
   * @param b whether the component is dragable
   */
  public void setDragAndDrop(boolean b) {
    isDragAndDrop = b;
  }

  /**
   * sets whether the component is double clickable
   * @param b whether the component is double clickable
   */
  public void setDoubleClick(boolean b) {
    isDoubleClick = b;
  }

  /**
   * sets whether the component has a meta down event
   * @param b true if the component can have a meta down event, false otherwise
   */
  public void setMetaDown(boolean b) {
    isMetaDown = b;
  }

  /**
   * this method implements the Mouse Listener interface for the component mouse
   * clicked event
   * @param e the mouse event that is generated during a mouse clicked action
   */
  public void mouseClicked(final MouseEvent e) {
    Component c = e.getComponent();
    // a double click with the meta button is not passed on as a double click
    if (isDoubleClick && e.getClickCount() == 2 && !e.isMetaDown()) {
      listener.doubleClick(c, e);
    }
    if (isMetaDown && e.getClickCount() == 1 && e.isMetaDown()) {
      listener.metaDown(c, e);
    }
  }

  /**
   * this method implements the Mouse Listener interface.  When a mouse button
   * is pressed
   * @param e the mouse event that is generated during a mouse pressed
   * event
   */
  public void mousePressed(final MouseEvent e) {
    if (isDragAndDrop) {
      pressed = true;
    }
  }

  /**
   * this method implements the Mouse Listener interface.  When a mouse button
   * is released
   * @param e the mouse event that is generated during a mouse released
   * event
   */
  public void mouseReleased(final MouseEvent e) {
    // releases without a started drag are ignored, so pressed may stay true until the next drag
    if (isDragAndDrop && dragged) {
      dragged = false;
      pressed = false;
      Point p = null;
      Component t = null;
      Component c = e.getComponent();
      for (int i = 0; i < targets.length; i++) {
        // the source itself is never a drop target; the point is turned into the target's parent
        // coordinates to compare with its bounds
        if (!targets[i].equals(c)) {
          p = e.getPoint();
          Rectangle r = targets[i].getBounds();
          p = SwingUtilities.convertPoint(c, p, targets[i].getParent());
          if (r.contains(p)) {
            t = targets[i];
            break;
          }
        }
      }
      if (t != null) {
        // p holds the coordinates from the last target tested, which is the matching one when t is
        // set
        int action = listener.acceptDragAndDrop(c,t, p.x, p.y);
        if (action != DnDConstants.ACTION_NONE) {
          listener.dragAndDrop(c,t, p.x, p.y, action);
        }
      }
      // always called once a drag started, true only when a target was hit
      listener.dragAndDropEnd(c, t != null);
      // changing the cursor back to normal
      c.setCursor(Cursor.getDefaultCursor());
    }
  }

  /**
   * this method implements the Mouse Motion Listener interface.  When mouse is
   * dragged
   * @param e the mouse event that is generated during the mouse movement while
   * a drag and drop session is going on
   */
  public void mouseDragged(final MouseEvent e) {
    if (isDragAndDrop && pressed) {
      // cleared at once so only the first drag event of a press can start a drag
      pressed = false;
      //changing the cursor to the move cursor
      Component c = e.getComponent();
      int action = listener.startDragAndDrop(c, e.getX(), e.getY());
      // ACTION_NONE from the listener cancels the drag, and the release is then ignored
      if (action != DnDConstants.ACTION_NONE) {
        dragged = true;
        c.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
      }
    }
  }

  /**
   * this method implements the Mouse Motion Listener interface.  When mouse is
   * moved.  It is not implemented in this object, and is here for completeness
   * @param e the mouse event that is generated during the mouse movement
   */
  public void mouseMoved(MouseEvent e) {
  }
}
