/*
 * Holds the CONFIGURATION document of one server, loads it from the local cache when there is one,
 * and keeps it current from the server's updates. Each constructor runs init. With client updates
 * disabled, init hands over to clientUpdateDisabledFacade. Otherwise it loads the cached files and
 * asks for a Refresh of their templates, or, with no cache, asks for a full Get. parseData merges
 * added or modified groups into the body by name and caches them. When loading ends it queues a
 * ConfigurationAllReadyEvent on m_eventSender, which comes back through sendEvent to fireAllReady.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Vector;

/**
 * Document bean for the "CONFIGURATION" data (SERVER_INFO, Color, Network, Trays...). The default
 * instance is a lazy singleton and each server name gets its own cached instance; creating one
 * sends GetConfiguration, or a Refresh when the configuration is cached already.
 */
public class ConfigurationDocBean extends ResConfigDocBean
{
    protected static final String CONFIGURATION_CACHE_LOGICAL_NAME = "CONFIGURATION";

    private static ConfigurationDocBean thisBean = null;
    /**
     * Keyed by server name; getInstance(String) fills it, one bean per name.
     */
    protected static HashMap m_instancesMap = new HashMap();

    /**
     * add and remove replace this Vector rather than change it, so fireAllReady can walk the
     * Vector it read without taking the lock.
     */
    private transient Vector configurationAllReadyListeners = new Vector();

    private ConfigurationDocBean()
    {
        super(GUID_CONFIGURATION, null);
        init();
    }

    private ConfigurationDocBean(String serverName)
    {
        super(GUID_CONFIGURATION, null, serverName);
        init();
    }

    public static ConfigurationDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new ConfigurationDocBean();
        }
        return thisBean;
    }

    public static ConfigurationDocBean getInstance(String serverName)
    {
        // A null serverName is a valid HashMap key and gives a bean separate from the default
        // thisBean.
        ConfigurationDocBean bean = (ConfigurationDocBean)m_instancesMap.get(serverName);
        if (bean == null)
        {
            bean = new ConfigurationDocBean(serverName);
            m_instancesMap.put(serverName, bean);
        }
        return bean;
    }

    protected String getLogicalName()
    {
        return CONFIGURATION_CACHE_LOGICAL_NAME;
    }

    protected void init()
    {
        IDataDoc request = null;
        // With client updates disabled nothing is sent to the server.
        if (!m_clientUpdatedEnabled)
        {
            clientUpdateDisabledFacade();
            return;
        }
        try
        {
            request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            // With a cache present, the cached data fills the document first and only a Refresh is
            // asked for, with the template list from fillRefreshTemplateList. Without one, a full
            // Get with the Get template is requested.
            if (isCacheContainsFiles(CONFIGURATION_CACHE_LOGICAL_NAME))
            {
                loadCachedData(CONFIGURATION_CACHE_LOGICAL_NAME);
                groupRequest.addIDataParam(FUNCTION, CONFIGURATION_SERVICE_NAME + FUNCTION_REFRESH);
                fillRefreshTemplateList(groupRequest.addIDataGroup(TEMPLATE_LIST, ""));
            }
            else
            {
                groupRequest.addIDataParam(FUNCTION, CONFIGURATION_SERVICE_NAME + CONFIGURATION_FUNCTION_GET);
                groupRequest.addIDataParam(TEMPLATE_PARAM, CONFIGURATION_TEMPLATE_GET);
            }
        }
        catch (Exception ex)
        {
            // The error is printed and nothing is sent; whatever the cache loaded stays in the
            // document.
            ex.printStackTrace();
            return;
        }
        // The default bean uses Send; beans made for a named server send asynchronously to that
        // server as an update.
        if (serverName == null)
        {
            Send(request);
        }
        else
        {
            SendAsynchrAsUpdate(request, serverName);
        }
    }

    public boolean isAllReady()
    {
        return AllRequestsReady;
    }

    /**
     * EventAdd and EventModify groups replace the body's groups of the same names and are cached;
     * EventAllRequestReady and EventAllRefreshReady end the loading, which the listeners hear on
     * the bean's event thread (sendEvent), not on the connector's receiving thread.
     */
    public void parseData(IDataGroup data)
    {
        IDataGroup body = getCurrentInfo().getBody();
        IDataGroup added = data.getIDataGroupByName(EVENT_ADD);
        if (added != null)
        {
            Vector groups = takeGroups(body, added);
            cacheResources(groups);
            fireDataGroup(new GroupAddedEvent(groups));
        }
        IDataGroup modified = data.getIDataGroupByName(EVENT_MODIFY);
        if (modified != null)
        {
            Vector groups = takeGroups(body, modified);
            cacheResources(groups);
            fireDataGroup(new GroupModifiedEvent(groups));
        }
        // The two explicit events mark loading done each time they arrive. The third test applies
        // only while AllRequestsReady is still false and isAllServerResReady reports every
        // resource ready.
        if (data.getIDataGroupByName(EVENT_ALL_REQ_READY) != null
            || data.getIDataGroupByName(EVENT_ALL_REFRESH_READY) != null
            || (!AllRequestsReady && isAllServerResReady()))
        {
            AllRequestsReady = true;
            m_eventSender.addEventToSend(new ConfigurationAllReadyEvent(this));
        }
    }

    protected void sendEvent(EventObject event)
    {
        // The cast holds because parseData queues only ConfigurationAllReadyEvent objects on
        // m_eventSender.
        fireAllReady((ConfigurationAllReadyEvent)event);
    }

    /**
     * Gathers the groups first, then moves them. Deleting a body group of the same name before
     * each move keeps one group per name; a modified Color group, for example, replaces the old
     * Color group.
     */
    private static Vector takeGroups(IDataGroup body, IDataGroup event)
    {
        Vector groups = new Vector();
        event.rewindGroups();
        for (IDataGroup group = event.nextIDataGroup(); group != null; group = event.nextIDataGroup())
        {
            groups.add(group);
        }
        for (int i = 0; i < groups.size(); i++)
        {
            IDataGroup group = (IDataGroup)groups.get(i);
            body.deleteIDataGroupByName(group.getName());
            body.addByMove(group);
        }
        return groups;
    }

    public synchronized void addConfigurationAllReadyListener(ConfigurationAllReadyListener l)
    {
        // Copy, change, then swap. A listener already present is not added twice.
        Vector v = (Vector)configurationAllReadyListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            configurationAllReadyListeners = v;
        }
    }

    public synchronized void removeConfigurationAllReadyListener(ConfigurationAllReadyListener l)
    {
        // Removing a listener that is not present leaves an equal list.
        Vector v = (Vector)configurationAllReadyListeners.clone();
        v.removeElement(l);
        configurationAllReadyListeners = v;
    }

    protected void fireAllReady(ConfigurationAllReadyEvent e)
    {
        // A listener added or removed during this loop changes only the next firing.
        Vector listeners = configurationAllReadyListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((ConfigurationAllReadyListener)listeners.elementAt(i)).allReady(e);
        }
    }
}
