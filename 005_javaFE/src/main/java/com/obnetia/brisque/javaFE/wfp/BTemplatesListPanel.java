/*
 * Shows workflow templates in an outlook-style panel: the first element holds a searchable tree of
 * all templates, and each further element holds a tree for one custom group. The trees share one
 * renderer, one cell editor and one popup listener, and each tree is registered in srcs so that an
 * outlook index finds its tree. Selection in any tree sets selectedNode and activeItem, and the
 * actions read these two fields to decide whether they are enabled and what they act on. Drag and
 * drop has two paths: a template dragged onto a group button joins that group, and external files
 * dropped on a template are checked on a timer and then scattered or opened in JTE.
 * Property-change events about templates created, deleted, modified, renamed or retyped keep the
 * main tree in sync, but only after init has finished.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultTreeCellRenderer;
import com.obnetia.brisque.common.ui.BSearchPanel;
import com.obnetia.brisque.common.ui.BTreeCellEditor;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.templates.BTemplatesUtils;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Relies on fields inherited from BWorkflowPanel (op, srcs, palette, selectedNode, activeItem and
 * the lastChecked drag cache), so the base class must create them before init runs.
 */
final class BTemplatesListPanel  extends BWorkflowPanel implements CellEditorListener
{
	// fields
	private final String ALL_TEMPLATES_TITLE = "All Templates";
	
	/**
	 * Tree of every template; it stays null if building it failed, and createAllTemplatesPanel
	 * then shows an error message in its place.
	 */
	private BWorkflowTooltipTree mainTree = null;
	
	/**
	 * Created with the main tree and passed to every group tree added later, so all trees report
	 * edits to this panel's editingStopped.
	 */
	private BWorkflowTreeEditor editor; // set it once
	
	/**
	 * Mouse and selection listener attached to every tree, and also returned for the group
	 * buttons.
	 */
	private TemplatesPopupListener popupListener = null;
	
	/**
	 * Tree where the current drag began, set in startDragAndDrop.
	 */
	private JTree treeSource;     // drag and drop support
	/**
	 * Group tree picked by acceptDragAndDrop; dragAndDrop reads it when the drop lands on a
	 * button.
	 */
	private JTree treeTarget;     // drag and drop support
	/**
	 * Outlook index parsed from the target button's action command; it stays -1 until a button has
	 * been checked.
	 */
	private int treeTargetIndex = -1; // drag and drop support
	/**
	 * Node selected when the drag started; a null value makes every internal drop illegal.
	 */
	private DefaultMutableTreeNode dndNode = null; // drag and drop support
	
	// static fields
	// delete confirmation
	private static final String[] HF_DELETE_OPTIONS = {"Cancel Deletion", "Delete"};

	private static final String HF_DELETE_TEXT = "You are about to permanently delete a template. Click \"Cancel Deletion\" to abort.";
	private static final String HF_DELETE_TITLE = "Confirm a Delete Operation";
	
	private static final String HF_TEMPLATE_MESSAGE = "Template can be edited only through Hot Folder Setup Application.";
	private static final String HF_TEMPLATE_TITLE = "Hot Folder Template";
	
	
	
	// internal fields
    private BDefaultTreeCellRenderer renderer = new BDefaultTreeCellRenderer();
    
     
    /**
     * Loaded once when the class loads and shared by every group element.
     */
    private static final Icon GROUP_ICON = BAAUtils.loadImageIcon("images/resources/jtt_group.gif");
	
    
	// c-tors
    
    public BTemplatesListPanel(BWorkflowPalette pal)
    {
    	// The base constructor runs first, so palette and the other base fields are ready before
    	// any tree is built.
    	super(pal);
    	
    	setLayout(new BorderLayout());
    	
    	// Must exist before createOutlookPanel and init, because the trees and buttons built there
    	// register this listener.
    	popupListener = new TemplatesPopupListener(this);
    	createOutlookPanel();
        // The outlook panel fills the whole area; init then adds the elements to it.
        super.add(op, BorderLayout.CENTER);
        
        init();
    }

     
    // implementation of abstract methods / overwriting methods
    
    private void createBottomPanel()
    {
    	// Each of the five actions takes this panel as owner and reads its current selection when
    	// it runs.
    	bottomPanel = new BWorkflowBottomPanel();
    	Action[] bpa = new Action[] {
				new NewTemplateAction(this, "1"),
				new EditTemplateAction(this, "2"),
				new AddGroupAction(this, "3"),
				new RemoveFromGroupAction(this, "4"),
				new DeleteTemplateAction(this, "5")
			};
    	bottomPanel.setActions(bpa);
    }

    protected void close()
    {
    	// Cleared first so that handleEvent ignores any event that arrives while the panel is
    	// being torn down.
    	defaults_initialized = false;
    	fire_event = false;
    	
    	treeSource = null;
    	treeTarget = null;
    	dndNode = null;

    	// Detaches this panel from the shared editor before the reference is dropped.
    	if (editor != null) editor.removeCellEditorListener(this);
    	editor = null;

    	mainTree = null;
    	popupListener = null;
    	renderer = null;
    	
    	// clean up all components
        // use reverse order!
    	int length = srcs.size();
    	// Goes through srcs from the last tree back to the first, and each remove call undoes the
    	// listeners that add put on that tree.
    	for(int i = length-1; i >=0; i--)
    	{
    		remove((Component)srcs.elementAt(i));
    	}
    	
    	// Base cleanup runs last, after this class has released its own trees.
    	super.close();
    }

    /**
     * Undoes what add does for a tree: both listener roles and the BAPP client property are
     * removed.
     */
    public void remove(Component comp)
    {
    	// remove component itself
    	super.remove(comp);
    	// release component resources
    	if (comp instanceof JTree)
    	{
    		JTree theTree = (JTree)comp;
    		theTree.removeMouseListener(popupListener);
    		theTree.removeTreeSelectionListener(popupListener);
    		theTree.putClientProperty("BAPP", null);
    	}
    }

