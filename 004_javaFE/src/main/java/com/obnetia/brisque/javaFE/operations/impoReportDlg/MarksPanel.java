/*
 * Shows mark layouts and their marks as a two-level tree read from the shared report params. File
 * replacement is off for every node, and refresh and selection handling do nothing in this panel.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;

public class MarksPanel extends ImpoTreePanel
{
        
    public MarksPanel( ImpoReportLogic impoReportLogic )
    {
        super( impoReportLogic );            
    }
    
    boolean isReplaceFileEnabled()
    {
        return false;
    }
    
    boolean isChileNodeId( String sNodeId )
    {
        // A mark id such as "MARKS.L1.M4" holds both markers, while a layout id such as "MARKS.L1"
        // lacks the mark marker.
        return -1 != sNodeId.indexOf(ImpoReportParams.LAYOUT_INDICATOR ) && -1 != sNodeId.indexOf(ImpoReportParams.MARK_INDICATOR );   
    }
    
    void fillTreeNodes(DefaultMutableTreeNode root)
    { 
        LayoutNodeInfo layoutNodeInfo = new LayoutNodeInfo();
        MarkNodeInfo markNodeInfo = new MarkNodeInfo();
    
        int nLayout = ImpoReportParams.FIRST_INDEX;
        DefaultMutableTreeNode layoutNode;
                
        // Counting starts at 1 and stops at the first missing layout or mark, so a gap hides every
        // later entry. One scratch info object is refilled each time and copied into each new tree
        // node.
        while( true == m_impoReportParams.getMarksLayout( nLayout, layoutNodeInfo ) )
        {
            layoutNode  = new DefaultMutableTreeNode( new LayoutNodeInfo( layoutNodeInfo ) );
            
            int nMark = ImpoReportParams.FIRST_INDEX;
            DefaultMutableTreeNode markNode;
            
            while( true == m_impoReportParams.getMark( nLayout, nMark, markNodeInfo ) )
            {
                markNode = new DefaultMutableTreeNode( new MarkNodeInfo( markNodeInfo ) );

                layoutNode.add( markNode );
                nMark++;
            }
                                 
            root.add( layoutNode ); 
                        
            nLayout++;
        }
    }
    
     
    void refreshWholeTree()
    {
        
    }
    
    void m_resultTree_select_changed(TreeSelectionEvent e)
    {
        
    }
}
