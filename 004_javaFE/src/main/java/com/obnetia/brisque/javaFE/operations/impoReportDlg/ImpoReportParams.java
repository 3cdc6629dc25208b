/*
 * Holds the loaded report as a flat map of string keys to string values and turns it into tree
 * node data. Summary values such as counts and check flags are read directly by key. Layouts,
 * pages and marks are found by building keys from a prefix, the layout marker and number, an
 * optional page or mark marker and number, and a field suffix. getLayout, getPage and getMark fill
 * a caller's TreeNodeInfo and return false once the numbered entry is absent, which tells panels
 * where to stop counting. setLayoutAccess writes a status back, so the next read sees it.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import java.util.HashMap;

public class ImpoReportParams
{
    /**
     * Layouts, pages and marks are numbered from 1; the tree builders start here and stop at the
     * first missing number.
     */
    static public final int FIRST_INDEX = 1;
    static public final String v_TRUE = "TRUE";
    static public final String v_FALSE = "FALSE";
    
    static protected final String JOB_NAME = "JOB_NAME";
    static protected final String NUM_LAYOUTS = "NUM_LAYOUTS";
    static protected final String NUM_INCOMPLETE_LAYOUTS = "NUM_INCOMPLETE_LAYOUTS";
    
    static protected final String NUM_PAGES = "NUM_PAGES";
    static protected final String NUM_MISSING_PAGES = "NUM_MISSING_PAGES";
    static protected final String NUM_BLANK_PAGES = "NUM_BLANK_PAGES";
    
    static protected final String NUM_MARKS = "NUM_MARKS";
    static protected final String NUM_MISSING_MARKS = "NUM_MISSING_MARKS";
    
    static protected final String IS_CHECK_PAGES = "IS_CHECK_PAGES";
    static protected final String IS_CHECK_MARKS = "IS_CHECK_MARKS";
    static protected final String IS_CHECK_OVERLAP = "IS_CHECK_OVERLAP";
    static protected final String IS_OVERLAP = "IS_OVERLAP";
    static protected final String IS_CONVERT_TO_PACK = "IS_CONVERT_TO_PACK";
    
    static public final String LAYOUT_INDICATOR = ".L";
    static public final String NAME = ".NAME";
    static public final String PATH = ".PATH";
    static public final String STATUS = ".STATUS";

    static public final String PAGE_INDICATOR = ".P";
    static public final String PAGES_PREFIX = "PAGES";

    static public final String MARKS_PREFIX = "MARKS";
    static public final String MARK_INDICATOR = ".M";

    static public final String ACCESS_OK = "ACCESS_OK";
    static public final String ACCESS_MISSING = "ACCESS_MISSING";
    static public final String ACCESS_EMPTY = "ACCESS_EMPTY";
    
    
    /**
     * Raw map of String keys to String values; every getter casts on the way out.
     */
    protected HashMap m_reportMap;
    
    public ImpoReportParams()
    {
        m_reportMap = new HashMap();
    }
    
    /**
     * Overwrites any earlier value; the return tells whether the key was already there, not
     * whether the store worked.
     */
    public boolean appendReportData(String sKey, String sVal)
    {
        boolean bKeyExisted = m_reportMap.containsKey( sKey );
        m_reportMap.put( sKey, sVal );
        
        return bKeyExisted;
    }
    
    /**
     * These getters return the stored strings unconverted, so counts are text, and a key that was
     * never loaded gives null.
     */
    public String getJobName()
    {
        return (String)m_reportMap.get(JOB_NAME);
    }
    
    public String getNumLayouts()
    {
        return (String)m_reportMap.get(NUM_LAYOUTS);
    }
    
    public String getNumIncompleteLayouts()
    {
        return (String)m_reportMap.get(NUM_INCOMPLETE_LAYOUTS);
    }

    public String getNumPages()
    {
        return (String)m_reportMap.get(NUM_PAGES);
    }

    public String getNumMissingPages()
    {
        return (String)m_reportMap.get(NUM_MISSING_PAGES);
    }

    public String getNumBlankPages()
    {
        return (String)m_reportMap.get(NUM_BLANK_PAGES);
    }
    
    public String getNumMarks()
    {
        return (String)m_reportMap.get(NUM_MARKS);
    }

    public String getNumMissingMarks()
    {
        return (String)m_reportMap.get(NUM_MISSING_MARKS);
    }

    public boolean isCheckPages()
    {
        // The key must have been loaded. The comparison ignores case, so "true" and "TRUE" both
        // give true and any other text gives false.
        String sResult = (String)m_reportMap.get(IS_CHECK_PAGES);
        return 0 == sResult.compareToIgnoreCase(v_TRUE);
    }

    public boolean isCheckMarks()
    {
        String sResult = (String)m_reportMap.get(IS_CHECK_MARKS);
        return 0 == sResult.compareToIgnoreCase(v_TRUE);
    }
    
    public boolean isCheckOverlap()
    {
        String sResult = (String)m_reportMap.get(IS_CHECK_OVERLAP);
        return 0 == sResult.compareToIgnoreCase(v_TRUE);
    }
    
    public boolean isOverlap()
    {
        String sResult = (String)m_reportMap.get(IS_OVERLAP);
        return 0 == sResult.compareToIgnoreCase(v_TRUE);
    }
    
    public boolean isConvertToPack()
    {
        String sResult = (String)m_reportMap.get(IS_CONVERT_TO_PACK);
        return 0 == sResult.compareToIgnoreCase(v_TRUE);
    }
    
    public void setConvertToPack(boolean bIsChecked)
    {
        // Stores the flag in the same TRUE/FALSE form that isConvertToPack reads back.
        m_reportMap.put(IS_CONVERT_TO_PACK, (bIsChecked?v_TRUE:v_FALSE));
    }
    
    public boolean getPagesLayout( int nLayout, TreeNodeInfo nodeInfo )
    {
        return getLayout( nLayout, nodeInfo, PAGES_PREFIX );
    }
        
    public boolean getMarksLayout( int nLayout, TreeNodeInfo nodeInfo )
    {
        return getLayout( nLayout, nodeInfo, MARKS_PREFIX );
    }

    /**
     * For nLayout 2 with PAGES_PREFIX the key is "PAGES.L2", and the entry is read from
     * "PAGES.L2.NAME", "PAGES.L2.PATH" and "PAGES.L2.STATUS".
     */
    boolean getLayout( int nLayout, TreeNodeInfo nodeInfo, String sType )
    {        
        String sKey = sType;
        
        sKey += LAYOUT_INDICATOR;
        
        sKey += String.valueOf( nLayout );
        
        // NAME and STATUS are required; PATH is optional, and a missing PATH gives the node a null
        // path.
        if( false == m_reportMap.containsKey( sKey + NAME ) 
            || false == m_reportMap.containsKey( sKey + STATUS ) )
        {
            return false;
        }
        
        nodeInfo.setNodeName( (String)m_reportMap.get( sKey + NAME  ) );
        nodeInfo.setNodePath( (String)m_reportMap.get( sKey + PATH ) );
        // The key without a suffix becomes the node's id, which setLayoutAccess and replaceFile
        // later use to address this entry.
        nodeInfo.setUniqueId( sKey );
        
        
        String sVal = (String)m_reportMap.get( sKey + STATUS );
        
        // Layouts map only ACCESS_OK to 0 and ACCESS_MISSING to 1. Any other status leaves
        // whatever access type nodeInfo already held, which matters because callers reuse one
        // nodeInfo for every layout.
        if( true == sVal.equals( ACCESS_OK ) )
        {
            nodeInfo.setAccessType( new AccessType( 0 ) );
        }
        else if( true == sVal.equals( ACCESS_MISSING ) )
        {
            nodeInfo.setAccessType( new AccessType( 1 ) );
        }
        
        // Both keys were checked above, so this is true whenever it is reached.
        return m_reportMap.containsKey( sKey + NAME  ) && m_reportMap.containsKey( sKey + STATUS );
    }
    
    /**
     * Page keys add the page marker, so layout 2 page 3 reads "PAGES.L2.P3.NAME" and its sibling
     * keys.
     */
    public boolean getPage( int nLayout, int nPage, TreeNodeInfo nodeInfo )
    {
        String sKey = PAGES_PREFIX;        
        sKey += LAYOUT_INDICATOR;
        
        sKey += String.valueOf( nLayout );
        sKey += PAGE_INDICATOR;
                
        sKey += String.valueOf( nPage );
        
        if( false == m_reportMap.containsKey( sKey + NAME ) 
            || false == m_reportMap.containsKey( sKey + STATUS ) )
        {
            return false;
        }
        
        nodeInfo.setNodeName( (String)m_reportMap.get( sKey + NAME ) );
        nodeInfo.setNodePath( (String)m_reportMap.get( sKey + PATH  ) );
        nodeInfo.setUniqueId( sKey );
        
        String sVal = (String)m_reportMap.get( sKey + STATUS );
        
        if( true == sVal.equals( ACCESS_OK ) )
        {
            nodeInfo.setAccessType( new AccessType( 0 ) );
        }
        else if( true == sVal.equals( ACCESS_MISSING ) )
        {
            nodeInfo.setAccessType( new AccessType( 1 ) );
        }
        else if( true == sVal.equals( ACCESS_EMPTY ) )
        {
            // Pages are the only entries that also map ACCESS_EMPTY, here to access type 2.
            nodeInfo.setAccessType( new AccessType( 2 ) );
        }
        
        return m_reportMap.containsKey( sKey + NAME  ) && m_reportMap.containsKey( sKey + STATUS );
    }
    
    /**
     * Mark keys use the marks prefix and the mark marker, e.g. layout 1 mark 4 is "MARKS.L1.M4".
     */
    public boolean getMark( int nLayout, int nMark, TreeNodeInfo nodeInfo )
    {
        String sKey = MARKS_PREFIX;        
        sKey += LAYOUT_INDICATOR;
        
        sKey += String.valueOf( nLayout );
        sKey += MARK_INDICATOR;
                
        sKey += String.valueOf( nMark );
        
        if( false == m_reportMap.containsKey( sKey + NAME ) 
            || false == m_reportMap.containsKey( sKey + STATUS ) )
        {
            return false;
        }
        
        nodeInfo.setNodeName( (String)m_reportMap.get( sKey + NAME  ) );
        nodeInfo.setNodePath( (String)m_reportMap.get( sKey + PATH  ) );
        nodeInfo.setUniqueId( sKey );
          
        
        String sVal = (String)m_reportMap.get( sKey + STATUS );
        
        if( true == sVal.equals( ACCESS_OK ) )
        {
            nodeInfo.setAccessType( new AccessType( 0 ) );
        }
        else if( true == sVal.equals( ACCESS_MISSING ) )
        {
            nodeInfo.setAccessType( new AccessType( 1 ) );
        }
        
        return m_reportMap.containsKey( sKey + NAME  ) && m_reportMap.containsKey( sKey + STATUS );
    }
    
    /**
     * Pulls the layout number from a page or layout id. For "PAGES.L2.P3" the layout marker is at
     * index 5 and the page marker at 8, so the text from 7 to 8 is "2". For "PAGES.L2" everything
     * after the marker is taken.
     */
    int getLayoutIndex( String sNodeId )
    {
        int nL = sNodeId.indexOf(LAYOUT_INDICATOR );
        int nP = sNodeId.indexOf(PAGE_INDICATOR );
        String sResult = new String("-1");
        
        if( -1 != nP )
        {
            sResult = sNodeId.substring( nL + (new String(LAYOUT_INDICATOR)).length(), nP );            
        }
        else
        {
            sResult = sNodeId.substring( nL + (new String(LAYOUT_INDICATOR)).length() );       
        }
        
        return Integer.parseInt( sResult );        
    }
    
    /**
     * Writes under the node id plus ".STATUS", e.g. "PAGES.L2.STATUS", so the next getPagesLayout
     * for layout 2 reads the new value.
     */
    public void setLayoutAccess( String sNodeId, String sAccess )
    {
        m_reportMap.put( sNodeId + STATUS, sAccess );
    }
}