    /**
     * Called once from the constructor.
     */
    protected void init()
    {
    	// sorter initialization
    	createComparator();
    	
        // default properties
        setPanelDefaults(this);
        
        // change the background color of the titles and button panel
        op.setTitleBackground(BUI.getColor("brisque.COLOR_220_220_220"));
        // Selected titles use the same color as unselected ones, so only the button state tells
        // them apart.
        op.setTitleSelectionBackground(BUI.getColor("brisque.COLOR_220_220_220"));
        // The first element, All Templates, is added here, so it takes outlook index 0;
        // createAllTemplatesPanel put mainTree first in srcs, which keeps the two indices aligned.
        op.setTitleFontSize(11);
        
        // build initial data
        op.addElement(createAllTemplatesPanel(), ALL_TEMPLATES_TITLE, getGroupIcon());
        // set tooltips
        op.getButtonAt(0).setToolTipText("Click to view all the templates");
        
        // build panel with groups
        op.addPropertyChangeListener(new OutlookPanelPropertyChangeListener(this));
    	// Listeners are in place before the groups are built from the properties, so the group
    	// elements are covered too.
    	op.addChangeListener(createChangeListener());
    	
    	// A failure while rebuilding the groups is only logged; the All Templates element stays
    	// usable.
    	try
    	{
    		// Group elements are restored from the stored properties under the Templates and
    		// Template keys.
    		BWorkflowUtils.buildFromProperties(this, getPrimaryKey(), getSecondaryKey(), 0);
    	}
    	catch(Exception e)
    	{
    		appLog.error(e);
    	}
    	
    	// Only now do events get processed; anything that arrived during construction has been
    	// ignored by handleEvent.
    	fire_event = true;
    	defaults_initialized = true;
    }

