/*
 * Tree node data for a page entry: access types 0, 1 and 2 select the page, missing-page and
 * empty-position icons, and any other value keeps the current icon path.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

class PageNodeInfo extends TreeNodeInfo
{  
   
    public PageNodeInfo()
    {
        super();
    }
    
    public PageNodeInfo( TreeNodeInfo rNodeInfo )
    {
        super( rNodeInfo );
    }
    
    public void setIconPath(int accessType)
    {
        switch( accessType )
        {
        case 0:
            m_sIconPath = "images/impocheck/page_16.gif";
            break;
            
        case 1:
            m_sIconPath = "images/impocheck/page_missing_16.gif";
            break;
        
        case 2:
            m_sIconPath = "images/impocheck/position_empty.gif";
            break;
        }
    }
        
}
