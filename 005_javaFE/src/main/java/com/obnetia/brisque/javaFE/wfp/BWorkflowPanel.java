/*
 * Builds a Swing panel that shows workflow items as groups of trees in a BOutlookPanel, with one
 * button per group, and keeps those groups in step with server-side properties. Each group's
 * content component is recorded in srcs, and both the content and its button are recorded in trgs
 * as drag-and-drop targets; the order of srcs matches the element order of the outlook panel, so
 * indexes move between them. Local add, rename and remove operations send updates through
 * updateProperties while fire_event is true. Events from other clients arrive in handleGroupEvent
 * with fire_event turned off, so applying them sends nothing back. Subclasses supply the keys, the
 * main component, the menus and the drag-and-drop rules.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BOutlookPanel;
import com.obnetia.brisque.common.ui.BSearchPanel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDFilesSelection;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateData;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * BWorkflowPanel  
 */
abstract class BWorkflowPanel extends JPanel {

    BSearchPanel         search;    
    
    BWorkflowPalette     palette;
    
    /**
     * Group button or content component that the group operations act on; callers set it just
     * before updateSelected or removeSelected and clear it afterwards.
     */
    JComponent           selectedComponent;

    /**
     * Item whose actions are currently offered; setActiveItem stores null instead of a disabled
     * item.
     */
    BWorkflowItem        activeItem;
    
    /**
     * Computed by determineDropSource and read through isExternalDropValid(), which also requires
     * a drag source on the palette.
     */
    boolean isExternalDropValid = false;

    /**
     * Node last picked by getNodeForLocation or changeValue; modalAppClosed reads its parent to
     * find the enclosing template or hot folder.
     */
    DefaultMutableTreeNode selectedNode;
    
    /**
     * Content components in the order they were added (the inner component, not its scroll pane);
     * index i here is element i of op, which remove, getComponentAt and changeValue rely on.
     */
    final Vector         srcs = new Vector(5);

    /**
     * Drag-and-drop targets: every added content component plus every group button created by
     * addButton.
     */
    final Vector         trgs = new Vector(5);
    
    /**
     * Created by createOutlookPanel and cleared by close, which is why most methods check it for
     * null first.
     */
    BOutlookPanel        op;
    
    /**
     * Group index whose title was being edited before the current one; editGroupTitleAt shifts
     * currentEditingIndex into it.
     */
    private int lastEditingIndex    = -1;
    /**
     * Group index whose title is being edited now; updateSelected sends it as the group key when a
     * rename is committed.
     */
    private int currentEditingIndex = -1;
    BWorkflowResourceControl              rc;
    /**
     * Button whose title editing was started by editGroupTitleAt; canAddGroup skips it so that
     * keeping a group's own name is not counted as a duplicate.
     */
    private JButton      editedButton = null;
    private WorkflowComparator comparator = null;
    
    static final boolean GROUP_TOOLTIPS_ENABLED = false;
    
    /**
     * Static, so the last checked item and the drag data below are shared by every panel instance,
     * and close on any panel clears them for all.
     */
    static volatile BWorkflowItem lastCheckedItem = null;

    /**
     * Drag data read by getFilesPaths and isLocalFiles: element 0 is the source marker ("L" for
     * local files) and element 1 is a String array of paths.
     */
    static volatile Object[]      lastDndData     = null;
    static volatile Object[]      lastDndInputData= null;
    /**
     * Result of the last drop check; restartTimer resets it to false until a new check runs.
     */
    static volatile boolean       lastIsLegal     = false;
    
    static final boolean CHECK_EXTENSIONS = true;

    /**
     * One-shot timer created on the first restartTimer call; close stops and drops it.
     */
    Timer                dndTimer       = null;
    boolean lockedForOSXDnDBug           = false;

    BWorkflowBottomPanel bottomPanel;

    private static final String GROUP_PREFIX = "Group ";
    /**
     * When true, adding or removing a group asks BCenter to refresh its drag-and-drop
     * registrations.
     */
    boolean defaults_initialized = false;
    /**
     * Also turned off while remote events are applied or a failed change is rolled back, so those
     * local changes are not sent again.
     */
    boolean fire_event = false; //Enables sending update requests

    protected static final BLog appLog = new BLog(BWorkflowPalette.class.getName()); 

    /**
     * Indexes understood by getPopupMenu(int); any other value yields no menu.
     */
    private static final int CUSTOM_MENU  = 0;
    private static final int GROUP_MENU   = 1;

    /**
     * Closes WorkflowPanel, so all references to it could be free.
     */
    void close() {

        activeItem      = null;
        palette         = null;

        if (search != null)
            search.removeAll();
            
        search          = null;
        selectedComponent      = null;
        selectedNode	= null;
        
        if (op != null)
            op.removeAll();
            
        op              = null;
        
        if (bottomPanel != null)
            bottomPanel.removeAll();
            
        bottomPanel = null;

        lastCheckedItem = null;
        lastDndData     = null;

        // The timer is stopped before the reference is dropped so a pending callback cannot run
        // against the closed panel.
        if (dndTimer != null && dndTimer.isRunning()) {
            dndTimer.stop();
        }
        dndTimer = null;
        
        // Both collections are emptied after op is gone, leaving no buttons or content components
        // reachable through them.
        srcs.removeAllElements();
        trgs.removeAllElements();
        
        removeAll();
    }


    protected abstract void init();


    BWorkflowPanel(BWorkflowPalette palette) {
        this.palette = palette;
    }

    final BOutlookPanel getOutlookPanel() {
        return op;
    }
    
    abstract BWorkflowResourceControl getWorkflowResourceControl();


