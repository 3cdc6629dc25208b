package com.obnetia.spire.colortoolapp.util.graphs;

import java.util.ArrayList;

/**
 *  The grid that paints the gradation graphs: a graph tells it when an undo
 *  step was stored, and the undo actions get the recalculated curve from it.
 */
public interface IGrid
{
  /**
   * Called after a graph stored an undo step, so undo can be offered.
   */
  public void enableUndo();

  /**
   * Returns the calculated curve for the user points (sorted by x), or null
   * when the interpolation refuses them.
   */
  public ArrayList calculatePoints(ArrayList user_points);

  public void repaint();
}
