/*
 * Shows page layouts and their pages as a tree read from the shared report params, and lets the
 * user point a page at another directory. Selecting a node shows its path and enables the replace
 * button only for page nodes. Pressing the button opens a directory chooser and passes the choice
 * to ImpoReportLogic.replaceFile. refreshWholeTree re-reads the params into the nodes already
 * built, so fillTreeNodes must have filled the tree first.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.filechooser.BFileChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JFileChooser;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class PagesPanel extends ImpoTreePanel
{
    /**
     * Created on the first replace and reused afterwards, so its settings and connector persist
     * between uses.
     */
    BFileChooser m_fileChooser; 
    
    public PagesPanel( ImpoReportLogic impoReportLogic )
    {
        super( impoReportLogic );
        m_fileChooser = null;
        
        try
        {
            // A failure while wiring the button is printed, and the panel is still built.
            guiInit();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    private void guiInit()
    throws Exception
    {   
        m_btnReplaceFile.addActionListener(new ActionListener() 
                                                                    {
                                                                        public void actionPerformed(ActionEvent e) 
                                                                        {
                                                                            m_btnReplaceFile_actionPerformed( e );
                                                                        }
                                                                      });
    }
    
    boolean isReplaceFileEnabled()
    {
        return true;
    }
    
    boolean isChileNodeId( String sNodeId )
    {
        // A page id such as "PAGES.L2.P3" has both markers; a layout id such as "PAGES.L2" lacks
        // the page marker.
        return -1 != sNodeId.indexOf(ImpoReportParams.LAYOUT_INDICATOR ) && -1 != sNodeId.indexOf(ImpoReportParams.PAGE_INDICATOR );   
    }
    
 
    void fillTreeNodes(DefaultMutableTreeNode root)
    { 
        LayoutNodeInfo layoutNodeInfo = new LayoutNodeInfo();
        PageNodeInfo pageNodeInfo = new PageNodeInfo();
    
        int nLayout = ImpoReportParams.FIRST_INDEX;
        DefaultMutableTreeNode  layoutNode;
                
        // Same walk as the marks tree: from index 1 to the first missing layout, and within each
        // layout to the first missing page, copying the reused scratch info into each new node.
        while( true == m_impoReportParams.getPagesLayout( nLayout, layoutNodeInfo ) )
        {
            layoutNode  = new DefaultMutableTreeNode( new LayoutNodeInfo( layoutNodeInfo ) );
            
            int nPage = ImpoReportParams.FIRST_INDEX;
            DefaultMutableTreeNode pageNode;
            
            while( true == m_impoReportParams.getPage( nLayout, nPage, pageNodeInfo ) )
            {
                pageNode = new DefaultMutableTreeNode( new PageNodeInfo( pageNodeInfo ) );

                layoutNode.add( pageNode );
                nPage++;
            }
            
            root.add( layoutNode ); 
            
            nLayout++;
        }
    }
    
    void m_btnReplaceFile_actionPerformed(ActionEvent e)
    {
        TreePath selectionPath = m_resultTree.getSelectionPath();
        
        if( null != selectionPath )
        {
            // Skips nodes whose user object is not a TreeNodeInfo.
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();            
            
            if( aNode.getUserObject() instanceof TreeNodeInfo )
            {                
                TreeNodeInfo nodeInfo = (TreeNodeInfo)aNode.getUserObject();    
                                                
                // Only page nodes can be replaced; pressing the button with a layout selected does
                // nothing.
                if( isChileNodeId( nodeInfo.getNodeId() ) )
                {
                    if( m_fileChooser == null )
                    {
                        // The chooser uses the connector taken from the logic's BCenter, runs in
                        // single-host mode and allows only directories.
                        m_fileChooser = new BFileChooser();
                        m_fileChooser.setHostDisplayMode(BFileChooser.SINGLE_HOST_MODE);
                        m_fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                        m_fileChooser.setConnector(m_impoReportLogic.m_bcenter.getConnector());
                    }

                    int nDismissed = m_fileChooser.showOpenDialog(this);
                    if (nDismissed == JFileChooser.APPROVE_OPTION)  //file selected
                    {
                        File choosenFile = m_fileChooser.getSelectedFile();
                        String sChoosenPath = choosenFile.getAbsolutePath();
                        
                        // The return value is not checked here; on success, replaceFile fires the
                        // layout and page change events to registered listeners.
                        m_impoReportLogic.replaceFile( nodeInfo.getNodeId(), sChoosenPath );
                    }
                }
            }
        }
    }
    
    void m_resultTree_select_changed(TreeSelectionEvent e)
    {
        TreePath selectionPath = e.getPath();
        
        if( null != selectionPath )
        {
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();            
            
            if( aNode.getUserObject() instanceof TreeNodeInfo )
            {                
                TreeNodeInfo nodeInfo = (TreeNodeInfo)aNode.getUserObject();                
                
                // isReplaceFileEnabled is always true in this panel, so the button depends only on
                // whether the node is a page.
                m_btnReplaceFile.setEnabled(isReplaceFileEnabled() && isChileNodeId( nodeInfo.getNodeId() ) );
                // The path can be null when the report had no PATH key for this entry.
                m_txtPath.setText( nodeInfo.getNodePath() );
                m_txtPath.setToolTipText( nodeInfo.getNodePath() );
            }
        }
    }
    
    void refreshWholeTree()
    {
        // Assumes the tree's children are in report index order: the nth layout child is re-read
        // as layout n, and its nth child as page n.
        Enumeration layoutEnum = ((DefaultMutableTreeNode)(m_treeModel.getRoot())).children();
        int nLayout = ImpoReportParams.FIRST_INDEX;
        DefaultMutableTreeNode aNode = null;
             
        while( layoutEnum.hasMoreElements() )
        {
            aNode = (DefaultMutableTreeNode) layoutEnum.nextElement();
            
            // Re-reads the entry into the node's existing info object in place, so status changes
            // show without rebuilding nodes; the return value is not checked.
            TreeNodeInfo nodeInfo = (TreeNodeInfo)aNode.getUserObject();
                        
            m_impoReportParams.getPagesLayout( nLayout, nodeInfo );      
            
            // Tells the model the node changed, so the tree redraws it with its new name and
            // status.
            m_treeModel.nodeStructureChanged(aNode);
            
            Enumeration PageEnum = aNode.children();
            int nPage = ImpoReportParams.FIRST_INDEX;   
            
            while( PageEnum.hasMoreElements() )
            {
                aNode = (DefaultMutableTreeNode) PageEnum.nextElement();
                nodeInfo = (TreeNodeInfo)aNode.getUserObject();
                
                m_impoReportParams.getPage( nLayout, nPage, nodeInfo );
                m_treeModel.nodeStructureChanged(aNode);
                nPage++;
            }
            
            nLayout++;
        }
    }
    
}
