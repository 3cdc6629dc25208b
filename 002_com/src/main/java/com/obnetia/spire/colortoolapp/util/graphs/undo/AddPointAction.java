/*
 * Undoes the addition of one user point at fixed integer coordinates.
 */
package com.obnetia.spire.colortoolapp.util.graphs.undo;

import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;

import java.awt.Point;
import java.util.ArrayList;

/**
 *  A point added to a graph: undo removes it again.
 */
public class AddPointAction extends GraphAction {
  private Point point;

  public AddPointAction(int x, int y) {
    point = new Point(x, y);
  }

  public void undo(Graph graph, IGrid grid) {
    // A null from calculate means the interpolation refused the remaining points. The point then
    // stays, but the selection is still cleared and the grid repainted.
    ArrayList calc_points = calculate(graph, grid, point, null);
    if (calc_points != null)
      graph.removePoint(point, calc_points, false);
    graph.noSelectedPoints();
    grid.repaint();
  }
}
