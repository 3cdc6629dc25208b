package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * helpers for the components that scroll while something is dragged over them
 * (java.awt.dnd.Autoscroll)
 */
public class BDnDUtils {
  /**
   * the width of the band along the visible edges of a component where a drag scrolls it
   */
  public static final int AUTOSCROLL_MARGIN = 12;

  private BDnDUtils() {
  }

  /**
   * scrolls the component so that the band around the cursor location is visible
   * @param cursorLocn the cursor location in the component
   * @param c the component in a scroll pane
   */
  public static void autoscroll(Point cursorLocn, JComponent c) {
    // Example: a cursor at (100, 40) gives the rectangle (88, 28, 24, 24), so 12 pixels on each
    // side of the cursor are brought into view.
    Rectangle r = new Rectangle(cursorLocn.x - AUTOSCROLL_MARGIN, cursorLocn.y - AUTOSCROLL_MARGIN,
        2 * AUTOSCROLL_MARGIN, 2 * AUTOSCROLL_MARGIN);
    c.scrollRectToVisible(r);
  }

  /**
   * the insets of the autoscroll band: the visible part of the component less the margin
   * @param c the component
   * @param margin the width of the band
   * @return the insets, measured from the edges of the whole component
   */
  public static Insets getAutoscrollInsets(Component c, int margin) {
    // A component that is not a JComponent counts as wholly visible, from (0, 0).
    Rectangle r = c instanceof JComponent ? ((JComponent) c).getVisibleRect() : new Rectangle(c.getSize());
    Dimension size = c.getSize();
    // Example: a component 400 by 1000, with its visible rectangle at (0, 300) sized 400 by 200,
    // gives the insets top 312, left 12, bottom 512 and right 12: a band 12 pixels inside the
    // visible edges.
    return new Insets(r.y + margin, r.x + margin,
        size.height - r.y - r.height + margin, size.width - r.x - r.width + margin);
  }

  /**
   * the insets of the autoscroll band of the default width
   * @param c the component
   * @return the insets, measured from the edges of the whole component
   */
  public static Insets getAutoscrollInsets(Component c) {
    return getAutoscrollInsets(c, AUTOSCROLL_MARGIN);
  }
}
