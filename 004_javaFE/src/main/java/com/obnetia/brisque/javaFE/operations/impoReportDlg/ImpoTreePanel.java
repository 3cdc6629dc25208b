/*
 * Builds the shared body of a tab that lists layouts and their items as a tree, with a read-only
 * path field and a Replace File button below it. The constructor asks the subclass to fill the
 * root through fillTreeNodes, wraps it in a model and a single-selection tree, and passes
 * selection changes to the subclass through m_resultTree_select_changed. The panel then registers
 * with the logic, and each property change it receives calls refreshWholeTree and repaints the
 * tree. Subclasses supply the node contents, the selection handling and the refresh; the renderer
 * draws nodes whose user object is a TreeNodeInfo.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

//<aa cd='ImpoTreePanel' type='BF'>
//Description: Base of the Pages and Marks tabs: a tree of the layouts and their items,
//             the path of the selected item and a Replace File button.
//Reference: PagesPanel, MarksPanel
//</aa>
public abstract class ImpoTreePanel extends JPanel implements PropertyChangeListener
{
    /**
     * Set once in the constructor; the params are taken from the logic so the subclass's
     * fillTreeNodes can read them while the tree is being built.
     */
    protected ImpoReportLogic m_impoReportLogic;
    protected ImpoReportParams m_impoReportParams;

    /**
     * Built around the root that fillTreeNodes has already filled, so the first display needs no
     * extra model events.
     */
    protected DefaultTreeModel m_treeModel;
    protected JTree m_resultTree;
    protected BTextField m_txtPath = new BTextField();
    protected BButton m_btnReplaceFile = new BButton();

    //<aa cd='ImpoTreePanel()' type='C'>
    //Description: Constructor; fills the tree from the report params and listens to the
    //             logic's replace and access path changes.
    //Parameters: ImpoReportLogic impoReportLogic
    //</aa>
    public ImpoTreePanel( ImpoReportLogic impoReportLogic )
    {
        // Six pixels of vertical gap between the tree's scroll pane and the path and button block.
        super( new BorderLayout( 0, 6 ) );
        m_impoReportLogic = impoReportLogic;
        // Must be assigned before fillTreeNodes runs below. Subclass field initializers have not
        // yet run during this constructor, so the subclass's fillTreeNodes can rely only on these
        // two inherited fields.
        m_impoReportParams = impoReportLogic.m_impoReportParams;

        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        fillTreeNodes( root );
        m_treeModel = new DefaultTreeModel( root );
        m_resultTree = new JTree( m_treeModel );
        // The empty root is hidden, so its children appear as the top-level rows; the root handles
        // let them still be expanded.
        m_resultTree.setRootVisible( false );
        m_resultTree.setShowsRootHandles( true );
        // Only one node can be selected at a time, so the path field and the button refer to a
        // single item.
        m_resultTree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
        m_resultTree.setCellRenderer( new NodeInfoRenderer() );
        m_resultTree.addTreeSelectionListener( new TreeSelectionListener()
                                               {
                                                   public void valueChanged( TreeSelectionEvent e )
                                                   {
                                                       // Selection handling is left to the subclass.
                                                       m_resultTree_select_changed( e );
                                                   }
                                               });

        // The path can only be shown here, never typed.
        m_txtPath.setEditable( false );
        m_btnReplaceFile.setText( "Replace File..." );
        // The button starts disabled; nothing in this class enables it.
        m_btnReplaceFile.setEnabled( false );

        JPanel pathPanel = new JPanel( new BorderLayout( 4, 0 ) );
        pathPanel.setOpaque( false );
        pathPanel.add( new BLabel( "Path:" ), BorderLayout.WEST );
        pathPanel.add( m_txtPath, BorderLayout.CENTER );
        JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 0, 0 ) );
        buttonPanel.setOpaque( false );
        buttonPanel.add( m_btnReplaceFile );
        JPanel bottomPanel = new JPanel( new BorderLayout( 0, 4 ) );
        bottomPanel.setOpaque( false );
        bottomPanel.add( pathPanel, BorderLayout.NORTH );
        bottomPanel.add( buttonPanel, BorderLayout.SOUTH );

        JScrollPane scroll = new JScrollPane( m_resultTree );
        // Preferred size only; BorderLayout's CENTER still stretches the scroll pane to the space
        // the panel is given.
        scroll.setPreferredSize( new Dimension( 240, 220 ) );
        setBorder( BorderFactory.createEmptyBorder( 6, 6, 6, 6 ) );
        setBackground( new Color( 238, 238, 238 ) );
        add( scroll, BorderLayout.CENTER );
        add( bottomPanel, BorderLayout.SOUTH );

        // Registered last because propertyChange uses m_resultTree; an event arriving before the
        // tree existed would find it null.
        m_impoReportLogic.addPanelListener( this );
    }

    /**
     * A replaced page or an added access path changes the status of the shown items, so the tree
     * reads them again.
     */
    public void propertyChange( PropertyChangeEvent e )
    {
        refreshWholeTree();
        // The repaint redraws node icons and texts even where the refresh did not fire model
        // events.
        m_resultTree.repaint();
    }

    /**
     * Subclass decides whether the current selection allows Replace File.
     */
    abstract boolean isReplaceFileEnabled();

    abstract boolean isChileNodeId( String sNodeId );

    /**
     * Called once from the constructor, before the model and tree exist, so implementations must
     * only add child nodes to the given root.
     */
    abstract void fillTreeNodes( DefaultMutableTreeNode root );

    abstract void refreshWholeTree();

    /**
     * Called on every selection change of the tree, including when the selection is cleared.
     */
    abstract void m_resultTree_select_changed( TreeSelectionEvent e );

    /**
     * Shows a node by its name and the icon of its access type.
     */
    private static class NodeInfoRenderer extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded,
                                                       boolean leaf, int row, boolean hasFocus )
        {
            super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );
            // The cast holds because the tree is built from a DefaultMutableTreeNode root and its
            // subclasses add nodes to it.
            Object userObject = ((DefaultMutableTreeNode)value).getUserObject();
            if( userObject instanceof TreeNodeInfo )
            {
                TreeNodeInfo nodeInfo = (TreeNodeInfo)userObject;
                setText( nodeInfo.getNodeName() );
                // Without an icon path the node keeps the default leaf or folder icon set by the
                // super call above.
                if( nodeInfo.getIconPath() != null )
                    setIcon( BAAUtils.loadImageIcon( nodeInfo.getIconPath() ) );
            }
            return this;
        }
    }
}
