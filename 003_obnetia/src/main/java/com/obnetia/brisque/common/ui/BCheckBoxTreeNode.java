/*
 * Tree node carrying a checkbox state and an optional icon. In DIG_IN_SELECTION mode, which every
 * constructor sets, setting a node's state pushes it down through all of its descendants. A node
 * without a child list instead recomputes its parent's flag from its siblings.
 */
package com.obnetia.brisque.common.ui;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class BCheckBoxTreeNode extends DefaultMutableTreeNode {
	public static final int SINGLE_SELECTION = 0;
	public static final int DIG_IN_SELECTION = 4;
	protected int selectionMode;
	protected boolean isSelected;
	protected Icon icon;

	public BCheckBoxTreeNode() {
		this(null);
	}

	public BCheckBoxTreeNode(final Object userObject) {
		this(userObject, true, false);
	}

	public BCheckBoxTreeNode(final Object userObject, final boolean allowsChildren, final boolean isSelected) {
		super(userObject, allowsChildren);
		this.isSelected = isSelected;
		this.setSelectionMode(DIG_IN_SELECTION);
		this.icon = null;
	}

	public BCheckBoxTreeNode(final Object userObject, final Icon icon, final boolean allowsChildren,
			final boolean isSelected) {
		super(userObject, allowsChildren);
		this.isSelected = isSelected;
		this.setSelectionMode(DIG_IN_SELECTION);
		this.icon = icon;
	}

	public BCheckBoxTreeNode(final Object userObject, final Icon icon, final boolean isSelected) {
		this(userObject, icon, true, isSelected);
	}

	public BCheckBoxTreeNode(final Object userObject, final Icon icon) {
		this(userObject, icon, true, false);
	}

	public void setSelectionMode(final int mode) {
		selectionMode = mode;
	}

	public int getSelectionMode() {
		return this.selectionMode;
	}

	public void setSelected(final boolean isSelected) {
		this.isSelected = isSelected;
		if (this.selectionMode == DIG_IN_SELECTION) {
			// children stays null until a child is first added, so leaves take the else branch.
			if (children != null) {
				final Enumeration en = children.elements();
				while (en.hasMoreElements()) {
					final BCheckBoxTreeNode node = (BCheckBoxTreeNode) en.nextElement();
					node.setSelected(isSelected);
				}
			} else if (this.parent != null) {
				// The parent is updated through setSelected_1, which stores the flag without
				// cascading back down to the siblings, and only the direct parent changes. For
				// example, with children c1 and c2, unchecking c1 while c2 is checked leaves the
				// parent checked.
				BCheckBoxTreeNode p = (BCheckBoxTreeNode) this.parent;
				boolean b = false;
				final Enumeration en = p.children();
				while (en.hasMoreElements()) {
					final BCheckBoxTreeNode node = (BCheckBoxTreeNode) en.nextElement();
					b = b || node.isSelected;
				}
				if (b)
					p.setSelected_1(true);
				else
					p.setSelected_1(false);
			}
		}
	}
	
	public void setSelected_1(final boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isSelected() {
		return this.isSelected;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(final Icon icon) {
		this.icon = icon;
	}
}