    /**
     * Decides the drop action for the current drag position: ACTION_NONE rejects it, and any other
     * value accepts it.
     */
    public int acceptDragAndDrop(Component source, Component target, int x, int y)
    {
    	// check if legal or illegal
    	
    	if (target instanceof JTree) // drop on tree component
    	{
    		// Works out whether the drag came from outside the application before the external
    		// check below.
    		determineDropSource(source, target);
    		if (isExternalDropValid())
    		{
    			// drag external object (from desktop)
    			DefaultMutableTreeNode node = getNodeForLocation((JTree)target, x, y);
    			// A position below the last row, or one between rows, has no node and refuses the
    			// drop.
    			if (node == null) return DnDConstants.ACTION_NONE; // return illegal
            
    			BWorkflowItem item = (BWorkflowItem)node.getUserObject();
    			// Dropping on an operation row counts as dropping on the template that owns it.
    			if (item.isOperation())
            		{
            			node = (DefaultMutableTreeNode)node.getParent();
            			item = (BWorkflowItem)node.getUserObject();
            		}            
            
            		if (isLegalDrop(item))
            		{
            			// A scatter template offers no alternate cursor, while other templates
            			// offer move as the alternate.
            			int altAction = item.isScatter() ? DnDConstants.ACTION_NONE: DnDConstants.ACTION_MOVE;
            			palette.getBCenter().setDnDCursors(DnDConstants.ACTION_NONE, altAction);
            			// The result may come from the cached validation of an earlier position,
            			// because isLegalDrop only restarts the timer.
            			return DnDConstants.ACTION_MOVE;
            		}
    			return DnDConstants.ACTION_NONE; // return illegal
    		}
    	}
    	
    	// drag & drop internal object
    	palette.getBCenter().setDnDCursors(DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
    	// only button can accept DnD operation
    	try
        {
    		// No node was captured in startDragAndDrop, so there is nothing to add to a group.
    		if (dndNode == null) return DnDConstants.ACTION_NONE;
    		
            // check if this is template
            BWorkflowItem item = (BWorkflowItem)dndNode.getUserObject();
            // Only templates can join a group; operation rows are rejected.
            if (!item.isTemplate()) return DnDConstants.ACTION_NONE;
            
            // A target that is not a button throws here; the exception is caught and logged, and
            // the result is ACTION_NONE.
            JButton btn = (JButton)target;
            // The action command holds the button's outlook index, for example "2" for the third
            // element.
            treeTargetIndex = Integer.parseInt(btn.getActionCommand());
            // Rejects a stale or wrong index: the parsed index must exist in op and must map back
            // to this very button.
            if (treeTargetIndex >= op.getElementCount() || btn != op.getButtonAt(treeTargetIndex)) return DnDConstants.ACTION_NONE;
            
            if (treeTargetIndex >= 0)
            {
                // Group trees share outlook indices with srcs, so the button index also selects
                // that group's tree.
                treeTarget = (JTree)getDnDSources().elementAt(treeTargetIndex);
                // if the tree does not contain the template - accept it
                if (!contains(treeTarget, dndNode)) return 5;
            }
        }
        catch (Exception e)
        {
            appLog.error(e);
        }
    	
    	return DnDConstants.ACTION_NONE; // return illegal
    }

    /**
     * Returns false to refuse the drag; on success it records the source tree and node for the
     * later accept and drop steps.
     */
    public boolean startDragAndDrop(Component source, int x, int y)
    {
    	treeSource = (JTree)source;
    	if (treeSource.isSelectionEmpty()) return false; // illegal - cannot begin drag n drop on empty area
    	// The last component of the selection path is the row being dragged.
    	dndNode = (DefaultMutableTreeNode)treeSource.getSelectionPath().getLastPathComponent();
    	BWorkflowItem item = (BWorkflowItem)dndNode.getUserObject();
    	
    	// Items that are not draggable, or that are null, clear the transferable string so nothing
    	// stale is carried.
    	boolean canStart = (item != null && item.isDraggable());
	    if(canStart)
	    {
	    	BDnD.setTransferableString(item.getText());
	    	// The item's icon is cast to ImageIcon, so draggable items must carry an ImageIcon.
	    	setDragImage((ImageIcon)item.getIcon());
	    }
	    else
	    {
	    	BDnD.setTransferableString(null);
	    }
	    return canStart; 
    }

    /**
     * Supplies the listener the base timer fires after a restart; each tick re-runs
     * validateDragged.
     */
    ActionListener getDnDActionListener()
    {
    	return new TimerActionListener();
    }
    
    /**
     * Also called by a double-click with ACTION_MOVE and the selected tree as both source and
     * target, which opens the template without auto-submit.
     */
    public void dragAndDrop(Component source, Component target, int x, int y, int dropAction)
    {
    	if (target instanceof JTree)
        {
    		// drop on a tree node
    		DefaultMutableTreeNode node = getNodeForLocation((JTree)target, x, y);
    		if (node == null)
    		{
    			return;
    		}
        
    		BWorkflowItem item = (BWorkflowItem)node.getUserObject();
    		// A copy drop asks for auto-submit; a move drop only opens the template.
    		drop(node, item, dropAction == DnDConstants.ACTION_COPY);
    	}
    	else if (target instanceof JButton)
    	{
            // treeTarget and treeTargetIndex come from the acceptDragAndDrop call made for this
            // drag.
            DefaultTreeModel model = (DefaultTreeModel)treeTarget.getModel();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
            // The new template takes the position after the existing children: a group holding 3
            // templates stores it at position 4.
            int index = root.getChildCount();
            // add new item to the new list
            try
            {
               // If storing the changed group fails, the reason from BWorkflowUtils is shown to
               // the user.
               if (!updateProperties(treeTargetIndex, index + 1, ((BWorkflowItem)dndNode.getUserObject()).getValue()))
               {
            	   showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
               }
            }
            catch (Exception e)
            {
                appLog.error(e); // should never happen
            }
    	}
  
    	// clean up
    	treeSource = null;
    	// All drag state is reset whatever the outcome, so the next drag starts from a clean
    	// slate.
    	treeTarget = null;
    	dndNode = null;
    	isExternalDropValid = false;
    }

    /**
     * Builds the All Templates element: a search field above a scrolling view of the main tree, or
     * an error message if the tree could not be built.
     */
    private JPanel createAllTemplatesPanel()
    {
    	JPanel panel = new JPanel(new BorderLayout());
    	setPanelDefaults(panel);
        
        try
        {
        	// The cast assumes buildMainComponent returns a BWorkflowTooltipTree, which it creates
        	// through BWorkflowUtils.createTree.
        	mainTree = (BWorkflowTooltipTree)buildMainComponent();
        }
        catch(Exception e)
        {
        	appLog.error(e);
        }
        
        if (mainTree == null)
        {
        	addErrorMessage(panel);
        }
        else
        {
        	// we have search panel - add it as well
    		search = new BSearchPanel("Find :");
            panel.add(search, BorderLayout.NORTH);
            
            // set cell renderer
            mainTree.setCellRenderer(renderer);
            // add listener to the tree itself
            mainTree.addMouseListener(popupListener);
            mainTree.addTreeSelectionListener(popupListener);
            // The palette is stored on the tree as the BAPP client property; add does the same for
            // each group tree.
            mainTree.putClientProperty("BAPP", palette);
            
            // The main tree is handed to BWorkflowUtils for its later use.
            BWorkflowUtils.setTree(mainTree);
            
            // cell editor uses the renderer
            editor = new BWorkflowTreeEditor(renderer);
            mainTree.setCellEditor(new BTreeCellEditor(mainTree, renderer, editor));
            // Rename results come back to this panel through editingStopped.
            editor.addCellEditorListener(this);
            // Editing only starts through RenameTemplateAction, which calls startEditingAtPath.
            mainTree.setEditable(true);
            		
            // The main tree is the first entry in srcs, which matches outlook index 0.
            srcs.addElement(mainTree);
            
            JScrollPane pane = new JScrollPane(mainTree,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            pane.setBorder(BBorder.createTreeBorder());
            search.setSearchedComponent(mainTree);
            
            panel.add(pane, BorderLayout.CENTER);	
        }
                
    	return panel;
    }
    
    // overwriting methods
    
    BWorkflowResourceControl getWorkflowResourceControl()
    {
    	// Looked up once and then cached in rc for every later call.
    	if (rc == null)
	      	rc = BWorkflowResourceManager.getWorkflowRC(getBCenter(), "Templates");
    	
    	return rc;
    }

    Icon getGroupIcon()
    {
    	return GROUP_ICON;
    }
    
    protected MouseListener getButtonMouseListener()
    {
    	return popupListener;
    }
    
    String getPrimaryKey()
    {
    	return "Templates";
    }

    protected String getSecondaryKey()
    {
    	return "Template";
    }

    protected String getMainComponentTitle()
    {
    	return ALL_TEMPLATES_TITLE;
    }

    public JComponent getMainComponent()
    {
    	return mainTree;
    }

    private void setPanelDefaults(JPanel panel)
    {
        // default properties
        panel.setOpaque(false);
        panel.setBorder(null);
        panel.setFont(BUI.getPlainFont());
    }
    
    /**
     * Every tree added as a group view gets the same listeners, renderer, editor and BAPP property
     * as the main tree; remove takes them off again.
     */
    public void add(Component comp, Object obj, int index)
    {
    	super.add(comp, obj, index);
    	if (comp instanceof JTree)
    	{
    		// add listeners
    		JTree theTree = (JTree)comp;

    	    theTree.addMouseListener(popupListener);
    	    theTree.addTreeSelectionListener(popupListener);

    	    theTree.setCellRenderer(renderer);
    	    // Each tree gets its own BTreeCellEditor wrapper, but all the wrappers share the
    	    // single editor.
    	    theTree.setCellEditor(new BTreeCellEditor(theTree, renderer, editor));
    	    theTree.putClientProperty("BAPP", palette);
    	}
    }
    
    /**
     * Rebuilds the selection state only after the selected component has been cleared; it takes
     * the tree at the outlook's selected index and that tree's selected row.
     */
    protected void validateSelected()
    {
    	if (selectedComponent == null)
    	{
    		selectedNode = null;
    		activeItem = null;
    		
    		int index = op.getSelectedIndex();
    		// An index outside srcs leaves the state empty and skips updating the action display.
    		if (index < 0 || index >= srcs.size())
    		{
    			// something is wrong
    			return;
    		}
    		
    		JTree selTree = (JTree)srcs.elementAt(index);
    		selectedComponent = selTree;
    		
    		if (!selTree.isSelectionEmpty())
    		{
    			selectedNode = (DefaultMutableTreeNode)selTree.getSelectionPath().getLastPathComponent();
    			activeItem = (BWorkflowItem)selectedNode.getUserObject();
    		}
    		
    		updateActionsDisplay();
    	}
    }
    
    /**
     * Rejects any other component type with UnsupportedOperationException.
     */
    protected void checkComponent(Component comp)
    {
    	if (!(comp instanceof JScrollPane || comp instanceof JTree))
    	{
    		throw new UnsupportedOperationException("you can only add JScrollPane or JTree.");
    	}
    }
    
    /**
     * Builds the right-click menu for a template row; the menu items are made from these eight
     * actions in this order.
     */
    protected JPopupMenu buildCustomMenu()
    {
    	Action[] rightMenuActions = new Action[] {
				new InfoAction(this),
				new EditTemplateAction(this, "Edit"),
				new RenameTemplateAction(this, "Rename"),
				new CreateHotFolderAction(this),
				new RemoveFromGroupAction(this),
				new DeleteTemplateAction(this, "Delete"),
				new ExportTemplateAction(this, "Export"),
				new CreateTemplateShortcutAction(this, "Create Shortcut")
			};
    	JMenuItem[] mia = buildMenuItems(rightMenuActions);
    	// These indices go to buildMenuFrom together with the items, and that method decides where
    	// the separators fall.
    	int[] seps = new int[] {0, 2, 3, 4, 5};
    	return buildMenuFrom(mia, seps);
   	}

    // listeners
    
    public void editingStopped(ChangeEvent e)
    {
    	BWorkflowItem item = (BWorkflowItem)((BWorkflowTreeEditor)e.getSource()).getCellEditorValue();
    	
    	if (item == null) return; // should never happen
    	
    	String oldValue = item.getValue();
    	// For example, an old value ending in the name Old that is edited to New gives the same
    	// path ending in New.
    	String newValue = BFileUtils.replaceFileName(oldValue, item.getText());

    	// check for combinations and report to the user if needed
    	Enumeration enumeration = ((DefaultMutableTreeNode)mainTree.getModel().getRoot()).children();
    	BWorkflowItem currItem;
    	
    	while(enumeration.hasMoreElements())
    	{
    		currItem = (BWorkflowItem)((DefaultMutableTreeNode)enumeration.nextElement()).getUserObject();
    		// On a clash the displayed text goes back to the old file name, and the value is never
    		// changed.
    		if (currItem.equals(newValue))
    		{
    			// element with such a name already exists.
    			// restore name and return.
    			try
    			{
    				item.setText(BFileUtils.extractFileName(oldValue, false));
    			}
    			catch (Exception ex)
    			{
    				appLog.error(ex);
    			}
    			return;
    		}
    	}
    	// set new value (if here)
    	item.setValue(newValue);
    	
    	// update properties
    	if (!updateProperties(oldValue, item.getValue()))
    	{
            // restore name
            item.setValue(oldValue);
            try
            {
            	item.setText(BFileUtils.extractFileName(oldValue, false));
			}
            catch (Exception ex) 
            {
            	appLog.error(ex);
			}
    		showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
    	}
    }
    
    public void editingCanceled(ChangeEvent e) {}
    
    
    // package matching methods
    
    public JComponent buildMainComponent() 
    {
    	 try
    	 {
    		DefaultMutableTreeNode root = BWorkflowUtils.buildTemplatesRoot(getBCenter(), getWorkflowResourceControl());
    		BWorkflowTooltipTree newTree = BWorkflowUtils.createTree(root);
    		// Sorts the root's children with the comparator before the tree is returned.
    		BServices.nodeChildrenChanged(newTree, root, getComparator());
    		newTree.setCellRenderer(renderer);
    		
    		return newTree;
    	 }
		 catch (Exception e)
    	 {
    		appLog.error(e);
    	 }
    	
    	return null;
    }
    
    
    // helper methods
    private boolean isGeneralActionEnabled()
    {
    	return activeItem != null && activeItem.isEnabled() && activeItem.isTemplate();
    }
    
    /**
     * Unlike isGeneralActionEnabled, an editable operation row counts through its parent template;
     * with checkOwnership set, the user must also own the template or be an administrator.
     */
    private boolean isHFTemplateActionEnabled(boolean checkOwnership)
    {
    	boolean rv = false;
    	
    	BWorkflowItem checkItem = activeItem;
    	try
    	{
	    	if (checkItem != null && checkItem.isEditable())
	    	{
	    		// Example: for an editable operation selected under template T, the checks below
	    		// run on T and not on the operation.
	    		if (checkItem.isOperation() && selectedNode != null)
	    		{
	    			// operation - check its parent template
	    			DefaultMutableTreeNode nodeParent = (DefaultMutableTreeNode)selectedNode.getParent();
	    			if (nodeParent != null)
	    			{
	    				checkItem = (BWorkflowItem)nodeParent.getUserObject();
	    			}
	    			else 
	    			{
	    				checkItem = null;
	    			}
	    		}
	    		
	    		rv = checkItem != null && checkItem.isEnabled() && checkItem.isTemplate();
	    		if (rv && checkOwnership)
	    		{
	    			rv = checkItem.isOwner() || getBCenter().getBrisqueUser().isAdministrator();
	    		}	
	    	}
    	}
    	catch(Exception e) {}
    	
    	return rv;
    }

    /**
     * Applies a lock or unlock notice for a template resource to the matching row in the main
     * tree, then refreshes that item in every view.
     */
    void handleResourceEvent(Properties p)
    {
    	String resourceName = getBCenter().getResourceControl().getResourceName(p);
    	if (resourceName != null)
    	{
    		// The resource name is looked up in the main tree only; group trees are refreshed
    		// through updateAllViewsDisplay.
    		DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode)mainTree.findFirstItem(resourceName, false);
    		if (mainNode != null)
    		{
    			BWorkflowItem item = (BWorkflowItem)mainNode.getUserObject();
    			if (item != null)
    			{
    				// Success!
    				boolean isLockEvent = getBCenter().getResourceControl().isLockEvent(p);
    				// A lock event marks the item as locked, and any other event unlocks it.
    				item.setLocked(isLockEvent);
    				updateAllViewsDisplay(item);
    			}
    			else
    			{
    				appLog.error("Unexpected Templates resource failure " + resourceName);
    			}
    		}
    		else
    		{
    			appLog.error("Failed to find HF resource " + resourceName);
    		}
    	}
    	else
    	{
    		appLog.error("Invalid Resource Event " + p);
    	}
    }    

    /**
     * Sends each template notification to its handler by property name; fire_event is false while
     * the handler runs, then set back to true.
     */
    public void handleEvent(PropertyChangeEvent e)
	{
		if (!defaults_initialized) // ignore any generated events if not fully initialized
		{
			appLog.error("event ignored " + e);
			return;
		}
		
		// Cleared so that changes made by the handlers below are not fired back out as new events.
		fire_event = false;
		String propName = e.getPropertyName();

		appLog.debug(propName + ", old = " + e.getOldValue() + ", new = " + e.getNewValue());
		
		if (propName.equals("templateCreated"))
		{
			// New template has been created
			doTemplateCreated(e);
		}
		else if (propName.equals("templateDeleted"))
		{
			// A template has just been deleted
			doTemplateDeleted(e);
		}
		else if (propName.equals("templateModified"))
		{
			// A template has just been modified
			doTemplateModified(e);
		}
		else if (propName.equals("templateRenamed"))
		{
			//A template has been renamed
			doTemplateRenamed(e);
		}
		else if (propName.equals("templateChanged"))
		{
			//A template has been gone through type change
			doTemplateChanged(e);
		}
		else
		{
			appLog.error("Event " + e + "\nNot Handled.");
		}
		
		fire_event = true;
	}
    
    /**
     * Uses the event's new value as the template path, builds its node and inserts it under the
     * main root in comparator order.
     */
    private void doTemplateCreated(PropertyChangeEvent e)
    {
    	// new template just created
    	DefaultMutableTreeNode newNode = BWorkflowUtils.buildTemplateNode(getBCenter(), (String)e.getNewValue(), getWorkflowResourceControl());
    	DefaultMutableTreeNode[] newNodes = {newNode};
    	DefaultTreeModel dtm = (DefaultTreeModel)mainTree.getModel();
    	// The tree lock keeps painting from seeing the model while the child is added.
    	synchronized(mainTree.getTreeLock())
    	{
    		BServices.addNodeChildren(dtm, (DefaultMutableTreeNode)dtm.getRoot(), newNodes, false, getComparator());
    	}
    }
    
    /**
     * Uses the event's old value, since the template no longer exists under any new name.
     */
    private void doTemplateDeleted(PropertyChangeEvent e)
    {
    	// The selection is cleared first so that no action keeps pointing at the deleted template.
    	setActiveItem(null);
    	setSelectedComponent(null);
    	
    	String templateName = (String)e.getOldValue();
    	
    	DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode)mainTree.findFirstItem(templateName, false);
    	if (mainNode != null)
    	{
    		// Passing true here, where doTemplateModified passes false, lets updateAllViewsData
    		// treat this node as deleted in every view.
    		updateAllViewsData(mainNode, true);
    		updateActionsDisplay();
    	}
    }
    
