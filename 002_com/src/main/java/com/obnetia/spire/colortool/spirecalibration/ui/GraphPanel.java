/*
 * Base type for graph panels: a shared grid and a four-flag separations switch.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import javax.swing.JPanel;

public abstract class GraphPanel extends JPanel
{
  protected GridLabel grid;
  abstract public void setSeparationsState(boolean c, boolean m, boolean y, boolean k);
}
