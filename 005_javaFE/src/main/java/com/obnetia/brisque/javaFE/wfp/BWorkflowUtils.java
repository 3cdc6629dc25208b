/*
 * Builds the Swing trees and lists shown in a BWorkflowPanel, and sends property updates to the
 * server through one shared request object. buildFromProperties loads a properties set, from the
 * connector or from a local file when there is none, and reads group ids and item names from it.
 * For each group it builds a tree or a list, matching every name against the reference tree cached
 * by setTree. Template and hot-folder roots are built from server lists, one node per entry, with
 * lock, scatter and hot-folder states packed into a three-slot boolean array. The static fields
 * root, update, id and isConfigOK are shared by all calls: setTree must run before groups are
 * built, and releaseResources clears them.
 */
package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;

import java.awt.Component;
import java.rmi.server.UID;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class BWorkflowUtils { 
    /**
     * Select the kind of component buildFromProperties builds for each group.
     */
    public static final int TREE     = 0; 
    public static final int LIST     = 1; 
    /**
     * Slot indexes into the three-element flags arrays passed to buildTemplateItem and
     * buildHotFolderItem; the same numbers are passed as column arguments to extractBooleanList.
     */
    private static final int LOCK_FLAG = 0; 
    private static final int HF_TEMPLATE_FLAG = 1; 
    private static final int SCATTER_FLAG = 2; 

    /**
     * Has the same value as HF_TEMPLATE_FLAG; used only as a column argument when reading the
     * hot-folder list.
     */
    private static final int ISF_FLAG = 1; 

    /**
     * Reference tree root cached by setTree; findReferenceInTree searches only its direct
     * children.
     */
    private static DefaultMutableTreeNode root;
    /**
     * Single request object reused by every update and by loadPropFile; each connector call
     * replaces it with the returned object, so later status queries read the latest reply.
     */
    private static WfpUpdateProperties    update;  
    /**
     * Cleared when a configured key or item cannot be found; notifyErrors reports it and sets it
     * back to true.
     */
    private static boolean isConfigOK = true;
    /**
     * Passed to the constructor whenever update is created; setID replaces it.
     */
    private static UID id = new UID();
    private static final boolean SHOW_ILLEGAL_TEMPLATES = false;

    private BWorkflowUtils() {};
    /**
     * Sends only the old and new values, with null names and -1 for both keys.
     */
    protected synchronized boolean updateProperties(BCenter bCenter, String oldValue, String newValue) throws ConnectorException {
    	return updateProperties(bCenter, null, null, null, -1, -1, oldValue, newValue);
    }
    /**
     * Same as the full form, with no old value.
     */
    private static boolean updateProperties(BCenter bCenter, 
										  String  primary, 
										  String  secondary, 
										  String  groupName, 
										  int     groupKey, 
										  int     subKey, 
										  String  newValue) throws ConnectorException {
    	return updateProperties(bCenter, primary, secondary, groupName, groupKey, subKey, null, newValue);                              
    }
    /**
     * Creates update on first use and loads the key data into it. The request is sent as "WFP"
     * only when both bCenter and its connector exist; otherwise the result is the success flag of
     * the unsent object.
     */
    public static boolean updateProperties(BCenter bCenter, 
										  String  primary, 
										  String  secondary, 
										  String  groupName, 
										  int     groupKey, 
										  int     subKey, 
										  String  oldValue,
										  String  newValue) throws ConnectorException {
        if (update == null) {
            update = new WfpUpdateProperties(id);
        }
        update.setUpdateData(primary, secondary, groupKey, subKey, oldValue, newValue); 
        if (null != bCenter && null != bCenter.getConnector()) {
            update.setUserName(bCenter.getUserName());
            update.setGroupName(groupName);
            // The returned object replaces update, so isUpdatePropertiesSuccess and
            // getUpdateFailureReason read the server's reply afterwards.
            update = (WfpUpdateProperties)bCenter.getConnector().execute(update,"WFP");
        } else {
            BWorkflowPanel.appLog.error("null reference!");
        }
        

        return update.isOperationSuccess();
    }
    /**
     * False before any update exists and after releaseResources.
     */
    public static boolean isUpdatePropertiesSuccess()    {
        if (update != null) {
            return update.isOperationSuccess();
        } else {
            return false;
        }
    }
    /**
     * Falls back to a fixed message when there is no update or it carries no reason.
     */
    public static String getUpdateFailureReason()        {
        if (update != null && update.getFailureReason() != null) {
            return update.getFailureReason();
        } else {
            return "Unexpected Failure!";
        }
    }
    
    public static void setID(UID _id) {
        id = _id;
    }
    /**
     * Afterwards update and id are null: a later resetConfiguration or update call builds the
     * request with a null id unless setID runs first, and findReferenceInTree needs setTree again.
     */
    public static void releaseResources() {
        root = null;
        update = null;
        id = null;
    }
    /**
     * Also makes sure update exists, which loadPropFile needs when a connector is present.
     */
    public static void resetConfiguration() {
        isConfigOK = true;
        if (update == null) {
            update = new WfpUpdateProperties(id);
        }
    }
    /**
     * Logs only when a lookup failed since the last reset, then always resets, so each failure is
     * reported once.
     */
    public static void notifyErrors() {
        if (isConfigOK == false) {
            String errorText  = "Configuration file does not match \n with System definitions.\nConfiguration updated.";
            String errorTitle = "Configuration inconsistency";
            BWorkflowPanel.appLog.error(errorTitle); 
            BWorkflowPanel.appLog.error(errorText);
        }
        resetConfiguration();
    }
    /**
     * The root holds an item built from (short) 0; callers such as createTree replace the model
     * afterwards.
     */
    public static BWorkflowTooltipTree createEmptyTree() {
        return createTree(new DefaultMutableTreeNode(new BWorkflowItem((short) 0)));
    }
    public static BWorkflowTooltipTree createTree(BWorkflowItem item) {
        return createTree(new DefaultMutableTreeNode(item));
    }
    /**
     * Four clicks are needed to toggle a node, single selection only, and the hidden root with
     * handles makes its children appear as top-level entries.
     */
    public static BWorkflowTooltipTree createTree(DefaultMutableTreeNode root) {
        BWorkflowTooltipTree newTree = new BWorkflowTooltipTree(new DefaultTreeModel(root));
        newTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION); 
        newTree.setToggleClickCount(4);
        
        
        newTree.setEditable(true);
        newTree.setShowsRootHandles(true);
        newTree.setRootVisible(false);
        newTree.putClientProperty("JTree.lineStyle", "None");

        return newTree;
    }

    /**
     * Single-selection list drawn with BDefaultListCellRenderer.
     */
    public static BWorkflowTooltipList createEmptyList() {
    	BWorkflowTooltipList list = new BWorkflowTooltipList();
        list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new BDefaultListCellRenderer());
        return list;
    }

    /**
     * Example: with primary "Q" and secondary "Item", "Q.Groups.Values" = "3,5" gives two groups.
     * For group 3 it reads "Q.Group3.Values" (default "0") for item ids, "Q.Group3.Name" for the
     * title (default "Title#1", from the 1-based position), and for id 7 the name at
     * "Q.Group3.Item7.Name". Each group becomes a tree or list added to the panel under its title;
     * any other what value builds nothing.
     */
    public static void buildFromProperties(BWorkflowPanel panel, 
    										String primary, 
    										String secondary, 
    										int    what) throws ConnectorException {
        switch (what) {                                         
            case TREE :         
            case LIST : {
                // Nothing is built when the panel has no main component.
                if (panel.getMainComponent() == null) {
                    return;
                }
                String strValues;
            
                Component comp = null;
                // With a connector this uses update, so update must already exist, for example
                // through resetConfiguration.
                java.util.Properties prop = loadPropFile(panel.getBCenter());   
                strValues = prop.getProperty(new StringBuffer().append(primary).append(".Groups.").append("Values").toString(), "");

                int [] values = com.obnetia.brisque.common.util.BServices.deTokenize(strValues, ",");
                StringBuffer sb;
                String groupTitle;
                Vector items;
                int[] currValues;
                String currKey;
                String key;
                String strCurrVals;
                       // sb holds "<primary>.Group", and length marks that prefix so every group
                       // starts again from it.
                       sb = new StringBuffer(new StringBuffer().append(primary).append(".").append("Group").toString());
                int    relLength, length = sb.length();

                for (int i = 0; i<values.length;i++) {
                    sb.append(values[i]).append('.');
                              // relLength marks the end of "<primary>.Group<id>." so the "Values"
                              // and "Name" suffixes can be swapped in place.
                              relLength = sb.length();
                              sb.append("Values");
                        strCurrVals = prop.getProperty(sb.toString(),"0");
                              sb.replace(relLength, sb.length(), "Name");
                              groupTitle = prop.getProperty(sb.toString(), new StringBuffer().append("Title#").append(i + 1).toString());
                        currValues = com.obnetia.brisque.common.util.BServices.deTokenize(strCurrVals, ",");                                          
                              // The prefix becomes "<primary>.Group<id>.<secondary>" and relLength
                              // moves to its end, ready for the item keys.
                              sb.replace(relLength, sb.length(), secondary);
                              relLength = sb.length();
                              items = new Vector(currValues.length);
                        for (int j=0; j<currValues.length; j++) {
                            sb.append(currValues[j]).append('.').append("Name");
                            key = sb.toString();
                            // A missing item key is skipped and isConfigOK is cleared, so a group
                            // can hold fewer items than it has ids.
                            if (prop.containsKey(key)) {  
                                currKey = prop.getProperty(key);
                                items.add(currKey);
                            } else {
                                isConfigOK = false;
                                System.err.println(new StringBuffer().append("Failure reading key ").append(key).toString());
                            }
                            // Cuts the item suffix off again before the next id is appended.
                            sb.setLength(relLength);
                        }
                        
                        // The group key passed on is the 1-based position i+1, not the configured
                        // group id.
                        switch (what) {
                            case TREE :  {
                                comp = createTree(panel, items, primary, secondary, i+1);
                            } break;
                            case LIST :  {
                                comp = createListTree(panel, items, primary, secondary, i+1);
                            } break;
                        }
                        panel.add(comp,
                                  groupTitle,  
                                  -1);      
                        // Back to "<primary>.Group" for the next group id.
                        sb.setLength(length);
                }
            } break;
            default : {
            }
        }
        return;
    }
    /**
     * For each name, the display string is its file name. The name is matched in the reference
     * tree, and a node is added that wraps the same BWorkflowItem, with its operations loaded from
     * the server as children. Unmatched names clear isConfigOK. Any exception outside the per-item
     * operation load makes the method return null.
     */
    private static BWorkflowTooltipTree createTree(BWorkflowPanel panel, 
												   Vector         items, 
												   String         primary, 
												   String         secondary, 
												   int            groupKey) {
        String      displayStr, 
        			name;
        BWorkflowItem  item;
        DefaultMutableTreeNode   root, 
        						 node;
        BWorkflowTooltipTree newTree;
        DefaultMutableTreeNode[]  children;

        try {
            final int size = items.size(); 
                      root = new DefaultMutableTreeNode(new BWorkflowItem("")); 
            for (int i = 0; i < size; i ++) { 
                name = (String) items.elementAt(i); 
                displayStr = com.obnetia.brisque.common.util.BFileUtils.extractFileName(name, false);
                item = findReferenceInTree(displayStr, name); 
                if (item != null) {
                    node = new DefaultMutableTreeNode(item);
                    

                    // A failed operation load is only printed, and the node is still added,
                    // without children.
                    try {
                        children = loadOperationList(panel.getBCenter(), item.getValue());
                        for (int j=0; j<children.length; j++) {
                            node.add(children[j]);
                        }                
                    } catch (Exception e) {   
                    	e.printStackTrace();
                    }                                        
                    root.add(node);                                          
                                            
                } else {
                    System.out.println(new StringBuffer().append("Can't find entry in All for ").append(displayStr).append(", ").append(name).toString());
                    isConfigOK = false;
                }
            }  
            // createEmptyTree supplies the standard tree settings, then the built root replaces
            // its model before it goes to nodeChildrenChanged with the panel's comparator.
            newTree = createEmptyTree();
            newTree.setModel(new DefaultTreeModel(root));
            BServices.nodeChildrenChanged(newTree, root, panel.getComparator());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
        return newTree;
    }
    /**
     * List form: the display string is the last folder name and no operation children are loaded.
     * Root handles are turned off, so the top-level items show flat. A failure on one item is
     * printed and only that item is skipped.
     */
    private static BWorkflowTooltipTree createListTree(BWorkflowPanel panel, 
													   Vector         items, 
													   String         primary, 
													   String         secondary, 
													   int            groupKey) {
        String      displayStr, 
					name; 
        int         size;
        size               = items.size();                
        BWorkflowItem  item; 
        DefaultMutableTreeNode   root, 
                                 node;
        BWorkflowTooltipTree newTree;
        root               = new DefaultMutableTreeNode(new BWorkflowItem(""));  
        for (int i = 0; i < size; i++) {
            name = (String)items.elementAt(i);
            try {
                displayStr = com.obnetia.brisque.common.util.BFileUtils.extractLastFolderName(name); 
                item = findReferenceInTree(displayStr, name);  
                if (item != null) {
                    node = new DefaultMutableTreeNode(item);
                    root.add(node);
                } else {
                    System.out.println(new StringBuffer().append("Can't find entry in All for ").append(displayStr).append(", ").append(name).toString());
                    isConfigOK = false;
                }
            } catch (Exception e) {
                System.err.println("failed to build "+name);
            }        
        }
        newTree = createEmptyTree();
        newTree.setModel(new DefaultTreeModel(root));
        newTree.setShowsRootHandles(false);
        BServices.nodeChildrenChanged(newTree, root, panel.getComparator());
        return newTree;
    }
    /**
     * The tree's model root must be a DefaultMutableTreeNode, or the cast throws.
     */
    public static void setTree(JTree theTree) {
        root = (DefaultMutableTreeNode)theTree.getModel().getRoot();        
    }
    /**
     * With a connector, sends update as a "WFP" load request and returns the reply's properties;
     * otherwise reads "WFP.properties" locally.
     */
    private static java.util.Properties loadPropFile(BCenter bCenter) throws ConnectorException {
        
        if (bCenter != null && bCenter.getConnector() != null) {
            update.setUserName(bCenter.getUserName());
            update = (WfpUpdateProperties)bCenter.getConnector().loadParams(update, "WFP");
            return update.properties;       
        } else {
            BWorkflowPanel.appLog.error("null reference! working localy");
            return com.obnetia.brisque.common.util.BAAUtils.loadProperties("WFP.properties"); 
        }
    }

    // Looks up the item by its full value first, then falls back to the display name.
    private static BWorkflowItem findReferenceInTree(String disp, String full) {
        // The first pass casts every child's user object to BWorkflowItem and compares its value
        // with the full name, so an exact value match wins over a display match.
        BWorkflowItem         nodeItem;
        Object                item;
        Enumeration enumeration = root.children();        
        DefaultMutableTreeNode       node;
        while (enumeration.hasMoreElements()) {
            node = (DefaultMutableTreeNode)enumeration.nextElement();
            nodeItem = (BWorkflowItem)node.getUserObject();
            if (nodeItem != null && nodeItem.getValue().equals(full)) {
                return nodeItem;
            }
        }                 
        // The second pass compares the node's text, which DefaultMutableTreeNode takes from its
        // user object's toString.
        enumeration = root.children();        
        while (enumeration.hasMoreElements()) {
            item = enumeration.nextElement();
            if (item.toString().equals(disp)) {
                return (BWorkflowItem)((DefaultMutableTreeNode)item).getUserObject();            
            }
        }
        return null;
    }
    
    /**
     * Each operation becomes a leaf that does not allow children; null input gives null and empty
     * input gives an empty array.
     */
    private static DefaultMutableTreeNode[] buildTreeNodes(Operation [] opers) {
        if (opers == null) return null;
        DefaultMutableTreeNode[] rv = new DefaultMutableTreeNode[opers.length];
        for (int i=0; i<opers.length; i++) {
            rv[i] = new DefaultMutableTreeNode(new BWorkflowItem(opers[i]), false);
        }
        return rv;
    }
    
    /**
     * Any failure is rethrown as an ExpandVetoException with a null event, so callers treat it
     * like a vetoed expansion; it can return null if the service returns no list.
     */
    public static DefaultMutableTreeNode [] loadOperationList(BCenter bCenter, String jttFullPath) 
    																		throws javax.swing.tree.ExpandVetoException {
        try {
            return buildTreeNodes(BServices.getOperationsList(bCenter, jttFullPath));
        }
        catch (Exception e) {
            System.out.println("Exception Message " + e.getMessage());
            e.printStackTrace();
            throw new javax.swing.tree.ExpandVetoException(null,
                                                           (new StringBuffer())
                                                       .append("operation loadOperationList for template ")
                                                       .append(jttFullPath)
                                                       .append(" failed.").toString());
        }
    }
 
    /**
     * Does nothing for a null bCenter or node. Children are removed before the fetch, so on
     * failure the node stays empty and its item is disabled; on success the scatter flag is
     * refreshed and the operations re-added.
     */
    public static void reloadTemplateData(BCenter bCenter, DefaultMutableTreeNode node) {
    	BWorkflowItem item = null;
    	if(null == bCenter)
    		return;
    	if(null == node)
    		return;
    	try {
    		item = (BWorkflowItem)node.getUserObject();
			node.removeAllChildren();
			if(null != item) {
				java.util.Properties p = com.obnetia.brisque.common.util.JTServices.retrieveTemplatesData(bCenter.getConnector(), item.getValue(), false);
				item.setScatter(com.obnetia.brisque.common.util.JTServices.isScatterTemplate(p));
				DefaultMutableTreeNode[] opers = buildTreeNodes(BServices.buildOperationsList(com.obnetia.brisque.common.util.JTServices.getStepsList(p), bCenter.getOperations()));
				for(int i=0; i<opers.length; i++)
					node.add(opers[i]);
			}
    	}
    	catch(Exception ex) {
    		ex.printStackTrace();
    		if(null != item)
    			item.setEnabled(false);
    	}
    }

    /**
     * One batched call for all paths; on failure the array comes back with null rows for the
     * entries not yet filled.
     */
    public static DefaultMutableTreeNode [][] loadOperationListArray(BCenter bCenter, String[] jttFullPaths) {
        int length = jttFullPaths.length;
        DefaultMutableTreeNode [] [] rv = new DefaultMutableTreeNode [length][];
        
        try {
            Operation[][] opersArray = BServices.getOperationsListArray(bCenter, jttFullPaths);
            for (int i=0; i<length; i++) {
                rv[i] = buildTreeNodes(opersArray[i]);
            }
            return rv;
        }
        catch(Exception e) {
            System.out.println("Exception Message " + e.getMessage());
            e.printStackTrace();
        }
        return rv;
    }
    
    /**
     * A vetoed load disables the parent's item instead of passing the exception on.
     */
    public static void createTreeOperationList(BWorkflowPanel panel, 
											   DefaultTreeModel dtm,
	  										   DefaultMutableTreeNode parent) {
    try {
        DefaultMutableTreeNode [] children = loadOperationList(panel.getBCenter(), ((BWorkflowItem)parent.getUserObject()).getValue());
        BServices.addNodeChildren(dtm, parent, children, true);
    } catch (javax.swing.tree.ExpandVetoException ex) {
        ((BWorkflowItem)parent.getUserObject()).setEnabled(false);
    }
}

    /**
     * Expanded paths are collected before reload, because reloading the model collapses the tree.
     * They are expanded again afterwards; a null parent means the model root, and a parent that is
     * not expanded leaves nothing to restore.
     */
    public static void refreshTreeDisplay(JTree tree, TreePath parent){
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();        
        if(parent == null) {
            parent = new TreePath(model.getRoot());
        }
        Enumeration en = tree.getExpandedDescendants(parent);
        model.reload();
        tree.revalidate();
        tree.repaint();
        if (en == null) return;
        TreePath currPath;
        while (en.hasMoreElements()) {
            currPath = (TreePath) en.nextElement();
            tree.expandPath(currPath);
        }
    }    

    /**
     * Returns the smallest positive int not in arr. Example {1,2,4}: k=1 is found, then 2 is
     * found, then a full scan finds no 3, so 3 is returned. The scan restarts after each
     * increment, so order does not matter; an empty array gives 1.
     */
    public static int getFirstNotInArray(int []arr) {  
        int k=1;
        boolean isNumberOK = false;
        if (arr.length<1) {
            isNumberOK = true;   
        }
        while (!isNumberOK) {
            isNumberOK = true;
            for (int i=0; i<arr.length;i++) {
                if (arr[i]==k) {
                    k++;
                    isNumberOK = false;                        
                    break; 
                }
            }
        }
        return k;        
    }    
    
    /**
     * Templates whose node came back null, because they have no operations or failed, are left
     * out; on an exception the root is returned as built so far.
     */
    public static DefaultMutableTreeNode buildTemplatesRoot(BCenter bCenter, BWorkflowResourceControl wrc) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BWorkflowItem((short) 0));
        try {
            Vector exTemplates = BServices.getTemplatesListEx(bCenter);
            String[] templates = BServices.extractStringList(exTemplates, 2);
            boolean[] hfTemplates = BServices.extractBooleanList(exTemplates, HF_TEMPLATE_FLAG, 2);
            int length = templates.length;    
            DefaultMutableTreeNode[] nodes;
            nodes = buildTemplatesNodes(bCenter, wrc, hfTemplates, templates);
            for(int i=0; i<nodes.length; i++) {
                if(nodes[i] != null)
                    root.add(nodes[i]);
            }
            return root;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return root;
    }
    /**
     * All template data is fetched in one call, and the per-template arrays are read by index i.
     * The flags array is reused; buildTemplateItem reads it at once. On an exception the remaining
     * entries stay null.
     */
    public static DefaultMutableTreeNode [] buildTemplatesNodes(BCenter bCenter, BWorkflowResourceControl wrc, boolean[] hfJTT, String[] jttFullPaths) {
        int length = jttFullPaths.length;
        DefaultMutableTreeNode [] rv = new DefaultMutableTreeNode[length];
        
        try {
            java.util.Properties props = JTServices.retrieveTemplatesData(bCenter.getConnector(), jttFullPaths, false);
            boolean[] isScatter = JTServices.isScatterTemplates(props);
            java.util.Vector stepsList = JTServices.getStepsLists(props);
            String[] users = JTServices.getUserNames(props);
            boolean[] flags = new boolean[3];
            
            for (int i = 0; i < length; i++) {
                flags[HF_TEMPLATE_FLAG] = hfJTT[i];
                flags[SCATTER_FLAG] = isScatter[i];
                flags[LOCK_FLAG] = wrc.isLocked(jttFullPaths[i]);
                rv[i] = buildTemplateNode(bCenter, 
										  jttFullPaths[i], 
										  users[i], 
										  flags, 
										  (java.util.Vector)stepsList.elementAt(i));
            }
            return rv;
        } catch(Exception ex) {
            System.out.println("Exception Message " + ex.getMessage());
            ex.printStackTrace();
        }
        return rv;
    }
    /**
     * A node is returned only when the template has at least one operation; otherwise, or on an
     * exception, it logs "Illegal template", disables the item if built, and returns null.
     */
    public static DefaultMutableTreeNode buildTemplateNode(BCenter bCenter, 
							   String  template,
							   String owner, 
							   boolean[] flags,
							   java.util.Vector operList) {
        BWorkflowItem item = null;
        DefaultMutableTreeNode rv = null;
        try {
            item = buildTemplateItem(template, owner, flags);
            DefaultMutableTreeNode [] opers = buildTreeNodes(BServices.buildOperationsList(operList, bCenter.getOperations()));
            rv = new DefaultMutableTreeNode(item);
            if (opers != null && opers.length > 0) { 
                for (int i=0; i<opers.length; i++) {  
                    rv.add(opers[i]);
                }
            } else {
                BWorkflowPanel.appLog.error(new StringBuffer().append("Illegal template ").append(template).toString());
                item.setEnabled(false);
                rv = null;
            }    
        }
        catch(Exception ex) {
            BWorkflowPanel.appLog.error(new StringBuffer().append("Illegal template ").append(template).toString());
            ex.printStackTrace();
            if (item!=null) {
                item.setEnabled(false);
            }
            rv = null;
        }
        return rv;
    }
     /**
      * Single-template form: the data is fetched for this template alone and the hot-folder flag
      * is always false.
      */
     public static DefaultMutableTreeNode buildTemplateNode(BCenter bCenter, 
															String  template,
														    BWorkflowResourceControl wrc) {
        java.util.Properties props = com.obnetia.brisque.common.util.JTServices.retrieveTemplatesData(bCenter.getConnector(), template, false);
        boolean[] flags = new boolean[3];
        flags[HF_TEMPLATE_FLAG] = false;
        flags[SCATTER_FLAG] = com.obnetia.brisque.common.util.JTServices.isScatterTemplate(props);
        flags[LOCK_FLAG] = wrc.isLocked(template);
        return buildTemplateNode(bCenter, 
								 template, 
								 com.obnetia.brisque.common.util.JTServices.getUserName(props), 
								 flags, 
								 com.obnetia.brisque.common.util.JTServices.getStepsList(props));
    }
    
    /**
     * The full path is stored as the value, which is what findReferenceInTree matches first; the
     * display text is the file name. Returns null if the item cannot be constructed.
     */
    public static BWorkflowItem buildTemplateItem(String template, String owner, boolean[] flags) {
        BWorkflowItem item = null;
        try {
            String displayStr = com.obnetia.brisque.common.util.BFileUtils.extractFileName(template, false);
            item = new BWorkflowItem(displayStr, (short) 2, (byte) 15);
            item.setValue(template);
            item.setOwner(owner);
            item.setScatter(flags[SCATTER_FLAG]);
            item.setLocked(flags[LOCK_FLAG]);
            item.setHotFolderTemplate(flags[HF_TEMPLATE_FLAG]);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (item != null) {
                item.setEnabled(false);
            }
        }
        return item;
    }       
    /**
     * Unlike the templates root, nodes are added without a null check; on an exception the root is
     * returned as built so far.
     */
    public static DefaultMutableTreeNode buildHotFoldersRoot(BCenter bCenter, BWorkflowResourceControl wrc) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BWorkflowItem((short) 0));
        try {
            Vector exVector = BServices.getHotFoldersListEx(bCenter);
            String  [] hf = BServices.extractStringList(exVector, 3);
            boolean []isf = BServices.extractBooleanList(exVector, ISF_FLAG, 3);  
            boolean [] isScatter = BServices.extractBooleanList(exVector, SCATTER_FLAG, 3);  
            DefaultMutableTreeNode[] nodes = buildHotFoldersNodes(bCenter, wrc, isf, isScatter, hf);
            for(int i=0; i<nodes.length; i++) {
                root.add(nodes[i]);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        } 
        return root; 
    }
    /**
     * No server data is fetched per folder; flags come from the given arrays and the lock state,
     * and on an exception the remaining entries stay null.
     */
    public static DefaultMutableTreeNode[] buildHotFoldersNodes(BCenter bCenter, BWorkflowResourceControl wrc, boolean[] includesSF, boolean[] isScatter,  String [] hotFolders) {
        int length = hotFolders.length;
        DefaultMutableTreeNode[] rv = new DefaultMutableTreeNode[length];
        try {
            boolean[] flags = new boolean[3];
            for (int i = 0; i<length; i++) {
                flags[HF_TEMPLATE_FLAG] = includesSF[i];
                flags[LOCK_FLAG] = wrc.isLocked(hotFolders[i]);
                flags[SCATTER_FLAG] = isScatter[i];
                rv[i] = buildHotFolderNode(bCenter, hotFolders[i], flags, null);
            }
            return rv;
        } catch(Exception ex) {
            System.out.println("Exception Message " + ex.getMessage());
            ex.printStackTrace();
        }
        return rv;
    }  
    /**
     * Hot-folder nodes are leaves that do not allow children; on an exception the result is null.
     */
    public static DefaultMutableTreeNode buildHotFolderNode(BCenter bCenter, 
															String   hf,
															boolean[] flags,
															java.util.Vector  templatesList) {
        BWorkflowItem item = null;
        DefaultMutableTreeNode rv = null;
        try {     
            item = buildHotFolderItem(bCenter, hf, flags);
            rv = new DefaultMutableTreeNode(item, false);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            if (item != null) {
                item.setEnabled(false);
            }
        }
        return rv;
    }
    /**
     * getHotFolderInfo supplies the recursive state at index 0 and scatter at index 1.
     */
    public static DefaultMutableTreeNode buildHotFolderNode(BCenter bCenter, 
															String   hf,
														    BWorkflowResourceControl wrc) {
        boolean[] flags = new boolean[3];
        flags[LOCK_FLAG] = wrc.isLocked(hf);
        boolean[] hfFlags = BServices.getHotFolderInfo(bCenter, hf);
        flags[HF_TEMPLATE_FLAG] = hfFlags[0];
        flags[SCATTER_FLAG] = hfFlags[1];
		return buildHotFolderNode(bCenter, hf, flags, null);
    }
    /**
     * In this item the HF_TEMPLATE_FLAG slot sets the recursive state, not a template flag.
     */
    public static BWorkflowItem buildHotFolderItem(BCenter bCenter, String hf, boolean[] flags) {
        BWorkflowItem item = null;
        try {
            String displayStr = com.obnetia.brisque.common.util.BFileUtils.extractLastFolderName(hf);
            item = new BWorkflowItem(displayStr, (short) 3, (byte) 15);
            item.setValue(hf);
            item.setLocked(flags[LOCK_FLAG]);                                          
            item.setHotFolderRecursive(flags[HF_TEMPLATE_FLAG]);
            item.setScatter(flags[SCATTER_FLAG]);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (item!=null) {
                item.setEnabled(false);
            }
        }
        return item;
    }   
}
