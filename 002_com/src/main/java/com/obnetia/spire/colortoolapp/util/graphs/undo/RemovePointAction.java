/*
 * Undoes the removal of one user point at fixed integer coordinates.
 */
package com.obnetia.spire.colortoolapp.util.graphs.undo;

import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;

import java.awt.Point;
import java.util.ArrayList;

/**
 *  A point removed from a graph: undo puts it back.
 */
public class RemovePointAction extends GraphAction {
  private Point point;

  public RemovePointAction(int x, int y) {
    point = new Point(x, y);
  }

  public void undo(Graph graph, IGrid grid) {
    // The curve is calculated with the point added back. When the interpolation refuses it (null),
    // the point stays removed, yet the selection is still cleared and the grid repainted.
    ArrayList calc_points = calculate(graph, grid, null, point);
    if (calc_points != null)
      graph.addPoint(point, calc_points, false);
    graph.noSelectedPoints();
    grid.repaint();
  }
}
