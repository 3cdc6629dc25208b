/*
 * Builds a two-level checkbox tree from parallel arrays: row i of names becomes a group whose
 * first entry is the group node and whose other entries are its children, all under a hidden root.
 * A mouse listener toggles the clicked node, lets BCheckBoxTreeNode propagate the change, and
 * expands or collapses the node. The nodes array keeps direct references under the same indices,
 * so getSelectedNodes and getSelectedNames read state without walking the model.
 */
package com.obnetia.brisque.common.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class BCheckBoxTree extends JTree {
	protected final String[][] m_names;
	protected final boolean[][] m_sel;
	protected final Icon[][] m_icons;
	protected final BCheckBoxTreeNode[][] nodes;
	protected NodeSelectionListener nodeSelectionListener;

	public BCheckBoxTree(final String[][] names, final Icon[][] icons, final boolean[][] sel) {
		m_names = names;
		m_icons = icons;
		m_sel = sel;
		final BCheckBoxTreeNode root = new BCheckBoxTreeNode("root");
		nodes = new BCheckBoxTreeNode[names.length][];
		for (int i = 0; i < names.length; i++) {
			nodes[i] = new BCheckBoxTreeNode[names[i].length];
			for (int j = 0; j < names[i].length; j++) {
				// Without icons the flag is set after the node is built. At that point the node
				// has neither a parent nor children, so setSelected only stores the value.
				if (icons == null) {
					nodes[i][j] = new BCheckBoxTreeNode(names[i][j]);
					nodes[i][j].setSelected(sel[i][j]);
				}
				else {
					nodes[i][j] = new BCheckBoxTreeNode(names[i][j], icons[i][j], sel[i][j]);
				}
				if (j > 0) {
					nodes[i][0].add(nodes[i][j]);
				}
			}
			root.add(nodes[i][0]);
		}

		final DefaultTreeModel treeModel = new DefaultTreeModel(root);
		this.setModel(treeModel);
		this.setCellRenderer(new BCheckBoxTreeRenderer());
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.setRootVisible(false);
		this.setShowsRootHandles(true);
		this.nodeSelectionListener = new NodeSelectionListener();
		this.addMouseListener(nodeSelectionListener);
		// Expanding the tree
		final int rows = this.getRowCount();
		// Rows are expanded from the last one upward, so the indices of rows not yet expanded do
		// not shift as children appear.
		for (int i = rows - 1; i >= 0; i--) {
			this.expandRow(i);
		}
	}
	/**
	 * Pairs with removeNodeSelectionListener to turn click toggling back on after it was detached.
	 */
	public void addNodeSelectionListener() {
		this.nodeSelectionListener = new NodeSelectionListener();
		this.addMouseListener(nodeSelectionListener);
	}
	
	public void removeNodeSelectionListener() {
		this.removeMouseListener(nodeSelectionListener);
		this.nodeSelectionListener = null;
	}
	
	public boolean[][] getSelectedNodes() {
		final boolean [][] b = new boolean[nodes.length][];
		for(int i = 0; i < nodes.length; i++) {
			b[i] = new boolean[nodes[i].length];
			for(int j = 0; j < nodes[i].length; j++) {
				b[i][j] = nodes[i][j].isSelected();
			}
		}
		return b;
	}
	
	/**
	 * Returns one array per group whose head is selected, holding the head name followed by its
	 * selected children. With names {{"A","a1","a2"}} and only A and a2 selected, the result is
	 * {{"A","a2"}}. A first pass counts the entries per group so that each inner array is sized
	 * exactly.
	 */
	public String[][] getSelectedNames() {

		final boolean[][] b = getSelectedNodes();
		int n = 0;
		for(int i = 0; i < b.length; i++) {
			if(b[i][0])
				n++;
		}

		final String[][] s = new String[n][];

		if(n > 0) {
			final int[] nn = new int[n];
			n = 0;
			for(int i = 0; i < b.length; i++) {
				if(b[i][0]) {
					nn[n] = 1;
					for(int j = 1; j < b[i].length; j++) {
						if(b[i][j]) {
							nn[n]++;
						}
					}
					n++;
				}
			}

			n = 0;
			for(int i = 0; i < b.length; i++) {
				if(b[i][0]) {
					s[n] = new String[nn[n]];
					int k = 0;
					for(int j = 0; j < b[i].length; j++) {
						if(b[i][j]) {
							s[n][k++] = m_names[i][j];
						}
					}
					n++;
				}
			}
		}
		return s;
	}
		
	private class NodeSelectionListener extends MouseAdapter {
		public void mouseClicked(final MouseEvent e) {
			if(!isEnabled())
				return;
			
			final int x = e.getX();
			final int y = e.getY();
			final int row = getRowForLocation(x, y);
			final TreePath path = getPathForRow(row);
			if (path != null) {
				final BCheckBoxTreeNode node = (BCheckBoxTreeNode) path.getLastPathComponent();
				// In DIG_IN_SELECTION mode setSelected cascades to the children or updates the
				// parent, so one click can change several checkboxes.
				final boolean isSelected = !node.isSelected();
				node.setSelected(isSelected);
				if (node.getSelectionMode() == BCheckBoxTreeNode.DIG_IN_SELECTION) {
					if (isSelected) {
						expandPath(path);
					}
					else {
						collapsePath(path);
					}
				}
				((DefaultTreeModel) getModel()).nodeChanged(node);
				// a change in the first row gets a full relayout and repaint
				if (row == 0) {
					revalidate();
					repaint();
				}
			}
		}
	}
}
