package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Document bean for the "DEFEATURE" data: which features this installation offers (the
 * DefeatureInfo group, one boolean parameter a feature such as "Rush_Job") and the server's state
 * ("OK", "PrepareForShutdown", "Shutdown"; the ServerState of the CONFIGURATION group). Each
 * EventAdd or EventModify of the server replaces them and fires a GroupModifiedEvent.
 */
public class DefeatureDocBean extends DocBean implements DocManagerDefs
{
    /**
     * This instance is shared by getInstance and getInstanceNotRequest. Whichever runs first
     * decides whether the first request is sent.
     */
    private static DefeatureDocBean thisBean = null;
    /** Server name to its bean. */
    private static HashMap m_instancesMap = new HashMap();

    private Hashtable defeatureInfo = new Hashtable();
    private String serverState = null;

    private DefeatureDocBean(boolean request)
    {
        this(request, null);
    }

    private DefeatureDocBean(boolean request, String serverName)
    {
        super(GUID_DEFEATURE, null, serverName);
        if (request)
        {
            try
            {
                IDataDoc firstRequest = DataDocFactory.getInstance().createDataDoc();
                IDataGroup groupRequest = firstRequest.getBody().addIDataGroup(REQUEST, "");
                // The function is the service name followed by the function name, as the server
                // expects.
                groupRequest.addIDataParam(FUNCTION, DEFEATURE_SERVICE_NAME + DEFEATURE_FUNCTION_GET_DEFEATURE_INFO);
                if (serverName == null)
                {
                    // Without a server name, the answer comes through the default connector.
                    Send(firstRequest);
                }
                else
                {
                    // With a server name, the request goes to that server's connector, and the
                    // answer arrives as an update through parseData.
                    SendAsynchrAsUpdate(firstRequest, serverName);
                }
            }
            catch (Exception ex)
            {
                // Only logged. The bean keeps empty information and no state until the server
                // sends an update.
                System.out.println("DefeatureDocBean:: problem with the first request: " + ex.getMessage());
            }
        }
    }

    /**
     * The bean, asking the server for the defeature information when it is first made.
     */
    public static synchronized DefeatureDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new DefeatureDocBean(true);
        }
        return thisBean;
    }

    /**
     * The bean of the named DFE server, asking that server when it is first made.
     */
    public static synchronized DefeatureDocBean getInstance(String serverName)
    {
        // A bean is made once per name; later calls return the same bean without a new request.
        DefeatureDocBean bean = (DefeatureDocBean)m_instancesMap.get(serverName);
        if (bean == null)
        {
            bean = new DefeatureDocBean(true, serverName);
            m_instancesMap.put(serverName, bean);
        }
        return bean;
    }

    /**
     * The bean, made without a request: its information comes only with the server's updates.
     */
    public static synchronized DefeatureDocBean getInstanceNotRequest()
    {
        if (thisBean == null)
        {
            thisBean = new DefeatureDocBean(false);
        }
        return thisBean;
    }

    /**
     * Feature name to Boolean; empty until the server has answered.
     */
    public Hashtable getDefeatureInfo()
    {
        return defeatureInfo;
    }

    /**
     * False for a feature that is off or that the server did not name.
     */
    public boolean getParameter(String feature)
    {
        Boolean value = (Boolean)defeatureInfo.get(feature);
        return value != null && value.booleanValue();
    }

    public String getServerState()
    {
        return serverState;
    }

    public void parseData(IDataGroup data)
    {
        Vector modified = new Vector();
        // EventAdd is read before EventModify, so when both carry the same group, EventModify's
        // values win.
        String[] events = {EVENT_ADD, EVENT_MODIFY};
        for (int i = 0; i < events.length; i++)
        {
            IDataGroup event = data.getIDataGroupByName(events[i]);
            if (event == null)
            {
                continue;
            }
            IDataGroup info = event.getIDataGroupByName(DEFEATURE_INFO);
            if (info != null)
            {
                // A new table replaces the old one instead of being changed. A table returned
                // earlier by getDefeatureInfo keeps its contents, and features missing from this
                // update read false afterwards.
                Hashtable table = new Hashtable();
                info.rewindParams();
                for (IDataParam p = info.nextIDataParam(); p != null; p = info.nextIDataParam())
                {
                    table.put(p.getName(), Boolean.valueOf(p.getBooleanValue()));
                }
                defeatureInfo = table;
                modified.add(info);
            }
            IDataGroup configuration = event.getIDataGroupByName(CONFIGURATION);
            // The state changes only when the parameter is present. A CONFIGURATION group without
            // it leaves the old state and is not reported as modified.
            if (configuration != null && configuration.getIDataParamByName(SERVER_STATE) != null)
            {
                serverState = configuration.getIDataParamByName(SERVER_STATE).getStringValue();
                modified.add(configuration);
            }
        }
        // No event when neither group came with the update.
        if (modified.size() > 0)
        {
            fireDataGroup(new GroupModifiedEvent(modified));
        }
    }
}
