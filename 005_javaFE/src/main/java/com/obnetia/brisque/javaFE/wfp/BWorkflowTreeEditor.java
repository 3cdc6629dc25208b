package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.ui.BDefaultTreeCellRenderer;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Renames a workflow item in place: the text field starts with the item's text, and the value
 * when editing stops is the item with the edited text (the listener checks and stores it).
 * Locked items and hot folder templates are not editable.
 */
public class BWorkflowTreeEditor extends DefaultCellEditor
{
	/**
	 * The item being renamed. It is set for each edit by getTreeCellEditorComponent and is null
	 * when the node holds anything other than a BWorkflowItem.
	 */
	private BWorkflowItem item;

	public BWorkflowTreeEditor(BDefaultTreeCellRenderer renderer)
	{
		super(new JTextField());
		((JTextField) getComponent()).setFont(renderer.getFont());
	}

	public boolean isCellEditable(EventObject e)
	{
		Object src = e != null ? e.getSource() : null;
		if (src instanceof JTree)
		{
			// A mouse event edits the node under the pointer, and any other event edits the
			// selected node. A click outside every row gives a null path, so nothing is editable.
			TreePath path = e instanceof MouseEvent
				? ((JTree) src).getPathForLocation(((MouseEvent) e).getX(), ((MouseEvent) e).getY())
				: ((JTree) src).getSelectionPath();
			Object node = path != null ? path.getLastPathComponent() : null;
			Object obj = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : null;
			return obj instanceof BWorkflowItem && ((BWorkflowItem) obj).isEditable();
		}
		return super.isCellEditable(e);
	}

	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
			boolean expanded, boolean leaf, int row)
	{
		Object obj = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
		item = obj instanceof BWorkflowItem ? (BWorkflowItem) obj : null;
		// The field starts with the item's text rather than the node's toString().
		return super.getTreeCellEditorComponent(tree, item != null ? item.getText() : value, isSelected,
			expanded, leaf, row);
	}

	public Object getCellEditorValue()
	{
		// The edited text is written into the item itself before the item is returned. With no
		// item, the value is null.
		if (item != null)
			item.setText((String) super.getCellEditorValue());
		return item;
	}
}
