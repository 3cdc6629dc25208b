/*
 * The model asks allowsChildren, so every folder node shows an expander before its sub folders are
 * read. loadChildren reads them lazily from the FileSystemInterface: for the root at construction,
 * on treeWillExpand for a node without children, and in showPath while walking down. A user's
 * selection calls fb.changeDir, while showPath and refreshPath set showing so that their own
 * changes do not call back.
 */
package com.obnetia.brisque.javaFE.filebrowser;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The folder tree of the file browser: each node holds a folder path, its sub folders are read
 * from the file system when it expands, and selecting a folder shows it in the icon view.
 */
public class DirTree extends JTree implements TreeSelectionListener, TreeWillExpandListener {
	private FileBrowserPanel fb;
	private FileSystemInterface fs;
	private String separator;
	private DefaultTreeModel model;
	/**
	 * True while the tree itself changes the selection or children; valueChanged ignores selection
	 * events during that time.
	 */
	private boolean showing;

	public DirTree(FileBrowserPanel fb, FileSystemInterface fs, String root, String separator) {
		this.fb = fb;
		this.fs = fs;
		this.separator = separator;
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new Folder(root, fb.isBrisqueMode()));
		// With asksAllowsChildren set, nodes made with allowsChildren true count as folders rather
		// than leaves, even before any children are loaded.
		model = new DefaultTreeModel(rootNode, true);
		setModel(model);
		setFont(BUI.getPlainFont());
		setCellRenderer(new Renderer());
		loadChildren(rootNode);
		addTreeSelectionListener(this);
		addTreeWillExpandListener(this);
	}

	private void loadChildren(DefaultMutableTreeNode node) {
		node.removeAllChildren();
		String path = ((Folder) node.getUserObject()).path;
		// The second argument is the inverse of the show-hidden-files setting; a null result
		// leaves the node with no children.
		DirEntry[] d = fs.readDir(path, !fb.getBCenter().getShowsHiddenFiles());
		for (int i = 0; d != null && i < d.length; i++) {
			if (d[i].isDirectory()) {
				// The separator is added only if the path lacks one at its end. Root "/" plus
				// "data" gives "/data", and "/data" plus "x" gives "/data/x".
				String p = path.endsWith(separator) ? path + d[i].getName() : path + separator + d[i].getName();
				node.add(new DefaultMutableTreeNode(new Folder(p, fb.isBrisqueMode()), true));
			}
		}
		model.nodeStructureChanged(node);
	}

	/** Selects the node of a folder, expanding its parents on the way. */
	public void showPath(String path) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getRoot();
		String rootPath = ((Folder) node.getUserObject()).path;
		// Paths outside the root are ignored.
		if (!path.startsWith(rootPath))
			return;
		showing = true;
		boolean found = true;
		// Each pass moves down one level, to the child whose path equals the target or is followed
		// by the separator in it; the separator stops "/ab" from matching "/a". If no child
		// matches, the loop ends and the deepest node reached is selected.
		while (found && !((Folder) node.getUserObject()).path.equals(path)) {
			// A node that has no children is read here; a folder that really has none is read
			// again on each pass through it.
			if (node.getChildCount() == 0)
				loadChildren(node);
			found = false;
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
				String p = ((Folder) child.getUserObject()).path;
				if (path.equals(p) || path.startsWith(p + separator)) {
					node = child;
					found = true;
					break;
				}
			}
		}
		TreePath tp = new TreePath(node.getPath());
		// Expanding the parent makes the target row visible; when the target is the root, the root
		// itself is expanded.
		expandPath(tp.getParentPath() != null ? tp.getParentPath() : tp);
		setSelectionPath(tp);
		scrollPathToVisible(tp);
		showing = false;
	}

	/** Reads again the sub folders of a folder (after a change in it). */
	public void refreshPath(String path) {
		// The node reloaded is the current selection, whatever path names; path is then selected
		// through showPath.
		TreePath tp = getSelectionPath();
		if (tp != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp.getLastPathComponent();
			showing = true;
			loadChildren(node);
			showing = false;
		}
		showPath(path);
	}

	public void valueChanged(TreeSelectionEvent e) {
		TreePath tp = e.getNewLeadSelectionPath();
		// The new lead path is null when the selection is cleared.
		if (showing || tp == null)
			return;
		Folder f = (Folder) ((DefaultMutableTreeNode) tp.getLastPathComponent()).getUserObject();
		fb.changeDir(f.path);
	}

	public void treeWillExpand(TreeExpansionEvent e) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
		// Children are read only while a node has none, so a folder that has been read keeps its
		// list until refreshPath reloads it.
		if (node.getChildCount() == 0)
			loadChildren(node);
	}

	public void treeWillCollapse(TreeExpansionEvent e) {
	}

	private static class Folder {
		final String path;
		final String name;

		Folder(String path, boolean brisqueMode) {
			this.path = path;
			// The name is the text after the last '/' or '\'. A path with neither, or one ending
			// in either, is used whole, so "/" shows as "/". In brisque mode the name goes through
			// CharConvertor.unix2dosFormat.
			int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
			String n = i >= 0 && i < path.length() - 1 ? path.substring(i + 1) : path;
			name = brisqueMode ? CharConvertor.unix2dosFormat(n) : n;
		}

		public String toString() {
			return name;
		}
	}

	private class Renderer extends DefaultTreeCellRenderer {
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
				boolean expanded, boolean leaf, int row, boolean hasFocus) {
			// leaf is passed as false so that every node, even an empty folder, gets a folder
			// icon; the font is set back to plain on each call.
			super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row, hasFocus);
			setFont(BUI.getPlainFont());
			return this;
		}
	}
}
