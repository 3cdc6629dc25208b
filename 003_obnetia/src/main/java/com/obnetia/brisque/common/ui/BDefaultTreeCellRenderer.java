package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree cell renderer for the items that implement BTreeRenderingInterface (as user objects of
 * DefaultMutableTreeNode or as nodes): their text, font, enabled state and icons are shown, with
 * a check box before the label for the items that have one; other values are drawn as
 * DefaultTreeCellRenderer draws them. Made for a tree, the renderer also lets a click on an
 * item's check box change its value.
 */
public class BDefaultTreeCellRenderer extends DefaultTreeCellRenderer {

	protected BCheckBox checkbox;

	private JPanel checkPanel;

	public BDefaultTreeCellRenderer() {
		super();
		setFont(BUI.getPlainFont());
		checkbox = new BCheckBox();
		checkbox.setOpaque(false);
		checkPanel = new JPanel(new BorderLayout());
		checkPanel.setOpaque(false);
	}

	/**
	 * Only this constructor makes clicks toggle check boxes; the no-argument renderer only draws
	 * them.
	 */
	public BDefaultTreeCellRenderer(JTree tree) {
		this();
		tree.addMouseListener(new CheckBoxMouseListener());
	}

	protected static Object getItem(Object value) {
		return value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Object item = getItem(value);
		// The superclass runs first, so the item's text, font, icons and enabled state override
		// the defaults it sets.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (item instanceof BTreeRenderingInterface) {
			BTreeRenderingInterface ri = (BTreeRenderingInterface) item;
			Icon icon = leaf ? ri.getLeafIcon() : (expanded ? ri.getOpenIcon() : ri.getClosedIcon());
			setText(ri.getText());
			setFont(ri.getFont());
			setIconTextGap(ri.getIconTextGap());
			setEnabled(tree.isEnabled() && ri.isEnabled());
			setIcon(icon);
			setDisabledIcon(ri.getDisabledIcon());
			if (ri.isWithCheckBox()) {
				checkbox.setEnabled(tree.isEnabled() && ri.isCheckBoxEnabled());
				checkbox.setSelected(ri.getCheckBoxValue());
				checkbox.setSemiSelected(ri.getCheckBoxSemiSelected());
				// The panel is shared, so it is refilled on every call. Adding this renderer to it
				// takes the renderer out of any earlier parent.
				checkPanel.removeAll();
				checkPanel.add(checkbox, BorderLayout.WEST);
				checkPanel.add(this, BorderLayout.CENTER);
				return checkPanel;
			}
		}
		else {
			// The font is reset because an earlier item may have left its own font on this shared
			// renderer.
			setFont(BUI.getPlainFont());
		}
		return this;
	}

	/** Toggles the check box of the item under a click: a semi-selected or clear box is checked. */
	private class CheckBoxMouseListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			JTree tree = (JTree) e.getSource();
			if (!tree.isEnabled())
				return;
			TreePath path = tree.getPathForLocation(e.getX(), e.getY());
			if (path == null)
				return;
			Object item = getItem(path.getLastPathComponent());
			// Only items that implement BListRenderingInterface can be toggled by a click.
			if (!(item instanceof BListRenderingInterface))
				return;
			BListRenderingInterface ri = (BListRenderingInterface) item;
			if (!ri.isWithCheckBox() || !ri.isCheckBoxEnabled())
				return;
			Rectangle r = tree.getPathBounds(path);
			// The click counts only within the check box's preferred width from the row's left
			// edge, where the box sits at WEST.
			if (e.getX() - r.x > checkbox.getPreferredSize().width)
				return;
			// Example: a checked box becomes clear; a clear box, or a semi-selected one whatever
			// its value, becomes checked.
			ri.setCheckBoxValue(!ri.getCheckBoxValue() || ri.getCheckBoxSemiSelected());
			// Only the clicked row is repainted.
			tree.repaint(r);
		}
	}
}
