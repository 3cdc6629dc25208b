/*
 * Renders tree nodes whose user objects are VIPPFolder, using the global folder icons for shared
 * level 1 and plain folder icons for any other level. The icons are static fields loaded once for
 * the class and shared by every renderer instance.
 */
package com.obnetia.spire.resourcecenter.vielements;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VIPPFolder;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class VITreeCellRenderer extends DefaultTreeCellRenderer 
{
    public static ImageIcon           GLOBAL_FOLDER_ICON       = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder_global.gif");
    public static ImageIcon           GLOBAL_FOLDER_OPEN_ICON  = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder_global_open.gif");
    public static ImageIcon           m_folder                 = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder.gif");
    public static ImageIcon           m_open_Folder            = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder_open.gif");        

    /**
     * The superclass first sets the text, colors and default icon, then this method replaces the
     * icon. Each node must be a DefaultMutableTreeNode and each non-null user object must be a
     * VIPPFolder, or a ClassCastException follows. A node with a null user object keeps the
     * superclass icon.
     */
    public Component getTreeCellRendererComponent(JTree tree,Object value,boolean sel,boolean expanded,boolean leaf, int row,boolean hasFocus) 
    {
        super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        Object object = node.getUserObject();
        if( object != null)
        {        
            VIPPFolder vippFolder = (VIPPFolder)object;
            // shared level 1: globally shared folder
            if( vippFolder.getSharedLevel() == 1)
            {
                ImageIcon defaultIcon = VITreeCellRenderer.GLOBAL_FOLDER_ICON;
                ImageIcon openIcon = VITreeCellRenderer.GLOBAL_FOLDER_OPEN_ICON;
                // Selected rows show the open icon whatever their expansion state. The open and
                // closed icon properties are set again on every call because one renderer instance
                // paints all the rows.
                if (sel) setIcon(openIcon); else setIcon(defaultIcon);
                setOpenIcon(openIcon);
                setClosedIcon(defaultIcon);
            }
            else
            {
                if (sel) setIcon(m_open_Folder); else setIcon(m_folder);
                setOpenIcon(m_open_Folder);
                setClosedIcon(m_folder);
            }
        }
        return this;
    }
}
