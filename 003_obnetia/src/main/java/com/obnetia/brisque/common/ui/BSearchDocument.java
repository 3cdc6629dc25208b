package com.obnetia.brisque.common.ui;

import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Incremental type-ahead search that runs on every insert into this document and selects the first
 * matching item in the attached tree, list or table.
 */
public final class BSearchDocument extends PlainDocument
{
	/**
	 * Search top combination (search node depends on position in tree).
	 */
	public static final byte TOP_LEVEL 			= 16;
	/**
	 * Search can be carried out ignoring case.
	 */
	public static final byte IGNORE_CASE   		= 8;
	/**
	 * When item is found it's parent must be expanded.
	 */
	public static final byte EXPAND_INDX   		= 4;
	/**
	 * When item is found it must be made visible.
	 */
	public static final byte SCROLL_VSBL   		= 2;
	/**
	 * Search wraps around to the beginning when nothing is found after the start point.
	 */
	public static final byte MODULO_SRCH   		= 1;

	/**
	 * Search depth first.
	 */
	public static final int DEPTH_FIRST_SEARCH	= 0;
	public static final int BREADTH_FIRST_SEARCH= 1;
	
	private static final int COMPONENT_UNDEFINED = 0;
	private static final int COMPONENT_JTREE     = 1;
	private static final int COMPONENT_JLIST	 = 2;
	private static final int COMPONENT_JTABLE	 = 3;

	/**
	 * Holds one of the COMPONENT_* values and is kept in step with which of tree, list or table is
	 * non-null.
	 */
	private int componentType	= COMPONENT_UNDEFINED;
	private int searchType		= DEPTH_FIRST_SEARCH;
	private JComponent cmp		= null;
	private JTree tree			= null;
	private JList list			= null;
	private JTable table		= null;
	private int   tableSearchColumn = 0;	

	private long lastTime 		= 0;
	
	/**
	 * The default has every flag on: top-level, case-insensitive, expand parent, scroll and
	 * wrap-around.
	 */
	private byte mask			= TOP_LEVEL|IGNORE_CASE|EXPAND_INDX|SCROLL_VSBL|MODULO_SRCH;
	private String str			= null;

	private boolean isTopLevel;
	private boolean isIgnoreCase;
	private boolean isExpandIndex;
	private boolean isScrollVisible;
	private boolean isModuloSearch;

	/**
	 * Add symbol char to search.
	 */
	public void addSearchChar(char s) {
		try
		{
			long curTime = System.currentTimeMillis();
			// Keys more than 500 ms apart start a new term; faster keys extend it, so "ab" typed
			// quickly searches "ab", not "b".
			if ((curTime - lastTime) > 500l)
				remove(0, getLength());
			lastTime = curTime;
			insertString(getLength(), String.valueOf(s), null);
		}
		catch (Exception ue)
		{
			ue.printStackTrace();
		}
	}

	/**
	 * Set search bit mask. 
	 */
	public void setMask(byte mask) {
		this.mask = mask;
	}
	
	/**
	 * Get search bit mask.
	 */
	public byte getMask() {
		return mask;
	}

	/**
	 * Set <code>JTable</code> search column.
	 */
	public void setTableSearchColumn(int col) {
		/* Throw exception if table does not exist at this moment. */
		if (table == null || col >= table.getColumnCount())
			throw new IllegalArgumentException("invalid column or table state");
			
		tableSearchColumn = col;
	}
		
	/**
	 * Set search algorithm.
	 */
	public void setTreeSearchAlgorithm(int algo) {
		switch (algo)
		{
			case DEPTH_FIRST_SEARCH:
			case BREADTH_FIRST_SEARCH:
				break;
			default:
				throw new IllegalArgumentException("Algorithm type can be " +
												   "DEPTH_FIRST_SEARCH or " +
												   "BREADTH_FIRST_SEARCH.");
		}

		searchType = algo;
	}
	
	/**
	 * Get search algorithm.
	 */
	public int getTreeSearchAlgorithm() {
		return searchType;
	}
	
	/**
	 * Set searched component.
	 */
	public void setSearchedComponent(JComponent sc) {
		// All three references are cleared first so that at most one of them is ever set.
		tree = null;
		list = null;
		table = null;
		cmp = sc;
		if (cmp == null)
		{
			componentType = COMPONENT_UNDEFINED;
			return;
		}

		if (cmp instanceof JList) {
			list = (JList)cmp;
			componentType = COMPONENT_JLIST;
		}
		else if (cmp instanceof JTree) {
			tree = (JTree)cmp;
			componentType = COMPONENT_JTREE;
		}
		else if (cmp instanceof JTable) {
			table = (JTable)cmp;
			componentType = COMPONENT_JTABLE;
		}
		else {
			/* Unsupported component type. */
			cmp = null;
			throw new IllegalArgumentException("Searched component can be JTree, JTable or JList.");
		}
	}

