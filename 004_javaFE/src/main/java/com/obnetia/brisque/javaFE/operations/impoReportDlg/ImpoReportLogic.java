/*
 * Connects the impo-check report dialog to a pipe that loads report data and tells tree panels
 * when that data changes. The constructor builds one ImpoReportParams and hands it to the
 * ImpoCheckPipe, so data the pipe loads lands in the same object the panels read. loadInitData
 * must run first, because it opens the connection and loads the report. After that, replaceFile
 * and addAccessPath act through the pipe and fire property changes to listeners added by
 * addPanelListener. doAbort or doContinue end the session.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Properties;

public class ImpoReportLogic
{
    static public final int INVALID = -1;
    static public final int OK = 1;
    
    static public final String IRL_PAGE_REPLACE = "PAGE_REPLACE";
    static public final String IRL_LAYOUT_REPLACE = "LAYOUT_REPLACE";
    static public final String IRL_ADD_ACCESS_PATH = "ADD_ACCESS_PATH";
    
    static protected final String SERVER_HOST_NAME = "SERVER_HOST_NAME";
    static protected final String SERVER_PORT = "SERVER_PORT";
    
    protected ImpoReportParams m_impoReportParams;
    protected ImpoCheckPipe m_impoCheckPipe;
    /**
     * Fires events with this logic object as their source; listeners read the changed node id from
     * the event's old value.
     */
    protected PropertyChangeSupport m_subjectObserved;
    
    protected ImpoReportDlg m_impoReportDlg;
    protected String m_sHostName;

    protected BCenter m_bcenter;
    
    
    public ImpoReportLogic( ImpoReportDlg impoReportDlg )
    {
        m_impoReportDlg = impoReportDlg;
        m_impoReportParams = new ImpoReportParams();
        m_subjectObserved = new PropertyChangeSupport(this);
        
        m_impoCheckPipe = new ImpoCheckPipe( m_impoReportParams );
        m_bcenter = impoReportDlg.getBCenter();
    }
    
    public boolean loadInitData(final java.util.Properties properties)
    {
        boolean bResult = false;
        
        // Host and port must both be present; if either is missing, no connection is attempted and
        // false is returned. A port that is not a number makes parseInt throw
        // NumberFormatException out of this method.
        m_sHostName = properties.getProperty(SERVER_HOST_NAME);
        String sPort = properties.getProperty( SERVER_PORT );
        
        if( null != sPort && null != m_sHostName )
        {
            int nPort = Integer.parseInt( sPort );
            
            if( true == m_impoCheckPipe.establishConnect( m_sHostName, nPort ) )
            {
                bResult = m_impoCheckPipe.loadReportData();
            }
            else
            {
                bResult = false;
            }
        }
        
        return bResult;
    }
    
    public boolean replaceFile(String sPageNodeId, String sChoosenPath)
    {
        try
        {
            if( m_impoCheckPipe.replaceFile( sPageNodeId, sChoosenPath ) )
            {
                // Cuts the page id at its page marker to get the layout id, e.g. "PAGES.L2.P3"
                // gives "PAGES.L2", which is the id ImpoReportParams gives that layout node.
                String sLayoutId = sPageNodeId.substring( 0, sPageNodeId.indexOf( ImpoReportParams.PAGE_INDICATOR ) );
                  // The new value is null so the event always fires, since PropertyChangeSupport
                  // drops only equal non-null pairs.
                  m_subjectObserved.firePropertyChange( IRL_LAYOUT_REPLACE, sLayoutId, null );
                  m_subjectObserved.firePropertyChange( IRL_PAGE_REPLACE, sPageNodeId, null );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
            // Only a thrown exception gives false; a false result from the pipe still returns
            // true, with no event fired.
            return false;
        }
            
        return true;

    }
    
    public boolean addAccessPath(String sNewPath)
    {
        try
        {
            if( m_impoCheckPipe.addAccessPath( sNewPath ) )
            {
                  // With both values null the event still fires, telling listeners to re-read
                  // without naming a node.
                  m_subjectObserved.firePropertyChange( IRL_ADD_ACCESS_PATH, null,null );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return false;
        }
            
        return true;
    }
    
    public void addPanelListener( PropertyChangeListener listener )
    {
        m_subjectObserved.addPropertyChangeListener(listener);
    }
    
    public void doAbort(boolean bToCloseApp)
    {
        // The pipe is told to abort before the dialog ends, and the connection is closed last
        // whether or not the dialog is closed.
        m_impoCheckPipe.doAbort();
        
        if( bToCloseApp )
        {
            m_impoReportDlg.endDlg();
        }
        
        m_impoCheckPipe.closeConnection();
    }
    
    public void doContinue()
    {
        // Unlike doAbort, this does not close the connection.
        m_impoCheckPipe.doContinue();
        
        m_impoReportDlg.endDlg();
    }

    public String getHostName()
    {
        return m_sHostName;
    }
    
    public BCenter getBcenter()
    {
        return m_bcenter;
    }
}
