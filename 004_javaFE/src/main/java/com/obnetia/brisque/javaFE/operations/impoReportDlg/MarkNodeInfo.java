/*
 * Tree node data for a mark entry: access type 0 sets the mark icon, 1 sets the missing-mark icon,
 * and any other value keeps the current icon path.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

class MarkNodeInfo extends TreeNodeInfo
{   

    public MarkNodeInfo()
    {
        super();
    }
    
    public MarkNodeInfo( TreeNodeInfo rNodeInfo )
    {
        super( rNodeInfo );
    }
    
    public void setIconPath(int accessType)
    {
        switch( accessType )
        {
        case 0:
            m_sIconPath = "images/impocheck/mark_16.gif";
            break;
            
        case 1:
            m_sIconPath = "images/impocheck/mark_missing.gif";
            break;
        
        case 2:
            break;
        }
    }

}
