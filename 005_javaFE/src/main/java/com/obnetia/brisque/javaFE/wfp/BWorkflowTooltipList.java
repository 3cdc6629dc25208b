package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.dnd.BDnDUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list of operations.
 */
class BWorkflowTooltipList extends JList implements Autoscroll {
	public BWorkflowTooltipList() {
		setDefaults();
	}

	public BWorkflowTooltipList(AbstractListModel model) {
		super(model);
		setDefaults();
	}

	/**
	 * Returns the item's text when it does not fit the visible width.
	 */
	public String getToolTipText(MouseEvent evt) {
		// See if there is a row under it and its value.
		int row = locationToIndex(evt.getPoint());

		if (row == -1)
			return null;

		// Get the value's string.
		BWorkflowItem item = (BWorkflowItem) getModel().getElementAt(row);

		if (item == null)
			return null;

		// Perform proper behavior on the tool tip.
		if (!item.isEnabled())
			return null;

		Rectangle visRect = getVisibleRect();
		Dimension prefDim = getCellRenderer().getListCellRendererComponent(
			this, item, row, false, false).getPreferredSize();

		// A tooltip appears only when the cell's preferred width reaches the visible width,
		// meaning the text may be clipped. Disabled items never get one.
		if (prefDim.width < visRect.width)
			return null;

		return item.getText();
	}

	private void setDefaults() {
		// A non-null tooltip registers the list with the tooltip manager, so
		// getToolTipText(MouseEvent) is consulted.
		setToolTipText("");

		setFont(BUI.getPlainFont());
		setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		setForeground(Color.black);
	}

	/**
	 * Removes the item from the list data when isDeleted is set.
	 * @return Returns the index of the removed item, or -1.
	 */
	public synchronized int updateModel(BWorkflowItem item, boolean isDeleted) {
		ListModel lm = getModel();
		int totalCount = lm.getSize();
		Vector newData = new Vector(totalCount);
		BWorkflowItem currItem;
		int currChild = -1;

		for (int i = 0; i < totalCount; i++) {
			currItem = (BWorkflowItem) lm.getElementAt(i);

			if (item != currItem || !isDeleted)
				newData.addElement(currItem);
			else {
				currChild = i;
			}
		}

		if (currChild != -1)
			setListData(newData);

		return currChild;
	}

	/*
	* @see Autoscroll#autoscroll
	*/
	public void autoscroll(Point cursorLocn) {
		BDnDUtils.autoscroll(cursorLocn, this);
	}

	/*
	* @see Autoscroll#getAutoscrollInsets
	*/
	public Insets getAutoscrollInsets() {
		return BDnDUtils.getAutoscrollInsets(this);
	}
}
