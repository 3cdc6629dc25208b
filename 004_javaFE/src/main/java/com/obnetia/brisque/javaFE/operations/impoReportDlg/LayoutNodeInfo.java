/*
 * Tree node data for a layout entry that picks its icon from the access type: 0 and 1 set the two
 * layout icons, while 2 or any other value keeps the current icon path.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

class LayoutNodeInfo extends TreeNodeInfo
{  

    
    public LayoutNodeInfo()
    {
        super();
    }
    
    public LayoutNodeInfo( TreeNodeInfo rNodeInfo )
    {
        super( rNodeInfo );
    }
    
    public void setIconPath(int accessType)
    {
        switch( accessType )
        {
        case 0:
            m_sIconPath = "images/impocheck/layout_impo_16.gif";
            break;
            
        case 1:
            m_sIconPath = "images/impocheck/layout_incomplete_16.gif";
            break;
        
        case 2:
            break;
        }
    }
        
}
