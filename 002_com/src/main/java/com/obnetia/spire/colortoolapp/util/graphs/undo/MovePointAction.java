/*
 * Undoes a drag by swapping the point's new place for its old one, with a single recalculation.
 */
package com.obnetia.spire.colortoolapp.util.graphs.undo;

import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;

import java.awt.Point;
import java.util.ArrayList;

/**
 *  A point dragged from one place to another: undo moves it back.
 */
public class MovePointAction extends GraphAction {
  private Point old_point;
  private Point new_point;

  public MovePointAction(int old_x, int old_y, int new_x, int new_y) {
    old_point = new Point(old_x, old_y);
    new_point = new Point(new_x, new_y);
  }

  public void undo(Graph graph, IGrid grid) {
    // The new place is passed as removed and the old place as added, so the curve is checked for
    // the points as they were before the drag. When the result is null, the point stays at its new
    // place.
    ArrayList calc_points = calculate(graph, grid, new_point, old_point);
    if (calc_points != null) {
      graph.removePoint(new_point, false);
      graph.addPoint(old_point, calc_points, false);
    }
    graph.noSelectedPoints();
    grid.repaint();
  }
}
