/*
 * Wraps a supplied JTree in a panel with two cards, one holding a placeholder panel from the
 * caller and the other a white scroll pane around the tree; show switches between them. The card
 * names are localized strings read once from the ResourceCenterRes bundle, so callers must pass
 * NO_VI_ELEMENTS_PANEL or TREE rather than literal text. The constructor also sets the tree to
 * single selection with a hidden root and attaches the caller's selection listener.
 */
package com.obnetia.spire.resourcecenter.vielements;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.resourcecenter.util.CommonDefs;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class TreePanel extends JPanel
{
    private static ResourceBundle res =  null;
    public    JTree m_JTree = null;
    private   JPanel m_JPanel = null;
    private   CardLayout    m_card_layout = new CardLayout();
    public    final static String NO_VI_ELEMENTS_PANEL ;
    public    final static String TREE;
    public    String                  m_type = null;
    
    /**
     * Loaded for each instance; the constructor sets these as the tree's folder icons when the
     * type is not VIPP.
     */
    public ImageIcon            m_folder      = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder.gif");
    public ImageIcon            m_open_Folder = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + "folder_open.gif");


    // define the language resource
    static {
        Locale l = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", l);
        NO_VI_ELEMENTS_PANEL = res.getString("NO_VI_E");
        TREE = res.getString("TREE");
    }

    /**
     * The placeholder card is added first, so CardLayout shows it until show(TREE) is called.
     */
    public TreePanel( String aType, JTree aJTree, JPanel aJPanel, TreeSelectionListener aTreeSelectionListener)
    {
        setBorder(null);
        m_JTree = aJTree;
        m_JTree.setBorder(BorderFactory.createEmptyBorder(5, 5, 3, 0));
        m_JTree.setRootVisible(false);
        m_JTree.addTreeSelectionListener(aTreeSelectionListener);
        m_JTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_type = aType;
        // Compares references, not contents, so only the same String object as VIElementsBean.VIPP
        // skips the folder icons. The cast below throws ClassCastException if the tree's renderer
        // is not a DefaultTreeCellRenderer.
        if(aType != VIElementsBean.VIPP)
        {
            DefaultTreeCellRenderer dtcr = (DefaultTreeCellRenderer)m_JTree.getCellRenderer();
            dtcr.setOpenIcon(m_open_Folder);
            dtcr.setClosedIcon(m_folder);
            dtcr.setLeafIcon(m_folder);
       }
        JScrollPane jScrollPane = new JScrollPane(m_JTree);
        jScrollPane.setBorder(null);
        jScrollPane.getViewport().setBackground(Color.WHITE);
        // Makes the first two child components of each scroll bar white.
        jScrollPane.getVerticalScrollBar().getComponent(0).setBackground(new Color(255,255,255));
        jScrollPane.getVerticalScrollBar().getComponent(1).setBackground(new Color(255,255,255));
        jScrollPane.getHorizontalScrollBar().getComponent(0).setBackground(new Color(255,255,255));
        jScrollPane.getHorizontalScrollBar().getComponent(1).setBackground(new Color(255,255,255));

        // The vertical scroll bar's parent is the scroll pane itself, so this grey shows in any
        // area the viewport does not cover, such as the corner.
        jScrollPane.getVerticalScrollBar().getParent().setBackground(new Color(220,220,220));

        setBackground(Color.white);
        setLayout(m_card_layout);
        m_JPanel = aJPanel;
        add(NO_VI_ELEMENTS_PANEL, m_JPanel);
        add(TREE, jScrollPane);
    }
    public void show(String aCardName)
    {
        m_card_layout.show(this, aCardName);
    }

}
