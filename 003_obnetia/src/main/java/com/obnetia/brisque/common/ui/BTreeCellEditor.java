package com.obnetia.brisque.common.ui;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 * The tree cell editor of the trees drawn by a BDefaultTreeCellRenderer: the item's icon stays
 * beside the edited text, and the given editor decides which items are editable.
 */
public class BTreeCellEditor extends DefaultTreeCellEditor {

	/**
	 * The renderer is the one whose icon the editor keeps beside the text field; the given editor
	 * does the editing.
	 */
	public BTreeCellEditor(JTree tree, BDefaultTreeCellRenderer renderer, TreeCellEditor editor) {
		super(tree, renderer, editor);
	}
}
