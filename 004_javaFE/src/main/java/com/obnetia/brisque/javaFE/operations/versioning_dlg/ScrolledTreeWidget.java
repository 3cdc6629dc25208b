/*
 * Shows a single-selection tree of base files under a hidden root, with each base holding version
 * entries as leaf children, all kept in one DefaultTreeModel. The add methods put a base under the
 * root or append a version under a base found by full path or by index. If an equal entry is
 * already there they return true and change nothing. Selection changes go to one
 * VersSelectedElementListener, and a nonempty selected path also fires each registered
 * VersMutexListener. When this widget receives a mutex call it only clears its selection, and a
 * clear never fires mutex listeners, so two widgets registered on each other do not loop. Removal
 * reports the full paths of the removed node's direct children through a Vector the caller
 * supplies.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ScrolledTreeWidget extends JTree implements VersMutexListener
{
	/**
	 * Hidden root whose children are base nodes; the add methods only ever put version leaves one
	 * level below those, so the tree is at most two levels deep under it.
	 */
	private DefaultMutableTreeNode	theRootNode;
	private DefaultTreeModel		theModel;

	/**
	 * Holds only one listener; registering another replaces it.
	 */
	private VersSelectedElementListener	theVersSelectListener = null;
	/**
	 * Raw Vector of VersMutexListener; duplicates are allowed and listeners are called in the
	 * order they were added.
	 */
	private Vector						mutexListeners = new Vector();


	private static final Color	TABLE_BG_COLOR = new Color(238, 238, 238);


	public ScrolledTreeWidget()
	{
		// Icons are removed so rows show only text and the colour chosen per entry.
		PagesTreeCellRenderer	cellRend = new PagesTreeCellRenderer(this);

		cellRend.setLeafIcon(null);
		cellRend.setClosedIcon(null);
		cellRend.setOpenIcon(null);

		setCellRenderer(cellRend);

		// Single selection lets getLastSelectedPathComponent and getSelectionPath stand for the
		// one chosen node.
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Hiding the root while showing root handles makes the bases look like top-level rows that
		// can still be expanded.
		setRootVisible(false);
		setEditable(false);
		setShowsRootHandles(true);

		putClientProperty("JTree.lineStyle", "None");

		// A default-constructed JTree has a DefaultTreeModel; setting a new root below drops its
		// sample nodes.
		theModel = (DefaultTreeModel) getModel();

		theRootNode = new DefaultMutableTreeNode("The Hidden Root");
		theModel.setRoot(theRootNode);

		// add my listener
		addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				// Null when the selection is cleared, including after the selected node is
				// removed.
				DefaultMutableTreeNode	node = (DefaultMutableTreeNode) getLastSelectedPathComponent();

				if (node == null) 
				{
					notifyVersSelectionLstener();
				}
				else
				{
					Object	nodeObj = node.getUserObject();
					// Every node added by this class holds a PagePathRepresentation, which is used
					// here as a FilePathRepresentation.
					FilePathRepresentation	selected = (FilePathRepresentation) node.getUserObject();
					notifyVersSelectionLstener(selected.getFullPath());
				}
			}
		} );
	}


	/**
	 * A null argument is ignored, so the previous listener stays registered.
	 */
	public void registerSelectedElementListener(final VersSelectedElementListener aListener)
	{
		if (aListener == null) 
		{
			return;
		}

		theVersSelectListener = aListener;
	}
 

	/**
	 * If no selection listener is registered it returns before the mutex step, so mutex listeners
	 * are not fired either; an empty path reaches the listener but fires no mutex.
	 */
	public void notifyVersSelectionLstener(final String selectedPath)
	{
		if (theVersSelectListener == null) 
		{
			return;
		}

		theVersSelectListener.elementPathSelected(selectedPath);

		if (selectedPath.length() > 0)
		{	
			notifyMutexListeners();
		}
	}


	/**
	 * Reports a cleared selection only; mutex listeners are never fired from here.
	 */
	public void notifyVersSelectionLstener()
	{
		if (theVersSelectListener == null) 
		{
			return;
		}

		theVersSelectListener.selectionCleared();
	}


	/**
	 * Null is ignored; no duplicate check is made.
	 */
	public void addMutexListener(final VersMutexListener aListener)
	{
		if (aListener == null) 
		{
			return;
		}

		mutexListeners.add(aListener);
	}


	public void notifyMutexListeners()
	{
		for (int ii = 0; ii < mutexListeners.size(); ii++)
		{
			( (VersMutexListener) mutexListeners.get(ii) ).mutexActionPerformed();
		}
	}


	/**
	 * Calls no listener itself, but a selection event raised by the clear still reaches
	 * valueChanged and reports selectionCleared.
	 */
	public void mutexActionPerformed()
	{
		clearAllSelectionsWithoutNotify();
	}


	/**
	 * Appends the base after all existing bases.
	 */
	public boolean addBaseFile(final String baseFileName, final String nameToDisplay)
	{
		return addBaseFileAt(baseFileName, nameToDisplay, theRootNode.getChildCount());
	}


	/**
	 * Returns false for an empty name. If a base with the same full path exists it returns true
	 * and inserts nothing, so repeated calls are harmless.
	 */
	public boolean addBaseFileAt(final String baseFileName, final String nameToDisplay, int positionAt)
	{
		if (baseFileName.length() < 1) return false;

		// Check if the Base Version file already exists!!!
		// File may already exist in the tree
		if (isItemExist(baseFileName, getAllBaseFiles())) 
		{
			return true;
		}

		DefaultMutableTreeNode	newBaseNode = new DefaultMutableTreeNode(new PagePathRepresentation(baseFileName, nameToDisplay));

		if (newBaseNode == null) return false;

		// An out-of-range position falls back to appending: with 2 bases, positionAt 1 inserts
		// between them, while 5 or -1 gives 2.
		int pos = (positionAt <= theRootNode.getChildCount() ) && 
					( positionAt > -1 ) 
				  ? 
				  positionAt
				  :
				  theRootNode.getChildCount();

		// insertNodeInto raises model events so the visible tree updates; adding the child to the
		// node directly would not.
		theModel.insertNodeInto(newBaseNode, theRootNode, pos);

		// making the node (and its descendants) visible 
		scrollPathToVisible(new TreePath(newBaseNode.getPath()));
		setExpandedState(new TreePath(newBaseNode.getPath()), true);

		return true;
	}


	/**
	 * The duplicate check only covers the versions of this base, so the same version path may sit
	 * under two different bases.
	 */
	public boolean addVersFile(final String baseFileName, final String versFileName, final String versNameToDisplay)
	{
		int		pageIndex = findBaseFileIndex(baseFileName);
		if (pageIndex < 0)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}


		if ( isItemExist( versFileName, getAllVersionFilesForSpecificBase(pageIndex) ) )
		{
			return true;
		}

		DefaultMutableTreeNode currBaseNode = (DefaultMutableTreeNode)theModel.getChild(theRootNode, pageIndex);

		if (currBaseNode == null)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}

		DefaultMutableTreeNode	newVersLeaf = 
				new DefaultMutableTreeNode(new PagePathRepresentation(versFileName, versNameToDisplay));

		// insert New Version as a last child-leaf
		theModel.insertNodeInto(newVersLeaf, currBaseNode, currBaseNode.getChildCount());
		// making sure that this new Version is visible
		scrollPathToVisible(new TreePath(newVersLeaf.getPath()));

		return true;
	}


	/**
	 * Bases are counted from 0 in insertion order; an index equal to or past the base count
	 * returns false.
	 */
	public boolean addVersFile(int pageIndex, final String versFileName, final String versNameToDisplay)
	{
		if (pageIndex >= theModel.getChildCount(theRootNode))
		{
			return false;
		}

		// check if it's already exists
		// file may already exist in the tree
		if ( isItemExist( versFileName, getAllVersionFilesForSpecificBase(pageIndex) ) )
		{
			return true;
		}

		DefaultMutableTreeNode theBaseNode = null;

		theBaseNode = (DefaultMutableTreeNode)theModel.getChild(theRootNode, pageIndex);

		if (theBaseNode == null) return false;

		DefaultMutableTreeNode	newVersLeaf = 
			new DefaultMutableTreeNode(new PagePathRepresentation(versFileName, versNameToDisplay));

		theModel.insertNodeInto(newVersLeaf, theBaseNode, theBaseNode.getChildCount());
		scrollPathToVisible(new TreePath(newVersLeaf.getPath()));

		return true;
	}


	/**
	 * Adds a leaf, drawn blue, whose full path is the base's own path. Duplicates are therefore
	 * detected by display name rather than path.
	 */
	public boolean addAlreadyVersionSep(final String baseFileName, final String versNameToDisplay)
	{
		int		pageIndex = findBaseFileIndex(baseFileName);
		if (pageIndex < 0)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}		

		if ( isNameToDisplayExist( versNameToDisplay.toString(), getAllVersionFilesForSpecificBase(pageIndex) ) )
		{
			return true;
		}

		DefaultMutableTreeNode currBaseNode = (DefaultMutableTreeNode)theModel.getChild(theRootNode, pageIndex);

		if (currBaseNode == null)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}

		PagePathRepresentation	ppr = new PagePathRepresentation(baseFileName, versNameToDisplay);
		ppr.setBlueForeground();
		DefaultMutableTreeNode	newVersLeaf = new DefaultMutableTreeNode(ppr);

		// insert New Version as a last child-leaf
		theModel.insertNodeInto(newVersLeaf, currBaseNode, currBaseNode.getChildCount());
		// making sure that this new Version is visible
		scrollPathToVisible(new TreePath(newVersLeaf.getPath()));

		return true;
	}


	/**
	 * Same as addAlreadyVersionSep, but the leaf is drawn gray.
	 */
	public boolean addBaseVersionSep(final String baseFileName, final String versNameToDisplay)
	{
		int		pageIndex = findBaseFileIndex(baseFileName);
		if (pageIndex < 0)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}		

		if ( isNameToDisplayExist( versNameToDisplay.toString(), getAllVersionFilesForSpecificBase(pageIndex) ) )
		{
			return true;
		}

		DefaultMutableTreeNode currBaseNode = (DefaultMutableTreeNode)theModel.getChild(theRootNode, pageIndex);

		if (currBaseNode == null)
		{
			System.out.println("Base Entry " + baseFileName + " is NOT found!!!");
			return false;
		}

		PagePathRepresentation	ppr = new PagePathRepresentation(baseFileName, versNameToDisplay);
		ppr.setGrayForeground();

		DefaultMutableTreeNode	newVersLeaf = new DefaultMutableTreeNode(ppr);

		// insert New Version as a last child-leaf
		theModel.insertNodeInto(newVersLeaf, currBaseNode, currBaseNode.getChildCount());
		// making sure that this new Version is visible
		scrollPathToVisible(new TreePath(newVersLeaf.getPath()));

		return true;
	}


	/**
	 * Returns null, not an empty array, when there are no bases. The array's runtime type is
	 * FilePathRepresentation[], which the cast in isItemExist needs.
	 */
	public Object[]		getAllBaseFiles()
	{
		int baseFilesNum = theModel.getChildCount(theRootNode);

		if (baseFilesNum == 0) return null;

		FilePathRepresentation []	retArr = new FilePathRepresentation[baseFilesNum];

		for (int ii = 0; ii < baseFilesNum; ii++)
		{
			retArr[ii] = (FilePathRepresentation) ((DefaultMutableTreeNode)theModel.getChild(theRootNode, ii)).getUserObject();
		}

		return retArr;
	}


	/**
	 * Builds a probe from the name alone and relies on FilePathRepresentation.equals. Returns the
	 * first matching child index, or -1.
	 */
	public int	findBaseFileIndex(final String baseFileName)
	{
		FilePathRepresentation	findBaseNode = new PagePathRepresentation(baseFileName);
		FilePathRepresentation	currBase;
		int						pageIndex;
		int baseFilesNum = theModel.getChildCount(theRootNode);

		if (baseFilesNum == 0) return -1;

		for (pageIndex = 0; pageIndex < baseFilesNum; pageIndex++)
		{
			currBase = (FilePathRepresentation)((DefaultMutableTreeNode)theModel.getChild(theRootNode, pageIndex)).getUserObject();

			if ( currBase.equals(findBaseNode) ) 
			{
				return pageIndex;
			}
		}

		return -1;		
	}


	public Object[]		getAllVersionFilesForSpecificBase(final String baseFileName)
	{
		int		pageIndex = findBaseFileIndex(baseFileName);
		if (pageIndex < 0)
		{
			return null;
		}

		return getAllVersionFilesForSpecificBase(pageIndex);
	}


	/**
	 * Returns null for a negative index or a base without versions. Array order matches child
	 * order, so an array index is also the child index that removeSpecifiedFile uses.
	 */
	public Object[]		getAllVersionFilesForSpecificBase(int baseFileIndex)
	{
		if (baseFileIndex < 0) return null;

		DefaultMutableTreeNode	baseNode = (DefaultMutableTreeNode)theModel.getChild(theRootNode, baseFileIndex);

		if (baseNode == null)
		{
			return null;
		}

		int versFilesNum = theModel.getChildCount(baseNode);

		if (versFilesNum == 0) return null;

		FilePathRepresentation []	retArr = new FilePathRepresentation[versFilesNum];
		DefaultMutableTreeNode		currNode;

		for (int ii = 0; ii < versFilesNum; ii++)
		{
			currNode = (DefaultMutableTreeNode)theModel.getChild(baseNode, ii);
			if ( currNode != null )
			{
				retArr[ii] = (FilePathRepresentation)currNode.getUserObject();
			}
		}

		return retArr;
	}


	public boolean isItemExist(final String item, final Object [] _arrExistedItems)
	{
		if (_arrExistedItems == null) return false;

		// Only works for arrays created as FilePathRepresentation[], as both getters here create
		// them; a plain Object[] would throw ClassCastException.
		FilePathRepresentation []	arr = (FilePathRepresentation [])_arrExistedItems;

		for (int ii = 0; ii < arr.length; ii++)
		{
			if ( item.equals( arr[ii].getFullPath() ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Compares against toString, the same text the renderer displays.
	 */
	public boolean isNameToDisplayExist(final String nameToDisplay, final Object [] _arrExistedItems)
	{
		if (_arrExistedItems == null) return false;

		FilePathRepresentation []	arr = (FilePathRepresentation [])_arrExistedItems;

		for (int ii = 0; ii < arr.length; ii++)
		{
			if ( nameToDisplay.equals( arr[ii].toString() ) )
			{
				return true;
			}
		}

		return false;
	}


	/**
	 * With nothing selected the path is null, so the method clears the Vector and returns false.
	 */
	public boolean	removeSelected(Vector becomeUnrecognized)
	{
		TreePath	pathToRemove = getSelectionPath();

		return removeSpecifiedTreePath(pathToRemove, becomeUnrecognized);
	}


	/**
	 * Null when nothing is selected.
	 */
	public PagePathRepresentation getSelectedObject()
	{
		TreePath	selectedPath = getSelectionPath();

		return (selectedPath == null) 
			   ? 
			   null : (PagePathRepresentation)((DefaultMutableTreeNode)  
			   selectedPath.getLastPathComponent()).getUserObject();
	}


	/**
	 * Checks bases first, then scans the versions base by base and stops at the first match. It
	 * then builds the node path root, base, version for removal.
	 */
	public boolean	removeSpecifiedFile(final String fileToRemove, Vector becomeUnrecognized)
	{
		DefaultMutableTreeNode []	objPath = null;

		// It's a Base File that is to remove
		// check if it's in the tree
		int baseIndex = findBaseFileIndex(fileToRemove);

		if (baseIndex < 0)
		{
			// Maybe, It's a Version File that is to remove
			// Search for the File path as all Version Paths
			int		versIndex = -1;

			// the search stops as soon as a matching version is found
			for (int jj = 0; jj < theRootNode.getChildCount() && versIndex < 0; jj++)
			{
				FilePathRepresentation []	versions = 
					(FilePathRepresentation [])getAllVersionFilesForSpecificBase(jj);

				for (int ii = 0; versions != null && ii < versions.length && versIndex < 0; ii++)
				{
					if ( fileToRemove.equals(versions[ii].getFullPath()) )
					{
						versIndex = ii;
						baseIndex = jj;
					}
				}
			}

			// the file is neither a base nor a version file in the tree
			if ( ( baseIndex < 0 ) || ( versIndex < 0 ) ) return false;

			objPath = new DefaultMutableTreeNode[3];
			objPath[0] = theRootNode;
			objPath[1] = (DefaultMutableTreeNode)theModel.getChild(theRootNode, baseIndex);
			objPath[2] = (DefaultMutableTreeNode)theModel.getChild(objPath[1], versIndex);

		} 
		else
		{
			objPath = new DefaultMutableTreeNode[2];
			objPath[0] = theRootNode;
			objPath[1] = (DefaultMutableTreeNode)theModel.getChild(theRootNode, baseIndex);
		}	

		return removeSpecifiedTreePath( new TreePath(objPath), becomeUnrecognized );
	}


	/**
	 * The Vector is cleared first, so it is empty after any false return. Only direct children are
	 * collected, so removing a version leaf yields no entries.
	 */
	protected boolean removeSpecifiedTreePath(TreePath pathToRemove, Vector becomeUnrecognized)
	{
		becomeUnrecognized.clear();

		if (pathToRemove == null) return false;

		DefaultMutableTreeNode	elemToRemove = (DefaultMutableTreeNode)pathToRemove.getLastPathComponent();

		if (elemToRemove == null)
		{
			return false;
		}

		MutableTreeNode	parent = (MutableTreeNode)elemToRemove.getParent();

		//can't remove root
		if (parent == null)
		{
			return false;
		}

		FilePathRepresentation	nodeEntry;
		DefaultMutableTreeNode	node;
		int		numOfChilds = theModel.getChildCount(elemToRemove);

		// FOR: descendants both for non-leaf and leaf elements
		// collect into Vector all versionFiles arrived from the Base File to be removed

		for (int ii = 0; ( ii < numOfChilds ) && ( !theModel.isLeaf(elemToRemove) ); ii++)
		{
			node = (DefaultMutableTreeNode)theModel.getChild(elemToRemove, ii);

			if ( node != null )
			{
				nodeEntry = (FilePathRepresentation)node.getUserObject();
				becomeUnrecognized.add( nodeEntry.getFullPath() );
			}
		}

		theModel.removeNodeFromParent(elemToRemove);

		// The Selected Item has been removed from the Tree Table
		// Let's notify the listener object about this event
		notifyVersSelectionLstener();

		return true;
	}


	public void clearAllSelectionsNotify()
	{
		clearSelection();
		notifyVersSelectionLstener();
	}


	public void clearAllSelectionsWithoutNotify()
	{
		clearSelection();
	}


	/**
	 * valueForPathChanged swaps the node's user object and fires a change event; the node's
	 * children stay. The new path then goes to the listener and, if nonempty, to the mutex
	 * listeners.
	 */
	public boolean replaceSelected(final String newVal, final String nameToDisplay)
	{
		TreePath	pathToReplace = getSelectionPath();

		if (pathToReplace == null)
		{
			return false;
		}

		theModel.valueForPathChanged( pathToReplace, new PagePathRepresentation(newVal, nameToDisplay) );

		notifyVersSelectionLstener(newVal);

		return true;
	}



	// Completely remove all items from the tree
	public void removeAllItems()
	{
		// removeAllChildren raises no model events, so reload is needed to refresh the view.
		theRootNode.removeAllChildren();
		theModel.reload();
		notifyVersSelectionLstener();
	}


	/**
	 * Renders each node with padding and the foreground colour held by its entry.
	 */
	private static class PagesTreeCellRenderer extends DefaultTreeCellRenderer	
	{
		private final ScrolledTreeWidget owner;


	private PagesTreeCellRenderer(ScrolledTreeWidget owner)
	{
		this.owner = owner;
	}


	/**
	 * Overrides the <code>TreeCellRenderer</code>'s method by
	 * the specific peculiarities of drawing.
	 * <p>
	 * Sets the <code>component</code>'s parameters in dependence with row selection
	 *
	 * @param						<code>tree</code> (JTree)
	 * 								the JTree object (<code>this</code>)
	 * @param						<code>value</code> (Object)
	 * 								the object value of the selected row
	 * @param						<code>sel</code> (boolean)
	 * 								indicates whether the cell is selected
	 * @param						<code>expanded</code> (boolean)
	 * 								indicates whether the cell is expanded
	 * @param						<code>row</code> (int)
	 * 								index of the raw
	 * @param						<code>leaf</code> (boolean)
	 * 								indicates whether the cell is a leaf
	 * @param						<code>hasFocus</code> (boolean)
	 * 								indicates whether the cell has a focus
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) 
	{
		// super applies the standard selection and focus look; the border then adds 1 pixel above
		// and below and 4 pixels on each side.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));

		String				s = value != null ? value.toString() : " ";
		PagePathRepresentation	ppr;

		// Nodes whose user object is not a FilePathRepresentation, such as the hidden root's
		// String, keep the default rendering.
		if (!( ((DefaultMutableTreeNode)value).getUserObject() instanceof FilePathRepresentation) ) return this;

		ppr = (PagePathRepresentation) ((DefaultMutableTreeNode)value).getUserObject();

		setText(s);
		// Per-entry colour; the separator leaves set it to blue or gray.
		setForeground(ppr.getForeground());

		return this;
	}

	}


	/**
	 * Prints each base and its versions to standard output, looking the versions up again by the
	 * base's full path.
	 */
	public void showTreeElements(Object [] baseFiles)
	{
		if (baseFiles == null)
		{
			System.out.println("There are no files in the tree");
			return;
		}

		int numOfBases = baseFiles.length;

		for (int ii = 0; ii < numOfBases; ii++)
		{
			System.out.println("Base [" + ii + "]: " + ( (FilePathRepresentation)baseFiles[ii] ).getFullPath() );
			showVersionOfSpecificBase( getAllVersionFilesForSpecificBase( ((FilePathRepresentation)baseFiles[ii]).getFullPath() ) );
		}
	}


	public void showVersionOfSpecificBase(Object [] versFiles)
	{
		if (versFiles == null)
		{
			System.out.println("There are no version files for the specified base");
			return;
		}

		int numOfVers = versFiles.length;

		for (int ii = 0; ii < numOfVers; ii++)
		{
			System.out.println("\t" + ( (FilePathRepresentation)versFiles[ii] ).getFullPath() );
		}
	}


	/**
	 * Demo: two bases, then versions added by name and by index.
	 */
	public static void main(String[] args) 
	{
		try 
		{
			final JFrame testFrame = new JFrame("Test Frame for ScrolledTreeWidget");

			testFrame.addWindowListener
				(
				 new WindowAdapter()
				 {
public void windowClosing(WindowEvent e)
{
	System.exit(0);
}
				 }
				);

			JPanel	panel = new JPanel();
			panel.setLayout(new BorderLayout());

			ScrolledTreeWidget		tree = new ScrolledTreeWidget();

			// initial preferred size of the tree
			tree.setPreferredSize(new Dimension(100, 50) );

			panel.add(tree, BorderLayout.CENTER);

			testFrame.getContentPane().add(panel);
			testFrame.setVisible(true);
			testFrame.pack();

			tree.addBaseFile("xxxx.job/FirstBase.p", "FirstBase.p1");
			tree.addBaseFile("xxxx.job/SecondBase.p", "SecondBase.p1");

			tree.addVersFile("xxxx.job/FirstBase.p", "yyyy.job/Vers11.p", "Vers11");
			tree.addVersFile(1, "yyyy.job/Vers21.p", "Vers21");
			tree.addVersFile("xxxx.job/FirstBase.p", "yyyy.job/Vers12.p", "Vers12");
			tree.addVersFile(0, "yyyy.job/Vers13.p", "Vers13");
			tree.addVersFile(1, "yyyy.job/Vers22.p", "Vers22");

			// Both bases are expanded, so the rows are FirstBase 0, Vers11 1, Vers12 2, Vers13 3,
			// SecondBase 4, Vers21 5, Vers22 6. Row 5 is Vers21, a leaf, so nothing is reported as
			// unrecognized.
			tree.setSelectionRow(5);
			Vector	unrecVec = new Vector();
			tree.removeSelected(unrecVec);

			for (int ii = 0; ii < unrecVec.size(); ii++)
			{
				System.out.println("become unrecognized: " + unrecVec.get(ii) );
			}

			// Row 1 is still Vers11, which is replaced by newOne.
			tree.setSelectionRow(1);
			tree.replaceSelected("yyyy.job/newOne.p", "newOne");

			tree.showTreeElements( tree.getAllBaseFiles() );
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

}
