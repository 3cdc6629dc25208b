package com.obnetia.brisque.common.dnd;

import java.awt.Component;

/**
 * a drag and drop engine that BDnD drives
 */
public interface BDnDInterface {
  /**
   * In BDnD12, calling init again first detaches the earlier sources and targets.
   */
  void init(BDnDListener listener, Component[] sources, Component[] targets);

  void addTargets(Component[] newTargets);

  void removeTargets(Component[] rmTargets);

  /**
   * detaches the engine from its sources
   */
  void stop();

  void setDragAndDrop(boolean b);

  void setDoubleClick(boolean b);

  void setMetaDown(boolean b);
}