    /**
     * Each call restarts a 170 ms one-shot delay, so the listener runs only once the calls stop
     * arriving for that long; until then the last drop check counts as not legal.
     */
    void restartTimer() {

        // The listener comes from getDnDActionListener, which returns null here and is meant to be
        // supplied by a subclass.
        if (dndTimer == null) { //first time
            dndTimer = new Timer(170, getDnDActionListener());
            dndTimer.setRepeats(false);
        } else {
            dndTimer.stop();
        }

        lastIsLegal = false;
        dndTimer.restart();
    }


    /**
     * Creates array of menuitems according to actions array.
     * @param actions
     * @return array of menuitems created from actions
     */
    final static synchronized JMenuItem[] buildMenuItems(Action[] actions) {

        int length = actions.length;

        JMenuItem[] menuItems = new JMenuItem[length];

        //Creating popup menu items
        for (int i = 0; i < length; i++) {
            if (actions[i] != null)
                menuItems[i] = new JMenuItem(actions[i]);
        }

        return menuItems;
    }


    //------------------------------------------------------------------
    // Popups & Related stuff
    //------------------------------------------------------------------

    /** Provides PopupMenu according to index.
     *  @param  index the index of popupmenu to provide.
     *  @return PopupMenu according to index or <i>null</i>.
     */
    private JPopupMenu getPopupMenu(int index) {

        switch (index) {
            case CUSTOM_MENU:
                return buildCustomMenu();
            case GROUP_MENU:
                return buildGroupMenu();
            default:
                return null;
        }
    }

    /**
     * Requires a subclass override of buildCustomMenu that returns a menu, because the base
     * version returns null and setLabel is called on the result.
     */
    final JPopupMenu getPopupMenu(BWorkflowItem item) {

        JPopupMenu menu = getPopupMenu(CUSTOM_MENU);
        menu.setLabel(item.getText());

        return menu;
    }


    /**
     * Group menus are built from the palette's group actions, labelled with the button's text.
     */
    final JPopupMenu getPopupMenu(JButton btn) {

        JPopupMenu menu = getPopupMenu(GROUP_MENU);
        menu.setLabel(btn.getText());

        return menu;
    }


    //------------------------------------------------------------------
    // JPanel Related stuff
    //------------------------------------------------------------------

    /**
     * Adds the specified component to the this panel.
     * This comp settings constraint = null, and index = 'end of vector containers'.
     */
    public final Component add(Component comp) {
        // Passes -1 as the insert index; the three-argument add appends every group at the end
        // whatever index it is given.
        add(comp, null, -1);
        return comp;
    }


    /**
     * Adds the specified component to the this panel.
     * This comp settings constraint = null, and
     * the index specifies the position at which the
     * specified component should be inserted.
     */
    public final Component add(Component comp, int index) {
        add(comp, null, index);
        return comp;
    }


    /** 
     * Hook for subclasses to validate a component before it is added.
     *
     * @param comp the component to check
     */
    void checkComponent(Component comp) { 
    }


    //----- Needed for initializing Group's Components ----------------------

    Icon getGroupIcon() {
        return  null; //because we don't want icon's to be added.
    }


    //----- Needed for Drag and Drop  ------------------------------------------------------


    /**
     * Invoked when dragging over something from an external source
     * (source outside of WorkflowPalette).
     *
     * If source is null nothing is done; otherwise the source's BApplication
     * is set as the palette's drag source and isAcceptableFromAppSource
     * decides whether the external drop is valid.
     *
     * @param source the source of DnD
     * @param target the target of DnD ... used for isAcceptableFromAppSource
     */
    void determineDropSource(Component source, Component target) {

        // Reset before anything else, so the early return for a null source leaves the drop marked
        // invalid.
        isExternalDropValid = false;

        if (source == null) {
            appLog.info("source is null!");
            return;
        }

        //Find the BApplication that triggered our changedStateListener ... may be null.
        palette.setDragSource(((JComponent)source).getClientProperty("BAPP"));

        isExternalDropValid = isAcceptableFromAppSource(target);
    }

    final void updateActionsDisplay() {
    	if (bottomPanel != null) {
    		bottomPanel.updateDisplay();
    	}
    }


    /**
     * Invoked from determineDropSource, to understand is this source supported or not.
     *
     * @return true if the source BApplication is supported.
     */
    boolean isAcceptableFromAppSource(Component target) {

        if (target instanceof JButton) { 
            //Group buttons are not accepted as external drop targets
            return false;
        }

        // Depends on determineDropSource having just stored the drag source on the palette.
        BApplication bApp = palette.getDragSource();

        if (bApp == null)
            return false;

        return "FB".equals(bApp.getAppID());    //Only the File Browser is acceptable
    }


