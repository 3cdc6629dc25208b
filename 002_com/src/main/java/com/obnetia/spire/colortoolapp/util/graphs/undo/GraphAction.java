package com.obnetia.spire.colortoolapp.util.graphs.undo;

import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;

/**
 *  One change of a graph's user points, kept in the UndoList
 *  and taken back by undo().
 */
public abstract class GraphAction {
  private boolean last = false;

  public boolean isLast() {
    return last;
  }

  public void setLast(boolean last) {
    this.last = last;
  }

  /**
   * Takes the change back on the graph and repaints the grid.
   */
  public abstract void undo(Graph graph, IGrid grid);

  /**
   * Returns the curve of the graph's user points without the removed point
   * and with the added one (either may be null).
   */
  protected ArrayList calculate(Graph graph, IGrid grid, Point removed, Point added) {
    // A copy, so the graph's own points stay as they are until the action takes the curve.
    ArrayList tmp_list = new ArrayList(graph.getUserPoints());
    if (removed != null)
      tmp_list.remove(removed);
    if (added != null)
      tmp_list.add(added);
    // Sorted by x, as calculatePoints requires.
    Collections.sort(tmp_list, new Graph.PointsComparator());
    return grid.calculatePoints(tmp_list);
  }
}
