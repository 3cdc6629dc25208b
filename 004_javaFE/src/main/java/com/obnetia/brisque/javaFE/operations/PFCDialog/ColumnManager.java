/*
 * Lays out a container's children in one column from top to bottom, each at its own preferred
 * height and stretched to the parent's width less its left and right insets. The preferred and
 * minimum sizes are both the sum of the child heights, with a nominal width of 1, so the width of
 * the column comes from the parent.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class ColumnManager implements LayoutManager,
							       Serializable {

  int height;

  public ColumnManager() {
  }

  public ColumnManager(ColumnManager cm) {
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public int getComponentHeight() {
    return height;
  }

  public void layoutContainer(Container parent) {
    if (parent.getComponentCount() < 1) {
      return;
    }
		
    Insets insets = parent.getInsets();
    int width;
    int ydim = 0, ypos = 0;		
    int ncomponents = parent.getComponentCount();
		
    width = (parent.getSize().width - (insets.left + insets.right));
		
    for (int i = 0; i < ncomponents; i++) {
      ydim = parent.getComponent(i).getPreferredSize().height;
			
      // Each child starts at x 0, at a y equal to the heights of the children above it; with
      // preferred heights 20 and 30, the second child is placed at y 20.
      parent.getComponent(i).setBounds(0, ypos, width, ydim);
      ypos += ydim;
    }
  }
	
  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }
	
  public Dimension preferredLayoutSize(Container parent) {
    int width, height;
    int ncomponents = parent.getComponentCount();
		
    if (ncomponents < 1) {
      return new Dimension(1, 1);
    }
		
    height = 0;
		
    for (int i = 0; i < ncomponents; i++) {
      height += parent.getComponent(i).getPreferredSize().height;
    }
		
    width = 1;
    return new Dimension(width, height);
  }	
	
  public void removeLayoutComponent(Component comp) {
  }	
  
}
