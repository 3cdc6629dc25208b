/*
 * Builds a tree with one node per booklet and, below it, one node per page, from the job
 * structure, and keeps its selection matched with the other job views. A user selection of a page
 * node is passed on through firePageSelected; a page chosen elsewhere arrives in pageSelected and
 * is selected here. The m_loaded flag is shared by every code path that changes the tree, so that
 * changes made in code are not sent back out as user selections.
 */
package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BookletInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The job's structure as a tree: its booklets and their pages. Selecting a page tells the other
 * views; a page selected in another view is selected here.
 */
public class JobTreeView extends JobEditorViewBase {

	/**
	 * Labels come from the resource bundle; the page label is replaced by the sheet label in the
	 * imposed mode.
	 */
	protected String BOOKLET_STR = m_resourceBundle.getString("Booklet_");
	protected String PAGE_STR = m_resourceBundle.getString("Page_");

	private JTree tree = new JTree(new DefaultMutableTreeNode());
	private JobStructureInfo m_jobStructureInfo;
	/** False while the tree is changed in code, so the selection listener does not fire. */
	private boolean m_loaded = true;

	public JobTreeView() {
		this(VIEW_JOB_MODE_MAIN);
	}

	public JobTreeView(int jobViewMode) {
		m_jobViewMode = jobViewMode;
		// an imposed job's pages are its sheets
		if (jobViewMode == VIEW_JOB_MODE_IMP)
			PAGE_STR = m_resourceBundle.getString("Sheet_");
		setLayout(new BorderLayout());
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		// Single selection lets the listener rely on getLastSelectedPathComponent as the one
		// chosen node.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (!m_loaded)
					return;
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
				// Booklet nodes hold plain label strings, so only page nodes fire.
				if (node != null && node.getUserObject() instanceof PageNode)
					firePageSelected(JobTreeView.this, ((PageNode) node.getUserObject()).page);
			}
		});
		add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	public void setJob(JobStructureInfo jobStructInfo) {
		setJob(jobStructInfo, false);
	}

	public void setJob(JobStructureInfo jobStructInfo, boolean forceLoad) {
		// The job is compared by identity, so changes inside the same object are shown only with
		// forceLoad or a direct revalidateJob.
		if (jobStructInfo == m_jobStructureInfo && !forceLoad)
			return;
		m_jobStructureInfo = jobStructInfo;
		revalidateJob();
	}

	public void revalidateJob() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		// Booklets and pages are numbered from 1; with no job the tree is left with an empty,
		// hidden root.
		for (int b = 1; m_jobStructureInfo != null && b <= m_jobStructureInfo.getBookletsNumber(); b++) {
			DefaultMutableTreeNode booklet = new DefaultMutableTreeNode(BOOKLET_STR + b);
			BookletInfo info = m_jobStructureInfo.getBookletInfo(b);
			// A booklet with no info still gets a node, with no pages under it.
			for (int p = 1; info != null && p <= info.getPagesNumber(); p++) {
				booklet.add(new DefaultMutableTreeNode(new PageNode(info.getPageInfo(p), p)));
			}
			root.add(booklet);
		}
		// Replacing the model drops the old selection, which would otherwise reach the listener as
		// a selection change.
		m_loaded = false;
		tree.setModel(new DefaultTreeModel(root));
		// getRowCount grows as each booklet opens, so the loop walks on through the new page rows
		// and opens every later booklet as well.
		for (int row = 0; row < tree.getRowCount(); row++)
			tree.expandRow(row);
		m_loaded = true;
	}

	/**
	 * Pages are matched by identity with the PageInfo held in each node; with no match the
	 * selection is left as it was.
	 */
	public void pageSelected(PageInfo jobPageInfo) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		for (int b = 0; b < root.getChildCount(); b++) {
			DefaultMutableTreeNode booklet = (DefaultMutableTreeNode) root.getChildAt(b);
			for (int p = 0; p < booklet.getChildCount(); p++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) booklet.getChildAt(p);
				// Every node two levels below the root is a page node, so the cast holds.
				if (((PageNode) node.getUserObject()).page == jobPageInfo) {
					m_loaded = false;
					TreePath path = new TreePath(node.getPath());
					tree.setSelectionPath(path);
					tree.scrollPathToVisible(path);
					m_loaded = true;
					return;
				}
			}
		}
	}

	/**
	 * The label shown by the tree is the page label followed by the page's 1-based number within
	 * its booklet.
	 */
	private class PageNode {
		final PageInfo page;
		final int number;

		PageNode(PageInfo page, int number) {
			this.page = page;
			this.number = number;
		}

		public String toString() {
			return PAGE_STR + number;
		}
	}
}