	/**
	 * Get searched component.
	 */
	public JComponent getSearchedComponent() {
		return cmp;
	}

	/**
	 * Called on every search so that a mask change applies to the next keystroke.
	 */
	private void setSearchFlags() {
		isTopLevel 		= (mask & TOP_LEVEL)   		!= 0;
		isModuloSearch	= (mask & MODULO_SRCH) 		!= 0;
		isIgnoreCase 	= (mask & IGNORE_CASE) 		!= 0;
		isExpandIndex	= (mask & EXPAND_INDX) 		!= 0;
		isScrollVisible	= (mask & SCROLL_VSBL) 		!= 0;
	}
	
	private void searchComponent() {
		try
		{
			/* Document string term. */
			str = getText(0, getLength());
		}
		catch (Exception ue)
		{
			ue.printStackTrace();
		}

		/* Set search flags dependent on mask. */
		setSearchFlags();
		/* Try to search string in component. */
		switch (componentType) {
			case COMPONENT_JTREE:
				searchTree();
				break;
			case COMPONENT_JLIST:
				searchList();
				break;
			case COMPONENT_JTABLE:
				searchTable();
				break;
		}
	}

	private void searchTable() {
		if (table == null) {
			return;
		}
		
		/* Get the start point. */
		int row = table.getSelectedRow();
		// With no selection the search starts at row 0; a selected row is tested again, so a term
		// that still matches keeps it.
		row = (row == -1) ? 0 : row;
		int rowCount = table.getRowCount();
		int rowFound = row;
		/* Convert search column model index. */
		int col = table.convertColumnIndexToView(tableSearchColumn);

		try
		{
			boolean isFound = false;
			for (int i = row; i < rowCount; i++) {
				Object obj = table.getValueAt(i, col);
				if (obj == null) {
					continue;
				}
				// Prefix match only: the cell text must start with the term, case folded when
				// IGNORE_CASE is set.
				if (obj.toString().regionMatches(isIgnoreCase, 0, str, 0, str.length())) {
					rowFound = i;
					isFound = true;
					break;
				}
			}
			if (!isFound && isModuloSearch) {
				// The wrap pass covers only the rows before the start row, so no row is visited
				// twice.
				for (int i = 0; i < row; i++) {
					Object obj = table.getValueAt(i, col);
					if (obj == null) {
						continue;
					}
					if (obj.toString().regionMatches(isIgnoreCase, 0, str, 0, str.length())) {
						rowFound = i;
						isFound = true;
						break;
					}
				}
			}
		
			if (isFound)
			{
				/* Set current found row as current. */
				table.setRowSelectionInterval(rowFound, rowFound);
				/* Scroll item to visible. */
				if (isScrollVisible) {
					table.scrollRectToVisible(table.getCellRect(rowFound, col, true));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void searchTree() {
		/* Can't search if tree is not attached. */
		if (tree == null)
			return;

		/* Get header path. */
		TreePath tp = tree.getSelectionPath();
		/* If nothing selected, then search from the top of the tree. */
		tp = (tp == null) ? tree.getClosestPathForLocation(0, 0) : tp;
		DefaultMutableTreeNode orgn, node = (DefaultMutableTreeNode)tp.getLastPathComponent();
		/* Set origin. */
		orgn = node;
 		if (isTopLevel == true)
 		{
	 		/* Look up through top level nodes. */
	 		Enumeration chld = ((DefaultMutableTreeNode)tree.getModel().getRoot()).children();
	 		checkTopLevel(chld, orgn);
 		}
 		else
 		{
	 		/* Look up through all nodes. */
 			Enumeration enu = null;
	 		// Each pass scans one subtree and then moves to the next sibling or to an ancestor's
	 		// sibling, until the root is reached.
	 		while (node != null && !node.isRoot())
	 		{
		 		switch (searchType) {
			 		case DEPTH_FIRST_SEARCH:
				 		enu = node.depthFirstEnumeration();
				 		break;
				 	case BREADTH_FIRST_SEARCH:
				 		enu = node.breadthFirstEnumeration();
				 		break;
		 		}
		 		
		 		if (checkEnumaration(enu, null)) {
		 			return;
		 		}
	 			// Returns the root when no later sibling exists at any level, which ends the loop.
	 			node = traverse(node);
	 		}

	 		// When the search began at the root, no stop node is set, so the wrap-around pass
	 		// scans the whole tree.
	 		if (orgn != null && orgn.isRoot()) {
	 			orgn = null;
	 		}

	 		if (node != null && isModuloSearch) {
		 		switch (searchType) {
			 		case DEPTH_FIRST_SEARCH:
				 		enu = node.depthFirstEnumeration();
				 		break;
				 	case BREADTH_FIRST_SEARCH:
				 		enu = node.breadthFirstEnumeration();
				 		break;
		 		}
		 		
		 		// The wrap-around scan starts from the root and stops on reaching the origin node.
		 		checkEnumaration(enu, orgn);
	 		}
	 	}
	}

	/**
	 * Returns the next sibling of the node or of its nearest ancestor that has one; the root
	 * returns itself.
	 */
	private DefaultMutableTreeNode traverse(DefaultMutableTreeNode node) {
		if (node.isRoot()) {
			return node;
		}

		DefaultMutableTreeNode next;
		if ((next = node.getNextSibling()) != null) {
			return next;
		}
		
		return traverse((DefaultMutableTreeNode)node.getParent());
	}

	private void checkTopLevel(Enumeration enu, DefaultMutableTreeNode orgn) {
 		// A match counts as "after" once the origin is reached, and the origin itself qualifies.
 		boolean isAfter = false;
 		if (orgn.isRoot()) {
 			isAfter = true;
 		}
 		DefaultMutableTreeNode dist = null, ds = null;
 		while (enu.hasMoreElements()) {
	 		Object next = enu.nextElement();
	 		/* Test if we reached origin. */
	 		if (next == orgn) {
	 			isAfter = true;
	 		}
	 		boolean isFound = next.toString().regionMatches(isIgnoreCase, 0, str, 0, str.length());
	 		if (isFound == false) {
	 			continue;
	 		}
	 		if (isAfter) {
	 			ds = (DefaultMutableTreeNode)next;
	 			break;
	 		}
	 		// Keeps the first match that lies before the origin, used only when wrap-around is on.
	 		if (dist == null) {
	 			dist = (DefaultMutableTreeNode)next;
	 		}
 		}

 		if (ds != null)	{
 			dist = ds;
 		} else if (isModuloSearch == false) {
 			dist = null;
 		}

		if (dist != null) {
			TreePath atp = new TreePath(dist.getPath());
	 		tree.clearSelection();
	 		tree.addSelectionPath(atp);

	 		/* Scroll element to visible. */
	 		if (isScrollVisible) {
			 	tree.scrollPathToVisible(atp);
	 		}
	 	}
	}

	/**
	 * Selects the first node whose text starts with the term and stops early on reaching node;
	 * returns true on a match.
	 */
	private boolean checkEnumaration(Enumeration enu, DefaultMutableTreeNode node)
	{
 		DefaultMutableTreeNode dist = null;
 		boolean isFound = false;
 		int counter = 0;
	 	while (enu.hasMoreElements()) {
	 		Object next = enu.nextElement();
	 		/* Test if we reached origin. */
	 		if (node == next) {
	 			break;
	 		}
	 		isFound = next.toString().regionMatches(isIgnoreCase, 0, str, 0, str.length());
	 		if (isFound == true) {
		 		dist = (DefaultMutableTreeNode)next;
		 		TreePath atp = new TreePath(dist.getPath());
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode)dist.getParent();
				// A match that is the root has no parent to expand, so it is reported as not found
				// and left unselected.
				if (parent == null)
					return false;
		 		TreePath ptp = new TreePath(parent.getPath());

		 		tree.clearSelection();
		 		tree.addSelectionPath(atp);

		 		/* Scroll element to visible. */
		 		if (isScrollVisible)
		 			tree.scrollPathToVisible(atp);

		 		if (isExpandIndex)
		 			tree.expandPath(ptp);

		 		break;
	 		}
	 		counter += 1;
	 	}

	 	return isFound;
	}

	private void searchList()
	{
		if (list == null)
			return;
		int stindx = list.getSelectedIndex();
		// The selected item is tested again first, so typing more letters that still match keeps
		// it.
		stindx = (stindx == -1) ? 0 : stindx;
		ListModel model = list.getModel();
		int length = model.getSize();
		if (searchList(stindx, length, model) == true)
			return;

		if (isModuloSearch == true)
			searchList(0, stindx, model);
	}

	private boolean searchList(int st, int end, ListModel model)
	{
		try
		{
			for (int i = st; i < end; ++i) {
				// An element whose toString is null, or a null element, throws; the catch ends the
				// scan as not found.
				String comp = model.getElementAt(i).toString();
				if (comp.regionMatches(isIgnoreCase, 0, str, 0, str.length()) == true)
				{
					/* Set current found list as current. */
					list.setSelectedIndex(i);
					/* Scroll item to visible. */
					if (isScrollVisible)
						list.ensureIndexIsVisible(i);

					return true;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Insert string into document and search for the current term.
	 */
	public void insertString(int offs, String str, AttributeSet a)
		 throws BadLocationException
	{
		// The text is stored before searching, so the search sees the full term including the new
		// text.
		super.insertString(offs, str, a);
		searchComponent();
	}
}
