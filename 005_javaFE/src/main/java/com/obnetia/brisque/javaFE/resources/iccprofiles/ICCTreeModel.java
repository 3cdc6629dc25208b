/*
 * Builds a Swing tree model that files ICC profiles under four fixed category nodes, added to the
 * root in the order Output, DVL, Input, Display, choosing each category from the profile's class
 * string. Each profile gets its own node under its category, and views are told only when the
 * caller asks for an update.
 */
package com.obnetia.brisque.javaFE.resources.iccprofiles;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class ICCTreeModel extends DefaultTreeModel {


    private final DefaultMutableTreeNode ICC_INPUT_NODE = new DefaultMutableTreeNode("Input");
    private final DefaultMutableTreeNode ICC_DISPLAY_NODE = new DefaultMutableTreeNode("Display");
    private final DefaultMutableTreeNode ICC_OUTPUT_NODE = new DefaultMutableTreeNode("Output");
    private final DefaultMutableTreeNode ICC_DVL_NODE = new DefaultMutableTreeNode("DVL");


    public ICCTreeModel(DefaultMutableTreeNode root) {
        super(root);
        root.add(ICC_OUTPUT_NODE);
        root.add(ICC_DVL_NODE);
        root.add(ICC_INPUT_NODE);
        root.add(ICC_DISPLAY_NODE);
    }

    public void addICCProfile(ICCProfile profile) {
        addICCProfile(profile, false);
    }

    public void addICCProfile(ICCProfile profile, boolean bUpdate) {
        String iccClass = profile.getProfileClass();
        DefaultMutableTreeNode nd = new DefaultMutableTreeNode(profile);
        DefaultMutableTreeNode parent = ICC_OUTPUT_NODE;
        // The prefixes are lowercased literals, so a class must start in lower case to match, such
        // as "display..." going to Display. A class matching no prefix, "Display" with a capital
        // included, stays under Output.
        if (iccClass.startsWith("device".toLowerCase()))
            parent = ICC_DVL_NODE;
        else if (iccClass.startsWith("Input".toLowerCase()))
            parent = ICC_INPUT_NODE;
        else if (iccClass.startsWith("Display".toLowerCase()))
            parent = ICC_DISPLAY_NODE;
        parent.add(nd);
        update(parent, bUpdate);
    }

    /**
     * With bUpdate false the node is added but no event fires, so an open view shows it only after
     * some later structure change.
     */
    private void update(DefaultMutableTreeNode nd, boolean bUpdate) {
        if (bUpdate)
            nodeStructureChanged(nd);
    }

    public boolean isLeaf(Object node) {

        DefaultMutableTreeNode rt = (DefaultMutableTreeNode)root;
        // The root's direct children, the category nodes, are never reported as leaves, so an
        // empty category still shows as a folder.
        if (rt.isNodeChild((TreeNode)node))
            return false;
        return super.isLeaf(node);
    }
}
