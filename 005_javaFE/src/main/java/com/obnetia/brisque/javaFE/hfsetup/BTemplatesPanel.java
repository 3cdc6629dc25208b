/*
 * A Swing panel that manages the templates assigned to a hot folder and shows, for the selected
 * template, its sensitivity tree. The left tree has one node per template, with that template's
 * operations as child nodes. Selecting a node there, through TemplatesTreeAdapter, swaps the tree
 * in the right scroll pane; BHFLogic supplies one such tree per template. Templates are added to
 * BHFLogic first and then to the left tree, and removed in the same order, with property-change
 * events announcing each change. Editing works on a temporary copy: handleEditRequest locks the
 * template and its temporary name through the workflow resource control and records both in
 * m_EditedTemplates, which removal or clearEditedTemplates later unlock and report to the server.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.jni.hotFolders.BHFPrinterFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BHFTemplateFeatures;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultTreeCellRenderer;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

final class BTemplatesPanel
	extends
		JPanel
{
	/**
	 * Fired by this panel with the template path as the new value when a template is added, or as
	 * the old value when it is removed; the panel's own PropertyChangeEventHandler listens for it.
	 */
	public static final String TEMPLATE_LIST_CHANGED_PROPERTY = "TemplateListChangedProperty";
	/**
	 * Fired by ForwardItemChangeEventListener for template items (type 2), with the changed item
	 * as the old value and null as the new value.
	 */
	public static final String TEMPLATE_LIST_SELECTION_CHANGED_PROPERTY = "TemplateListSelectionChangedProperty";
	/**
	 * Fired by ForwardItemChangeEventListener for every non-template item, with the changed item
	 * as the old value and null as the new value.
	 */
	public static final String SENSITIVITY_SELECTION_CHANGED_PROPERTY = "SensitivitySelectionChangedProperty";
	private static final Color TREE_BG_COLOR = java.awt.Color.white;
	
	/**
	 * Holds the list of assigned templates and one sensitivity tree per template; it is created in
	 * bInit and destroyed in close.
	 */
	private BHFLogic m_logic;
		
	/**
	 * Package visible because the nested action classes read it directly; close sets it to null,
	 * and the actions check for that before starting the editor.
	 */
	BCenter m_bCenter;
	
	/**
	 * Names this panel has locked for editing, both original paths and their temporary names;
	 * entries are added by handleEditRequest and dropped by clearTemplateResources and
	 * clearEditedTemplates.
	 */
	private HashSet m_EditedTemplates;
	/**
	 * Attached to every template item added to the tree and also passed to BHFLogic, so changes to
	 * items re-fire as this panel's property changes.
	 */
	private ForwardItemChangeEventListener m_forwardListener;
	// UI STUFF
	private BLabel assignedLabel = new BLabel();
	private BLabel sensitivityLabel = new BLabel();
	private JScrollPane assignSP;
	private JScrollPane sensitivitySP;
	private JTree m_TemplatesTree;
	private TemplatesTreeAdapter m_adapter ;
	private BActionButtonsBar m_assignActionBar = null; 
	private BHFSetupDialog m_parentApp;
	/**
	 * Path of the template whose sensitivity tree is shown, or null while the default tree is
	 * shown; it is set only by showComponentFor and compared in refreshDisplayFor.
	 */
	private String m_CurrentTemplate;	
	/**
	 * True only while the Add Template dialog is on screen; notifications about templates that are
	 * not in the tree go to m_SelectionPanel only during that time.
	 */
	private boolean m_ListDialogVisible = false;	
	/**
	 * Built by AddTemplateAction for its dialog and set back to null by approveSelection.
	 */
	private BTemplatesSelectionPanel m_SelectionPanel;
	
	/**
	 * The scroll panes are created before bInit because bInit places them in the layout. An
	 * exception from bInit is printed, and the panel is left partly built.
	 */
	public BTemplatesPanel(BHFSetupDialog parent, BCenter bCenter) 
	{
		m_EditedTemplates = new HashSet(3);	
		m_forwardListener = new ForwardItemChangeEventListener();	
		assignSP = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
										ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		sensitivitySP = new JScrollPane(	ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
											ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		setBCenter(bCenter);
		m_parentApp = parent;
		// bInit builds BHFLogic from m_bCenter, so setBCenter has to run before it.
		try	{
			bInit();
		}
		catch(Exception ex) {	ex.printStackTrace();	}
	}

	void setBCenter(BCenter bCenter)
	{
		m_bCenter = bCenter;
	}

	/**
	 * Removes the first root child whose user object matches the path; operation nodes below it go
	 * with it.
	 */
	private void removeTemplate(JTree tree, String templateFullPath)
	{
		// retrieve the tree root node
		DefaultTreeModel dtm =(DefaultTreeModel) tree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode ) dtm.getRoot();

		// list children templates and remove matching child
		Enumeration enumeration = root.children();
		while ( enumeration.hasMoreElements()) {				
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			if(node.getUserObject().equals(templateFullPath)) {
				dtm.removeNodeFromParent(node);
				break;
			}
		}

		// Removing the selected node leaves nothing selected, so the default sensitivity tree is
		// shown instead of the removed template's tree, and the buttons are refreshed.
		if( tree.getSelectionCount() == 0 )
			showComponentFor(null);
	}

	String [] getTemplates()
	{
		return m_logic.getTemplates();
	}
	
	/**
	 * Returns only the temporary names among the edited entries; if the set holds a path and its
	 * temporary name, the result is a one-element array with the temporary name.
	 */
	String [] getEditedTemplates()
	{
		Iterator iter = m_EditedTemplates.iterator();
		Vector edited = new Vector();
		while(iter.hasNext()){
			String template = (String)iter.next();
			if(BFileUtils.isTemporaryName(template))
				edited.add(template);
		}
		return (String []) edited.toArray(new String[edited.size()]);
	}

	/**
	 * Sorts the edited names into plain locks and temporary names and passes both to
	 * clearTemplatesResources; the set is cleared even when the server call there fails.
	 */
	void clearEditedTemplates()
	{
		Iterator iter = m_EditedTemplates.iterator();
		Vector locks = new Vector();
		Vector temps = new Vector();
		while(iter.hasNext()){
			String template = (String)iter.next();
			if(BFileUtils.isTemporaryName(template))
				temps.add(template);
			else
				locks.add(template);
		}
		clearTemplatesResources(
			(String [])locks.toArray(new String[locks.size()]),
			(String [])temps.toArray(new String[temps.size()]));
		m_EditedTemplates.clear();
	}

	/**
	 * Acts only when this panel holds the template in the edited set; otherwise it returns true
	 * and does nothing. On failure both entries stay in the set, so clearEditedTemplates can
	 * release them later.
	 */
	private boolean clearTemplateResources(String template)
	{
		if(m_EditedTemplates.contains(template)){
			String temp = BFileUtils.createTemporaryName(template);
			if(!clearTemplatesResources(new String[]{template}, new String[]{temp}))
				return false;
			m_EditedTemplates.remove(template);
			m_EditedTemplates.remove(temp);
		}
		return true;
	}

	/**
	 * Releases the plain lock on each template that is currently locked. rv ANDs the unlock
	 * results, so one failed unlock gives false while the loop still goes on. With no resource
	 * control it returns true.
	 */
	boolean unlockTemplates(String[] templates)
	{
		boolean rv = true;
		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("Templates");
		if(rc != null){
			for(int i = 0; i < templates.length ; i++){
				if(rc.isLocked(templates[i]))
					rv &= rc.unlockResource(templates[i]);
			}
			return rv;
		}
		return rv;
	}

	/**
	 * Same as unlockTemplates, but uses the level-1 lock form that this panel applies to temporary
	 * names.
	 */
	boolean unlockTemporaryTemplates(String[] templates)
	{
		boolean rv = true;
		BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("Templates");
		if(rc != null){
			for(int i = 0; i < templates.length ; i++){
				if(rc.isLocked(templates[i], 1))
					rv &= rc.unlockResource(templates[i], 1);
			}
			return rv;
		}
		return rv;
	}
	
	/**
	 * Locks are released first, whatever the server later answers. The temporary names are then
	 * sent in a BCmdHFData through setHotFoldersData. A false reply returns false; an exception
	 * also shows a connection error and returns false.
	 */
	private boolean clearTemplatesResources(String[] templates, String[] tempTemplates)
	{
		unlockTemplates(templates);
		unlockTemporaryTemplates(tempTemplates);
		
		BCmdHFData data = new BCmdHFData();
		data.setEditedTemplatesNames(tempTemplates);
		try	{
			if(!BServices.setHotFoldersData(m_bCenter, data)) {
				System.err.println("Failed to clean resources");
				return false;
			}
		}
		catch(Exception ex) {
			m_parentApp.showErrorDialog("Connection Error", "Connection Error!");
			return false;
		}			
		return true;
	}

	/**
	 * Sorts the array from getTemplates in place, because binarySearch needs sorted input; a
	 * non-negative index means the name was found.
	 */
	boolean containsTemplate(String templateName)
	{
		String [] templates = getTemplates();
		Arrays.sort(templates);
		return Arrays.binarySearch(templates, templateName) >= 0;
	}

	/**
	 * One entry per root child in tree order, so only template items are returned and operation
	 * nodes are left out.
	 */
	BHFSetupItem [] getTemplatesItems()
	{
		DefaultTreeModel dtm =(DefaultTreeModel) m_TemplatesTree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode ) dtm.getRoot();

		BHFSetupItem [] rv = new BHFSetupItem[root.getChildCount()];
		int childCount = 0;

		Enumeration enumeration = root.children();
		while ( enumeration.hasMoreElements()) {				
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement(); 
			rv[childCount] =(BHFSetupItem)node.getUserObject();
			++childCount;
		}
		return rv;
	}

	/**
	 * Returns false when BHFLogic has no tree for the path; otherwise returns true if any
	 * top-level item of that template's sensitivity tree is enabled.
	 */
	boolean hasGroupEnabled(String jttFullPath)
	{
		JTree tree = m_logic.getTree(jttFullPath);
		if( tree == null)
			return false;
		return hasRootChildEnabled(tree);
	}

	boolean hasTemplateEnabled()
	{
		return hasRootChildEnabled(m_TemplatesTree);
	}
	
	/**
	 * Checks only the direct children of the root and stops at the first enabled item; a root with
	 * no children gives false.
	 */
	private boolean hasRootChildEnabled(JTree tree)
	{
		DefaultTreeModel dtm =(DefaultTreeModel) tree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode ) dtm.getRoot();
		
		boolean rv = false;			
		Enumeration enumeration = root.children();
		while ( enumeration.hasMoreElements()) {				
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement(); 
			BHFSetupItem item =(BHFSetupItem)node.getUserObject();
			if(item.isEnabled()){
				rv = true;
				break;
			}
		}
		return rv;
	}
	
	/**
	 * Builds one features object per requested name from its sensitivity vector. The enabled flag
	 * is copied from the checkbox of the matching tree item; when no item matches, the flag stays
	 * as the BHFTemplateFeatures constructor set it.
	 */
	BHFTemplateFeatures [] getTemplatesFeaturesData(String[] templatesNames)
	{
		BHFSetupItem templatesItems[] = getTemplatesItems();
		int length = templatesNames.length;
		BHFTemplateFeatures rv[] = new BHFTemplateFeatures[length];
		for(int i = 0; i < length; i++){		
			Vector vec = m_logic.getTreeSensitivity(templatesNames[i]);
			rv[i] = new BHFTemplateFeatures(vec);
			for(int j = 0; j < templatesItems.length; j++){
				if(templatesItems[j].getValue().equals(templatesNames[i]))
					rv[i].setEnabled(templatesItems[j].getCheckBoxValue());
			}
		}
		return rv;
	}

	void addTemplates(String [] templatesList)
	{
		addTemplates(templatesList, false);
	}
	
	/**
	 * With removeOld set, all current templates are first removed through reset. Each path then
	 * goes through addTemplate(String), and every failure is reported together in one dialog.
	 */
	void addTemplates(String [] templatesList, boolean removeOld)
	{
		if(removeOld)
			reset();
		int length = templatesList.length;
		Vector rejected = new Vector(2);
		for(int i = 0; i < length; i++) {
			if(!addTemplate(templatesList[i]))
				rejected.add(templatesList[i]);
		}
		showRejectedTemplates(rejected);		
	}

	/**
	 * Joins the rejected names with commas; for example [a, b] gives "cannot add template(s) a,b".
	 * Nothing is shown when the vector is empty.
	 */
	private void showRejectedTemplates(Vector rejected)
	{
		if( rejected.size() > 0){
			int size = rejected.size();
			StringBuffer sb = new StringBuffer("cannot add template(s) ");
			sb.append(rejected.elementAt(0));
			for(int i = 1; i < size; i++){
				sb.append(',');
				sb.append(rejected.elementAt(i));
			}
			m_parentApp.showErrorDialog("Illegal Template", sb.toString());
		}
	}

	/**
	 * Adds a template node with its operations as children and selects it. Returns false if the
	 * path is already a root child, if the operations cannot be loaded, or on any exception.
	 */
	private boolean addTemplate(
		JTree tree, 
		String templateFullPath, 
		boolean isChecked,
		boolean isHFTemplate)
	{
		try	{
			DefaultTreeModel dtm =(DefaultTreeModel) tree.getModel();
			DefaultMutableTreeNode root = (DefaultMutableTreeNode ) dtm.getRoot();

			if(contains(tree, templateFullPath))
				return false;
			// Type 2 marks a template item, which ForwardItemChangeEventListener and
			// addTemplate(BHFSetupItem) rely on. Subtype 17 marks a hot-folder template and 15 any
			// other template.
			BHFSetupItem item = new BHFSetupItem(
										BFileUtils.extractFileName(templateFullPath, false), 
										(short) 2,
										isHFTemplate ? (byte) 17 : (byte) 15);
			item.setValue(templateFullPath);
			item.setCheckBoxValue(isChecked);
			BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("Templates");
			// If the template reports as locked and its level-1 lock is also held, the code tries
			// to take that level-1 lock itself. If it succeeds, it releases it at once and reads
			// the plain lock state again before storing it on the item.
			if(rc != null){
				boolean isLocked = rc.isLocked(templateFullPath);
				if( isLocked ){
					if(rc.isLocked(templateFullPath, 1) ){
						if(rc.lockResource(templateFullPath, 1)){
							rc.unlockResource(templateFullPath, 1);
							isLocked = rc.isLocked(templateFullPath);
						}
					}
				}
				item.setLocked(isLocked);				
			}
			// Template properties are fetched from the server only to set the scatter flag.
			Properties p = JTServices.retrieveTemplatesData(
										m_bCenter.getConnector(),
										templateFullPath,
										false);
			item.setScatter(JTServices.isScatterTemplate(p));
			item.addPropertyChangeListener(m_forwardListener);
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
			DefaultMutableTreeNode[] children = loadOperationList(templateFullPath);
			// In that case the item is disabled and its node is never inserted, so the tree and
			// the return value stay consistent.
			if( children == null ){	// failed loading operations
				BHFSetupDialog.appLog.error(
					new StringBuffer("Failed loading operations list for ").append(templateFullPath).toString());
				item.setEnabled(false);
				return false;
			}
			int length = children.length;
			for(int i = 0; i < length; i++)
				node.add(children[i]);

			// The node is appended at the end. When the root has just gained its first child,
			// nodeStructureChanged reloads the hidden root so that the child appears.
			dtm.insertNodeInto(node, root, root.getChildCount());
			if( root.getChildCount() <= 1) 
				dtm.nodeStructureChanged(root);

			// select the tree path for the added node
			tree.setSelectionPath( new TreePath(node.getPath()) );
			return true;
		}
		catch(Exception ex)	{
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Refreshes the hot-folder flag of each given template from the server's extended list, which
	 * alternates names and Boolean flags. A template in the tree has its item updated, and its
	 * node repainted only when the flag really changed. Other templates are passed to the
	 * selection panel while the add dialog is open. Null or empty input does nothing, and an
	 * exception stops the rest of the loop.
	 */
	void changeTemplates(String [] templates)
	{
		if(templates == null || templates.length == 0)
			return;
		int length = templates.length;
		try	{
			DefaultMutableTreeNode node;
			BHFSetupItem item;
			int index;
			Vector updated = BServices.getTemplatesListEx(m_bCenter);
			for(int i = 0; i < length; i++){
				if(m_logic.containsTemplate(templates[i])){
					node = findTemplateNode(templates[i]);					
					if(node == null)
						System.err.println(new StringBuffer("Failed to find template ").append(templates[i]).append(" in tree").toString());
					else	{
						// indexOf finds the name entry and the flag is the next element; in ["a",
						// TRUE, "b", FALSE], looking up "b" gives index 2 and reads the flag at
						// index 3.
						index = updated.indexOf(templates[i]);
						if(index < 0)
							System.err.println("Failed to find template in updated templates list");
						else	{
							item = (BHFSetupItem)node.getUserObject();
							boolean isHFTemplate = ((Boolean)updated.elementAt(index + 1)).booleanValue();
							if(updateItemState(item, isHFTemplate))
								((DefaultTreeModel)m_TemplatesTree.getModel()).nodeChanged(node);
						}
					}
				}
				else	{
					if(m_ListDialogVisible && m_SelectionPanel != null){
						index = updated.indexOf(templates[i]);
						if( index >= 0)
							m_SelectionPanel.templateChanged(
								templates[i],
								((Boolean)updated.elementAt(index + 1)).booleanValue());
					}
				}
			}
		}
		catch(Exception ex)	{
			System.err.println("Exception while updating HF templates list");
			ex.printStackTrace();
		}
	}
		
	/**
	 * For a template in view, only the item's value is set to the new path and the node repainted.
	 * Otherwise the rename goes to the selection panel while the add dialog is open.
	 */
	void renameTemplate(String oldTemplate, String newTemplate)
	{
		System.out.println(new StringBuffer("renaming template ").append(oldTemplate).append(" to ").append(newTemplate).toString());
		if(m_logic.containsTemplate(oldTemplate)){
			System.out.println("template is in view!");
			DefaultMutableTreeNode node = findTemplateNode(oldTemplate);
			if(node == null){
				System.err.println("Failed to find template in tree");
				return;
			}
			((BHFSetupItem)node.getUserObject()).setValue(newTemplate);
			((DefaultTreeModel)m_TemplatesTree.getModel()).nodeChanged(node);
		}
		else	{
			if(m_ListDialogVisible && m_SelectionPanel != null ){
				m_SelectionPanel.templateRenamed(oldTemplate, newTemplate);
			}
		}
	}
	
	/**
	 * Only updates the open add dialog; a newly created template is not assigned here.
	 */
	void createTemplate(String templateFullPath)
	{
		System.out.println(new StringBuffer("creating template ").append(templateFullPath).toString());
		if(m_ListDialogVisible && m_SelectionPanel != null ){
			m_SelectionPanel.templateAdded(templateFullPath);
		}
	}	
	/**
	 * Removes in order: the BHFLogic entry, then any edit locks this panel holds, then the tree
	 * node, and finally the list-change event with the path as the old value.
	 */
	void removeTemplate(String templateFullPath)
	{
		System.out.println(new StringBuffer("removing template ").append(templateFullPath).toString());
		if(m_logic.containsTemplate(templateFullPath)){
			System.out.println("template is in view!");	
			// removed from mng. table
			m_logic.removeTemplate(templateFullPath);
			clearTemplateResources(templateFullPath);
			// remove from current HF table
			removeTemplate(m_TemplatesTree, templateFullPath);
			firePropertyChange(	
				TEMPLATE_LIST_CHANGED_PROPERTY, 
				templateFullPath, 
				null);
		}
		else	{
			if(m_ListDialogVisible && m_SelectionPanel != null ){
				m_SelectionPanel.templateRemoved(templateFullPath);
			}
		}
	}

	boolean canAddTemplate(String templateFullPath)
	{
		return m_logic.canAddTemplate(templateFullPath);
	}

	/**
	 * Adds to BHFLogic first; if the tree insertion then fails, the BHFLogic entry is removed
	 * again so that both stay in step. With checkTemplateForHF set, the server's hot-folder answer
	 * replaces the isHFTemplate argument. The checkbox comes from tFeatures and defaults to
	 * checked when there is none.
	 */
	final boolean addTemplate(String jttFullPath, BHFTemplateFeatures tFeatures, BHFPrinterFeatures pFeatures, boolean checkTemplateForHF, boolean isHFTemplate)
	{
		boolean rv = false;		
		// add data to TemplatesManager
		if(m_logic.addTemplate(jttFullPath, tFeatures)){
			// update the corresponding tree in HFControlsManager TreesManager 
			setTreeUI(m_logic.getTree(jttFullPath));
			if(checkTemplateForHF){
				isHFTemplate = BServices.isHotFolderTemplate(m_bCenter, jttFullPath);
			}
			
			// add an item to the current hotfolder list in the first panel
			if(addTemplate(
					m_TemplatesTree, 
					jttFullPath, 
					tFeatures != null ? tFeatures.isEnabled() : true,
					isHFTemplate)){	// means list has changed
				firePropertyChange(	
									TEMPLATE_LIST_CHANGED_PROPERTY, 
									null, 
									jttFullPath );
				rv = true;
			}
			else
				m_logic.removeTemplate(jttFullPath);
		}
		return rv;
	}

	final boolean addTemplate(String jttFullPath, BHFTemplateFeatures tFeatures, BHFPrinterFeatures pFeatures)
	{
		return addTemplate(jttFullPath, tFeatures, pFeatures, true, false);
	}

	final boolean addTemplate(String jttFullPath, BHFTemplateFeatures tFeatures)
	{
		return addTemplate(jttFullPath, tFeatures, null, true, false);
	}
	
	/**
	 * Used for items picked in the selection dialog: the hot-folder flag is taken from the item's
	 * subtype instead of asking the server again.
	 */
	final boolean addTemplate(BHFSetupItem item)
	{
		return addTemplate(item.getValue(), null, null, false, item.getSubType() == 17 );
	}

	final boolean addTemplate(String jttFullPath)
	{
		return addTemplate(jttFullPath, null, null);
	}

	/**
	 * Returns whether the flag changed, so that callers repaint the node only then.
	 */
	boolean updateItemState(BHFSetupItem item, boolean isHFTemplate)
	{
		if(item.isHotFolderTemplate() != isHFTemplate){
			item.setHotFolderTemplate(isHFTemplate);				
			return true;
		}
		return false;
	}
	
	/**
	 * Temporary names are ignored. For a template in the tree, the item's locked flag follows the
	 * event and the buttons are refreshed. Otherwise the event goes to the open selection panel.
	 */
	void handleResourceEvent(String template, boolean isLockEvent)
	{
		if(BFileUtils.isTemporaryName(template))
			return;
		DefaultMutableTreeNode node = findTemplateNode(template);
		if( null == node ) { // not in display
			if( m_ListDialogVisible && m_SelectionPanel != null){
				m_SelectionPanel.handleResourceEvent(template, isLockEvent);
			}
			return;
		}
		BHFSetupItem item = (BHFSetupItem)node.getUserObject();
		item.setLocked(isLockEvent);
		((DefaultTreeModel)m_TemplatesTree.getModel()).nodeChanged(node);
		updateButtonsDisplay();
	}
	
	/**
	 * Returns one node per operation reported by the server, or null if that call throws. A null
	 * m_bCenter raises IllegalArgumentException outside the try instead; addTemplate's catch turns
	 * it into a false result.
	 */
	private DefaultMutableTreeNode [] loadOperationList(String jttFullPath)
	{
		if(m_bCenter == null)
			throw new IllegalArgumentException("can't get Steps List, BCenter Ref. is null!");
		try	{
			Operation[] opers = BServices.getOperationsList(m_bCenter, jttFullPath);
			DefaultMutableTreeNode[] rv = new DefaultMutableTreeNode[opers.length];
			for(int i = 0; i < opers.length; i ++)
				rv[i] = new DefaultMutableTreeNode(new BHFSetupItem(opers[i] ));
			return rv;
		}
		catch(Exception ex)	{
			ex.printStackTrace();
		}
		return null;
	}	

	/**
	 * Only direct children of the root are compared, so operation nodes never match.
	 */
	private static boolean contains(JTree tree, String value)
	{	
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();	
		int children = root.getChildCount();
		for( int i=0; i<children; i++ ) {
			DefaultMutableTreeNode currNode = (DefaultMutableTreeNode)root.getChildAt(i);
			if(currNode.getUserObject().equals(value))
				return true;
		}
		return false;
	}

	/**
	 * Returns the temporary name to open in the editor, or null after showing an error. A
	 * temporary name already in m_EditedTemplates is reused without new locking. Otherwise the
	 * server creates the copy, overwriting an existing one only when its level-1 lock is free. The
	 * name is then recorded and level-1 locked, and the original is locked and recorded unless
	 * already held. Each failure undoes the steps taken before it.
	 */
	private String handleEditRequest(BHFSetupItem sourceItem)
	{
		String editedJTName = BFileUtils.createTemporaryName(sourceItem.getValue());
		boolean isOwned = m_EditedTemplates.contains(editedJTName);
		if(!isOwned){// attempt to create and own
			BWorkflowResourceControl rc = BWorkflowResourceManager.getWorkflowRC("Templates");
			boolean override = false;
			if(rc != null)
				override = !rc.isLocked(editedJTName, 1);
			editedJTName = BServices.createTemporaryName(m_bCenter, sourceItem.getValue(), override);
			isOwned = (editedJTName != null);
			if(!isOwned){
				m_parentApp.showErrorDialog("Lock/Backup Failure", "Failed to create a temporary template.\nTemplate may be is use by another client");
				return null;
			}
			if(!m_EditedTemplates.add(editedJTName)){
				m_parentApp.showErrorDialog("Internal Failure", "Internal Failure!");
				return null;
			}
			if(rc != null)
				rc.lockResource(editedJTName, 1);				
			if(! m_EditedTemplates.contains(sourceItem.getValue()) && rc != null){
				if(! rc.lockResource(sourceItem.getValue()) ){
					rc.unlockResource(editedJTName, 1);
					m_EditedTemplates.remove(editedJTName);
					m_parentApp.showErrorDialog("Internal Failure", "Internal Failure!");
					return null;
				}
				if(!m_EditedTemplates.add(sourceItem.getValue()) ){
					rc.unlockResource(sourceItem.getValue());
					rc.unlockResource(editedJTName, 1);
					m_EditedTemplates.remove(editedJTName);
					m_parentApp.showErrorDialog("Internal Failure", "Internal Failure!");
					return null;
				}
				// Marks the tree item so it shows that this client holds the lock for editing.
				sourceItem.setTemporaryLock(true);
			}
		}
		return editedJTName;
	}

	/**
	 * For an operation node, the parent template node and its item are used instead, so the editor
	 * always receives the whole template. Returns null when locking fails, or an empty array on an
	 * exception.
	 */
	private Object[] buildJTEArguments(DefaultMutableTreeNode sourceNode, BHFSetupItem operationItem)
	{
		Object []rv;
		try	{
			BHFSetupItem sourceItem = operationItem;
			if(operationItem.isOperation() ){
				// get the parent node
				sourceNode = (DefaultMutableTreeNode)sourceNode.getParent();
				sourceItem =  (BHFSetupItem)sourceNode.getUserObject();			
			}
			String editedJTName = handleEditRequest(sourceItem);
			if(editedJTName == null)
				return null;

			int opersCount = sourceNode.getChildCount();
			Enumeration enumeration = sourceNode.children();
			String[] opers = new String[opersCount];
			int i = 0;
			// Stays -1 when a template node was picked, meaning no operation is preselected.
			Integer operationIndex = new Integer(-1);

			// list template operations
			while( enumeration.hasMoreElements()) {				
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
				BHFSetupItem item =(BHFSetupItem)node.getUserObject();
				opers[i] = item.getValue();
				// Compares by identity with the item the user picked; picking the third operation,
				// for example, gives index 2.
				if(item == operationItem)
					operationIndex = new Integer(i);
				++i;
			}

			// JTE arguments: mode, temporary template, operations list, index of the selected operation
			rv =  new Object[]{	"Template", 
								editedJTName, 
								opers,
								operationIndex};
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			rv = new Object[0];
		}
		return rv;
	}

	private void initLowerPanel()
	{
		m_assignActionBar = new BActionButtonsBar(BActionButtonsBar.NEW_ADD_REMOVE_EDIT);
		m_assignActionBar.setButtonAction(BActionButtonsBar.NEW, new NewTemplateAction(this));
		m_assignActionBar.setButtonAction(BActionButtonsBar.ADD, new AddTemplateAction(this));
	
		m_assignActionBar.setButtonAction(BActionButtonsBar.REMOVE, new RemoveTemplateAction(this));
		m_assignActionBar.setButtonAction(BActionButtonsBar.EDIT, new EditTemplateAction(this));
	}

	/**
	 * With the root hidden and single selection, any selection path ends at exactly one template
	 * or operation node.
	 */
	private JTree createTree()
	{
		JTree rv = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode("root")));
		rv.putClientProperty("JTree.lineStyle", "None");
		rv.setRootVisible(false);
		rv.setShowsRootHandles(true);
		rv.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// double-click is used for editing, not for expanding
		rv.setToggleClickCount(4);			
		return rv;
	}

	private void initTemplatesTree()
	{
		m_TemplatesTree = createTree();
		setTreeUI(m_TemplatesTree);		
		m_adapter = new TemplatesTreeAdapter(this);
		m_TemplatesTree.addTreeSelectionListener(m_adapter);
		m_TemplatesTree.addMouseListener(m_adapter);
		assignSP.setOpaque(false);
	}
	
	/**
	 * This tree is shown whenever no template is selected; it is disabled, so it is for display
	 * only.
	 */
	private void initSensitivityTree()
	{
		JTree tree = m_logic.getDefaultTree();
		tree.setEnabled(false);
		tree.setBackground(TREE_BG_COLOR);
		BDefaultTreeCellRenderer renderer = new BDefaultTreeCellRenderer(tree);
		renderer.setBackgroundNonSelectionColor(TREE_BG_COLOR);
		tree.setCellRenderer(renderer);
	}	
	
	/**
	 * BHFLogic has to exist before installSensitivityTree reads its default tree. The layout has
	 * two columns: labels in row 0, the template pane and sensitivity pane in row 1, and the
	 * button bar in row 2 on the left. The shared Insets is changed between adds to give each cell
	 * its own spacing.
	 */
	private void bInit() throws Exception
	{	
		m_logic = new BHFLogic(m_bCenter, m_forwardListener);
		initTemplatesTree();
		initLowerPanel();			

		GridBagLayout gbl = new GridBagLayout();
		this.setLayout(gbl);
		assignedLabel.setText("Assigned Templates:");
		Insets i = new Insets(0,0,6,0);
		this.add(assignedLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, i, 0, 0));
		i.right = 4;
		this.add(assignSP, new GridBagConstraints(0, 1, 1, 1, 0.5, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, i, 0, 0));
		assignSP.getViewport().add(m_TemplatesTree, null);		
		i.bottom = 0;
		this.add(m_assignActionBar, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, i, 0, 0));

		i.right = 0;
		i.left = 4;
		i.bottom = 6;
		sensitivityLabel.setText("Sensitivity:");
		this.add(sensitivityLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, i, 0, 0));
		this.add(sensitivitySP, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
			,GridBagConstraints.WEST, GridBagConstraints.BOTH, i, 0, 0));		
		// Both panes get the same list border and a fixed 222-pixel width, with heights from 100
		// up to 32767.
		initializeScrollPanes();

		// Also registers PropertyChangeEventHandler, then shows the default tree and sets the
		// initial button states.
		installSensitivityTree();
	}

	private void initializeScrollPanes()
	{
		sensitivitySP.setOpaque(false);
		BBorder listBorder = BBorder.createListBorder();
		sensitivitySP.setBorder(listBorder);
		sensitivitySP.setMaximumSize(new Dimension(222, 32767));
		sensitivitySP.setMinimumSize(new Dimension(222, 100));
		
		assignSP.setBorder(listBorder);
		assignSP.setOpaque(false);
		assignSP.setMaximumSize(new Dimension(222, 32767));
		assignSP.setMinimumSize(new Dimension(222, 100));
	}
	
	private void installSensitivityTree()
	{		
		sensitivitySP.getViewport().removeAll();
		initSensitivityTree();
		// The handler enables the sensitivity pane only while some template item is enabled, and
		// checks this each time the template list changes.
		addPropertyChangeListener(new PropertyChangeEventHandler());		
		showComponentFor(null);
	}

	public Vector getDnDSources()
	{
		return null;
	}

	public Vector getDnDTargets()
	{
		Vector rv = new Vector(1);
		rv.add(m_TemplatesTree);
		return rv;
	}

	/**
	 * Each template goes through removeTemplate(String), so each one releases its locks and fires
	 * its own list-change event.
	 */
	void reset()
	{
		String [] templates = m_logic.getTemplates();
		int length = templates.length;
		for(int i = 0; i < length; i++ )
			removeTemplate(templates[i]);
		showComponentFor(null);
	}

	/**
	 * Returns null for temporary names, which never appear in the tree, and when no root child
	 * matches.
	 */
	private DefaultMutableTreeNode findTemplateNode(String templateFullPath)
	{
		if(BFileUtils.isTemporaryName(templateFullPath)){
			if(m_EditedTemplates.contains(templateFullPath))
				System.out.println("Local Temporary Edit");
			return null;
		}
		DefaultTreeModel model = (DefaultTreeModel) m_TemplatesTree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
		int children = root.getChildCount();
		DefaultMutableTreeNode currNode = null;	
		boolean found = false;
		for( int i=0; i<children; i++ ) {
			currNode = (DefaultMutableTreeNode)root.getChildAt(i);
			if(currNode.getUserObject().equals(templateFullPath)) {
				found = true;
				break;
			}
		}
		if( !found ) {
			return null;
		}
		return currNode;
	}

	/**
	 * Reloads a template's operations after it changed. A temporary name is mapped back to its
	 * template for the lookup, but the operations are read from the name as given, so an edited
	 * copy's operations appear under the original node. If BHFLogic rebuilds the sensitivity tree,
	 * it is styled and redisplayed when current. The dialog is marked dirty only for a temporary
	 * name of a template this panel is editing.
	 */
	final void refreshDisplayFor(String templateFullName, boolean checkEditing) 
	{
		if(templateFullName == null)
			return;		
		boolean isTempName = BFileUtils.isTemporaryName(templateFullName);			
		String templateID = isTempName ? 
							BFileUtils.revertTemporaryName(templateFullName) :
							templateFullName;
		if(m_logic.containsTemplate(templateID)){
			DefaultMutableTreeNode currNode = findTemplateNode(templateID);
			if(currNode == null)	{
				System.err.println(new StringBuffer().append(templateID).append(" not found in templates list.").toString());
				return;
			}
			DefaultTreeModel dtm =(DefaultTreeModel) m_TemplatesTree.getModel();
			BServices.addNodeChildren(dtm, 
									  currNode, 
									  loadOperationList(templateFullName), 
									  true);
			dtm.nodeStructureChanged(currNode);
			dtm.nodeChanged(currNode);
			if(m_logic.refreshTreeFor(templateID)){
				setTreeUI(m_logic.getTree(templateID));
				if(templateID.equals(m_CurrentTemplate))
					showComponentFor(m_CurrentTemplate);
				if(checkEditing && isTempName){
					if(m_EditedTemplates.contains(templateID))
						m_parentApp.setDirty(true);
				}
			}
			else	{
				System.err.println(new StringBuffer("Error while updating template ").append(templateID).toString());
			}
		}
		else if(m_ListDialogVisible && m_SelectionPanel != null ){
			// Changes to temporary copies are not passed to the dialog, which lists only real
			// templates.
			if(!isTempName)
				m_SelectionPanel.templateModified(templateID);
		}
	}

	/**
	 * Does the same node building as loadOperationList from an array already fetched; null input
	 * gives null.
	 */
	private static DefaultMutableTreeNode[] buildTreeNodes(Operation[] opers)
	{
		if(opers == null)
			return null;
		DefaultMutableTreeNode[] rv = new DefaultMutableTreeNode[opers.length];
		for(int i = 0; i < opers.length; i ++)
			rv[i] = new DefaultMutableTreeNode(new BHFSetupItem(opers[i] ));
		return rv;
	}
				
	/**
	 * A null path shows the default tree; otherwise BHFLogic's tree for the path is shown.
	 */
	final void showComponentFor(String jttFullPath)
	{
		m_CurrentTemplate = jttFullPath;
		if( jttFullPath == null)
			sensitivitySP.setViewportView(m_logic.getDefaultTree());
		else
			sensitivitySP.setViewportView(m_logic.getTree(jttFullPath));
		updateButtonsDisplay();	
	}

	/**
	 * Copies each action's isEnabled into its button; for Remove and Edit this depends on the
	 * current tree selection. Every component of the bar is assumed to be a JButton.
	 */
	final void updateButtonsDisplay()
	{
		Component[] comps = m_assignActionBar.getComponents();
		int length = comps.length;
		for(int i = 0; i < length; i++){
			JButton btn = (JButton)comps[i];
			btn.setEnabled( btn.getAction().isEnabled() );	
		}
	}
	
	/**
	 * Drops the panel's references and listeners and destroys BHFLogic; after this call, methods
	 * that use m_logic or the trees can no longer be used.
	 */
	public synchronized void close()
	{
		m_bCenter = null;		
		m_CurrentTemplate = null;
		m_forwardListener = null;
		m_logic.destroy();
		m_logic = null;
		m_parentApp = null;
		m_TemplatesTree.removeTreeSelectionListener(m_adapter);
		m_TemplatesTree.removeMouseListener(m_adapter);
		m_adapter = null;			
		m_assignActionBar = null;	
		if(m_SelectionPanel != null)
			m_SelectionPanel.clear();
		m_SelectionPanel = null;
		m_TemplatesTree = null;	
		assignedLabel = null;	
		sensitivityLabel = null;
		assignSP.removeAll();
		assignSP = null;	
		sensitivitySP.removeAll();
		sensitivitySP = null;	
		removeAll();			
	}

	public BHFLogic getLogic()
	{
		return m_logic;
	}

	public boolean isPanelValid()
	{
		return hasTemplateEnabled();
	}
	
	/**
	 * Looks only at templates that are checked, enabled and have an enabled sensitivity group.
	 * Returns true once one of them has a job, packaging or imposition directory sensitivity and
	 * one of them, the same or another, has layout directory sensitivity.
	 */
	boolean hasISFConflict()
	{
		BHFSetupItem[] items = getTemplatesItems();
		int length = items.length;
		boolean hasJobSensitivity = false;
		boolean hasLayoutSensitivity = false;

		for(int i = 0; i < length; i++){
			if(items[i].getCheckBoxValue() && items[i].isEnabled() && hasGroupEnabled(items[i].getValue())){
				Vector sens = m_logic.getTreeSensitivity(items[i].getValue());
				if(sens != null && sens.size() != 0){
					if(!hasJobSensitivity){
						hasJobSensitivity = sens.contains("job_directory") || sens.contains("packaging_directory") || sens.contains("imposition_directory");
					}
					if(!hasLayoutSensitivity){
						hasLayoutSensitivity = sens.contains("layout_directory");
					}
					if(hasJobSensitivity && hasLayoutSensitivity)
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * True only if at least one template is checked, enabled and has an enabled group, and every
	 * such template has a non-empty sensitivity vector.
	 */
	boolean hasLegalSensitivity()
	{
		BHFSetupItem[] items = getTemplatesItems();
		int length = items.length;
		boolean hasValid = false;
		for(int i = 0; i < length; i++){
			if(items[i].getCheckBoxValue() && items[i].isEnabled() && hasGroupEnabled(items[i].getValue()) ){
				hasValid = true;
				if(m_logic.getTreeSensitivity(items[i].getValue()).size() == 0)
					return false;
			}
		}
		
		return hasValid;
	}

	private void setTreeUI(JTree tree)
	{
		if(tree == null) return;
		tree.setBackground(TREE_BG_COLOR);
		BDefaultTreeCellRenderer rendrer = new BDefaultTreeCellRenderer(tree);
		rendrer.setBackgroundNonSelectionColor(TREE_BG_COLOR);
		tree.setCellRenderer(rendrer);		
	}

	/**
	 * Takes the names at even indexes of a name/flag vector; ["a", TRUE, "b", FALSE] gives ["a",
	 * "b"], and null gives an empty array.
	 */
	static String[] extractStringList(Vector exVector)
	{
		if(exVector == null) 
			return new String[0];
		
		int size = exVector.size();
		String[] rv = new String[size / 2];
		for(int i = 0; i < size; i+=2) {
			rv[i/2] = (String)exVector.elementAt(i);
		}
		return rv;
	}
	
	/**
	 * Takes the flags at odd indexes; ["a", TRUE, "b", FALSE] gives [true, false], matching
	 * extractStringList position for position.
	 */
	static boolean[] extractBooleanList(Vector exVector)
	{
		if(exVector == null)
			return new boolean[0];
		int size = exVector.size();
		boolean[] rv = new boolean[size / 2];
		for(int i = 1; i < size; i += 2)
			rv[(i-1) / 2] = ((Boolean)exVector.elementAt(i)).booleanValue();
		return rv;
	}

	/**
	 * Re-fires item changes with this panel as the source, so listeners on the panel need not
	 * register on each item.
	 */
	protected class ForwardItemChangeEventListener 
		implements
			PropertyChangeListener
	{
		public void propertyChange (PropertyChangeEvent evt)
		{
			if(((BHFSetupItem)evt.getSource()).getType() == 2)
				BTemplatesPanel.super.firePropertyChange( TEMPLATE_LIST_SELECTION_CHANGED_PROPERTY,
															evt.getSource(),
															null );
			else
				BTemplatesPanel.super.firePropertyChange(
															SENSITIVITY_SELECTION_CHANGED_PROPERTY,
															evt.getSource(),
															null);
		}
	}
	
	/**
	 * Keeps the sensitivity pane's enabled state in step with whether any assigned template is
	 * enabled.
	 */
	protected class PropertyChangeEventHandler
		implements 
			PropertyChangeListener 
	{
		public void propertyChange(PropertyChangeEvent evt)
		{	
			String propName = evt.getPropertyName();
				
			if(TEMPLATE_LIST_CHANGED_PROPERTY.equals(propName) ) {
				boolean isTreeEnabled = hasTemplateEnabled();
				sensitivitySP.setEnabled(isTreeEnabled);
			}
		} 	
	}
	
	/**
	 * The editor's result holds a status in element 0, where 0 means success, and the new
	 * template's path in element 2. Fewer than three elements is logged, a non-zero status is
	 * ignored, and a blank path shows an error. Otherwise the template is added if BHFLogic allows
	 * it.
	 */
	private final void addCreatedTemplate(Object[] args)
	{		
		if( args == null || args.length < 3 ) {
			System.err.println("invalid return value from JTE");
			return;
		}
		if(((Integer)args[0]).intValue() != 0 )	{
			return;
		}
		String fileFullPath =(String)args[2];
		if(fileFullPath == null || fileFullPath.trim().length() <= 0){
			m_parentApp.showErrorDialog(	"Illegal Template",
											new StringBuffer("cannot add template ")
												.append(fileFullPath).toString());
			return;
		}
		if( canAddTemplate(fileFullPath) )
			addTemplate(fileFullPath);
	}

	/**
	 * Starts the editor with no arguments and with itself as listener, so that a template created
	 * there is added on close.
	 */
	final static class NewTemplateAction
		extends
 			AbstractAction
		implements
			BDialogListener
	{
		private final BTemplatesPanel panel;	

		NewTemplateAction(BTemplatesPanel panel)
		{
			this.panel = panel;
			putValue(AbstractAction.SHORT_DESCRIPTION, "Create new template");
		}

		public void actionPerformed(ActionEvent e)
		{		
			if(panel.m_bCenter != null)
				panel.m_bCenter.startApp("JTE", new Object[0], panel.m_parentApp, this);
		}

		public void dialogClosed(String id, Object[] args)
		{
			System.out.println(new StringBuffer("JTE returned ").append(id).append(", args ").append(args).toString());
			panel.addCreatedTemplate(args);
		}
	}
	
	final static class AddTemplateAction
		extends
 			AbstractAction 		
	{
		private final BTemplatesPanel panel;
		
		AddTemplateAction(BTemplatesPanel panel)
		{
			this.panel = panel;
			putValue(AbstractAction.SHORT_DESCRIPTION, "Add template");
		}

		/**
		 * Builds the templates that can still be added as items carrying hot-folder and scatter
		 * flags from the server, then shows them in a modal confirmation dialog. If loading the
		 * list fails, the action stops after printing the error.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Vector templates;
			try	{
				templates = BServices.getTemplatesListEx(panel.m_bCenter);
			}
			catch(Exception ex)	{
				ex.printStackTrace();
				return;
			}
			String [] templateArr = extractStringList(templates);
			boolean[] isHFTemplate = extractBooleanList(templates);
			Properties p = JTServices.retrieveTemplatesData(panel.m_bCenter.getConnector(),
																			templateArr, false);
			// Parallel to templateArr: index i holds the scatter flag of templateArr[i].
			boolean[] isScatter = JTServices.isScatterTemplates(p);
				
			int length = templateArr.length;
			Vector filtered = new Vector(length);				
			for(int i = 0; i < length; i++) {
				if(panel.canAddTemplate(templateArr[i])){
					try	{
						BHFSetupItem item = new BHFSetupItem(
												BFileUtils.extractFileName(templateArr[i], false), 
												(short) 2,
												isHFTemplate[i] ? (byte) 17 : (byte) 15);
						item.setValue(templateArr[i]);
						item.setScatter(isScatter[i]);
						filtered.add(item);
					}
					catch(Exception ex)	{
						ex.printStackTrace();
					}
				}
			}
			filtered.trimToSize();
			panel.m_SelectionPanel = new BTemplatesSelectionPanel(filtered, panel);
			// The flag is true only while the blocking dialog is shown, so notifications arriving
			// in that time reach the selection panel.
			panel.m_ListDialogVisible = true;
			int rv = BOptionPane.showConfirmDialog(
				panel.m_parentApp.getAppComponent(),
				panel.m_SelectionPanel,
				"Add Template",
				JOptionPane.OK_CANCEL_OPTION);
			panel.m_ListDialogVisible = false;
			if(rv == JOptionPane.OK_OPTION)
				approveSelection();
		}

		/**
		 * Adds each selected item and reports all failures in one dialog. The selection panel is
		 * cleared and dropped whatever the result.
		 */
		public void approveSelection()
		{
			Object [] templates = panel.m_SelectionPanel.getSelectedTemplates();			
			if(templates != null){
				int i,	length = templates.length;
				BHFSetupItem item;
				Vector rejected = new Vector(2);
				for(i = 0; i < length; i++){
					item =(BHFSetupItem)templates[i];
					if(!panel.addTemplate(item))
						rejected.add(item.getValue());
				}
				panel.showRejectedTemplates(rejected);
			}
			panel.m_SelectionPanel.clear();
			panel.m_SelectionPanel = null;
		}		
	}
	
	final static class RemoveTemplateAction
		extends
			AbstractAction
	{
		private final BTemplatesPanel panel;
		
		RemoveTemplateAction(BTemplatesPanel panel)	{
			this.panel = panel;
			putValue(AbstractAction.SHORT_DESCRIPTION, "Remove selected template");
		}

		/**
		 * When an operation node is selected, its parent template is removed instead.
		 */
		public void actionPerformed(ActionEvent e)
		{
			TreePath tp = panel.m_TemplatesTree.getSelectionPath();
			if(tp == null) 
				return;
			DefaultMutableTreeNode node =(DefaultMutableTreeNode) tp.getLastPathComponent();
			BHFSetupItem item =(BHFSetupItem) node.getUserObject();
			if(item != null){
				if(item.isTemplate())
					panel.removeTemplate(item.getValue());
				else{					
					// this is an operation!
					node =(DefaultMutableTreeNode) node.getParent();
					item =(BHFSetupItem) node.getUserObject();
					if(item != null && item.isTemplate())
						panel.removeTemplate(item.getValue());
				}
			} 
		}
		
		/**
		 * Overridden so the enabled state follows the tree selection each time
		 * updateButtonsDisplay asks.
		 */
		public boolean isEnabled()
		{
			return panel.m_TemplatesTree.getSelectionCount() > 0;
		}		
	}

	final static class EditTemplateAction
		extends
			AbstractAction
		implements
			BDialogListener
	{		
		private final BTemplatesPanel panel;
	
		EditTemplateAction(BTemplatesPanel panel)	{
			this.panel = panel;
			putValue(AbstractAction.SHORT_DESCRIPTION, "Edit selected template");
		}

		/**
		 * The parent is marked busy while the arguments are built and the editor started; the
		 * catch lets setBusy(false) run even after an exception.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if(panel.m_bCenter != null){						
				panel.m_parentApp.setBusy(true);
				try	{						
					// get node information
					DefaultMutableTreeNode sourceNode = 
						(DefaultMutableTreeNode) panel.m_TemplatesTree.getSelectionPath().getLastPathComponent();
					BHFSetupItem item = (BHFSetupItem)sourceNode.getUserObject();
					if(item != null){
						Object [] JTEArgs = panel.buildJTEArguments(sourceNode, item);
						if(JTEArgs != null)
							panel.m_bCenter.startApp("JTE", JTEArgs, panel.m_parentApp, this);
					}
				}
				catch(Exception ex)	{
					ex.printStackTrace();
				}
				panel.m_parentApp.setBusy(false);
			}
		}

		public void dialogClosed(String id, Object[] args)
		{
		}
		
		/**
		 * Enabled only when exactly one node is selected and its item is editable. setEnabled
		 * stores the computed state in the action as well.
		 */
		public boolean isEnabled()
		{
			boolean enabled = panel.m_TemplatesTree.getSelectionCount() == 1; 
			if(enabled){
				DefaultMutableTreeNode node = 
						(DefaultMutableTreeNode) panel.m_TemplatesTree.getSelectionPath().getLastPathComponent();
				enabled = ((BHFSetupItem)node.getUserObject()).isEditable(); 
			}
			setEnabled(enabled);
			return enabled;
		}
	}
		
	private final static class TemplatesTreeAdapter extends MouseAdapter implements TreeSelectionListener
	{
		/**
		 * Template item whose sensitivity tree was last shown, so that moving between a template
		 * and its operations does not redisplay the same tree.
		 */
		BHFSetupItem lastItem;
		private final BTemplatesPanel panel;

		private TemplatesTreeAdapter(BTemplatesPanel panel)
		{
			this.panel = panel;
			lastItem = null;
		}

		/**
		 * A double-click on a row opens the editor like the Edit action, but without a dialog
		 * listener.
		 */
		public void mouseClicked(MouseEvent e)
		{			
			if(isDoubleClick(e) && !panel.m_TemplatesTree.isSelectionEmpty() && panel.m_bCenter != null){
				panel.m_parentApp.setBusy(true);
				try	{
					// get node information
					DefaultMutableTreeNode sourceNode =
						(DefaultMutableTreeNode) panel.m_TemplatesTree.getSelectionPath().getLastPathComponent();
					Object [] JTEArgs = panel.buildJTEArguments(sourceNode, (BHFSetupItem)sourceNode.getUserObject());
					if(JTEArgs != null)
						panel.m_bCenter.startApp("JTE", JTEArgs);
				}
				catch(Exception ex)	{
					ex.printStackTrace();
				}
				panel.m_parentApp.setBusy(false);
			}
		}

		/**
		 * Selecting an operation shows its parent template's tree; reselecting the template
		 * already shown does nothing.
		 */
		public void valueChanged (TreeSelectionEvent e) {

			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
			if( node == null) return;

			BHFSetupItem item =(BHFSetupItem) node.getUserObject();

			if(item != null){
				if( item.isTemplate() && lastItem != item ){
					lastItem = item;
					panel.showComponentFor(item.getValue() );
				}
				else if( item.isOperation() ){			
					node =(DefaultMutableTreeNode) node.getParent();
					if(node != null){
						item =(BHFSetupItem) node.getUserObject();
						if(lastItem != item){
							lastItem = item;
							if( lastItem != null  )
								panel.showComponentFor(lastItem.getValue() );
						} 
					}
				}
			}
		}

		/**
		 * Counts as a double-click only if it is not a popup trigger, has exactly two clicks, the
		 * tree is enabled, and the pointer is over a row.
		 */
		private boolean isDoubleClick(MouseEvent e) {
			boolean isDoubleClick = !e.isPopupTrigger();
			isDoubleClick &= ( e.getClickCount() == 2 );
			isDoubleClick &= panel.m_TemplatesTree.isEnabled();
			isDoubleClick &= ( panel.m_TemplatesTree.getRowForLocation(e.getX(), e.getY()) != -1 );
			return isDoubleClick;
		}
	}
}
