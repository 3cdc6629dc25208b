package com.obnetia.spire.spireutils.docmanager;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.SoNET.Connector.ConnectorErrors;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory;
import com.obnetia.spire.SoNET.Gates.IDataDocUpdatable;
import com.obnetia.spire.SoNET.Gates.IGateDocUpdater;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.EventObject;
import java.util.Vector;

/**
 * Base of the document beans. A bean keeps its current document and talks to the server through
 * the SoNET gates: every answer and update whose RESPONSEID is the bean's GUID comes back through
 * updateFrom, which hands the RESPONSE's DATA group to parseData.
 */
public abstract class DocBean implements IDataDocUpdatable
{
    public static final int DEFAULT_TIMEOUT = 30000;

    private static final String SERVER_INFO = "ServerInfo";

    /** The update ID under which the server's answers for this bean arrive. */
    protected String m_GUID = null;
    /** The DFE server a multi-server bean talks to; null for the default connector. */
    protected String serverName = null;
    /**
     * Stays null when creating an empty document fails in the constructor.
     */
    protected IDataDoc m_currentInfo = null;
    protected int m_defaultTimeOut = DEFAULT_TIMEOUT;
    protected EventSender m_eventSender = new EventSender();

    private IGateDocUpdater m_gateUpdater = null;
    private IGateDocUpdater m_serverGateUpdater = null;
    /**
     * Listener lists are replaced on every add and remove, never changed in place.
     */
    private transient Vector groupAddedListeners = new Vector();
    private transient Vector groupModifiedListeners = new Vector();
    private transient Vector groupDeletedListeners = new Vector();

    /**
     * A bean without a GUID of its own gets a new one, so its answers still reach it.
     */
    protected DocBean()
    {
        this(null, null, null);
    }

    protected DocBean(String GUID)
    {
        this(GUID, null, null);
    }

    protected DocBean(String GUID, IDataDoc currentInfo)
    {
        this(GUID, currentInfo, null);
    }

