package com.obnetia.brisque.common.ui;

import javax.swing.Icon;

/**
 * Interface of a renderer of a tree
 */
public interface BTreeRenderingInterface extends BListRenderingInterface
{
  /**
   * Returns the icon which is used for every leaf
   *
   * @return Icon
   */
  public Icon getLeafIcon();


  /**
   * Returns the closed icon of a node
   *
   * @return Icon
   */
  public Icon getClosedIcon();


  /**
   * Returns the open icon of a node
   *
   * @return Icon
   */
  public Icon getOpenIcon();
}