    /**
     * Reloads the named template's data into its existing node, so the row keeps its place while
     * its children are rebuilt.
     */
    private void doTemplateModified(PropertyChangeEvent e)
    {
    	// a template has been modified
    	String templateName = (String)e.getNewValue();

    	DefaultMutableTreeNode node = (DefaultMutableTreeNode)mainTree.findFirstItem(templateName, false);
    	if (node == null)
    	{
    		appLog.error("unexpected error with template " + templateName);
    		return;
    	}
    	
    	setActiveItem(null);

    	synchronized(mainTree.getTreeLock())
		{
    		DefaultTreeModel dtm = (DefaultTreeModel)mainTree.getModel();
    		BWorkflowUtils.reloadTemplateData(getBCenter(), node);
    		// nodeStructureChanged makes the tree rebuild the node's children, which can change
    		// when the template changes.
    		dtm.nodeStructureChanged(node);
		}

		updateAllViewsData(node, false);
    }
    
    /**
     * Renames the row in place: it looks for the old name first and then for the new one, in case
     * the tree already shows the new path.
     */
    private void doTemplateRenamed(PropertyChangeEvent e)
    {
    	// a template has been renamed
    	String templateName = (String)e.getOldValue();
System.out.println("doTemplateRenamed " + templateName);
    	DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode)mainTree.findFirstItem(templateName, false);
    	if (mainNode == null)
    	{
    		templateName = (String)e.getNewValue();
System.out.println("searching new value " + templateName);
    		mainNode = (DefaultMutableTreeNode)mainTree.findFirstItem(templateName, false);
    	}
    	