    /**
     * A non-zero result means the modal application changed something, and the value of the
     * affected template or hot folder is sent as an item-level update (group and tab keys -1, new
     * value null).
     */
    void modalAppClosed(int result) {
        if (result != 0) {
            // The active item must be set here, since it is dereferenced without a null check.
            BWorkflowItem item = getActiveItem();
            appLog.debug("modal App Closed, with selected Item : "+item);
            String value = null;
            // Templates and hot folders send their own value; an operation sends its parent's
            // value only when that parent is a template or hot folder; any other item sends
            // nothing.
            if (!item.isTemplate() && !item.isHotFolder()) {
                if (item.isOperation()) {
                    appLog.debug("Item is Operation, checking parent");
                    // Assumes selectedNode is the tree node of the active item, as set by
                    // getNodeForLocation or changeValue.
                    DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)selectedNode.getParent();
                    if (parentNode != null) {
                        item = (BWorkflowItem)parentNode.getUserObject();
                        appLog.debug("parent is "+item+", isTemplate? "+item.isTemplate()+
                                " , isHF? "+item.isHotFolder());
                        if (item.isTemplate() || item.isHotFolder())
                            value = item.getValue();
                    }
                }
            } else {
                value = item.getValue();
            }
            if (value != null && !updateProperties(value, null))
                showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
        }
    }


    //----- Needed for Menu actions ------------------------------------------

    /**
     * Creates the outlook panel holding the groups.
     */
    void createOutlookPanel() {

        // Group methods treat element 0 specially: editGroupTitleAt refuses it and
        // getNextGroupName skips it, so only elements from index 1 are user groups.
        op = new BOutlookPanel(1);
        op.setBorder(null);
        op.setOpaque(false);
    }
    

    abstract Action[] getPanelActions();
    

    /**
     * Any exception while reaching the connector, including a missing BCenter, becomes a null
     * result.
     */
    final BConnector getBConnector() {
        try {
            return palette.getBCenter().getConnector();
        } catch(Exception e) {
            return null;
        }
    }
    
    final BCenter getBCenter() {
        return palette.getBCenter();
    }
    
    BApplication getBApplication() {
    	return palette;
    }
    
    final String getUserName() {
    	return palette.getBCenter().getUserName();
    }


    final Vector getDnDSources() { 
        return srcs; 
    }

    final Vector getDnDTargets() { 
        return trgs; 
    }
    
    
    /**
     * Returns the drag and drop action accepted for the given source and target.
     */
    abstract int acceptDragAndDrop(Component src, Component trg, int x, int y);
    
    abstract boolean isLegalDrop(BWorkflowItem item);
    
    abstract void dragAndDrop(Component src, Component trg, int srcIndex, int trgIndex, int action);
    
    abstract boolean startDragAndDrop(Component comp, int x, int y);
    

    /**
     * Build's and return's the main component/container for this panel's.
     *  
     * @return the main component of this panel
     */
    abstract JComponent buildMainComponent();
    
    

    /**
     * Returns the main component of this panel.
     * This method can return null.
     */
    public abstract JComponent getMainComponent();
    

    //------------------- API --------------------------------------------------------

    JComponent getComponentAt(int index) {
        // The index is an outlook-panel element index, valid because srcs is kept in the same
        // order as the elements of op.
        return (JComponent)srcs.elementAt(index);
    }

    final BWorkflowItem getActiveItem() {
        return activeItem;
    }

    
    final void setSelectedComponent(JComponent selectedComponent) {
        this.selectedComponent = selectedComponent;
    }
    
    final void setActiveItem(BWorkflowItem activeItem) {
    	if (activeItem != null && !activeItem.isEnabled()) {
    		this.activeItem = null;
    	} else {
    		this.activeItem = activeItem;  //It's ok with display without active item.
    	}
    }
    

    
    /**
     * Builds "<secondary key> is locked", then adds " by User u" and either " from this machine."
     * when the owner's host equals this client's host, or " from Host h"; if no owner properties
     * are found or reading them throws, the short message is shown.
     */
    public final void showResourceLockedMessage(BWorkflowItem item) {

        String id = getWorkflowResourceControl().getLockTypeGroupID();

        BResourceControl rc = getBCenter().getResourceControl();
        Properties p = rc.getOwnerProperties(id, item.getValue());
        String message = getSecondaryKey()+" is locked";
        if( p != null ){
        	try {
            	String host = rc.getHostName(p);
            	                
            	message += " by User "+rc.getUserName(p);
            	if( (host != null) && (host.equals(getBCenter().getClientHostName())) )
            		message += " from this machine.";
            	else
            		message += " from Host "+host;
            	
			} catch (Exception e) {
				//do nothing ...no more message information
			}
        }
        BOptionPane.showMessageDialog(null,
                                      message,
                                      "Locked "+getSecondaryKey(),
                                      JOptionPane.INFORMATION_MESSAGE);
    }    
    

    /**
     * Shows an error dialog with specified message.
     * @param messageText the message to show
     */
    void showErrorDialog(String messageText) {
        showErrorDialog("Workflow Palette", messageText);
    }

    /**
     * Shows an error dialog with specified message and the title.
     * @param title for the dialog
     * @param messageText the message to show
     */
    void showErrorDialog(String title, String messageText) {

        BOptionPane.showMessageDialog(null,
                                      messageText,
                                      title,
                                      JOptionPane.ERROR_MESSAGE);
    }  
    

    /**
     * Indexes outside 1..count-1 are ignored, so element 0 can never be renamed.
     */
    private void editGroupTitleAt(int index) {
        if (op != null) {
        	if (index < 1 || index >= op.getElementCount())
        		{return;}

            //To distinguish between the group editing in tabs for EF
            lastEditingIndex    = currentEditingIndex;
            // On the first edit both indexes become the same; editing group 3 and then group 5
            // gives last=3, current=3 and then last=3, current=5.
            if ( lastEditingIndex == -1)
                lastEditingIndex = index;
            currentEditingIndex = index;
            
            op.editTitleAt(index); //Calling the edit title for the proper index.
            // Remembered so the commit in updateEditedButton can restore or apply the title on
            // this button.
            editedButton = op.getButtonAt(index);//Needed to send property event.
        }
    }

    /**
     * For a button, the matching element is found by a linear search from index 1; any other
     * component edits the currently selected group.
     */
    public final void editGroupTitle(JComponent c) {
        if (op != null) {
            if (c instanceof JButton) {

                int length = op.getElementCount();
                for (int i=1; i<length; i++) {
                    if (op.getButtonAt(i) == c) {
                        editGroupTitleAt(i);
                    }
                }
                return;
            }

            editGroupTitleAt(op.getSelectedIndex());
        }
    }


    /**
     * Used after addNewGroup appends a group, so the new group opens straight into title editing.
     */
    public final void editLastGroupTitle() {

        if (op != null) {
            editGroupTitleAt(op.getElementCount()-1);
        }
    }


    /**
     * Handles events from BConnector.
     * @param evt
     */
    abstract void handleEvent(PropertyChangeEvent evt);
    
    
    abstract void handleResourceEvent(Properties p);
 

    /**
     * Handles a group update event.
     * @param data the update data
     * @param localSourceEvent true if the event originated locally
     */
    void handleGroupEvent(WfpUpdateData data, boolean localSourceEvent) {
    	
    	synchronized(this) {
	    	String userName = getBCenter().getUserName();
	    	if( userName == null || !userName.equalsIgnoreCase(data.getUserName()))
	    		{return;}
	    	
	    	userName = null;
	        fire_event = false;
	        appLog.debug("handling GroupEvent "+data);
	        
	        int size = op.getElementCount();
	        int index  		= data.getGroupIndex();
	        int actionType  = data.getActionType();
	        String groupName = data.getGroupName();
	
	        // Action 1 adds a group only when its index is past the current element count; with 4
	        // elements an add for index 4 appends a group, while an add for index 2 is taken as
	        // already present and ignored.
	        if (actionType == 1) { //add
	            if( index >= size)
	            	add(BWorkflowUtils.createEmptyTree(), groupName, -1);
	        } else if (index < size) {
	            setSelectedComponent(op.getButtonAt(index));
	            
	            switch(actionType) {
	                case 0 : //delete

						// Deletes only events from other clients whose group name still matches
						// the title at that index; local deletes were already applied when they
						// were made.
						if( !localSourceEvent && groupName != null &&
								groupName.equals(op.getTitleAt(index)) )
							removeSelected();
						else
							{appLog.error("Can't find group to delete, sourceEvent = "+data);}
	                	break;
	                case 2 : //update
	                	// With fire_event off, updateSelected only renames the button if its title
	                	// still equals the old value.
	                	updateSelected(data.getOldValue(), data.getNewValue());
	                    break;
	            	case 3 : //modify
	            		handleModification(data,localSourceEvent);
	                	break;
	                default    :
	                    appLog.error("unhandled action, sourceEvent = "+data);
	                break;
	            }
	        } else if( !localSourceEvent ) {
	        	appLog.error("Can't Delete/Modify non-existant Group");
	        }
	        // Selection is cleared and fire_event restored on every path past the user check, even
	        // when the action was not handled.
	        setSelectedComponent(null);
	        validateSelected();
	        fire_event = true;
        }
    }
    
    
    /**
     * Applies a change to one member of a group; the member index is 1-based, so member 2 is child
     * 1 of the group's root, and -1 means the event has no member.
     */
    private void handleModification(WfpUpdateData data, boolean localSourceEvent) {
        
    	
        int subIndex = data.getGroupMemberIndex();
    	if( subIndex == -1 )
    		{return;}
    	
    	setSelectedComponent(null);
    	setActiveItem(null);
    	    	
    	// A local delete was already applied in the group tree, so only the selection reset above
    	// is needed.
    	if( localSourceEvent && data.getNewValue() == null ) {
        	return;
        }

    	BWorkflowTooltipTree destTree =
    		(BWorkflowTooltipTree)getComponentAt(data.getGroupIndex());
    	DefaultTreeModel model = (DefaultTreeModel)destTree.getModel();
    	BWorkflowTooltipTree mainTree = (BWorkflowTooltipTree)getMainComponent();
    	
    	DefaultMutableTreeNode modelRoot = (DefaultMutableTreeNode)model.getRoot();

    	// A member index up to the child count refers to an existing node; a larger one means a
    	// new member, so with 3 children index 2 refers to child 1 and index 4 adds a node.
    	if( subIndex <= modelRoot.getChildCount() ){
    		DefaultMutableTreeNode deleteThisNode =
    			(DefaultMutableTreeNode)model.getChild(modelRoot, subIndex-1);
    		
    		if( deleteThisNode != null ){
    			BWorkflowItem removed = (BWorkflowItem)deleteThisNode.getUserObject();
    			if( data.getNewValue() == null ){
    				String nodeValue = removed.getValue();
    				
    				appLog.debug("delete, node value = "+nodeValue);
    				// The node is removed only if it still holds the old value; otherwise the
    				// removal is taken as already done.
    				if( nodeValue.equals(data.getOldValue()) ){
    					synchronized(destTree.getTreeLock()) {					
    						model.removeNodeFromParent(deleteThisNode);
    					}
	    			} else {
	    				appLog.debug("Already removed ");
	    				return;
	    			}
	    		} else {
	    			// A changed member is looked up by its new value in the main tree, and every
	    			// view holding that item is refreshed from it.
	    			DefaultMutableTreeNode mainTreeNode =
	    				(DefaultMutableTreeNode)mainTree.findFirstItem(data.getNewValue(), 
																	   false);
					updateAllViewsData(mainTreeNode, false);
	    		}
    		}
    	} else {
        	
    		appLog.debug("Adding new Node "+data.getNewValue());

    		DefaultMutableTreeNode mainTreeNode =
    			(DefaultMutableTreeNode)mainTree.findFirstItem(data.getNewValue(), false);	
    		// The main tree node is copied one level deep and inserted into the group's root in
    		// the order set by the comparator.
    		DefaultMutableTreeNode item = copySelected(mainTreeNode);
					
	    		BServices.addNodeChildren(model, 
	    								  modelRoot, 
	    								  new DefaultMutableTreeNode[]{item}, 
	    								  false, 
	    								  getComparator());
    	}
    }
    
    
    /**
     * Adds an error label to the given panel.
     * @param p the panel to get the error message.
     */
    static final void addErrorMessage(JPanel p) {

        JLabel l = new JLabel("Error while initializing.");
        l.setForeground(Color.red);
        l.setAlignmentX(Component.CENTER_ALIGNMENT);
        l.setHorizontalTextPosition(JLabel.CENTER);
        // Uses a BorderLayout constraint, so the panel is expected to use a BorderLayout.
        p.add(l, BorderLayout.CENTER);
    }


    final void removeSelected() {
        // getSelectedComponent runs validateSelected first, so a subclass can adjust the selection
        // before it is removed.
        remove(getSelectedComponent());
        setSelectedComponent(null);
    }

    JComponent getSelectedComponent() {

        validateSelected();
        return selectedComponent;
    }

    /**
     * Commits a title edit started by editGroupTitleAt; a duplicate name puts the old text back,
     * shows an error and reopens editing on the same button.
     */
    final synchronized void updateEditedButton(String oldValue, String newValue) {

        if( canAddGroup(newValue) ){
        	setSelectedComponent(editedButton);
	        updateSelected(oldValue, newValue);
	        editedButton = null;
        } else {
        	editedButton.setText(oldValue);
        	showErrorDialog("Group already existes");
        	op.editTitle(editedButton);
        } 
    }

    /**
     * Compares titles case-sensitively against every element, skipping only the button being
     * edited; "Group 2" is refused while another button has that title, but "group 2" is accepted.
     */
    final boolean canAddGroup(String groupName) {

        int size = op.getElementCount();
        for (int i=0; i<size; i++) {
            JButton btn = op.getButtonAt(i);
            if (btn != editedButton && groupName.equals(btn.getText()))
            	return false;
        }
        
        return true;
    }
 
    /**
     * Acts only when the selection is a group button, whose action command is parsed as its
     * element index; selection is cleared on every path.
     */
    final synchronized void updateSelected(String oldValue, String newValue) {

        if (selectedComponent instanceof JButton) {

        	JButton btn = (JButton) selectedComponent;
            int index   = -1;

            try {
                index = Integer.parseInt(btn.getActionCommand());
            } catch (Exception e) {
            	e.printStackTrace();
            	appLog.error(e);
            }
            if( index != -1 ){
                if(fire_event) {
                    System.out.println("lastEditingIndex "+lastEditingIndex+", index "+index+", current "+currentEditingIndex);
                    // For a local rename the currentEditingIndex from editGroupTitleAt is sent as
                    // the group key; if the server refuses, the old title is restored with
                    // fire_event off so the rollback is not sent.
                    if( !updateProperties(currentEditingIndex,
                    					 -1, oldValue, newValue) ) {
                    	
                    	fire_event = false;
                    	op.setTitleAt(index, oldValue);
                    	fire_event = true;
                    	
                        showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
                    }
                }  else {
                	// For a remote rename the title changes only if it still equals the old value;
                	// a title already equal to the new value needs nothing, and anything else is
                	// logged and left as it is.
                	String currTitle = op.getTitleAt(index);
                	if(currTitle == null)
               			currTitle = "";
                    if( currTitle.equals(oldValue) )
                    	op.setTitleAt(index, newValue);
                	else if( !currTitle.equals(newValue)) {
                		appLog.error("Incosistantcy in WFP!");
                		setSelectedComponent(null);
                		return;
                	}
                }      
            }
            setSelectedComponent(null);
        }
    }
    
	/**
	 * The group name sent is the current title at groupKey when the key is 0 or more; -1 means an
	 * item-level change with no group. Any exception is logged and reported as false.
	 */
	final synchronized boolean updateProperties(int groupKey, int tabIndex, String oldValue, String newValue) {
		    	
    	appLog.debug("Sending UpdateProperties Request: PrimaryKey = "
    			+getPrimaryKey()+", SecondaryKey = "+getSecondaryKey());
    	appLog.debug("groupKey "+groupKey+", subKey "+tabIndex+", oldValue "+
    			oldValue+", newValue "+newValue);
    	
		boolean retValue = false;
    	try{
    		String groupName = null;
    		if( groupKey >= 0 && op != null )
    			groupName = op.getTitleAt(groupKey);
    			
    		retValue = BWorkflowUtils.updateProperties(getBCenter(),
    					  getPrimaryKey(), getSecondaryKey(), groupName,
    					  groupKey, tabIndex, oldValue, newValue);
    	} catch(Exception e) {
    		appLog.error(e);
    	}

    	return retValue;
    }
    
    /**
     * An add-style update: the old value is null and data is the new value; removeButton passes
     * null data, so both values are null for a removal.
     */
    final synchronized boolean updateProperties(int groupKey, int tabIndex, String data) {
    	return updateProperties(groupKey, tabIndex, null, data);
    }
    
    /**
     * Item-level update with no group or tab key, used for changes to a workflow item itself.
     */
    final synchronized boolean updateProperties(String oldValue, String newValue) {
    	return updateProperties(-1, -1, oldValue, newValue);
    }
    
    
    
    /**
     * Every tree in srcs, the main tree included, is searched for a node holding the same item
     * object; that node is either removed or its subtree refreshed, followed by a re-sort of the
     * root's children with the comparator.
     */
    final void updateAllViewsData(DefaultMutableTreeNode mainTreeNode, boolean remove) {

    	
    	BWorkflowItem mainItem =  (BWorkflowItem)mainTreeNode.getUserObject();
    	
    	for( int i = 0; i < srcs.size();i++){
    		Object src = srcs.elementAt(i);
    		if( src instanceof BWorkflowTooltipTree){
    			BWorkflowTooltipTree tree = (BWorkflowTooltipTree)src;
    			DefaultMutableTreeNode currNode =
    				tree.findFirstNode(mainItem);

    			if( currNode != null ){
    				DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
    				// Model changes are made while holding the tree's lock.
    				synchronized(tree.getTreeLock()) {
    					if( remove )
    						dtm.removeNodeFromParent(currNode);
    					else {
							dtm.nodeStructureChanged(currNode);
							BServices.nodeChildrenChanged(tree,
									 	(DefaultMutableTreeNode)dtm.getRoot(), 
									 	getComparator());
    					}
    				}
    			}
    		}
    	}
    }
    
    
    
    /**
     * Nodes are matched by the item's value rather than by object, then repainted and re-sorted;
     * the selection path is saved and restored around the re-sort.
     */
    final void updateAllViewsDisplay(BWorkflowItem item) {

        String newValue = item.getValue();
        
        for( int i = 0; i < srcs.size();i++){
    		Object src = srcs.elementAt(i);
    		if( src instanceof BWorkflowTooltipTree){
    			BWorkflowTooltipTree tree = (BWorkflowTooltipTree)src;
    			DefaultMutableTreeNode currNode = (DefaultMutableTreeNode)
    								tree.findFirstItem(newValue, false);

    			TreePath tp;
    			if( currNode != null ) {
	    			synchronized(tree.getTreeLock()) {
		                ((DefaultTreeModel)tree.getModel()).nodeChanged(currNode);
		                
		                tp = tree.getSelectionPath();
		                BServices.nodeChildrenChanged(tree,
									 	(DefaultMutableTreeNode)tree.getModel().getRoot(),
									 	getComparator());
		                
		                if( tp != null )
		                	tree.setSelectionPath(tp);
	    			}
	                tree.revalidate();
	                tree.repaint();
    			}
    		}
    	}
    }
    
    
    
    /**
     * Copies the node and its direct children only, sharing their user objects; grandchildren are
     * not copied.
     */
    private static final synchronized 
    DefaultMutableTreeNode copySelected(DefaultMutableTreeNode src) {
    	
        DefaultMutableTreeNode dest = 
        	new DefaultMutableTreeNode(src.getUserObject());
        
    	Enumeration enumeration = src.children();
        while (enumeration.hasMoreElements()) {

        	DefaultMutableTreeNode n = 
        		new DefaultMutableTreeNode(
        				((DefaultMutableTreeNode)enumeration.nextElement())
        				.getUserObject());
        	
        	dest.add(n);
        }
        return dest;
    }

    /**
     * Collects the numbers after "Group " from the titles of elements 1..count-1, skipping titles
     * whose rest is not an integer, and passes them to BWorkflowUtils.getFirstNotInArray.
     */
    private String getNextGroupName() {
    	
        int  size   = getOutlookPanel().getElementCount();
        // One slot per user group; slots not filled keep 0. With titles "Group 1", "Group 3" and
        // "Misc" the array is {1, 3, 0}.
        int[] indexesFound = new int[size-1];
        int regularIndex=0;

        for (int index =1; index < size; index++) {
            JButton btn = op.getButtonAt(index);
            String title = btn.getText();

            if( title != null && title.startsWith(GROUP_PREFIX)) { 
            	try {
	                indexesFound[regularIndex] = 
	                    Integer.parseInt(title.substring(GROUP_PREFIX.length()));
	                regularIndex++;
            	} catch(Exception e){}	
            }
        }
        
        int newIndex = BWorkflowUtils.getFirstNotInArray(indexesFound);
        
        appLog.debug("getFirstNotInArray = "+newIndex);
    
            
    	return GROUP_PREFIX + newIndex;
    }

    /**
     * The title comes from String button data, else from the component's name (added without the
     * group icon), else from getNextGroupName.
     */
    private void addButton(JComponent comp, Object buttonData) {

        if (op != null) {
            //Group Icon, instead of element number
            
            if( buttonData instanceof String)
                op.addElement(comp, (String)buttonData, getGroupIcon());
            else {
            	String initialName = comp.getName();
            	if( initialName != null )
            		op.addElement(comp, initialName);
            	else
            		op.addElement(comp, getNextGroupName(), getGroupIcon());
            }

            // The new element is the last one, since addElement appends.
            int index = op.getElementCount()-1;

            JButton addedButton = op.getButtonAt(index); 
            addedButton.addMouseListener(getButtonMouseListener());
            //Adding the button to the DnD Target collection.
            trgs.add(addedButton);
            
            // If the server refuses the new group, it is removed again with fire_event off, so no
            // delete is sent for a group the server never accepted.
            if(fire_event ) {
            	if(!updateProperties(index, -1, addedButton.getText())) {
            		fire_event = false;
            		remove(addedButton);//Rolls back the added group
            		showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
            		fire_event = true;
            	}
            }
        }
    }
    


    /**
     * The inner component goes into srcs and trgs, while its scroll-pane wrapper goes into op;
     * changeValue and remove depend on that split.
     */
    public void add(Component comp, Object buttonData, int insertIndex) {

        //Only JComponent is allowed.
        checkComponent(comp);
        JComponent jcomp = (JComponent)comp;

        // Added to srcs before addButton runs, so a rollback inside addButton can find and remove
        // this entry by the button's index.
        srcs.add(comp); //Adding the comp to the DnD Source collection.
        trgs.add(comp);

		
        // A component that is already a JScrollPane is added as it is; anything else is wrapped
        // with vertical scrolling only.
        if (!(jcomp instanceof JScrollPane)) {
		    JScrollPane sp = new JScrollPane(jcomp, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		    jcomp = sp;
		}
		
		// The border is chosen from the inner component's type: trees get a tree border,
		// everything else a list border.
		if (comp instanceof JTree) {
	        jcomp.setBorder(BBorder.createTreeBorder());
		} else if (comp instanceof JList) {
			jcomp.setBorder(BBorder.createListBorder());
		} else {
			jcomp.setBorder(BBorder.createListBorder());
		}
		
		
        addButton(jcomp, buttonData);
        
        if(defaults_initialized)
            getBCenter().updateDnD();      
    }
    
    /**
     * The button's action command is parsed as its element index; the element is removed from op,
     * the removal is sent when fire_event is true, and the button leaves trgs. Returns the index,
     * or -1 if the command is not a number.
     */
    private int removeButton(JButton btn) {
        
        int index = -1;
        
        if (op != null) {
            try {
                index = Integer.parseInt(btn.getActionCommand());
            } catch (Exception ex) {
            	appLog.error(ex);
            }
            if (index != -1) {
                op.removeElement(index); //This should remove the element

                if(fire_event && !updateProperties(index, -1, null)) {
             		showErrorDialog(BWorkflowUtils.getUpdateFailureReason());
                }
                
                btn.removeMouseListener(getButtonMouseListener());
                trgs.remove(btn);
                appLog.debug("Button "+btn+" was removed from index "+index);
            } else
                appLog.error("Failed to remove Button "+btn);
                    
        }
        return index;
    }
    
    
    /**
     * A button is removed directly; a content component is mapped to the button at its position in
     * srcs. The returned index is then used to drop the srcs entry, keeping srcs aligned with op.
     */
    public void remove(Component comp) {
        
        int removedIndex = -1;
        
        if( op != null ) {
        	if( comp instanceof JButton ){
		            removedIndex = removeButton((JButton)comp);
        	} else {
        		int index = srcs.indexOf(comp);
        		if( index >= 0 )
        			removedIndex =
        				removeButton(op.getButtonAt(index));
        		else
		            appLog.error("Component "+comp+" was not removed"+
		            		", Component was not found");
        	}
        }
        if (removedIndex != -1) {
        	srcs.removeElementAt(removedIndex);
        	
        	if(defaults_initialized)
                getBCenter().updateDnD();            
        }
    }

    /**
     * Returns true if the root of the tree has a child with the node's user object.
     */
    static final synchronized boolean contains(JTree tree, DefaultMutableTreeNode node) {
        
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
        Object object = node.getUserObject();
                
        for (int i=0, s = root.getChildCount(); i<s; i++) {

            DefaultMutableTreeNode currNode = (DefaultMutableTreeNode)root.getChildAt(i);
            if (currNode.getUserObject() == object)
                return true;
        }

        return false;
    }


    /**
     * Requires lastDndData to be set, with a String array in element 1.
     */
    String[] getFilesPaths() {
        return (String[])lastDndData[1];
    }

    boolean isLocalFiles()  {
        return "L".equals(lastDndData[0]);
    }
    

    final boolean isExternalDropValid() {

        // Both the check result and a current drag source are required, so clearing the palette's
        // drag source invalidates an earlier check.
        return isExternalDropValid && palette.getDragSource() != null;
    }
    
    
    abstract String getPrimaryKey();
    abstract String getSecondaryKey();
    
    abstract String getMainComponentTitle();

    void validateSelected() {
    }
    
	//-------------------------------------------------------------
	//- toolip handling
	//-------------------------------------------------------------

	/**
	 * Selects the tree path closest to the given location and
	 * makes its item active.
	 */
	DefaultMutableTreeNode getNodeForLocation(JTree tree, int x, int y) {
		
		TreePath treePath = 
				tree.getClosestPathForLocation(x, y);

        if (treePath == null)  {
			selectedNode = null;
            setActiveItem(null);
        } else {

			tree.setSelectionPath(treePath);
			selectedNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
            setActiveItem((BWorkflowItem)selectedNode.getUserObject());
        }
            
        return selectedNode;
    }
    
    /**
     * Returns {generic types, specific types}, one entry per dragged file; every generic entry is
     * an empty string. Throws IllegalStateException when the File Browser drag data is not a
     * BDnDFilesSelection.
     */
    Object[] buildExtensionInputData() {
    	Object fbData = getBCenter().getFBDnDData();
    	if( fbData instanceof BDnDFilesSelection){
    		BDnDFilesSelection fbFiles = (BDnDFilesSelection)fbData;
    		DirEntry[] files = fbFiles.getDirEntries();
    		String[] rvGeneric = new String[files.length];
    		Arrays.fill(rvGeneric, "");
			
    		// The last argument is the negation of the selection's Brisque mode flag.
    		String[] rvSpecific = 
    				BServices.getSpecificTypesForFiles(getBCenter(),
    												   fbFiles.getSourceDir(),
    												   files, 
    												   !fbFiles.isBrisqueMode());
    		return new Object[]{rvGeneric, rvSpecific};
    	} else {
    		throw new IllegalStateException("No File Browser DnD Data!");
    	}
    }
    
    
    ActionListener getDnDActionListener() {
    	return null;
    }
    
    
    void performDnDValidation() {
    	
    }
    
    /**
     * A one-element array holding the active item's value, or null when no item is active.
     */
    Object[] buildInfoArguments() {
    	Object[] rv = new Object[1];
    	BWorkflowItem item =  getActiveItem();
        if( item != null)
        	rv[0] = item.getValue();
        return rv;
    }
    
    //-------------------------------------------------------------
	//- popup menus handling
	//-------------------------------------------------------------


    JPopupMenu buildCustomMenu() {
    	return null;	
    }

    
    /**
     * The group menu gets a separator after its first item.
     */
    private JPopupMenu buildGroupMenu() {
    	
    	JMenuItem[] menuItems = buildMenuItems(palette.getGroupMenuActions());
    
        return buildMenuFrom(menuItems, new int[]{0});
    }
    

    /**
     * Adds a separator after each index listed in sepAfterIndex and in place of every null item;
     * for {a, null, c} with {0} the menu is a, separator, separator, c.
     */
    static final synchronized JPopupMenu buildMenuFrom(JMenuItem[] menuItems, 
    													int[] sepAfterIndex) {
	
    	JPopupMenu menu = new JPopupMenu();
    	
        for (int i=0; i<menuItems.length; i++) {
        	
        	if( menuItems[i] != null )
        		menu.add(menuItems[i]);
			if( contains(i, sepAfterIndex) || menuItems[i] == null)
                menu.addSeparator();
        }
    	
    	return menu;
    }
    
    private final static synchronized boolean contains(int index, int[] indexes) {
    	for (int i=0; i < indexes.length; i++) {
    		if( index == indexes[i])
    			return true;	
    	}
    	
    	return false;
    }
    
    /**
     * Returns true if this panel has a main component.
     * 
     * @return true if this panel has a main component
     */
    final boolean isGenericGroupActionEnabled() {
		// The add-group action is offered only when the subclass has a main component.
		return getMainComponent() != null;    	
    }
    
    /**
     * Returns true if the selected component is not the main component.
     * 
     * @return true if the selected component is not the main component
     */
    final boolean isGroupActionEnabled() {
		// getSelectedComponent runs validateSelected first.
		return (getSelectedComponent() != getMainComponent());    	
    }
    
    /**
     * This method will be called ONLY when the selectedIndex of the op is changed.
     */ 
    final void changeValue() {

        int selectedIndex = op.getSelectedIndex();
        JTree currentlySelected = (JTree)srcs.elementAt(selectedIndex);
        setSelectedComponent(currentlySelected);

        BWorkflowItem item = null;
		if( !currentlySelected.isSelectionEmpty() ) {
			selectedNode = (DefaultMutableTreeNode)
				currentlySelected.getSelectionPath().getLastPathComponent();
			item = (BWorkflowItem)selectedNode.getUserObject();

			// Any title edit in progress in the newly shown tree is cancelled before its selection
			// becomes the active item.
			currentlySelected.cancelEditing();
			currentlySelected.treeDidChange();
		}

		setActiveItem(item);
		updateActionsDisplay();
    } 
    
    final ChangeListener createChangeListener() {
    	
    	return new ChangeListener() {
    		public void stateChanged(ChangeEvent e) {
    			changeValue();
    		}
    	};
    }

    void addNewGroup() {
    	// The limit of 20 counts every element of op, element 0 included; the new empty tree is
    	// appended and opened for title editing.
    	if(op.getElementCount() < 20) {
    		add(BWorkflowUtils.createEmptyTree());
            editLastGroupTitle();
		}else
			showErrorDialog("Maximum group number reached 20");
    }

    final void setBusy(boolean isBusy) {
    	palette.setBusy(isBusy);
    }

    final void setDragImage(ImageIcon icon) {
    	if( icon != null ) {
    		// The drag image is replaced only when an icon is given; it is shown through
    		// BImageUtils.createTransparentImageIcon.
    		ImageIcon transparentIcon = BImageUtils.createTransparentImageIcon(icon, 128);
    		getBCenter().setDragImage(transparentIcon.getImage());
    	}
    }

    /**
     * Menu action that adds a new group to its owner panel.
     */
    static final class AddGroupAction extends AbstractAction  {
    	
    	private final BWorkflowPanel owner;
    	
        AddGroupAction(BWorkflowPanel owner, String text) {
            super(text);
            this.owner = owner;
            init();
        }

        public void actionPerformed(ActionEvent ae) {
        	owner.addNewGroup();            
        }
        
        /**
         * The enabled state is recomputed from the owner on every query, so the action follows
         * whether the panel has a main component.
         */
        public boolean isEnabled() {
        	setEnabled(owner.isGenericGroupActionEnabled());
        	return super.isEnabled();
        }
        
        private void init() {
        	putValue(Action.SHORT_DESCRIPTION, "Creates a new group");
        }
    }

	/**
	 * Orders tree nodes by their toString text: the same object gives 0, null sorts first, and
	 * other values use String.compareTo, so "Alpha" sorts before "beta" and "Zed" before "apple".
	 */
	final class WorkflowComparator implements Comparator {
		
		public int compare(Object o1, Object o2) {
		
			if( o1 == o2 ) {
				return 0;
			}
			
			if( o1 == null )
				return -1;
			if( o2 == null ) 
				return 1;
			
			return o1.toString().compareTo(o2 == null? "":o2.toString());
		}
		
		/**
		 * Equal only to itself, so two comparator instances are never treated as the same
		 * ordering.
		 */
		public boolean equals(Object obj) {
			return this == obj;
		}
	}
	
	/**
	 * getComparator returns null until this runs, and that null is what the tree sorting calls
	 * receive.
	 */
	void createComparator() {
		comparator = new WorkflowComparator();
	}
	
	Comparator getComparator() {
		return comparator;
	}
	
	/**
	 * Returns null here; addButton and removeButton pass it to the button, and AWT ignores a null
	 * listener.
	 */
	MouseListener getButtonMouseListener() {
		return null;
	}
}