    protected DocBean(String GUID, IDataDoc currentInfo, String serverName)
    {
        // A bean given no GUID gets a generated one. The gate updater below is registered under
        // it, so answers reach this bean.
        m_GUID = (GUID != null) ? GUID : SimpleDimeConnectorFactory.getInstance().GenerateGUID();
        this.serverName = serverName;
        m_currentInfo = currentInfo;
        if (m_currentInfo == null)
        {
            try
            {
                m_currentInfo = DataDocFactory.getInstance().createDataDoc();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        m_gateUpdater = GatesFactory.getInstance().CreateGateDocUpdater();
        m_gateUpdater.Init(this, m_GUID);
    }

    public IDataDoc getCurrentInfo()
    {
        return m_currentInfo;
    }

    /**
     * The group at the relative path (e.g. "SERVER_INFO") in the current document's body.
     */
    public IDataGroup GetCurrentInfoForGroup(String group)
    {
        if (m_currentInfo == null)
        {
            return null;
        }
        return m_currentInfo.getBody().GetGroupByRelPath(group);
    }

    public void setDefaultTimeOut(int timeOut)
    {
        m_defaultTimeOut = timeOut;
    }

    /**
     * Sends the request; its answer and the updates that follow come back through parseData.
     */
    public boolean Send(IDataDoc request)
    {
        return m_gateUpdater.Send(request);
    }

    /**
     * Sends the request and waits up to the default timeout for its answer; null when none came.
     */
    public IDataDoc SendSync(IDataDoc request)
    {
        return SendSync(request, m_defaultTimeOut);
    }

    public IDataDoc SendSync(IDataDoc request, long timeOut)
    {
        // Uses a synchronous gate for serverName. The answer is returned here instead of going to
        // parseData.
        return GatesFactory.getInstance().CreateGateSynchr(serverName).SendReceive(request, timeOut);
    }

    /**
     * Sends the request to the named server's connector (the default connector when none is
     * registered under that name); the answer comes back as an update through parseData. The
     * request's headers name the server in ServerInfo/ServerName. When it cannot be sent,
     * parseData gets a RESPONSE with a communication error status at once.
     */
    public boolean SendAsynchrAsUpdate(IDataDoc request, String serverName)
    {
        // ServerInfo is added only when missing. An existing group keeps its own ServerName, even
        // if it names another server.
        IDataGroup serverInfo = request.getHeaders().getIDataGroupByName(SERVER_INFO);
        if (serverInfo == null)
        {
            serverInfo = request.getHeaders().addIDataGroup(SERVER_INFO, "");
            serverInfo.addIDataParam(DocManagerDefs.SERVER_NAME_PARAM, serverName);
        }
        IGateDocUpdater updater = null;
        // The server updater is made on the first call and reused, so that first call's serverName
        // decides the connector. Later names only go into the request headers.
        synchronized (this)
        {
            if (m_serverGateUpdater == null)
            {
                m_serverGateUpdater = GatesFactory.getInstance().CreateGateDocUpdater(serverName);
                m_serverGateUpdater.Init(this, m_GUID);
            }
            updater = m_serverGateUpdater;
        }
        // Sent outside the lock so a slow send does not hold up other callers.
        boolean sent = updater.Send(request);
        if (!sent)
        {
            // Builds a failure answer from the failed request and hands it to updateFrom on the
            // calling thread before this method returns.
            try
            {
                IDataDoc failure = DataDocFactory.getInstance().createDataDoc();
                // Copies ServerInfo so the bean can tell which server failed.
                failure.getHeaders().addByCopy(serverInfo);
                IDataGroup response = failure.getBody().addIDataGroup(DocManagerDefs.RESPONSE, "");
                IDataParam function = request.GetParamByRelPath("BODY\\REQUEST\\FUNCTION");
                // Echoes the request's function, or "" when the request has none.
                response.addIDataParam(DocManagerDefs.FUNCTION, function == null ? "" : function.getStringValue());
                IDataGroup status = response.addIDataGroup(DocManagerDefs.STATUS, "");
                status.addIDataParam(DocManagerDefs.CODE, ConnectorErrors.COMMUNICATION_ERROR);
                updateFrom(failure);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return sent;
    }

    /**
     * Hands an answer or update document to parseData; false when it holds no RESPONSE group.
     */
    public boolean updateFrom(IDataDoc doc)
    {
        // parseData is not called for a null document or one without a RESPONSE group.
        if (doc == null)
        {
            return false;
        }
        IDataGroup response = doc.getBody().getIDataGroupByName(DocManagerDefs.RESPONSE);
        if (response == null)
        {
            return false;
        }
        // May be null; it is passed on anyway, so beans overriding the container form still see
        // the response.
        IDataGroup data = response.getIDataGroupByName(DocManagerDefs.DATA);
        parseData(new ParseDataContainer(doc.getHeaders(), response, data, doc.getAttachments()));
        return true;
    }

    /**
     * Replays an update saved as a file, as if the server had sent it.
     */
    public boolean updateFromFile(String fileName)
    {
        try
        {
            return updateFrom(DataDocUtils.loadFromFile(fileName));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    public boolean updateFromClassPath(String fileName)
    {
        try
        {
            return updateFrom(DataDocUtils.loadFromClassPathNoEncription(fileName));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the DATA group of an answer or update.
     */
    public abstract void parseData(IDataGroup data);

    /**
     * Beans that need the headers, the RESPONSE group or the attachments override this one.
     */
    public void parseData(ParseDataContainer dataContainer)
    {
        // Answers without DATA are dropped here, including the communication error answer from
        // SendAsynchrAsUpdate. Only beans overriding this method see them.
        if (dataContainer.getDataGroup() != null)
        {
            parseData(dataContainer.getDataGroup());
        }
    }

    /**
     * Stops the routing of answers to this bean and its event thread.
     */
    public void Release()
    {
        // Stops the gate updaters and the event thread. Events still queued are not delivered.
        m_gateUpdater.Release();
        if (m_serverGateUpdater != null)
        {
            m_serverGateUpdater.Release();
        }
        m_eventSender.stop();
    }

    /**
     * Called on the event sender's thread for each event queued with m_eventSender.
     */
    protected void sendEvent(EventObject event)
    {
    }

    public synchronized void addGroupAddedListener(GroupAddedListener l)
    {
        groupAddedListeners = addListener(groupAddedListeners, l);
    }

    public synchronized void removeGroupAddedListener(GroupAddedListener l)
    {
        groupAddedListeners = removeListener(groupAddedListeners, l);
    }

    public synchronized void addGroupModifiedListener(GroupModifiedListener l)
    {
        groupModifiedListeners = addListener(groupModifiedListeners, l);
    }

    public synchronized void removeGroupModifiedListener(GroupModifiedListener l)
    {
        groupModifiedListeners = removeListener(groupModifiedListeners, l);
    }

    public synchronized void addGroupDeletedListener(GroupDeletedListener l)
    {
        groupDeletedListeners = addListener(groupDeletedListeners, l);
    }

    public synchronized void removeGroupDeletedListener(GroupDeletedListener l)
    {
        groupDeletedListeners = removeListener(groupDeletedListeners, l);
    }

    /**
     * Listener lists are replaced, never changed in place, so a fire in progress keeps its list.
     */
    private static Vector addListener(Vector listeners, Object l)
    {
        // Works on a copy and adds the listener only once, however often it is registered.
        Vector v = (Vector)listeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
        }
        return v;
    }

    private static Vector removeListener(Vector listeners, Object l)
    {
        Vector v = (Vector)listeners.clone();
        v.removeElement(l);
        return v;
    }

    protected void fireDataGroup(GroupAddedEvent e)
    {
        // Reads the field once. A concurrent add or remove installs a new Vector and does not
        // change this loop. Listeners run on the caller's thread.
        Vector listeners = groupAddedListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((GroupAddedListener)listeners.elementAt(i)).DataGroup(e);
        }
    }

    protected void fireDataGroup(GroupModifiedEvent e)
    {
        // Same snapshot rule as for added groups.
        Vector listeners = groupModifiedListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((GroupModifiedListener)listeners.elementAt(i)).dataGroup(e);
        }
    }

    protected void fireDataGroup(GroupDeletedEvent e)
    {
        // Same snapshot rule as for added groups.
        Vector listeners = groupDeletedListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((GroupDeletedListener)listeners.elementAt(i)).dataGroup(e);
        }
    }

    /**
     * What updateFrom hands to parseData: the document's headers, its RESPONSE group, the
     * RESPONSE's DATA group (null when there is none) and the attachments.
     */
    public static class ParseDataContainer
    {
        /**
         * These fields are handed on as given; any of them may be null.
         */
        private IDataGroup m_header;
        private IDataGroup m_response;
        private IDataGroup m_data;
        private IAttachment m_attachment;

        public ParseDataContainer(IDataGroup header, IDataGroup response, IDataGroup data, IAttachment attachment)
        {
            m_header = header;
            m_response = response;
            m_data = data;
            m_attachment = attachment;
        }

        public IDataGroup getHeaderGroup()
        {
            return m_header;
        }

        public IDataGroup getResponseGroup()
        {
            return m_response;
        }

        public IDataGroup getDataGroup()
        {
            return m_data;
        }

        public IAttachment getAttachment()
        {
            return m_attachment;
        }
    }

    /**
     * Delivers queued events one at a time on its own thread, through sendEvent, so a bean's
     * listeners do not run on the connector's receiving thread.
     */
    protected class EventSender implements Runnable
    {
        private LinkedQueue m_queue = new LinkedQueue();
        private Thread m_thread = null;

        /**
         * Queues the event and starts the delivery thread on first use, or again after stop.
         */
        public synchronized void addEventToSend(EventObject event)
        {
            try
            {
                m_queue.put(event);
            }
            catch (InterruptedException ex)
            {
                // An interrupted put drops the event and starts no thread.
                return;
            }
            if (m_thread == null)
            {
                m_thread = new Thread(this, "DocBean " + m_GUID + " events");
                // A daemon thread does not keep the JVM running.
                m_thread.setDaemon(true);
                m_thread.start();
            }
        }

        synchronized void stop()
        {
            if (m_thread != null)
            {
                m_thread.interrupt();
                // Clearing the thread lets the next addEventToSend start a new one.
                m_thread = null;
            }
        }

        public void run()
        {
            try
            {
                // take also ends the loop by throwing InterruptedException when the thread is
                // interrupted while waiting.
                while (!Thread.currentThread().isInterrupted())
                {
                    EventObject event = (EventObject)m_queue.take();
                    try
                    {
                        sendEvent(event);
                    }
                    catch (Exception ex)
                    {
                        // A failing event is printed, and delivery goes on with the next one.
                        ex.printStackTrace();
                    }
                }
            }
            catch (InterruptedException ex)
            {
                // released
            }
        }
    }
}
