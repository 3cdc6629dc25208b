package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

/**
 * this drag and drop class works under Java 1.2 and later, on the java.awt.dnd package; BDnD11
 * is its 1.1 equivalent, therefore, DO NOT make any changes without making the equivalent
 * changes in BDnD11.java.
 * The action a listener returns is the normal action (ACTION_MOVE), which the user turns into the
 * alternative one (ACTION_COPY) with the copy modifier, or one of them alone: 5 for the copy only,
 * 6 for the move only. The drag shows BDnD.normalCursor for the normal action, BDnD.altCursor for
 * the alternative one and BDnD.noDropCursor where the drop is refused, and carries
 * BDnD.transferableString.
 */
public class BDnD12 extends MouseAdapter implements BDnDInterface, DragGestureListener,
    DragSourceListener, DropTargetListener {
  /**
   * the action values that allow one action alone
   */
  private static final int COPY_ONLY = 5;
  /**
   * The values 5 and 6 are kept apart from the DnDConstants actions NONE (0), COPY (1), MOVE (2)
   * and COPY_OR_MOVE (3), so a listener can return them in place of an action.
   */
  private static final int MOVE_ONLY = 6;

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
   * the gesture recognizers of the sources, in the order of the sources
   */
  private Vector recognizers = new Vector();

  /**
   * the drop targets of the targets, and the drop target each target had before
   */
  private Hashtable dropTargets = new Hashtable();
  /**
   * Only targets that already had a drop target get an entry here. For the others, get returns
   * null, and releaseTarget then clears the component's drop target.
   */
  private Hashtable oldDropTargets = new Hashtable();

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
   * the source of the drag in progress, null when no drag of this engine is in progress
   */
  private Component dragSource = null;

  /**
   * the action the listener returned when the drag started
   */
  private int startAction = DnDConstants.ACTION_NONE;

  /**
   * the action of a drop at the current place, ACTION_NONE where it is refused
   */
  private int dropAction = DnDConstants.ACTION_NONE;

  /**
   * whether the target under the cursor is scrolling (BDnDAdapter.doAutoScroll)
   */
  private boolean scrolling = false;

  /**
   * this method initializes the drag and drop engine
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets an array of components that receives the dropped items
   */
  public void init(final BDnDListener listener, final Component[] sources, final Component[] targets) {
    this.listener = listener;
    // The previous sources, recognizers and targets are detached before the new arrays replace
    // them, so init can be called again on the same engine.
    stop();
    this.sources = sources;
    // stop leaves targets null, and addTargets copies the current array, so it must start empty.
    this.targets = new Component[0];
    DragSource ds = DragSource.getDefaultDragSource();
    for (int i = 0; i < sources.length; i++) {
      sources[i].addMouseListener(this);
      recognizers.addElement(ds.createDefaultDragGestureRecognizer(sources[i],
          DnDConstants.ACTION_COPY_OR_MOVE, this));
    }
    addTargets(targets);
  }

  /**
   * appends a list of new components to the end of the drop targets list
   * @param newTargets an array of new dropable components
   */
  public void addTargets(final Component[] newTargets) {
    // A component given twice appears twice in targets but gets a single DropTarget, because of
    // the containsKey test below.
    Component[] t = new Component[targets.length + newTargets.length];
    System.arraycopy(targets, 0, t, 0, targets.length);
    System.arraycopy(newTargets, 0, t, targets.length, newTargets.length);
    targets = t;
    for (int i = 0; i < newTargets.length; i++) {
      Component c = newTargets[i];
      if (!dropTargets.containsKey(c)) {
        // the component's own drop target (a Swing transfer handler's) comes back at stop
        if (c.getDropTarget() != null) {
          // This must be read before the new DropTarget is made, since the DropTarget constructor
          // installs itself as the component's drop target.
          oldDropTargets.put(c, c.getDropTarget());
        }
        dropTargets.put(c, new DropTarget(c, DnDConstants.ACTION_COPY_OR_MOVE, this, true));
      }
    }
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
      // A component listed more than once keeps its drop target until its last entry is removed.
      if (!t.contains(rmTargets[k])) {
        releaseTarget(rmTargets[k]);
      }
    }
    targets = new Component[t.size()];
    for (int i = 0; i < t.size(); i++) {
      targets[i] = (Component)t.elementAt(i);
    }
  }

  /**
   * gives a target back the drop target it had before this engine
   * @param c the target
   */
  private void releaseTarget(final Component c) {
    DropTarget dt = (DropTarget)dropTargets.remove(c);
    if (dt != null) {
      dt.removeDropTargetListener(this);
      // The old drop target goes back only while ours is still installed; a drop target set by
      // someone else since then is left in place.
      if (c.getDropTarget() == dt) {
        c.setDropTarget((DropTarget)oldDropTargets.get(c));
      }
    }
    oldDropTargets.remove(c);
  }

  /**
   * stops the drag and drop engine from receiving external drag and drop events
   */
  public void stop() {
    // stop may run before any init, when there are no sources yet.
    if (sources != null) {
      for (int i = 0; i < sources.length; i++) {
        sources[i].removeMouseListener(this);
        // stop also nulls the entries of the arrays passed to init, which BDnD built as its own
        // copies
        sources[i] = null;
      }
    }
    sources = null;
    for (int i = 0; i < recognizers.size(); i++) {
      DragGestureRecognizer r = (DragGestureRecognizer)recognizers.elementAt(i);
      r.removeDragGestureListener(this);
      // Detaching the component stops the recognizer from watching the source's mouse events.
      r.setComponent(null);
    }
    recognizers.removeAllElements();

    if (targets != null) {
      for (int i = 0; i < targets.length; i++) {
        releaseTarget(targets[i]);
        targets[i] = null;
      }
    }
    // a drag in progress (a drop that makes its listener restart the engines) still ends with
    // dragAndDropEnd: dragSource stays set until dragDropEnd
    targets = null;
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
   * a drag starts on a source: the listener gives the action, ACTION_NONE cancels the drag
   * @param dge the gesture, in the source's coordinates
   */
  public void dragGestureRecognized(final DragGestureEvent dge) {
    // Only one drag at a time: a gesture during a drag of this engine is ignored.
    if (!isDragAndDrop || dragSource != null) {
      return;
    }
    Component c = dge.getComponent();
    Point p = dge.getDragOrigin();
    int action = listener.startDragAndDrop(c, p.x, p.y);
    if (action == DnDConstants.ACTION_NONE) {
      return;
    }
    // The drag is recorded before startDrag because the source events that follow read it.
    // dropAction starts at ACTION_NONE, so the first cursor is the no-drop one.
    dragSource = c;
    startAction = action;
    dropAction = DnDConstants.ACTION_NONE;
    StringSelection data = new StringSelection(BDnD.transferableString != null ? BDnD.transferableString : "");
    try {
      // The image form is used only where the platform draws drag images; elsewhere the drag shows
      // only the cursor.
      if (BDnD.dragImage != null && DragSource.isDragImageSupported()) {
        Point offset = BDnD.dragOffset != null ? BDnD.dragOffset : new Point(0, 0);
        dge.startDrag(getCursor(), BDnD.dragImage, offset, data, this);
      }
      else {
        dge.startDrag(getCursor(), data, this);
      }
    }
    catch (InvalidDnDOperationException e) {
      // another drag is still in progress: this one ends at once
      dragSource = null;
      listener.dragAndDropEnd(c, false);
    }
  }

  /**
   * the action of a drop: the user's choice of the actions that both the drag and the target
   * allow
   * @param accepted the action the target's listener returned
   * @param userAction the action the user chose (ACTION_MOVE, or ACTION_COPY with the modifier)
   * @return ACTION_MOVE, ACTION_COPY or ACTION_NONE
   */
  private int getAction(final int accepted, final int userAction) {
    // Example: accepted MOVE (2) with startAction COPY_ONLY (5) gives COPY. COPY_ONLY on one side
    // with MOVE_ONLY (6) on the other gives NONE. MOVE on both sides gives the user's choice. Any
    // other non-zero value counts as a normal action.
    if (accepted == DnDConstants.ACTION_NONE || startAction == DnDConstants.ACTION_NONE) {
      return DnDConstants.ACTION_NONE;
    }
    if (accepted == COPY_ONLY || startAction == COPY_ONLY) {
      return (accepted == MOVE_ONLY || startAction == MOVE_ONLY) ? DnDConstants.ACTION_NONE : DnDConstants.ACTION_COPY;
    }
    if (accepted == MOVE_ONLY || startAction == MOVE_ONLY) {
      return DnDConstants.ACTION_MOVE;
    }
    return userAction == DnDConstants.ACTION_COPY ? DnDConstants.ACTION_COPY : DnDConstants.ACTION_MOVE;
  }

  /**
   * the cursor of the current drop action
   */
  private Cursor getCursor() {
    // Each cursor falls back to the AWT default when BDnD leaves it null.
    if (dropAction == DnDConstants.ACTION_COPY) {
      return BDnD.altCursor != null ? BDnD.altCursor : DragSource.DefaultCopyDrop;
    }
    if (dropAction == DnDConstants.ACTION_MOVE) {
      return BDnD.normalCursor != null ? BDnD.normalCursor : DragSource.DefaultMoveDrop;
    }
    return BDnD.noDropCursor != null ? BDnD.noDropCursor : DragSource.DefaultMoveNoDrop;
  }

  /**
   * asks the listener whether the target takes the drag at the event's place, and answers the
   * drag source with it
   * @param dtde the drag event, in the target's coordinates
   */
  private void dragOverTarget(final DropTargetDragEvent dtde) {
    Component target = dtde.getDropTargetContext().getComponent();
    // dropAction is reset on every event, so a place the listener refuses never keeps the action
    // of an earlier place.
    dropAction = DnDConstants.ACTION_NONE;
    // While a scroll area scrolls, the listener is not asked and the drag is refused there.
    if (dragSource != null && !scrolling) {
      Point p = dtde.getLocation();
      dropAction = getAction(listener.acceptDragAndDrop(dragSource, target, p.x, p.y), dtde.getDropAction());
    }
    if (dropAction == DnDConstants.ACTION_NONE) {
      dtde.rejectDrag();
    }
    else {
      dtde.acceptDrag(dtde.getDropAction());
    }
  }

  public void dragEnter(final DropTargetDragEvent dtde) {
    Component target = dtde.getDropTargetContext().getComponent();
    // a scroll area of a BDnDAdapter scrolls while the drag stays over it and takes no drop
    scrolling = dragSource != null && listener instanceof BDnDAdapter
        && ((BDnDAdapter)listener).doAutoScroll(target);
    dragOverTarget(dtde);
  }

  public void dragOver(final DropTargetDragEvent dtde) {
    dragOverTarget(dtde);
  }

  public void dropActionChanged(final DropTargetDragEvent dtde) {
    dragOverTarget(dtde);
  }

  public void dragExit(final DropTargetEvent dte) {
    if (scrolling) {
      scrolling = false;
      ((BDnDAdapter)listener).stopAutoScroll();
    }
    dropAction = DnDConstants.ACTION_NONE;
  }

  /**
   * the item is dropped on a target: the listener is asked once more and performs the drop
   * @param dtde the drop event, in the target's coordinates
   */
  public void drop(final DropTargetDropEvent dtde) {
    Component target = dtde.getDropTargetContext().getComponent();
    int action = DnDConstants.ACTION_NONE;
    // The listener is asked again at the drop, since the place can differ from the last dragOver.
    if (dragSource != null && !scrolling) {
      Point p = dtde.getLocation();
      action = getAction(listener.acceptDragAndDrop(dragSource, target, p.x, p.y), dtde.getDropAction());
      if (action != DnDConstants.ACTION_NONE) {
        // The drop is accepted before the listener performs it, and completed only after the
        // listener returns.
        dtde.acceptDrop(dtde.getDropAction());
        listener.dragAndDrop(dragSource, target, p.x, p.y, action);
        dtde.dropComplete(true);
        return;
      }
    }
    // A drop on a scroll area stops its scrolling, as leaving it does.
    if (scrolling) {
      scrolling = false;
      ((BDnDAdapter)listener).stopAutoScroll();
    }
    dtde.rejectDrop();
  }

  /**
   * sets the cursor of the current drop action on the drag
   * @param dsde the drag event of the source
   */
  private void updateCursor(final DragSourceEvent dsde) {
    DragSourceContext context = dsde.getDragSourceContext();
    Cursor cursor = getCursor();
    // The cursor is set only when it changes, since dragOver comes for every mouse move.
    if (context.getCursor() != cursor) {
      context.setCursor(cursor);
    }
  }

  public void dragEnter(final DragSourceDragEvent dsde) {
    updateCursor(dsde);
  }

  public void dragOver(final DragSourceDragEvent dsde) {
    updateCursor(dsde);
  }

  public void dropActionChanged(final DragSourceDragEvent dsde) {
    updateCursor(dsde);
  }

  public void dragExit(final DragSourceEvent dse) {
    dropAction = DnDConstants.ACTION_NONE;
    updateCursor(dse);
  }

  /**
   * the drag is over: always called once a drag started, success is true only when a target took
   * the drop
   * @param dsde the end event of the drag
   */
  public void dragDropEnd(final DragSourceDropEvent dsde) {
    // The drag is cleared before the listener runs, so a listener that starts a drag or calls init
    // again finds none in progress. A null source means the end was already reported, so it is not
    // reported twice.
    Component c = dragSource;
    dragSource = null;
    dropAction = DnDConstants.ACTION_NONE;
    if (c != null) {
      listener.dragAndDropEnd(c, dsde.getDropSuccess());
    }
  }
}
