/*
 * Turns a mouse press on the tree into a selection. A page node updates the current page and
 * layout, and a layout node may load and expand that layout. Both kinds end in fireSelection with
 * the control key state.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.JobData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

class TreeDataMouseListener extends MouseAdapter {
	  private final TreeData.TreeDataBasic owner;
	  private final JobData jobData;

	  TreeDataMouseListener(TreeData.TreeDataBasic owner, JobData jobData) {
		  this.jobData = jobData;
		  this.owner = owner;
	  }
	  public void mousePressed(MouseEvent e) {
		  // clicks left of x = 21 are treated as hits on the row itself
		  int X = e.getX() > 21? e.getX() : 21;
		  TreePath currentSelection = owner.treeData.myTree.getPathForLocation(X, e.getY());
		  // A press outside any row does nothing and fires no selection.
		  if (currentSelection == null) return;
		  TreeData.NodeBasic currentNode = (TreeData.NodeBasic)(currentSelection.getLastPathComponent());
		  
		  // Nodes holding a plain String are ignored in the same way.
		  if (currentNode.getUserObject() instanceof String) return;
		  DataItemBasic data = (DataItemBasic)(currentNode.getUserObject());
		  // elemNumber -1 marks a non-page node, and it is still written to currPageIndex.
		  owner.pageWasSelected = !(data.elemNumber == -1);
		  owner.treeData.currPageIndex = data.elemNumber;
		  if (!owner.pageWasSelected) {
			  // only clicks right of x = 37 switch to the clicked layout
			  int newLayoutIndex = X > 37? data.layoutNumber : owner.treeData.currLayoutIndex;
			 
			  if (owner.loadLayout(jobData, data.layoutNumber, newLayoutIndex, currentNode))
				  owner.expandPath(currentSelection);
		  }
		  else {
			  // Pages of the old layout are deselected before currLayoutIndex changes, because
			  // that call needs the old index.
			  if (data.layoutNumber != owner.treeData.currLayoutIndex) owner.deselectAllPagesInLayout(owner.treeData.currLayoutIndex);
			  owner.treeData.currLayoutIndex = data.layoutNumber;
			  owner.treeData.setTitle();
		  }
		  owner.fireSelection(e.isControlDown());
	  }
}