    	if (mainNode != null)
    	{
    		BWorkflowItem item = (BWorkflowItem)mainNode.getUserObject();
    		try
    		{
    			// Value and text are both taken from the new path, so the row shows the new file
    			// name.
    			item.setValue((String)e.getNewValue());
    			item.setText(BFileUtils.extractFileName(item.getValue(), false));
    			updateAllViewsDisplay(item);
    		}
    		catch (Exception ex)
    		{
    			appLog.error(ex);
    		}
    	}
    }
    
    /**
     * Re-reads the template list from the server and updates the hot-folder flag on each row where
     * it differs; if the list cannot be read, nothing changes.
     */
    private synchronized void doTemplateChanged(PropertyChangeEvent e)
    {
    	setActiveItem(null);
    	
    	// update all tree elements
    	
    	Vector exTemplates;
    	try
    	{
    		exTemplates = BServices.getTemplatesListEx(getBCenter());
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    		return;
    	}
    	// The two arrays are read from the same list and are indexed in parallel, so element i of
    	// each describes the same template.
    	String[] allTemplates = BServices.extractStringList(exTemplates, 2);
    	boolean[] isHFTemplate = BServices.extractBooleanList(exTemplates, 1, 2);
    	
    	int length = allTemplates.length;
    	for (int i = 0; i < length; i++)
    	{
        	DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode)mainTree.findFirstItem(allTemplates[i], false);
        	if (mainNode != null)
        	{
        		BWorkflowItem item = (BWorkflowItem)mainNode.getUserObject();
        		// Only rows whose flag really changed are refreshed, which keeps the number of
        		// view updates small.
        		if (isHFTemplate[i] != item.isHotFolderTemplate())
        		{
        			item.setHotFolderTemplate(isHFTemplate[i]);
        			updateAllViewsDisplay(item);
        		}
        	}
        	else
        	{
        		appLog.error("unexpected error with template " + allTemplates[i]);
        	}
    	}
    }
    
    /**
     * Decides whether a template accepts the current drop; internal drops only need an enabled
     * template, while external files must also pass the timer-driven validation.
     */
    boolean isLegalDrop(BWorkflowItem item)
    {
    	if (item == null || !item.isEnabled() || !item.isTemplate()) return false;
    	
		if (isExternalDropValid())
		{
			// drag external object (from desktop)
			Object[] sourceDnDData = palette.getDragSourceDnDData();
			if (sourceDnDData == null) return false;
			
			// check
			if (lastCheckedItem == item && lastDndData == sourceDnDData)
			{
				return lastIsLegal;
			}
				
			// check DnD data
			lastCheckedItem = item;
			// New drag data drops the cached input data, so validateDragged builds it again for
			// the new files.
			if (lastDndData != sourceDnDData)
			{
				// DnD Data was changed
				lastDndData = sourceDnDData;
				lastDndInputData = null;
			}
			
			// validation runs on the timer
			performDnDValidation();
			// The value may still come from the previous check; when the timer fires,
			// validateDragged updates lastIsLegal, and a later call picks it up from the cache.
			return lastIsLegal;
		}
		
    	return true;
    }
    
    void performDnDValidation()
    {
    	// start timer
     	restartTimer();	  
    }
    
    /**
     * Runs on each timer tick and stores in lastIsLegal whether the dragged files are valid input
     * for lastCheckedItem.
     */
    void validateDragged()
    {
    	if (lastCheckedItem != null)
		{
			try
			{
				// The input data is built once for each set of drag data and reused while the
				// cursor moves between templates.
				if (lastDndInputData == null) lastDndInputData = buildExtensionInputData();
				lastIsLegal = FilesValidationAdapter.isLegalForTemplate(lastCheckedItem.getValue(),
					  lastDndInputData,
					  palette.getBCenter());
			}
			catch(Exception e)
			{
				// A validation failure marks the drop illegal and also cancels the drag source in
				// the palette.
				lastIsLegal = false;
				// stop drag n drop
				palette.setDragSource(null);
			}
		}
    }
    
    /**
     * Carries out a drop on a tree row; an operation row opens its parent template with that
     * operation, and a template row opens the template alone.
     */
    void drop(DefaultMutableTreeNode dropNode, BWorkflowItem dropItem, boolean isAutoSubmit)
    {
    	BWorkflowItem item = dropItem;
    	if (dropItem.isOperation())
    	{
    		dropNode = (DefaultMutableTreeNode)dropNode.getParent();
    		item = (BWorkflowItem)dropNode.getUserObject();
    	}
    	else
    	{
    		// Cleared so that buildJTEArguments receives an operation only when one was the actual
    		// drop target.
    		dropItem = null;
    	}
    	
    	if (isLegalDrop(item))
		{
    		// Scatter runs only for external files; an internal drop on a scatter template opens
    		// JTE instead.
    		if (item.isScatter() && isExternalDropValid())
    		{
    			// scatter the files
    			boolean stat = false;
    			try
    			{
    				// A thrown exception leaves stat false, so the user sees the same failure
    				// message as for a refused scatter.
    				stat = JTServices.execScatterDrop(getBCenter(), item.getValue(), getFilesPaths(), isLocalFiles());
    			}
    			catch(Exception e)
    			{
    				e.printStackTrace();
    			}
    			
    			if (!stat)
    			{
    				showErrorDialog("Scatter Failed!");
    			}
    		}
    		else
    		{
    			// isAutoSubmit is passed both inside the JTE arguments and to startApp itself.
    			palette.startApp("JTE", palette.buildJTEArguments(dropNode, dropItem, false, isAutoSubmit), isAutoSubmit);
    		}
		}
		else
		{
			showErrorDialog("Illegal Input Files For Template!");
		}
    }
    
    /**
     * Actions for the panel menu; each null entry marks a separator.
     */
    public Action[] getPanelActions()
    {
		Action[] rv = 
		{
			new InfoAction(this), 
			null, // separator
			new NewTemplateAction(this), 
			new EditTemplateAction(this),  
			new CreateHotFolderAction(this),
			new RenameTemplateAction(this), 
			new RemoveFromGroupAction(this), 
			new DeleteTemplateAction(this),
			null, // separator
			new ImportTemplateAction(this), 
			new ExportTemplateAction(this), 
			new CreateTemplateShortcutAction(this),
		};
		
		return rv;
	}
    

    //------------------------------- inner classes
    
    static class NewTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	NewTemplateAction(BTemplatesListPanel owner)
    	{
    		super("New Template");
    		this.owner = owner;
    		init();
    	}
    	
    	NewTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}
    	
		public void actionPerformed(ActionEvent e)
		{
			// Clears the selection before opening JTE with no arguments, so it starts on an empty
			// template.
			owner.setActiveItem(null);
			owner.palette.startApp("JTE", new Object[0], false);
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Opens a clean JTE");
		}
	} // end class NewTemplateAction

	static class EditTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	EditTemplateAction(BTemplatesListPanel owner)
    	{
    		super("Edit Template");
    		this.owner = owner;
    		init();
    	}
    	
    	EditTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}
    	
		public void actionPerformed(ActionEvent e)
		{
			// The busy state wraps the launch, and setBusy(false) still runs when the launch
			// throws, because the exception is caught.
			owner.setBusy(true);
			try
			{
				BWorkflowItem item = owner.getActiveItem();
				// An operation row opens its parent template with that operation; a template row
				// opens the template with no operation.
				if (item.isOperation())
				{
					owner.palette.startApp("JTE", (DefaultMutableTreeNode)owner.selectedNode.getParent(), item, false);
				}
				else if (item.isTemplate())
				{
					owner.palette.startApp("JTE", owner.selectedNode, (BWorkflowItem)null, false);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			owner.setBusy(false);
		}
		
		/**
		 * The enabled state is worked out again on every query from the current selection, without
		 * the ownership check.
		 */
		public boolean isEnabled()
		{
			setEnabled(owner.isHFTemplateActionEnabled(false));
			return enabled;
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Opens the template in JTE");
		}
	} // end class EditTemplateAction
	
	static class CreateHotFolderAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	CreateHotFolderAction(BTemplatesListPanel owner)
    	{
    		super("Create Hot Folder");
    		this.owner = owner;
    		init();
    	}
    	
    	public boolean isEnabled()
		{
			setEnabled(owner.isGeneralActionEnabled());
			return enabled;
		}
    	
		public void actionPerformed(ActionEvent e)
		{
			// start HFSetupDialog with specific template
			String templateFullPath = owner.getActiveItem().getValue(); // item MUST be good!
			// The template path goes in as the single entry of a string array, in the second
			// argument slot.
			owner.palette.startApp("HFSetupDialog", new Object[]{null, new String[]{templateFullPath}}, false);
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Open HF setup with selected template assigned");
		}
	} // end class CreateHotFolderAction
	
	static class RenameTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	RenameTemplateAction(BTemplatesListPanel owner)
    	{
    		super("Rename Template");
    		this.owner = owner;
    		init();
    	}
    	
    	RenameTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}
    	
		/**
		 * Rename is done as an in-place edit; the result comes back through editingStopped.
		 */
		public void actionPerformed(ActionEvent e)
		{
     		((JTree)owner.getSelectedComponent()).startEditingAtPath(new TreePath(owner.selectedNode.getPath()));
		}
		
		/**
		 * Renaming requires that the user own the template or be an administrator.
		 */
		public boolean isEnabled()
		{
			setEnabled(owner.isHFTemplateActionEnabled(true));
			return enabled;
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Template name becoms editable");
		}
	} // end class RenameTemplateAction


	static class RemoveFromGroupAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	RemoveFromGroupAction(BTemplatesListPanel owner)
    	{
    		super("Remove From Group");
    		this.owner = owner;
    		init();
    	}
    	
    	RemoveFromGroupAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}
    	
		/**
		 * Takes the template, or the parent template of an operation row, out of the selected
		 * group tree and stores the group without it.
		 */
		public void actionPerformed(ActionEvent e)
		{
			BWorkflowItem item = owner.getActiveItem();
    		if (!item.isTemplate())
    		{
    			// get parent
    			appLog.debug("Item is not Template, check parent");
    			DefaultMutableTreeNode node = (DefaultMutableTreeNode)owner.selectedNode.getParent();
    			item = (BWorkflowItem)node.getUserObject();
    			if (!item.isTemplate())
    			{
    				appLog.error("Unexpected error for item " + item);
    				return;
    			}
    		}
    		
    		// updateModel returns the child index that is used for the stored entry, so child 0
    		// becomes position 1.
    		int child = ((BWorkflowTooltipTree)owner.getSelectedComponent()).updateModel(item, true);
    		// The null argument is the fourth parameter, which the three-argument call in
    		// dragAndDrop does not pass.
    		if (!owner.updateProperties(owner.op.getSelectedIndex(), child + 1, item.getValue(), null))
            {
                owner.showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
            }
    		owner.setActiveItem(null);
		}
		
		public boolean isEnabled()
		{
			// Enabled only in a group view; removing from the All Templates view is not offered.
			boolean enabledCondition = (owner.getSelectedComponent() != owner.getMainComponent());
			enabledCondition &= owner.getActiveItem() != null;
			setEnabled(enabledCondition);
			return enabled;
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Removes template from custom group");
		}
	} // end class RemoveFromGroupAction

	static class DeleteTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	DeleteTemplateAction(BTemplatesListPanel owner)
    	{
    		super("Delete Template");
    		this.owner = owner;
    		init();
    	}
    	
    	DeleteTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}

		public void actionPerformed(ActionEvent e)
	    {
			// The result index goes to modalAppClosed to finish or cancel the delete.
			int n = BOptionPane.showOptionDialog(
				null,
				HF_DELETE_TEXT,
				HF_DELETE_TITLE,
				BOptionPane.OK_CANCEL_OPTION,
				BOptionPane.QUESTION_MESSAGE,
				null,
				HF_DELETE_OPTIONS,
				HF_DELETE_OPTIONS[0]
			);
			
	        owner.modalAppClosed(n);
	    }
		
		/**
		 * Enabled only in the All Templates view, and only for the template's owner or an
		 * administrator.
		 */
		public boolean isEnabled()
	    {
			boolean enabledCondition = (owner.getSelectedComponent() == owner.getMainComponent());
			enabledCondition &= owner.isHFTemplateActionEnabled(true);
			setEnabled(enabledCondition);
	    	return enabled;
	    }
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Deletes template permanently");
		}
	} // end class DeleteTemplateAction

	static class ExportTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	ExportTemplateAction(BTemplatesListPanel owner)
    	{
    		super("Export Template");
    		this.owner = owner;
    		init();
    	}
    	
    	ExportTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}

		/**
		 * Exports the selected template, or the parent template of an operation row; a failure is
		 * only logged.
		 */
		public void actionPerformed(ActionEvent e)
		{
			BWorkflowItem item = owner.getActiveItem();
    		if (item != null)
    		{    			
	    		if (!item.isTemplate())
	    		{
	    			// get parent
	    			appLog.debug("Item is not Template, check parent");
	    			DefaultMutableTreeNode node = (DefaultMutableTreeNode)owner.selectedNode.getParent();
	    			item = (BWorkflowItem)node.getUserObject();
	    		}
    		}
    		
			if (item != null && item.isTemplate())
    		{
    			if (!BTemplatesUtils.exportTemplate(owner.getBCenter(), item.getValue()))
    			{
    				appLog.error("Export failed for " + item);
    			}
    		}
    		else
    		{
    			appLog.error("Unexpected error for item " + item);
    		}
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Exports template");
		}
	} // end class ExportTemplateAction

	static class ImportTemplateAction extends AbstractAction
	{
    	private final BTemplatesListPanel owner;
    	
    	ImportTemplateAction(BTemplatesListPanel owner)
    	{
    		super("Import Template(s)");
    		this.owner = owner;
    		init();
    	}
    	
    	ImportTemplateAction(BTemplatesListPanel owner, String text)
    	{
    		super(text);
    		this.owner = owner;
    		init();
    	}

		public void actionPerformed(ActionEvent e)
		{
			// A false result covers both a cancelled and a failed import, and neither is shown to
			// the user.
			if (!BTemplatesUtils.importTemplates(owner.getBCenter()))
			{
				// aborted or failed
				appLog.debug("Import failed or aborted");
			}
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Imports template");
		}
	} // end class ImportTemplateAction

	static class InfoAction extends AbstractAction
	{
		private final BTemplatesListPanel owner;

		InfoAction(BTemplatesListPanel owner)
		{
			super("Info");
			this.owner = owner;
			init();
		}

		InfoAction(BTemplatesListPanel owner, String text)
		{
			super(text);
			this.owner = owner;
			init();
		}
		
		/**
		 * The info viewer receives whatever buildInfoArguments puts together from the current
		 * selection.
		 */
		public void actionPerformed(ActionEvent e)
		{
			owner.palette.startApp("WFP_INFO", owner.buildInfoArguments(), false);
		}
		
		/**
		 * Reports the state straight from the selection, without calling setEnabled as the other
		 * actions do.
		 */
		public boolean isEnabled()
		{
			return owner.isGeneralActionEnabled();
		}

		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Shows template info");
		}
	} // end class InfoAction

	static class CreateTemplateShortcutAction extends AbstractAction
	{
		private final BTemplatesListPanel owner;

		CreateTemplateShortcutAction(BTemplatesListPanel owner)
		{
			super("Create Template Shortcut");
			this.owner = owner;
			init();
		}

		CreateTemplateShortcutAction(BTemplatesListPanel owner, String text)
		{
			super(text);
			this.owner = owner;
			init();
		}
		
		/**
		 * Resolves an operation row to its template the same way as ExportTemplateAction before
		 * creating the shortcut.
		 */
		public void actionPerformed(ActionEvent e)
		{
			BWorkflowItem item = owner.getActiveItem();
    		if (item != null)
    		{    			
	    		if (!item.isTemplate())
	    		{
	    			// get parent
	    			appLog.debug("Item is not Template, check parent");
	    			DefaultMutableTreeNode node = (DefaultMutableTreeNode)owner.selectedNode.getParent();
	    			item = (BWorkflowItem)node.getUserObject();
	    		}
    		}
    		
			if (item != null && item.isTemplate())
    		{
    			if (!BTemplatesUtils.createTemplateShortcut(owner.getBCenter(), item.getValue()))
    			{
    				appLog.error("Shortcut creation failed for " + item);
    			}
    		}
    		else
    		{
    			appLog.error("Unexpected error for item " + item);
    		}
		}
		
		private void init()
		{
			putValue(SHORT_DESCRIPTION, "Creates Template Shortcut");
		}
	} // end class CreateTemplateShortcutAction

	/**
	 * One instance serves as the mouse listener for every tree and group button, and as the
	 * selection listener for every tree.
	 */
	private static class TemplatesPopupListener extends MouseAdapter implements TreeSelectionListener
	{
		private final BTemplatesListPanel owner;
	    
		private TemplatesPopupListener(BTemplatesListPanel owner)
		{
		    this.owner = owner;
		}
		
	    public void mouseReleased(MouseEvent e)
	    {
	    	// Popups are checked on both press and release because platforms differ on which of
	    	// the two is the popup trigger.
	    	maybeShowPopup(e);
	    }

	    public void mousePressed(MouseEvent e)
	    {
	    	maybeShowPopup(e);
	    }
	    
	    /**
	     * A double-click on an enabled tree opens the clicked template in JTE, except for
	     * hot-folder templates, where an information message is shown instead.
	     */
	    public void mouseClicked(MouseEvent e)
	    {
	    	if (isDoubleClick(e))
	    	{
	    		// Clears any pending external drag source so that the open below is not treated as
	    		// an external drop.
	    		owner.palette.setDragSource(null);
	    		
	    		BWorkflowItem item = owner.getActiveItem();
    			if (item == null || !item.isEnabled()) return;
    			
    			boolean showInformationMessage = item.isHotFolderTemplate();

		    	if (item.isOperation())
		    	{
		    		// For an operation row, the row under the pointer is resolved to its parent,
		    		// whose hot-folder flag decides what happens.
		    		DefaultMutableTreeNode node = owner.getNodeForLocation((JTree)owner.getSelectedComponent(), e.getX(), e.getY());
		    		if (node == null) return;
		    		
		    		node = (DefaultMutableTreeNode)node.getParent();
		    		BWorkflowItem parentItem = (BWorkflowItem)node.getUserObject();
		    		if (parentItem == null || !parentItem.isEnabled()) return;
		    		
		    		showInformationMessage = parentItem.isHotFolderTemplate();
		    	}
		    	
		    	if (showInformationMessage)
		    	{
		    		BOptionPane.showMessageDialog(
						null,
						HF_TEMPLATE_MESSAGE,
						HF_TEMPLATE_TITLE,
						BOptionPane.INFORMATION_MESSAGE
					);
		    	}
		    	else
		    	{
		    		// Uses the drop path with move semantics, so the template opens without
		    		// auto-submit.
		    		owner.dragAndDrop(owner.getSelectedComponent(), owner.getSelectedComponent(), e.getX(), e.getY(), DnDConstants.ACTION_MOVE);
		    		owner.updateActionsDisplay();
		    	}
	    	}
	    }
	    
	    // implementation of TreeSelectionListener (see MouseAdapter)
	    public void valueChanged(TreeSelectionEvent e)
		{
	    	TreePath tp = e.getPath();
	    	if (tp == null) return;
	    	
	    	owner.selectedNode = (DefaultMutableTreeNode)tp.getLastPathComponent();
	    	if (owner.selectedNode == null) return;
	    	
			owner.setActiveItem((BWorkflowItem)owner.selectedNode.getUserObject());
			owner.updateActionsDisplay();
		}
	    
	    /**
	     * True only for exactly two clicks that are not a popup trigger, on a tree that is
	     * enabled; clicks on buttons never count.
	     */
	    private boolean isDoubleClick(MouseEvent e)
	    {
	    	boolean isDoubleClick = !e.isPopupTrigger();
	    	isDoubleClick &= e.getClickCount() == 2;
	    	if (e.getSource() instanceof JTree)
	    	{
	    		isDoubleClick &= ((JTree)e.getSource()).isEnabled();
	    	}
	    	else
	    	{
	    		isDoubleClick = false;
	    	}
	    	
	    	return isDoubleClick;
	    }

	    /**
	     * On a popup trigger, the clicked component becomes the selected one; an enabled tree
	     * shows the menu for a template row, and an enabled button shows the group menu.
	     */
	    private void maybeShowPopup(MouseEvent e)
	    {
	    	if (e.isPopupTrigger())
	    	{
	    		owner.setActiveItem(null); // no need to call updateActionsDisplay();
	    		// change last selected component
	    		Component comp = e.getComponent();
	    		owner.setSelectedComponent((JComponent)comp); // no need to call updateActionsDisplay();
	    					    		
		    	JPopupMenu popup = null;
		    	if (comp instanceof JTree)
		    	{
			    	JTree tree = (JTree)comp;
			    	if (tree.isEnabled())
			    	{
			    		// The row under the pointer becomes selectedNode even if it was not
			    		// selected before; a click on empty space shows no menu.
			    		owner.selectedNode = owner.getNodeForLocation(tree, e.getX(), e.getY());
			    		if (owner.selectedNode == null) return;

			    		BWorkflowItem item = owner.getActiveItem();
			    		if (item != null)
			    		{
			    			if (item.isTemplate() && item.isEnabled())
			    			{
			    				popup = owner.getPopupMenu(item);
			    			}
			    		}
			    	}
		    	}
		    	else if (comp instanceof JButton)
		    	{
		    		JButton btn = (JButton)comp;
		    		if (btn.isEnabled())
		    		{
		    			popup = owner.getPopupMenu(btn);
		    		}
		    	}
		    	
		    	if (popup != null)
		    	{
		    		Point p = e.getPoint();
		    		// The point is adjusted by BUtils against the popup's size before the menu is
		    		// shown.
		    		p = BUtils.getLocationForPopupMenu(e.getComponent(), p.x, p.y, popup);
		    		popup.show(e.getComponent(), p.x, p.y);
		    	}
	    	}
	    }
	} // end class TemplatesPopupListener

	/**
	 * An inner class rather than a static one, so each timer tick can call validateDragged on this
	 * panel.
	 */
	class TimerActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	validateDragged();
        }
    }


	
}
