/*
 * Renders each tree row as one panel: a check box holding the row's BCheckBoxTreeNode state, and a
 * label with the tree's text for the value and the node's icon. The same panel is returned for
 * every row, so each call must reset every property it uses.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a BCheckBoxTreeNode as a check box showing the node's state, followed by the node's icon
 * and text; the selected row gets the selection colours.
 */
public class BCheckBoxTreeRenderer extends JPanel implements TreeCellRenderer {
	protected final BCheckBox check = new BCheckBox();
	protected final JLabel label = new JLabel();

	public BCheckBoxTreeRenderer() {
		super(new BorderLayout(2, 0));
		setOpaque(false);
		check.setOpaque(false);
		label.setFont(BUI.getPlainFont());
		add(check, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
	}

	public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean isSelected,
			final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
		// The text comes from the tree's convertValueToText, so it also applies to values that are
		// not check box nodes.
		label.setText(tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus));
		if (value instanceof BCheckBoxTreeNode) {
			final BCheckBoxTreeNode node = (BCheckBoxTreeNode) value;
			check.setSelected(node.isSelected());
			label.setIcon(node.getIcon());
		}
		else {
			// Other values get a clear box and no icon, so the previous row's state does not show
			// through.
			check.setSelected(false);
			label.setIcon(null);
		}
		check.setEnabled(tree.isEnabled());
		label.setEnabled(tree.isEnabled());
		// Only the selected label paints its background; the background colour is set every time
		// but shows only when the label is opaque.
		label.setOpaque(isSelected);
		label.setBackground(UIManager.getColor("Tree.selectionBackground"));
		label.setForeground(isSelected ? UIManager.getColor("Tree.selectionForeground") : tree.getForeground());
		return this;
	}
}
