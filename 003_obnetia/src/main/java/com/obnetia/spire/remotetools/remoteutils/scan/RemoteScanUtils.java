/*
 * A lazily created single instance that links a Swing scan-box GUI to the scan document service
 * and the connection manager. The constructor loads paper and trim size resources, reads the
 * stored connections and parses the GUI layout document, in that order. On a STATUS_OK connect,
 * openConnection and replaceConnection reload the connection list, record the current connection
 * and cache the server's scan boxes. Most scan-box edits then refresh that cached list and pass it
 * to registered ChangeListeners. getScanBox and getScanJobResponse store the last response, which
 * getScanJobList later reads, so one of them must run first.
 */
package com.obnetia.spire.remotetools.remoteutils.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.remotetools.remoteutils.ConnectionInfo;
import com.obnetia.spire.remotetools.remoteutils.ConnectionManager;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.docmanager.Response;
import com.obnetia.spire.spireutils.docmanager.scan.ScanBoxResponse;
import com.obnetia.spire.spireutils.docmanager.scan.ScanDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RemoteScanUtils
{
     /** Gui xml file needed to be parsed */
        final static String GUI_STRUCTURE_FILE_NAME	= "Resources/RemoteScanResources/ScanManagerGui.xml" ;
        /**
         * Layout group whose child groups constructView turns into panels; it is public, so
         * callers can also pass it, or the send group, to getPanels.
         */
        public static final String GUI_VIEW_GROUP = "ScanBoxPanels";
        public static final String GUI_SEND_GROUP = "SendPanels";
        /**
         * Group looked up in a connect response's data group and kept as the additional info
         * group.
         */
        public static final String ADDITIONAL_INFO_GROUP  = "AditionalInfo";
        /**
         * Parameter names inside each panel group: the title to pass to the panel, and the class
         * name to instantiate.
         */
        final static String DISPLAY_KEY = "DisplayKey";
        final static String GUI_VIEW_CLASS = "ClassName";
        
	private ScanDocBean m_scandocBean;
	private ConnectionManager m_connectionManager;
	/**
	 * Connections in reverse of the manager's sorted order; loadConnectioList only appends, so it
	 * is cleared before each reload.
	 */
	private Vector m_connections = new Vector(10);
	/**
	 * Replaced by a fresh list from the scan document bean on each refresh, and used as the source
	 * of each change event.
	 */
	private Vector m_currentScanBoxes = new Vector();
	/**
	 * Keys into a connection's appInfo table; getLastUsedScanBox reads LAST_USED_SCAN_BOX from it.
	 */
	public static final String LAST_USED_SCAN_BOX = "LastUsedScanBox";
	public static final String LAST_SELECTED_DIRECTORY = "LastSelectedDirectory";
	
        /**
         * Response of the last getScanBox or getScanJobResponse call; getScanJobList reads its job
         * list.
         */
        private ScanBoxResponse m_scanBoxResponse = null;
        private ConnectionInfo m_currentConnection = null;
        
        private static RemoteScanUtils instance = null;
        protected  Logger m_logger = null;
        private IDataGroup m_guiStructureDoc;
        private ArrayList m_listeners = new ArrayList();
        private IDataGroup m_AditionalInfoGroup;
        /**
         * Creates the instance on the first call and returns that same object on later calls, so
         * only the first call pays for resource loading and connection listing.
         */
        public static RemoteScanUtils getInstance()
       {
           if(instance == null)
               instance = new RemoteScanUtils() ;
           
           return instance;
       }

	 /**
	  * The logger is set up before getGuiStructure runs because that method logs through it. If
	  * the logger cannot be created, it stays null and logInfo does nothing.
	  */
	 private RemoteScanUtils() 
    {
        try
        {
	    m_logger = SLogManager.getLogger("JobTicketViewer");
        }
        catch(Exception e)
        {
	   m_logger = null;
        }   
        ResourceDocBean docBean = ResourceDocBean.getInstance();
        // Both resource documents are merged into the shared ResourceDocBean from the classpath.
        docBean.updateFromClassPath("Resources/PaperSize/PaperSizesResources.xml");
	docBean.updateFromClassPath("Resources/PaperSize/TrimSizesResources.xml");
        ScanDocBean m_scandocBean = null;
        this.m_scandocBean = ScanDocBean.getInstance();
	m_connectionManager = new ConnectionManager(10);
	// Needs m_connectionManager to exist, because the list is read from it.
	loadConnectioList();
        m_guiStructureDoc = getGuiStructure(GUI_STRUCTURE_FILE_NAME);
    }
    
    public Vector getScanBoxses()
    {
     return m_currentScanBoxes;
    }
    
    public Vector getSortedConnectionList()
    {
        return m_connections;
    }
    
    public Object[] getSortedEmail2List()
    {
	return m_connectionManager.getSortedEmail2List() ;
    }

    public Object[] getSortedEmailFromList()
    {
	return m_connectionManager.getSortedEmailFromList() ;
    }
    
    /**
     * The argument must be a ScanBoxInfo; only its name is sent, together with the password.
     */
    public Response getScanJobResponse(Object scanBoxName,String PSW)
    {
        m_scanBoxResponse = m_scandocBean.getScanJobList(((ScanBoxInfo)scanBoxName).getName(),PSW);
        return m_scanBoxResponse;
    }
    
    public Vector getScanJobList()
    {
        return m_scanBoxResponse.getScanJobsList();
    }
    
    public ScanBoxResponse getScanBox(String name)
    {
        // Queries with an empty password. On a STATUS_OK response where both addresses are
        // non-null, they are registered with the connection manager, so they later show up in the
        // sorted email lists.
        m_scanBoxResponse = m_scandocBean.getScanBoxProperties(name,"");
        if(m_scanBoxResponse != null && 
           m_scanBoxResponse.getStatusCode() != null &&
            m_scanBoxResponse.getStatusCode().intValue() == IResponseStatus.STATUS_OK && 
             m_scanBoxResponse.getScanBoxProperties().getEmail2Address() != null &&
              m_scanBoxResponse.getScanBoxProperties().getEmailFromAddress() != null)
            m_connectionManager.addEmailAddress(
                    m_scanBoxResponse.getScanBoxProperties().getEmail2Address(),
                     m_scanBoxResponse.getScanBoxProperties().getEmailFromAddress());
       return m_scanBoxResponse;
    }
    public ScanBoxResponse getScanBox(String name,String psw)
    {
        // Same as the one-argument version, but it passes the given password.
        m_scanBoxResponse = m_scandocBean.getScanBoxProperties(name,psw);
         if(m_scanBoxResponse != null &&  
             m_scanBoxResponse.getStatusCode() != null &&
              m_scanBoxResponse.getStatusCode().intValue() == IResponseStatus.STATUS_OK && 
                m_scanBoxResponse.getScanBoxProperties().getEmail2Address() != null &&
                m_scanBoxResponse.getScanBoxProperties().getEmailFromAddress() != null)
            m_connectionManager.addEmailAddress(
                    m_scanBoxResponse.getScanBoxProperties().getEmail2Address(),
                     m_scanBoxResponse.getScanBoxProperties().getEmailFromAddress());
       return m_scanBoxResponse;
    }
    
    /**
     * Does nothing unless the status is STATUS_OK. The list is cleared before reloading so that
     * the appended entries do not duplicate. The current connection is then the first list entry
     * whose toString equals the server name, or null if there is none.
     */
    private void setConnectionInfo(Integer res,Object serverName)
    {
      if(res.intValue()  == IResponseStatus.STATUS_OK)
      {
         m_connections.clear();
         loadConnectioList();
         m_currentConnection = (ConnectionInfo)getNewConnectionInfo(serverName.toString());
          m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
      } 
    }


    /**
     * Returns null when there is no connection manager. Otherwise it connects, keeps the server's
     * additional info group and, on an OK status, updates the connection and scan-box state.
     */
    public Response openConnection(Object serverName)
    {
	Integer res = null;
	Response r = null;
	if(m_connectionManager != null )
	{
            r = m_connectionManager.connect(serverName.toString(),"RemoteScanApplication","1.0","Ibex");
            IDataGroup dataGroup = r.getDataGroup();
            setServerInfo(dataGroup);
            if(r != null)
            {
               res  = r.getStatusCode();
               setConnectionInfo(res,serverName);
            }
	}
	return r;
    }
    private void setServerInfo(IDataGroup dataGroup)
    {
        // A null data group leaves the previous additional info group in place; otherwise the
        // field takes whatever the lookup returns.
        if(dataGroup != null)
        {
            IDataGroup addInfoGroup = dataGroup.getIDataGroupByName(ADDITIONAL_INFO_GROUP);
            m_AditionalInfoGroup = addInfoGroup;
        }
    }
    public Response replaceConnection(Object serverName,Hashtable appInfo)
    {
       // Like openConnection, but it goes through the manager's replaceConnection with the given
       // appInfo.
       Response res = m_connectionManager.replaceConnection(serverName.toString(),"RemoteScanApplication","1.0","Ibex","",appInfo);
       IDataGroup dataGroup = res.getDataGroup();
       setServerInfo(dataGroup);
       if(res != null)
            setConnectionInfo(res.getStatusCode(),serverName);
        return res;
    }
    
    /**
     * Disconnects the current server, if any, and then closes the manager.
     */
    public void close(Hashtable appInfo)
    {
        if(m_currentConnection != null)
            m_connectionManager.disConnect(m_currentConnection.getServerName(),"",appInfo);
        
        m_connectionManager.close();
    }
    
    /**
     * A linear search by toString over the cached boxes. For example, with LAST_USED_SCAN_BOX set
     * to "B1" and boxes [B0, B1], the loop stops at i=1 and returns B1. With no match, i reaches
     * the list size and the result is null. A null info, missing appInfo, or empty name also gives
     * null.
     */
    public Object getLastUsedScanBox(ConnectionInfo info)
    {
        if(info != null)
        {
           Hashtable appInfo = info.getAppInfo();
           String boxName = appInfo != null ? (String)appInfo.get(LAST_USED_SCAN_BOX) : null;
           if(boxName != null && boxName.length() > 0)
           {
                int i = 0;
                for(; i< m_currentScanBoxes.size() ; i++)
                {
                    if(m_currentScanBoxes.get(i).toString().equals(boxName ))
                    break;
                }  
                
                return (i < m_currentScanBoxes.size()) ? m_currentScanBoxes.get(i) : null;
           
           }
            
        }
        
        return null;
    }
    /**
     * Returns the first connection whose toString equals the name, or null when the loop runs past
     * the end.
     */
    private Object getNewConnectionInfo(String name)
    {
       
        int i = 0;
        for(; i< m_connections.size() ; i++)
        {
            if(m_connections.get(i).toString().equals(name))
            break;
        }  
        
        return (i < m_connections.size()) ? m_connections.get(i) : null;
    
    }
    
    public Vector deleteJobs(String scanBoxName,Vector scanJobs)
    {
        // Returns the per-job delete status list from the bean's response.
        return m_scandocBean.deleteScanJobs(scanBoxName,scanJobs).getDeleteScanJobStatusList();
    }
	public Response scanBoxManagerLogin(String pws)
	{
		return m_scandocBean.scanBoxManagerLogin(pws);
	}
    public ConnectionInfo getCurrentConnection()
    {
        return m_currentConnection;
    }
    
    public static void main(String[] args) 
    {
         
        // Builds an instance directly and prints the connection list and a test connection's
        // status description to standard output.
        RemoteScanUtils model = new RemoteScanUtils();
	System.out.println(model.m_connectionManager.getSortedConnectionList()) ;
	System.out.println(model.m_connectionManager.connect("localhost", " ", " ", " ").getStatusDescription()) ;
    }
        
        public void updateSB()
        {
	// Reloads the scan boxes from the bean and notifies the listeners with the new list.
	m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
        fireChangeListener(new ChangeEvent(m_currentScanBoxes));
        }
        
        public Response deleteScanBox(Object[] scanBoxes)
        {
            // Copies the array into a Vector for the bean. The list is refreshed and the listeners
            // are notified whatever status the response carries.
            Vector v = new Vector();
            for(int i = 0; i < scanBoxes.length; i++)
                v.add(scanBoxes[i]);

            Response res = m_scandocBean.removeScanBoxes(v);
            m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
            fireChangeListener(new ChangeEvent(m_currentScanBoxes));
            return res;
        }
        /**
         * Reads the manager's sorted array and appends it from the last element to the first; a
         * null array adds nothing.
         */
        private void loadConnectioList()
        {
           ConnectionInfo[] list = m_connectionManager.getSortedConnectionList();
	   if(list != null)
	   {
	        // added in reverse of the sorted order
	        for(int i = list.length - 1; i>= 0; i--)
		m_connections.add(list[i]);
	   }
        }
        
        public Response addNewScanBox(ScanBoxInfo newScanBox)
        {
        // Adds the box, then refreshes the cached list and notifies the listeners.
        Response res = m_scandocBean.addScanBox(newScanBox);
        m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
        fireChangeListener(new ChangeEvent(m_currentScanBoxes));
        return res;
        }
        public Response editScanBox(ScanBoxInfo newScanBox,ScanBoxInfo oldScanBox)
        {
            // Refreshes the cached list but fires no change event, unlike add and delete.
            Response res = m_scandocBean.editScanBox(newScanBox,oldScanBox);
            m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
            return res;
        }
        public Response changePassword(String scanBoxName,String newPsw,String oldPsw)
        {
        // The bean receives the old password before the new one, the reverse of this method's
        // parameter order. The status description is printed to standard output.
        Response res = m_scandocBean.scanBoxChangePassword(scanBoxName,oldPsw,newPsw);
        System.out.println("changePassword  "+res.getStatusDescription() );     
        return res;
	}
        public Response sendEmailScanJobs(ScanBoxInfo scanBox,Vector scanJobs)
        {
            // The box's addresses are registered with the connection manager whatever status the
            // response carries, and then the listeners are notified.
            Response res = m_scandocBean.sendEmailScanJobs(scanBox,scanJobs);
            m_currentScanBoxes = m_scandocBean.getScanBoxes().getScanBoxList();
            m_connectionManager.addEmailAddress(scanBox.getEmail2Address(),scanBox.getEmailFromAddress());
            fireChangeListener(new ChangeEvent(m_currentScanBoxes));
           return res;
        }
        
        protected void logInfo(String info)
        {
           if(m_logger != null)
                m_logger.info(info);
        }
        
    /**
     * Returns the body of the classpath document. If loading or getBody throws, the exception is
     * swallowed and null is returned, which makes getPanels and constructView return empty lists.
     */
    protected IDataGroup getGuiStructure(String file)
    {
        logInfo("getGuiStructure - start");
        IDataGroup body = null;
        try
        { 
            IDataDoc guiDataDoc = DataDocUtils.loadFromClassPath(file);
            logInfo("getGuiStructure - after DataDocUtils.loadFromClassPath(file)");
            body = guiDataDoc.getBody();
            logInfo("getGuiStructure - after guiDataDoc.getBody()");
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        logInfo("getGuiStructure - end");
        return body;
    }
    
    /**
     * Walks the child groups of the named group with nextIDataGroup until it returns null. Each
     * child's DisplayKey value (or "" if the parameter is absent) is passed to the one-String
     * constructor of the class named by ClassName, and the result is cast to ScanBoxPanel. Since i
     * always equals the list size, add(i, view) appends, which keeps document order. A missing
     * layout or group gives an empty list.
     */
    public ArrayList getPanels(String panelsGroupName)
    {
        ArrayList panels = new ArrayList();
        logInfo("constructView - start");
        if(m_guiStructureDoc != null)
        {
            logInfo("constructView - m_guiStructureDoc != null");
            IDataGroup panelsGroup = m_guiStructureDoc.getIDataGroupByName(panelsGroupName);
            if(panelsGroup != null)
            {
                logInfo("constructView - panelsGroup != null");
                int i =0;
                IDataGroup currentPanelGroup = panelsGroup.nextIDataGroup();
                while( currentPanelGroup != null )
                {
                    logInfo("constructView - currentTabGroup != null");
                    IDataParam displayKeyParam = currentPanelGroup.getIDataParamByName(DISPLAY_KEY);
                    String panelTitle = "";
                    if(displayKeyParam != null )
                        panelTitle = (String)DataDocUtils.getParameterValue(displayKeyParam);
                    IDataParam param = currentPanelGroup.getIDataParamByName(GUI_VIEW_CLASS );
                    String viewClassName = param.getStringValue();
                  
                    Class[] classes = { String.class };
                    Object[] values = { panelTitle };
                    ScanBoxPanel view = (ScanBoxPanel)ReflectWrapper.getObjectValue(viewClassName,classes, values);
                    panels.add(i,view);
                    currentPanelGroup = panelsGroup.nextIDataGroup();
                    i++;
                }
            }
        }
        logInfo("constructView - end");
        return panels;
    }
    
    /**
     * The same construction as getPanels, fixed to the view group.
     */
    public ArrayList constructView()
    {
        ArrayList panels = new ArrayList();
        logInfo("constructView - start");
        if(m_guiStructureDoc != null)
        {
            logInfo("constructView - m_guiStructureDoc != null");
            IDataGroup panelsGroup = m_guiStructureDoc.getIDataGroupByName(GUI_VIEW_GROUP);
            if(panelsGroup != null)
            {
                logInfo("constructView - panelsGroup != null");
                int i =0;
                IDataGroup currentPanelGroup = panelsGroup.nextIDataGroup();
                while( currentPanelGroup != null )
                {
                    logInfo("constructView - currentTabGroup != null");
                    IDataParam displayKeyParam = currentPanelGroup.getIDataParamByName(DISPLAY_KEY);
                    String panelTitle = "";
                    if(displayKeyParam != null )
                        panelTitle = (String)DataDocUtils.getParameterValue(displayKeyParam);
                    IDataParam param = currentPanelGroup.getIDataParamByName(GUI_VIEW_CLASS );
                    String viewClassName = param.getStringValue();
                    Class[] classes = { String.class };
                    Object[] values = { panelTitle };
                    ScanBoxPanel view = (ScanBoxPanel)ReflectWrapper.getObjectValue(viewClassName,classes, values);
                    panels.add(i,view);
                    currentPanelGroup = panelsGroup.nextIDataGroup();
                    i++;
                }
            }
        }
        logInfo("constructView - end");
        return panels;
    }
    public void addChangeListener(ChangeListener ls)
    {
        m_listeners.add(ls);
    }
    public void removeChangeListener(ChangeListener ls)
    {
        m_listeners.remove(ls);
    }
    /**
     * Calls each listener in registration order, on the caller's thread.
     */
    private void fireChangeListener(ChangeEvent e)
    {
        for(int i = 0; i < m_listeners.size(); i++)
            ((ChangeListener)m_listeners.get(i)).stateChanged(e);
    }

    /**
     * Composes and returns the default subject for sending
     * @return default subject.
     */
    public String getDefSubject()
    {
        String sbj = "";

        // The product name with "_Scan" appended, so a product named Foo gives "Foo_Scan".
        sbj = ApplicationInfo.getInstance().getProductName();
        sbj += "_Scan";

        return sbj;
    }

    /**
     * Set by setServerInfo after a connect or replace, or directly through the setter.
     */
    public IDataGroup getAditionalInfoGroup()
    {
        return m_AditionalInfoGroup;
    }
    public void setAditionalInfoGroup(IDataGroup aditionalInfoGroup)
    {
        this.m_AditionalInfoGroup = aditionalInfoGroup;
    }
}
